/*
 * Stand-in for the title strip library's (MagicIndicator, shortened name) ViewPagerHelper: keeps a
 * MagicIndicator in step with a ViewPager's scrolling and selected page.
 */
package f.a.a.a;

import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ViewPagerHelper {

    public static void bind(final MagicIndicator magicIndicator, ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.c(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        magicIndicator.c(viewPager.getCurrentItem());
    }
}

/*
 * Stand-in for the title strip library's (MagicIndicator) ViewPagerHelper: keeps a
 * MagicIndicator in step with a ViewPager's scrolling and selected page.
 */
package net.lucode.hackware.magicindicator;

import androidx.viewpager.widget.ViewPager;


public class ViewPagerHelper {

    public static void bind(final MagicIndicator magicIndicator, ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        magicIndicator.onPageSelected(viewPager.getCurrentItem());
    }
}

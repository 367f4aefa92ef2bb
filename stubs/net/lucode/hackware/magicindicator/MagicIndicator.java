/*
 * Stand-in for the title strip library's MagicIndicator (net.lucode.hackware.magicindicator),
 * which no registry serves: the container that shows a navigator and passes page changes to it.
 */
package net.lucode.hackware.magicindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class MagicIndicator extends FrameLayout {

    private CommonNavigator navigator;

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNavigator(CommonNavigator navigator) {
        this.navigator = navigator;
        removeAllViews();
        addView(navigator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Selects the title of page index. */
    public void onPageSelected(int index) {
        // This snaps the navigator to the page with no offset, whereas the library forwards the
        // selection to the navigator's own onPageSelected.
        if (navigator != null) navigator.onPageScrolled(index, 0f);
    }

    public void onPageScrolled(int position, float offset) {
        if (navigator != null) navigator.onPageScrolled(position, offset);
    }
}

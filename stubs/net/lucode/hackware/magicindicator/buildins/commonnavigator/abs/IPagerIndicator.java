/*
 * Stand-in for the title strip library's (MagicIndicator) pager indicator: the
 * mark under the titles that follows the pager.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

/**
 * The library's indicator gets title positions through onPositionDataProvide and its own selection
 * and scroll-state callbacks, not the title views.
 */
public interface IPagerIndicator {
    /** The pager shows page position moved by offset (0..1) toward the next; titles are the strip's title views. */
    void onPageScrolled(List<View> titles, int position, float offset);
}

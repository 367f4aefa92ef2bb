/*
 * Stand-in for the title strip library's (MagicIndicator) navigator adapter: it
 * gives the CommonNavigator its title count, its indicator and one title view per page.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

/**
 * Unlike the library's adapter, this one has no notifyDataSetChanged, so changed titles need a
 * fresh setAdapter call.
 */
public abstract class CommonNavigatorAdapter {
    /** Number of titles. */
    public abstract int getCount();

    /** The indicator drawn under the titles. */
    public abstract IPagerIndicator getIndicator(Context context);

    /** The title view of page index. */
    public abstract IPagerTitleView getTitleView(Context context, int index);
}

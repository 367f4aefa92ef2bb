/*
 * Stand-in for the title strip library's CommonNavigator (net.lucode.hackware.magicindicator),
 * which no registry serves: a row of the adapter's title views with its indicator drawn over it.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

public class CommonNavigator extends FrameLayout {

    private boolean adjustMode;
    private final List<View> titles = new ArrayList<>();
    private IPagerIndicator indicator;

    public CommonNavigator(Context context) {
        super(context);
    }

    /** With adjust mode the titles share the width equally; without it each takes its own width. */
    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
    }

    /** Builds the titles and the indicator from the adapter, the first page selected. */
    public void setAdapter(CommonNavigatorAdapter adapter) {
        removeAllViews();
        titles.clear();
        LinearLayout row = new LinearLayout(getContext());
        for (int i = 0; i < adapter.getCount(); i++) {
            View title = (View) adapter.getTitleView(getContext(), i);
            // Without adjust mode, the library puts the titles in a horizontal scroll view. This
            // stub uses a plain row, so titles wider than the strip are cut off and cannot be
            // scrolled to.
            row.addView(title, adjustMode
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            titles.add(title);
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = adapter.getIndicator(getContext());
        addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        onPageScrolled(0, 0f);
    }

    /** The pager shows page position moved by offset toward the next page. */
    public void onPageScrolled(int position, float offset) {
        if (titles.isEmpty()) return;
        position = Math.max(0, Math.min(position, titles.size() - 1));
        for (int i = 0; i < titles.size(); i++) {
            float fraction = i == position ? 1f - offset : i == position + 1 ? offset : 0f;
            ((IPagerTitleView) titles.get(i)).setSelectedFraction(fraction);
        }
        indicator.onPageScrolled(titles, position, offset);
    }
}

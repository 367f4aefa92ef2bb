/*
 * Bottom tab bar that puts BottomNavigationView items into equal-width cells of an inflated row
 * and tracks which index is checked. It reports a tap to the listener only when a different tab is
 * tapped. Colors and style must be set before setNavigationViews, which pushes the colors into
 * each item and then checks index 0, applying the style. Background calls go to an inner view
 * instead of this layout.
 */
package com.priletro.baselib.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import app.ui.res.ViewIds;

import com.priletro.app_bly.R;

public class BottomNavigationBar extends RelativeLayout {
    public Context context;
    /**
     * Items from the last setNavigationViews call; null before it, which setCheckIndex tolerates.
     */
    public BottomNavigationView[] items;
    public OnIndexSelectedListener listener;
    public LinearLayout navigationGroup;
    public View bgGroup;
    public View bgView;

    public int checkIndex = 0;
    public int selectedColor;
    public int normalColor;
    public Style style = Style.zoom;

    public interface OnIndexSelectedListener {
        void onSelected(int index);
    }

    public enum Style {
        zoom, normal
    }

    public BottomNavigationBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Cells are appended to navigationGroup, which is not cleared here, while items is replaced by
     * the new array.
     */
    public void setNavigationViews(BottomNavigationView... items) {
        RelativeLayout itemView = null;
        this.items = items;

        for (int i = 0; i < items.length; i++) {
            BottomNavigationView item = items[i];
            item.setColor(selectedColor, normalColor);

            itemView = new RelativeLayout(context);

            // Width 0 with weight 1 gives each cell an equal share of the row; four items take a
            // quarter each.
            itemView.setLayoutParams(
                    new LinearLayout.LayoutParams(0,
                            LinearLayout.LayoutParams.MATCH_PARENT, 1));

            itemView.addView(item);

            // A final copy of i is needed for the click listener to capture this cell's own index.
            final int index = i;
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Without a listener a tap changes nothing, not even the checked tab; tapping
                    // the tab that is already checked is also ignored.
                    if (listener != null) {
                        if (checkIndex != index) {
                            setCheckIndex(index);
                            listener.onSelected(index);
                        }
                    }
                }
            });
            navigationGroup.addView(itemView);
        }
        // Checks the first tab and applies the colors and style to every item, without notifying
        // the listener.
        setCheckIndex(0);
    }

    public final void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(
                R.layout.view_bottom_navigation_bar, this);
        navigationGroup = findViewById(ViewIds.view_navigation_group);
        bgGroup = findViewById(ViewIds.view_navigation_bg_group);
        bgView = findViewById(ViewIds.view_navigation_bg);
    }

    /**
     * Sends the color to the inner bgView, so this layout's own background is left unchanged.
     */
    @Override
    public void setBackgroundColor(int color) {
        bgView.setBackgroundColor(color);
    }

    @Override
    public void setBackgroundResource(int resid) {
        bgView.setBackgroundResource(resid);
    }

    /**
     * The index is stored even before items exist, but setNavigationViews resets it to 0. No range
     * check is made: index 5 with four items leaves every item unchecked.
     */
    public void setCheckIndex(int index) {
        this.checkIndex = index;
        if (items == null)
            return;
        for (int i = 0; i < items.length; i++) {
            BottomNavigationView item = items[i];
            // Style is pushed again on every change, so a setStyle call takes effect at the next
            // selection.
            item.setStyle(style);
            if (checkIndex == i) {
                item.setCheck(true);
            } else {
                item.setCheck(false);
            }
        }
    }

    public void setColor(int selectedColor, int normalColor) {
        this.normalColor = normalColor;
        this.selectedColor = selectedColor;
    }

    public void setListener(OnIndexSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Targets bgGroup, unlike the background overrides, which target bgView.
     */
    public void setReBackgroundResource(int resid) {
        bgGroup.setBackgroundResource(resid);
    }

    public void setStyle(Style style) {
        this.style = style;
    }

    public static int getCheckIndex(BottomNavigationBar bar) {
        return bar.checkIndex;
    }

    public static OnIndexSelectedListener getListener(BottomNavigationBar bar) {
        return bar.listener;
    }
}

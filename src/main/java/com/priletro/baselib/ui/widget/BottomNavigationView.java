/*
 * One tab of the bottom bar: an inflated layout with two icons and a title, whose checked state
 * switches the icon and the title color. The bar calls setColor and setStyle before setCheck,
 * which relies on both. In zoom style the two image views are swapped; in normal style only
 * offImage shows and its drawable changes between the two stored resources.
 */
package com.priletro.baselib.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.ui.res.ViewIds;

import com.priletro.app_bly.R;

public class BottomNavigationView extends RelativeLayout {
    public Context context;
    /**
     * Icon resource ids, used by normal style to swap the drawable; set only by the four-argument
     * constructor.
     */
    public int onIconRes;
    public int offIconRes;
    public boolean checked = false;
    public ImageView onImage;
    public ImageView offImage;
    public TextView titleText;
    /**
     * Color resource ids, not ARGB values, since setCheck resolves them through
     * ContextCompat.getColor.
     */
    public int selectedColor;
    public int normalColor;
    /**
     * Null until setStyle runs; then updateVisibility matches neither branch and changes no icon.
     */
    public BottomNavigationBar.Style style;

    public BottomNavigationView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BottomNavigationView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * The only constructor that sets icons and title; the other two leave onIconRes and offIconRes
     * at 0.
     */
    public BottomNavigationView(Context context, int onIcon, int offIcon, String title) {
        super(context);
        initView(context);
        this.onIconRes = onIcon;
        this.offIconRes = offIcon;
        offImage.setImageResource(offIcon);
        onImage.setImageResource(onIcon);
        titleText.setText(title);
    }

    public final void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(
                R.layout.view_bottom_navigation, this);
        onImage = findViewById(ViewIds.view_navigation_img_on);
        offImage = findViewById(ViewIds.view_navigation_img_off);
        titleText = findViewById(ViewIds.view_navigation_te);
    }

    /**
     * The title color is resolved on each call, so setColor must supply valid ids before the first
     * check.
     */
    public void setCheck(boolean checked) {
        this.checked = checked;
        updateVisibility(checked);
        if (checked)
            titleText.setTextColor(ContextCompat.getColor(context, selectedColor));
        else
            titleText.setTextColor(ContextCompat.getColor(context, normalColor));
    }

    public void setColor(int selectedColor, int normalColor) {
        this.normalColor = normalColor;
        this.selectedColor = selectedColor;
    }

    /**
     * 更新显示与隐藏
     */
    public final void updateVisibility(boolean checked) {

        // Zoom style keeps both image views and shows exactly one: onImage when checked, offImage
        // otherwise.
        if (style == BottomNavigationBar.Style.zoom) {
            if (checked) {
                offImage.setVisibility(GONE);
                onImage.setVisibility(VISIBLE);
            } else {
                offImage.setVisibility(VISIBLE);
                onImage.setVisibility(GONE);
            }
        } else if (style == BottomNavigationBar.Style.normal) {
            offImage.setVisibility(VISIBLE);
            onImage.setVisibility(GONE);

            if (checked) {
                // A checked tab in normal style shows onIconRes inside offImage, changing the icon
                // in place.
                offImage.setImageResource(onIconRes);
            } else {
                offImage.setImageResource(offIconRes);
            }
        }
    }

    public void setStyle(BottomNavigationBar.Style style) {
        this.style = style;
    }
}

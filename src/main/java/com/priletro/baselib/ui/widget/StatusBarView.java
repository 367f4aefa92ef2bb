/*
 * Spacer view whose measured height is the status bar height, with a floor of 54, so layouts can
 * reserve room at the top of the screen.
 */
package com.priletro.baselib.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import app.common.base.util.DensityUtils;

import com.gyf.immersionbar.ImmersionBar;

public class StatusBarView extends View {
    public Context context;

    public StatusBarView(Context context,  @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public int getStatusBarHeight(Context context){
        // Reads the height from the stored context cast to an Activity; the parameter is used only
        // for the fallback lookups.
        int statusBarHeight = ImmersionBar.getStatusBarHeight((Activity) StatusBarView.this.context);
        // Heights under 54 px try the system status_bar_height dimen first. If that is still under
        // 54, 54dp is used: a reading of 24 px from both sources gives 162 px at density 3.
        if(statusBarHeight<54){
            // 获得状态栏高度
            int resourceId = context.getResources().getIdentifier("status_bar_height","dimen", "android");
            if (resourceId > 0) {
                statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
            }
            if(statusBarHeight<54){
                statusBarHeight = (int) DensityUtils.dpToPx(context, 54);
            }
        }

        return statusBarHeight;
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Keeps the width argument and replaces the height measured by super with the computed
        // status bar height.
        setMeasuredDimension(widthMeasureSpec, getStatusBarHeight(context));
    }
}

/*
 * Header for XRefreshView that inflates pull_view and ignores drag offsets, state callbacks and
 * refresh times. It only changes its own visibility in show and hide and reports its measured
 * height.
 */
package com.priletro.baselib.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.andview.refreshview.callback.IHeaderCallBack;
import com.priletro.app_bly.R;

public class PullNoneHeaderView extends LinearLayout implements IHeaderCallBack {
    public Context context;



    public PullNoneHeaderView(Context context) {
        super(context);
        initView(context);
    }

    public PullNoneHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public final void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(
                R.layout.pull_view, this);
    }

    @Override
    public void a() {

    }

    @Override
    public void b() {

    }

    @Override
    public void onHeaderMove(double offset, int offsetX, int limitHeight) {

    }

    @Override
    public void d() {

    }

    @Override
    public void hide() {
        // GONE removes the header from layout, so it takes no space while hidden.
        setVisibility(GONE);
    }

    @Override
    public int getHeaderHeight() {
        // Returns the last measured height: 0 before the first measure, and the previous value
        // after hide.
        return getMeasuredHeight();
    }

    @Override
    public void setRefreshTime(long lastRefreshTime) {

    }

    @Override
    public void show() {
        // VISIBLE makes the header take part in layout again.
        setVisibility(VISIBLE);
    }
}

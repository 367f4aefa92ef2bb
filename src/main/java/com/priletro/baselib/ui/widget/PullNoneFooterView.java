/*
 * Footer for XRefreshView that inflates pull_view and gives the footer callbacks almost no
 * behaviour. Most callbacks are empty; only the showing flag and the measured height are reported
 * back.
 */
package com.priletro.baselib.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.callback.IFooterCallBack;
import com.priletro.app_bly.R;

public class PullNoneFooterView extends LinearLayout implements IFooterCallBack {
    public Context context;
    /**
     * Starts true and changes only through show; it never alters the view's real visibility.
     */
    public boolean showing = true;


    public PullNoneFooterView(Context context) {
        super(context);
        initView(context);
    }

    public PullNoneFooterView(Context context, AttributeSet attrs) {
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
        // Sets the showing flag back to true through show.
        show(true);
    }

    @Override
    public void b() {

    }

    @Override
    public void show(boolean show) {
        // A repeated value returns early; otherwise only the flag changes and the layout stays as
        // it is.
        if (show == showing)
            return;
        showing = show;
    }

    @Override
    public void d(XRefreshView view) {

    }

    @Override
    public int getFooterHeight() {
        // Reports the last measured height, which is 0 before the first measure pass.
        return getMeasuredHeight();
    }

    @Override
    public boolean isShowing() {
        return showing;
    }

    @Override
    public void e(boolean success) {

    }

    @Override
    public void f() {

    }

    @Override
    public void g() {

    }
}

/*
 * XRefreshView subclass that sets load-more defaults when built and offers switches for pull-down
 * and pull-up. setPullNoneView and setPullNoneFooterView swap in the blank header and footer
 * views.
 */
package com.priletro.baselib.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.andview.refreshview.XRefreshView;

public class PullRefreshView extends XRefreshView {
    public Context context;


    public PullRefreshView(Context context) {
        super(context);
        initView(context);
    }

    public PullRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public final void initView(Context context) {
        this.context = context;
        // Pull-up loading starts enabled but is not triggered automatically; the pinned time is
        // 1000 ms.
        setPullLoadEnable(true);
        setPinnedTime(1000);
        setAutoLoadMore(false);
    }

    //只做下拉视图处理
    public void setPullRefresh(boolean pull) {
        setPullRefreshEnable(pull);
    }

    //只做上拉视图处理
    public void setPullLoad(boolean pull) {
        // Both pull-up settings follow the same flag.
        setPullLoadEnable(pull);
        setMoveFootWhenDisablePullLoadMore(pull);
    }

    public void setPullLoadAndRefresh(boolean pull) {
        setPullRefreshEnable(pull);
        // Goes through setPullLoad so the footer setting follows the same flag as pull-up.
        setPullLoad(pull);
    }

    public void setPullNoneView() {
        setCustomHeaderView(new PullNoneHeaderView(context));
        setCustomFooterView(new PullNoneFooterView(context));
        // Marks loading complete right after the blank views are installed.
        setLoadComplete(true);
    }

    public void setPullNoneFooterView() {
        setCustomFooterView(new PullNoneFooterView(context));
        setLoadComplete(true);
    }
}

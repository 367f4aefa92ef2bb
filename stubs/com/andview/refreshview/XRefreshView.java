/*
 * Stand-in for the pull-to-refresh library's XRefreshView (com.andview.refreshview), which no
 * registry serves: a vertical container holding its content between a header and a footer view,
 * with the settings its callers make. The header shows while pulling down to refresh is on; the
 * footer shows while loading more is on and not complete. Nothing in the app pulls or listens
 * for a refresh, so the touch gestures are left out.
 */
package com.andview.refreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.andview.refreshview.callback.IFooterCallBack;
import com.andview.refreshview.callback.IHeaderCallBack;

public class XRefreshView extends LinearLayout {

    private View headerView;
    private View footerView;
    private boolean pullRefreshEnable = true;
    private boolean pullLoadEnable;
    private boolean loadComplete;
    private boolean autoLoadMore = true;
    private boolean moveFootWhenDisablePullLoadMore = true;
    private int pinnedTime;

    public XRefreshView(Context context) {
        this(context, null);
    }

    public XRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
        updateHeader();
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
        updateFooter();
    }

    /** Whether everything is loaded, so that no more can be loaded. */
    public void setLoadComplete(boolean complete) {
        loadComplete = complete;
        updateFooter();
    }

    /** Whether reaching the end loads more without a pull. */
    public void setAutoLoadMore(boolean autoLoadMore) {
        this.autoLoadMore = autoLoadMore;
    }

    public void setMoveFootWhenDisablePullLoadMore(boolean move) {
        moveFootWhenDisablePullLoadMore = move;
    }

    /** How long, in ms, the header stays after a refresh ends. */
    public void setPinnedTime(int pinnedTime) {
        this.pinnedTime = pinnedTime;
    }

    public void setCustomHeaderView(View header) {
        if (headerView != null) removeView(headerView);
        headerView = header;
        addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        updateHeader();
    }

    public void setCustomFooterView(View footer) {
        if (footerView != null) removeView(footerView);
        footerView = footer;
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        if (footer instanceof IFooterCallBack) ((IFooterCallBack) footer).d(this);
        updateFooter();
    }

    private void updateHeader() {
        if (!(headerView instanceof IHeaderCallBack)) return;
        if (pullRefreshEnable) ((IHeaderCallBack) headerView).show();
        else ((IHeaderCallBack) headerView).hide();
    }

    private void updateFooter() {
        if (footerView instanceof IFooterCallBack) ((IFooterCallBack) footerView).show(pullLoadEnable && !loadComplete);
    }
}

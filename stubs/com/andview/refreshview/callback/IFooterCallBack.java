/*
 * Stand-in for the pull-to-refresh library's (XRefreshView) footer callbacks, which no registry
 * serves. XRefreshView calls d(view) when the footer is put in and show(boolean) as loading more
 * is turned on and off or completed; the other steps of a load are called by the library's
 * gesture code, which this stand-in leaves out.
 */
package com.andview.refreshview.callback;

import com.andview.refreshview.XRefreshView;

public interface IFooterCallBack {
    void a();

    void b();

    /** Shows or hides the footer. */
    void show(boolean show);

    /** The footer is put into this view. */
    void d(XRefreshView view);

    int getFooterHeight();

    boolean isShowing();

    /** Loading more ended, successfully or not. */
    void e(boolean success);

    void f();

    void g();
}

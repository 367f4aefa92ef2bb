/*
 * Stand-in for the pull-to-refresh library's (XRefreshView) header callbacks, which no registry
 * serves. XRefreshView calls show() and hide() as pulling down to refresh is turned on and off;
 * the other steps of a pull are called by the library's gesture code, which this stand-in leaves
 * out.
 */
package com.andview.refreshview.callback;

public interface IHeaderCallBack {
    void a();

    void b();

    /** The header is pulled down by offset of limitHeight. */
    void onHeaderMove(double offset, int offsetX, int limitHeight);

    void d();

    /** Hides the header. */
    void hide();

    int getHeaderHeight();

    void setRefreshTime(long lastRefreshTime);

    void show();
}

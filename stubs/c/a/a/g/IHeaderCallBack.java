/*
 * Stand-in for the pull-to-refresh library's (XRefreshView, shortened name c.a.a.g) header
 * callbacks, which no registry serves. XRefreshView calls show() and e() (hide) as pulling down
 * to refresh is turned on and off; the other steps of a pull are called by the library's gesture
 * code, which this stand-in leaves out.
 */
package c.a.a.g;

public interface IHeaderCallBack {
    void a();

    void b();

    /** The header is pulled down by offset of limitHeight. */
    void c(double offset, int offsetX, int limitHeight);

    void d();

    /** Hides the header. */
    void e();

    int getHeaderHeight();

    void setRefreshTime(long lastRefreshTime);

    void show();
}

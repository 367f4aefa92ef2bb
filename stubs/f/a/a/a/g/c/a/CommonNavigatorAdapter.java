/*
 * Stand-in for the title strip library's (MagicIndicator, shortened name) navigator adapter: it
 * gives the CommonNavigator its title count, its indicator and one title view per page.
 */
package f.a.a.a.g.c.a;

import android.content.Context;

public abstract class CommonNavigatorAdapter {
    /** Number of titles. */
    public abstract int a();

    /** The indicator drawn under the titles. */
    public abstract IPagerIndicator b(Context context);

    /** The title view of page index. */
    public abstract IPagerTitleView c(Context context, int index);
}

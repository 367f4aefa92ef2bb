/*
 * Converts dp to pixels with the display density of the given context, returning an unrounded
 * float that callers cast as they need.
 */
package app.common.base.util;

import android.content.Context;

public class DensityUtils {

    /**
     * dp to pixels at the screen's density, e.g. 10 dp is 30 px at density 3.
     */
    public static float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}

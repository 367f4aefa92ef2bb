/*
 * Stand-in for the screen density library AndroidAutoSize's AutoSizeCompat, which no registry
 * serves. Like that library it rescales the density so that the design width the app declares in
 * its manifest (meta-data design_width_in_dp) fills the screen, and sizes the millimetre unit the
 * app's code uses as a design subunit: the design's pixels at twice its dp (one mm is half a dp).
 */
package me.jessyan.autosize;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public class AutoSizeCompat {

    /** Read once from the manifest (0 when none is declared), as soon as the app exists. */
    private static Integer designWidthInDp;

    /**
     * Only the passed DisplayMetrics change here, whereas AndroidAutoSize also rewrites the
     * configuration's screen width and height in dp.
     */
    public static void autoConvertDensityOfGlobal(Resources resources) {
        if (designWidthInDp == null) designWidthInDp = readDesignWidth();
        if (designWidthInDp == null || designWidthInDp <= 0) return;
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float fontScale = metrics.scaledDensity / metrics.density;
        metrics.density = (float) metrics.widthPixels / designWidthInDp;
        metrics.scaledDensity = metrics.density * fontScale;
        metrics.densityDpi = (int) (metrics.density * DisplayMetrics.DENSITY_DEFAULT);
        metrics.xdpi = metrics.widthPixels * 25.4f / (2 * designWidthInDp);
    }

    private static Integer readDesignWidth() {
        try {
            Application app = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            if (app == null) return null;
            ApplicationInfo info = app.getPackageManager()
                    .getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? 0 : info.metaData.getInt("design_width_in_dp");
        } catch (Exception e) {
            return 0;
        }
    }
}

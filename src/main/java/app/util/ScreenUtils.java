/*
 * Caches the default display's width and height in static fields and fills them on the first
 * height request.
 */
package app.util;

import android.content.Context;
import android.view.WindowManager;

public class ScreenUtils {

    public static int screenWidth;
    public static int screenHeight;

    public static int getScreenHeight(Context context) {
        // Zero means not yet measured; after that the cached height is returned even if the
        // display size later changes, for example on rotation.
        if (screenHeight == 0) {
            initScreenSize(context);
        }
        return screenHeight;
    }


    public static void initScreenSize(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        screenWidth = wm.getDefaultDisplay().getWidth();
        screenHeight = wm.getDefaultDisplay().getHeight();
    }

}

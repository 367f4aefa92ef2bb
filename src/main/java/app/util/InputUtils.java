/*
 * Pads strings with leading zeros and hides the soft keyboard.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class InputUtils {

    public static String padLeft(String src, int len) {
        // Prepends zeros until the length reaches len, so "7" with len 3 gives "007"; longer input
        // is returned unchanged.
        while (src.length() < len) {
            src = "0" + src;
        }
        return src;
    }

    public static void hideKeyboard(Context context, View view) {
        // The context has to be an Activity, or the cast throws.
        InputMethodManager imm = (InputMethodManager) ((Activity) context).getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

}

/*
 * Stand-in for the screen density library AndroidAutoSize's AutoSizeCompat, which no registry
 * serves. That library rescales the density to a design width that the app declares in its
 * manifest; this app declares none, so the density is left as the system gives it.
 */
package me.jessyan.autosize;

import android.content.res.Resources;

public class AutoSizeCompat {

    public static void autoConvertDensityOfGlobal(Resources resources) {
        // No design size to convert to: the resources keep their own density.
    }
}

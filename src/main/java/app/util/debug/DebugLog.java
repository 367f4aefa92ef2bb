/*
 * One static call that writes a message at debug priority.
 */
package app.util.debug;

import android.util.Log;

/**
 * Debug trace of the BLE flow, written to logcat under the tag "DebugLog".
 */
public class DebugLog {

    public static void log(String msg) {
        Log.d("DebugLog", msg);
    }
}

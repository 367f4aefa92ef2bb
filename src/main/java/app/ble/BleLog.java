/*
 * Sends each message to both the Android error log, under one fixed tag, and DebugLog.
 */
package app.ble;

import android.util.Log;

import app.util.debug.DebugLog;

public class BleLog {

    public static void log(String info) {
        Log.e("demo-ble", info);
        DebugLog.log(info);
    }


}

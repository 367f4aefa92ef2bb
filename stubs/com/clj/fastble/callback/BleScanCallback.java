/*
 * Stand-in for the scan callback of the Bluetooth LE library the app was built with (not served).
 * Called on the main Looper.
 */
package com.clj.fastble.callback;

import com.clj.fastble.data.BleDevice;

import java.util.List;

public abstract class BleScanCallback {

    /** The scan started (false: it could not, e.g. Bluetooth is off). */
    public abstract void onScanStarted(boolean started);

    /** One advertisement of a device seen by the scan. */
    public abstract void onScanning(BleDevice device);

    /** The scan ran out its time: every device it saw, once each. */
    public abstract void onScanFinished(List<BleDevice> devices);
}

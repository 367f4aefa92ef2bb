/*
 * Stand-in for the write callback of the Bluetooth LE library the app was built with (not
 * served). Called on the main Looper.
 */
package com.clj.fastble.callback;

import com.clj.fastble.exception.BleException;

public abstract class BleWriteCallback {

    /** Packet current of total was written; justWrote holds its bytes. */
    public abstract void onWriteSuccess(int current, int total, byte[] justWrote);

    public abstract void onWriteFailure(BleException exception);
}

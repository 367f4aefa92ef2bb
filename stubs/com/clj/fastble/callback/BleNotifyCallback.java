/*
 * Stand-in for the notify callback of the Bluetooth LE library the app was built with (not
 * served). Called on the main Looper.
 */
package com.clj.fastble.callback;

import com.clj.fastble.exception.BleException;

public abstract class BleNotifyCallback {

    /** Notifications are on. */
    public abstract void onNotifySuccess();

    /** Notifications could not be turned on. */
    public abstract void onNotifyFailure(BleException exception);

    /** One notified packet. */
    public abstract void onCharacteristicChanged(byte[] value);
}

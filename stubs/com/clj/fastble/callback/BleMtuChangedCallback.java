/*
 * Stand-in for the MTU callback of the Bluetooth LE library the app was built with (not served).
 * The app declares one but never asks for an MTU.
 */
package com.clj.fastble.callback;

import com.clj.fastble.exception.BleException;

public abstract class BleMtuChangedCallback {

    public abstract void onMtuChanged(int mtu);

    public abstract void onSetMTUFailure(BleException exception);
}

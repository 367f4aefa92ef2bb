/*
 * Stand-in for the connect callback of the Bluetooth LE library the app was built with (not
 * served). Called on the main Looper.
 */
package com.clj.fastble.callback;

import android.bluetooth.BluetoothGatt;

import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;

public abstract class BleGattCallback {

    /** The connection attempt starts. */
    public abstract void onStartConnect();

    /** Connected and the services discovered. */
    public abstract void onConnectSuccess(BleDevice device, BluetoothGatt gatt, int status);

    /** The attempt failed (or was given up by a disconnect before it came up). */
    public abstract void onConnectFail(BleDevice device, BleException exception);

    /** An established link ended; isActive when the app asked for it. */
    public abstract void onDisConnected(boolean isActive, BleDevice device, BluetoothGatt gatt, int status);
}

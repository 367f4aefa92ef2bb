/*
 * Stand-in for the device type of the Bluetooth LE library the app was built with (not served).
 */
package com.clj.fastble.data;

import android.bluetooth.BluetoothDevice;

/**
 * With a null device this stub throws from these getters, where FastBle checks for a null device
 * first.
 */
public class BleDevice {

    private final BluetoothDevice device;
    private final int rssi;

    public BleDevice(BluetoothDevice device, int rssi) {
        this.device = device;
        this.rssi = rssi;
    }

    /** The Android device behind it. */
    public BluetoothDevice getDevice() {
        return device;
    }

    /** Key of the device: name and MAC. */
    public String getKey() {
        return getName() + getMac();
    }

    public String getMac() {
        return device.getAddress();
    }

    public String getName() {
        return device.getName();
    }

    /** RSSI when seen by a scan (0 for a device connected by MAC). */
    public int getRssi() {
        return rssi;
    }
}

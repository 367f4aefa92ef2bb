/*
 * Stand-in for the device type of the Bluetooth LE library the app was built with (not served),
 * under the shortened member names the app calls: d() name, c() MAC, e() RSSI, b() key.
 */
package com.clj.fastble.data;

import android.bluetooth.BluetoothDevice;

public class BleDevice {

    private final BluetoothDevice device;
    private final int rssi;

    public BleDevice(BluetoothDevice device, int rssi) {
        this.device = device;
        this.rssi = rssi;
    }

    /** The Android device behind it. */
    public BluetoothDevice a() {
        return device;
    }

    /** Key of the device: name and MAC. */
    public String b() {
        return d() + c();
    }

    public String c() {
        return device.getAddress();
    }

    public String d() {
        return device.getName();
    }

    /** RSSI when seen by a scan (0 for a device connected by MAC). */
    public int e() {
        return rssi;
    }
}

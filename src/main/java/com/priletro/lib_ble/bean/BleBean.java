/*
 * An immutable scan result whose display name is looked up in ChangeNameCache on every call, so a
 * rename shows without rebuilding the bean.
 */
package com.priletro.lib_ble.bean;

import app.ble.ChangeNameCache;

/**
 * One device found by the scan: its radio name, MAC and signal strength (dBm).
 */
public class BleBean {
    private String name;
    private String mac;
    private int rssi;

    public BleBean(String name, String mac, int rssi) {
        this.name = name;
        this.mac = mac;
        this.rssi = rssi;
    }

    /**
     * The name the user gave this MAC, else the radio name.
     */
    public String getName() {
        return ChangeNameCache.getDisplayName(mac, name);
    }

    public String getMac() {
        return mac;
    }

    public int getRssi() {
        return rssi;
    }

    /**
     * 信号强度等级 1..4 (4 最强), selecting BleView's four RSSI icons: -60 dBm and above gives 4,
     * -70 gives 3, -80 gives 2, anything weaker 1.
     */
    public int getRssiIndex() {
        // e.g. -65 dBm fails -60 but meets -70 and gives 3; exactly -80 still gives 2.
        if (rssi >= -60) return 4;
        else if (rssi >= -70) return 3;
        else if (rssi >= -80) return 2;
        else return 1;
    }

    @Override
    public String toString() {
        // Shows the radio name, not the name the user gave the device.
        return "BleBean{name='" + name + '\'' + ", mac='" + mac + '\'' + ", rssi=" + rssi + '}';
    }
}

/*
 * A serializable pair of a voltage string and a boolean state, filled by the constructor and
 * changeable through setters. BleBatteryVoltageBean keeps a list of these.
 */
package com.priletro.lib_ble.bean;

import java.io.Serializable;

public class BleVoltageBean implements Serializable {

    private String voltage;
    private boolean state;

    public BleVoltageBean(String voltage, boolean state) {
        this.voltage = voltage;
        this.state = state;
    }

    public String getVoltage() {
        return voltage;
    }

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public void setVoltage(String voltage) {
        this.voltage = voltage;
    }
}

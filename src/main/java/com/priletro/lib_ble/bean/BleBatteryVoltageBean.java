/*
 * A serializable holder for a list of BleVoltageBean entries together with maxV and minV strings.
 * It has only plain accessors with no checks, so the list is null until setList is called.
 */
package com.priletro.lib_ble.bean;

import java.io.Serializable;
import java.util.List;

public class BleBatteryVoltageBean implements Serializable {

    private List<BleVoltageBean> list;
    private String maxV;
    private String minV;

    public List<BleVoltageBean> getList() {
        return list;
    }

    public String getMaxV() {
        return maxV;
    }

    public String getMinV() {
        return minV;
    }

    public void setList(List<BleVoltageBean> list) {
        this.list = list;
    }

    public void setMaxV(String maxV) {
        this.maxV = maxV;
    }

    public void setMinV(String minV) {
        this.minV = minV;
    }
}

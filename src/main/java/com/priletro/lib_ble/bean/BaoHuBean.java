/*
 * Serializable value holder for one protection counter: an English label, a full and a short
 * string resource id, and the count kept as text. BleBatteryBaoHuBean.getBLEBH creates one per
 * counter.
 */
package com.priletro.lib_ble.bean;

import java.io.Serializable;

public class BaoHuBean implements Serializable {

    public BaoHuBean(String name, int nameId, int nameShortId, String times) {
        this.name = name;
        this.nameId = nameId;
        this.nameShortId = nameShortId;
        this.times = times;
    }


    private String name;
    private int nameId;
    private int nameShortId;
    /**
     * Holds the count as decimal text built with String.valueOf, for example "300".
     */
    private String times;

    public String getName() {
        return name;
    }

    public int getNameId() {
        return nameId;
    }

    public int getNameShortId() {
        return nameShortId;
    }

    public String getTimes() {
        return times;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNameId(int nameId) {
        this.nameId = nameId;
    }

    public void setNameShortId(int nameShortId) {
        this.nameShortId = nameShortId;
    }

    public void setTimes(String times) {
        this.times = times;
    }


}

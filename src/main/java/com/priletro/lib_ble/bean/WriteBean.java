/*
 * Holds one outgoing write as a string plus an int notifyCode, both set in the constructor and
 * replaceable by setters. The bytes come from getWriteDataOnByte, and toString shows both fields.
 */
package com.priletro.lib_ble.bean;

import c.j.a.a.l.c_2;

import java.io.Serializable;

/**
 * 数据发送的数据的封装类
 */
public class WriteBean implements Serializable {

    private String writeData;

    /**
     * Only stored and returned; no code in this class interprets it.
     */
    private int notifyCode;

    public WriteBean(String writeData, int notifyCode) {
        this.writeData = writeData;
        this.notifyCode = notifyCode;
    }

    public int getNotifyCode() {
        return notifyCode;
    }

    public String getWriteData() {
        return writeData;
    }

    /**
     * Converted on every call and not cached; the accepted format of writeData is whatever
     * c_2.c accepts.
     */
    public byte[] getWriteDataOnByte() {
        return c_2.c(writeData);
    }

    public void setNotifyCode(int notifyCode) {
        this.notifyCode = notifyCode;
    }

    public void setWriteData(String writeData) {
        this.writeData = writeData;
    }

    @Override
    public String toString() {
        return "WriteBean{" +
                "writeData='" + writeData + '\'' +
                ", notifyCode=" + notifyCode +
                '}';
    }
}

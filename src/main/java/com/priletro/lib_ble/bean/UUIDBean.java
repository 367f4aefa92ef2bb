/*
 * A serializable holder of three UUID strings: the service to search for, the characteristic that
 * delivers incoming data, and the characteristic used to send data. The fields are public and also
 * have getters and setters. toString prints all three values in quotes, and a null value appears
 * as null.
 */
package com.priletro.lib_ble.bean;

import java.io.Serializable;

public class UUIDBean implements Serializable {

    public String serviceUUID;//搜索服务
    public String notifyCharaUUID;//接收数据
    public String writeCharaUUID;//发送数据

    public String getNotifyCharaUUID() {
        return notifyCharaUUID;
    }

    public String getServiceUUID() {
        return serviceUUID;
    }

    public String getWriteCharaUUID() {
        return writeCharaUUID;
    }

    public void setNotifyCharaUUID(String notifyCharaUUID) {
        this.notifyCharaUUID = notifyCharaUUID;
    }

    public void setServiceUUID(String serviceUUID) {
        this.serviceUUID = serviceUUID;
    }

    public void setWriteCharaUUID(String writeCharaUUID) {
        this.writeCharaUUID = writeCharaUUID;
    }

    @Override
    public String toString() {
        return "UUIDBean{" +
                "serviceUUID='" + serviceUUID + '\'' +
                ", notifyCharaUUID='" + notifyCharaUUID + '\'' +
                ", writeCharaUUID='" + writeCharaUUID + '\'' +
                '}';
    }
}

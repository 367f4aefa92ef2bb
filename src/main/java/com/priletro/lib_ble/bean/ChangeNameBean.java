/*
 * An ObjectBox entity that pairs a device MAC with the name the user chose for it.
 */
package com.priletro.lib_ble.bean;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * A name the user gave a device, stored by MAC through ChangeNameBeanCursor.
 */
@Entity
public class ChangeNameBean {

    /**
     * 0 for a new entry; ObjectBox assigns the id when the entry is first put.
     */
    @Id
    public long id;

    private String mac;
    private String name;

    /**
     * Used by the store when it reads an entry back.
     */
    public ChangeNameBean() {
    }

    public ChangeNameBean(String mac, String name) {
        this.mac = mac;
        this.name = name;
    }

    public String getMac() {
        return mac;
    }

    public String getName() {
        return name;
    }
}

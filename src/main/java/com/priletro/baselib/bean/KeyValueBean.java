/*
 * Immutable row data for CheckDialog: a label text plus a string resource to fall back on.
 */
package com.priletro.baselib.bean;

/**
 * A CheckDialog row: key is the label, keyId a string resource shown when key is empty.
 */
public class KeyValueBean {
    private String key;
    private int keyId;

    public KeyValueBean(String key, int keyId) {
        this.key = key;
        this.keyId = keyId;
    }

    public String getKey() {
        return key;
    }

    public int getKeyId() {
        return keyId;
    }
}

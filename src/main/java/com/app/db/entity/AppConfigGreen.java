/*
 * Plain holder for one cached configuration row: a string key and its serialized bytes, with a
 * no-argument constructor and accessors.
 */
package com.app.db.entity;

/**
 * 配置缓存实体: the serialized config under a fixed string key.
 */
public class AppConfigGreen {
    public String id;
    /**
     * The array reference is stored and returned as is; no copy is made.
     */
    public byte[] data;

    public AppConfigGreen(String id, byte[] data) {
        this.id = id;
        this.data = data;
    }

    public AppConfigGreen() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}

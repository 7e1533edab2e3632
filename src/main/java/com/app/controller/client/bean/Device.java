/*
 * Plain holder for a device's identity, names, model, credit and link state, with public fields
 * plus matching get/set pairs. online and connected are separate flags that start false until set.
 */
package com.app.controller.client.bean;

/**
 * A TV device bound to the user (or found on the local network).
 */
public class Device {
    public long id;
    public String device_id;
    public String device_name;
    public String custom_name;
    public String model;
    public int credit;
    public boolean online;
    public boolean connected;
    /**
     * Snake_case like the other fields here, while CommandBean uses ipAddress for its address
     * field.
     */
    public String ip_address;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public String getDevice_name() {
        return device_name;
    }

    public void setDevice_name(String device_name) {
        this.device_name = device_name;
    }

    public String getCustom_name() {
        return custom_name;
    }

    public void setCustom_name(String custom_name) {
        this.custom_name = custom_name;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public int getCredit() {
        return credit;
    }

    public void setCredit(int credit) {
        this.credit = credit;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public boolean isConnected() {
        return connected;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    public String getIp_address() {
        return ip_address;
    }

    public void setIp_address(String ip_address) {
        this.ip_address = ip_address;
    }

    @Override
    public String toString() {
        // Only id and the two names are printed; device_id, model, credit, the flags and
        // ip_address do not show in logs.
        return "Device{id=" + id + ", device_name=" + device_name + ", custom_name=" + custom_name + "}";
    }

}

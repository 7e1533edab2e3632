/*
 * Plain holder of device identity strings and integer screen width and height, with no behaviour.
 */
package com.app.types;

public class DeviceInfo {
    public String deviceManufacturer;
    public String deviceModel;
    public String deviceNO;
    public String deviceOSVersion;
    public String deviceResLevel;
    public String deviceResolution;

    public int height;

    public String imei;

    public String uuId;

    public int width;
}

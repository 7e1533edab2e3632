package com.app;

/**
 * The identity (UUID string) this phone announces to DLNA devices.
 */
public final class DeviceIdentity {
    private static String sIdentity;

    private DeviceIdentity() {
    }

    public static void setIdentity(String identity) {
        sIdentity = identity;
    }

    public static String getIdentity() {
        return sIdentity;
    }
}

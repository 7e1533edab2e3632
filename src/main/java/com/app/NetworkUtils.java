/*
 * Reads a network interface's hardware address and formats it for the DLNA service.
 */
package com.app;

import java.net.NetworkInterface;

/**
 * Network interface helpers for the DLNA service.
 */
public final class NetworkUtils {
    private NetworkUtils() {
    }

    /** MAC address of the interface (e.g. "wlan0") as aa:bb:..; 02:00:00:00:00:00 when unknown. */
    public static String getMac(String interfaceName) {
        try {
            NetworkInterface networkInterface = NetworkInterface.getByName(interfaceName);
            byte[] address = networkInterface != null ? networkInterface.getHardwareAddress() : null;
            if (address != null && address.length > 0) {
                StringBuilder sb = new StringBuilder();
                for (byte b : address) {
                    if (sb.length() > 0) {
                        sb.append(':');
                    }
                    // Each byte becomes two lowercase hex digits, negative bytes included: {0x0a,
                    // (byte) 0xff} gives "0a:ff".
                    sb.append(String.format("%02x", b));
                }
                return sb.toString();
            }
        } catch (Exception ignored) {
        }
        // A missing interface, an empty or absent address, or any exception during lookup falls
        // back to this fixed value.
        return "02:00:00:00:00:00";
    }
}

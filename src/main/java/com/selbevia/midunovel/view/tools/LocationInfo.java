/*
 * Reads the device's last known coordinates once, at construction, from every enabled location
 * provider. The constructor needs fine location permission and at least the GPS or network
 * provider enabled. It then walks the enabled providers and formats each non-null last known fix
 * as "latitude,longitude". The getters only return what the constructor stored, so fresh values
 * need a new instance.
 */
package com.selbevia.midunovel.view.tools;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import java.util.List;

/**
 * 定位信息
 */

public class LocationInfo {

    public String provider;
    public String gpsAddress;
    public String networkAddress;
    /**
     * Overwritten by each provider that has a fix, so provider and cachedLocation end up holding
     * the last such provider in getProviders order.
     */
    public String cachedLocation;

    public LocationInfo(Context ctx) {
        // Any exception during the lookup is swallowed; fields set before it keep their values and
        // the rest stay null.
        try {
            // 判断是否有权限
            if (PermissionUtils.hasPermission(ctx, Manifest.permission.ACCESS_FINE_LOCATION)) {
                //判断是否开启定位服务
                LocationManager manager = (LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE);
                if (manager != null) {
                    if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER) || manager
                            .isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                        List<String> providers = manager.getProviders(true);
                        // Providers other than GPS and network still update provider and
                        // cachedLocation, but neither address field.
                        for (String LocationProvider : providers) {
                            if (PermissionUtils.hasPermission(ctx, Manifest.permission
                                    .ACCESS_COARSE_LOCATION) && PermissionUtils.hasPermission(ctx, Manifest.permission
                                    .ACCESS_FINE_LOCATION)) {
                                Location location = manager.getLastKnownLocation(LocationProvider);
                                if (location != null) {
                                    // Example: latitude 31.23 and longitude 121.47 give
                                    // "31.23,121.47".
                                    String address = location.getLatitude() + "," + location.getLongitude();
                                    provider = LocationProvider;
                                    cachedLocation = address;
                                    if (LocationManager.GPS_PROVIDER.equals(LocationProvider)) {
                                        gpsAddress = address;
                                    } else if (LocationManager.NETWORK_PROVIDER.equals(LocationProvider)) {
                                        networkAddress = address;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    public String getGpsAddress() {
        return gpsAddress;
    }

    public String getNetworkAddress() {
        return networkAddress;
    }

    public String getProvider() {
        return provider;
    }
}

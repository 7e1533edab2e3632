/*
 * Runs a Cling UPnP Android service with the default Android configuration and lets bound clients
 * reach the service object directly. onCreate derives a device identity from the wlan0 MAC address
 * and installs a LocalBinder. Through getService on that binder, clients can call getRegistry and
 * getControlPoint, which read the inherited upnpService.
 */
package com.seltara.dlna.service;

import android.content.Intent;
import android.os.IBinder;

import com.app.DeviceIdentity;
import com.app.NetworkUtils;

import java.util.UUID;

import org.fourthline.cling.UpnpServiceConfiguration;
import org.fourthline.cling.android.AndroidUpnpServiceConfiguration;
import org.fourthline.cling.android.AndroidUpnpServiceImpl;
import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.registry.Registry;

public class BeyondUpnpService extends AndroidUpnpServiceImpl {

    @Override
    public UpnpServiceConfiguration createConfiguration() {
        return new AndroidUpnpServiceConfiguration();
    }

    public Registry getRegistry() {
        return upnpService.getRegistry();
    }

    public ControlPoint getControlPoint() {
        return upnpService.getControlPoint();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // nameUUIDFromBytes gives the same name-based UUID for the same MAC string, so the
        // identity stays the same across restarts.
        DeviceIdentity.setIdentity(UUID.nameUUIDFromBytes(NetworkUtils.getMac("wlan0").getBytes()).toString());
        // Assigned after super.onCreate, so onBind returns this LocalBinder.
        binder = new LocalBinder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public class LocalBinder extends AndroidUpnpServiceImpl.Binder {

        public BeyondUpnpService getService() {
            return BeyondUpnpService.this;
        }

    }

}

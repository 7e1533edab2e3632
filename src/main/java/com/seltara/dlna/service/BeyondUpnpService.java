package com.seltara.dlna.service;

import android.content.Intent;
import android.os.IBinder;

import com.app.DeviceIdentity;
import com.app.NetworkUtils;
import com.app.fd1;
import com.app.gc1;
import com.app.kc1;
import com.app.tk1;

import java.util.UUID;

import org.fourthline.cling.android.AndroidUpnpServiceImpl;

public class BeyondUpnpService extends AndroidUpnpServiceImpl {

    @Override
    public gc1 a() {
        return new kc1();
    }

    public fd1 getRegistry() {
        return a.e();
    }

    public tk1 getControlPoint() {
        return a.c();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return b;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The identity is a name-based UUID of the wlan0 MAC string, so it stays the same across
        // restarts as long as that string does.
        DeviceIdentity.setIdentity(UUID.nameUUIDFromBytes(NetworkUtils.getMac("wlan0").getBytes()).toString());
        // Set after super.onCreate(); onBind hands out this binder.
        b = new LocalBinder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public class LocalBinder extends AndroidUpnpServiceImpl.b {

        public BeyondUpnpService getService() {
            return BeyondUpnpService.this;
        }

    }

}

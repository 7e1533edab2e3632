/*
 * Android service exposing the inherited upnpService's registry and control point. Binding returns
 * a binder whose getService hands back this service instance, so a client in the same process can
 * call it directly.
 */
package com.evrovex.hmq.dlna.service;

import android.content.Intent;
import android.os.IBinder;

import org.fourthline.cling.android.AndroidUpnpServiceImpl;
import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.registry.Registry;

/** The UPnP stack of the cast panel, bound by DlnaController; the binder hands out the service. */
public class ClingUpnpService extends AndroidUpnpServiceImpl {

    /**
     * Created once per service instance and returned for every bind.
     */
    private final UpnpBinder upnpBinder = new UpnpBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return upnpBinder;
    }

    public Registry getRegistry() {
        return upnpService.getRegistry();
    }

    public ControlPoint getControlPoint() {
        return upnpService.getControlPoint();
    }

    public class UpnpBinder extends android.os.Binder {
        public ClingUpnpService getService() {
            return ClingUpnpService.this;
        }
    }
}

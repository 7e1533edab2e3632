// Stand-in for Cling UPnP (org.fourthline.cling): Android service that runs the UPnP stack and hands it out through its binder.
package org.fourthline.cling.android;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import org.fourthline.cling.UpnpService;
import org.fourthline.cling.UpnpServiceConfiguration;
import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.registry.Registry;

public class AndroidUpnpServiceImpl extends Service {
    protected UpnpService upnpService;
    protected Binder binder = new Binder();

    @Override
    public void onCreate() {
        super.onCreate();
        final UpnpServiceConfiguration configuration = createConfiguration();
        // This takes the process-wide registry, and shutdown does nothing, so devices outlive the
        // service, whereas the library builds a registry per service and stops its stack on
        // shutdown.
        final Registry registry = Registry.get();
        final ControlPoint controlPoint = new ControlPoint(registry);
        upnpService = new UpnpService() {
            public UpnpServiceConfiguration getConfiguration() { return configuration; }
            public Registry getRegistry() { return registry; }
            public ControlPoint getControlPoint() { return controlPoint; }
            public void shutdown() { }
        };
    }

    protected UpnpServiceConfiguration createConfiguration() { return new AndroidUpnpServiceConfiguration(); }

    @Override
    public IBinder onBind(Intent intent) { return binder; }

    @Override
    public void onDestroy() {
        if (upnpService != null) upnpService.shutdown();
        super.onDestroy();
    }

    public class Binder extends android.os.Binder {
        public UpnpService get() { return upnpService; }
        public UpnpServiceConfiguration getConfiguration() { return upnpService.getConfiguration(); }
        public Registry getRegistry() { return upnpService.getRegistry(); }
        public ControlPoint getControlPoint() { return upnpService.getControlPoint(); }
    }
}

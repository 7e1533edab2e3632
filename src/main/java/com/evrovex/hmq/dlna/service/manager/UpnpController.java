package com.evrovex.hmq.dlna.service.manager;

import android.app.Activity;

import com.app.SystemManager;
import com.evrovex.hmq.dlna.entity.DlnaDevice;
import com.evrovex.hmq.dlna.service.ClingUpnpService;

import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.registry.Registry;
import org.fourthline.cling.registry.RegistryListener;

import java.lang.ref.WeakReference;

/**
 * The cast panel's access to the UPnP stack: the bound service, registry listeners, the search for
 * renderers and the renderer picked (kept in the app's SystemManager, which the AVTransport commands use).
 */
public class UpnpController {
    private static final UpnpController INSTANCE = new UpnpController();
    private ClingUpnpService service;
    private WeakReference<Activity> activity = new WeakReference<>(null);

    public static UpnpController getInstance() {
        return INSTANCE;
    }

    public void setService(ClingUpnpService service) {
        this.service = service;
    }

    public Registry getRegistry() {
        return service != null ? service.getRegistry() : Registry.get();
    }

    public void addRegistryListener(RegistryListener listener) {
        getRegistry().addListener(listener);
    }

    /** Searches for renderers: every renderer the registry already knows is reported to its listeners. */
    public void start() {
        if (service != null && service.getControlPoint() != null) {
            service.getControlPoint().search();
        }
        Registry registry = getRegistry();
        for (Device device : registry.getDevices()) {
            for (RegistryListener listener : registry.getListeners()) {
                listener.remoteDeviceAdded(registry, device);
            }
        }
    }

    public void selectDevice(DlnaDevice device) {
        SystemManager.getInstance().setSelectedDevice(device == null ? null : device.getDevice());
    }

    public DlnaDevice getSelectedDevice() {
        Device device = SystemManager.getInstance().getSelectedDevice();
        return device == null ? null : new DlnaDevice(device);
    }

    /** The screen casting now (the one renderer broadcasts are meant for). */
    public void bindActivity(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }

    public void unbindActivity(Activity activity) {
        if (this.activity.get() == activity) {
            this.activity = new WeakReference<>(null);
        }
    }

    /** Stops listening: the panel's listeners leave the registry and the service is let go. */
    public void shutdown() {
        Registry registry = getRegistry();
        for (RegistryListener listener : registry.getListeners()) {
            registry.removeListener(listener);
        }
        service = null;
    }
}

/*
 * Holds, in one eagerly created instance, the UPnP service, the system service and the selected
 * renderer that DlnaController and the player screens read. Device queries go through the UPnP
 * service's control point and registry. While no service is set, they do nothing or return an
 * empty list.
 */
package com.app;

import com.seltara.dlna.service.BeyondUpnpService;
import com.seltara.dlna.service.SystemService;

import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.registry.Registry;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

/**
 * DLNA state shared by the player screens: the bound UPnP and system services and the renderer
 * the user picked.
 */
public final class SystemManager {
    private static final SystemManager INSTANCE = new SystemManager();

    private BeyondUpnpService mUpnpService;
    private SystemService mSystemService;
    private Device<?, ?, ?> mSelectedDevice;

    private SystemManager() {
    }

    public static SystemManager getInstance() {
        return INSTANCE;
    }

    public BeyondUpnpService getUpnpService() {
        return mUpnpService;
    }

    public void setUpnpService(BeyondUpnpService upnpService) {
        mUpnpService = upnpService;
    }

    public SystemService getSystemService() {
        return mSystemService;
    }

    public void setSystemService(SystemService systemService) {
        mSystemService = systemService;
    }

    public Device<?, ?, ?> getSelectedDevice() {
        return mSelectedDevice;
    }

    public void setSelectedDevice(Device<?, ?, ?> device) {
        // Devices are compared by reference: a different device, null included, clears
        // DlnaController's transport state so the old renderer's URI and position do not carry
        // over, while setting the same device again keeps it.
        if (device != mSelectedDevice) {
            DlnaController.reset();
        }
        mSelectedDevice = device;
    }

    /** Asks the network for renderers; answers land in the registry. */
    public void searchDevices() {
        BeyondUpnpService service = mUpnpService;
        if (service != null) {
            ControlPoint controlPoint = service.getControlPoint();
            if (controlPoint != null) {
                // Only starts the search; answers arrive later, so a getDevices call made right
                // after may not list them yet.
                controlPoint.search();
            }
        }
    }

    /** Every device the registry knows now. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Collection<Device<Object, Object, Object>> getDevices() {
        BeyondUpnpService service = mUpnpService;
        if (service == null) {
            return Collections.emptyList();
        }
        Registry registry = service.getRegistry();
        if (registry == null) {
            return Collections.emptyList();
        }
        // The devices are copied into a new list, so the caller's collection does not change as
        // devices come and go in the registry.
        return new ArrayList<Device<Object, Object, Object>>((Collection) registry.getDevices());
    }
}

// Stand-in for Cling UPnP (org.fourthline.cling): the running UPnP stack: registry + control point.
package org.fourthline.cling;

import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.registry.Registry;

public interface UpnpService {
    UpnpServiceConfiguration getConfiguration();
    Registry getRegistry();
    ControlPoint getControlPoint();
    void shutdown();
}

// Stand-in for Cling UPnP (org.fourthline.cling): searching adds nothing: the registry already holds every reachable device.
package org.fourthline.cling.controlpoint;

import org.fourthline.cling.registry.Registry;

public class ControlPoint {
    private final Registry registry;

    public ControlPoint(Registry registry) { this.registry = registry; }

    public Registry getRegistry() { return registry; }

    public void search() { }

    public void search(int mxSeconds) { }
}

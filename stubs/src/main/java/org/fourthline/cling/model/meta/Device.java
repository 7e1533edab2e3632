// Stand-in for Cling UPnP (org.fourthline.cling): a UPnP device (identity + details).
package org.fourthline.cling.model.meta;

/**
 * Here Device is a concrete class built from a plain string UDN, whereas the library's Device is
 * abstract.
 */
public class Device<DI, D, S> {
    private final String udn;
    private final DeviceDetails details;

    public Device(String udn, DeviceDetails details) { this.udn = udn; this.details = details; }

    public String getUdn() { return udn; }

    public DeviceIdentity getIdentity() { return new DeviceIdentity(new org.fourthline.cling.model.types.UDN(udn)); }

    public DeviceDetails getDetails() { return details; }

    @Override public String toString() { return "Device(" + udn + ", " + (details == null ? null : details.getFriendlyName()) + ")"; }
}

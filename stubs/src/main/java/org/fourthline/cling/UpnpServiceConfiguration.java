// Stand-in for Cling UPnP (org.fourthline.cling): service configuration type.
package org.fourthline.cling;

public interface UpnpServiceConfiguration {
}

// Stand-in for Cling UPnP (org.fourthline.cling): default Android configuration.
package org.fourthline.cling.android;

import org.fourthline.cling.UpnpServiceConfiguration;

public class AndroidUpnpServiceConfiguration implements UpnpServiceConfiguration {
}

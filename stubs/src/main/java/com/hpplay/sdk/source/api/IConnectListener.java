// Stand-in for LeLink cast SDK (com.hpplay): connection callback.
package com.hpplay.sdk.source.api;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

public interface IConnectListener {
    void onConnect(LelinkServiceInfo info, int extra);
    void onDisconnect(LelinkServiceInfo info, int what, int extra);
}

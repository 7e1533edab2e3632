// Stand-in for LeLink cast SDK (com.hpplay): device discovery.
package com.hpplay.sdk.source.browse.api;

public interface ILelinkServiceManager {
    void setOnBrowseListener(IBrowseListener listener);
    void browse(int type);
    void stopBrowse();
    void onBrowseListGone();
    void onPushButtonClick();
}

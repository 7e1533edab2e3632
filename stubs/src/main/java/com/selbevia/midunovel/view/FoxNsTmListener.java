// Stand-in for Tuia (Fox) ad SDK: non-standard (custom-rendered) ad callbacks.
package com.selbevia.midunovel.view;

public interface FoxNsTmListener {
    void onReceiveAd(String result);

    void onFailedToReceiveAd();
}

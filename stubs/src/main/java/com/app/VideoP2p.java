// Stand-in for the P2P video SDK entry (VideoP2p): no P2P network here; init reports failure.
package com.app;

import android.content.Context;

public final class VideoP2p {
    private static final VideoP2p INSTANCE = new VideoP2p();
    private boolean mMobileNetwork;

    public interface InitCallback {
        void onInitSdk(boolean success);
    }

    public static VideoP2p get() {
        return INSTANCE;
    }

    public void init(String host, String appId, String secret, Context context, InitCallback callback) {
        if (callback != null) {
            callback.onInitSdk(false);
        }
    }

    public void setMobileNetwork(boolean mobileNetwork) {
        mMobileNetwork = mobileNetwork;
    }

    public String getVersion() {
        return "0";
    }
}

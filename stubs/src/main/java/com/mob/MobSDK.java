// Stand-in for MobTech MobSDK: privacy-policy fetch and grant upload; the MobTech server is not reachable here, so both fail.
package com.mob;

import android.os.Handler;
import android.os.Looper;

public final class MobSDK {
    private MobSDK() {
    }

    public static void getPrivacyPolicyAsync(int type, PrivacyPolicy.OnPolicyListener listener) {
        new Handler(Looper.getMainLooper()).post(
                () -> listener.onFailure(new IllegalStateException("MobTech service not available (stand-in SDK)")));
    }

    public static void submitPolicyGrantResult(boolean granted, OperationCallback<Void> callback) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(
                    () -> callback.onFailure(new IllegalStateException("MobTech service not available (stand-in SDK)")));
        }
    }
}

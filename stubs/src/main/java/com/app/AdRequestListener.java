// Stand-in for the Testin "youguo" ad SDK (relocated to com.app): result of an ad request.
package com.app;

public interface AdRequestListener {
    void onAdLoaded(AdInfo info);

    void onFailed(String error);
}

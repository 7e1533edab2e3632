// Stand-in for NetEase ReadWap SDK: the page asks the app to log in.
package com.netease.readwap;

public interface ReadWapCallback {
    void onRequestLogin(WapCallbackHandle handle);
}

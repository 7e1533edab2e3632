// Stand-in for NetEase ReadWap SDK: hands the login token back to the page.
package com.netease.readwap;

public interface WapCallbackHandle {
    void onAuthorized(String sdkAuth);
}

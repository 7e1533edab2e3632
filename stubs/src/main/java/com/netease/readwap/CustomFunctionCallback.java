// Stand-in for NetEase ReadWap SDK: a custom function the page calls.
package com.netease.readwap;

public interface CustomFunctionCallback {
    void onCall(String method, String args, CustomFunctionResponse response);
}

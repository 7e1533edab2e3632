// Stand-in for NetEase ReadWap SDK: answers a custom function call.
package com.netease.readwap;

public interface CustomFunctionResponse {
    void respond(String data);
}

// Stand-in for NetEase ReadWap SDK (bridge WebView): a named JS handler.
package com.netease.b;

public interface f_2 {
    void a(String data, e_2 responder);
}

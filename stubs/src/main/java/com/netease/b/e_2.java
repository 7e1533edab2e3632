// Stand-in for NetEase ReadWap SDK (bridge WebView): answers one JS call.
package com.netease.b;

public interface e_2 {
    void a(String data);
}

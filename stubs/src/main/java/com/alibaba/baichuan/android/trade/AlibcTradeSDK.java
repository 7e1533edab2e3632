// Stand-in for Alibaba Baichuan trade SDK: SDK lifecycle (nothing is initialised here, so nothing to release).
package com.alibaba.baichuan.android.trade;

public final class AlibcTradeSDK {
    private AlibcTradeSDK() {
    }

    public static void destory() {
    }
}

// Stand-in for Baidu Mobads SDK: ad size kinds.
package com.baidu.mobads;

public enum AdSize {
    InterstitialForVideoPausePlay
}

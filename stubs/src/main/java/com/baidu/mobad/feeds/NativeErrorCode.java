// Stand-in for Baidu Mobads SDK: native ad error codes.
package com.baidu.mobad.feeds;

public enum NativeErrorCode {
    UNKNOWN, LOAD_AD_FAILED
}

// Stand-in for Tencent GDT ad SDK: banner size constants.
package com.qq.e.ads.banner;

public enum ADSize {
    BANNER
}

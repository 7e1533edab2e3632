// Stand-in for Tencent GDT ad SDK: kind of a content-feed item.
package com.qq.e.ads;

public enum ContentAdType {
    AD, INFORMATION
}

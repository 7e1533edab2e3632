// Stand-in for Tencent GDT ad SDK: item of the content-ad feed.
package com.qq.e.ads.contentad;

import com.qq.e.ads.ContentAdType;

public interface ContentAdData {
    ContentAdType getType();
}

// Stand-in for Xiaomi (MiMo) ad SDK: handle of a loaded native ad (never produced: the stand-in loads no ad).
package com.xiaomi.ad;

public class NativeAdInfoIndex {
}

// Stand-in for Xiaomi (MiMo) ad SDK: ad event (0 impression, 1 click, 2 close), never raised here.
package com.xiaomi.ad.common.pojo;

public class AdEvent {
    public int mType;

    public AdEvent(int type) {
        this.mType = type;
    }
}

// Stand-in for Xiaomi (MiMo) ad SDK: native ad request callbacks.
package com.xiaomi.ad;

import com.xiaomi.ad.common.pojo.AdError;
import java.util.List;

public interface NativeAdListener {
    void onNativeInfoFail(AdError error);

    void onNativeInfoSuccess(List<NativeAdInfoIndex> list);
}

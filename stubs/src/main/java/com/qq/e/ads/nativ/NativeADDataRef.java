// Stand-in for Tencent GDT ad SDK: legacy native ad data (never produced: the stand-in loads no ad).
package com.qq.e.ads.nativ;

import android.view.View;

public interface NativeADDataRef {
    String getTitle();

    String getDesc();

    String getImgUrl();

    int getAPPStatus();

    boolean isAPP();

    void onExposured(View view);

    void onClicked(View view);
}

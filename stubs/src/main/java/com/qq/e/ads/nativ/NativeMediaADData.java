// Stand-in for Tencent GDT ad SDK: legacy native media ad data (never produced: the stand-in loads no ad).
package com.qq.e.ads.nativ;

import android.view.View;
import com.qq.e.ads.contentad.ContentAdData;

public interface NativeMediaADData extends ContentAdData {
    String getTitle();

    String getDesc();

    String getImgUrl();

    long getDownloadCount();

    void onExposured(View view);

    void onClicked(View view);
}

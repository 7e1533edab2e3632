// Stand-in for Baidu Mobads SDK: native ad data (never produced: the stand-in loads no ad).
package com.baidu.mobad.feeds;

import android.view.View;

public interface NativeResponse {
    String getTitle();

    String getDesc();

    String getImageUrl();

    void recordImpression(View view);

    void handleClick(View view);

    void handleClick();
}

// Stand-in for Tencent GDT ad SDK: information item of the content-ad feed.
package com.qq.e.ads.contentad;

import android.view.View;
import java.util.List;

public interface ContentData extends ContentAdData {
    String getTitle();

    String getFrom();

    List<String> getImages();

    long getPostTime();

    void onClick(View view);

    void onExpouse(View view);
}

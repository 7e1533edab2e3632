/*
 * Common contract the feed ad wrappers implement, so callers can read title, text and image and
 * trigger show and click reporting without knowing where the ad came from.
 */
package com.app.ad.bean.feedsbean;

import android.view.View;

public interface AdNativeInterface {

    String getAdNativeType();

    //返回标题
    String getTitle();

    //返回文本内容
    String getContent();

    //返回图片url
    String getImage();

    //打开类型
    int getLandingType();

    //广告上报展示
    void reportAdShown(View view);

    //广告点击上报
    void clickAd(View view);

    boolean hasShown();

    boolean hasClicked();
}

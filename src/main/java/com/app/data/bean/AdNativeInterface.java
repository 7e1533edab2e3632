/*
 * Contract for a native feed ad card: display fields, landing type, plus show and click reporting
 * with their recorded states.
 */
package com.app.data.bean;

import android.view.View;

/**
 * 广告流式卡片标准的模板
 */
public interface AdNativeInterface {

    String getAdNativeType();

    String getImage();

    String getTitle();

    String getContent();

    void reportAdShown(View view);

    void clickAd(View view);

    int getLandingType();

    boolean hasClicked();

    boolean hasShown();
}

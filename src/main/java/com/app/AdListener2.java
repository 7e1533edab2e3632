package com.app;

/**
 * @ClassName AdListener2
 * @Description 广告监听
 */
public interface AdListener2 {
    /** 广告位收到广告 */
    void onAdReceived();

    /** 广告展示成功 */
    void onAdExposed();

    /**
     * 广告点击
     */
    void onAdClicked();

    /**
     * 广告点击
     */
    void onAdClicked(AdInfo adInfo);


    /**
     * 广告失败
     */
    void onAdFailed(String error);

    /** 广告关闭 */
    void onAdClosed();
}

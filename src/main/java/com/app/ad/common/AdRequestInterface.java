/*
 * Callbacks through which an ad event, identified by its list index, answers its request.
 */
package com.app.ad.common;

/**
 * 广告请求获取广告接口 ad start request
 *
 */
public interface AdRequestInterface {

    void onSucceed(int index);

    void onFail(int index);

    void requestNextAd(int index);

    boolean isValid(int index);
}

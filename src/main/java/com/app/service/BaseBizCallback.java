/*
 * Callback pair that receives either success data or an error string, each with its result.
 */
package com.app.service;

public interface BaseBizCallback<T,K extends BaseBizResult<?>> {
    /**
     * 成功的回调
     */
    void onSucceed(T t,K k);

    /**
     * 失败的回调
     */
    void onFailed(String errorStr,K k);
}

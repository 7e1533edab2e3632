/*
 * Declares loading, exception, network error and error state calls under a bridge prefix, each
 * taking at most a message string.
 */
package com.app.base.viewimpl;

public interface FragmentBridgeImpl {

    void bridgeShowLoading(String content);


    void bridgeHideLoading();

    /**
     * 显示异常
     *
     * @param errorMessage 异常信息
     */
    void bridgeShowException(String errorMessage);

    void bridgeShowNetError();

    void bridgeShowError(String errorMessage);


}

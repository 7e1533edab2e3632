/*
 * Callback pair for local auto-connect results, given a timestamp, and auto-bind results, given a
 * string.
 */
package com.app.controller.client.projection;

public interface ILocalAutoListener {

    /**
     * 自动连接结果回调
     */
    void localAutoConnect(long timestamp);

    /**
     * 自动绑定结果回调
     */
    void localAutoBind(String bindInfo);
}

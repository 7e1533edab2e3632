/*
 * Implements every AdControllerListener callback as an empty method, so a caller can subclass it
 * and override only the events it needs.
 */
package com.app.ad.controller;

import com.app.ad.view.AdControllerListener;
import com.app.ad.view.AdFinishEvent;

/**
 * 此类为广告控制器通信接口的默认空实现
 */

public class BaseAdControllerListener<T> implements AdControllerListener<T> {
    /**
     * 接收到素材后处理
     */
    public void onReceiveMaterial() {

    }

    public void onReceiveData(T data) {

    }

    public void onFinish(AdFinishEvent description) {

    }

    public void onTick(int secondsRemaining) {

    }
;}

/*
 * Callbacks that an ad view uses to report countdown ticks, how it ended, loaded material and data
 * of type T.
 */
package com.app.ad.view;

public interface AdControllerListener<T> {
    void onTick(int time);
    void onFinish(AdFinishEvent event);
    void onReceiveMaterial();
    void onReceiveData(T t);
}

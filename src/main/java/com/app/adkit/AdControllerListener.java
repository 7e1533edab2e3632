/*
 * Callbacks for an ad load: data, countdown ticks, material and finish.
 */
package com.app.adkit;

public interface AdControllerListener<T> {
    void onReceiveData(T data);

    void onTick(int millisUntilFinished);

    void onReceiveMaterial();

    void onFinish(AdFinishEvent event);
}

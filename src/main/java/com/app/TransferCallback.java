/*
 * Callback adding active state, start/stop control and immediate or delayed TransferRequest
 * handling.
 */
package com.app;

public interface TransferCallback extends BaseCallback {

    boolean isActive();

    void stop();

    void start();

    void handleEvent(TransferManager.TransferRequest request);

    void handleEventDelayed(TransferManager.TransferRequest request, long delay);

}

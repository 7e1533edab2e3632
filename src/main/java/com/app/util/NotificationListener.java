/*
 * Callback base in which subclasses must implement onSuccess. The other hooks default to doing
 * nothing, and the final ones cannot be overridden, so they always do nothing.
 */
package com.app.util;

public abstract class NotificationListener {

    public void onPreExecute() {
    }

    public abstract void onSuccess();

    public final void onCancel() {
    }

    public void onError() {
    }

    public final void onNetworking() {
    }

    public void onProgressChange(long max, long progress) {
    }

    public final void onRetry() {
    }

    public final void onUsedCache() {
    }

    public void onFinish(){
    }

}

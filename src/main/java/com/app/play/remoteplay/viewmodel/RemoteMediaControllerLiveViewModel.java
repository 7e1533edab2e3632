/*
 * Ignores the reported duration and turns seeking off each time one arrives.
 */
package com.app.play.remoteplay.viewmodel;

public final class RemoteMediaControllerLiveViewModel extends RemoteMediaControllerViewModel {

    @Override
    public void setDuration(long duration) {
        this.getMSeekEnable().set(false);
    }

}

package com.app.downloadcenter;

/**
 * Posted on the EventBus after each progress update of a download task.
 */
public class DownloadEvent {
    private final DownloadBean downloadData;

    public DownloadEvent(DownloadBean downloadData) {
        this.downloadData = downloadData;
    }

    public DownloadBean getDownloadData() {
        return downloadData;
    }
}

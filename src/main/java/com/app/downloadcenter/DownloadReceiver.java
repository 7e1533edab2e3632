package com.app.downloadcenter;

public class DownloadReceiver {
}

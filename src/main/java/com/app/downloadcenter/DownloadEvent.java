package com.app.downloadcenter;

public class DownloadEvent {
}

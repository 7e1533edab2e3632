package com.app.downloadcenter;

public class DownloadBean {
}

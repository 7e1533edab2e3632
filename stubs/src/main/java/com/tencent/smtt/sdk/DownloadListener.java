// Stand-in for Tencent X5 (TBS) web view: download callback, same as android.webkit.DownloadListener.
package com.tencent.smtt.sdk;

public interface DownloadListener extends android.webkit.DownloadListener {
}

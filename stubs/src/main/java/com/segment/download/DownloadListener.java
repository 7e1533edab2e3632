// Stand-in for segment-download library: per-segment callbacks (run on the main thread).
package com.segment.download;

public abstract class DownloadListener {
    public void onStart(int segId) { }
    public void onSizeKnown(int segId, long totalBytes) { }
    public void onProgress(int segId, long soFarBytes, long totalBytes) { }
    public void onComplete(int segId, String filePath) { }
    public void onError(int segId, int errCode, String errMsg) { }
}

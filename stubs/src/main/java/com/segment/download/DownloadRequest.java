// Stand-in for segment-download library: one url -> file request.
package com.segment.download;

import java.util.Map;

public class DownloadRequest {
    String url;
    String filePath;
    Map headers;
    DownloadListener listener;
    int retryCount;
    int threadCount = 1;
    int timeout;

    public static class Builder {
        private final DownloadRequest r = new DownloadRequest();
        public Builder setUrl(String url) { r.url = url; return this; }
        public Builder setFilePath(String path) { r.filePath = path; return this; }
        public Builder setHeaders(Map headers) { r.headers = headers; return this; }
        public Builder setListener(DownloadListener l) { r.listener = l; return this; }
        public Builder setRetryCount(int n) { r.retryCount = n; return this; }
        public Builder setThreadCount(int n) { r.threadCount = n; return this; }
        public Builder setTimeout(int ms) { r.timeout = ms; return this; }
        public DownloadRequest build() { return r; }
    }
}

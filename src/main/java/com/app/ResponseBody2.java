/*
 * Read-only response body: header values, its source, content length and an input stream that may
 * throw IOException.
 */
package com.app;

import java.io.IOException;
import java.io.InputStream;

public interface ResponseBody2 {

    HeaderValue getContentDisposition();

    HeaderValue getContentEncoding();

    ContentSource getSource();

    HeaderValue getContentMd5();

    HeaderValue getContentType();

    HeaderValue getContentLanguage();

    InputStream getInputStream() throws IOException;

    long getContentLength();
}

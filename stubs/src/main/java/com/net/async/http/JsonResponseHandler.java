// Stand-in for renamed async-http client (com.net.async.http): text response callbacks.
package com.net.async.http;

public class JsonResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
    @Override public void onFailure(Throwable error, String content) { }
    public void onError(Throwable error) { }
}

// Stand-in for renamed async-http client (com.net.http.client): text response callbacks.
package com.net.http.client;

public class JsonResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
    @Override public void onSuccess(String response) { }
    @Override public void onFailure(Throwable error) { }
    @Override public void onFailure(Throwable error, String content) { onFailure(error); }
}

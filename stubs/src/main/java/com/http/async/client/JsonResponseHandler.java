// Stand-in for renamed async-http client (com.http.async.client): text response callbacks.
package com.http.async.client;

public class JsonResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
    @Override public void onSuccess(String response) { }
    @Override public void onFailure(Throwable error) { }
    @Override public void onFailure(Throwable error, String content) { onFailure(error); }
}

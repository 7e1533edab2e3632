// Stand-in for renamed async-http client (com.network.http.client): text response callbacks.
package com.network.http.client;

public class JsonResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
    public void onError(Throwable error) { }
}

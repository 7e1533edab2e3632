// Stand-in for renamed async-http client (com.async.http.client): text response callbacks (a failure without an answer also arrives as onFailure(e, content)).
package com.async.http.client;

public class JsonResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
    @Override public void onFailure(Throwable error, String content) { }
}

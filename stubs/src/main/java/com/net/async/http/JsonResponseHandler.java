// Stand-in for renamed async-http client (com.net.async.http): text response callbacks.
package com.net.async.http;

public class JsonResponseHandler extends com.e.a.a.c_2 {
    public void onSuccess(String response) { }
    public void onFailure(Throwable error, String content) { }
    public void onError(Throwable error) { }

    @Override public final void a(String response) { onSuccess(response); }
    @Override public final void a(Throwable error, String response) { onFailure(error, response); }
    @Override public final void a(Throwable error) { onError(error); }
}

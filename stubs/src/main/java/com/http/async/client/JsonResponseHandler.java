// Stand-in for renamed async-http client (com.http.async.client): text response callbacks.
package com.http.async.client;

public class JsonResponseHandler extends com.e.a.a.c_2 {
    public void onSuccess(String response) { }
    public void onFailure(Throwable error) { }
    public void onFailure(Throwable error, String content) { onFailure(error); }

    @Override public final void a(String response) { onSuccess(response); }
    @Override public final void a(Throwable error, String response) { onFailure(error, response); }
    @Override public final void a(Throwable error) { onFailure(error); }
}

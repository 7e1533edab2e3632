// Stand-in for renamed async-http client (com.network.http.client): text response callbacks.
package com.network.http.client;

public class JsonResponseHandler extends com.e.a.a.c_2 {
    public void onSuccess(String response) { }
    public void onFailure(Throwable error) { }
    public void onFailure(Throwable error, String content) { onFailure(error); }
    public void onError(Throwable error) { }

    @Override public final void a(String response) { onSuccess(response); }
    @Override public final void a(Throwable error, String response) { onFailure(error, response); }
    @Override public final void a(Throwable error) { onError(error); }
}

// Stand-in for renamed async-http client (com.net.http.client): text response callbacks.
package com.net.http.client;

public class JsonResponseHandler extends com.e.a.a.c_2 {
    public void onSuccess(String response) { }
    public void onFailure(Throwable error) { }
    public void onFailure(Throwable error, String content) { onFailure(error); }

    @Override public final void a(String response) { onSuccess(response); }
    @Override public final void a(Throwable error, String response) { onFailure(error, response); }
    @Override public final void a(Throwable error) { onFailure(error, null); }
}

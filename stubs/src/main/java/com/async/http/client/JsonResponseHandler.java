// Stand-in for renamed async-http client (com.async.http.client): text response callbacks (no-answer errors arrive as onFailure(e, null)).
package com.async.http.client;

public class JsonResponseHandler extends com.e.a.a.c_2 {
    public void onSuccess(String content) { }
    public void onFailure(Throwable error, String content) { }

    @Override public final void a(String response) { onSuccess(response); }
    @Override public final void a(Throwable error, String response) { onFailure(error, response); }
    @Override public final void a(Throwable error) { onFailure(error, null); }
}

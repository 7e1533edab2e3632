// Stand-in for renamed async-http client (com.async.http.client): POST over com.e.a.a.
package com.async.http.client;

import android.content.Context;

public class HttpClient extends com.e.a.a.a_2 {
    public void post(Context context, String url, RequestParams params, JsonResponseHandler handler) { b(context, url, params, handler); }
}

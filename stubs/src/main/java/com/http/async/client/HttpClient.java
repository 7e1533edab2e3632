// Stand-in for renamed async-http client (com.http.async.client): GET/POST over com.e.a.a.
package com.http.async.client;

import android.content.Context;

public class HttpClient extends com.e.a.a.a_2 {
    public void get(Context context, String url, RequestParams params, JsonResponseHandler handler) { a(context, url, params, handler); }
    public void post(Context context, String url, RequestParams params, JsonResponseHandler handler) { b(context, url, params, handler); }
}

// Stand-in for renamed async-http client (com.network.http.client): POST over com.e.a.a; request() is a form POST.
package com.network.http.client;

import android.content.Context;

public class HttpClient extends com.e.a.a.a_2 {
    public void post(Context context, String url, RequestParams params, JsonResponseHandler handler) { b(context, url, params, handler); }
    public void request(Context context, String url, RequestParams params, JsonResponseHandler handler) { b(context, url, params, handler); }
}

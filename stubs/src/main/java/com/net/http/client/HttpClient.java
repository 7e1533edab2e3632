// Stand-in for renamed async-http client (com.net.http.client): GET/POST over com.e.a.a; request() is a form POST.
package com.net.http.client;

import android.content.Context;

public class HttpClient extends com.e.a.a.a_2 {
    public void get(Context context, String url, JsonResponseHandler handler) { a(context, url, handler); }
    public void post(Context context, String url, RequestParams params, JsonResponseHandler handler) { b(context, url, params, handler); }
    public void request(Context context, String url, RequestParams params, JsonResponseHandler handler) { b(context, url, params, handler); }
}

// Stand-in for renamed async-http client (com.net.http.client): GET/POST over android-async-http; request() is a form POST.
package com.net.http.client;

import android.content.Context;

public class HttpClient extends com.loopj.android.http.AsyncHttpClient {
    public void get(Context context, String url, JsonResponseHandler handler) { super.get(context, url, handler); }
    public void post(Context context, String url, RequestParams params, JsonResponseHandler handler) { super.post(context, url, params, handler); }
    public void request(Context context, String url, RequestParams params, JsonResponseHandler handler) { super.post(context, url, params, handler); }
}

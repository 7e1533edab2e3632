// Stand-in for renamed async-http client (com.http.async.client): GET/POST over android-async-http.
package com.http.async.client;

import android.content.Context;

public class HttpClient extends com.loopj.android.http.AsyncHttpClient {
    public void get(Context context, String url, RequestParams params, JsonResponseHandler handler) { super.get(context, url, params, handler); }
    public void post(Context context, String url, RequestParams params, JsonResponseHandler handler) { super.post(context, url, params, handler); }
}

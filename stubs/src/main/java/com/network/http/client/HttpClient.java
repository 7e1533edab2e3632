// Stand-in for renamed async-http client (com.network.http.client): POST over android-async-http; request() is a form POST.
package com.network.http.client;

import android.content.Context;

public class HttpClient extends com.loopj.android.http.AsyncHttpClient {
    public void post(Context context, String url, RequestParams params, JsonResponseHandler handler) { super.post(context, url, params, handler); }
    public void request(Context context, String url, RequestParams params, JsonResponseHandler handler) { super.post(context, url, params, handler); }
}

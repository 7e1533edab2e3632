// Stand-in for renamed async-http client (com.async.http.client): POST over android-async-http.
package com.async.http.client;

import android.content.Context;

public class HttpClient extends com.loopj.android.http.AsyncHttpClient {
    public void post(Context context, String url, RequestParams params, JsonResponseHandler handler) { super.post(context, url, params, handler); }
}

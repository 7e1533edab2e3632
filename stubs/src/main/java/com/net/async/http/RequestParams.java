// Stand-in for renamed async-http client (com.net.async.http): request fields; android-async-http's RequestParams.
package com.net.async.http;

public class RequestParams extends com.loopj.android.http.RequestParams {
}

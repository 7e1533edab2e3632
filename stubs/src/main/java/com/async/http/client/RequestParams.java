// Stand-in for renamed async-http client (com.async.http.client): request fields; android-async-http's RequestParams.
package com.async.http.client;

public class RequestParams extends com.loopj.android.http.RequestParams {
}

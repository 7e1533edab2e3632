// Stand-in for renamed async-http client (com.http.async.client): request fields; android-async-http's RequestParams.
package com.http.async.client;

public class RequestParams extends com.loopj.android.http.RequestParams {
}

// Stand-in for renamed async-http client (com.net.http.client): request fields; android-async-http's RequestParams.
package com.net.http.client;

public class RequestParams extends com.loopj.android.http.RequestParams {
}

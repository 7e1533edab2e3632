// Stand-in for renamed async-http client (com.network.http.client): request fields; android-async-http's RequestParams.
package com.network.http.client;

public class RequestParams extends com.loopj.android.http.RequestParams {
}

// Stand-in for renamed async-http client (com.net.http.client): text response callbacks.
package com.net.http.client;

public class JsonResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
}

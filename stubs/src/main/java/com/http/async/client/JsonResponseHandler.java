// Stand-in for renamed async-http client (com.http.async.client): text response callbacks.
package com.http.async.client;

public class JsonResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {
}

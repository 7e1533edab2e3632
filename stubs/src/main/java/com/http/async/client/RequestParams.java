// Stand-in for renamed async-http client (com.http.async.client): request fields; delegates to com.e.a.a.
package com.http.async.client;

public class RequestParams extends com.e.a.a.f_2 {
    public void put(String key, String value) { a(key, value); }
}

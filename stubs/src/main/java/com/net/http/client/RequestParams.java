// Stand-in for renamed async-http client (com.net.http.client): request fields; delegates to com.e.a.a.
package com.net.http.client;

public class RequestParams extends com.e.a.a.f_2 {
    public void put(String key, String value) { a(key, value); }
}

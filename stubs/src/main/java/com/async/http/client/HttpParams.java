// Stand-in for renamed async-http client (com.async.http.client): request fields; delegates to com.e.a.a.
package com.async.http.client;

public class HttpParams extends com.e.a.a.f_2 {
    public void put(String key, String value) { a(key, value); }
}

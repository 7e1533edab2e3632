// Stand-in for android-async-http (renamed com.e.a.a): AsyncHttpResponseHandler, text callbacks on the main thread;
// every failure arrives at a(Throwable, String) (onFailure(error, content)), which by default hands on to the older a(Throwable).
package com.e.a.a;

public class c_2 {
    /** Success: the response body. */
    public void a(String response) { }

    /** The request failed: an error status (with its body) or no answer (connection/IO error, body null). */
    public void a(Throwable error, String response) { a(error); }

    /** The older failure callback, reached through a(Throwable, String). */
    public void a(Throwable error) { }
}

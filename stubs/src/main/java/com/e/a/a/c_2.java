// Stand-in for android-async-http (renamed com.e.a.a): AsyncHttpResponseHandler, text callbacks on the main thread.
package com.e.a.a;

public class c_2 {
    /** Success: the response body. */
    public void a(String response) { }

    /** The server answered with an error status; body may be null. */
    public void a(Throwable error, String response) { }

    /** No answer (connection/IO error). */
    public void a(Throwable error) { }
}

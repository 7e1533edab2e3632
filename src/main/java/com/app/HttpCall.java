/*
 * An HTTP call that executes a request for a url and protocol into a response, holds a callback
 * and can be destroyed.
 */
package com.app;

import java.io.IOException;

public interface HttpCall extends Destroyable, CallHandle {

    void execute(String url, HttpProtocol protocol, RequestWrapper request, ResponseWrapper response) throws IOException, HttpCallException;

    @Override
    void destroy();

    void setCallback(HttpCallback callback);

    HttpCallback getCallback();

}

/*
 * Single-result listener: response delivers the value and onError delivers the failure.
 */
package com.app.service;

public interface CallBack<T> {
    void response(T t);

    void onError(Throwable e);
}

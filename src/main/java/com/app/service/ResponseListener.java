package com.app.service;

public interface ResponseListener<T>{
    void onSuccess(T o);

    void onFail(Throwable e);
}

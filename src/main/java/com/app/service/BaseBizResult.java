/*
 * Mutable result holder with a success flag, an error message and code, a typed id fixed at
 * construction, untyped payload data and an optional Bundle of extras. Fields are public and also
 * reachable through final accessors.
 */
package com.app.service;

import android.os.Bundle;

public class BaseBizResult<T> {

    public boolean succeed;

    public String errorMsg;

    public int errorCode;

    /**
     * This is the only field fixed at construction, and it has no setter.
     */
    public final T id;

    public Object data;

    public Bundle extras;

    public BaseBizResult(T id) {
        this.id = id;
    }

    public final boolean getSucceed() {
        return this.succeed;
    }

    public final void setSucceed(boolean succeed) {
        this.succeed = succeed;
    }

    public final String getErrorMsg() {
        return this.errorMsg;
    }

    public final void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public final int getErrorCode() {
        return this.errorCode;
    }

    public final void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public final T getId() {
        return this.id;
    }

    public final Object getData() {
        return this.data;
    }

    public final void setData(Object data) {
        this.data = data;
    }

    /**
     * Replaces any earlier Bundle rather than merging into it.
     */
    public final void putExtras(Bundle bundle) {
        extras = bundle;
    }

    public final Bundle getExtras() {
        return this.extras;
    }

}

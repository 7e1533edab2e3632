// Stand-in for Xiaomi (MiMo) ad SDK: error handed to the failure callbacks.
package com.xiaomi.ad.common.pojo;

public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "AdError{code=" + code + ", message=" + message + "}";
    }
}

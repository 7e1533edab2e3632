package com.evrovex.hmq.adapter;

/** Login state changed: type (who sent it, may be empty) and message ("loginout" after logging out, else empty). */
public class LoginEvent {
    public String type;
    public String message;

    public LoginEvent(String type, String message) {
        this.type = type;
        this.message = message;
    }
}

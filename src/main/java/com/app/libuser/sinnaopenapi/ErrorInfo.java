/*
 * Parses a JSON error body into error, error_code and request, with request read from the "call"
 * key, and formats the three values as one line of text.
 */
package com.app.libuser.sinnaopenapi;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ErrorInfo {

    public String error;
    public String error_code;
    public String request;

    /**
     * Null or empty input returns null. Malformed JSON still returns an object whose fields stay
     * null, since the exception is only printed. Missing keys become "".
     */
    public static ErrorInfo parse(String jsonString) {
        if (TextUtils.isEmpty(jsonString)) {
            return null;
        }
        ErrorInfo errorInfo = new ErrorInfo();
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            errorInfo.error = jsonObject.optString("error");
            errorInfo.error_code = jsonObject.optString("error_code");
            errorInfo.request = jsonObject.optString("call");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return errorInfo;
    }

    public String toString() {
        return "error: " + error + ", error_code: " + error_code + ", call: " + request;
    }
}

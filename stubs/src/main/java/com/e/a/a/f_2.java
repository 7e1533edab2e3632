// Stand-in for android-async-http (renamed com.e.a.a): RequestParams, the form fields of a request.
package com.e.a.a;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

public class f_2 {
    public final Map<String, String> params = new LinkedHashMap<>();

    /** put */
    public void a(String key, String value) { if (key != null) params.put(key, value == null ? "" : value); }

    /** application/x-www-form-urlencoded text of the fields. */
    public String encode() {
        StringBuilder sb = new StringBuilder();
        try {
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (sb.length() > 0) sb.append('&');
                sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(e.getValue(), "UTF-8"));
            }
        } catch (UnsupportedEncodingException ignored) {
        }
        return sb.toString();
    }
}

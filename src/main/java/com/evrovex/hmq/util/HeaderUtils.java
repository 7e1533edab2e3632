/*
 * Builds a new map on each call, with the User-Agent taken from the system http.agent property, or
 * "Android" when that is unset.
 */
package com.evrovex.hmq.util;

import java.util.HashMap;
import java.util.Map;

/** Request headers sent with every download request. */
public class HeaderUtils {

    public static Map<String, String> getDefaultHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("User-Agent", System.getProperty("http.agent", "Android"));
        return headers;
    }
}

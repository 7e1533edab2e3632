// Stand-in for segment-download library: a cache here is the set of default request headers.
package com.segment.download;

import java.util.HashMap;
import java.util.Map;

public class CacheFactory {
    public static class Cache {
        final Map<String, String> headers = new HashMap<>();
    }

    public static Cache create(Map<String, String> headers) {
        Cache cache = new Cache();
        if (headers != null) cache.headers.putAll(headers);
        return cache;
    }
}

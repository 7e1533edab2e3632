// Stand-in for Thinko/CIBN live-player SDK (com.selnofen): resolves a url id to play urls through the CMS (/playurl, /stream/playurls) and reports them as event 1048577.
package com.selnofen;

import android.content.Context;
import com.selnofen.event.PlayerEvent;
import com.selnofen.sdk.ui.listener.AdEventListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONObject;

public class UrlManager {
    public static final int EVENT_URLS = 1048577;
    private static UrlManager instance;

    public static class Cache { public final List<VideoUrlResult> items = new ArrayList<>(); }

    public Cache cache = new Cache();
    public AdEventListener listener;
    public String params;
    public HttpClient.Listener playUrlListener = new HttpClient.Listener() {
        public void onResponse(String body) { deliver(parse(body)); }
    };
    public HttpClient.Listener playUrlsListener = new HttpClient.Listener() {
        public void onResponse(String body) { deliver(parse(body)); }
    };
    public HttpClient.Listener playUrlForShareListener;

    public class ErrorListener implements HttpClient.ErrorListener {
        public void onErrorResponse(Exception error) {
            Logger.i("sdk-geturl", "get url failed: " + error);
            if (listener != null) listener.onEvent(new PlayerEvent(EVENT_URLS, null));
        }
    }

    private UrlManager(Context context) {
        params = "?device_id=" + DeviceUtil.getDeviceId() + "&package=" + context.getPackageName();
    }

    public static synchronized UrlManager getInstance(Context context) {
        if (instance == null) instance = new UrlManager(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        return instance;
    }

    public Map<String, String> getHeaders() {
        Map<String, String> h = new HashMap<>();
        h.put("Accept", "application/json");
        return h;
    }

    private void deliver(VideoUrlResult r) {
        if (r != null) { cache.items.remove(r); cache.items.add(r); }
        if (listener != null) listener.onEvent(new PlayerEvent(EVENT_URLS, r));
    }

    /** {"data": {"id":..,"p2p_url":..,"new_p2p_url":..,"shareable":..,"urls":[..]}} (data may also be a list; the first entry is used). */
    static VideoUrlResult parse(String body) {
        try {
            JSONObject root = new JSONObject(body);
            Object d = root.opt("data");
            JSONObject o = d instanceof JSONArray ? ((JSONArray) d).optJSONObject(0) : (JSONObject) d;
            if (o == null) return null;
            VideoUrlResult r = new VideoUrlResult();
            r.id = o.optLong("id");
            r.p2pUrl = o.optString("p2p_url", null);
            r.newP2pUrl = o.optString("new_p2p_url", null);
            r.shareable = o.optBoolean("shareable");
            JSONArray urls = o.optJSONArray("urls");
            if (urls != null) for (int i = 0; i < urls.length(); i++) r.urls.add(urls.optString(i));
            return r;
        } catch (Exception e) {
            return null;
        }
    }
}

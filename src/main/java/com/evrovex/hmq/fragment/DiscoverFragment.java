package com.evrovex.hmq.fragment;

import org.json.JSONObject;

/** Discover tab: the circles, with their member and thread counts. */
public class DiscoverFragment extends ServerListFragment {
    @Override
    protected String title() {
        return "发现";
    }

    @Override
    protected String path() {
        return "/app/discover/circle_list";
    }

    @Override
    protected String rowText(JSONObject item) {
        return item.optString("title") + " · " + item.optInt("fans") + "人关注 · " + item.optInt("threads") + "帖";
    }
}

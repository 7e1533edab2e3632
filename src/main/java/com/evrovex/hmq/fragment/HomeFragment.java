package com.evrovex.hmq.fragment;

import org.json.JSONObject;

/** Home tab: the videos the server recommends. */
public class HomeFragment extends ServerListFragment {
    @Override
    protected String title() {
        return "首页";
    }

    @Override
    protected String path() {
        return "/app/home/video_list";
    }

    @Override
    protected String rowText(JSONObject item) {
        return item.optString("title") + "  " + item.optString("score") + "分 · " + item.optInt("episodes") + "集";
    }
}

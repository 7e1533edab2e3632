package com.evrovex.hmq.fragment;

import org.json.JSONObject;

/** Community ("部落") tab: the latest threads. */
public class CommunityFragment extends ServerListFragment {
    @Override
    protected String title() {
        return "部落";
    }

    @Override
    protected String path() {
        return "/app/community/thread_list";
    }

    @Override
    protected String rowText(JSONObject item) {
        return "[" + item.optString("circle") + "] " + item.optString("title");
    }
}

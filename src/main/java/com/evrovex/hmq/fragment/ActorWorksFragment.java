package com.evrovex.hmq.fragment;

import com.evrovex.hmq.adapter.VideoItem;

import org.json.JSONObject;

/** The "代表作品" tab of ActorDetailActivity: the star's works (argument "actorid"); a tap opens the video. */
public class ActorWorksFragment extends ServerListFragment {
    @Override
    protected String title() {
        return "";
    }

    @Override
    protected String path() {
        return "/hjq/third/star_works?actorid=" + (getArguments() == null ? "" : getArguments().getString("actorid", ""));
    }

    @Override
    protected String rowText(JSONObject item) {
        return item.optString("title") + "  " + item.optString("score");
    }

    @Override
    protected void onItemClick(JSONObject item) {
        VideoItem.openVideo(getContext(), item.optString("id"));
    }
}

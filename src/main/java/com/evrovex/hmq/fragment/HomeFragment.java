/*
 * Shows recommended videos as "title  score分 · N集" and passes the video id to VideoDetailLauncher
 * on tap.
 */
package com.evrovex.hmq.fragment;

import com.evrovex.hmq.adapter.VideoDetailLauncher;

import org.json.JSONObject;

/** Home tab: the videos the server recommends; a tap opens the video's detail screen. */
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

    @Override
    protected void onItemClick(JSONObject item) {
        // A tap that arrives after the fragment is detached is ignored, because launch needs the
        // hosting activity.
        if (getActivity() != null) VideoDetailLauncher.launch(getActivity(), item.optString("id"));
    }
}

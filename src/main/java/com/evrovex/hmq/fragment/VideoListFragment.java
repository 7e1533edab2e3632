/*
 * Lists the short videos of one category and tag through the shared server list, with the tag as
 * the header. A tap opens the video's detail screen by its lekuid.
 */
package com.evrovex.hmq.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import com.evrovex.hmq.adapter.VideoDetailLauncher;

import org.json.JSONObject;

/** A tab of ShortVideoTabActivity: the short videos of a category and tag, from /app/shortvideo/video_list. */
public class VideoListFragment extends ServerListFragment {

    public static VideoListFragment newInstance(String cid, String tagName) {
        VideoListFragment fragment = new VideoListFragment();
        Bundle args = new Bundle();
        args.putString("cid", cid);
        args.putString("tag", tagName);
        fragment.setArguments(args);
        return fragment;
    }

    private String arg(String key) {
        return getArguments() == null ? "" : getArguments().getString(key, "");
    }

    @Override
    protected String title() {
        return arg("tag");
    }

    @Override
    protected String path() {
        // Only the tag is URL-encoded, so a tag with spaces or Chinese characters stays one query
        // value; cid goes in as given.
        return "/app/shortvideo/video_list?cid=" + arg("cid") + "&tag=" + android.net.Uri.encode(arg("tag"));
    }

    @Override
    protected String rowText(JSONObject item) {
        return item.optString("title") + "  " + item.optString("duration");
    }

    @Override
    protected void onItemClick(JSONObject item) {
        String id = item.optString("lekuid");
        // A row without a lekuid, or a tap after the fragment has left its activity, does nothing.
        if (!TextUtils.isEmpty(id) && getActivity() != null) VideoDetailLauncher.launch(getActivity(), id);
    }
}

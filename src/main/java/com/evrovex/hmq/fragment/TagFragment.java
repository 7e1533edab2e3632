package com.evrovex.hmq.fragment;

import android.content.Intent;
import android.os.Bundle;

import org.json.JSONObject;

/**
 * A tab of CircleActivity: the themes of one circle under one tag type, from queryTopicList.do; a tap opens the
 * theme's reply screen.
 */
public class TagFragment extends ServerListFragment {

    public static TagFragment newInstance(String tagType, String circleId) {
        TagFragment fragment = new TagFragment();
        Bundle args = new Bundle();
        args.putString("tagtype", tagType);
        args.putString("circleid", circleId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String title() {
        return "";
    }

    @Override
    protected String path() {
        Bundle args = getArguments();
        if (args == null) return null;
        return "/tribe-web/topic/queryTopicList.do?circleid=" + args.getString("circleid", "") + "&tagtype=" + args.getString("tagtype", "");
    }

    @Override
    protected String rowText(JSONObject item) {
        return item.optString("themetitle") + "  " + item.optString("username") + " · " + item.optInt("commentnum") + " 评论";
    }

    @Override
    protected void onItemClick(JSONObject item) {
        Intent intent = new Intent();
        // by name: the reply screen comes into the build on its own
        intent.setClassName(requireContext(), "com.evrovex.hmq.activity.ThemeReplyActivity");
        intent.putExtra("themeid", item.optString("themeid"));
        intent.putExtra("themeUserId", item.optString("userid"));
        intent.putExtra("cardname", "话题");
        startActivity(intent);
    }
}

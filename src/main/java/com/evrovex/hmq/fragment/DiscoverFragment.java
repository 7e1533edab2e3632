/*
 * Lists circles as "title · N人关注 · M帖" and opens CircleActivity with the circle's id and title
 * when a row is tapped.
 */
package com.evrovex.hmq.fragment;

import android.content.Intent;

import com.evrovex.hmq.activity.CircleActivity;

import org.json.JSONObject;

/** Discover tab: the circles, with their member and thread counts; a tap opens the circle. */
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
        // optInt yields 0 for a missing or non-numeric count, so a circle without a fans field
        // reads "0人关注".
        return item.optString("title") + " · " + item.optInt("fans") + "人关注 · " + item.optInt("threads") + "帖";
    }

    @Override
    protected void onItemClick(JSONObject item) {
        Intent intent = new Intent(getContext(), CircleActivity.class);
        intent.putExtra("id", item.optString("id"));
        intent.putExtra("circletitle", item.optString("title"));
        startActivity(intent);
    }
}

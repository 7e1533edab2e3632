/*
 * Shows thread rows as "[circle] title"; a tap sends the thread id as "themeid" and the fixed card
 * name "话题" to ThemeReplyActivity.
 */
package com.evrovex.hmq.fragment;

import android.content.Intent;

import org.json.JSONObject;

/** Community ("部落") tab: the latest threads; a tap opens the thread's reply screen. */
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

    @Override
    protected void onItemClick(JSONObject item) {
        Intent intent = new Intent(getContext(), com.evrovex.hmq.activity.ThemeReplyActivity.class);
        // optString falls back to "", so a thread without an id still opens the reply screen, with
        // an empty themeid.
        intent.putExtra("themeid", item.optString("id"));
        intent.putExtra("cardname", "话题");
        startActivity(intent);
    }
}

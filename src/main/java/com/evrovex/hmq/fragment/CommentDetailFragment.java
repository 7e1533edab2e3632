/*
 * Lists up to 100 comments of one theme (type 1, page 1) through ServerListFragment, with the
 * theme title as header and a "[新]" prefix on comments whose addtime is at or after the stored
 * newreptime.
 */
package com.evrovex.hmq.fragment;

import android.os.Bundle;

import org.json.JSONObject;

/** "评论我的" in MessageDetailActivity: the comments of the user's theme, newest first; ones after the last visit are marked. */
public class CommentDetailFragment extends ServerListFragment {

    public static CommentDetailFragment newInstance(String themeId, String themeTitle, String newRepTime) {
        CommentDetailFragment fragment = new CommentDetailFragment();
        Bundle args = new Bundle();
        args.putString("themeid", themeId);
        args.putString("themetitle", themeTitle);
        args.putString("newreptime", newRepTime);
        fragment.setArguments(args);
        return fragment;
    }

    private String arg(String key) {
        return getArguments() == null ? "" : getArguments().getString(key, "");
    }

    @Override
    protected String title() {
        return arg("themetitle");
    }

    @Override
    protected String path() {
        return "/tribe-web/comment/queryComment.do?themeid=" + arg("themeid") + "&type=1&page=1&count=100";
    }

    @Override
    protected String rowText(JSONObject item) {
        String time = item.optString("addtime");
        // Times are compared as strings, so the order holds only when both values share one
        // fixed-width format; an empty newreptime marks nothing, and a time equal to it counts as
        // new.
        boolean isNew = !arg("newreptime").isEmpty() && time.compareTo(arg("newreptime")) >= 0;
        return (isNew ? "[新] " : "") + item.optString("username") + "：" + item.optString("content") + "  " + time;
    }
}

/*
 * Lists the replies to one comment through the shared server list, with the comment's text as the
 * title, and marks replies added since newreptime with "[新] ". Every value comes from the fragment
 * arguments, so a recreated fragment builds the same request.
 */
package com.evrovex.hmq.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import org.json.JSONObject;

/** "回复我的" in MessageDetailActivity: the user's comment (title) and the replies to it; ones after the last visit are marked. */
public class ReplyDetailFragment extends ServerListFragment {

    public static ReplyDetailFragment newInstance(String commentId, String content, String newRepTime, String childType) {
        ReplyDetailFragment fragment = new ReplyDetailFragment();
        Bundle args = new Bundle();
        args.putString("commentid", commentId);
        args.putString("content", content);
        args.putString("newreptime", newRepTime);
        args.putString("childtype", childType);
        fragment.setArguments(args);
        return fragment;
    }

    private String arg(String key) {
        // Missing arguments or keys read as "", never null.
        return getArguments() == null ? "" : getArguments().getString(key, "");
    }

    @Override
    protected String title() {
        return arg("content");
    }

    @Override
    protected String path() {
        return "/tribe-web/comment/queryReply.do?commentid=" + arg("commentid") + "&childtype=" + arg("childtype") + "&page=1&count=100";
    }

    @Override
    protected String rowText(JSONObject item) {
        String time = item.optString("addtime");
        // This is a lexicographic string comparison: a reply counts as new when its addtime sorts
        // at or after newreptime. No reply is marked when newreptime is empty.
        boolean isNew = !arg("newreptime").isEmpty() && time.compareTo(arg("newreptime")) >= 0;
        String to = item.optString("repusername");
        return (isNew ? "[新] " : "") + item.optString("username") + (TextUtils.isEmpty(to) ? "" : " 回复 " + to) + "：" + item.optString("content");
    }
}

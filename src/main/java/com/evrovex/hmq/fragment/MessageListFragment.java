/*
 * Extends ServerListFragment, using its listView, adapter and items, and adds an edit mode and two
 * bulk actions. markAllRead and deleteAll post the user id and type without reading the reply and
 * set a flag that needsRefresh returns once and then clears.
 */
package com.evrovex.hmq.fragment;

import android.os.Bundle;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.evrovex.hmq.util.AdReportUtil;
import com.evrovex.hmq.util.CommonUtils;

import org.json.JSONObject;

/**
 * A page of MessageActivity: the user's messages of one kind (0 comments, 1 replies, 2 praises, 3 system) from the
 * module's server; in edit mode rows can be checked. Server paths: /app/message/list, /app/message/read_all,
 * /app/message/delete_all (params userid, type).
 */
public class MessageListFragment extends ServerListFragment {
    private static final String[] TITLES = {"评论", "回复", "赞", "通知"};
    private int type;
    private boolean changed;

    public static MessageListFragment newInstance(int type) {
        MessageListFragment fragment = new MessageListFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, type stays 0, the comments kind.
        if (getArguments() != null) type = getArguments().getInt("type");
    }

    @Override
    protected String title() {
        // A type outside 0 to 3 gets an empty title instead of an index error.
        return type >= 0 && type < TITLES.length ? TITLES[type] : "";
    }

    @Override
    protected String path() {
        return "/app/message/list?type=" + type + "&userid=" + CommonUtils.getUserId();
    }

    @Override
    protected String rowText(JSONObject item) {
        return item.optString("nickname") + "：" + item.optString("content") + "  " + item.optString("time");
    }

    public void setEditMode(boolean edit) {
        if (listView == null) return;
        // Checks are cleared only when leaving edit mode; entering it keeps any existing checks.
        if (!edit) listView.clearChoices();
        listView.setChoiceMode(edit ? ListView.CHOICE_MODE_MULTIPLE : ListView.CHOICE_MODE_NONE);
        adapter.notifyDataSetChanged();
    }

    public void cancelEdit() {
        setEditMode(false);
    }

    /** True after the messages were changed here (read/deleted): the screen rebuilds its pages on resume. */
    public boolean needsRefresh() {
        // Read and reset: a second call with no new change in between returns false.
        boolean r = changed;
        changed = false;
        return r;
    }

    public void markAllRead() {
        post("/app/message/read_all");
        changed = true;
    }

    public void deleteAll() {
        post("/app/message/delete_all");
        // The local list is emptied right away, not after the server answers, and edit mode ends.
        items.clear();
        if (adapter != null) adapter.clear();
        setEditMode(false);
        changed = true;
    }

    private void post(String path) {
        RequestParams params = new RequestParams();
        params.put("userid", CommonUtils.getUserId());
        params.put("type", String.valueOf(type));
        // A new client for each call with a default handler, so neither success nor failure is
        // acted on.
        new AsyncHttpClient().post(getContext(), AdReportUtil.host() + path, params, new AsyncHttpResponseHandler());
    }
}

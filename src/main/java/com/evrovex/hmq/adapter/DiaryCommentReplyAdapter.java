/*
 * Shows a diary comment's replies as plain TextViews built in code, one line per reply, reusing a
 * recycled TextView when given one.
 */
package com.evrovex.hmq.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;


import java.util.ArrayList;
import java.util.List;

/** The replies under a diary comment: "name: text" (or "name 回复 name: text"). */
public class DiaryCommentReplyAdapter extends BaseAdapter {
    private final Context context;
    private final List<DiaryCommentEntity.DataBean.ChildcommentBean> replies;

    public DiaryCommentReplyAdapter(Context context, List<DiaryCommentEntity.DataBean.ChildcommentBean> replies) {
        this.context = context;
        // A null reply list becomes empty, so a comment without childcomment shows no rows.
        this.replies = replies == null ? new ArrayList<>() : replies;
    }

    @Override
    public int getCount() {
        return replies.size();
    }

    @Override
    public Object getItem(int position) {
        return replies.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView text = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        DiaryCommentEntity.DataBean.ChildcommentBean reply = replies.get(position);
        // An empty replyname gives "A：text"; otherwise the line reads "A 回复 B：text", e.g. for
        // username A and replyname B.
        String who = TextUtils.isEmpty(reply.replyname) ? reply.username : reply.username + " 回复 " + reply.replyname;
        text.setText(who + "：" + reply.content);
        return text;
    }
}

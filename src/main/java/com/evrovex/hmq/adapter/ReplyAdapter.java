/*
 * Turns each ChildComment into a padded TextView, reusing a recycled TextView when one is passed.
 */
package com.evrovex.hmq.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/** The replies to a comment: "name 回复 name：text"; type 2 (the reply screen) adds each reply's time. */
public class ReplyAdapter extends BaseAdapter {
    private final List<ChildComment> replies;
    private final Context context;
    private final int type;

    public ReplyAdapter(List<ChildComment> replies, Context context, int type) {
        this.replies = replies;
        this.context = context;
        this.type = type;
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
        int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        ChildComment reply = replies.get(position);
        // Without a reply target the line starts with the author alone; with one it reads "A 回复
        // B".
        String who = TextUtils.isEmpty(reply.repUserName) ? reply.userName : reply.userName + " 回复 " + reply.repUserName;
        // The time goes on a second line only when type is 2 and addTime is non-empty, for example
        // "A 回复 B：ok" with the time below it; any other type shows the single line.
        text.setText(who + "：" + reply.content + (type == 2 && !TextUtils.isEmpty(reply.addTime) ? "\n" + reply.addTime : ""));
        return text;
    }
}

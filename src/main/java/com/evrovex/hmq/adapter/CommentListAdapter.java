/*
 * Builds each comment row in code as a vertical LinearLayout. Its first three TextViews hold the
 * header line, the text and the counts, followed by one TextView per reply. The list recycles
 * rows, so leftover reply views are stripped before new ones are added. release() clears the kept
 * rows and drops the context; getCount then reports 0, so no new row is built.
 */
package com.evrovex.hmq.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The comments of a theme: author, floor and time, the text, the praise and reply counts, then the first replies
 * ("name 回复 name：text"). Type 1 (picture themes) shows no floor numbers.
 */
public class CommentListAdapter extends BaseAdapter {
    private Context context;
    private final List<CommentItem2> comments;
    private final String themeTitle;
    private final String cardName;
    private int type = 0;
    /**
     * Every row created is kept here until release clears the list.
     */
    private final List<View> rows = new ArrayList<>();

    public CommentListAdapter(List<CommentItem2> comments, Context context, String themeTitle, String cardName) {
        this.comments = comments;
        this.context = context;
        this.themeTitle = themeTitle;
        this.cardName = cardName;
    }

    public void setType(int type) {
        this.type = type;
    }

    /** The screen is closing: the rows are dropped and no more are made. */
    public void release() {
        rows.clear();
        context = null;
    }

    @Override
    public int getCount() {
        // Once release has set the context to null, the list reports empty, so getView is not
        // asked to build views with it.
        return context == null ? 0 : comments.size();
    }

    @Override
    public Object getItem(int position) {
        return comments.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is always one made below, so the cast to LinearLayout holds.
        LinearLayout row = (LinearLayout) convertView;
        if (row == null) {
            row = new LinearLayout(context);
            row.setOrientation(LinearLayout.VERTICAL);
            // The padding is 10 dp converted to pixels, e.g. 30 px at density 3.
            int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
            row.setPadding(pad, pad, pad, pad);
            for (int i = 0; i < 3; i++) row.addView(new TextView(context));
            rows.add(row);
        }
        CommentItem2 comment = comments.get(position);
        // Floor "5" shows as " · 5楼"; type 1 or an empty floor leaves it out.
        String floor = type == 1 || TextUtils.isEmpty(comment.floor) ? "" : " · " + comment.floor + "楼";
        ((TextView) row.getChildAt(0)).setText(comment.userName + floor + " · " + comment.addTime);
        ((TextView) row.getChildAt(1)).setText(comment.content);
        ((TextView) row.getChildAt(2)).setText(("true".equals(comment.isZan) ? "已赞 " : "赞 ") + comment.zanNum + "  回复 " + comment.plNum);
        while (row.getChildCount() > 3) row.removeViewAt(3);
        // Reply views from a reused row were removed just above, so the row ends with exactly this
        // comment's replies. A null reply list leaves only the three fixed lines.
        if (comment.childComments != null) {
            for (ChildComment reply : comment.childComments) {
                TextView replyView = new TextView(context);
                String who = TextUtils.isEmpty(reply.repUserName) ? reply.userName : reply.userName + " 回复 " + reply.repUserName;
                replyView.setText(who + "：" + reply.content);
                row.addView(replyView);
            }
        }
        return row;
    }
}

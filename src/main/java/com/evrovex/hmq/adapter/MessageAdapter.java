/*
 * Binds MessageBean lists into swipeable rows whose layout depends on a type fixed at
 * construction: types 0 to 2 use the reply-style message_item row, and any other type uses
 * system_message_item with a read marker. Every row has a tap target and a delete button that
 * forward to the optional OnItemClickListener and OnDeleteListener. The delete call carries a key
 * name and an "@"-prefixed id that the caller can use to identify the record. setSwipeEnable turns
 * swiping on or off for all rows by redrawing, and buildTitle colors a source prefix in front of
 * reply text.
 */
package com.evrovex.hmq.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evrovex.hmq.R;
import com.evrovex.hmq.application.HMSQApplication;
import com.evrovex.hmq.util.PrefsUtils;
import com.evrovex.hmq.widget.SwipeMenuLayout;

import java.util.ArrayList;
import java.util.List;

public class MessageAdapter extends BaseAdapter {

    private List<MessageBean> messages = new ArrayList<>();
    /**
     * Chooses both the row layout and which message fields are shown. It never changes after
     * construction, so every recycled view carries the same holder class and the tag casts in
     * getView match.
     */
    private int type;
    /**
     * Starts false until setSwipeEnable is called, and is read on each bind.
     */
    private boolean swipeEnable;
    private Context context;
    private SharedPreferences prefs;
    private String userOpenId;
    private OnItemClickListener itemClickListener;
    private OnDeleteListener deleteListener;

    public MessageAdapter(Context context, List<MessageBean> data, int type) {
        this.messages = data;
        this.type = type;
        this.context = context;
        this.prefs = PrefsUtils.getPreferences(HMSQApplication.getAppContext());
        this.userOpenId = prefs.getString("user_openid", "");
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;

        MessageBean message = messages.get(position);

        String openIdKey = "";
        String opendIdValue = "";

        // For types 0 to 2 the key and value sent on delete differ: type 0 sends themeid with the
        // theme id, type 1 sends commentid with the target id, and type 2 sends id with the target
        // id. The displayed text comes from themeContent for type 0 and from content otherwise.
        if (type <= 2) {
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.message_item, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // A recycled row may still have its menu open from the message it showed before, so
            // the menu is closed before rebinding.
            holder.mSwipeMenuLayout.closeMenu();
            if (type == 0) {
                openIdKey = "themeid";
                opendIdValue = "@" + message.themeId;
                holder.content.setText(buildTitle(message.themeContent, position));
            } else if (type == 1) {
                openIdKey = "commentid";
                opendIdValue = "@" + message.targetId;
                holder.content.setText(buildTitle(message.content, position));
            } else if (type == 2) {
                openIdKey = "id";
                opendIdValue = "@" + message.targetId;
                holder.content.setText(buildTitle(message.content, position));
            }

            holder.time.setText(message.time);
            // The count badge is hidden for an empty string or "0"; for example, "3" shows the
            // badge with that text.
            if (!"".equals(message.replyCount)
                    && (!"0".equals(message.replyCount))) {
                holder.count.setVisibility(View.VISIBLE);
                holder.count.setText(message.replyCount);
            } else {
                holder.count.setVisibility(View.GONE);
            }

            holder.mSwipeMenuLayout.setSwipeEnable(swipeEnable);

            // Listeners are replaced on every bind, so the captured position always matches the
            // message currently in this row.
            holder.mMessageItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(position);
                    }
                }
            });

            final ViewHolder finalHolder = holder;
            final String finalOpenIdKey = openIdKey;
            final String finalOpendIdValue = opendIdValue;
            // Delete closes the swipe menu before reporting. When no delete listener is set it
            // does nothing at all, and the menu stays open.
            holder.mDeleteBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (deleteListener != null) {
                        finalHolder.mSwipeMenuLayout.closeMenu();
                        deleteListener.onDeleteClick(finalOpenIdKey, finalOpendIdValue, position);
                    }
                }
            });

            return convertView;
        } else {
            // System messages always report delete with key "id" and the message id prefixed by
            // "@".
            final String openId = "@" + message.messageId;
            SystemMsgHolder systemMsgHolder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.system_message_item, parent, false);
                systemMsgHolder = new SystemMsgHolder(convertView);
                convertView.setTag(systemMsgHolder);
            } else {
                systemMsgHolder = (SystemMsgHolder) convertView.getTag();
            }
            systemMsgHolder.title.setText(message.title);
            systemMsgHolder.content.setText(message.content);
            systemMsgHolder.time.setText(message.time);
            // The red dot marks unread messages and is shown only when readStatus is exactly "0".
            systemMsgHolder.redPoint.setVisibility("0".equals(message.readStatus) ? View.VISIBLE : View.GONE);

            systemMsgHolder.mSwipeMenuLayout.closeMenu();
            final SystemMsgHolder finalSystemMessageHolder = systemMsgHolder;
            systemMsgHolder.mDeleteBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (deleteListener != null) {
                        finalSystemMessageHolder.mSwipeMenuLayout.closeMenu();
                        deleteListener.onDeleteClick("id", openId, position);
                    }
                }
            });

            systemMsgHolder.mSwipeMenuLayout.setSwipeEnable(swipeEnable);

            systemMsgHolder.mMessageItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(position);
                    }
                }
            });

            return convertView;
        }
    }

    /**
     * Builds prefix plus text and colors only the prefix with the app theme color. With type 0 the
     * prefix is six characters long, so the span covers indexes 0 to 6 and the message text keeps
     * its default color. For type 2 the prefix follows the item's sourceType: "1" gives the topic
     * prefix and anything else the comment prefix. For types above 2 the prefix is empty and the
     * span has zero length.
     */
    public SpannableString buildTitle(String text, int pos) {
        String preFix = "";
        if (type == 0) {
            preFix = "来自话题: ";
        } else if (type == 1) {
            preFix = "来自评论: ";
        } else if (type == 2) {
            String action = messages.get(pos).sourceType;
            if (action.equals("1")) {
                preFix = "来自话题: ";
            } else{
                preFix = "来自评论: ";
            }
        }
        SpannableString text2Render = new SpannableString(preFix + text);
        text2Render.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.app_theme)),
                0, preFix.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text2Render;
    }

    /**
     * Redraws the list so getView applies the new flag to each visible row's swipe layout.
     */
    public void setSwipeEnable(boolean swipeEnable) {
        this.swipeEnable = swipeEnable;
        notifyDataSetChanged();
    }

    public void setOnDeleteListener(OnDeleteListener listener){
        this.deleteListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Receives the key and the "@"-prefixed value built in getView, along with the row position.
     */
    public interface OnDeleteListener{

        /*删除回复回调*/
        public void onDeleteClick(String key, String value, int position);
    }


    static class ViewHolder {
        @Bind(R.id.swipe_layout)
        SwipeMenuLayout mSwipeMenuLayout;
        @Bind(R.id.rl_message_item)
        View mMessageItem;
        @Bind(R.id.btnDelete)
        Button mDeleteBtn;
        @Bind(R.id.reply_content)
        TextView content;
        @Bind(R.id.reply_count)
        TextView count;
        @Bind(R.id.reply_time)
        TextView time;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class SystemMsgHolder {
        @Bind(R.id.system_msg_title)
        TextView title;
        @Bind(R.id.system_msg_content)
        TextView content;
        @Bind(R.id.system_msg_time)
        TextView time;
        @Bind(R.id.red_point)
        View redPoint;
        @Bind(R.id.swipe_layout)
        SwipeMenuLayout mSwipeMenuLayout;
        @Bind(R.id.rl_message_item)
        View mMessageItem;
        @Bind(R.id.btnDelete)
        Button mDeleteBtn;

        public SystemMsgHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClickListener {

        public void onItemClick(int position);

    }
}

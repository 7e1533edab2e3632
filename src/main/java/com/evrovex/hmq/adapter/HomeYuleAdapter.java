/*
 * Binds list rows that show a thumbnail, tag icon, title, time, view count and reply count, and
 * dims the text of posts already viewed. Viewed state is read from shared preferences under
 * "isLook" plus a key that depends on the type: roomId for type "31", playId for type "12" and id
 * for all others. changePraiseState uses the same per-type key to match incoming events. The
 * EventBus registration made in the constructor lasts until unregister is called.
 */
package com.evrovex.hmq.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evrovex.hmq.R;
import com.evrovex.hmq.util.CommonUtils;
import com.evrovex.hmq.util.PrefsUtils;
import com.evrovex.hmq.util.image.ImageLoader;
import com.evrovex.hmq.widget.ListViewOnScrollView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeYuleAdapter extends BaseAdapter {

    Context context;
    ArrayList<VideoItem> items;
    /**
     * 1 selects the home row layout and 2 the more-page row layout.
     */
    int layoutType;
    /**
     * May be null, in which case rows are always bound.
     */
    private ListViewOnScrollView listView;
    /**
     * Only read here; this adapter writes nothing to preferences.
     */
    private SharedPreferences prefs;

    public HomeYuleAdapter(Context context, ArrayList<VideoItem> items, int layoutType, ListViewOnScrollView listView) {
        this.context = context;
        this.items = items;
        this.layoutType = layoutType;
        this.listView = listView;
        prefs = PrefsUtils.getPreferences(this.context);
        // From here on changePraiseState receives every CommentStateEvent posted on the default
        // bus.
        EventBus.getDefault().register(this);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as ids, so they move whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            if (layoutType == 1) {
                convertView = LayoutInflater.from(context).inflate(R.layout.home_yule_item, null);
            } else if (layoutType == 2) {
                convertView = LayoutInflater.from(context).inflate(R.layout.more_yule_item, null);
            }
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // While scrolling, the row comes back unbound and keeps whatever a recycled view last
        // showed.
        if (listView == null || !listView.isScrolling) {
            ImageLoader.displayThumbnail(context, items.get(position).images, holder.imageview);
            holder.tag.setBackgroundResource(CommonUtils.getTagIcon(items.get(position).tag));
            holder.title.setText(items.get(position).title);

            // 看过的条目文字变灰，按类型取不同的id来判断
            if (items.get(position).type.equals("31")){
                // A missing key gives "" and counts as not viewed; a type "31" item with roomId
                // "7" looks up "isLook7".
                if (prefs.getString("isLook" + items.get(position).roomId,"").equals("true")){
                    holder.title.setTextColor(context.getResources().getColor(R.color.second_page_textcolor12));
                    holder.time.setTextColor(context.getResources().getColor(R.color.second_page_textcolor12));
                    holder.ll_num.setTextColor(context.getResources().getColor(R.color.second_page_textcolor12));
                    holder.pl_num.setTextColor(context.getResources().getColor(R.color.second_page_textcolor12));
                }else{
                    holder.title.setTextColor(context.getResources().getColor(R.color.second_page_textcolor));
                    holder.time.setTextColor(context.getResources().getColor(R.color.second_page_textcolor3));
                    holder.ll_num.setTextColor(context.getResources().getColor(R.color.second_page_textcolor3));
                    holder.pl_num.setTextColor(context.getResources().getColor(R.color.second_page_textcolor3));
                }
            }else if(items.get(position).type.equals("12")){
                // Type "12" posts are keyed by playId, so a matching id alone does not dim them.
                if (prefs.getString("isLook" + items.get(position).playId,"").equals("true")){
                    holder.title.setTextColor(context.getResources().getColor(R.color.second_page_textcolor12));
                    holder.time.setTextColor(context.getResources().getColor(R.color.second_page_textcolor12));
                    holder.ll_num.setTextColor(context.getResources().getColor(R.color.second_page_textcolor12));
                    holder.pl_num.setTextColor(context.getResources().getColor(R.color.second_page_textcolor12));
                }else{
                    holder.title.setTextColor(context.getResources().getColor(R.color.second_page_textcolor));
                    holder.time.setTextColor(context.getResources().getColor(R.color.second_page_textcolor3));
                    holder.ll_num.setTextColor(context.getResources().getColor(R.color.second_page_textcolor3));
                    holder.pl_num.setTextColor(context.getResources().getColor(R.color.second_page_textcolor3));
                }
            }else{
                if (prefs.getString("isLook" + items.get(position).id,"").equals("true")){
                    holder.title.setTextColor(context.getResources().getColor(R.color.second_page_textcolor12));
                    holder.time.setTextColor(context.getResources().getColor(R.color.second_page_textcolor12));
                    holder.ll_num.setTextColor(context.getResources().getColor(R.color.second_page_textcolor12));
                    holder.pl_num.setTextColor(context.getResources().getColor(R.color.second_page_textcolor12));
                }else{
                    holder.title.setTextColor(context.getResources().getColor(R.color.second_page_textcolor));
                    holder.time.setTextColor(context.getResources().getColor(R.color.second_page_textcolor3));
                    holder.ll_num.setTextColor(context.getResources().getColor(R.color.second_page_textcolor3));
                    holder.pl_num.setTextColor(context.getResources().getColor(R.color.second_page_textcolor3));
                }
            }

            // Only type "11" shows the play button; hiding it for every other type also clears it
            // on recycled rows.
            if (items.get(position).type.equals("11")){
                holder.play_btn.setVisibility(View.VISIBLE);
            }else{
                holder.play_btn.setVisibility(View.GONE);
            }
            holder.time.setText(CommonUtils.formatTime(items.get(position).time));
            holder.ll_num.setText(items.get(position).viewCount);
            // The formatted count is followed by a space and the comment label.
            holder.pl_num.setText(CommonUtils.formatCount(items.get(position).replyCount) + " 评论");
        }
        return convertView;
    }

    /**
     * ButterKnife binds these seven fields by view id, so both row layouts must contain every one
     * of these ids.
     */
    class ViewHolder {
        @Bind(R.id.imageview)
        ImageView imageview;
        @Bind(R.id.play_btn)
        ImageView play_btn;
        @Bind(R.id.tag)
        ImageView tag;
        @Bind(R.id.title)
        TextView title;
        @Bind(R.id.time)
        TextView time;
        @Bind(R.id.ll_num)
        TextView ll_num;
        @Bind(R.id.pl_num)
        TextView pl_num;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 收到状态变化的通知后，更新对应条目
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changePraiseState(CommentStateEvent event){
        for (VideoItem item:items){
            // The key compared with event.id follows the same type rules as the viewed check, so
            // an event for "7" updates a type "31" item whose roomId is "7" even if its id
            // differs.
            if (item.type.equals("31")){
                if (item.roomId.equals(event.id)){
                    item.praiseState = event.praiseState;
                    // Redraws once per matching item, and more than one item may match.
                    notifyDataSetChanged();
                }
            }else if (item.type.equals("12")){
                if (item.playId.equals(event.id)){
                    item.praiseState = event.praiseState;
                    notifyDataSetChanged();
                }
            }else{
                if (item.id.equals(event.id)){
                    item.praiseState = event.praiseState;
                    notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * 取消观察者模式
     */
    public void unregister(){
        // Must be called when the adapter is discarded, or the default bus keeps a reference to
        // it.
        EventBus.getDefault().unregister(this);
    }

}

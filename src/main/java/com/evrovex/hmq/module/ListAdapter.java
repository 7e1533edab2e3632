/*
 * Adapts a list of channels to list-view rows that show an icon, a title and, for type 1 channels
 * that have one, the current and next programme. Rows are reused through a ViewHolder stored in
 * each row's tag.
 */
package com.evrovex.hmq.module;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evrovex.hmq.R;
import com.evrovex.hmq.module.cibn.ChannelList;

import java.util.List;

public class ListAdapter extends BaseAdapter {
    /**
     * This list may be null; getCount then reports 0 and getChannel returns null.
     */
    private List<ChannelList.DataBean> channels;
    private Context context;

    public ListAdapter(Context context, List<ChannelList.DataBean> channels) {
        this.context = context;
        this.channels = channels;
    }

    @Override
    public Object getItem(int position) {
        return getChannel(position);
    }

    @Override
    public int getCount() {
        return channels != null ? channels.size() : 0;
    }

    public ChannelList.DataBean getChannel(int position) {
        return channels != null ? channels.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change whenever the list order changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and its holder stored as the tag; a reused row gives its holder
        // back from the tag, which assumes every convertView came from this adapter.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_video_view_demo, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ChannelList.DataBean channel = getChannel(position);
        if (channel == null)
            return convertView;
        if (!TextUtils.isEmpty(channel.getIcon()))
            holder.icon.setImageURI(Uri.parse(channel.getIcon()));
        holder.chName.setText(channel.getTitle());
        // Both programme lines are cleared first so a reused row does not keep the previous
        // channel's text.
        holder.curEpg.setText("");
        holder.nextEpg.setText("");
        // Programme lines appear only when the type is 1 and a current programme exists; the
        // second line also needs that programme's next entry.
        if (channel.getType() == 1 && channel.getCurrentEpg() != null) {
            String curEpg = channel.getCurrentEpg().getTitle();
            holder.curEpg.setText("正在播放:" + curEpg);
            if (channel.getCurrentEpg().getNext() != null) {
                holder.nextEpg.setText("即将播放:" + channel.getCurrentEpg().getNext().getTitle());
            }
        }
        return convertView;
    }


    class ViewHolder {
        @Bind(R.id.icon)
        SimpleDraweeView icon;
        @Bind(R.id.tv_cnlname)
        TextView chName;
        @Bind(R.id.cur_epg)
        TextView curEpg;
        @Bind(R.id.next_epg)
        TextView nextEpg;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

/*
 * Binds channel rows for a RecyclerView through BaseRecyclerAdapter. Each row's ViewHolder
 * inflates item_video_view_demo, binds its four views and fills them from a ChannelList.DataBean.
 * The selected position gets a white background, and a click on any row goes to the registered
 * item click listener with that row's position.
 */
package com.evrovex.hmq.module.cibn;

import android.graphics.Color;
import android.net.Uri;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evrovex.hmq.R;
import com.evrovex.hmq.base.adapter.BaseItemHolder;
import com.evrovex.hmq.base.adapter.BaseRecyclerAdapter;
import com.evrovex.hmq.base.adapter.ItemViewHolder;
import com.evrovex.hmq.base.adapter.WrappedViewHolder;

public class ChannelAdapter extends BaseRecyclerAdapter<ChannelList.DataBean> {
    /**
     * A value of -1 selects no row; setSelectedPos changes it and redraws every row.
     */
    private int selectedPos = -1;

    @Override
    protected BaseItemHolder<ChannelList.DataBean> createViewHolder(int resId) {
        return new ViewHolder();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        // Holders are not recycled, so the white background given to the selected row is never
        // carried onto another position.
        holder.setIsRecyclable(false);
        ViewHolder vh = (ViewHolder) ((WrappedViewHolder) holder).itemHolder;
        if (selectedPos == position) {
           holder.itemView.setBackgroundColor(Color.parseColor("#ffffff"));
        }
        // The listener captures this bind's position, which is why each bind installs a new
        // listener.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mClickListener != null)
                    mClickListener.onItemClick(view, position);
            }
        });
    }

    @Override
    protected void onItemClick(View view, int position) {
        super.onItemClick(view, position);
        // Rebinds every row after the base class has handled the click.
        notifyDataSetChanged();
    }

    public void setSelectedPos(int position) {
        selectedPos = position;
        // A full refresh is used because both the old and the new selected rows need rebinding.
        notifyDataSetChanged();
    }

    public class ViewHolder extends ItemViewHolder<ChannelList.DataBean> {
        @Bind(R.id.icon)
        SimpleDraweeView icon;
        @Bind(R.id.tv_cnlname)
        TextView chName;
        @Bind(R.id.cur_epg)
        TextView curEpg;
        @Bind(R.id.next_epg)
        TextView nextEpg;

        @Override
        protected int getItemLayoutId() {
            return R.layout.item_video_view_demo;
        }

        @Override
        public void initView() {
            ButterKnife.bind(this, getItemView());
        }

        @Override
        public void onBind(ChannelList.DataBean data, int position) {
            // A null item leaves the row's earlier contents unchanged.
            if (data == null)
                return;
            if (!TextUtils.isEmpty(data.getIcon())) {
                icon.setImageURI(Uri.parse(data.getIcon()));
            }
            chName.setText(data.getTitle());
            // Both programme lines are cleared first. Text appears only when the type is 1 and a
            // current programme exists, and the second line also needs that programme's next
            // entry.
            curEpg.setText("");
            nextEpg.setText("");
            if (data.getType() == 1 && data.getCurrentEpg() != null) {
                String curEpgStr = data.getCurrentEpg().getTitle();
                curEpg.setText("正在播放:" + curEpgStr);
                if (data.getCurrentEpg().getNext() != null) {
                    nextEpg.setText("即将播放:" + data.getCurrentEpg().getNext().getTitle());
                }
            }
        }
    }

}

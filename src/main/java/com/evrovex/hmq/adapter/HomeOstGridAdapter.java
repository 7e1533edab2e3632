/*
 * Shows OST albums as grid cells with a cover, title, track count, formatted hotness and a tag
 * badge. Tapping a cover opens OSTCollectionActivity with the album's tracks and the full album
 * list. MusicStateEvent updates each album's isPlaying flag, and that flag is read when a cover is
 * tapped to choose the current play position sent along.
 */
package com.evrovex.hmq.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evrovex.hmq.R;
import com.evrovex.hmq.activity.OSTCollectionActivity;
import com.evrovex.hmq.activity.OSTService;
import com.evrovex.hmq.util.CommonUtils;
import com.evrovex.hmq.util.StatUtils;
import com.evrovex.hmq.util.image.ImageLoader;
import com.evrovex.hmq.widget.GridViewOnScrollView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Grid of OST albums. The constructor registers it on the default EventBus, which keeps a
 * reference to it while the grid view is attached to its window.
 */
public class HomeOstGridAdapter extends BaseAdapter {
    ArrayList<OstCollection> collections;
    Context context;
    private int playSource;
    private String title;
    /**
     * May be null. In that case no attach listener is added, nothing here removes the bus
     * registration, and cells are always bound.
     */
    private GridViewOnScrollView gridView;

    public HomeOstGridAdapter(Context context, ArrayList<OstCollection> collections, int playSource, String title, GridViewOnScrollView gridView) {
        this.context = context;
        this.collections = collections;
        this.playSource = playSource;
        this.title = title;
        this.gridView = gridView;
        // Registers right away. With a grid, the listener then unregisters on detach and registers
        // again on reattach.
        EventBus.getDefault().register(this);
        if (gridView != null) {
            gridView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    // The isRegistered check matters because EventBus throws if the same
                    // subscriber is registered twice. That would happen on the first attach after
                    // the constructor's registration.
                    if (!EventBus.getDefault().isRegistered(HomeOstGridAdapter.this)) {
                        EventBus.getDefault().register(HomeOstGridAdapter.this);
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    // Only unregisters when currently registered, so repeated detach callbacks
                    // have no effect.
                    if (EventBus.getDefault().isRegistered(HomeOstGridAdapter.this)) {
                        EventBus.getDefault().unregister(HomeOstGridAdapter.this);
                    }
                }
            });
        }
    }

    @Override
    public int getCount() {
        return collections.size();
    }

    @Override
    public Object getItem(int position) {
        return collections.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.home_ost_grid_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (gridView == null || !gridView.isScrolling) {
            holder.name.setText(collections.get(position).title);

            ImageLoader.displayImage(context, collections.get(position).image, holder.image);

            // The track count comes from the size of the album's music list.
            holder.dec.setText("共" + collections.get(position).musicList.size() + "首歌");
            // hotness is a string. A value such as "1200" is parsed and formatted, while null or
            // non-numeric text makes parseInt throw and leaves the label empty.
            try {
                holder.hotness.setText(CommonUtils.
                        formatCount(Integer.parseInt(collections.get(position).hotness)));
            } catch (Exception e) {
                holder.hotness.setText("");
            }

            // The listener is set again on every bind, so it captures this cell's current position
            // and not the position of a recycled cell's previous item.
            holder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, OSTCollectionActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("commonItemArrayList", collections.get(position).musicList);
                    bundle.putSerializable("ostList", collections); //整个专辑列表
                    intent.putExtras(bundle);
                    intent.putExtra("title", collections.get(position).title);
                    intent.putExtra("cardPosition", position); //当前专辑位置

                    // isPlaying is maintained by changePraiseState. Only when it is set does the
                    // activity receive the service's current index, and otherwise it receives -1.
                    if (collections.get(position).isPlaying) {
                        //该position专辑正在播放，传递当前播放音乐的位置
                        intent.putExtra("currentPlayPosition", OSTService.getCurrentIndex());
                    } else {
                        intent.putExtra("currentPlayPosition", -1);
                    }

                    intent.putExtra("playType", 1);
                    intent.putExtra("playSource", playSource);
                    // When the hotness fails to parse, the extra is simply left out and the
                    // activity still opens.
                    try {
                        intent.putExtra("hotness", CommonUtils.formatCount(Integer.parseInt(collections.get(position).hotness)));
                    } catch (Exception e) {

                    }
                    context.startActivity(intent);
                    if (playSource == 0) {
                        MobclickAgent.onEvent(context, "home_ost_item_more_click");
                    } else if (playSource == 1) {
                        MobclickAgent.onEvent(context, "module_ost_item_more_click");
                    }

                    StatUtils.recordClick(collections.get(position).id, "5", collections.get(position).title);
                }
            });

            // An empty tag sets a transparent background, so a recycled cell does not keep the
            // previous album's badge.
            if (TextUtils.isEmpty(collections.get(position).tag)) {
                holder.tag.setBackgroundResource(R.color.transparent);
            } else {
                holder.tag.setBackgroundResource(
                        CommonUtils.getTagResource(collections.get(position).tag));
            }
        }

        return convertView;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changePraiseState(MusicStateEvent event) {
        for (OstCollection collection : collections) {
            if (collection.id.equals(event.collectionId)) {
                collection.isPlaying = event.playing;
            } else {
                collection.isPlaying = false;
            }
        }
    }

    /**
     * ButterKnife binds these fields once per inflated cell.
     */
    class ViewHolder {
        @Bind(R.id.home_ost_item_image)
        ImageView image;
        @Bind(R.id.home_ost_item_dec)
        TextView dec;
        @Bind(R.id.home_ost_item_hotness)
        TextView hotness;
        @Bind(R.id.home_ost_item_tag)
        ImageView tag;
        @Bind(R.id.home_ost_item_name)
        TextView name;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

/*
 * Lists OST albums, each row showing a cover, a title, a nested track list and a play button. The
 * adapter registers on the default EventBus when built and stays registered until unregister() is
 * called. Each MusicStateEvent, delivered on the main thread, rewrites the playing flags and track
 * play indexes of every album and then redraws. Tapping the play area or a track sends an Intent
 * to OSTService carrying the whole album list, the album's tracks and its card position. Tapping
 * the title opens OSTCollectionActivity instead.
 */
package com.evrovex.hmq.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evrovex.hmq.R;
import com.evrovex.hmq.activity.OSTCollectionActivity;
import com.evrovex.hmq.activity.OSTService;
import com.evrovex.hmq.util.StatUtils;
import com.evrovex.hmq.util.image.ImageLoader;
import com.evrovex.hmq.widget.ListViewOnScrollView;
import com.evrovex.hmq.widget.NestedListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeOSTAdapter extends BaseAdapter {
    ArrayList<OstCollection> collections;
    Context context;
    /**
     * Compared with OSTService.getPlaySource(), together with the card position, to decide whether
     * this row owns the current playback. Values 0 and 1 also pick which analytics event name is
     * sent.
     */
    private int playSource;
    private String title;

    private ListViewOnScrollView listView;

    public HomeOSTAdapter(Context context, ArrayList<OstCollection> collections, int playSource, String title, ListViewOnScrollView listView) {
        this.context = context;
        this.collections = collections;
        this.playSource = playSource;
        this.title = title;
        this.listView = listView;
        // The bus holds this adapter until unregister() is called, so the owner has to call it
        // when the list goes away.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changePraiseState(MusicStateEvent event) {
        for (OstCollection collection : collections) {
            if (collection.id.equals(event.collectionId)) {
                collection.isPlaying = event.playing;
                for (MusicItem musicItem : collection.musicList) {
                    if (musicItem.id.equals(event.musicId)) {
                        musicItem.playIndex = event.playIndex;
                    } else {
                        musicItem.playIndex = -1;
                    }
                }
            } else {
                collection.isPlaying = false;
                for (MusicItem musicItem : collection.musicList) {
                    musicItem.playIndex = -1;
                }
            }
        }
        // Redrawing rebuilds each row's nested adapter, so the new playIndex values show up in the
        // track colours.
        notifyDataSetChanged();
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
                    R.layout.home_ost_item_view, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // This copy is effectively final, so the anonymous listeners below can capture it. The
        // holder variable cannot be captured because it is assigned in two branches.
        ViewHolder mHolder = holder;

        if (listView == null || !listView.isScrolling) {
            ImageLoader.displayAlbumImage(context, collections.get(position).image, holder.mOstImage);

            holder.mTitle.setText(collections.get(position).title);

            // A fresh nested adapter is created on every bind, so track highlighting always
            // reflects the current playIndex values.
            holder.mOstListView.setAdapter(new HomeOstCollectionAdapter(context, collections.get(position).musicList, holder.mOstListView));

            //获取当前所播放的专辑位置  判断播放状态显示相应图标
            if (position == OSTService.getCardPosition() && playSource == OSTService.getPlaySource()) {
                // Only the row matching both the service's card position and play source scrolls
                // to the current track and may show the pause icon.
                holder.mOstListView.setSelection(OSTService.getCurrentIndex());
                if (collections.get(position).isPlaying) {
                    holder.mOstPlay.setBackgroundResource(R.drawable.music_pause);
                } else {
                    holder.mOstPlay.setBackgroundResource(R.drawable.music_play);
                }
            } else {
                // Rows that do not own playback always show the play icon, whatever their
                // isPlaying flag holds.
                holder.mOstPlay.setBackgroundResource(R.drawable.music_play);
            }

            holder.mPlayLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, OSTService.class);

                    // Defaults to 0, so a fresh start begins at the first track.
                    int position2 = 0;
                    // A different card or play source always sends msg 0 and logs a play click.
                    // For the same card, sources 0 and 1 send msg 1 while the service is playing
                    // and msg 2 while it is paused, each with the service's current index. When it
                    // is neither playing nor paused, msg 0 is sent and a play click is logged. Any
                    // other source gets msg 0 without logging.
                    if (position != OSTService.getCardPosition() || playSource != OSTService.getPlaySource()) {
                        intent.putExtra("msg", 0);
                        if (playSource == 0) {
                            MobclickAgent.onEvent(context, "home_ost_play_click");
                        } else if (playSource == 1) {
                            MobclickAgent.onEvent(context, "module_ost_play_click");
                        }
                    } else {
                        if (OSTService.getPlaySource() == 0 || OSTService.getPlaySource() == 1) {
                            if (OSTService.isPlaying()) {
                                intent.putExtra("msg", 1);
                                position2 = OSTService.getCurrentIndex();
                            } else if (OSTService.isPaused()) {
                                intent.putExtra("msg", 2);
                                position2 = OSTService.getCurrentIndex();
                            } else {
                                intent.putExtra("msg", 0);
                                if (playSource == 0) {
                                    MobclickAgent.onEvent(context, "home_ost_play_click");
                                } else if (playSource == 1) {
                                    MobclickAgent.onEvent(context, "module_ost_play_click");
                                }
                            }
                        } else {
                            intent.putExtra("msg", 0);
                        }
                    }

                    intent.putExtra("position", position2);
                    Bundle bundle = new Bundle();
                    // Both lists are put into the bundle as Serializable, so their elements must
                    // serialize once the Intent is parcelled.
                    bundle.putSerializable("ostList", collections); //整个专辑列表
                    bundle.putSerializable("musicList", collections.get(position).musicList);  //一个专辑的音乐列表
                    intent.putExtras(bundle);
                    intent.putExtra("isOnline", true);
                    intent.putExtra("cardPosition", position); //当前专辑位置
                    intent.putExtra("playType", 1);
                    intent.putExtra("playSource", playSource);
                    intent.putExtra("title", collections.get(position).title);
                    // From Android O, a service started with startForegroundService must call
                    // startForeground soon after, or the system stops the app.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        context.startForegroundService(intent);
                    } else {
                        context.startService(intent);
                    }
                    // Scrolls the nested list to the same track index that was sent to the
                    // service.
                    mHolder.mOstListView.setSelection(position2);
                    StatUtils.recordClick(collections.get(position).id, "5", collections.get(position).title);
                }
            });

            holder.mOstListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> av, View v, int childPosition,
                                        long id) {
                    // Tapping a track always sends msg 0 with the tapped index, whatever the
                    // service is doing now.
                    Intent intent = new Intent(context, OSTService.class);
                    intent.putExtra("msg", 0);
                    intent.putExtra("position", childPosition);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("ostList", collections);
                    bundle.putSerializable("musicList", collections.get(position).musicList);
                    intent.putExtras(bundle);
                    intent.putExtra("isOnline", true);
                    intent.putExtra("cardPosition", position);
                    intent.putExtra("playType", 1);
                    intent.putExtra("playSource", playSource);
                    intent.putExtra("title", collections.get(position).title);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        context.startForegroundService(intent);
                    } else {
                        context.startService(intent);
                    }
                    mHolder.mOstListView.setSelection(childPosition);
                    StatUtils.recordClick(collections.get(position).id, "5", collections.get(position).title);
                }
            });

            // currentPlayPosition is the service's current index only when this album's isPlaying
            // flag is set, and -1 otherwise.
            holder.mTitleLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, OSTCollectionActivity.class);

                    Bundle bundle = new Bundle();
                    bundle.putSerializable("commonItemArrayList", collections.get(position).musicList);
                    bundle.putSerializable("ostList", collections); //整个专辑列表
                    intent.putExtras(bundle);
                    intent.putExtra("title", collections.get(position).title);
                    intent.putExtra("cardPosition", position); //当前专辑位置

                    if (collections.get(position).isPlaying) {
                        //该position专辑正在播放，传递当前播放音乐的位置
                        intent.putExtra("currentPlayPosition", OSTService.getCurrentIndex());
                    } else {
                        intent.putExtra("currentPlayPosition", -1);
                    }

                    intent.putExtra("playType", 1);
                    intent.putExtra("playSource", playSource);
                    context.startActivity(intent);
                    if (playSource == 0) {
                        MobclickAgent.onEvent(context, "home_ost_item_more_click");
                    } else if (playSource == 1) {
                        MobclickAgent.onEvent(context, "module_ost_item_more_click");
                    }
                    StatUtils.recordClick(collections.get(position).id, "5", collections.get(position).title);
                }
            });
        }
        return convertView;
    }

    /**
     * Has to be paired with the constructor's registration. Without it, the event bus keeps
     * delivering events to this adapter.
     */
    public void unregister() {
            EventBus.getDefault().unregister(this);
    }

    /**
     * ButterKnife binds these fields once per inflated row.
     */
    class ViewHolder {
        @Bind(R.id.ost_collection_image)
        ImageView mOstImage;
        @Bind(R.id.title)
        TextView mTitle;
        @Bind(R.id.ostListView)
        NestedListView mOstListView;
        @Bind(R.id.ost_play)
        ImageView mOstPlay;
        @Bind(R.id.play_layout)
        RelativeLayout mPlayLayout;
        @Bind(R.id.title_layout)
        LinearLayout mTitleLayout;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

/*
 * Shows the tracks of the first collection in ostList as RecyclerView rows and starts OSTService
 * with the collection data when a row is tapped. The constructor registers the adapter on the
 * default EventBus. changePraiseState then receives MusicStateEvent on the main thread, rewrites
 * isPlaying and playingPosition in the shared model objects, and rebinds every row. bindHolder
 * reads playingPosition back to colour the playing row. The owner calls unregister to stop event
 * delivery. Only index 0 of ostList is displayed; other collections are only updated by events and
 * sent to the service.
 */
package com.evrovex.hmq.video.videoRes;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evrovex.hmq.R;
import com.evrovex.hmq.activity.OSTService;
import com.evrovex.hmq.adapter.MusicItem;
import com.evrovex.hmq.adapter.MusicStateEvent;
import com.evrovex.hmq.adapter.OstCollection;
import com.evrovex.hmq.util.image.ImageLoader;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OstMoreAdapter extends RecyclerView.Adapter<OstMoreAdapter.OstMoreHolder> {
    Context context;
    /**
     * Not read by the adapter itself; it is forwarded unchanged to the service as the
     * "cardPosition" extra.
     */
    int cardPosition;
    /**
     * The constructor replaces this empty list with the caller's list reference, so changes made
     * by changePraiseState are visible to whoever passed the list in.
     */
    ArrayList<OstCollection> ostList = new ArrayList<>();

    public OstMoreAdapter(Context context, ArrayList<OstCollection> ost_list, int cardPosition) {
        this.context = context;
        this.ostList = ost_list;
        this.cardPosition = cardPosition;
        // Events can arrive as soon as construction finishes, and the bus keeps a reference to
        // this adapter until unregister is called.
        EventBus.getDefault().register(this);
    }

    @Override
    public OstMoreHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public OstMoreHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.music_collection_item, null);
        OstMoreHolder holder = new OstMoreHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(OstMoreHolder holder, int position) {
        bindHolder(holder, position);
    }

    public void bindHolder(final OstMoreHolder holder, final int position) {
        // Precondition: ostList must hold at least one collection, otherwise get(0) throws
        // IndexOutOfBoundsException here and in getItemCount.
        ArrayList<MusicItem> musicList = ostList.get(0).musicList;
        ImageLoader.loadImage(context, musicList.get(position).imageUrl, holder.image);
        holder.music_name.setText(musicList.get(position).name);
        holder.music_singer.setText(musicList.get(position).singer);
        holder.music_time.setText(musicList.get(position).duration);
        // changePraiseState sets -1 on every track except the matching one, and -1 never equals a
        // row index. Example: an event with position 2 for the track in row 2 highlights row 2.
        // The same event with position 5 highlights nothing.
        if (position == musicList.get(position).playingPosition) {
            holder.music_name.setTextColor(context.getResources().getColor(R.color.app_theme));
            holder.music_singer.setTextColor(context.getResources().getColor(R.color.app_theme));
            holder.music_time.setTextColor(context.getResources().getColor(R.color.app_theme));
        } else {
            holder.music_name.setTextColor(context.getResources().getColor(R.color.second_page_textcolor2));
            holder.music_singer.setTextColor(context.getResources().getColor(R.color.second_page_textcolor2));
            holder.music_time.setTextColor(context.getResources().getColor(R.color.second_page_textcolor2));
        }


        // The listener is replaced on every bind, so a recycled holder reports the index of the
        // row it currently shows, captured as the final position.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, OSTService.class);
                intent.putExtra("msg", 0);
                // The service receives the tapped row index as "position" and this adapter's
                // cardPosition as "cardPosition", with the collections and the shown track list
                // serialized into the bundle.
                intent.putExtra("position", position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("ostList", ostList);
                bundle.putSerializable("musicList", ostList.get(0).musicList);
                intent.putExtras(bundle);
                intent.putExtra("isOnline", true);
                intent.putExtra("cardPosition", cardPosition);
                intent.putExtra("playType", 1);
                intent.putExtra("playSource", 2);
                intent.putExtra("title", ostList.get(0).title);
                // From Android O on, a service started while the app may be in the background has
                // to go through startForegroundService. Older versions use plain startService.
                if (Build.VERSION.SDK_INT >=  Build.VERSION_CODES.O) {
                    context.startForegroundService(intent);
                }else {
                    context.startService(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count is the size of the first collection's track list.
        return ostList.get(0).musicList.size();
    }

    /**
     * Row views are bound by ButterKnife from music_collection_item in the constructor.
     */
    class OstMoreHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.music_root)
        View rootView;
        @Bind(R.id.image)
        ImageView image;
        @Bind(R.id.music_name)
        TextView music_name;
        @Bind(R.id.music_singer)
        TextView music_singer;
        @Bind(R.id.music_time)
        TextView music_time;

        public OstMoreHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    // Marks the track named by the event as playing and resets every other track.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changePraiseState(MusicStateEvent playPause) {
        for (OstCollection ost : ostList) {
            // ost.id and item.id must be non-null, since equals is called on them.
            if (ost.id.equals(playPause.ostId)) {
                ost.isPlaying = playPause.playing;
                for (MusicItem item : ost.musicList) {
                    if (item.id.equals(playPause.musicId)) {
                        item.playingPosition = playPause.position;
                    } else {
                        item.playingPosition = -1;
                    }
                }
            } else {
                // Collections other than the event's are marked stopped and all their tracks
                // cleared. Only tracks in a collection whose id equals ostId can be highlighted
                // afterwards.
                ost.isPlaying = false;
                for (MusicItem item : ost.musicList) {
                    item.playingPosition = -1;
                }
            }
        }

        // Any number of rows may have changed colour, so every row is rebound.
        notifyDataSetChanged();
    }

    public void unregister() {
        // After this call, state events no longer update the model or the rows.
        EventBus.getDefault().unregister(this);
    }
}

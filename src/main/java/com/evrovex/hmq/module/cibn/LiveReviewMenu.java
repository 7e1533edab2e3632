/*
 * Builds a hidden white list of one channel's programmes for replay. The constructor wires up the
 * list and starts the load through setData. When the guide answers, the programme chain is copied
 * into programmes and rows in the same order, so a tapped position finds its programme. A tap
 * posts player event 1000 with that programme on the default EventBus and then hides the menu;
 * show and hide only toggle visibility.
 */
package com.evrovex.hmq.module.cibn;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.evrovex.hmq.api.ApiClient;
import com.selnofen.entity.Channel;
import com.selnofen.event.PlayerEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Replay menu of a channel: its programmes from the guide; a tap posts player event 1000 with the programme, which
 * CibnVideoActivity plays back from its start.
 */
public class LiveReviewMenu {
    private final ListView root;
    private final ArrayAdapter<String> rows;
    /**
     * In the same order as the adapter rows; refilled on each response.
     */
    private final List<Epg.EpgEntity> programmes = new ArrayList<>();

    public LiveReviewMenu(Context context, Channel channel, long currentMil, long epgId, boolean live) {
        root = new ListView(context);
        root.setBackgroundColor(Color.WHITE);
        rows = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1);
        root.setAdapter(rows);
        root.setOnItemClickListener((parent, view, position, id) -> {
            EventBus.getDefault().post(new PlayerEvent(1000, programmes.get(position)));
            hide();
        });
        root.setVisibility(View.GONE);
        setData(channel, currentMil, epgId, live);
    }

    public View getRoot() {
        return root;
    }

    /** Loads the programmes of channel (position and programme id of the current play are not used by the list). */
    public void setData(Channel channel, long currentMil, long epgId, boolean live) {
        // channel must not be null, because its id is read at once. The request runs on the io
        // scheduler, and the result is applied on the main thread.
        ApiClient.getEpgService().getCurrentEpg(new HashMap<>(), Collections.singletonList(String.valueOf(channel.id)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(epg -> {
                    // Old programmes are cleared only when a response arrives, so the previous
                    // list stays until then. A missing or empty data list leaves the menu empty.
                    programmes.clear();
                    rows.clear();
                    if (epg.getData() == null || epg.getData().isEmpty()) return;
                    for (Epg.EpgEntity e = epg.getData().get(0); e != null; e = e.getNext()) {
                        programmes.add(e);
                        rows.add(e.getStart() + "  " + e.getTitle());
                    }
                }, Throwable::printStackTrace);
    }

    public void show() {
        root.setVisibility(View.VISIBLE);
    }

    public void hide() {
        root.setVisibility(View.GONE);
    }

    public boolean isShown() {
        return root.getVisibility() == View.VISIBLE;
    }
}

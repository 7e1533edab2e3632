/*
 * Episode picker menu. initView sets the title and creates the adapter. setData then picks a one-
 * or five-column grid, hands the flag and video id to the adapter, loads the items and scrolls
 * near the current video. setData needs initView to have run first, and needs datas to hold at
 * least one element.
 */
package com.app.play.menu.episode;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

import kotlin.collections.CollectionsKt;
import com.app.data.entity.ChannelVod;
import com.app.data.entity.Episode;
import com.app.play.menu.BaseMenuView;

import java.util.ArrayList;

/**
 * 选集组件
 */
public final class EpisodeMenu extends BaseMenuView {
    public EpisodeMenuAdapter mAdapter;

    public EpisodeMenu(final Context context) {
        super(context);

    }


    public final void setData(ArrayList<ChannelVod> datas, long videoId) {
        boolean isMulti = false;
        // Only the first ChannelVod's episode list decides the layout; a null list takes the
        // single-column branch.
        ArrayList<Episode> episodeList = datas.get(0).getMEpisodes();
        if (episodeList != null && isMultiLine(episodeList)) {
            getRecyclerView().setLayoutManager(new GridLayoutManager(getMContext(), 5));
            isMulti = true;

        } else {
            getRecyclerView().setLayoutManager(new GridLayoutManager(getMContext(), 1));

        }

        // The five-column layout also turns on the row background rectangle.
        mAdapter.setIsShowBackRect(isMulti);

        getRecyclerView().setAdapter(mAdapter);
        mAdapter.setVideoId(videoId);

        mAdapter.setDatas(datas);
        mAdapter.notifyDataSetChanged();
        setPosition(datas, videoId);

    }

    @Override
    public void initView() {
        getTitle().setText("选集");
        mAdapter = new EpisodeMenuAdapter(getMContext());

    }

    // Multi-column layout as soon as any episode alias is short
    private boolean isMultiLine(ArrayList<Episode> list) {

        for (Episode item : list) {
            // Each alias must be non-null here. For aliases "12" and "Finale", the loop returns
            // true at "12".
            if (item.getAlias().length() < 3) {
                return true;
            }

        }
        return false;

    }

    private void setPosition(ArrayList<ChannelVod> vodEpisodeList, long videoId) {
        int position = 0;
        // Position stays 0 when no item's episode matches videoId.
        for (int index : CollectionsKt.getIndices(vodEpisodeList)) {
            Episode episode = vodEpisodeList.get(index).getMEpisode();
            if (episode != null && episode.getVideoId() == videoId) {
                position = index;
                break;
            }
        }

        // Leaves two items ahead of the match, so index 7 scrolls to 5. Indices 0 to 2 are used
        // unchanged.
        if (position > 2) {
            position = position - 2;
        }

        getRecyclerView().scrollToPosition(position);
    }


}

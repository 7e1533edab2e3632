/*
 * Fetches the show's detail by lekuid and userid, then turns each episode object into a
 * VideoParams with a single AlbumItem source. Episodes and adapter rows are kept in the same
 * order. The non-selectable header TextView shifts list positions by one, and the click handler
 * subtracts that. Posting goes through greenrobot's EventBus, not the module's RxBus.
 */
package com.evrovex.hmq.video;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evrovex.hmq.adapter.AlbumItem;
import com.evrovex.hmq.fragment.TabFragment;
import com.evrovex.hmq.util.AdReportUtil;
import com.evrovex.hmq.util.CommonUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The "剧集详情" tab of VideoActivity: the show's title, description and episodes (argument "lekuid"). Once loaded it
 * posts the first episode as VideoParams on the EventBus (VideoActivity shows its cover and the play button); a tap on
 * an episode posts that one (to be played at once: showPoster false). Every episode carries the whole list (albums).
 */
public class DramaDetailFragment extends TabFragment {
    private final List<VideoParams> episodes = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private TextView header;

    public static DramaDetailFragment newInstance(String videoId) {
        DramaDetailFragment fragment = new DramaDetailFragment();
        Bundle args = new Bundle();
        args.putString("lekuid", videoId);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ListView listView = new ListView(getContext());
        header = new TextView(getContext());
        // Converts 12dp to pixels with the screen density, e.g. 36 px at density 3.0.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        header.setPadding(pad, pad, pad, pad);
        // With isSelectable false, the header yields no item clicks.
        listView.addHeaderView(header, null, false);
        adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, new ArrayList<>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // Removes the header offset: the first episode sits at position 1, which gives index
            // 0. The bounds check drops anything outside the episode list.
            int index = position - listView.getHeaderViewsCount();
            if (index >= 0 && index < episodes.size()) {
                // The stored object itself is changed and posted, so a tapped first episode loses
                // the showPoster true it was given on load.
                episodes.get(index).showPoster = false;
                EventBus.getDefault().post(episodes.get(index));
            }
        });
        // Missing arguments still send the request, with an empty lekuid.
        load(getArguments() == null ? "" : getArguments().getString("lekuid", ""));
        return listView;
    }

    private void load(String videoId) {
        com.loopj.android.http.RequestParams params = new com.loopj.android.http.RequestParams();
        params.put("lekuid", videoId);
        params.put("userid", CommonUtils.getUserId());
        new com.loopj.android.http.AsyncHttpClient().get(getContext(), AdReportUtil.host() + "/app/video/detail", params, new com.loopj.android.http.AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                show(videoId, response);
            }
        });
    }

    private void show(String videoId, String response) {
        // The response can arrive after the fragment was detached; then nothing is touched.
        if (!isAdded()) return;
        try {
            // getJSONObject throws when "data" is missing, before anything is cleared, so the
            // catch leaves the previous list as it was.
            JSONObject data = new JSONObject(response).getJSONObject("data");
            String title = data.optString("title");
            header.setText(title + "\n" + data.optString("desc"));
            JSONArray list = data.optJSONArray("episodes");
            episodes.clear();
            adapter.clear();
            List<AlbumItem> albums = new ArrayList<>();
            for (int i = 0; list != null && i < list.length(); i++) {
                JSONObject e = list.getJSONObject(i);
                VideoParams p = new VideoParams();
                p.id = videoId;
                p.lekuId = videoId;
                p.title = title;
                p.showTitle = title;
                // type defaults to 2 when absent. Type 1 gets an empty episode number and the show
                // title as its subtitle.
                p.type = data.optInt("type", 2);
                p.episode = p.type == 1 ? "" : e.optString("number");
                p.subtitle = p.type == 1 ? title : e.optString("title");
                p.cover = data.optString("pic");
                p.posterUrl = p.cover;
                p.danmuFlag = data.optInt("danmu", 0);
                p.albumId = e.optString("id");
                p.albumName = p.subtitle;
                String url = e.optString("url");
                // optString returns "" for a missing key, so hasVideo is false when there is no
                // url.
                p.hasVideo = url.length() > 0;
                p.sources = new ArrayList<>();
                AlbumItem album = new AlbumItem(p.subtitle, p.episode, url, url, "", p.albumId, false, 0, false, 0, "", "0");
                album.albumId = p.albumId;
                // playable is set to "1" for every episode, including one whose hasVideo is false.
                album.playable = "1";
                p.sources.add(album);
                // All episodes share this one list. It is assigned before later episodes are
                // appended, so once the loop ends each episode sees every album.
                p.albums = albums;
                p.albumType = p.type;
                p.category = p.type;
                albums.add(album);
                episodes.add(p);
                adapter.add(p.subtitle);
            }
            adapter.notifyDataSetChanged();
            // Only the first episode is posted after loading. An empty episode list posts nothing.
            if (!episodes.isEmpty()) {
                episodes.get(0).showPoster = true;
                EventBus.getDefault().post(episodes.get(0));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * Shows the titles of a show's surrounding resources as a plain list for the "周边资源" tab.
 * newInstance stores the show id under "lekuid". onCreateView builds a ListView with an empty
 * adapter and starts an asynchronous GET to the host's around_res endpoint. The success callback
 * passes the body to show, which refills the adapter from the response. The adapter field links
 * the two steps, so show depends on onCreateView having created it.
 */
package com.evrovex.hmq.video.videoRes;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.evrovex.hmq.fragment.TabFragment;
import com.evrovex.hmq.util.AdReportUtil;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/** The "周边资源" tab of VideoActivity: titles of the resources around a show (OSTs, clips, pictures; argument "lekuid"). */
public class AroundResFragment extends TabFragment {
    private ArrayAdapter<String> adapter;

    public static AroundResFragment newInstance(String videoId) {
        AroundResFragment fragment = new AroundResFragment();
        Bundle args = new Bundle();
        args.putString("lekuid", videoId);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ListView listView = new ListView(getContext());
        adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, new ArrayList<>());
        listView.setAdapter(adapter);
        // A missing argument bundle or key falls back to an empty id, so the request is still
        // sent, with an empty "lekuid" value.
        String id = getArguments() == null ? "" : getArguments().getString("lekuid", "");
        new com.loopj.android.http.AsyncHttpClient().get(getContext(), AdReportUtil.host() + "/app/video/around_res?lekuid=" + id, new com.loopj.android.http.AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                show(response);
            }
        });
        return listView;
    }

    private void show(String response) {
        // The response can arrive after the fragment has been detached, and isAdded() keeps it
        // from touching a list that is no longer shown.
        if (!isAdded()) return;
        try {
            JSONArray data = new JSONObject(response).optJSONArray("data");
            adapter.clear();
            // A missing "data" array leaves the list empty after the clear, and an entry without
            // "title" adds an empty row.
            for (int i = 0; data != null && i < data.length(); i++) {
                adapter.add(data.getJSONObject(i).optString("title"));
            }
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * Builds a plain list of theme titles for the id in the arguments. onCreateView creates the list,
 * sends the topic query and returns at once; show() fills the list when the response arrives. The
 * themes list and the adapter rows stay in the same order, so a tapped position picks the matching
 * JSON object, and its themeid is passed to the reply screen.
 */
package com.evrovex.hmq.video;

import android.content.Intent;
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
import java.util.List;

/** The discussion tab of a video or star: the themes posted about it (argument "id"); a tap opens the theme. */
public class ActorVideoFragment extends TabFragment {
    private final List<JSONObject> themes = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    public static ActorVideoFragment newInstance(String id) {
        ActorVideoFragment fragment = new ActorVideoFragment();
        Bundle args = new Bundle();
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ListView listView = new ListView(getContext());
        adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, new ArrayList<>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent();
            // by name: the reply screen comes into the build on its own
            intent.setClassName(requireContext(), "com.evrovex.hmq.activity.ThemeReplyActivity");
            // This list has no header, so position indexes themes directly.
            intent.putExtra("themeid", themes.get(position).optString("themeid"));
            startActivity(intent);
        });
        // Missing arguments give an empty id, and the query is still sent.
        String id = getArguments() == null ? "" : getArguments().getString("id", "");
        new com.loopj.android.http.AsyncHttpClient().get(getContext(), AdReportUtil.host() + "/tribe-web/topic/queryTopicList.do?lekuid=" + id, new com.loopj.android.http.AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                show(response);
            }
        });
        return listView;
    }

    /**
     * The list is rebuilt on every response. A response without a data array leaves it empty.
     * Malformed JSON is only logged, and any rows added before the error stay.
     */
    private void show(String response) {
        try {
            JSONArray data = new JSONObject(response).optJSONArray("data");
            themes.clear();
            adapter.clear();
            // The null check on data sits in the loop condition, so a missing array skips the loop
            // without throwing.
            for (int i = 0; data != null && i < data.length(); i++) {
                themes.add(data.getJSONObject(i));
                adapter.add(data.getJSONObject(i).optString("themetitle"));
            }
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

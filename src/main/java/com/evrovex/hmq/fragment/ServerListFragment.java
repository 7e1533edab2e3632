/*
 * Base for tabs that show one server list: the view is a header holding title() above a list. Once
 * the view exists, load fetches the host plus path(), and show parses the data array, filling
 * items and the adapter in step. A tap hands the matching item to onItemClick. Subclasses supply
 * the title, the path and the row text.
 */
package com.evrovex.hmq.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.evrovex.hmq.util.AdReportUtil;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** A tab of HomeTabActivity: a title and a list loaded from the module's server (answer {code, data:[...]}). */
public abstract class ServerListFragment extends Fragment {
    /**
     * Parsed items, kept at the same positions as the adapter's rows so that a row position
     * indexes its item.
     */
    protected final List<JSONObject> items = new ArrayList<>();
    protected ArrayAdapter<String> adapter;
    protected TextView headerView;
    protected ListView listView;

    protected abstract String title();

    /** Server path of the list, e.g. "/app/home/video_list". */
    protected abstract String path();

    protected abstract String rowText(JSONObject item);

    protected void onItemClick(JSONObject item) {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        headerView = new TextView(getContext());
        headerView.setText(title());
        headerView.setTextSize(18);
        // Converts 12dp to pixels; at density 2.0 this gives 24px on each side.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        headerView.setPadding(pad, pad, pad, pad);
        root.addView(headerView);
        listView = new ListView(getContext());
        adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, new ArrayList<>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((AdapterView<?> parent, View view, int position, long id) -> {
            // Guards against taps that land while the items are empty or being refilled.
            if (position < items.size()) onItemClick(items.get(position));
        });
        // Height 0 with weight 1 makes the list take all the space below the header.
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        load();
    }

    protected void load() {
        // No request is made for a null path, so the list stays empty.
        if (path() == null) return;
        new com.loopj.android.http.AsyncHttpClient().get(getContext(), AdReportUtil.host() + path(), new com.loopj.android.http.AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                show(response);
            }
        });
    }

    protected void show(String response) {
        // Ignores a response that arrives before onCreateView has built the adapter.
        if (adapter == null) return;
        try {
            JSONArray data = new JSONObject(response).optJSONArray("data");
            items.clear();
            adapter.clear();
            // A missing data array gives an empty list. A parse error thrown before the clear
            // keeps the old rows.
            for (int i = 0; data != null && i < data.length(); i++) {
                JSONObject item = data.getJSONObject(i);
                items.add(item);
                adapter.add(rowText(item));
            }
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

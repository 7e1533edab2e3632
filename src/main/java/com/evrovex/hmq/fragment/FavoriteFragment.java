/*
 * Keeps the favourites in two parallel lists, items for the JSON rows and the adapter for their
 * titles, which must stay index-aligned because ListView checks are read by position. Every
 * request goes to one server path with params from params(); load fills both lists when the view
 * is created, setEditMode and setSelectAll change the checks, and deleteSelected updates the lists
 * first and then tells the server. The public methods return early while listView is still null.
 */
package com.evrovex.hmq.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.evrovex.hmq.util.AdReportUtil;
import com.evrovex.hmq.util.PrefsUtils;
import com.evrovex.hmq.util.SignUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of MyVideoFavActivity (0 videos, 1 trailers, 2 topics): the user's favourites of that kind from the
 * server ("get_collection"); in edit mode (2) rows can be chosen, setSelectAll(0) chooses all, deleteSelected removes
 * the chosen ones on the server ("collection", status 4) and from the list.
 */
public class FavoriteFragment extends Fragment {
    private static final String URL_PATH = "/hjq/Servers/korean_info.ashx";
    private final List<JSONObject> items = new ArrayList<>();
    private ListView listView;
    private ArrayAdapter<String> adapter;

    public static FavoriteFragment newInstance(int position) {
        FavoriteFragment fragment = new FavoriteFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    private int kind() {
        return getArguments() == null ? 0 : getArguments().getInt("position", 0);
    }

    private String userId() {
        return PrefsUtils.getPrefs(getContext()).getString("user_openid", "");
    }

    /**
     * Fields shared by both calls: the method name, the user's openid from prefs, ctype set to the
     * page kind, the time in whole seconds, and a sign made from a fixed prefix plus that same
     * time, so the sign changes every second.
     */
    private RequestParams params(String method) {
        RequestParams params = new RequestParams();
        String time = String.valueOf(System.currentTimeMillis() / 1000);
        params.put("method", method);
        params.put("userid", userId());
        params.put("ctype", String.valueOf(kind()));
        params.put("nwtime", time);
        params.put("sign", SignUtils.sign("YOUR_SIGN_SALT" + time));
        return params;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        listView = new ListView(getContext());
        adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_multiple_choice, new ArrayList<>());
        listView.setAdapter(adapter);
        load();
        return listView;
    }

    private void load() {
        RequestParams params = params("get_collection");
        params.put("page", "1");
        params.put("count", "50");
        // Only the first 50 favourites are fetched; a new client is made for each call, and only
        // the success callback is handled.
        new AsyncHttpClient().post(getContext(), AdReportUtil.host() + URL_PATH, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                // A reply that arrives before the adapter exists is dropped; otherwise both lists
                // are cleared first, so a parse error leaves an empty page rather than stale rows.
                if (adapter == null) return;
                items.clear();
                adapter.clear();
                try {
                    JSONArray data = new JSONObject(response).optJSONArray("data");
                    for (int i = 0; data != null && i < data.length(); i++) {
                        JSONObject item = data.getJSONObject(i);
                        items.add(item);
                        adapter.add(item.optString("title"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    public void setEditMode(int mode) {
        if (listView == null) return;
        listView.clearChoices();
        // Mode 2 turns on multiple choice and any other value turns it off; checks are cleared in
        // both cases, so no check carries over from an earlier edit.
        listView.setChoiceMode(mode == 2 ? ListView.CHOICE_MODE_MULTIPLE : ListView.CHOICE_MODE_NONE);
        adapter.notifyDataSetChanged();
    }

    public void setSelectAll(int state) {
        if (listView == null) return;
        // State 0 checks every row and any other value unchecks every row; items.size() equals the
        // adapter's row count.
        for (int i = 0; i < items.size(); i++) listView.setItemChecked(i, state == 0);
    }

    public void deleteSelected() {
        if (listView == null) return;
        StringBuilder ids = new StringBuilder();
        // Walks from the end so that removing row i never shifts the lower indices still to be
        // visited. With rows a, b, c and a and c checked, c is handled first, ids becomes "c's
        // lekuid,a's lekuid", and items ends as [b].
        for (int i = items.size() - 1; i >= 0; i--) {
            if (listView.isItemChecked(i)) {
                if (ids.length() > 0) ids.append(',');
                ids.append(items.get(i).optString("lekuid"));
                items.remove(i);
            }
        }
        listView.clearChoices();
        // The adapter is rebuilt from the remaining items so both lists stay aligned; this happens
        // before, and regardless of, the server call.
        adapter.clear();
        for (JSONObject item : items) adapter.add(item.optString("title"));
        adapter.notifyDataSetChanged();
        // Nothing is posted when no row was checked; status 4 with the joined lekuids asks for the
        // removal, and the reply is not read.
        if (ids.length() == 0) return;
        RequestParams params = params("collection");
        params.put("lekuid", ids.toString());
        params.put("status", "4");
        new AsyncHttpClient().post(getContext(), AdReportUtil.host() + URL_PATH, params, new AsyncHttpResponseHandler() {
        });
    }
}

/*
 * Builds its rows locally rather than from a server: path() is null, and load() turns each ENTRIES
 * pair into a row whose index points back into the table. The title reads the stored nickname each
 * time it is asked for.
 */
package com.evrovex.hmq.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.evrovex.hmq.util.PrefsUtils;

import org.json.JSONObject;

/** Mine tab: the user's name and the entries to the module's own screens. */
public class MineFragment extends ServerListFragment {
    /**
     * Each entry is a label and the activity class it opens; the order here is the row order.
     */
    private static final Object[][] ENTRIES = {
            {"我的下载", com.evrovex.hmq.activity.MyDownloadActivity.class},
            {"我的收藏", com.evrovex.hmq.activity.MyVideoFavActivity.class},
            {"我的订阅", com.evrovex.hmq.activity.SubscribeActivity.class},
            {"搜索", com.evrovex.hmq.activity.VideoSearchActivity.class},
            {"我的设置", com.evrovex.hmq.activity.SetupActivity.class},
    };

    @Override
    protected String title() {
        SharedPreferences prefs = PrefsUtils.getPrefs(getContext());
        String name = prefs.getString("user_nickname", "");
        return TextUtils.isEmpty(name) ? "我的（未登录）" : "我的 · " + name;
    }

    @Override
    protected String path() {
        return null;
    }

    @Override
    protected void load() {
        items.clear();
        adapter.clear();
        for (int i = 0; i < ENTRIES.length; i++) {
            try {
                // put throws only for bad values such as non-finite numbers, which these strings
                // and ints are not, so the catch stays empty.
                JSONObject item = new JSONObject().put("title", ENTRIES[i][0]).put("index", i);
                items.add(item);
                adapter.add(rowText(item));
            } catch (org.json.JSONException ignored) {
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected String rowText(JSONObject item) {
        return item.optString("title");
    }

    @Override
    protected void onItemClick(JSONObject item) {
        // The stored index picks the class; optInt falls back to 0, the downloads entry, if the
        // index were missing.
        startActivity(new Intent(getContext(), (Class<?>) ENTRIES[item.optInt("index")][1]));
    }
}

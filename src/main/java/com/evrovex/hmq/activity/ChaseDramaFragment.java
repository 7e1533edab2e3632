package com.evrovex.hmq.activity;

import com.evrovex.hmq.fragment.ServerListFragment;

import org.json.JSONObject;

/** A day page of BingeWatchActivity: the dramas airing on the "date" argument (yyyy-MM-dd), from /app/drama/schedule. */
public class ChaseDramaFragment extends ServerListFragment {

    private String date() {
        return getArguments() == null ? "" : getArguments().getString("date", "");
    }

    @Override
    protected String title() {
        return date();
    }

    @Override
    protected String path() {
        return "/app/drama/schedule?date=" + date();
    }

    @Override
    protected String rowText(JSONObject item) {
        return item.optString("title") + "  " + item.optString("updatetip");
    }
}

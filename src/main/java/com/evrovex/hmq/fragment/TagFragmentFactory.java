/*
 * Builds the circle-list pages for one tag type. create stores the tag type in the arguments of a
 * TagCircleFragment, and its path reads it back, so a recreated page still loads the same
 * category.
 */
package com.evrovex.hmq.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import org.json.JSONObject;

/** Pages of CircleFragment: the circles of one category (tag type), from /app/discover/circle_list?tagtype=. */
public class TagFragmentFactory {

    public static Fragment create(String tagType) {
        Fragment fragment = new TagCircleFragment();
        Bundle args = new Bundle();
        args.putString("tagtype", tagType);
        fragment.setArguments(args);
        return fragment;
    }

    public static class TagCircleFragment extends ServerListFragment {
        @Override
        protected String title() {
            return "";
        }

        @Override
        protected String path() {
            return "/app/discover/circle_list?tagtype=" + (getArguments() == null ? "" : getArguments().getString("tagtype", ""));
        }

        @Override
        protected String rowText(JSONObject item) {
            // optInt gives 0 for missing counts. For title "A", fans 120 and threads 35 the row is
            // "A · 120人关注 · 35帖".
            return item.optString("title") + " · " + item.optInt("fans") + "人关注 · " + item.optInt("threads") + "帖";
        }
    }
}

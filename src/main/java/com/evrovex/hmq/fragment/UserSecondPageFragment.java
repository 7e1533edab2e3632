/*
 * Lists one user's replies through the shared server list. The user id is kept in the arguments
 * and sent as touserid, and each row shows the reply content followed by the theme title.
 */
package com.evrovex.hmq.fragment;

import android.os.Bundle;

import org.json.JSONObject;

/** Second tab of UserCenterActivity: the user's replies, from /hjq/mycenter/replylist?touserid=. */
public class UserSecondPageFragment extends ServerListFragment {

    public static UserSecondPageFragment newInstance(String userId) {
        UserSecondPageFragment fragment = new UserSecondPageFragment();
        Bundle args = new Bundle();
        args.putString("userId", userId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String title() {
        // An empty title leaves the shared header view blank.
        return "";
    }

    @Override
    protected String path() {
        return "/hjq/mycenter/replylist?touserid=" + (getArguments() == null ? "" : getArguments().getString("userId", ""));
    }

    @Override
    protected String rowText(JSONObject item) {
        return item.optString("content") + "  " + item.optString("themetitle");
    }
}

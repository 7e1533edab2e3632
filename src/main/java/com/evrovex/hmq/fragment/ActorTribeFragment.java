package com.evrovex.hmq.fragment;

import android.net.Uri;

/** The "行程追踪" tab of ActorDetailActivity: the star's trip page (arguments "actorid", "name"). */
public class ActorTribeFragment extends HtmlFragment {
    @Override
    protected String page() {
        String actorId = getArguments() == null ? "" : getArguments().getString("actorid", "");
        String name = getArguments() == null ? "" : getArguments().getString("name", "");
        return com.evrovex.hmq.util.AdReportUtil.host() + "/hjq/third/star_trip?actorid=" + Uri.encode(actorId) + "&name=" + Uri.encode(name);
    }
}

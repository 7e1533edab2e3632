/*
 * Supplies a card-list tab to ServerListFragment: the header comes from the "cardname" argument,
 * the request path from "datatype", and each row shows a card's title and dec separated by two
 * spaces.
 */
package com.evrovex.hmq.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import com.evrovex.hmq.adapter.VideoDetailLauncher;

import org.json.JSONObject;

/**
 * A tab of SecondPageTabActivity: the cards of a data type (arguments "datatype", "cardname") from
 * /hjq/second/card_list; a card with a lekuid opens its video.
 */
public class CardListFragment extends ServerListFragment {

    /**
     * Generic so CardGridFragment can pass itself through and get its own type back; both keys are
     * always written, even when a value is null.
     */
    static <F extends CardListFragment> F withArgs(F fragment, String dataType, String cardName) {
        Bundle bundle = new Bundle();
        bundle.putString("datatype", dataType);
        bundle.putString("cardname", cardName);
        fragment.setArguments(bundle);
        return fragment;
    }

    private String arg(String key) {
        return getArguments() == null ? "" : getArguments().getString(key, "");
    }

    @Override
    protected String title() {
        return arg("cardname");
    }

    @Override
    protected String path() {
        return "/hjq/second/card_list?datatype=" + arg("datatype");
    }

    @Override
    protected String rowText(JSONObject item) {
        return item.optString("title") + "  " + item.optString("dec");
    }

    @Override
    protected void onItemClick(JSONObject item) {
        String lekuId = item.optString("lekuid");
        // Cards without a lekuid do nothing on tap, and so does a tap that arrives after the
        // fragment has left its activity.
        if (!TextUtils.isEmpty(lekuId) && getActivity() != null) VideoDetailLauncher.launch(getActivity(), lekuId);
    }
}

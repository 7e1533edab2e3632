package com.evrovex.hmq.fragment;

import org.json.JSONObject;

/** Shop tab: the goods the server lists (the stand-in server sells nothing, so the list is empty). */
public class ShopFragment extends ServerListFragment {
    @Override
    protected String title() {
        return "商城";
    }

    @Override
    protected String path() {
        return "/app/shop/goods_list";
    }

    @Override
    protected String rowText(JSONObject item) {
        return item.optString("title") + "  ¥" + item.optString("price");
    }
}

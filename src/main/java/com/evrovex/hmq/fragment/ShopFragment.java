/*
 * Shop tab built on the shared server list: each goods item shows as its title and price. A tap
 * opens the item's page in AlibcWebViewActivity, passing type 1 and the item's id.
 */
package com.evrovex.hmq.fragment;

import android.content.Intent;

import com.evrovex.hmq.shop.AlibcWebViewActivity;

import org.json.JSONObject;

/** Shop tab: the goods the server lists; a tap opens the item's Taobao page (AlibcWebViewActivity, type 1). */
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
        // For title "T" and price "12.5" the row is "T  ¥12.5"; missing fields show as empty text.
        return item.optString("title") + "  ¥" + item.optString("price");
    }

    @Override
    protected void onItemClick(JSONObject item) {
        Intent intent = new Intent(getContext(), AlibcWebViewActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("item_id", item.optString("id"));
        startActivity(intent);
    }
}

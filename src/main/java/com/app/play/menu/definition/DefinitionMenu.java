/*
 * Builds the definition menu on BaseMenuView. initView sets the title, attaches a
 * DefinitionMenuAdapter to the recycler view and widens the panel. setDatas later passes the
 * current url and the candidate list to that adapter. setDatas needs initView to have run first,
 * because mAdapter is only created there.
 */
package com.app.play.menu.definition;

import android.content.Context;
import android.view.ViewGroup;

import com.app.play.menu.BaseMenuView;
import com.app.types.ChannelUrl;
import com.app.util.DimensionUtils;

import java.util.ArrayList;

public final class DefinitionMenu extends BaseMenuView {
    public static final int HIGH_DEFINITION = 4;
    public static final int SUPER_HIGH_DEFINITION = 5;
    public static final Companion Companion = new Companion();
    public DefinitionMenuAdapter mAdapter;

    public DefinitionMenu(Context context) {
        super(context);
    }

    @Override
    public void initView() {
        getTitle().setText("\u6e05\u6670\u5ea6");
        this.mAdapter = new DefinitionMenuAdapter(getMContext());
        getRecyclerView().setAdapter(mAdapter);
        ViewGroup.LayoutParams layoutParams = getLlMenu().getLayoutParams();
        // dip2px turns 160 dp into pixels for the device density, so the panel keeps the same
        // physical width on different screens.
        layoutParams.width = DimensionUtils.INSTANCE.dip2px(160.0F);
        getLlMenu().setLayoutParams(layoutParams);
    }

    public final void setDatas(ChannelUrl channelUrl, ArrayList<ChannelUrl> list) {
        mAdapter.setChannelUrl(channelUrl);
        mAdapter.setDatas(list);
        mAdapter.notifyDataSetChanged();
    }

    public static final class Companion {
        public Companion() {
        }
    }
}

/*
 * Builds the playback-speed menu on top of BaseMenuView: it sets the title, gives the list six
 * fixed speeds through SpeedMenuAdapter and fixes the panel width.
 */
package com.app.play.menu.speed;

import android.content.Context;
import android.view.ViewGroup;

import kotlin.collections.CollectionsKt;
import com.app.play.menu.BaseMenuView;
import com.app.util.DimensionUtils;

public final class SpeedMenu extends BaseMenuView {
    public SpeedMenuAdapter mAdapter;

    public SpeedMenu(Context context) {
        super(context);
    }

    @Override
    public void initView() {
        getTitle().setText("倍速播放");
        mAdapter = new SpeedMenuAdapter(getMContext());
        // The list order is the on-screen order, and 1.0 matches the adapter's default selected
        // speed, so that row starts highlighted.
        mAdapter.setDatas(CollectionsKt.listOf(new Float[]{0.5F, 0.75F, 1.0F, 1.25F, 1.5F, 2.0F}));
        getRecyclerView().setAdapter(mAdapter);
        ViewGroup.LayoutParams layoutParams = getLlMenu().getLayoutParams();
        // dip2px turns 160dp into pixels for the current screen density.
        layoutParams.width = DimensionUtils.INSTANCE.dip2px(160.0F);
        getLlMenu().setLayoutParams(layoutParams);
    }
}

/*
 * Binds a RecommendHorScrollBean into a horizontally scrolling RecyclerView inside the item view.
 * It sets a horizontal layout manager, swaps in spacing sized for the current list, then attaches
 * a new RecommendHorScrollAdapter and hands it the bean's list. Each view step is skipped when the
 * item view has no data binding or no inner RecyclerView.
 */
package com.app.play.ondemandinfo;

import android.content.Context;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.BaseItemHolder;
import kotlin.jvm.internal.Intrinsics;
import com.app.ItemAdapter;
import com.app.base.BaseSimpleAdapter;
import com.app.customview.HorItemDecoration;
import com.app.databinding.ChannelGroupGuessYouLikeItemBinding;
import com.app.service.response.RspVideoPerif;
import com.app.utils.Utils;

import java.util.List;

public final class RecommendHorScrollViewHolder extends BaseItemHolder<RecommendHorScrollBean> {
    @Override
    public void init(RecommendHorScrollBean t, ItemAdapter helper, Context context) {
        RecyclerView recyclerView;
        RecyclerView recyclerView2;
        RecommendHorScrollBean recommendHorScrollBean = t;
        ItemAdapter itemAdapter = helper;
        Context context2 = context;
        Intrinsics.checkParameterIsNotNull(recommendHorScrollBean, "t");
        Intrinsics.checkParameterIsNotNull(itemAdapter, "helper");
        Intrinsics.checkParameterIsNotNull(context2, "context");
        // Returns null when the item view was not inflated from a data binding layout, which is
        // why every later use checks bind.
        ChannelGroupGuessYouLikeItemBinding bind = (ChannelGroupGuessYouLikeItemBinding) DataBindingUtil.bind(itemAdapter.itemView);
        List<RspVideoPerif.DataBean.ItemBean.FeedsBean> list = recommendHorScrollBean.getList();
        LinearLayoutManager layoutManager = new LinearLayoutManager(context2);
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, so the row scrolls sideways.
        layoutManager.setOrientation(0);
        if (!(bind == null || (recyclerView2 = bind.channelGuessRv) == null)) {
            recyclerView2.setLayoutManager(layoutManager);
        }
        if (!(bind == null || (recyclerView = bind.channelGuessRv) == null)) {
            // Rebinding reuses the same RecyclerView, so the previous 8dp spacing is replaced with
            // one built for the current item count.
            for (int i = recyclerView.getItemDecorationCount() - 1; i >= 0; i--) {
                if (recyclerView.getItemDecorationAt(i) instanceof HorItemDecoration) {
                    recyclerView.removeItemDecorationAt(i);
                }
            }
            // Spacing is added only when no decoration of any type is left on the view.
            if (recyclerView.getItemDecorationCount() == 0) {
                // The spacing gets 8dp converted to pixels, plus the entry count, for example 5
                // for a five-entry row.
                HorItemDecoration horItemDecoration = new HorItemDecoration(Utils.dip2px(context2, 8.0f), list.size());
                bind.channelGuessRv.addItemDecoration((RecyclerView.ItemDecoration) horItemDecoration);
            }
        }
        BaseSimpleAdapter<RspVideoPerif.DataBean.ItemBean.FeedsBean> adapter = new RecommendHorScrollAdapter(context2);
        if (bind != null) {
            RecyclerView recyclerView3 = bind.channelGuessRv;
            if (recyclerView3 != null) {
                recyclerView3.setAdapter(adapter);
            }
        }
        // Runs even when no RecyclerView was found, in which case the adapter holds the list but
        // is shown nowhere.
        adapter.setDatas(list);
    }
}

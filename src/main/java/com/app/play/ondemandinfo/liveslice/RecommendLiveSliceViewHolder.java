/*
 * Binds a RecommendLiveSliceBean into its row. The icon and name go to the header views, and the
 * bean's list goes into a five-column grid. When the grid already has an adapter it is kept across
 * binds, so the played-title marks held in it survive when the same row view is rebound. A missing
 * binding, view or activity only skips the steps that need it.
 */
package com.app.play.ondemandinfo.liveslice;

import android.content.Context;
import android.net.Uri;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.BaseItemHolder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;
import com.app.ItemAdapter;
import com.app.data.entity.BaseItem;
import com.app.databinding.LayoutRecommendLiveSliceBinding;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

/**
 * Draws a group header and a five-column grid of its videos; each grid keeps its own adapter.
 */
@Metadata
public final class RecommendLiveSliceViewHolder extends BaseItemHolder<RecommendLiveSliceBean> {
    public final FragmentActivity activity;
    public final RecommendLiveSliceAdapter adapter;
    public final int videoId;

    public RecommendLiveSliceViewHolder(FragmentActivity activity, int videoId) {
        this.activity = activity;
        this.videoId = videoId;
        // No activity means no adapter, since the adapter needs one to inflate its items and to
        // name the event location.
        this.adapter = activity != null ? new RecommendLiveSliceAdapter(activity, Integer.valueOf(videoId)) : null;
    }

    public final FragmentActivity getActivity() {
        return this.activity;
    }

    public final RecommendLiveSliceAdapter getAdapter() {
        return this.adapter;
    }

    public final int getVideoId() {
        return this.videoId;
    }

    @Override // com.app.BaseItemHolder
    public void init(RecommendLiveSliceBean t, ItemAdapter helper, Context context) {
        Intrinsics.checkParameterIsNotNull(t, "t");
        Intrinsics.checkParameterIsNotNull(helper, "helper");
        Intrinsics.checkParameterIsNotNull(context, "context");
        LayoutRecommendLiveSliceBinding binding = (LayoutRecommendLiveSliceBinding) DataBindingUtil.bind(helper.itemView);
        // Reused as a scratch slot for each header view in turn.
        Object view = null;
        // A null icon is passed on as a null Uri, so the image is cleared rather than parsed from
        // a missing address.
        if (!(binding == null || (view = binding.liveSliceStatusIv) == null)) {
            ((SimpleDraweeView) view).setImageURI(t.getIcon() != null ? Uri.parse(t.getIcon()) : null, (Object) null);
        }
        if (!(binding == null || (view = binding.titleLiveSlice) == null)) {
            ((TextView) view).setText(t.getName());
        }
        ArrayList<BaseItem> arrayList = t.getList();
        // Five columns: for example, twelve videos fill two full rows and a third row of two.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 5);
        Object listView = null;
        if (binding != null) {
            listView = binding.listLiveSlice;
            if (listView != null) {
                ((RecyclerView) listView).setLayoutManager(gridLayoutManager);
            }
        }
        RecommendLiveSliceAdapter recommendLiveSliceAdapter = null;
        if (binding != null) {
            listView = binding.listLiveSlice;
            if (listView != null) {
                RecyclerView.Adapter<?> current = ((RecyclerView) listView).getAdapter();
                // Reuses the grid's current adapter, keeping its mBeenPlayList. Otherwise a fresh
                // one is made, or null without an activity, which leaves the grid with no adapter.
                recommendLiveSliceAdapter = current instanceof RecommendLiveSliceAdapter ? (RecommendLiveSliceAdapter) current : (this.activity != null ? new RecommendLiveSliceAdapter(this.activity, Integer.valueOf(this.videoId)) : null);
                ((RecyclerView) listView).setAdapter(recommendLiveSliceAdapter);
            }
        }
        // The list is handed to this grid's own adapter; without a binding there is no grid to fill.
        if (recommendLiveSliceAdapter != null) {
            recommendLiveSliceAdapter.setDatas(arrayList);
        }
    }
}

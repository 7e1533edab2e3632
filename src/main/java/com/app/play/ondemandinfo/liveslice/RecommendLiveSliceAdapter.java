/*
 * Shows a group's short videos as tappable titles and routes a tap to short-video playback. Each
 * inner holder binds one position: only LittleVideoItem entries get a title and click handler, and
 * a title is drawn selected once its show id is in mBeenPlayList. A tap sends the tapped id with a
 * JSON array of every short-video id in the adapter's data. It then records the id in
 * mBeenPlayList, rebinds that position so the selection shows, and logs an analytics event
 * carrying videoId and the activity's class name.
 */
package com.app.play.ondemandinfo.liveslice;

import android.app.Activity;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.Metadata;
import com.app.TvApplication;
import com.app.base.BaseSimpleAdapter;
import com.app.data.entity.BaseItem;
import com.app.data.entity.LittleVideoItem;
import com.app.databinding.ItemRecommendLiveSliceBinding;
import com.app.route.RouterManager;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

@Metadata
public final class RecommendLiveSliceAdapter extends BaseSimpleAdapter<BaseItem> {
    public final Activity activity;
    /**
     * Show ids tapped so far in this adapter's lifetime, each held once; it lives only in memory
     * and starts empty for every new adapter.
     */
    public final ArrayList<Integer> mBeenPlayList = new ArrayList<>();
    public final Integer videoId;

    public RecommendLiveSliceAdapter(Activity activity, Integer videoId) {
        super(activity);
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        this.activity = activity;
        this.videoId = videoId;
    }

    public final Activity getActivity() {
        return this.activity;
    }

    public final Integer getVideoId() {
        return this.videoId;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        ((RecommendLiveSliceViewHolder) holder).bind(position);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // With no parent passed, the layout_ attributes on the item root are not applied.
        ItemRecommendLiveSliceBinding inflate = ItemRecommendLiveSliceBinding.inflate(LayoutInflater.from(this.activity));
        Intrinsics.checkExpressionValueIsNotNull(inflate, "ItemRecommendLiveSliceBi\u2026tInflater.from(activity))");
        return new RecommendLiveSliceViewHolder(inflate);
    }

    @Metadata
    public final class RecommendLiveSliceViewHolder extends RecyclerView.ViewHolder {
        public final ItemRecommendLiveSliceBinding binding;

        public RecommendLiveSliceViewHolder(ItemRecommendLiveSliceBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkParameterIsNotNull(binding, "binding");
            this.binding = binding;
        }

        public final ItemRecommendLiveSliceBinding getBinding() {
            return this.binding;
        }

        public final void bind(int i) {
            BaseItem baseItem = getItem(i);
            // Entries of any other BaseItem type are left as the view had them, with no title set
            // and no new click handler.
            if (baseItem instanceof LittleVideoItem) {
                TextView textView = this.binding.titleItemLiveSlice;
                Intrinsics.checkExpressionValueIsNotNull(textView, "binding.titleItemLiveSlice");
                LittleVideoItem littleVideoItem = (LittleVideoItem) baseItem;
                textView.setText(littleVideoItem.getShowName());
                TextView textView2 = this.binding.titleItemLiveSlice;
                Intrinsics.checkExpressionValueIsNotNull(textView2, "binding.titleItemLiveSlice");
                TextPaint paint = textView2.getPaint();
                Intrinsics.checkExpressionValueIsNotNull(paint, "binding.titleItemLiveSlice.paint");
                // setFlags replaces every paint flag at once, so anti-aliasing has to be switched
                // back on after it.
                paint.setFlags(8);
                TextView textView3 = this.binding.titleItemLiveSlice;
                Intrinsics.checkExpressionValueIsNotNull(textView3, "binding.titleItemLiveSlice");
                TextPaint paint2 = textView3.getPaint();
                Intrinsics.checkExpressionValueIsNotNull(paint2, "binding.titleItemLiveSlice.paint");
                paint2.setAntiAlias(true);
                TextView textView4 = this.binding.titleItemLiveSlice;
                Intrinsics.checkExpressionValueIsNotNull(textView4, "binding.titleItemLiveSlice");
                // Selected state is the only visual mark of a played video, and it is recomputed
                // on every bind.
                textView4.setSelected(RecommendLiveSliceAdapter.this.mBeenPlayList.contains(littleVideoItem.getShowId()));
                this.binding.titleItemLiveSlice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Gson gson = new Gson();
                        Iterable<?> list = RecommendLiveSliceAdapter.this.getDatas();
                        Intrinsics.checkExpressionValueIsNotNull(list, "list");
                        ArrayList<LittleVideoItem> littleVideoItems = new ArrayList<>();
                        // Non-video entries are skipped, so the list sent to the player holds only
                        // short videos, in adapter order.
                        for (Object element : list) {
                            if (element instanceof LittleVideoItem) {
                                littleVideoItems.add((LittleVideoItem) element);
                            }
                        }
                        // Ids of all short videos in the list, passed on to the player
                        Collection<Integer> showIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(littleVideoItems, 10));
                        // collectionSizeOrDefault returns the filtered list's size here because it
                        // is a Collection, so the id list never has to grow.
                        for (LittleVideoItem video : littleVideoItems) {
                            showIds.add(video.getShowId());
                        }
                        // Example: ids 5, 9 and 14 serialize to [5,9,14], and tapping 9 routes
                        // with id=9&jsonList=[5,9,14].
                        String jsonList = gson.toJson(showIds);
                        RouterManager.INSTANCE.handleScheme("hjsq://little_video_play?id=" + ((LittleVideoItem) baseItem).getShowId()
                                + "&jsonList=" + jsonList);
                        // The contains check keeps each id in mBeenPlayList at most once, however
                        // often it is tapped.
                        if (!RecommendLiveSliceAdapter.this.mBeenPlayList.contains(((LittleVideoItem) baseItem).getShowId())) {
                            RecommendLiveSliceAdapter.this.mBeenPlayList.add(Integer.valueOf(((LittleVideoItem) baseItem).getShowId()));
                        }
                        // Rebinding this position re-reads mBeenPlayList, so the tapped title
                        // turns selected at once.
                        RecommendLiveSliceAdapter.this.notifyItemChanged(i);
                        Map<String, Object> map = new HashMap<>();
                        // String.valueOf turns a null videoId into the text "null" rather than
                        // failing.
                        map.put("videoId", String.valueOf(RecommendLiveSliceAdapter.this.getVideoId()));
                        String simpleName = RecommendLiveSliceAdapter.this.getActivity().getClass().getSimpleName();
                        Intrinsics.checkExpressionValueIsNotNull((Object) simpleName, "activity::class.java.simpleName");
                        map.put("location", simpleName);
                        MobclickAgent.onEventObject(TvApplication.Companion.getApplication(), "on_live_slice_click", map);
                    }
                });
            }
        }
    }
}

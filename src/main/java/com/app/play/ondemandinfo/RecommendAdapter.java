/*
 * Multi-type adapter for the recommendation feed. It registers five holder and layout pairs with
 * BaseMultiAdapter and places a list of header views before the data rows. Every position-based
 * method subtracts the header count before handing off to the base class, so data row 0 sits at
 * adapter position getHeaderLayoutCount(). refreshAd queues an ad position on the shared
 * RecommendOneViewHolder and redraws that item.
 */
package com.app.play.ondemandinfo;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.app.AppLog;
import com.app.FeedAd;
import com.app.ItemAdapter;
import kotlin.jvm.internal.Intrinsics;
import com.app.R;
import com.app.ad.AdPosition;
import com.app.ad.FeedsAdManager;
import com.app.base.BaseMultiAdapter;
import com.app.base.MultiBean;

import java.util.ArrayList;
import java.util.List;

public final class RecommendAdapter extends BaseMultiAdapter {
    /**
     * One holder instance serves every little-video row; refreshAd reaches its pending-refresh
     * list through this field.
     */
    public RecommendOneViewHolder mRecommendOneViewHolder;
    // Header views sit above the rows; header i has row type HEADER_TYPE + i.
    private static final int HEADER_TYPE = Integer.MIN_VALUE;
    /**
     * Each header view is shown at its own index, before all data rows.
     */
    private final List<View> mHeaderViews = new ArrayList<>();

    public RecommendAdapter(List<? extends FeedAd> bean, FeedsAdManager feedsAdManager, int columns, FragmentActivity activity) {
        super((List) bean);
        ArrayList<MultiBean> gridLayouts = new ArrayList<>();
        this.mRecommendOneViewHolder = new RecommendOneViewHolder(feedsAdManager, columns);
        gridLayouts.add(new MultiBean(new RecommendTitleViewHolder(activity), R.layout.item_recommend_title));
        gridLayouts.add(new MultiBean(new EpisodeViewHolder(), R.layout.play_episode_list2));
        gridLayouts.add(new MultiBean(mRecommendOneViewHolder, R.layout.item_little_video_layout));
        gridLayouts.add(new MultiBean(new RecommendHorScrollViewHolder(), R.layout.channel_group_guess_you_like_item));
        gridLayouts.add(new MultiBean(new RecommendThreeViewHolder(), R.layout.layout_recommend_three));

        this.register(gridLayouts);
    }

    public final void refreshAd(AdPosition adPosition) {
        Intrinsics.checkParameterIsNotNull(adPosition, "adPosition");
        Log.i(AppLog.TAG, "refreshAd! position = " + adPosition.getPosition() + ", order = " + adPosition.getOrder());
        RecommendOneViewHolder holder = this.mRecommendOneViewHolder;
        if (holder != null) {
            ArrayList<AdPosition> posRefresh = holder.getMPosRefresh();
            // contains relies on AdPosition equality, so the same position is queued only once.
            if (posRefresh != null && !posRefresh.contains(adPosition)) {
                RecommendOneViewHolder viewHolder = this.mRecommendOneViewHolder;
                if (viewHolder != null) {
                    posRefresh = viewHolder.getMPosRefresh();
                    if (posRefresh != null) {
                        posRefresh.add(adPosition);
                    }
                }
            }
        }

        // Notifies even when the position was already queued.
        this.notifyItemChanged(adPosition.getPosition());
    }

    /**
     * Uses a full refresh because a new header shifts every data row down by one position.
     */
    public final void addHeaderView(View header) {
        mHeaderViews.add(header);
        notifyDataSetChanged();
    }

    public final int getHeaderLayoutCount() {
        return mHeaderViews.size();
    }

    /** Appends rows after the current ones. */
    public final void addData(List<?> data) {
        // New rows start after the headers and existing rows. For example, with 1 header, 10 rows
        // and 3 new rows, they are inserted at positions 11 to 13. An element that is not a FeedAd
        // throws ClassCastException after the earlier elements have already been added.
        int start = mHeaderViews.size() + mData.size();
        for (Object row : data) {
            mData.add((FeedAd) row);
        }
        notifyItemRangeInserted(start, data.size());
    }

    /** Replaces all rows; headers stay. */
    public final void replaceData(List<?> data) {
        // Casts into a temporary list first, so a non-FeedAd element throws before mData is
        // cleared.
        ArrayList<FeedAd> rows = new ArrayList<>();
        for (Object row : data) {
            rows.add((FeedAd) row);
        }
        mData.clear();
        mData.addAll(rows);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < mHeaderViews.size()) {
            // Header types count up from Integer.MIN_VALUE: header 0 gets MIN_VALUE and header 1
            // gets MIN_VALUE + 1.
            return HEADER_TYPE + position;
        }
        return super.getItemViewType(position - mHeaderViews.size());
    }

    @Override
    public ItemAdapter onCreateViewHolder(ViewGroup parent, int viewType) {
        // The subtraction wraps for other types. For example, 5 - MIN_VALUE gives MIN_VALUE + 5,
        // which is negative, and -3 - MIN_VALUE gives 2147483645, which is past the header count;
        // both fall through to the base class.
        int header = viewType - HEADER_TYPE;
        if (header >= 0 && header < mHeaderViews.size()) {
            View view = mHeaderViews.get(header);
            // A view can have only one parent, and adding it to another while it still has one
            // throws IllegalStateException, so it is detached first.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ItemAdapter(view);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ItemAdapter holder, int position) {
        if (position < mHeaderViews.size()) {
            // Header views are shown as they are; there is nothing to bind.
            return;
        }
        super.onBindViewHolder(holder, position - mHeaderViews.size());
    }

    @Override
    public int getItemCount() {
        // The total counts the headers plus the rows reported by the base class.
        return mHeaderViews.size() + super.getItemCount();
    }
}

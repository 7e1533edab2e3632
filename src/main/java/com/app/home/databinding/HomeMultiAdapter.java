/*
 * Feeds a RecyclerView with ChannelRow data, optionally preceded by one header View at adapter
 * position 0. Each row's item type picks a data-binding layout in onCreateViewHolder.
 * HomeMultiAdapterViewHolder.bindChannelType then fills that layout by checking which binding
 * class it holds: one-item and grouped rows go through view models, the title row is wired
 * directly, and navigation and guess rows get a nested horizontal RecyclerView. When a header is
 * set, methods that map positions to rows subtract one. refreshAd records ad positions and asks
 * for a rebind, and mRefreshPosition keeps the last bound layout position.
 */
package com.app.home.databinding;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.R;
import com.app.ad.AdPosition;
import com.app.ad.feed.FeedsAdManager;
import com.app.base.BaseSimpleAdapter;
import com.app.base.viewmodel.ChannelItemViewModel;
import com.app.customview.HorItemDecoration;
import com.app.data.entity.AdItem;
import com.app.data.entity.BaseItem;
import com.app.data.entity.ChannelRow;
import com.app.databinding.ChannelChildItemBinding;
import com.app.databinding.ChannelGroupGuessYouLikeItemBinding;
import com.app.databinding.ChannelGroupNavItemBinding;
import com.app.databinding.ChannelGroupOneItemBinding;
import com.app.databinding.ChannelGroupThreeItemBinding;
import com.app.databinding.ChannelGroupTitleItemBinding;
import com.app.databinding.ChannelGroupTwoItemBinding;
import com.app.home.GuessAdapter;
import com.app.home.NavAdapter;
import com.app.route.RouterManager;
import com.app.utils.Utils;

import java.util.ArrayList;

public final class HomeMultiAdapter extends BaseSimpleAdapter<ChannelRow> {
    /**
     * Two AdPosition objects built in the constructor with -1 and index 0 or 1; both are final and
     * never replaced.
     */
    public final AdPosition mAdPosition0;
    public final AdPosition mAdPosition1;
    /**
     * Holds whatever was last passed to setBundle.
     */
    public Bundle mBundle;
    /**
     * When non-null, this shifts every data row down by one position and adds one to getItemCount.
     */
    public View mHeaderView;
    public final Activity mActivity;
    /**
     * Handed to each AdItem in one-item and two-item rows while they are bound.
     */
    public final FeedsAdManager mFeedsAdManager;
    public final int mHashCode;
    /**
     * Ad positions passed to refreshAd, each stored once as judged by AdPosition.equals through
     * ArrayList.contains.
     */
    public final ArrayList<AdPosition> mPosRefresh;
    /**
     * Layout position of the holder bound most recently, or AD_POSITION_NOT_SURE (-1) before any
     * bind.
     */
    public int mRefreshPosition;

    public static final Companion Companion = new Companion();

    /**
     * View type of the header; it must differ from every row item type handled in
     * onCreateViewHolder (1, 2, 3, 5, 7, 8), otherwise a row of type 100 would be given the header
     * view.
     */
    public static  int HEAD_VIEW = 100;
    public static  int AD_POSITION_NOT_SURE = -1;

    public HomeMultiAdapter(
            final Activity mActivity,
            FeedsAdManager feedsAdManager,
            int hashCode
    ) {
        super(mActivity);
        this.mActivity = mActivity;
        mFeedsAdManager = feedsAdManager;
        mHashCode = hashCode;
        this.mRefreshPosition = AD_POSITION_NOT_SURE;
        mPosRefresh = new ArrayList<AdPosition>();
        mAdPosition0 = new AdPosition(-1, 0);
        mAdPosition1 = new AdPosition(-1, 1);
    }

    /**
     * Replaces the header, and null removes it. No change notification is sent, so a list already
     * on screen must be refreshed by the caller.
     */
    public final void addHeaderView(View headView) {
        mHeaderView = headView;
    }

    @Override
    public int getItemCount() {
        // With a header and 3 rows this returns 4; without a header it returns 3.
        return mHeaderView == null ? super.getItemCount() : super.getItemCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // -1 matches no case in onCreateViewHolder, so a row whose type cannot be read gets the
        // empty placeholder view.
        int viewType = -1;
        // Any exception from getItem or getItemType is swallowed and leaves the result at -1.
        try {
            if (mHeaderView == null) {
                ChannelRow channelRow = getItem(position);
                if (channelRow != null) {
                    viewType = channelRow.getItemType();
                }
            } else {
                if (position == 0) {
                    return HEAD_VIEW;
                } else {
                    // the header occupies position 0, so data items are shifted by one
                    ChannelRow channelRow = getItem(position - 1);
                    if (channelRow != null) {
                        viewType = channelRow.getItemType();
                    }
                }
            }
        }catch (Exception exception) {
        }
        return viewType;
    }



    /**
     * With a header, the first row binds at layout position 1, so this value counts the header.
     */
    public final int getMRefreshPosition() {
        return this.mRefreshPosition;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The header has nothing to bind; its View is prepared by whoever passed it to
        // addHeaderView.
        if (mHeaderView != null && position == 0) {
            return;
        }
        if (mHeaderView != null) {
            position = position - 1;
        }
        ChannelRow channelRow = getItem(position);
        if (holder instanceof HomeMultiAdapter.HomeMultiAdapterViewHolder && channelRow != null) {
            // This is the layout position, not the data index, so it still includes the header
            // offset removed above.
            this.mRefreshPosition = holder.getLayoutPosition();
            ((HomeMultiAdapter.HomeMultiAdapterViewHolder) holder).bindChannelType(channelRow, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Type numbers select layouts: 5 one item, 2 two items, 3 three items, 1 title, 7 nav, 8
        // guess-you-like. Each is inflated with attachToParent false because RecyclerView adds
        // item views to the parent itself.
        if (viewType == 5) {
            ChannelGroupOneItemBinding channelGroupOneItemBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()),
                    R.layout.channel_group_one_item,
                    parent,
                    false
            );
            holder = (RecyclerView.ViewHolder) (new HomeMultiAdapter.HomeMultiAdapterViewHolder((ViewDataBinding) channelGroupOneItemBinding));
        } else if (viewType == 2) {
            ChannelGroupTwoItemBinding channelGroupTwoItemBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()),
                    R.layout.channel_group_two_item,
                    parent,
                    false
            );
            holder = (RecyclerView.ViewHolder) (new HomeMultiAdapter.HomeMultiAdapterViewHolder((ViewDataBinding) channelGroupTwoItemBinding));
        } else if (viewType == 3) {
            ChannelGroupThreeItemBinding channelGroupThreeItemBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()),
                    R.layout.channel_group_three_item,
                    parent,
                    false
            );
            holder = (RecyclerView.ViewHolder) (new HomeMultiAdapter.HomeMultiAdapterViewHolder((ViewDataBinding) channelGroupThreeItemBinding));
        } else if (viewType == 1) {
            ChannelGroupTitleItemBinding channelGroupTitleItemBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()),
                    R.layout.channel_group_title_item,
                    parent,
                    false
            );
            holder = (RecyclerView.ViewHolder) (new HomeMultiAdapter.HomeMultiAdapterViewHolder((ViewDataBinding) channelGroupTitleItemBinding));
        } else if (viewType == HEAD_VIEW) {
            View mHeaderView = this.mHeaderView;
            if(mHeaderView != null){
                // The same header View instance is handed out each time. A View can have only one
                // parent, so it is detached from any previous parent first.
                if (mHeaderView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) mHeaderView.getParent()).removeView(mHeaderView);
                }
                holder = (RecyclerView.ViewHolder) (new HomeMultiAdapter.HeadViewHolder(mHeaderView));
            }else{
                // Reached only if HEAD_VIEW is requested while no header is set, for example by a
                // row whose item type is 100.
                throw (new NullPointerException());
            }
        } else if (viewType == 7) {
            ChannelGroupNavItemBinding navItemBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()),
                    R.layout.channel_group_nav_item,
                    parent,
                    false
            );
            holder = (RecyclerView.ViewHolder) (new HomeMultiAdapter.HomeMultiAdapterViewHolder((ViewDataBinding) navItemBinding));
        } else if (viewType == 8) {
            ChannelGroupGuessYouLikeItemBinding navItemBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()),
                    R.layout.channel_group_guess_you_like_item,
                    parent,
                    false
            );
            holder = (RecyclerView.ViewHolder) (new HomeMultiAdapter.HomeMultiAdapterViewHolder((ViewDataBinding) navItemBinding));
        } else {
            // unknown types get an empty placeholder view
            Activity mActivity = this.mActivity;
            View emptyView = new View(mActivity);
            holder = (RecyclerView.ViewHolder) (new HomeMultiAdapter.HeadViewHolder(emptyView));
        }

        return holder;
    }

    /**
     * Adds the position to mPosRefresh if absent and asks the RecyclerView to rebind that index.
     * The index is passed unchanged, so callers must supply a position that already accounts for a
     * header.
     */
    public final void refreshAd(AdPosition adPosition) {
        Log.i("HomeMultiAdapter", "refreshAd! position = " + adPosition.getPosition());
        if (!this.mPosRefresh.contains(adPosition)) {
            this.mPosRefresh.add(adPosition);
        }
        this.notifyItemChanged(adPosition.getPosition());
    }

    public final void setBundle(Bundle bundle) {
        this.mBundle = bundle;
    }

    static {
        AD_POSITION_NOT_SURE = -1;
        HEAD_VIEW = 100;
    }

    public static final class Companion {
        private Companion() {
        }

    }

    /**
     * Holds both the header view and the placeholder for unknown types; onBindViewHolder binds
     * nothing into it because it is not a HomeMultiAdapterViewHolder.
     */
    public final class HeadViewHolder extends RecyclerView.ViewHolder {
        public HeadViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Wraps any of the generated binding classes; which branch bindChannelType takes depends on
     * the layout inflated for this holder in onCreateViewHolder.
     */
    public final class HomeMultiAdapterViewHolder extends RecyclerView.ViewHolder {
        public final ViewDataBinding binding;

        public HomeMultiAdapterViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Fills the layout for one row and ends by flushing pending data-binding changes, so the
         * views show the new row's values before the RecyclerView measures them.
         */
        public final void bindChannelType(final ChannelRow channelRow, final int position) {
            if (this.binding instanceof ChannelGroupOneItemBinding) {
                // The view model is created once per holder and reused when the holder is recycled
                // for another row.
                if (((ChannelGroupOneItemBinding) this.binding).getViewModel() == null) {
                    (
                            (ChannelGroupOneItemBinding) this.binding
                    )
                            .setViewModel(new ChannelItemViewModel(mActivity));
                }

                // Only the first item is shown; an empty item list leaves the binding untouched.
                if (channelRow.getMItems().size() > 0) {
                    BaseItem baseItem = (BaseItem) channelRow.getMItems().get(0);
                    // The ad manager is set before bindChannel so the ad item carries it when
                    // bound.
                    if (baseItem instanceof AdItem) {
                        ((AdItem) baseItem).setFeedsAdManager(mFeedsAdManager);
                    }

                    ChannelItemViewModel viewModel =
                            ((ChannelGroupOneItemBinding) this.binding).getViewModel();
                    if (viewModel != null) {
                        ChannelChildItemBinding item = ((ChannelGroupOneItemBinding) this.binding).item;
                        viewModel.bindChannel(baseItem, item);
                    }
                }
            } else if (this.binding instanceof ChannelGroupTwoItemBinding) {
                if (((ChannelGroupTwoItemBinding) this.binding).getChannelGroupViewModel() == null) {
                    (
                            (ChannelGroupTwoItemBinding) this.binding
                    )
                            .setChannelGroupViewModel(new ChannelGroupViewModel(mActivity));
                }

                // Every item gets the ad manager here, not only the first; the three-item branch
                // below does not do this.
                for (BaseItem it : channelRow.getMItems()) {
                    if (it instanceof AdItem) {
                        ((AdItem) it).setFeedsAdManager(mFeedsAdManager);
                    }
                }

                ChannelGroupViewModel groupViewModel =
                        ((ChannelGroupTwoItemBinding) this.binding).getChannelGroupViewModel();
                if (groupViewModel != null) {
                    groupViewModel.bindChannelType(
                            (ChannelGroupTwoItemBinding) this.binding,
                            channelRow
                    );
                }
            } else if (this.binding instanceof ChannelGroupThreeItemBinding) {
                if (((ChannelGroupThreeItemBinding) this.binding).getChannelGroupViewModel() == null) {
                    (
                            (ChannelGroupThreeItemBinding) this.binding
                    )
                            .setChannelGroupViewModel(new ChannelGroupViewModel(mActivity));
                }

                ChannelGroupViewModel groupViewModel =
                        ((ChannelGroupThreeItemBinding) this.binding).getChannelGroupViewModel();
                if (groupViewModel != null) {
                    groupViewModel.bindChannelType(
                            (ChannelGroupThreeItemBinding) this.binding,
                            channelRow
                    );
                }
            } else if (this.binding instanceof ChannelGroupTitleItemBinding) {
                TextView titleHead = ((ChannelGroupTitleItemBinding) this.binding).titleHead;
                titleHead.setText(channelRow.getMHeaderTitle());
                TextView titleMoreSubhead = ((ChannelGroupTitleItemBinding) this.binding).titleMoreSubhead;
                titleMoreSubhead.setText(channelRow.getMJumpTitle());
                (
                        (ChannelGroupTitleItemBinding) this.binding
                )
                        .titleMore
                        .setOnClickListener(
                                (View.OnClickListener) (new View.OnClickListener() {
                                    @Override
                                    public final void onClick(View it) {
                                        // The listener captures this bind's channelRow and is
                                        // replaced on each bind, so a recycled view routes to its
                                        // current row's jump URL.
                                        RouterManager.INSTANCE.handleScheme(channelRow.getMJumpUrl());
                                    }
                                })
                        );
                LinearLayout titleMore = ((ChannelGroupTitleItemBinding) this.binding).titleMore;
                // Hidden for a null or empty jump title, since TextUtils.isEmpty treats both as
                // empty.
                titleMore.setVisibility(
                        TextUtils.isEmpty(
                                (CharSequence) channelRow.getMJumpTitle()
                        ) ? View.GONE : View.VISIBLE
                );
            } else if (this.binding instanceof ChannelGroupNavItemBinding) {
                // A new NavAdapter and layout manager are created on every bind rather than reused
                // from the previous row.
                NavAdapter navAdapter = new NavAdapter(mContext);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                RecyclerView channelNavRv = ((ChannelGroupNavItemBinding) this.binding).channelNavRv;
                channelNavRv.setLayoutManager(linearLayoutManager);
                RecyclerView channelNavRv2 = ((ChannelGroupNavItemBinding) this.binding).channelNavRv;
                channelNavRv2.setAdapter(navAdapter);
                navAdapter.setData(channelRow.getMNavList());
            } else if (this.binding instanceof ChannelGroupGuessYouLikeItemBinding) {
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                RecyclerView channelGuessRv = ((ChannelGroupGuessYouLikeItemBinding) this.binding).channelGuessRv;
                channelGuessRv.setLayoutManager(linearLayoutManager);
                RecyclerView channelGuessRv2 = ((ChannelGroupGuessYouLikeItemBinding) this.binding).channelGuessRv;
                // replace the spacing decoration left by a previous row
                while (channelGuessRv2.getItemDecorationCount() > 0) {
                    channelGuessRv2.removeItemDecorationAt(0);
                }
                // The loop above has just emptied the decorations, so this block always runs.
                if(channelGuessRv2.getItemDecorationCount() == 0){
                    // The spacing value is 8 passed through Utils.dip2px with the adapter's
                    // context.
                    int edge = Utils.dip2px(mContext, 8f);
                    // The row's item count, e.g. 6 items gives 6. The decoration is rebuilt on
                    // every bind, so it always uses the current row's count.
                    int lastPosition = channelRow.getMItems().size();
                    HorItemDecoration horItemDecoration = new HorItemDecoration(edge, lastPosition);
                    ((ChannelGroupGuessYouLikeItemBinding) this.binding).channelGuessRv.addItemDecoration(horItemDecoration);
                }
                // A fresh GuessAdapter is built per bind and given the same item list whose size
                // set the decoration above.
                BaseSimpleAdapter<BaseItem> guessAdapter = new GuessAdapter(mContext);

                RecyclerView channelGuessRv3 = ((ChannelGroupGuessYouLikeItemBinding) this.binding).channelGuessRv;
                channelGuessRv3.setAdapter(guessAdapter);
                guessAdapter.setDatas(channelRow.getMItems());
            }

            (
                    this.binding
            ).executePendingBindings();
        }

        public final ViewDataBinding getBinding() {
            return this.binding;
        }
    }
}

/*
 * Fills two- or three-column channel rows from a ChannelRow's items. Each public bindChannelType
 * overload picks the cell bindings of its row layout and passes each one, with an item index and a
 * column count, to the private overload. That overload shows the cell with its item, or hides it
 * when the row has no usable item at that index. One ChannelItemViewModel per cell position is
 * created with the activity and kept for the life of this object, so the same left, middle and
 * right models are rebound every time a row is bound.
 */
package com.app.home.databinding;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import com.app.base.viewmodel.ChannelItemViewModel;
import com.app.data.entity.BaseItem;
import com.app.data.entity.ChannelRow;
import com.app.databinding.ChannelChildItemBinding;
import com.app.databinding.ChannelGroupThreeItemBinding;
import com.app.databinding.ChannelGroupTwoItemBinding;

public final class ChannelGroupViewModel {
    public final Activity mActivity;
    public final ChannelItemViewModel mChannelItemViewModelLeft;
    public final ChannelItemViewModel mChannelItemViewModelRight;
    /**
     * Used only by the three-column layout.
     */
    public final ChannelItemViewModel mChannelItemViewModelMid;


    public ChannelGroupViewModel(Activity activity) {
        mActivity = activity;
        mChannelItemViewModelLeft = new ChannelItemViewModel(this.mActivity);
        mChannelItemViewModelRight = new ChannelItemViewModel(this.mActivity);
        mChannelItemViewModelMid = new ChannelItemViewModel(this.mActivity);
    }


    public final void bindChannelType(ChannelGroupTwoItemBinding binding, ChannelRow channelRow) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(channelRow, "channelRow");
        ChannelChildItemBinding leftTitleBinding = binding.secImgLeft;
        Intrinsics.checkNotNullExpressionValue(leftTitleBinding, "binding.secImgLeft");
        // The left cell takes item 0 and the right cell item 1, and both cell view models get the
        // column count 2.
        this.bindChannelType(leftTitleBinding, channelRow, 0, this.mChannelItemViewModelLeft, 2);
        ChannelChildItemBinding rightTitleBinding = binding.secImgRight;
        Intrinsics.checkNotNullExpressionValue(rightTitleBinding, "binding.secImgRight");
        this.bindChannelType(rightTitleBinding, channelRow, 1, this.mChannelItemViewModelRight, 2);
    }

    public final void bindChannelType(ChannelGroupThreeItemBinding binding, ChannelRow channelRow) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(channelRow, "channelRow");
        ChannelChildItemBinding leftTitleBinding = binding.thiImgLeft;
        Intrinsics.checkNotNullExpressionValue(leftTitleBinding, "binding.thiImgLeft");
        this.bindChannelType(leftTitleBinding, channelRow, 0, this.mChannelItemViewModelLeft, 3);
        ChannelChildItemBinding midTitleBinding = binding.thiImgMiddle;
        Intrinsics.checkNotNullExpressionValue(midTitleBinding, "binding.thiImgMiddle");
        this.bindChannelType(midTitleBinding, channelRow, 1, this.mChannelItemViewModelMid, 3);
        ChannelChildItemBinding rightTitleBinding = binding.thiImgRight;
        Intrinsics.checkNotNullExpressionValue(rightTitleBinding, "binding.thiImgRight");
        // The cells map to items 0, 1 and 2; a row with only two items leaves the right cell
        // hidden.
        this.bindChannelType(rightTitleBinding, channelRow, 2, this.mChannelItemViewModelRight, 3);
    }

    private void bindChannelType(ChannelChildItemBinding binding, ChannelRow channelRow, int index, ChannelItemViewModel channelItemViewModel, int column) {
        BaseItem baseItem = null;
        try {
            // A null item list, an index past the end or an element that is not a BaseItem all
            // throw here. The exception is swallowed, baseItem stays null and the cell is hidden.
            baseItem = (BaseItem) channelRow.getMItems().get(index);
        } catch (Exception ignored) {
        }

        if (baseItem != null) {
            ViewGroup childItem = binding.childItem;
            Intrinsics.checkNotNullExpressionValue(childItem, "binding.childItem");
            childItem.setVisibility(View.VISIBLE);
            // The column count is set before bindChannel so it is already in place when the cell
            // is bound.
            channelItemViewModel.setColumn(column);
            channelItemViewModel.bindChannel(baseItem, binding);
            // A line setting of 2 allows two lines aligned to the start; any other value,
            // including 0, gives a single centred line.
            if (channelRow.getMTitleLines() == 2) {
                // 多行
                TextView textName = binding.textName;
                Intrinsics.checkNotNullExpressionValue(textName, "binding.textName");
                textName.setMaxLines(2);
                TextView textName1 = binding.textName;
                Intrinsics.checkNotNullExpressionValue(textName1, "binding.textName");
                textName1.setGravity(Gravity.START);
            } else {
                // 单行
                TextView textName = binding.textName;
                Intrinsics.checkNotNullExpressionValue(textName, "binding.textName");
                textName.setMaxLines(1);
                TextView textName1 = binding.textName;
                Intrinsics.checkNotNullExpressionValue(textName1, "binding.textName");
                textName1.setGravity(Gravity.CENTER);
            }
        } else {
            ViewGroup childItem = binding.childItem;
            Intrinsics.checkNotNullExpressionValue(childItem, "binding.childItem");
            // INVISIBLE rather than GONE keeps the empty cell's space, so the other cells keep
            // their column widths.
            childItem.setVisibility(View.INVISIBLE);
        }
    }
}

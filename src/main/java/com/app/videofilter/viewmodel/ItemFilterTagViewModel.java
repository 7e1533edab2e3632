/*
 * Holds the display state of one filter-tag row: observable text and a selected flag for the
 * layout to bind, plus the row's position. bindItem refreshes all three on every bind. changeTag
 * reports the stored position to the listener given at construction, which in FilterTagAdapter
 * moves the selection.
 */
package com.app.videofilter.viewmodel;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import kotlin.jvm.internal.Intrinsics;
import com.app.videofilter.FilterTagAdapter;

public final class ItemFilterTagViewModel {
    public final FilterTagAdapter.OnItemClickListener mItemClickListener;
    public ObservableField<String> mFilterTagText;
    /**
     * True only for the selected row; for example, selectedPosition 2 with position 2 gives true.
     */
    public ObservableBoolean mFilterTagTextColor;
    public int mPosition;

    public ItemFilterTagViewModel(FilterTagAdapter.OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
        this.mFilterTagText = new ObservableField<>("");
        this.mFilterTagTextColor = new ObservableBoolean(false);
    }

    public final void bindItem(String item, int selectedPosition, int position) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        this.mFilterTagText.set(item);
        this.mFilterTagTextColor.set(selectedPosition == position);
        // Stored so that changeTag reports the row this model is currently bound to, which changes
        // as the holder is recycled.
        this.mPosition = position;
    }

    public final void changeTag() {
        FilterTagAdapter.OnItemClickListener onItemClickListener = this.mItemClickListener;
        // With a null listener, the call does nothing.
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(this.mPosition);
        }
    }

    public final ObservableField<String> getMFilterTagText() {
        return this.mFilterTagText;
    }

    public final ObservableBoolean getMFilterTagTextColor() {
        return this.mFilterTagTextColor;
    }

    public final void setMFilterTagText(ObservableField<String> observableField) {
        Intrinsics.checkParameterIsNotNull(observableField, "<set-?>");
        this.mFilterTagText = observableField;
    }

    public final void setMFilterTagTextColor(ObservableBoolean observableBoolean) {
        Intrinsics.checkParameterIsNotNull(observableBoolean, "<set-?>");
        this.mFilterTagTextColor = observableBoolean;
    }
}

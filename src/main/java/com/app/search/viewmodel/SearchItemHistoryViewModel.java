/*
 * Holds the state of one search-history row: a bindable keyword plus click and long-click handlers
 * created in the constructor. A click posts an ON_SEARCH event with the current keyword, and a
 * long click posts a HISTORY_LIST_ITEM_LONG_CLICK event, both on the default EventBus. The
 * handlers read the keyword at event time instead of capturing it.
 */
package com.app.search.viewmodel;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;

import com.app.event.EventMessage;
import com.app.search.SearchActivity;

import org.greenrobot.eventbus.EventBus;

public final class SearchItemHistoryViewModel {
    public View.OnClickListener onClickListener;

    public View.OnLongClickListener longClickListener;

    public ObservableField<String> keyword;

    public final View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public final void setOnClickListener(View.OnClickListener value) {
        onClickListener = value;
    }

    public final View.OnLongClickListener getLongClickListener() {
        return longClickListener;
    }

    public final void setLongClickListener(View.OnLongClickListener value) {
        longClickListener = value;
    }

    public final ObservableField<String> getKeyword() {
        return keyword;
    }

    /**
     * Null or empty input leaves the previous keyword in place instead of clearing it.
     */
    public final void renderView(String s) {
        if (!TextUtils.isEmpty(s)) {
        keyword.set(s);
    }
    }


    public final void setKeyword(ObservableField<String> value) {
        keyword = value;
    }

    public SearchItemHistoryViewModel() {
        this.onClickListener = (new android.view.View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                // A row whose keyword is null or empty posts nothing when clicked.
                String result = SearchItemHistoryViewModel.this.getKeyword().get();
                if (result != null && result.length() > 0) {
                    EventBus.getDefault().post(new EventMessage(SearchActivity.Companion.getON_SEARCH(),result));
                }
            }
        });
        this.longClickListener = (new android.view.View.OnLongClickListener() {

            @Override
            public final boolean onLongClick(View view) {
                // Unlike the click path, this posts even when the keyword is null or empty;
                // returning true marks the long click as consumed, so no ordinary click follows
                // it.
                EventBus.getDefault().post(new EventMessage(SearchActivity.Companion.getHISTORY_LIST_ITEM_LONG_CLICK(),
                        SearchItemHistoryViewModel.this.getKeyword().get()));
                return true;
            }
        });
        // The listeners fetch the field through getKeyword on every event, so a field swapped in
        // by setKeyword is the one they read.
        this.keyword = new ObservableField<>();
    }
}

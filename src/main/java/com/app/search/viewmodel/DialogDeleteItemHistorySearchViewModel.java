/*
 * Builds the click handlers for a dialog that confirms deleting one search-history keyword.
 * renderView must run before the getters return anything but null. Both handlers post a dismiss
 * event on the default EventBus, and the delete handler then asks SearchModel to remove the
 * keyword captured when renderView ran.
 */
package com.app.search.viewmodel;

import android.view.View;

import com.app.event.EventMessage;
import com.app.search.SearchActivity;
import com.app.search.SearchModel;

import org.greenrobot.eventbus.EventBus;

public final class DialogDeleteItemHistorySearchViewModel {
    public View.OnClickListener deleteClickListener;

    public View.OnClickListener cancelClickListener;

    public final View.OnClickListener getDeleteClickListener() {
        return deleteClickListener;
    }

    public final View.OnClickListener getCancelClickListener() {
        return cancelClickListener;
    }

    public final void renderView(final String keyword) {
        cancelClickListener = new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                EventBus.getDefault().post(new EventMessage(SearchActivity.Companion.getDIALOG_DISMISS()));
            }
        };
        deleteClickListener = new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                // The dismiss event goes out before the deletion, so it has already been posted
                // even if deleteHistory throws.
                EventBus.getDefault().post(new EventMessage(SearchActivity.Companion.getDIALOG_DISMISS()));
                SearchModel.Companion.get().deleteHistory(keyword);
            }
        };
    }



}

/*
 * Holds direct references to the views of the item_download_list row, whose only required child is
 * an embedded download cell bound through ItemDownloadcenterBinding. Both inflate overloads end in
 * bind, which looks the cell up and wraps it.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

public final class ItemDownloadListBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ItemDownloadcenterBinding downloadCell;

    /**
     * Stores the references as given. Missing views are rejected in bind, not here.
     */
    public ItemDownloadListBinding(@NonNull LinearLayout rootView,
                                    @NonNull ItemDownloadcenterBinding downloadCell) {
        this.rootView = rootView;
        this.downloadCell = downloadCell;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDownloadListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDownloadListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false, so the parent only supplies layout params and
        // attaching happens through addView below. When attachToParent is true, parent must be
        // non-null.
        View root = inflater.inflate(R.layout.item_download_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDownloadListBinding bind(@NonNull View rootView) {
        // The nested binding is built by ItemDownloadcenterBinding.bind, which throws its own
        // NullPointerException naming the first missing child of the cell.
        View downloadCell = rootView.findViewById(R.id.download_cell);
        if (downloadCell == null) {
            throw new NullPointerException("Missing required view with ID: ".concat("downloadCell"));
        }
        ItemDownloadcenterBinding binding_downloadCell = ItemDownloadcenterBinding.bind(downloadCell);

        // The cast throws ClassCastException if the given root is not a LinearLayout.
        return new ItemDownloadListBinding((LinearLayout) rootView, binding_downloadCell);
    }
}

/*
 * Wraps the search_entry_layout layout, whose RelativeLayout root has no child views referenced,
 * so the binding carries only the root. Inflation always defers attaching to the parent and routes
 * through bind.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

public final class SearchEntryLayoutBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    public SearchEntryLayoutBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchEntryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchEntryLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.search_entry_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchEntryLayoutBinding bind(@NonNull View rootView) {
        // The explicit check gives a NullPointerException naming rootView. A root that is not a
        // RelativeLayout fails at the cast with a ClassCastException instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new SearchEntryLayoutBinding((RelativeLayout) rootView);
    }
}

/*
 * Holds the views of the activity_container layout. inflate builds the view tree and hands its
 * root to bind. bind looks up the frame container and the included title layout by id, wraps the
 * title in its own ViewTitleBinding, and returns a binding that holds all three. bind casts the
 * root to LinearLayout, so the layout's top element must be one, and it throws
 * NullPointerException naming the first view it cannot find.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evrovex.hmsq.R;

public final class ActivityContainerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ViewTitleBinding lytTitle;

    public ActivityContainerBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container,
            @NonNull ViewTitleBinding lytTitle) {
        this.rootView = rootView;
        this.container = container;
        this.lytTitle = lytTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and adding the view afterwards lets parent supply
        // layout parameters while the add stays under the caller's flag; when attachToParent is
        // true, a null parent makes addView throw.
        View root = inflater.inflate(com.app.R.layout.activity_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityContainerBinding bind(@NonNull View rootView) {
        int id;
        String missingName;
        // id and missingName are set before each lookup, so a break reports the view that failed.
        missingId: {
            id = R.id.container;
            missingName = "container";
            FrameLayout container = rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }

            id = com.app.R.id.lyt_title;
            missingName = "lytTitle";
            View lytTitle = rootView.findViewById(id);
            if (lytTitle == null) {
                break missingId;
            }
            ViewTitleBinding binding_lytTitle = ViewTitleBinding.bind(lytTitle);

            return new ActivityContainerBinding((LinearLayout) rootView, container,
                    binding_lytTitle);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}

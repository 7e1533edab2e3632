/*
 * Holds the views of activity_integral_details: a LinearLayout root containing a title include and
 * a swipe-to-load container around a RecyclerView, with a refresh header and a load-more footer.
 * The inflate factories create the layout and pass its root to bind. bind looks up each child by
 * id and builds the holder only when all five are found. Otherwise it throws an exception naming
 * the first view it could not find. The included title is wrapped in its own ViewTitleBinding.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.R;
import com.app.customview.SwipeToLoadMoreView;
import com.app.customview.SwipeToRefreshView;
import com.app.customview.swipetoload.SwipeToLoadLayout;

public final class ActivityIntegralDetailsBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final SwipeToLoadMoreView swipeLoadMoreFooter;

    @NonNull
    public final SwipeToRefreshView swipeRefreshHeader;

    @NonNull
    public final RecyclerView swipeTarget;

    @NonNull
    public final SwipeToLoadLayout swipeToLoadLayout;

    @NonNull
    public final ViewTitleBinding viewTitle;

    public ActivityIntegralDetailsBinding(@NonNull LinearLayout rootView, @NonNull SwipeToLoadMoreView swipeLoadMoreFooter,
            @NonNull SwipeToRefreshView swipeRefreshHeader, @NonNull RecyclerView swipeTarget,
            @NonNull SwipeToLoadLayout swipeToLoadLayout, @NonNull ViewTitleBinding viewTitle) {
        this.rootView = rootView;
        this.swipeLoadMoreFooter = swipeLoadMoreFooter;
        this.swipeRefreshHeader = swipeRefreshHeader;
        this.swipeTarget = swipeTarget;
        this.swipeToLoadLayout = swipeToLoadLayout;
        this.viewTitle = viewTitle;
    }

    /**
     * Returns the same root view that bind received.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityIntegralDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is created detached, and the layout params it declares for a
        // parent are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityIntegralDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attach set to false even when attachToParent is true, so the
        // returned view is the layout root rather than the parent. Attaching then happens by hand.
        // A null parent combined with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.activity_integral_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityIntegralDetailsBinding bind(@NonNull View rootView) {
        // Name of the view checked last; reported if that view is missing
        String missingId;
        missingId: {
            // Each step records the view's name before looking it up, so a break leaves missingId
            // naming the view that was not found.
            missingId = "swipeLoadMoreFooter";
            SwipeToLoadMoreView swipeLoadMoreFooter = rootView.findViewById(R.id.swipe_load_more_footer);
            if (swipeLoadMoreFooter == null) {
                break missingId;
            }

            missingId = "swipeRefreshHeader";
            SwipeToRefreshView swipeRefreshHeader = rootView.findViewById(R.id.swipe_refresh_header);
            if (swipeRefreshHeader == null) {
                break missingId;
            }

            missingId = "swipeTarget";
            // This id is resolved from a different package's R class than the other lookups.
            RecyclerView swipeTarget = rootView.findViewById(com.evrovex.hmsq.R.id.swipe_target);
            if (swipeTarget == null) {
                break missingId;
            }

            missingId = "swipeToLoadLayout";
            SwipeToLoadLayout swipeToLoadLayout = rootView.findViewById(R.id.swipeToLoadLayout);
            if (swipeToLoadLayout == null) {
                break missingId;
            }

            missingId = "viewTitle";
            View viewTitle = rootView.findViewById(R.id.view_title);
            if (viewTitle == null) {
                break missingId;
            }
            // The included title gets its own binding, which performs its own lookups inside the
            // title view.
            ViewTitleBinding binding_viewTitle = ViewTitleBinding.bind(viewTitle);

            // The cast requires the root passed to bind to be a LinearLayout; any other root type
            // throws ClassCastException here.
            return new ActivityIntegralDetailsBinding((LinearLayout) rootView, swipeLoadMoreFooter,
                    swipeRefreshHeader, swipeTarget, swipeToLoadLayout, binding_viewTitle);
        }
        // Reached only through a break. For example, a layout without the footer produces "Missing
        // required view with ID: swipeLoadMoreFooter".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

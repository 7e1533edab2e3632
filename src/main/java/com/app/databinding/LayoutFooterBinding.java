/*
 * Wraps the inflated footer layout: a RelativeLayout root with an image, a progress bar, a text
 * and a nested head container. The inflate overloads build the view tree and hand it to bind,
 * which resolves the four children by id. bind throws, naming the first child it cannot find, so a
 * binding is never built with a null field.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

/**
 * The type Layout footer binding.
 */
public final class LayoutFooterBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView footerImageView;

    @NonNull
    public final ProgressBar footerPbView;

    @NonNull
    public final TextView footerTextView;

    @NonNull
    public final RelativeLayout headContainer;

    public LayoutFooterBinding(@NonNull RelativeLayout rootView, @NonNull ImageView footerImageView,
            @NonNull ProgressBar footerPbView, @NonNull TextView footerTextView,
            @NonNull RelativeLayout headContainer) {
        this.rootView = rootView;
        this.footerImageView = footerImageView;
        this.footerPbView = footerPbView;
        this.footerTextView = footerTextView;
        this.headContainer = headContainer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFooterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is left unattached and without container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params; attaching happens separately below, and a
        // null parent with attachToParent true throws NullPointerException.
        View root = inflater.inflate(R.layout.layout_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFooterBinding bind(@NonNull View rootView) {
        // Name of the first required view that could not be found
        String missingId;
        // Lookups run in field order and stop at the first miss; the name stored just before it
        // becomes the message suffix, for example footerPbView when footer_pb_view is absent.
        missingId: {
            missingId = "footerImageView";
            ImageView footerImageView = rootView.findViewById(R.id.footer_image_view);
            if (footerImageView == null) {
                break missingId;
            }

            missingId = "footerPbView";
            ProgressBar footerPbView = rootView.findViewById(R.id.footer_pb_view);
            if (footerPbView == null) {
                break missingId;
            }

            missingId = "footerTextView";
            TextView footerTextView = rootView.findViewById(R.id.footer_text_view);
            if (footerTextView == null) {
                break missingId;
            }

            missingId = "headContainer";
            RelativeLayout headContainer = rootView.findViewById(R.id.head_container);
            if (headContainer == null) {
                break missingId;
            }

            // Requires the layout's root to be a RelativeLayout, otherwise the cast throws
            // ClassCastException.
            return new LayoutFooterBinding((RelativeLayout) rootView, footerImageView, footerPbView,
                    footerTextView, headContainer);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Wraps the inflated head layout: a RelativeLayout root with a head container, an image, a
 * progress bar and a text. Callers get a binding either from inflate, which loads the layout and
 * delegates to bind, or by calling bind on an existing view. bind finds the four children by id in
 * a fixed order and throws on the first one missing.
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
 * The type Layout head binding.
 */
public final class LayoutHeadBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout headContainer;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ProgressBar pbView;

    @NonNull
    public final TextView textView;

    public LayoutHeadBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout headContainer, @NonNull ImageView imageView,
            @NonNull ProgressBar pbView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.headContainer = headContainer;
        this.imageView = imageView;
        this.pbView = pbView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHeadBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is not attached and gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHeadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout params here; attaching is done below when asked, and a
        // null parent with attachToParent true throws NullPointerException.
        View root = inflater.inflate(R.layout.layout_head, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutHeadBinding bind(@NonNull View rootView) {
        // Name of the first required view that could not be found
        String missingId;
        // Each name is recorded before its lookup, so when image_view is absent, headContainer has
        // already been found and the exception message ends with imageView.
        missingId: {
            missingId = "headContainer";
            RelativeLayout headContainer = rootView.findViewById(R.id.head_container);
            if (headContainer == null) {
                break missingId;
            }

            missingId = "imageView";
            ImageView imageView = rootView.findViewById(R.id.image_view);
            if (imageView == null) {
                break missingId;
            }

            missingId = "pbView";
            ProgressBar pbView = rootView.findViewById(R.id.pb_view);
            if (pbView == null) {
                break missingId;
            }

            missingId = "textView";
            TextView textView = rootView.findViewById(R.id.text_view);
            if (textView == null) {
                break missingId;
            }

            // The cast throws ClassCastException unless the layout's root is a RelativeLayout.
            return new LayoutHeadBinding((RelativeLayout) rootView, headContainer, imageView,
                    pbView, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

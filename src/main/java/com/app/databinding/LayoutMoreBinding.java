/*
 * Wraps the more layout, whose LinearLayout root has no child views bound, so bind only checks and
 * casts the root.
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

/**
 * The type Layout more binding.
 */
public final class LayoutMoreBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public LayoutMoreBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params; a null parent with attachToParent true throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.layout_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMoreBinding bind(@NonNull View rootView) {
        // With no children to look up, the only check is for a null root, reported by the
        // parameter name rather than by a view id.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new LayoutMoreBinding((LinearLayout) rootView);
    }
}

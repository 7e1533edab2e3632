/*
 * Wraps the reserver_group layout, a LinearLayout root holding one TextView, so callers get typed
 * references instead of repeated lookups. Both inflate overloads funnel into bind, which resolves
 * the child by id and builds the binding.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

public final class ReserverGroupBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView textGroup;

    public ReserverGroupBinding(@NonNull LinearLayout rootView,
            @NonNull TextView textGroup) {
        this.rootView = rootView;
        this.textGroup = textGroup;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReserverGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReserverGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false so the parent only supplies layout parameters.
        // Attaching, when asked, happens on the next line, so bind sees the same root either way.
        View root = inflater.inflate(R.layout.reserver_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReserverGroupBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of the labelled block to the shared throw below. A successful
        // one returns from inside it, so the throw runs only when text_group is absent.
        missingId: {
            id = R.id.text_group;
            TextView textGroup = rootView.findViewById(id);
            if (textGroup == null) {
                break missingId;
            }

            return new ReserverGroupBinding((LinearLayout) rootView, textGroup);
        }
        String missingId = "textGroup";
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

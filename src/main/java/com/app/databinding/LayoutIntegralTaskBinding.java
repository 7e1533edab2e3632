/*
 * Wraps the inflated integral-task layout, a LinearLayout root holding a RecyclerView list and a
 * title text. bind resolves both by id, list first, and throws naming whichever one it fails to
 * find.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.R;

/**
 * The type Layout integral task binding.
 */
public final class LayoutIntegralTaskBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView listTask;

    @NonNull
    public final TextView titleTask;

    public LayoutIntegralTaskBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView listTask, @NonNull TextView titleTask) {
        this.rootView = rootView;
        this.listTask = listTask;
        this.titleTask = titleTask;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutIntegralTaskBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the root unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutIntegralTaskBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies only layout params; it is attached below when requested, and a null
        // parent with attachToParent true throws NullPointerException.
        View root = inflater.inflate(R.layout.layout_integral_task, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutIntegralTaskBinding bind(@NonNull View rootView) {
        // Name of the first required view that could not be found
        String missingId;
        // The list is checked first, so if both ids are absent the message names listTask, not
        // titleTask.
        missingId: {
            missingId = "listTask";
            RecyclerView listTask = rootView.findViewById(R.id.list_task);
            if (listTask == null) {
                break missingId;
            }

            missingId = "titleTask";
            TextView titleTask = rootView.findViewById(R.id.title_task);
            if (titleTask == null) {
                break missingId;
            }

            // The root must be a LinearLayout or the cast throws ClassCastException.
            return new LayoutIntegralTaskBinding((LinearLayout) rootView, listTask, titleTask);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

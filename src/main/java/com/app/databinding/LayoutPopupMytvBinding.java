/*
 * Wraps the inflated popup layout: a LinearLayout root with a title, a delete row, and cancel and
 * confirm texts. inflate loads the layout and passes it to bind, which looks the four children up
 * by id in order. bind throws, naming the first one absent, so every field it fills is non-null.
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

/**
 * The type Layout popup mytv binding.
 */
public final class LayoutPopupMytvBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView cancelDelete;

    @NonNull
    public final TextView confirmDelete;

    @NonNull
    public final LinearLayout layoutDelete;

    @NonNull
    public final TextView popwindowTitle;

    public LayoutPopupMytvBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelDelete,
            @NonNull TextView confirmDelete, @NonNull LinearLayout layoutDelete,
            @NonNull TextView popwindowTitle) {
        this.rootView = rootView;
        this.cancelDelete = cancelDelete;
        this.confirmDelete = confirmDelete;
        this.layoutDelete = layoutDelete;
        this.popwindowTitle = popwindowTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPopupMytvBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is neither attached nor given container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPopupMytvBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching happens below, and a null parent
        // with attachToParent true throws NullPointerException.
        View root = inflater.inflate(R.layout.layout_popup_mytv, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPopupMytvBinding bind(@NonNull View rootView) {
        // Name of the first required view that could not be found
        String missingId;
        // missingId holds the name of the lookup in progress, so a break reports the first absent
        // view; if confirm_delete is missing, cancelDelete has already been found and the message
        // ends with confirmDelete.
        missingId: {
            missingId = "cancelDelete";
            TextView cancelDelete = rootView.findViewById(R.id.cancel_delete);
            if (cancelDelete == null) {
                break missingId;
            }

            missingId = "confirmDelete";
            TextView confirmDelete = rootView.findViewById(R.id.confirm_delete);
            if (confirmDelete == null) {
                break missingId;
            }

            missingId = "layoutDelete";
            LinearLayout layoutDelete = rootView.findViewById(R.id.layout_delete);
            if (layoutDelete == null) {
                break missingId;
            }

            missingId = "popwindowTitle";
            TextView popwindowTitle = rootView.findViewById(R.id.popwindow_title);
            if (popwindowTitle == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout; any other type throws
            // ClassCastException.
            return new LayoutPopupMytvBinding((LinearLayout) rootView, cancelDelete, confirmDelete,
                    layoutDelete, popwindowTitle);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

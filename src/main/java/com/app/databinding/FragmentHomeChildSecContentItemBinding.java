/*
 * Wraps a two-cell row in which each cell is a nested item binding. inflate creates the row
 * detached, optionally appends it to a parent, and passes it to bind. bind looks up the left and
 * right cells by ID, wraps each cell in its own binding, and stops at the first absent cell with
 * an exception naming it.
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

public final class FragmentHomeChildSecContentItemBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final HomeChildSecItemBinding secImgLeft;

    @NonNull
    public final HomeChildSecItemBinding secImgRight;

    public FragmentHomeChildSecContentItemBinding(@NonNull LinearLayout rootView,
            @NonNull HomeChildSecItemBinding secImgLeft,
            @NonNull HomeChildSecItemBinding secImgRight) {
        this.rootView = rootView;
        this.secImgLeft = secImgLeft;
        this.secImgRight = secImgRight;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeChildSecContentItemBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeChildSecContentItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value as the row view rather than the parent. A true
        // attachToParent with a null parent fails with NullPointerException at addView.
        View root = inflater.inflate(R.layout.fragment_home_child_sec_content_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeChildSecContentItemBinding bind(@NonNull View rootView) {
        // Name of the first required child view that is missing
        String missingId;
        // A lookup that returns null sets missingId and breaks out of the block. The only normal
        // exit from the block is the return, so the throw below runs only on failure.
        missingId: {
            View secImgLeft = rootView.findViewById(R.id.sec_img_left);
            if (secImgLeft == null) {
                missingId = "secImgLeft";
                break missingId;
            }
            // The left cell is wrapped before the right cell is looked up, so checks and wrapping
            // follow layout order.
            HomeChildSecItemBinding binding_secImgLeft = HomeChildSecItemBinding.bind(secImgLeft);

            View secImgRight = rootView.findViewById(R.id.sec_img_right);
            if (secImgRight == null) {
                missingId = "secImgRight";
                break missingId;
            }
            HomeChildSecItemBinding binding_secImgRight = HomeChildSecItemBinding.bind(secImgRight);

            // The row root must be a LinearLayout, or the cast throws ClassCastException.
            return new FragmentHomeChildSecContentItemBinding((LinearLayout) rootView,
                    binding_secImgLeft, binding_secImgRight);
        }
        // If both cells are absent, only "secImgLeft" is reported, because the checks stop at the
        // first missing cell.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

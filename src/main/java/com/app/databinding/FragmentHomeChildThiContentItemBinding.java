/*
 * Wraps a three-cell row whose left, middle and right cells are each bound through a nested item
 * binding. inflate produces the row detached from any parent, optionally appends it, and hands it
 * to bind. bind resolves the cells strictly in left, middle, right order, wrapping each cell as
 * soon as it is found. The first cell that cannot be found ends binding with an exception carrying
 * that cell's field name.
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

public final class FragmentHomeChildThiContentItemBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final HomeChildThiItemBinding thiImgLeft;

    @NonNull
    public final HomeChildThiItemBinding thiImgMiddle;

    @NonNull
    public final HomeChildThiItemBinding thiImgRight;

    public FragmentHomeChildThiContentItemBinding(@NonNull LinearLayout rootView,
            @NonNull HomeChildThiItemBinding thiImgLeft,
            @NonNull HomeChildThiItemBinding thiImgMiddle,
            @NonNull HomeChildThiItemBinding thiImgRight) {
        this.rootView = rootView;
        this.thiImgLeft = thiImgLeft;
        this.thiImgMiddle = thiImgMiddle;
        this.thiImgRight = thiImgRight;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeChildThiContentItemBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeChildThiContentItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false makes inflate return the row itself, which is the view bind
        // needs. Attaching is left to addView, which requires a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_home_child_thi_content_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeChildThiContentItemBinding bind(@NonNull View rootView) {
        // Name of the first required child view that is missing
        String missingId;
        // Each null lookup stores its field name and breaks out of the labeled block. Reaching the
        // code after the block therefore always means a cell is missing, and the only success path
        // is the return inside the block.
        missingId: {
            View thiImgLeft = rootView.findViewById(R.id.thi_img_left);
            if (thiImgLeft == null) {
                missingId = "thiImgLeft";
                break missingId;
            }
            // The left cell is wrapped before the middle cell is looked up, so a missing middle
            // cell is reported only after the left wrapping has already run.
            HomeChildThiItemBinding binding_thiImgLeft = HomeChildThiItemBinding.bind(thiImgLeft);

            View thiImgMiddle = rootView.findViewById(R.id.thi_img_middle);
            if (thiImgMiddle == null) {
                missingId = "thiImgMiddle";
                break missingId;
            }
            HomeChildThiItemBinding binding_thiImgMiddle = HomeChildThiItemBinding.bind(thiImgMiddle);

            View thiImgRight = rootView.findViewById(R.id.thi_img_right);
            if (thiImgRight == null) {
                missingId = "thiImgRight";
                break missingId;
            }
            HomeChildThiItemBinding binding_thiImgRight = HomeChildThiItemBinding.bind(thiImgRight);

            // All three cells share the same item binding type. The root must be a LinearLayout,
            // or the cast throws ClassCastException.
            return new FragmentHomeChildThiContentItemBinding((LinearLayout) rootView,
                    binding_thiImgLeft, binding_thiImgMiddle, binding_thiImgRight);
        }
        // For example, with the middle and right cells both absent, the message names only
        // "thiImgMiddle".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

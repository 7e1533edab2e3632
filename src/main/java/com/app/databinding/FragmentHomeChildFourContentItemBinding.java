/*
 * Wraps a row layout that holds two nested item bindings, one on the left and one on the right.
 * inflate builds the view tree without attaching it, then adds it to the parent only when asked.
 * bind then finds both children by ID and wraps each child in its own item binding. If either
 * child is missing, bind throws and names the first missing child.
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

public final class FragmentHomeChildFourContentItemBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final HomeChildThiItemBinding fourImgLeft;

    @NonNull
    public final HomeChildThiItemBinding fourImgRight;

    public FragmentHomeChildFourContentItemBinding(@NonNull LinearLayout rootView,
            @NonNull HomeChildThiItemBinding fourImgLeft,
            @NonNull HomeChildThiItemBinding fourImgRight) {
        this.rootView = rootView;
        this.fourImgLeft = fourImgLeft;
        this.fourImgRight = fourImgRight;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeChildFourContentItemBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeChildFourContentItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false means inflate returns the row view itself rather than the
        // parent, so bind receives the LinearLayout. When attachToParent is true, parent must be
        // non-null, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_home_child_four_content_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeChildFourContentItemBinding bind(@NonNull View rootView) {
        // Name of the first required child view that is missing
        String missingId;
        // Each failed lookup records its field name and breaks out of the labeled block, which
        // skips the return. Control reaches the throw after the block only when a view is missing.
        missingId: {
            View fourImgLeft = rootView.findViewById(R.id.four_img_left);
            if (fourImgLeft == null) {
                missingId = "fourImgLeft";
                break missingId;
            }
            HomeChildThiItemBinding binding_fourImgLeft = HomeChildThiItemBinding.bind(fourImgLeft);

            View fourImgRight = rootView.findViewById(R.id.four_img_right);
            if (fourImgRight == null) {
                missingId = "fourImgRight";
                break missingId;
            }
            HomeChildThiItemBinding binding_fourImgRight = HomeChildThiItemBinding.bind(fourImgRight);

            // The cast requires the layout's root to be a LinearLayout; any other root type throws
            // ClassCastException.
            return new FragmentHomeChildFourContentItemBinding((LinearLayout) rootView,
                    binding_fourImgLeft, binding_fourImgRight);
        }
        // For example, a layout without the right child fails with "Missing required view with ID:
        // fourImgRight", using the field name rather than the resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Wraps the item_recommend_live_slice layout as a view binding holding its ConstraintLayout root
 * and one title TextView. Both inflate overloads end in bind, which looks the title up by id and
 * throws a NullPointerException naming the field if it is absent.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.app.R;

public final class ItemRecommendLiveSliceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleItemLiveSlice;

  public ItemRecommendLiveSliceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleItemLiveSlice) {
    this.rootView = rootView;
    this.titleItemLiveSlice = titleItemLiveSlice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendLiveSliceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendLiveSliceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the parent only supplies layout params; attaching
    // happens by hand below, and attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_recommend_live_slice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendLiveSliceBinding bind(@NonNull View rootView) {
    // The field name of the view being looked up is kept for the error message.
    String missingName;
    // The labeled block lets a failed lookup jump to the single throw below, with missingName
    // holding the field last tried.
    missingId: {
      missingName = "titleItemLiveSlice";
      TextView titleItemLiveSlice = rootView.findViewById(R.id.title_item_live_slice);
      if (titleItemLiveSlice == null) {
        break missingId;
      }

      // The cast assumes the passed view is the layout's ConstraintLayout root; any other view
      // type throws ClassCastException.
      return new ItemRecommendLiveSliceBinding((ConstraintLayout) rootView, titleItemLiveSlice);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}

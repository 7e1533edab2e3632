/*
 * View binding for item_thread_of_ad, holding its root FrameLayout, a container FrameLayout and
 * two nested bindings for included layouts. bind finds the container and each include root by id
 * and turns each include root into its own binding with that binding's bind method. If a view is
 * missing, it throws, naming the first missing view.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

public final class ItemThreadOfAdBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  /**
   * A full binding for the included layout rather than a single view, so the include's children
   * are reached through this field.
   */
  @NonNull
  public final ItemThreadOfAdGdtBinding itemGdt;

  @NonNull
  public final ItemThreadOfAdTtBinding itemTt;

  public ItemThreadOfAdBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flContainer,
      @NonNull ItemThreadOfAdGdtBinding itemGdt, @NonNull ItemThreadOfAdTtBinding itemTt) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.itemGdt = itemGdt;
    this.itemTt = itemTt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThreadOfAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThreadOfAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_thread_of_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThreadOfAdBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing, used in the exception message.
    String missingId;
    missing: {
      missingId = "flContainer";
      FrameLayout flContainer = rootView.findViewById(R.id.fl_container);
      if (flContainer == null) {
        break missing;
      }

      missingId = "itemGdt";
      View itemGdt = rootView.findViewById(R.id.item_gdt);
      if (itemGdt == null) {
        break missing;
      }
      // Any failure inside the included layout comes from ItemThreadOfAdGdtBinding.bind, before
      // item_tt is searched.
      ItemThreadOfAdGdtBinding binditemGdt = ItemThreadOfAdGdtBinding.bind(itemGdt);

      missingId = "itemTt";
      View itemTt = rootView.findViewById(R.id.item_tt);
      if (itemTt == null) {
        break missing;
      }
      ItemThreadOfAdTtBinding binditemTt = ItemThreadOfAdTtBinding.bind(itemTt);

      // All three lookups succeeded; the root cast requires a FrameLayout.
      return new ItemThreadOfAdBinding((FrameLayout) rootView, flContainer, binditemGdt, binditemTt);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to one ad-free package row. inflate builds the view with LayoutInflater and
 * hands it to bind. bind looks up the five child views by id, fails at once if any is missing, and
 * stores them with the root. Instances come only from bind, so every field is non-null once built.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.app.R;

/**
 * View binding for item_ad_free_product (one ad-free package in AdFreeProductListAdapter).
 */
public final class ItemAdFreeProductBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView discount;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView price;

  /**
   * Private, so only bind creates instances, and only after checking every view.
   */
  private ItemAdFreeProductBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout clContent,
      @NonNull TextView desc, @NonNull TextView discount, @NonNull TextView name, @NonNull TextView price) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.desc = desc;
    this.discount = discount;
    this.name = name;
    this.price = price;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdFreeProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdFreeProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false, so the parent only supplies layout params; adding to it
    // happens below only when asked.
    View root = inflater.inflate(R.layout.item_ad_free_product, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdFreeProductBinding bind(@NonNull View rootView) {
    ConstraintLayout clContent = rootView.findViewById(R.id.cl_content);
    TextView desc = rootView.findViewById(R.id.desc);
    TextView discount = rootView.findViewById(R.id.discount);
    TextView name = rootView.findViewById(R.id.name);
    TextView price = rootView.findViewById(R.id.price);
    // One message covers all five views, so it does not say which id is missing.
    if (clContent == null || desc == null || discount == null || name == null || price == null) {
      throw new NullPointerException("Missing required view in item_ad_free_product");
    }
    // The root must be a FrameLayout, or this cast throws ClassCastException.
    return new ItemAdFreeProductBinding((FrameLayout) rootView, clContent, desc, discount, name, price);
  }
}

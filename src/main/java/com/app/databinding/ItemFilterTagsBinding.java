/*
 * View binding for a layout whose root is a RecyclerView that also contains the item_filter_tags
 * RecyclerView. inflate always inflates without attaching and adds the root to the parent
 * afterwards when asked to. bind looks up the inner list by id and throws a NullPointerException
 * naming it when it is absent.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.R;

public final class ItemFilterTagsBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView itemFilterTags;

  public ItemFilterTagsBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView itemFilterTags) {
    this.rootView = rootView;
    this.itemFilterTags = itemFilterTags;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterTagsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps the inflated root as the returned view;
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_filter_tags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterTagsBinding bind(@NonNull View rootView) {
    RecyclerView itemFilterTags = (RecyclerView) rootView.findViewById(R.id.item_filter_tags);
    if (itemFilterTags == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("itemFilterTags"));
    }

    // Casting rootView throws ClassCastException if the view passed to bind is not a RecyclerView.
    return new ItemFilterTagsBinding((RecyclerView) rootView, itemFilterTags);
  }
}

/*
 * Concrete binding for gallery_item, which has no variables, so it maps a ConstraintLayout root
 * and three child views and keeps one dirty flag. The constructor maps the views, passes the
 * children to the parent, then calls invalidateAll to set the flag and request a rebind;
 * executeBindings only clears it.
 */
package com.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.R;

import me.relex.photodraweeview.PhotoDraweeView;

public class GalleryItemBindingImpl extends GalleryItemBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots 1 to 3 must match the casts in the constructor: background, photo view, then page
    // text.
    sViewsWithIds.put(R.id.photo_background, 1);
    sViewsWithIds.put(R.id.photo_drawaee, 2);
    sViewsWithIds.put(R.id.tv_page, 3);
  }

  @NonNull
  public final ConstraintLayout mboundView0;

  public long mDirtyFlags = -1L;

  public GalleryItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The size 4 covers the root at slot 0 plus the three mapped IDs.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public GalleryItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (View) bindings[1], (PhotoDraweeView) bindings[2], (TextView) bindings[3]);
    // The layout's root must be a ConstraintLayout, or this cast raises ClassCastException.
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets the single dirty bit; hasPendingBindings stays true until executeBindings resets it
      // to 0.
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // With no expressions, executing only clears the flag under the same lock used by
    // invalidateAll and hasPendingBindings.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}

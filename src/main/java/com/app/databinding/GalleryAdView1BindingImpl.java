/*
 * Concrete binding for gallery_ad_view1, which has no variables, so it maps the root and one child
 * view and keeps a single dirty flag. The constructor maps the views, passes the container to the
 * parent, then calls invalidateAll to set the flag and request a rebind; executeBindings only
 * clears the flag.
 */
package com.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evrovex.hmsq.R;

public class GalleryAdView1BindingImpl extends GalleryAdView1Binding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The container goes to slot 1, and slot 0 is the root; the constructor reads the same slots.
    sViewsWithIds.put(R.id.container, 1);
  }

  @NonNull
  public final RelativeLayout mboundView0;

  public long mDirtyFlags = -1L;

  public GalleryAdView1BindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The size 2 covers the root plus the one mapped ID.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  public GalleryAdView1BindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (RelativeLayout) bindings[1]);
    this.mboundView0 = (RelativeLayout) bindings[0];
    // Clears the root's tag from the layout before setRootTag marks the root with this binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets the single dirty bit; hasPendingBindings stays true until executeBindings resets it.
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
    // With nothing to evaluate, executing only clears the flag under the same lock used by
    // invalidateAll.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}

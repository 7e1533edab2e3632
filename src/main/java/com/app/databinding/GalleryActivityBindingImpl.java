/*
 * Concrete binding for gallery_activity, which has no variables or expressions, so its work is
 * limited to mapping views and tracking a single dirty flag. The constructor resolves views by
 * their slot in sViewsWithIds and passes four of them to the parent's fields. It then calls
 * invalidateAll, which sets the flag and requests a rebind; executeBindings only clears the flag.
 */
package com.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.R;
import com.app.gallery.MultiTouchViewPager;

public class GalleryActivityBindingImpl extends GalleryActivityBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot 0 is the root; these numbers are the array slots that mapBindings fills, and the
    // constructor reads bindings[1] to bindings[4] by the same numbers.
    sViewsWithIds.put(R.id.view_pager, 1);
    sViewsWithIds.put(R.id.comment_layout, 2);
    sViewsWithIds.put(R.id.iv_close, 3);
    sViewsWithIds.put(R.id.iv_more, 4);
  }

  @NonNull
  public final RelativeLayout mboundView0;

  public long mDirtyFlags = -1L;

  public GalleryActivityBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The size 5 covers the root at slot 0 plus the four IDs mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public GalleryActivityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (FrameLayout) bindings[2], (ImageView) bindings[3], (ImageView) bindings[4], (MultiTouchViewPager) bindings[1]);
    this.mboundView0 = (RelativeLayout) bindings[0];
    // Clears the root's tag from the layout before setRootTag marks the root with this binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets the single dirty bit this binding uses; hasPendingBindings reports true until
      // executeBindings resets it to 0.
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
    // With no expressions to evaluate, executing only clears the dirty flag, under the same lock
    // that invalidateAll and hasPendingBindings use.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}

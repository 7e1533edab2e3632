/*
 * Concrete binding for layout_recommend_live_slice that maps the inflated tree into six slots,
 * forwards five to the parent's fields and keeps the root as mboundView0. With no variables, the
 * single dirty flag only tracks whether a rebind is pending: invalidateAll sets it and requests
 * one, executeBindings clears it.
 */
package com.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.R;

public class LayoutRecommendLiveSliceBindingImpl extends LayoutRecommendLiveSliceBinding  {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the root, so the five ids take 1 to 5, in an order that differs from the parent
    // constructor's parameters.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.layout_live_slice_title, 1);
    sViewsWithIds.put(R.id.live_slice_status_iv, 2);
    sViewsWithIds.put(R.id.title_live_slice, 3);
    sViewsWithIds.put(R.id.divider_live_slice, 4);
    sViewsWithIds.put(R.id.list_live_slice, 5);
  }
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public LayoutRecommendLiveSliceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The 6 counts the root plus the five ids registered above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  public LayoutRecommendLiveSliceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots follow the parent's parameter order: 4 for the divider, then 1, 5, 2 and 3.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    // The root has no field in the parent class, so it is kept here from slot 0.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's plain tag before setRootTag links the root to this binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Guarded because a long write is not atomic, and hasPendingBindings and executeBindings
        // use the same lock.
        mDirtyFlags = 0x1L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so no field change triggers a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing the flag is the whole rebind, as no expressions exist to evaluate.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Concrete binding for item_recommend_hor_scroll_of_ad that maps the inflated tree into a
 * nine-slot array and forwards the slots to the parent's fields. The layout declares no variables,
 * so the dirty flag only records one pending rebind: invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is still set.
 */
package com.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.R;

public class ItemRecommendHorScrollOfAdBindingImpl extends ItemRecommendHorScrollOfAdBinding  {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Maps each view id to its slot in the array filled by mapBindings; slot 0 belongs to the
    // root, so the eight ids take 1 to 8.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.tt_click_view, 1);
    sViewsWithIds.put(R.id.tt_ad_image, 2);
    sViewsWithIds.put(R.id.ad_corner_mark, 3);
    sViewsWithIds.put(R.id.tt_title, 4);
    sViewsWithIds.put(R.id.gdt_ad_container, 5);
    sViewsWithIds.put(R.id.gdt_click_view, 6);
    sViewsWithIds.put(R.id.gdt_ad_image, 7);
    sViewsWithIds.put(R.id.gdt_title, 8);
  }

  public ItemRecommendHorScrollOfAdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The 9 is the slot count: the root plus the eight ids registered above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  public ItemRecommendHorScrollOfAdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed in the parent constructor's parameter order, not slot order; for example
    // adCornerMark comes from slot 3 and the root ConstraintLayout from slot 0.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[3]
        , (com.qq.e.ads.nativ.widget.NativeAdContainer) bindings[5]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (android.widget.TextView) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.TextView) bindings[4]
        );
    // Clears the root's plain tag before setRootTag links the root view to this binding.
    this.rootView.setTag(null);
    setRootTag(root);
    // Replaces the all-ones starting value of mDirtyFlags with 1 and schedules the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A long write is not atomic without synchronization, so it shares the lock that
        // hasPendingBindings and executeBindings take.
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
    // No observable fields are registered, so a change callback never asks for a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Only clears the flag; with no variables or expressions there are no view updates to apply.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}

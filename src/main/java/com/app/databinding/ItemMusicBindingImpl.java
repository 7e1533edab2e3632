/*
 * Builds the music row binding by mapping the layout's views into a six-slot array, handing them
 * to ItemMusicBinding, then marking the binding dirty. The row has no variables and watches no
 * observables. Binding a pass therefore only clears the single dirty flag.
 */
package com.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.R;

/**
 * 音乐列表Item
 */
public class ItemMusicBindingImpl extends ItemMusicBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Maps each view id to its slot in the bindings array. Slot 0 is the root, so mapBindings is
    // asked for 6 slots, numbered 0 to 5.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_index, 1);
    sViewsWithIds.put(R.id.index, 2);
    sViewsWithIds.put(R.id.icn_playing, 3);
    sViewsWithIds.put(R.id.name, 4);
    sViewsWithIds.put(R.id.singer, 5);
  }

  /**
   * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x1, the only
   * flag this row uses.
   */
  public long mDirtyFlags = -1L;

  @NonNull
  public final RelativeLayout mboundView0;

  public ItemMusicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  public ItemMusicBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passes 0 local fields because nothing is observed. The array indexes follow sViewsWithIds,
    // for example index is in slot 2 and the playing icon in slot 3.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.FrameLayout) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Clears the root's tag, then setRootTag stores this binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting the one flag and requesting a rebind keeps hasPendingBindings true until
        // executeBindings runs.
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
    // No variables are declared, so nothing is stored for any id.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // No data is bound to views, so a pass only clears the pending flag.
      mDirtyFlags = 0;
    }
  }
}

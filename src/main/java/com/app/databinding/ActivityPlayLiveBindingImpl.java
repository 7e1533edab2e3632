/*
 * Concrete live-playback binding that finds its views by tag and id, places them in a five-slot
 * array, and passes them to the parent by position. Slot 0 is the root, slot 1 the play view
 * container that includes player_live (slot 2), and slots 3 and 4 the views found by id. Change
 * tracking is a bit mask in mDirtyFlags: bit 0 is set when the included player reports a change
 * and bit 1 marks a full invalidation. executeBindings clears both bits and forwards the work to
 * the player.
 */
package com.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.app.R;

public class ActivityPlayLiveBindingImpl extends ActivityPlayLiveBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    // Layout index 1, the play view container, includes player_live, and its binding lands in
    // bindings slot 2.
    sIncludes.setIncludes(1, 
            new String[] {"player_live"},
            new int[] {2},
            new int[] {R.layout.player_live});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.player_page_container, 3);
    sViewsWithIds.put(R.id.dlna_container, 4);
  }
  // views
  @NonNull
  public final RelativeLayout mboundView0;

  public ActivityPlayLiveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills an array of 5 from the include table and the id table, and the second
    // constructor then casts each slot by its position.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  public ActivityPlayLiveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the count of locally observed fields; only the included player is observed, as
    // local field id 0.
    super(bindingComponent, root, 1
      , (RelativeLayout) bindings[4]
      , (RelativeLayout) bindings[1]
      , (com.app.databinding.PlayerLiveBinding) bindings[2]
      , (RelativeLayout) bindings[3]
      );
    this.mboundView0 = (RelativeLayout) bindings[0];
    // Clears the lookup tags on the mapped views, and setRootTag then tags the root so a later
    // bind(view) finds this binding.
    this.mboundView0.setTag(null);
    this.playViewContainer.setTag(null);
    setRootTag(root);
    // Sets the dirty flags and schedules the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // Overwrites the flags with bit 1 (0x2) rather than OR-ing it in.
            mDirtyFlags = 0x2L;
    }
    player.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Even when no local flag is set, pending work in the included player counts as pending here.
    if (player.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    player.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Only local field 0, the player, is tracked; any other id reports no change.
        return onChangePlayer((com.app.databinding.PlayerLiveBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangePlayer(com.app.databinding.PlayerLiveBinding Player, int fieldId) {
    switch (fieldId) {
      // Field id 0 is data binding's catch-all property id; it sets bit 0 (0x1), and returning
      // true requests a rebind.
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Flags are cleared under the lock before the work runs, so a change that arrives during the
      // run sets fresh bits and triggers another pass.
      mDirtyFlags = 0;
    }
    executeBindingsOn(player);
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): player
      flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Passes the title view model of a MultiModuleViewModel into the included title binding.
 * mDirtyFlags holds one bit per input: 0x1 means the title child changed, 0x2 means the view model
 * was replaced, and 0x4 means a full invalidate. Setters OR in a bit and request a rebind.
 * executeBindings snapshots and clears the bits, then pushes a new title model only when bit 0x2
 * or 0x4 is set.
 */
package com.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.R;
import com.app.home.databinding.MultiModuleViewModel;

public class ActivityMutimoduleBindingImpl extends ActivityMutimoduleBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // The array has three slots: 0 is the root, 1 is the included view_title, and 2 is the frame
    // container found by id.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
        new String[] {"view_title"},
        new int[] {1},
        new int[] {R.layout.view_title});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.muti_module_fragment_layout, 2);
  }

  // views
  @NonNull
  public final RelativeLayout mboundView0;

  public ActivityMutimoduleBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public ActivityMutimoduleBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The field count of 1 covers local field 0, the title child, which is handled in
    // onFieldChange.
    super(bindingComponent, root, 1
        , (FrameLayout) bindings[2]
        , (ViewTitleBinding) bindings[1]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only 0x4 is set here, but executeBindings tests the mask 0x6, so a full invalidate still
      // re-reads the title model.
      mDirtyFlags = 0x4L;
    }
    viewTitle.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return viewTitle.hasPendingBindings()
    ;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Variable id 11 is the view model, the same id passed to notifyPropertyChanged below. Any
    // other id returns false, which tells the caller the variable was not taken.
    if (11 == variableId) {
      setViewModel((com.app.home.databinding.MultiModuleViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable MultiModuleViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // Observers of this binding hear that property 11 changed before the rebind is scheduled.
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    viewTitle.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewTitle((ViewTitleBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewTitle(ViewTitleBinding ViewTitle, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The snapshot and clear happen under the lock, so a bit set by a concurrent setter goes to
      // the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.app.home.databinding.MultiModuleViewModel viewModel = mViewModel;
    com.app.toolbar.ViewTitleViewModel viewModelViewTitle = null;

    // The mask 0x6 means the model was replaced (0x2) or the whole binding was invalidated (0x4).
    // For example, after setViewModel(null) the flags are 0x2, viewModelViewTitle stays null, and
    // the title binding receives null. A change in the title child alone (0x1) skips this block.
    if ((dirtyFlags & 0x6L) != 0) {



        if (viewModel != null) {
          // read viewModel.titleViewModel
          viewModelViewTitle = viewModel.getTitleViewModel();
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {

      this.viewTitle.setViewModel(viewModelViewTitle);
    }
    // The child's pending bindings run on every pass, even when no bit here was set.
    executeBindingsOn(viewTitle);
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewTitle
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
    flag mapping end*/
}

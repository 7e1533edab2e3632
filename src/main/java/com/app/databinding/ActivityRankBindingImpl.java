/*
 * Concrete ranking-screen binding that maps nine views into an array by tag and id, then hands
 * them to the parent by slot position. Slot 0 is the root, slot 1 the title container that
 * includes layout_title (slot 3), and slot 2 a container that includes view_null_data (slot 4).
 * Slots 5 to 8 hold the tab bar, tab strip, divider line and pager found by id. Bits 0 and 1 of
 * mDirtyFlags record changes in the two includes and bit 2 records a full invalidation. Each
 * operation that touches state is forwarded to both includes, title first.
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
import androidx.viewpager.widget.ViewPager;

import com.app.R;
import com.app.customview.PagerSlidingTabStrip;

public class ActivityRankBindingImpl extends ActivityRankBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    // The include tables are keyed by the index of the containing view: index 1 hosts the title
    // and index 2 the no-data view.
    sIncludes.setIncludes(1, 
            new String[] {"layout_title"},
            new int[] {3},
            new int[] {R.layout.layout_title});
    sIncludes.setIncludes(2, 
            new String[] {"view_null_data"},
            new int[] {4},
            new int[] {R.layout.view_null_data});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.page_tabs, 5);
    sViewsWithIds.put(R.id.psts, 6);
    sViewsWithIds.put(R.id.multi_page_line, 7);
    sViewsWithIds.put(R.id.vp, 8);
  }
  // views
  @NonNull
  public final RelativeLayout mboundView0;
  @NonNull
  public final RelativeLayout mboundView2;

  public ActivityRankBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots: 0 to 4 come from tags and includes, and 5 to 8 from the id table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  public ActivityRankBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two locally observed fields: local id 0 is the title binding and local id 1 the no-data
    // binding, matching the cases in onFieldChange.
    super(bindingComponent, root, 2
      , (com.app.databinding.ViewNullDataBinding) bindings[4]
      , (View) bindings[7]
      , (RelativeLayout) bindings[5]
      , (PagerSlidingTabStrip) bindings[6]
      , (RelativeLayout) bindings[1]
      , (com.app.databinding.LayoutTitleBinding) bindings[3]
      , (ViewPager) bindings[8]
      );
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    // mboundView2 is kept only as a field here; the parent class has no handle for it.
    this.mboundView2 = (RelativeLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.topTitleContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // Only bit 2 (0x4) is set here; each include is invalidated separately below.
            mDirtyFlags = 0x4L;
    }
    viewTitle.invalidateAll();
    layoutNoData.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (viewTitle.hasPendingBindings()) {
        return true;
    }
    // Checked after the title include; any single pending source is enough to return true.
    if (layoutNoData.hasPendingBindings()) {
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
    // Both includes must receive the owner as well, since the parent call covers only this
    // binding.
    viewTitle.setLifecycleOwner(lifecycleOwner);
    layoutNoData.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewTitle((com.app.databinding.LayoutTitleBinding) object, fieldId);
      case 1 :
        // A change in the no-data include at field 0 sets bit 1 (0x2); for example, flags of 0x1
        // from a title change become 0x3.
        return onChangeLayoutNoData((com.app.databinding.ViewNullDataBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewTitle(com.app.databinding.LayoutTitleBinding ViewTitle, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeLayoutNoData(com.app.databinding.ViewNullDataBinding LayoutNoData, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing before the run lets changes made during execution schedule another pass.
      mDirtyFlags = 0;
    }
    executeBindingsOn(viewTitle);
    // Includes are executed in order, title first, then no-data.
    executeBindingsOn(layoutNoData);
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewTitle
      flag 1 (0x2L): layoutNoData
      flag 2 (0x4L): null
    flag mapping end*/
}

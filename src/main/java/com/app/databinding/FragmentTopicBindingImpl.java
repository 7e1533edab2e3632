/*
 * Binds the topic screen to a ViewTitleViewModel that it passes only to the included title bar;
 * the included no-data view receives no model. Changes are kept as bits in mDirtyFlags, set under
 * the object lock by setViewModel, invalidateAll and the child-change callbacks. executeBindings
 * takes those bits and clears them in one step. Each pass also runs pending bindings of both
 * included layouts, and invalidation and the lifecycle owner are passed down so all three stay in
 * step.
 */
package com.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentTopicBindingImpl extends FragmentTopicBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine binding slots: 0 to 2 are tagged views, 3 and 4 the included layouts, 5 to 8 views
        // found by id; the view at slot 1 hosts the title include in slot 3, the view at slot 2
        // the no-data include in slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"view_title"},
            new int[] {3},
            new int[] {com.app.R.layout.view_title});
        sIncludes.setIncludes(2, 
            new String[] {"view_null_data"},
            new int[] {4},
            new int[] {com.app.R.layout.view_null_data});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.app.R.id.page_tabs, 5);
        sViewsWithIds.put(com.app.R.id.psts, 6);
        sViewsWithIds.put(com.app.R.id.multi_page_line, 7);
        sViewsWithIds.put(com.app.R.id.vp, 8);
    }
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.RelativeLayout mboundView2;

    public FragmentTopicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public FragmentTopicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 2 reserves local observable fields 0 and 1, which onFieldChange maps to the
        // title and no-data bindings.
        super(bindingComponent, root, 2
            , (com.app.databinding.ViewNullDataBinding) bindings[4]
            , (android.view.View) bindings[7]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.app.customview.PagerSlidingTabStrip) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.app.databinding.ViewTitleBinding) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[8]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.topTitleContainer.setTag(null);
        setRootTag(root);
        // Replaces the all-ones field initializer with only the full-refresh bit, so the first
        // pass still pushes the view model into the title bar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // Child checks run outside the lock; pending work in either include keeps this method
        // returning true.
        if (viewTitle.hasPendingBindings()) {
            return true;
        }
        if (layoutNoData.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 11 is the variable id setViewModel announces through notifyPropertyChanged; any other
        // id returns false and changes nothing.
        if (11 == variableId) {
            setViewModel((com.app.toolbar.ViewTitleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.app.toolbar.ViewTitleViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // The bit is set before the rebind request so the scheduled pass sees it: a new model sets
        // 0x4, which matches the 0xc mask and reaches the title bar.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        viewTitle.setLifecycleOwner(lifecycleOwner);
        layoutNoData.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewTitle((com.app.databinding.ViewTitleBinding) object, fieldId);
            case 1 :
                return onChangeLayoutNoData((com.app.databinding.ViewNullDataBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewTitle(com.app.databinding.ViewTitleBinding ViewTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutNoData(com.app.databinding.ViewNullDataBinding LayoutNoData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing together means a change arriving later in this pass sets fresh
            // bits and causes another pass, rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.toolbar.ViewTitleViewModel viewModel = mViewModel;
        // 0xc is a new model (0x4) or full refresh (0x8); a change reported only by a child (0x1
        // or 0x2) skips re-sending the model but still runs both child passes below.
        if ((dirtyFlags & 0xcL) != 0) {

            viewTitle.setViewModel(viewModel);
        }
        executeBindingsOn(viewTitle);
        executeBindingsOn(layoutNoData);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewTitle
        flag 1 (0x2L): layoutNoData
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}

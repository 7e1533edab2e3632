/*
 * Concrete binding for the check-in layout whose only data work is forwarding its
 * ViewTitleViewModel into the included title bar binding. The static tables tell mapBindings where
 * the include and the two id-only views sit in a four-slot array, which the constructor then
 * unpacks. Dirty bits record why a rebind is due: 0x1 for a change in viewTitle, 0x2 for a new
 * view model and 0x4 for invalidateAll. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each also act on viewTitle, so parent and child stay in step.
 */
package com.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.app.R;

public class ActivityCheckinBindingImpl extends ActivityCheckinBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The root at slot 0 holds one include, matched by the tag "view_title", whose nested
        // binding goes into slot 1 and is inflated from layout view_title.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"view_title"},
            new int[] {1},
            new int[] {R.layout.view_title});
        // These two views have ids but no binding expressions, so mapBindings finds them by id and
        // puts result_checkin at slot 2 and layout_seven at slot 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.result_checkin, 2);
        sViewsWithIds.put(R.id.layout_seven, 3);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public ActivityCheckinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ActivityCheckinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are unpacked in the base constructor's parameter order: 3, 2, then 1.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.app.databinding.ViewTitleBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Only the root's tag is cleared here, since the other slots are found by id or hold a
        // nested binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside the 0x6 mask in executeBindings, so the view model is passed
                // down even when it is null.
                mDirtyFlags = 0x4L;
        }
        // The child is invalidated as well, so its own bindings rerun on the same pass.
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
        // Pending work in the nested binding counts as pending for this one.
        if (viewTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 11 is handled; any other id returns false.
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
        // The model is stored without an observer registration, so only a call to this method,
        // through bit 0x2, makes executeBindings pass a view model down.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down lets bindings in the included layout use the same lifecycle as
        // this one.
        viewTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is viewTitle, as the cast shows; any other slot returns false.
                return onChangeViewTitle((com.app.databinding.ViewTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewTitle(com.app.databinding.ViewTitleBinding ViewTitle, int fieldId) {
        // Only field id 0 sets the 0x1 bit; other ids return false and schedule nothing.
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
        // The flags are copied and cleared under the lock, so changes during the pass set new bits
        // for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.toolbar.ViewTitleViewModel viewModel = mViewModel;
        // Mask 0x6 means a new view model (0x2) or invalidateAll (0x4); a 0x1 change in viewTitle
        // alone skips this step.
        if ((dirtyFlags & 0x6L) != 0) {
            this.viewTitle.setViewModel(viewModel);
        }
        // Runs the child's pending bindings now, within this pass, whether or not any bit was set.
        executeBindingsOn(viewTitle);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewTitle
        flag 1 (0x2L): viewModel
    flag mapping end*/
}

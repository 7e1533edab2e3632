/*
 * Binds a SearchViewModel to the history-search layout: two ObservableBoolean values of the view
 * model control whether layoutHistorySearch and layoutHot are shown, and its click listener is set
 * on ivEmptyHistory. Setters and observable callbacks only OR bits into mDirtyFlags and request a
 * rebind. executeBindings later takes a snapshot of those bits, reads only the view-model values
 * whose bits are set, and writes only the matching views. The constructor ends with invalidateAll,
 * so the first pass binds everything. Setters, callbacks and executeBindings touch mDirtyFlags
 * only while holding this object's lock.
 */
package com.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.R;

public class HistorySearchBindingImpl extends HistorySearchBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the IDs of views that carry no binding expression to their slots in the bindings
        // array, here slots 4 to 7; slots 0 to 3 are filled from the views found by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lv_hot, 4);
        sViewsWithIds.put(R.id.divider1, 5);
        sViewsWithIds.put(R.id.divider2, 6);
        sViewsWithIds.put(R.id.lv_history, 7);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public HistorySearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 8 slots, one per view the constructor below reads, and lets mapBindings fill
        // them by walking root before delegating.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public HistorySearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 passed up is the number of observable slots, matching updateRegistration(0, ...)
        // and updateRegistration(1, ...) in executeBindings.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        // Tags on the bound views are cleared once mapBindings has used them to find the views.
        this.ivEmptyHistory.setTag(null);
        this.layoutHistorySearch.setTag(null);
        this.layoutHot.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first full binding pass, so views are filled before any setter is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since flag 3 alone is enough: 0x8 lies inside every
                // mask executeBindings tests (0xf, 0xd, 0xe and 0xc), so each view is rewritten on
                // the next pass.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones start value if this runs before
            // invalidateAll has replaced it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this variable ID is recognised; any other ID leaves state untouched and returns
        // false, so the caller can tell the variable is unknown to this layout.
        if (11 == variableId) {
            setViewModel((com.app.search.viewmodel.SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.app.search.viewmodel.SearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 2 lies in masks 0xd, 0xe and 0xc, so a new view model refreshes both
            // visibilities and the click listener and re-registers both observables.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration: 0 for isHistoryVisible, 1
        // for isHotVisible; any other slot returns false and schedules no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsHistoryVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelIsHotVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsHistoryVisible(androidx.databinding.ObservableBoolean ViewModelIsHistoryVisible, int fieldId) {
        // Only fieldId 0 marks the slot dirty; returning true tells the caller a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsHotVisible(androidx.databinding.ObservableBoolean ViewModelIsHotVisible, int fieldId) {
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
        // Copying and clearing under the lock means a change arriving while views are being
        // written sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsHistoryVisibleGet = false;
        androidx.databinding.ObservableBoolean viewModelIsHistoryVisible = null;
        boolean viewModelIsHotVisibleGet = false;
        android.view.View.OnClickListener viewModelOnClickListener = null;
        androidx.databinding.ObservableBoolean viewModelIsHotVisible = null;
        int viewModelIsHistoryVisibleViewVISIBLEViewGONE = 0;
        int viewModelIsHotVisibleViewVISIBLEViewGONE = 0;
        com.app.search.viewmodel.SearchViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xd covers flags 0, 2 and 3. Example: a toggle of isHotVisible sets only 0x2,
            // which fails here (0x2 & 0xd = 0) and passes 0xe, so only layoutHot is rewritten.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isHistoryVisible()
                        viewModelIsHistoryVisible = viewModel.isHistoryVisible();
                    }
                    // Observes whichever ObservableBoolean was just read in slot 0, so its later
                    // changes come back through onFieldChange with localFieldId 0; this runs even
                    // when the value is null.
                    updateRegistration(0, viewModelIsHistoryVisible);

                    if (viewModelIsHistoryVisible != null) {
                        // read viewModel.isHistoryVisible().get()
                        viewModelIsHistoryVisibleGet = viewModelIsHistoryVisible.get();
                    }
                    if((dirtyFlags & 0xdL) != 0) {
                        if(viewModelIsHistoryVisibleGet) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }

                    // With no view model or no observable the value stays false, so the section is
                    // GONE.
                    viewModelIsHistoryVisibleViewVISIBLEViewGONE = ((viewModelIsHistoryVisibleGet) ? (View.VISIBLE) : (View.GONE));
            }

            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isHotVisible()
                        viewModelIsHotVisible = viewModel.isHotVisible();
                    }
                    updateRegistration(1, viewModelIsHotVisible);

                    if (viewModelIsHotVisible != null) {
                        // read viewModel.isHotVisible().get()
                        viewModelIsHotVisibleGet = viewModelIsHotVisible.get();
                    }
                    if((dirtyFlags & 0xeL) != 0) {
                        if(viewModelIsHotVisibleGet) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }

                    viewModelIsHotVisibleViewVISIBLEViewGONE = ((viewModelIsHotVisibleGet) ? (View.VISIBLE) : (View.GONE));
            }

            // Mask 0xc covers only flags 2 and 3, so the listener is re-read when the view model
            // is replaced or everything is invalidated, not on visibility toggles.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getOnClickListener()
                        viewModelOnClickListener = viewModel.getOnClickListener();
                    }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.ivEmptyHistory.setOnClickListener(viewModelOnClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.layoutHistorySearch.setVisibility(viewModelIsHistoryVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.layoutHot.setVisibility(viewModelIsHotVisibleViewVISIBLEViewGONE);
        }
    }
    /**
     * Starts as all ones; the constructor's invalidateAll replaces this with 0x8 before the first
     * binding pass.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isHistoryVisible
        flag 1 (0x2L): viewModel.isHotVisible
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.isHistoryVisible().get() is false
        flag 5 (0x20L): viewModel.isHistoryVisible().get() is true
        flag 6 (0x40L): viewModel.isHotVisible().get() is false
        flag 7 (0x80L): viewModel.isHotVisible().get() is true
    flag mapping end*/
}

/*
 * Keeps the prompt text's content and visibility in step with two observables on the view model. A
 * bit mask records what changed: setViewModel and the two change callbacks set bits under the
 * object's lock. executeBindings then takes and clears the mask, re-reads only the affected
 * values, re-subscribes to their observables and writes text and visibility to tvPrompt. The
 * RecyclerView is only located and stored; nothing here binds data to it.
 */
package com.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.R;

public class SearchResultTabPageBindingImpl extends SearchResultTabPageBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Registers lv by its id so that mapBindings places it at index 2, beside the root at 0
        // and tvPrompt at 1.
        sViewsWithIds.put(R.id.lv, 2);
    }
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public SearchResultTabPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public SearchResultTabPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots used by updateRegistration, while the 3 passed to
        // mapBindings counts the views.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvPrompt.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial mask with 0x8 and schedules the first full binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // Only variable id 11 is accepted; other ids return false without changing anything.
        if (11 == variableId) {
            setViewModel((com.app.search.viewmodel.SearchResultTabPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.app.search.viewmodel.SearchResultTabPageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the visibility flag and slot 1 the prompt text, matching the
                // updateRegistration calls in executeBindings.
                return onChangeViewModelIsTvPromtVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelPromptText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsTvPromtVisible(androidx.databinding.ObservableBoolean ViewModelIsTvPromtVisible, int fieldId) {
        // fieldId 0 means the whole value changed; the bit is set and true returned, so a rebind
        // is scheduled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPromptText(androidx.databinding.ObservableField<java.lang.String> ViewModelPromptText, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing the mask in one locked step lets a change made during this pass
            // set a new bit for the next one.
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean viewModelIsTvPromtVisible = null;
        int viewModelIsTvPromtVisibleViewVISIBLEViewGONE = 0;
        java.lang.String viewModelPromptTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPromptText = null;
        boolean viewModelIsTvPromtVisibleGet = false;
        com.app.search.viewmodel.SearchResultTabPageViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd combines the visibility flag, the view model and a full refresh. A change to
            // promptText alone gives 0x2, which skips this block, so visibility is neither read
            // nor written.
            if ((dirtyFlags & 0xdL) != 0) {

                    // read viewModel != null ? viewModel.isTvPromtVisible : null
                    viewModelIsTvPromtVisible = (viewModel != null) ? viewModel.isTvPromtVisible() : null;
                    updateRegistration(0, viewModelIsTvPromtVisible);


                    if (viewModelIsTvPromtVisible != null) {
                        // read viewModel.isTvPromtVisible.get()
                        viewModelIsTvPromtVisibleGet = viewModelIsTvPromtVisible.get();
                    }
                // The 0x10 or 0x20 bit records which visibility branch was taken; no check below
                // reads these bits.
                if((dirtyFlags & 0xdL) != 0) {
                    // A null view model or observable leaves this flag false, so the prompt
                    // becomes GONE.
                    if(viewModelIsTvPromtVisibleGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read viewModelIsTvPromtVisibleGet ? View.VISIBLE : View.GONE
                    viewModelIsTvPromtVisibleViewVISIBLEViewGONE = ((viewModelIsTvPromtVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    // read viewModel != null ? viewModel.promptText : null
                    viewModelPromptText = (viewModel != null) ? viewModel.getPromptText() : null;
                    // This moves slot 1 to the current observable, or releases it when the view
                    // model or its promptText is null.
                    updateRegistration(1, viewModelPromptText);


                    if (viewModelPromptText != null) {
                        // read viewModel.promptText.get()
                        viewModelPromptTextGet = viewModelPromptText.get();
                    }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrompt, viewModelPromptTextGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.tvPrompt.setVisibility(viewModelIsTvPromtVisibleViewVISIBLEViewGONE);
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll overwrites this with 0x8.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isTvPromtVisible
        flag 1 (0x2L): viewModel.promptText
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.isTvPromtVisible ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewModel.isTvPromtVisible ? View.VISIBLE : View.GONE
    flag mapping end*/
}

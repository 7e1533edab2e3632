/*
 * Pushes SearchActivityViewModel state into the search screen: the input box gets its hint, text,
 * editor-action listener and text watcher, the clear image and cancel text view get click
 * listeners, the cancel view gets its text, and an inner LinearLayout is shown or hidden. Four
 * observables of the model are registered as local fields 0 to 3. A change in one calls
 * onFieldChange, which sets that field's dirty bit, and executeBindings then redoes only the
 * blocks whose mask includes a set bit. A new model (0x10) or a full refresh (0x20) is contained
 * in every block's mask.
 */
package com.app.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.app.R;

public class ActivitySearchBindingImpl extends ActivitySearchBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views reached by id alone take slots 5 to 11; slots 0 to 4 are the bound views, with
        // searchContainer in slot 0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fake_status_bar, 5);
        sViewsWithIds.put(R.id.search_title_bar, 6);
        sViewsWithIds.put(R.id.action_search, 7);
        sViewsWithIds.put(R.id.psts, 8);
        sViewsWithIds.put(R.id.vp, 9);
        sViewsWithIds.put(R.id.container_layout_result, 10);
        sViewsWithIds.put(R.id.search_web, 11);
    }
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout mboundView4;

    public ActivitySearchBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ActivitySearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 4 matches the four observable slots, 0 to 3, used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.EditText) bindings[1]
            , (com.app.customview.PagerSlidingTabStrip) bindings[8]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[9]
            );
        // Clears the binding tags that mapBindings read from the five bound views, then tags the
        // root with this binding.
        this.actionClear.setTag(null);
        this.inputBox.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.searchContainer.setTag(null);
        this.tvCancel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone is the full-refresh bit; every block in executeBindings tests it, so
                // the constructor's call makes the first pass set every view.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // There are no included bindings, so pending state is only this mask.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // 11 is the only variable id accepted; it matches the id setViewModel notifies with.
        if (11 == variableId) {
            setViewModel((com.app.search.viewmodel.SearchActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable com.app.search.viewmodel.SearchActivityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 marks the model itself as replaced, which reruns every block so that listeners
            // and observable registrations move to the new model.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 hint, 1 cancel text, 2 input
        // text, 3 visibility flag.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSearchHint((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelCancelText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelInputBoxText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelIsSearchVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSearchHint(androidx.databinding.ObservableField<java.lang.String> ViewModelSearchHint, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is the whole-value change that ObservableField and ObservableBoolean
            // report on set; other ids return false and schedule no rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelCancelText(androidx.databinding.ObservableField<java.lang.String> ViewModelCancelText, int fieldId) {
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
    private boolean onChangeViewModelInputBoxText(androidx.databinding.ObservableField<java.lang.String> ViewModelInputBoxText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelIsSearchVisible(androidx.databinding.ObservableBoolean ViewModelIsSearchVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock: a change arriving while views are being set adds
            // new bits and so gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelSearchHint = null;
        int viewModelIsSearchVisibleViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelInputBoxText = null;
        androidx.databinding.ObservableBoolean viewModelIsSearchVisible = null;
        java.lang.String viewModelCancelTextGet = null;
        java.lang.String viewModelInputBoxTextGet = null;
        java.lang.String viewModelSearchHintGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCancelText = null;
        // The model is read once, so the whole pass works on one instance even if setViewModel
        // runs meanwhile.
        com.app.search.viewmodel.SearchActivityViewModel viewModel = mViewModel;
        android.view.View.OnClickListener viewModelActionClearClickListener = null;
        boolean viewModelIsSearchVisibleGet = false;
        android.widget.TextView.OnEditorActionListener viewModelEditorActionListener = null;
        android.text.TextWatcher viewModelTextWatcher = null;
        // Locals start as null, false or 0, so a missing model yields null text, a false flag and
        // no listeners rather than a crash.
        android.view.View.OnClickListener viewModelTvCancelClickListener = null;

        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is hint bit 0x1 plus model 0x10 plus full refresh 0x20. For example, a hint
            // change alone sets 0x1, and 0x1 ANDed with 0x32, 0x34, 0x38 and 0x30 gives 0 each
            // time, so only the hint is reread and reapplied.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.searchHint
                        viewModelSearchHint = viewModel.getSearchHint();
                    }
                    // Registers even when the observable is null: a null drops the listener left
                    // in slot 0 by an earlier model.
                    updateRegistration(0, viewModelSearchHint);


                    if (viewModelSearchHint != null) {
                        // read viewModel.searchHint.get()
                        viewModelSearchHintGet = viewModelSearchHint.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cancelText
                        viewModelCancelText = viewModel.getCancelText();
                    }
                    updateRegistration(1, viewModelCancelText);


                    if (viewModelCancelText != null) {
                        // read viewModel.cancelText.get()
                        viewModelCancelTextGet = viewModelCancelText.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.inputBoxText
                        viewModelInputBoxText = viewModel.getInputBoxText();
                    }
                    updateRegistration(2, viewModelInputBoxText);


                    if (viewModelInputBoxText != null) {
                        // read viewModel.inputBoxText.get()
                        viewModelInputBoxTextGet = viewModelInputBoxText.get();
                    }
            }
            // 0x38 covers the visibility flag 0x8; setting isSearchVisible to false sets 0x8, the
            // value reads false and the layout gets GONE.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isSearchVisible
                        viewModelIsSearchVisible = viewModel.isSearchVisible();
                    }
                    updateRegistration(3, viewModelIsSearchVisible);


                    if (viewModelIsSearchVisible != null) {
                        // read viewModel.isSearchVisible.get()
                        viewModelIsSearchVisibleGet = viewModelIsSearchVisible.get();
                    }
                if((dirtyFlags & 0x38L) != 0) {
                    // A null model or null observable leaves the value false, so the layout
                    // resolves to GONE.
                    if(viewModelIsSearchVisibleGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read viewModel.isSearchVisible.get() ? View.VISIBLE : View.GONE
                    viewModelIsSearchVisibleViewVISIBLEViewGONE = ((viewModelIsSearchVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Listeners are read only when the model itself changed or on a full refresh, since
            // they come from plain getters, not observables.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.actionClearClickListener
                        viewModelActionClearClickListener = (((com.app.search.viewmodel.SearchActivityViewModel) (viewModel)).getActionClearClickListener());
                        // read viewModel.editorActionListener
                        viewModelEditorActionListener = (((com.app.search.viewmodel.SearchActivityViewModel) (viewModel)).getEditorActionListener());
                        // read viewModel.textWatcher
                        viewModelTextWatcher = viewModel.getTextWatcher();
                        // read viewModel.tvCancelClickListener
                        viewModelTvCancelClickListener = (((com.app.search.viewmodel.SearchActivityViewModel) (viewModel)).getTvCancelClickListener());
                    }
            }
        }
        // With a null model every listener here is null, so the click listeners on actionClear and
        // tvCancel are cleared.
        if ((dirtyFlags & 0x30L) != 0) {

            this.actionClear.setOnClickListener(viewModelActionClearClickListener);
            ViewAdapter.setOnEditorActionListener(this.inputBox, viewModelEditorActionListener);
            ViewAdapter.addTextChangedListener(this.inputBox, viewModelTextWatcher);
            this.tvCancel.setOnClickListener(viewModelTvCancelClickListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // setHint is called directly, with no equality check, whenever any 0x31 bit is set.
            this.inputBox.setHint(viewModelSearchHintGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // TextViewBindingAdapter.setText skips text whose content already matches, so echoing
            // typed input back does not reset the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputBox, viewModelInputBoxTextGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.mboundView4.setVisibility(viewModelIsSearchVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCancel, viewModelCancelTextGet);
        }
    }
    /**
     * Starts as all ones until the constructor's invalidateAll sets 0x20; bits 0x40 and 0x80 are
     * only ever set on the local copy inside executeBindings.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.searchHint
        flag 1 (0x2L): viewModel.cancelText
        flag 2 (0x4L): viewModel.inputBoxText
        flag 3 (0x8L): viewModel.isSearchVisible
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.isSearchVisible.get() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.isSearchVisible.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}

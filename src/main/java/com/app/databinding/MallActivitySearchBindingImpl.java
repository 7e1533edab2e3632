/*
 * Generated data-binding implementation for the search screen: it links the layout's views to a
 * MallSearchActivityViewModel and keeps them in step with that model. Each view-model change or
 * observable-field change sets a bit in mDirtyFlags and asks for a rebind. executeBindings then
 * takes a snapshot of those bits and reads only the fields whose bits are set. It re-attaches
 * observers to those fields, writes the results into the views, and finally runs the bindings of
 * the included history layout. Text typed into inputBox travels the other way:
 * inputBoxandroidTextAttrChanged copies it into viewModel.inputBoxText.
 */
package com.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.app.R;

@SuppressWarnings({"unchecked","deprecation"})
public class MallActivitySearchBindingImpl extends MallActivitySearchBinding  {

    // Ten binding slots in total; slot 4 (the scroll view) hosts the included mall_history_search
    // layout, which becomes slot 6.
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(4, 
            new String[] {"mall_history_search"},
            new int[] {6},
            new int[] {R.layout.mall_history_search});
        // Views that have ids but no binding expressions; they land in slots 7, 8 and 9, which the
        // constructor casts to the corresponding views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fake_status_bar, 7);
        sViewsWithIds.put(R.id.search_title_bar, 8);
        sViewsWithIds.put(R.id.action_search, 9);
    }
    // Inverse (two-way) binding for inputBox: reads the EditText's current text and stores it into
    // viewModel.inputBoxText. executeBindings installs it only when bit 0x80 is set.
    public InverseBindingListener inputBoxandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.inputBoxText.get()
            //         is viewModel.inputBoxText.set((java.lang.String) callbackArg_0)
            java.lang.String inputBoxTextValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputBox);
            com.app.mall.search.vm.MallSearchActivityViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.inputBoxText != null
            boolean viewModelInputBoxTextJavaLangObjectNull = false;
            // viewModel.inputBoxText
            androidx.databinding.ObservableField<java.lang.String> viewModelInputBoxText = null;



            // If no view model is bound, or its inputBoxText field is null, the edit is simply
            // dropped rather than throwing.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelInputBoxText = viewModel.getInputBoxText();

                viewModelInputBoxTextJavaLangObjectNull = (viewModelInputBoxText) != (null);
                if (viewModelInputBoxTextJavaLangObjectNull) {




                    viewModelInputBoxText.set(((java.lang.String) (inputBoxTextValue)));
                }
            }
        }
    };

    // mapBindings walks the inflated tree and returns a 10-element array whose positions follow
    // the slot numbers declared in sIncludes and sViewsWithIds.
    public MallActivitySearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public MallActivitySearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable fields this binding tracks, matching local field ids 0
        // to 5 in onFieldChange; the casts must follow the parameter order of the base constructor
        // exactly.
        super(bindingComponent, root, 6
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.EditText) bindings[1]
            , (com.app.databinding.MallHistorySearchBinding) bindings[6]
            , (android.widget.ScrollView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        // The tags used to locate these views while mapping are cleared once the binding array has
        // been built.
        this.actionClear.setTag(null);
        this.inputBox.setTag(null);
        this.scrollView.setTag(null);
        this.searchContainer.setTag(null);
        this.tvCancel.setTag(null);
        this.wordList.setTag(null);
        // Links the root view to this binding object.
        setRootTag(root);
        // Forces a complete first bind, because mDirtyFlags is replaced with 0x80.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Every group mask in executeBindings (0xc0, 0xc2,
                // 0xc4, 0xc8, 0xd0, 0xe0) contains 0x80, so every group is re-read. The 0x80-only
                // step that installs the inverse text watcher also runs.
                mDirtyFlags = 0x80L;
        }
        // The included history layout is invalidated as well, so it rebinds fully in the same pass
        // through executeBindingsOn.
        layoutHistory.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts, even when this binding's own flags are
        // clear.
        if (layoutHistory.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 9 is the viewModel variable, the same id announced through notifyPropertyChanged(9).
        // Any other id returns false, which tells the caller the variable does not belong to this
        // layout.
        if (9 == variableId) {
            setViewModel((com.app.mall.search.vm.MallSearchActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding receives the same lifecycle owner, so both bindings observe under
        // one owner.
        layoutHistory.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(@Nullable com.app.mall.search.vm.MallSearchActivityViewModel ViewModel) {
        // Bit 0x40 is part of every group mask, so a new view model causes every field and
        // listener to be re-read. Bit 0x80 is not set here, so the inverse text watcher is not
        // installed again.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateRegistration, and each id sets bit 1 << id.
        // Returning true means the change was handled, and the binding then schedules a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutHistory((com.app.databinding.MallHistorySearchBinding) object, fieldId);
            case 1 :
                return onChangeViewModelCancelText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelInputBoxText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelIsSearchVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelWordList((androidx.databinding.ObservableArrayList<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelIsCancelButtonVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutHistory(com.app.databinding.MallHistorySearchBinding LayoutHistory, int fieldId) {
        // Only a whole-object change (BR._all) marks the binding dirty; notifications about any
        // specific property id return false and trigger no rebind.
        if (fieldId == com.app.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCancelText(androidx.databinding.ObservableField<java.lang.String> ViewModelCancelText, int fieldId) {
        if (fieldId == com.app.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInputBoxText(androidx.databinding.ObservableField<java.lang.String> ViewModelInputBoxText, int fieldId) {
        if (fieldId == com.app.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSearchVisible(androidx.databinding.ObservableBoolean ViewModelIsSearchVisible, int fieldId) {
        if (fieldId == com.app.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWordList(androidx.databinding.ObservableArrayList<java.lang.String> ViewModelWordList, int fieldId) {
        if (fieldId == com.app.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsCancelButtonVisible(androidx.databinding.ObservableBoolean ViewModelIsCancelButtonVisible, int fieldId) {
        if (fieldId == com.app.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives while views are
        // being written therefore sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults (null, 0, false) are what reach the views when viewModel or one of its
        // fields is null.
        int viewModelIsSearchVisibleViewVISIBLEViewGONE = 0;
        java.lang.String viewModelInputBoxTextGet = null;
        com.app.mall.search.vm.MallSearchActivityViewModel viewModel = mViewModel;
        int viewModelWordListSizeInt0ViewGONEViewVISIBLE = 0;
        android.view.View.OnClickListener viewModelActionClearClickListener = null;
        int viewModelIsCancelButtonVisibleViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelInputBoxText = null;
        java.lang.String viewModelCancelTextGet = null;
        android.view.View.OnClickListener viewModelTvCancelClickListener = null;
        android.widget.TextView.OnEditorActionListener viewModelEditorActionListener = null;
        com.app.mall.search.vm.MallSearchViewModel viewModelSearchViewModel = null;
        androidx.databinding.ObservableBoolean viewModelIsCancelButtonVisible = null;
        androidx.databinding.ObservableArrayList<java.lang.String> viewModelWordList = null;
        int viewModelWordListSizeInt0ViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelIsSearchVisible = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCancelText = null;
        android.text.TextWatcher viewModelTextWatcher = null;
        boolean viewModelIsSearchVisibleGet = false;
        int viewModelWordListSize = 0;
        boolean viewModelWordListSizeInt0 = false;
        boolean viewModelIsCancelButtonVisibleGet = false;

        // 0xc0 is 0x40 | 0x80: listeners and the nested searchViewModel are re-read only when the
        // view model is replaced or everything is invalidated, not on individual field changes.
        if ((dirtyFlags & 0xc0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.actionClearClickListener
                    viewModelActionClearClickListener = viewModel.getActionClearClickListener();
                    // read viewModel.tvCancelClickListener
                    viewModelTvCancelClickListener = viewModel.getTvCancelClickListener();
                    // read viewModel.textWatcher
                    viewModelTextWatcher = viewModel.getTextWatcher();
                    // read viewModel.editorActionListener
                    viewModelEditorActionListener = viewModel.getEditorActionListener();
                    // read viewModel.searchViewModel
                    viewModelSearchViewModel = viewModel.getSearchViewModel();
                }
        }
        if ((dirtyFlags & 0xc2L) != 0) {


                if (viewModel != null) {
                    // read viewModel.cancelText
                    viewModelCancelText = viewModel.getCancelText();
                }
                // This moves the observer for id 1 onto the current cancelText field; passing null
                // detaches the previous one.
                updateRegistration(1, viewModelCancelText);


                if (viewModelCancelText != null) {
                    // read viewModel.cancelText.get()
                    viewModelCancelTextGet = viewModelCancelText.get();
                }
        }
        if ((dirtyFlags & 0xc4L) != 0) {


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
        // Example: if isSearchVisible holds true, the history layout root gets VISIBLE; if it
        // holds false, or the field or view model is null, it gets GONE.
        if ((dirtyFlags & 0xc8L) != 0) {


                if (viewModel != null) {
                    // read viewModel.isSearchVisible
                    viewModelIsSearchVisible = viewModel.isSearchVisible();
                }
                updateRegistration(3, viewModelIsSearchVisible);


                if (viewModelIsSearchVisible != null) {
                    // read viewModel.isSearchVisible.get()
                    viewModelIsSearchVisibleGet = viewModelIsSearchVisible.get();
                }
            if((dirtyFlags & 0xc8L) != 0) {
                if(viewModelIsSearchVisibleGet) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


                // read viewModel.isSearchVisible.get() ? View.VISIBLE : View.GONE
                viewModelIsSearchVisibleViewVISIBLEViewGONE = ((viewModelIsSearchVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: with 0 words, size <= 0 is true, so scrollView becomes VISIBLE and wordList
        // GONE. With 3 words it is the reverse. A null list leaves the size at 0 and is treated as
        // empty.
        if ((dirtyFlags & 0xd0L) != 0) {


                if (viewModel != null) {
                    // read viewModel.wordList
                    viewModelWordList = viewModel.getWordList();
                }
                // The list is registered as well, so adding or removing words fires local field id
                // 4 and reruns this group.
                updateRegistration(4, viewModelWordList);


                if (viewModelWordList != null) {
                    // read viewModel.wordList.size()
                    viewModelWordListSize = viewModelWordList.size();
                }
                // read viewModel.wordList.size() <= 0
                viewModelWordListSizeInt0 = (viewModelWordListSize) <= (0);
            if((dirtyFlags & 0xd0L) != 0) {
                if(viewModelWordListSizeInt0) {
                        dirtyFlags |= 0x200L | 0x800L;
                }
                else {
                        dirtyFlags |= 0x100L | 0x400L;
                }
            }






                // read viewModel.wordList.size() <= 0 ? View.GONE : View.VISIBLE
                viewModelWordListSizeInt0ViewGONEViewVISIBLE = ((viewModelWordListSizeInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read viewModel.wordList.size() <= 0 ? View.VISIBLE : View.GONE
                viewModelWordListSizeInt0ViewVISIBLEViewGONE = ((viewModelWordListSizeInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The clear button is shown only while isCancelButtonVisible holds true; otherwise it is
        // GONE.
        if ((dirtyFlags & 0xe0L) != 0) {


                if (viewModel != null) {
                    // read viewModel.isCancelButtonVisible
                    viewModelIsCancelButtonVisible = viewModel.isCancelButtonVisible();
                }
                updateRegistration(5, viewModelIsCancelButtonVisible);


                if (viewModelIsCancelButtonVisible != null) {
                    // read viewModel.isCancelButtonVisible.get()
                    viewModelIsCancelButtonVisibleGet = viewModelIsCancelButtonVisible.get();
                }
            if((dirtyFlags & 0xe0L) != 0) {
                if(viewModelIsCancelButtonVisibleGet) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }


                // read viewModel.isCancelButtonVisible.get() ? View.VISIBLE : View.GONE
                viewModelIsCancelButtonVisibleViewVISIBLEViewGONE = ((viewModelIsCancelButtonVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            this.actionClear.setOnClickListener(viewModelActionClearClickListener);
            // Both inputBox listeners come from the view model and are applied only under the 0xc0
            // mask, together with the click listeners and the history layout's view model.
            ViewAdapter.setOnEditorActionListener(this.inputBox, viewModelEditorActionListener);
            ViewAdapter.addTextChangedListener(this.inputBox, viewModelTextWatcher);
            this.layoutHistory.setViewModel(viewModelSearchViewModel);
            this.tvCancel.setOnClickListener(viewModelTvCancelClickListener);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            this.actionClear.setVisibility(viewModelIsCancelButtonVisibleViewVISIBLEViewGONE);
        }
        // When the user types, the inverse listener sets inputBoxText, which fires bit 0x4 and
        // pushes the same text back into inputBox here.
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputBox, viewModelInputBoxTextGet);
        }
        // 0x80 is set only by invalidateAll, so the inverse watcher is attached during the first
        // bind and not again when the view model changes.
        if ((dirtyFlags & 0x80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputBox, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputBoxandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            this.layoutHistory.getRoot().setVisibility(viewModelIsSearchVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            this.scrollView.setVisibility(viewModelWordListSizeInt0ViewVISIBLEViewGONE);
            this.wordList.setVisibility(viewModelWordListSizeInt0ViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCancel, viewModelCancelTextGet);
        }
        // Runs after the history layout was given its view model at the 0xc0 step, so that value
        // takes effect in this same pass.
        executeBindingsOn(layoutHistory);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutHistory
        flag 1 (0x2L): viewModel.cancelText
        flag 2 (0x4L): viewModel.inputBoxText
        flag 3 (0x8L): viewModel.isSearchVisible
        flag 4 (0x10L): viewModel.wordList
        flag 5 (0x20L): viewModel.isCancelButtonVisible
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): viewModel.inputBoxText.android.text
        flag 8 (0x100L): viewModel.wordList.size() <= 0
        flag 9 (0x200L): viewModel.wordList.size() <= 0
        flag 10 (0x400L): viewModel.wordList.size() <= 0
        flag 11 (0x800L): viewModel.wordList.size() <= 0
        flag 12 (0x1000L): viewModel.isSearchVisible.get() ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): viewModel.isSearchVisible.get() ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): viewModel.isCancelButtonVisible.get() ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): viewModel.isCancelButtonVisible.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}

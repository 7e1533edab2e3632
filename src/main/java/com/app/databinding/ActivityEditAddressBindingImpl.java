/*
 * Keeps the edit-address screen's views in step with an EditAddressViewModel. Two text views show
 * the province and city, or a placeholder when the value is missing. An EditText shows the street
 * and writes edits back. The button and both text views forward clicks, and an included progress
 * bar shows or hides. Observable fields register in numbered slots, and a change reaches
 * onFieldChange, which sets a bit in mDirtyFlags and schedules a rebind. executeBindings takes and
 * clears those bits, reads only the values they cover, pushes them into the views, then runs the
 * included title and progress bindings.
 */
package com.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Takes its inherited view fields from the binding array, and receives every click from the three
 * listeners below as a numbered callback.
 */
public class ActivityEditAddressBindingImpl extends ActivityEditAddressBinding implements com.app.generated.callback.OnClickListener.Listener {

    /**
     * Records the two included layouts by the view that holds them: merge_progressbar sits in the
     * root FrameLayout (index 0) and fills slot 7, and view_title sits in the LinearLayout (index
     * 1) and fills slot 6.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because no extra views are located by id alone; every bound view is found through the
     * array filled by mapBindings.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView1;
    /**
     * Title bar binding from slot 6; its only input here is viewModel.titleViewModel, set in
     * executeBindings.
     */
    @Nullable
    public final com.app.databinding.ViewTitleBinding mboundView11;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback57;
    /**
     * Source id 1, attached to spinner1, opens the province picker; mCallback57 (id 3) goes on
     * btnSure and submits.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback55;
    /**
     * Source id 2, attached to spinner2, opens the city picker.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback56;
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener streetandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs after each text change in street and copies the text into viewModel.mStreet; with
        // no view model the typed text is dropped. Setting the field flags 0x10 through
        // onFieldChange, so the next pass writes the same text back into street.
        @Override
        public void onChange() {
            // Inverse of viewModel.mStreet.get()
            //         is viewModel.mStreet.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(street);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.app.mine.editaddress.EditAddressViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // viewModel.mStreet
                androidx.databinding.ObservableField<java.lang.String> viewModelMStreet = viewModel.getMStreet();

                // mStreet may be null, in which case nothing is stored.
                if ((viewModelMStreet) != null) {
                    viewModelMStreet.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    static {
        // Eight slots: 0 root FrameLayout, 1 LinearLayout, 2 and 3 the two text views, 4 street, 5
        // btnSure, 6 title, 7 progress bar; the second constructor casts each slot to that type.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"merge_progressbar"}, new int[]{7}, new int[]{com.app.R.layout.merge_progressbar});
        sIncludes.setIncludes(1, new String[]{"view_title"}, new int[]{6}, new int[]{com.app.R.layout.view_title});
        sViewsWithIds = null;
    }

    public ActivityEditAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills an eight-element array, which the second
        // constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public ActivityEditAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of local observable slots, matching onFieldChange cases 0 to 4.
        super(bindingComponent, root, 5
                , (android.widget.Button) bindings[5]
                , (com.app.databinding.MergeProgressbarBinding) bindings[7]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.EditText) bindings[4]
        );
        // Once the views are mapped, the layout tags used to find them are no longer needed, so
        // they are cleared.
        this.btnSure.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.app.databinding.ViewTitleBinding) bindings[6];
        setContainedBinding(this.mboundView11);
        this.spinner1.setTag(null);
        this.spinner2.setTag(null);
        this.street.setTag(null);
        // Stores this binding on the root view so a later bind on that view returns it.
        setRootTag(root);
        // listeners
        mCallback57 = new com.app.generated.callback.OnClickListener(this, 3);
        // The ints passed here come back as sourceId in _internalCallbackOnClick: 1 province, 2
        // city, 3 submit.
        mCallback55 = new com.app.generated.callback.OnClickListener(this, 1);
        mCallback56 = new com.app.generated.callback.OnClickListener(this, 2);
        // Sets the full-invalidate bit so the first executeBindings attaches the listeners and
        // reads every field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs because 0x40 alone is enough: every read mask below (0x61,
            // 0x64, 0x68, 0x70, 0x60) and the listener block contain it, so every branch runs.
            mDirtyFlags = 0x40L;
        }
        // Included bindings are invalidated too, since executeBindingsOn only refreshes what they
        // themselves mark dirty.
        mboundView11.invalidateAll();
        progressbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit here means pending work; otherwise the answer comes from the two
            // included bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (progressbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 11, the same id passed to notifyPropertyChanged for the view model, is
        // accepted; any other id returns false so the caller knows nothing was set.
        if (11 == variableId) {
            // A value of another type throws ClassCastException here.
            setViewModel((com.app.mine.editaddress.EditAddressViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.app.mine.editaddress.EditAddressViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x20 is part of every read mask, so a new model makes every field be read again and
            // moves each registration slot to the new model's observables.
            mDirtyFlags |= 0x20L;
        }
        // Tells listeners on this binding that the view model property changed.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included bindings receive the same owner.
        mboundView11.setLifecycleOwner(lifecycleOwner);
        progressbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration; true means the change set a
        // dirty bit and a rebind is needed, false means it is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelMCity((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeProgressbar((com.app.databinding.MergeProgressbarBinding) object, fieldId);
            case 2:
                return onChangeViewModelMIsShowProgressbar((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3:
                return onChangeViewModelMProvince((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4:
                return onChangeViewModelMStreet((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelMCity(androidx.databinding.ObservableField<java.lang.String> ViewModelMCity, int fieldId) {
        // fieldId 0 is the notification for a change of the whole observable, as sent by
        // ObservableField.set; other ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeProgressbar(com.app.databinding.MergeProgressbarBinding Progressbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMIsShowProgressbar(androidx.databinding.ObservableBoolean ViewModelMIsShowProgressbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMProvince(androidx.databinding.ObservableField<java.lang.String> ViewModelMProvince, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMStreet(androidx.databinding.ObservableField<java.lang.String> ViewModelMStreet, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Taking and zeroing the flags under the lock means a change that arrives while views are
        // being updated sets a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // model fields
        java.lang.String viewModelMCityGet = null;
        boolean viewModelMIsShowProgressbarGetInt0Int8 = false;
        java.lang.String viewModelMProvinceGet = null;
        java.lang.String viewModelMStreetGet = null;
        androidx.databinding.ObservableBoolean viewModelMIsShowProgressbar = null;
        // other fields
        boolean viewModelMCityJavaLangObjectNull = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelMCity = null;
        com.app.mine.editaddress.EditAddressViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;
        int viewModelMIsShowProgressbarViewModelMIsShowProgressbarGetInt01Int8 = 0;
        boolean viewModelMProvinceJavaLangObjectNull = false;
        boolean viewModelMIsShowProgressbarGetInt0 = false;
        boolean viewModelMStreetJavaLangObjectNull = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelMProvince = null;
        java.lang.String spinner1OsAndroidStringEditSelectSpinner1ViewModelMProvinceSpinner1ViewModelMProvince = null;
        com.app.toolbar.ViewTitleViewModel titleViewModel = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMStreet = null;
        boolean viewModelMCityJavaLangObjectNullViewModelJavaLangObjectNull = false;
        boolean viewModelMProvinceJavaLangObjectNullViewModelJavaLangObjectNull = false;
        java.lang.String spinner2OsAndroidStringEditSelectSpinner2ViewModelMCitySpinner2ViewModelMCity = null;

        // 0x7d covers invalidate, model, street, province, progress visibility and city
        // (0x40|0x20|0x10|0x8|0x4|0x1); a dirty progressbar binding alone (0x2) reads nothing.
        // Example: if only street changed, the flags are 0x10, so only the 0x70 block runs.
        if ((dirtyFlags & 0x7dL) != 0) {


            // City block: runs when the city field, the model or everything is dirty.
            if ((dirtyFlags & 0x61L) != 0) {

                // read viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // read viewModel.mCity
                    viewModelMCity = viewModel.getMCity();
                }
                // Moves slot 0's listener onto the current city field, or drops it when that field
                // is null, so later set calls reach onFieldChange case 0.
                updateRegistration(0, viewModelMCity);


                // read viewModel.mCity != null
                viewModelMCityJavaLangObjectNull = (viewModelMCity) != (null);
                if (viewModelMCityJavaLangObjectNull) {


                    // read viewModel.mCity.get()
                    viewModelMCityGet = viewModelMCity.get();
                }


                // read ((viewModel != null) ? (viewModel.mCity.get()) : (null)) == null
                viewModelMCityJavaLangObjectNullViewModelJavaLangObjectNull = ((viewModelJavaLangObjectNull) ? (viewModelMCityGet) : (null)) == null;
                // Bits 0x100 and 0x80 only record the chosen branch in the local copy; mDirtyFlags
                // was already cleared.
                if ((dirtyFlags & 0x61L) != 0) {
                    if (viewModelMCityJavaLangObjectNullViewModelJavaLangObjectNull) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
            }
            // The title view model is read only on a new model or a full invalidate and is not
            // observed, so replacing it inside the same model reaches the title bar only on the
            // next such pass.
            if (((dirtyFlags & 0x60L) != 0) && (viewModel != null)) {

                // read viewModel.titleViewModel
                titleViewModel = viewModel.getTitleViewModel();
            }
            if ((dirtyFlags & 0x64L) != 0) {

                // read viewModel.mIsShowProgressbar
                viewModelMIsShowProgressbar = ((viewModel != null) ? viewModel.getMIsShowProgressbar() : null);
                // Slot 2 follows the progress-visibility flag.
                updateRegistration(2, viewModelMIsShowProgressbar);


                // A null field leaves the value false, which hides the progress bar.
                if (viewModelMIsShowProgressbar != null) {
                    // read viewModel.mIsShowProgressbar.get()
                    viewModelMIsShowProgressbarGetInt0 = viewModelMIsShowProgressbar.get();
                }


                // read !(viewModel.mIsShowProgressbar.get())
                viewModelMIsShowProgressbarGetInt0Int8 = !viewModelMIsShowProgressbarGetInt0;
                // Example: get() true gives a false negation, bit 0x400 and VISIBLE; get() false
                // or no field gives bit 0x200 and GONE.
                if ((dirtyFlags & 0x64L) != 0) {
                    if (viewModelMIsShowProgressbarGetInt0Int8) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }


                // read !(viewModel.mIsShowProgressbar.get()) ? View.GONE : View.VISIBLE
                viewModelMIsShowProgressbarViewModelMIsShowProgressbarGetInt01Int8 = ((viewModelMIsShowProgressbarGetInt0Int8) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x68L) != 0) {

                // read viewModel.mProvince
                viewModelMProvince = ((viewModel != null) ? viewModel.getMProvince() : null);
                // Slot 3 follows the province field.
                updateRegistration(3, viewModelMProvince);


                // read viewModel.mProvince != null
                viewModelMProvinceJavaLangObjectNull = (viewModelMProvince) != (null);
                if (viewModelMProvinceJavaLangObjectNull) {


                    // read viewModel.mProvince.get()
                    viewModelMProvinceGet = viewModelMProvince.get();
                }


                // read viewModel.mProvince.get() == null
                viewModelMProvinceJavaLangObjectNullViewModelJavaLangObjectNull = viewModelMProvinceGet == null;
                // A null model leaves viewModelMProvinceGet null, so it counts the same as null
                // text and selects the placeholder.
                if ((dirtyFlags & 0x68L) != 0) {
                    if (viewModelMProvinceJavaLangObjectNullViewModelJavaLangObjectNull) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                // read viewModel.mStreet
                viewModelMStreet = ((viewModel != null) ? viewModel.getMStreet() : null);
                // Slot 4 follows the street field, which the text watcher also writes.
                updateRegistration(4, viewModelMStreet);


                // read viewModel.mStreet != null
                viewModelMStreetJavaLangObjectNull = (viewModelMStreet) != (null);
                if (viewModelMStreetJavaLangObjectNull) {


                    // read viewModel.mStreet.get()
                    viewModelMStreetGet = viewModelMStreet.get();
                }
            }
        }

        // batch finished
        if ((dirtyFlags & 0x61L) != 0) {
            // A null city, or no model, shows the edit_select string; otherwise the city text
            // itself is shown.
            if (viewModelMCityJavaLangObjectNullViewModelJavaLangObjectNull) {
                spinner2OsAndroidStringEditSelectSpinner2ViewModelMCitySpinner2ViewModelMCity = spinner2.getResources().getString(com.app.R.string.edit_select);
            } else {
                spinner2OsAndroidStringEditSelectSpinner2ViewModelMCitySpinner2ViewModelMCity = viewModelMCityGet;
            }
        }
        if ((dirtyFlags & 0x68L) != 0) {
            if (viewModelMProvinceJavaLangObjectNullViewModelJavaLangObjectNull) {
                spinner1OsAndroidStringEditSelectSpinner1ViewModelMProvinceSpinner1ViewModelMProvince = ((java.lang.String) (spinner1.getResources().getString(com.app.R.string.edit_select)));
            } else {
                spinner1OsAndroidStringEditSelectSpinner1ViewModelMProvinceSpinner1ViewModelMProvince = viewModelMProvinceGet;
            }
        }

        // Only a full invalidate attaches the click listeners and the text watcher, so they are
        // set once after construction and again only after invalidateAll.
        if ((dirtyFlags & 0x40L) != 0) {

            this.btnSure.setOnClickListener(mCallback57);
            this.spinner1.setOnClickListener(mCallback55);
            this.spinner2.setOnClickListener(mCallback56);
            // Only the after-change hook is given, which routes every edit to
            // streetandroidTextAttrChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.street, null, null, null, streetandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // Passes null when the model is null, which clears the title bar's model.
            this.mboundView11.setViewModel(titleViewModel);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // Visibility is applied to the included layout's root view.
            this.progressbar.getRoot().setVisibility(viewModelMIsShowProgressbarViewModelMIsShowProgressbarGetInt01Int8);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.spinner1, spinner1OsAndroidStringEditSelectSpinner1ViewModelMProvinceSpinner1ViewModelMProvince);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.spinner2, spinner2OsAndroidStringEditSelectSpinner2ViewModelMCitySpinner2ViewModelMCity);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.street, viewModelMStreetGet);
        }
        // Included bindings run their own pending work after this binding's views are updated.
        executeBindingsOn(mboundView11);
        executeBindingsOn(progressbar);
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // mViewModel
        com.app.mine.editaddress.EditAddressViewModel viewModel = mViewModel;
        // mViewModel != null
        boolean mViewModelJavaLangObjectNull = (viewModel) != (null);
        // sourceId comes from the listener that fired; a null model makes each click a no-op.
        switch (sourceId) {
            case 1: {
                if (mViewModelJavaLangObjectNull) {
                    viewModel.showProvincePopwindow();
                }
                break;
            }
            case 2: {
                if (mViewModelJavaLangObjectNull) {
                    viewModel.showCityPopwindow();
                }
                break;
            }
            case 3: {
                if (mViewModelJavaLangObjectNull) {
                    viewModel.submitUpdate();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mCity
        flag 1 (0x2L): progressbar
        flag 2 (0x4L): viewModel.mIsShowProgressbar
        flag 3 (0x8L): viewModel.mProvince
        flag 4 (0x10L): viewModel.mStreet
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): invalidate all
        flag 7 (0x80L): viewModel.mCity.get() != null
        flag 8 (0x100L): viewModel.mCity.get() == null
        flag 9 (0x200L): !(viewModel.mIsShowProgressbar.get())
        flag 10 (0x400L): viewModel.mIsShowProgressbar.get()
        flag 11 (0x800L): viewModel.mProvince.get() != null
        flag 12 (0x1000L): viewModel.mProvince.get() == null
    flag mapping end*/
}

/*
 * Keeps the edit-nickname screen's views in step with an EditNicknameViewModel. The EditText shows
 * the nickname and writes edits back, clear and confirm buttons forward clicks, and the included
 * progress bar follows mIsShowProgressbar. Observable fields register in numbered slots, and
 * onFieldChange turns a change into a bit in mDirtyFlags. executeBindings takes and clears those
 * bits, updates only the views they cover, then runs the included title and progress bindings.
 * Clicks reach the view model through _internalCallbackOnClick by source id.
 */
package com.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityEditNickNameBindingImpl extends ActivityEditNickNameBinding implements com.app.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * update_name and nn are found by id rather than through a layout tag, and are placed in slots
     * 7 and 8.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView1;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback41;
    /**
     * Source id 1, on clearName, calls clearName(); mCallback41 (id 2), on btnSure, calls
     * modifyName().
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback40;
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener etNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the EditText's text into viewModel.mNickname after each edit; with no model or no
        // nickname field the text is dropped. The set flags 0x1 through onFieldChange, so the next
        // pass writes the same text back.
        @Override
        public void onChange() {
            // Inverse of viewModel.mNickname.get()
            //         is viewModel.mNickname.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etName);
            // localize variables for thread safety
            // viewModel.mNickname != null
            boolean viewModelMNicknameJavaLangObjectNull = false;
            // viewModel
            com.app.mine.editname.EditNicknameViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.mNickname
            androidx.databinding.ObservableField<java.lang.String> viewModelMNickname = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // viewModel.mNickname
                viewModelMNickname = viewModel.getMNickname();

                viewModelMNicknameJavaLangObjectNull = (viewModelMNickname) != (null);
                if (viewModelMNicknameJavaLangObjectNull) {




                    viewModelMNickname.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    static {
        // Nine slots: 0 root FrameLayout, 1 LinearLayout, 2 etName, 3 clearName, 4 btnSure, 5
        // title, 6 progress bar, 7 updateName, 8 nn.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // merge_progressbar sits in the root at slot 6, and view_title sits in the LinearLayout at
        // slot 5.
        sIncludes.setIncludes(0, new String[]{"merge_progressbar"}, new int[]{6}, new int[]{com.app.R.layout.merge_progressbar});
        sIncludes.setIncludes(1, new String[]{"view_title"}, new int[]{5}, new int[]{com.app.R.layout.view_title});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.app.R.id.update_name, 7);
        sViewsWithIds.put(com.app.R.id.nn, 8);
    }

    public ActivityEditNickNameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public ActivityEditNickNameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 local observable slots, matching onFieldChange cases 0 to 3.
        super(bindingComponent, root, 4
                , (android.widget.Button) bindings[4]
                , (android.widget.ImageButton) bindings[3]
                , (android.widget.EditText) bindings[2]
                , (android.widget.TextView) bindings[8]
                , (com.app.databinding.MergeProgressbarBinding) bindings[6]
                , (com.app.databinding.ViewTitleBinding) bindings[5]
                , (android.widget.RelativeLayout) bindings[7]
        );
        // Clears the tags used to find the bound views; nn and updateName, found by id, keep
        // theirs.
        this.btnSure.setTag(null);
        this.clearName.setTag(null);
        this.etName.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback41 = new com.app.generated.callback.OnClickListener(this, 2);
        // Source ids 1 and 2 come back as sourceId in _internalCallbackOnClick.
        mCallback40 = new com.app.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 alone runs every block, since each mask below (0x31, 0x30, 0x38 and 0x20
            // itself) contains it.
            mDirtyFlags = 0x20L;
        }
        title.invalidateAll();
        progressbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (title.hasPendingBindings()) {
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
        // Only id 11, the view model, is accepted; any other id returns false.
        if (11 == variableId) {
            setViewModel((com.app.mine.editname.EditNicknameViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.app.mine.editname.EditNicknameViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x10 is in each read mask, so a new model rereads every field and moves each
            // registration slot to the new model's observables.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        title.setLifecycleOwner(lifecycleOwner);
        progressbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 1 and 2 belong to the included bindings, and slots 0 and 3 to view-model fields.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelMNickname((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeProgressbar((com.app.databinding.MergeProgressbarBinding) object, fieldId);
            case 2:
                return onChangeTitle((com.app.databinding.ViewTitleBinding) object, fieldId);
            case 3:
                return onChangeViewModelMIsShowProgressbar((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelMNickname(androidx.databinding.ObservableField<java.lang.String> ViewModelMNickname, int fieldId) {
        // fieldId 0 is the whole-value change sent by set; other ids are ignored.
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

    private boolean onChangeTitle(com.app.databinding.ViewTitleBinding Title, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMIsShowProgressbar(androidx.databinding.ObservableBoolean ViewModelMIsShowProgressbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes made during binding set bits for another
        // pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // model fields
        java.lang.String viewModelMNicknameGet = null;
        boolean viewModelMIsShowProgressbarGetInt0 = false;
        androidx.databinding.ObservableBoolean viewModelMIsShowProgressbar = null;
        // other fields
        com.app.mine.editname.EditNicknameViewModel viewModel = mViewModel;
        com.app.toolbar.ViewTitleViewModel titleViewModel = null;
        int viewModelMIsShowProgressbarViewModelMIsShowProgressbarGetInt0Int8 = 0;
        boolean viewModelMIsShowProgressbarGetInt0Int8 = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelMNickname = null;
        boolean viewModelMNicknameJavaLangObjectNull = false;

        // 0x39 covers invalidate, model, visibility and nickname; a dirty title (0x4) or progress
        // binding (0x2) skips all reads. Example: flags 0x4 give 0x4 & 0x39 = 0, so no view here
        // changes and only the included bindings rerun.
        if ((dirtyFlags & 0x39L) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                // read viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // read viewModel.mNickname
                    viewModelMNickname = viewModel.getMNickname();
                }
                // Moves slot 0's listener onto the current nickname field, or drops it if that
                // field is null.
                updateRegistration(0, viewModelMNickname);


                // read viewModel.mNickname != null
                viewModelMNicknameJavaLangObjectNull = (viewModelMNickname) != (null);
                if (viewModelMNicknameJavaLangObjectNull) {


                    // read viewModel.mNickname.get()
                    viewModelMNicknameGet = viewModelMNickname.get();
                }
            }
            // The title model is read only on a new model or a full invalidate, and is not
            // observed.
            if (((dirtyFlags & 0x30L) != 0) && (viewModel != null)) {

                // read viewModel.titleViewModel
                titleViewModel = viewModel.getTitleViewModel();
            }
            if ((dirtyFlags & 0x38L) != 0) {

                // read viewModel.mIsShowProgressbar
                viewModelMIsShowProgressbar = ((viewModel != null) ? viewModel.getMIsShowProgressbar() : null);
                updateRegistration(3, viewModelMIsShowProgressbar);


                // A null field leaves the value false, which hides the progress bar.
                if (viewModelMIsShowProgressbar != null) {
                    // read viewModel.mIsShowProgressbar.get()
                    viewModelMIsShowProgressbarGetInt0 = viewModelMIsShowProgressbar.get();
                }


                // read !(viewModel.mIsShowProgressbar.get())
                viewModelMIsShowProgressbarGetInt0Int8 = !viewModelMIsShowProgressbarGetInt0;
                // Example: get() true gives bit 0x80 and VISIBLE; false or a missing field gives
                // 0x40 and GONE. These bits stay in the local copy.
                if ((dirtyFlags & 0x38L) != 0) {
                    if (viewModelMIsShowProgressbarGetInt0Int8) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }


                // read !(viewModel.mIsShowProgressbar.get()) ? View.GONE : View.VISIBLE
                viewModelMIsShowProgressbarViewModelMIsShowProgressbarGetInt0Int8 = ((viewModelMIsShowProgressbarGetInt0Int8) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }

        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {

            // The listeners and the text watcher are attached only on a full invalidate.
            this.btnSure.setOnClickListener(mCallback41);
            this.clearName.setOnClickListener(mCallback40);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etName, null, null, null, etNameandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Null text is passed when the model or its field is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etName, viewModelMNicknameGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.progressbar.getRoot().setVisibility(viewModelMIsShowProgressbarViewModelMIsShowProgressbarGetInt0Int8);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.title.setViewModel(titleViewModel);
        }
        // Included bindings run their own pending work after this one.
        executeBindingsOn(title);
        executeBindingsOn(progressbar);
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // mViewModel
        com.app.mine.editname.EditNicknameViewModel viewModel = mViewModel;
        // mViewModel != null
        boolean mViewModelJavaLangObjectNull = (viewModel) != (null);
        // A null model makes both clicks no-ops, and unknown ids are ignored.
        switch (sourceId) {
            case 1: {
                if (mViewModelJavaLangObjectNull) {
                    viewModel.clearName();
                }
                break;
            }
            case 2: {
                if (mViewModelJavaLangObjectNull) {
                    viewModel.modifyName();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mNickname
        flag 1 (0x2L): progressbar
        flag 2 (0x4L): title
        flag 3 (0x8L): viewModel.mIsShowProgressbar
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): invalidate all
        flag 6 (0x40L): !(viewModel.mIsShowProgressbar.get())
        flag 7 (0x80L): viewModel.mIsShowProgressbar.get()
    flag mapping end*/
}

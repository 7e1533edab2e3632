/*
 * Binds the download list screen's layout to a PlayDownloadListViewModel and keeps the views in
 * step with it. Static tables give each view a slot in the array that mapBindings fills, and the
 * constructor hands those views to the parent. setViewModel, onFieldChange and invalidateAll
 * record what changed as bits in mDirtyFlags and request a rebind. executeBindings takes and
 * clears those bits under the instance lock, then pushes the download count text, its visibility,
 * the title view model and the click listeners. Clicks come back through _internalCallbackOnClick,
 * which routes by source id to the view model.
 */
package com.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.R;

public class FragmentDownloadBindingImpl extends FragmentDownloadBinding implements com.app.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven slots in total: slot 0 holds the root LinearLayout, and the included view_title
        // layout lands in slot 4, where R.layout.view_title tells mapBindings which binding to
        // create for it.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"view_title"},
            new int[] {4},
            new int[] {R.layout.view_title});
        // Views that have ids but no expressions get fixed slots 5 to 10, so the constructor can
        // pick them by index; the bound views in slots 1 to 3 are found by their tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_level, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
        sViewsWithIds.put(R.id.bottom_container, 7);
        sViewsWithIds.put(R.id.controller, 8);
        sViewsWithIds.put(R.id.check_text, 9);
        sViewsWithIds.put(R.id.space_text, 10);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback72;
    @Nullable
    public final android.view.View.OnClickListener mCallback71;

    public FragmentDownloadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the 11-slot array that the second
        // constructor indexes into.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public FragmentDownloadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: slot 0 for viewModel.dwnNumber and slot 1
        // for the included title binding, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (com.app.databinding.ViewTitleBinding) bindings[4]
            );
        // The tags were only needed for mapBindings to locate these views, so they are cleared
        // once the references are stored in fields.
        this.checkDownload.setTag(null);
        this.downloadAll.setTag(null);
        this.dwnNum.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback72 = new com.app.generated.callback.OnClickListener(this, 2);
        mCallback71 = new com.app.generated.callback.OnClickListener(this, 1);
        // Starts with a full rebind pending, so the listeners and the initial count are applied on
        // the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces any pending bits. 0x8 falls inside both
                // the 0xd and 0xc masks and is the only bit that sets click listeners, so the next
                // pass rebinds everything.
                mDirtyFlags = 0x8L;
        }
        // The included title binding is invalidated as well, so its own views rebind.
        titleTop.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title layout also counts as pending here.
        if (titleTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 11 is the binding id of the viewModel variable
        if (11 == variableId) {
            setViewModel((com.app.play.download.PlayDownloadListViewModel) variable);
        }
        else {
            // Any other id returns false, so the caller can tell the variable does not belong to
            // this layout.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.app.play.download.PlayDownloadListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in both the 0xd and 0xc masks, so a new view model refreshes the count
            // text, its visibility and the title view model.
            mDirtyFlags |= 0x4L;
        }
        // Tells observers of this binding that the viewModel property, id 11, changed.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes under the same lifecycle owner.
        titleTop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 is the dwnNumber observable and
        // 1 is the title binding. Returning true tells the caller a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDwnNumber((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeTitleTop((com.app.databinding.ViewTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDwnNumber(androidx.databinding.ObservableInt ViewModelDwnNumber, int fieldId) {
        // fieldId 0 stands for the observable as a whole; other ids are ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleTop(com.app.databinding.ViewTitleBinding TitleTop, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 is not part of any mask tested in executeBindings; the include is
                    // refreshed by executeBindingsOn at the end of every pass.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means bits flagged while the views are being updated
        // are kept for the next pass rather than lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDwnNumberJavaLangStringDwnNum = null;
        com.app.play.download.PlayDownloadListViewModel viewModel = mViewModel;
        int viewModelDwnNumberGetInt0 = 0;
        androidx.databinding.ObservableInt viewModelDwnNumber = null;
        com.app.toolbar.ViewTitleViewModel viewModelTitleViewModel = null;

        // 0xd is 0x1 | 0x4 | 0x8, so a new count value, a new view model or a full invalidate each
        // require the count to be recomputed.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read ViewModel.dwnNumber
                    viewModelDwnNumber = viewModel.getDwnNumber();
                }
                // Registers slot 0 again on each pass, so the binding watches whichever
                // ObservableInt the current model holds; passing null drops the old watch.
                updateRegistration(0, viewModelDwnNumber);


                // With no model or no observable the count stays 0, so the text becomes "0" and
                // the view is hidden.
                if (viewModelDwnNumber != null) {
                    // read ViewModel.dwnNumber.get()
                    viewModelDwnNumberGetInt0 = viewModelDwnNumber.get();
                }

                // read String.valueOf(ViewModel.dwnNumber.get())
                viewModelDwnNumberJavaLangStringDwnNum = java.lang.String.valueOf(viewModelDwnNumberGetInt0);


                // read ViewModel.dwnNumber.get() < 1
                boolean viewModelDwnNumberGetInt01 = (viewModelDwnNumberGetInt0) < (1);
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelDwnNumberGetInt01) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        // 0xc is 0x4 | 0x8: only a new view model or a full invalidate changes the title view
        // model, and count changes alone skip this step.
        if ((dirtyFlags & 0xcL) != 0) {



                if (viewModel != null) {
                    // read ViewModel.titleViewModel
                    viewModelTitleViewModel = viewModel.getTitleViewModel();
                }
        }
        // The listeners never change after construction, so they are set only when the invalidate
        // bit 0x8 was pending.
        if ((dirtyFlags & 0x8L) != 0) {

            this.checkDownload.setOnClickListener(mCallback72);
            this.downloadAll.setOnClickListener(mCallback71);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dwnNum, viewModelDwnNumberJavaLangStringDwnNum);
            // Example: a count of 0 gives the text "0" and GONE, while a count of 3 gives "3" and
            // VISIBLE.
            this.dwnNum.setVisibility((viewModelDwnNumberGetInt0) < (1) ? android.view.View.GONE : android.view.View.VISIBLE);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.titleTop.setViewModel(viewModelTitleViewModel);
        }
        // Runs the include's pending bindings after the title view model has been handed to it.
        executeBindingsOn(titleTop);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.app.play.download.PlayDownloadListViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Each click reads mViewModel at the time of the click; with no model set, the click does
        // nothing.
        switch(sourceId) {
            case 1: {
                // viewModel
                viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.downloadAllVideos();
                }
                break;
            }
            case 2: {
                // viewModel
                viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.jumpDownload();
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.dwnNumber
        flag 1 (0x2L): titleTop
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.dwnNumber.get() < 1 ? View.GONE : View.VISIBLE
        flag 5 (0x20L): viewModel.dwnNumber.get() < 1 ? View.GONE : View.VISIBLE
    flag mapping end*/
}

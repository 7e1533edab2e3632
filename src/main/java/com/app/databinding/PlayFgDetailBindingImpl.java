/*
 * Binds the play_fg_detail layout to a DetailFragmentViewModel and a DetailFragmentHeadViewModel.
 * It nests an included header binding (FgRyHeadDetailBinding), which it invalidates, reports as
 * pending, gives the lifecycle owner to and runs at the end of each pass. The setters and four
 * observable-change handlers only set bits in mDirtyFlags and request a rebind. executeBindings
 * snapshots and clears those bits, re-reads only the observables whose own bit or owning view
 * model changed, and applies download-count text and visibility, space text and bottom-container
 * visibility. Two click callbacks forward the download-all button and the check-download area to
 * the view model.
 */
package com.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements the listener interface so both click callbacks route back to _internalCallbackOnClick
 * with source ids 1 and 2.
 */
public class PlayFgDetailBindingImpl extends PlayFgDetailBinding implements com.app.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven slots hold the root and bound views at 0 to 5, the header binding at 6 and the
        // id-only views at 7 to 10; the include is declared inside the view in slot 0 and its
        // binding goes to slot 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"fg_ry_head_detail"},
            new int[] {6},
            new int[] {com.app.R.layout.fg_ry_head_detail});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evrovex.hmsq.R.id.container, 7);
        sViewsWithIds.put(com.app.R.id.recyclerView, 8);
        sViewsWithIds.put(com.app.R.id.controller, 9);
        sViewsWithIds.put(com.app.R.id.check_text, 10);
    }
    // views
    @Nullable
    public final com.app.databinding.FgRyHeadDetailBinding mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView01;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback52;
    @Nullable
    public final android.view.View.OnClickListener mCallback51;

    public PlayFgDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One walk of the view tree fills slots 0 to 10; slot 6 receives the header's binding
        // object rather than a view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public PlayFgDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 matches local ids 0 to 3 used for the four observables; check_text, container,
        // controller and recyclerView arrive through slots 10, 7, 9 and 8 with no data bound to
        // them.
        super(bindingComponent, root, 4
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[5]
            );
        this.bottomContainer.setTag(null);
        this.checkDownload.setTag(null);
        this.downloadAll.setTag(null);
        this.dwnNum.setTag(null);
        this.mboundView0 = (com.app.databinding.FgRyHeadDetailBinding) bindings[6];
        // Registers the header as a child binding; it must be assigned here, before invalidateAll
        // below, which calls into it.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.spaceText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback52 = new com.app.generated.callback.OnClickListener(this, 2);
        mCallback51 = new com.app.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x40, which every mask tested in executeBindings includes, so the first pass
        // reads all parts and attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        // The header is invalidated too, so a full refresh reaches its views even when
        // headViewModel is unchanged.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header also counts, even when this binding's own flags are clear.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 6 maps to the head view model and 5 to the detail one; other ids return
        // false, and a wrongly typed value fails the cast.
        if (6 == variableId) {
            setHeadViewModel((com.app.play.detail.DetailFragmentHeadViewModel) variable);
        }
        else if (5 == variableId) {
            setDetailFragmentViewModel((com.app.play.detail.DetailFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHeadViewModel(@Nullable com.app.play.detail.DetailFragmentHeadViewModel HeadViewModel) {
        this.mHeadViewModel = HeadViewModel;
        synchronized(this) {
            // Bit 0x20 appears only in mask 0x60, so a new head view model is only pushed into the
            // header and triggers no re-read of the detail observables.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setDetailFragmentViewModel(@Nullable com.app.play.detail.DetailFragmentViewModel DetailFragmentViewModel) {
        this.mDetailFragmentViewModel = DetailFragmentViewModel;
        synchronized(this) {
            // Bit 0x10 lies in masks 0x51, 0x52, 0x54 and 0x58, so a new detail view model
            // re-reads and re-registers all four of its observables.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included header observes with the same lifecycle as this
        // binding.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 to 3 match the updateRegistration calls in executeBindings; returning true
        // makes the base class request a rebind, and unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeDetailFragmentViewModelMDownNumVisibility((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeDetailFragmentViewModelMSpaceText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeDetailFragmentViewModelMBottomContainerVisibility((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeDetailFragmentViewModelMDownNumText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDetailFragmentViewModelMDownNumVisibility(androidx.databinding.ObservableBoolean DetailFragmentViewModelMDownNumVisibility, int fieldId) {
        // Only field id 0 sets a bit; the three handlers below follow the same rule with bits 0x2,
        // 0x4 and 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailFragmentViewModelMSpaceText(androidx.databinding.ObservableField<java.lang.String> DetailFragmentViewModelMSpaceText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailFragmentViewModelMBottomContainerVisibility(androidx.databinding.ObservableBoolean DetailFragmentViewModelMBottomContainerVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailFragmentViewModelMDownNumText(androidx.databinding.ObservableField<java.lang.String> DetailFragmentViewModelMDownNumText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes arriving mid-pass set bits for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String detailFragmentViewModelMDownNumTextGet = null;
        com.app.play.detail.DetailFragmentViewModel detailFragmentViewModel = mDetailFragmentViewModel;
        int detailFragmentViewModelMDownNumVisibilityViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> detailFragmentViewModelMSpaceText = null;
        java.lang.String detailFragmentViewModelMSpaceTextGet = null;
        androidx.databinding.ObservableBoolean detailFragmentViewModelMDownNumVisibility = null;
        androidx.databinding.ObservableBoolean detailFragmentViewModelMBottomContainerVisibility = null;
        int detailFragmentViewModelMBottomContainerVisibilityViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> detailFragmentViewModelMDownNumText = null;
        // Both view models are copied into locals once, so the whole pass works on the same
        // instances even if a setter runs meanwhile.
        com.app.play.detail.DetailFragmentHeadViewModel headViewModel = mHeadViewModel;
        boolean detailFragmentViewModelMDownNumVisibilityGet = false;
        boolean detailFragmentViewModelMBottomContainerVisibilityGet = false;

        // 0x5f is every bit except 0x20, so a pass started only by a new head view model reads no
        // detail observables.
        if ((dirtyFlags & 0x5fL) != 0) {


            // Example: with mDownNumVisibility true, dwnNum becomes VISIBLE; false, a null
            // observable or a null view model all leave the default false, giving GONE.
            if ((dirtyFlags & 0x51L) != 0) {

                if (detailFragmentViewModel != null) {
                    // read detailFragmentViewModel.mDownNumVisibility
                    detailFragmentViewModelMDownNumVisibility = detailFragmentViewModel.getMDownNumVisibility();
                }
                // Registering null when the view model is missing drops the old listener for local
                // id 0; the groups below do the same for ids 1 to 3.
                updateRegistration(0, detailFragmentViewModelMDownNumVisibility);


                if (detailFragmentViewModelMDownNumVisibility != null) {
                    // read detailFragmentViewModel.mDownNumVisibility.get()
                    detailFragmentViewModelMDownNumVisibilityGet = detailFragmentViewModelMDownNumVisibility.get();
                }
                if((dirtyFlags & 0x51L) != 0) {
                    if(detailFragmentViewModelMDownNumVisibilityGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // read detailFragmentViewModel.mDownNumVisibility.get() ? View.VISIBLE : View.GONE
                detailFragmentViewModelMDownNumVisibilityViewVISIBLEViewGONE = ((detailFragmentViewModelMDownNumVisibilityGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x52L) != 0) {

                if (detailFragmentViewModel != null) {
                    // read detailFragmentViewModel.mSpaceText
                    detailFragmentViewModelMSpaceText = detailFragmentViewModel.getMSpaceText();
                }
                updateRegistration(1, detailFragmentViewModelMSpaceText);


                // read detailFragmentViewModel.mSpaceText.get()
                if (detailFragmentViewModelMSpaceText != null) {
                    detailFragmentViewModelMSpaceTextGet = detailFragmentViewModelMSpaceText.get();
                }
            }
            // Same pattern for bottomContainer: true gives VISIBLE, while false or any null along
            // the way gives GONE.
            if ((dirtyFlags & 0x54L) != 0) {

                if (detailFragmentViewModel != null) {
                    // read detailFragmentViewModel.mBottomContainerVisibility
                    detailFragmentViewModelMBottomContainerVisibility = detailFragmentViewModel.getMBottomContainerVisibility();
                }
                updateRegistration(2, detailFragmentViewModelMBottomContainerVisibility);


                // read detailFragmentViewModel.mBottomContainerVisibility.get()
                if (detailFragmentViewModelMBottomContainerVisibility != null) {
                    detailFragmentViewModelMBottomContainerVisibilityGet = detailFragmentViewModelMBottomContainerVisibility.get();
                }
                if((dirtyFlags & 0x54L) != 0) {
                    if(detailFragmentViewModelMBottomContainerVisibilityGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // read detailFragmentViewModel.mBottomContainerVisibility.get() ? View.VISIBLE : View.GONE
                detailFragmentViewModelMBottomContainerVisibilityViewVISIBLEViewGONE = ((detailFragmentViewModelMBottomContainerVisibilityGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x58L) != 0) {

                if (detailFragmentViewModel != null) {
                    // read detailFragmentViewModel.mDownNumText
                    detailFragmentViewModelMDownNumText = detailFragmentViewModel.getMDownNumText();
                }
                updateRegistration(3, detailFragmentViewModelMDownNumText);


                if (detailFragmentViewModelMDownNumText != null) {
                    // read detailFragmentViewModel.mDownNumText.get()
                    detailFragmentViewModelMDownNumTextGet = detailFragmentViewModelMDownNumText.get();
                }
            }
        }
        if ((dirtyFlags & 0x54L) != 0) {

            this.bottomContainer.setVisibility(detailFragmentViewModelMBottomContainerVisibilityViewVISIBLEViewGONE);
        }
        // 0x40 comes only from invalidateAll, so both listeners are attached on a full refresh and
        // not on every data change.
        if ((dirtyFlags & 0x40L) != 0) {

            this.checkDownload.setOnClickListener(mCallback52);
            this.downloadAll.setOnClickListener(mCallback51);
        }
        // Text and visibility of dwnNum sit under separate masks, 0x58 and 0x51, so a text change
        // does not reapply visibility.
        if ((dirtyFlags & 0x58L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dwnNum, detailFragmentViewModelMDownNumTextGet);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            this.dwnNum.setVisibility(detailFragmentViewModelMDownNumVisibilityViewVISIBLEViewGONE);
        }
        // 0x60 pushes the head view model into the header on its own change or on a full refresh.
        if ((dirtyFlags & 0x60L) != 0) {

            this.mboundView0.setHeadViewModel(headViewModel);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.spaceText, detailFragmentViewModelMSpaceTextGet);
        }
        // Runs the header's pending bindings last, after its view model was set above, so the
        // header is brought up to date in this same pass.
        executeBindingsOn(mboundView0);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // detailFragmentViewModel != null
        boolean detailFragmentViewModelJavaLangObjectNull = false;
        // detailFragmentViewModel
        com.app.play.detail.DetailFragmentViewModel detailFragmentViewModel = mDetailFragmentViewModel;


        // Id 2 is the checkDownload callback and id 1 the downloadAll callback; a click with no
        // detail view model does nothing, and any other id matches no case.
        switch(sourceId) {
            case 2: {
                // detailFragmentViewModel != null
                detailFragmentViewModelJavaLangObjectNull = (detailFragmentViewModel) != (null);
                if (detailFragmentViewModelJavaLangObjectNull) {


                    detailFragmentViewModel.jumpDownload();
                }
                break;
            }
            case 1: {
                // detailFragmentViewModel != null
                detailFragmentViewModelJavaLangObjectNull = (detailFragmentViewModel) != (null);
                if (detailFragmentViewModelJavaLangObjectNull) {


                    detailFragmentViewModel.downloadAllVideos();
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): detailFragmentViewModel.mDownNumVisibility
        flag 1 (0x2L): detailFragmentViewModel.mSpaceText
        flag 2 (0x4L): detailFragmentViewModel.mBottomContainerVisibility
        flag 3 (0x8L): detailFragmentViewModel.mDownNumText
        flag 4 (0x10L): detailFragmentViewModel
        flag 5 (0x20L): headViewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): detailFragmentViewModel.mDownNumVisibility.get() ? View.VISIBLE : View.GONE (GONE)
        flag 8 (0x100L): detailFragmentViewModel.mDownNumVisibility.get() ? View.VISIBLE : View.GONE (VISIBLE)
        flag 9 (0x200L): detailFragmentViewModel.mBottomContainerVisibility.get() ? View.VISIBLE : View.GONE (GONE)
        flag 10 (0x400L): detailFragmentViewModel.mBottomContainerVisibility.get() ? View.VISIBLE : View.GONE (VISIBLE)
    flag mapping end*/
}

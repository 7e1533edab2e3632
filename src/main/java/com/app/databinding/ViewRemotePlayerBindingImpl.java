/*
 * Connects a RemotePlayerViewModel to the player layout: the observables it exposes are registered
 * as five local fields, and each change sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings then snapshots and clears those bits, re-reads only the view-model values whose
 * bits are set, and pushes them to the progress bar's visibility and to the player view through
 * IjkViewBindingAdapter. Setting a new view model or calling invalidateAll sets a bit that every
 * section tests, so all five values are read and applied again.
 */
package com.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewRemotePlayerBindingImpl extends ViewRemotePlayerBinding {

    /**
     * Both are null, so mapBindings finds no included layouts and no views tracked by ID alone;
     * the three bound views come from the layout's binding tags.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    public final android.widget.ProgressBar mboundView2;

    public ViewRemotePlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has three slots: index 0 is the root RelativeLayout, 1 the RemoteTvPlayerView
        // and 2 the ProgressBar that has no field ID of its own.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ViewRemotePlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five matches the registration slots 0 to 4 used by updateRegistration and onFieldChange,
        // one per observable in the view model.
        super(bindingComponent, root, 5
            , (android.widget.RelativeLayout) bindings[0]
            , (com.app.play.remoteplay.view.RemoteTvPlayerView) bindings[1]
            );
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        // Clearing the tags that mapBindings relied on leaves the views' tags free; setRootTag
        // then marks the root so the library can find this binding from the view.
        this.mboundView2.setTag(null);
        this.player.setTag(null);
        this.playerView.setTag(null);
        setRootTag(root);
        // Runs last so the first executeBindings pass reads every value; it replaces the all-ones
        // initial value of mDirtyFlags with 0x40.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x40 is included in every mask tested by executeBindings, namely 0x7f, 0x61, 0x62,
            // 0x64, 0x68 and 0x70, so each section runs.
            mDirtyFlags = 0x40L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other ID leaves the binding untouched and returns false so the caller knows the
        // variable is not part of this layout.
        if (11 == variableId) {
            setViewModel((com.app.play.remoteplay.RemotePlayerViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.app.play.remoteplay.RemotePlayerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is likewise in every section mask, so a new view model, or null, causes all
            // five observables to be re-read and re-registered.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings; the matching
        // handler sets that observable's bit, and returning true makes the library schedule a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMCaching((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelMChannel((androidx.databinding.ObservableField) object, fieldId);
            case 2 :
                return onChangeViewModelMAspectRatioFlag((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelMSeekTime((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelMPlayState((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    // field id 0 means the observable as a whole changed
    private boolean onChangeViewModelMCaching(androidx.databinding.ObservableBoolean ViewModelMCaching, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMChannel(androidx.databinding.ObservableField ViewModelMChannel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMAspectRatioFlag(androidx.databinding.ObservableInt ViewModelMAspectRatioFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMSeekTime(androidx.databinding.ObservableInt ViewModelMSeekTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMPlayState(androidx.databinding.ObservableInt ViewModelMPlayState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a change arriving while the views
            // are updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when the view model or an observable is null: aspectRatio, seekTime
        // and playState stay 0, the channel stays null, and caching false makes the progress bar
        // GONE.
        int viewModelMCachingOneJavaLangObjectNullViewVISIBLEViewGONE = 0;
        int aspectRatio = 0;
        com.app.play.remoteplay.RemotePlayerViewModel viewModel = mViewModel;
        int seekTime = 0;
        com.app.data.entity.Channel ViewModelMChannelGet = null;
        int playState = 0;
        androidx.databinding.ObservableInt ViewModelMAspectRatioFlag = null;
        androidx.databinding.ObservableInt ViewModelMPlayState = null;
        androidx.databinding.ObservableInt ViewModelMSeekTime = null;
        androidx.databinding.ObservableField<com.app.data.entity.Channel> ViewModelMChannel = null;
        boolean viewModelMCachingGet = false;
        androidx.databinding.ObservableBoolean ViewModelMCaching = null;

        // 0x7f covers flags 0 to 6, so nothing is read when no tracked value changed.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mCaching
                        ViewModelMCaching = viewModel.getMCaching();
                    }
                    // Moves the slot-0 listener onto the current observable, or clears it when the
                    // view model or its observable is null, so changes on an old view model stop
                    // reaching this binding.
                    updateRegistration(0, ViewModelMCaching);


                    if (ViewModelMCaching != null) {
                        // read viewModel.mCaching.get()
                        viewModelMCachingGet = ViewModelMCaching.get();
                    }
                if((dirtyFlags & 0x61L) != 0) {
                    if(viewModelMCachingGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read viewModel.mCaching.get() ? View.VISIBLE : View.GONE
                    viewModelMCachingOneJavaLangObjectNullViewVISIBLEViewGONE = ((viewModelMCachingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mChannel
                        ViewModelMChannel = viewModel.getMChannel();
                    }
                    updateRegistration(1, ViewModelMChannel);


                    if (ViewModelMChannel != null) {
                        // read viewModel.mChannel.get()
                        ViewModelMChannelGet = ViewModelMChannel.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mAspectRatioFlag
                        ViewModelMAspectRatioFlag = viewModel.getMAspectRatioFlag();
                    }
                    updateRegistration(2, ViewModelMAspectRatioFlag);


                    if (ViewModelMAspectRatioFlag != null) {
                        // read viewModel.mAspectRatioFlag.get()
                        aspectRatio = ViewModelMAspectRatioFlag.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mSeekTime
                        ViewModelMSeekTime = viewModel.getMSeekTime();
                    }
                    updateRegistration(3, ViewModelMSeekTime);


                    if (ViewModelMSeekTime != null) {
                        // read viewModel.mSeekTime.get()
                        seekTime = ViewModelMSeekTime.get();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mPlayState
                        ViewModelMPlayState = viewModel.getMPlayState();
                    }
                    updateRegistration(4, ViewModelMPlayState);


                    if (ViewModelMPlayState != null) {
                        // read viewModel.mPlayState.get()
                        playState = ViewModelMPlayState.get();
                    }
            }
        }
        // Each view update runs only for its own bits; for example a seek-time change sets 0x8,
        // and 0x8 & 0x68 is nonzero while 0x8 & 0x61 is zero, so setSeekTime runs and the progress
        // bar is left alone.
        if ((dirtyFlags & 0x61L) != 0) {

            this.mboundView2.setVisibility(viewModelMCachingOneJavaLangObjectNullViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            IjkViewBindingAdapter.setAspectRatio(this.playerView, aspectRatio);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            IjkViewBindingAdapter.setChannel(this.playerView, ViewModelMChannelGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            IjkViewBindingAdapter.setPlayState(this.playerView, playState);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            IjkViewBindingAdapter.setSeekTime(this.playerView, seekTime);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mCaching
        flag 1 (0x2L): viewModel.mChannel
        flag 2 (0x4L): viewModel.mAspectRatioFlag
        flag 3 (0x8L): viewModel.mSeekTime
        flag 4 (0x10L): viewModel.mPlayState
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): viewModel.mCaching.get() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.mCaching.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}

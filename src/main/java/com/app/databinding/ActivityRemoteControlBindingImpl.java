/*
 * Connects the remote-control screen's views to a RemoteControlViewModel and sends each button
 * click back to it. The constructor takes the views from a 27-slot array, builds fourteen click
 * callbacks with source ids 1 to 14, and then calls invalidateAll so the first pass writes every
 * view. State is tracked in the mDirtyFlags bitmask, which is only touched under the object's
 * lock. Bits 0x1 to 0x80 stand for the eight observable view-model fields, 0x100 for a new view
 * model and 0x200 for a full refresh. onFieldChange and setViewModel set bits, and executeBindings
 * copies and clears them, reads only what is dirty and pushes the values to the views. A click on
 * a bound view lands in _internalCallbackOnClick, which picks the view-model command by source id.
 */
package com.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.R;

public class ActivityRemoteControlBindingImpl extends ActivityRemoteControlBinding implements com.app.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so this is null and mapBindings gets nothing to expand.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that have an id but no binding expression to their slots in the
        // bindings array (slots 23 to 26). The constructor hands those same slots to the
        // superclass: 24 is the first view argument and 23, 25 and 26 appear later in the list.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.gesture, 23);
        sViewsWithIds.put(R.id.btn_back, 24);
        sViewsWithIds.put(R.id.episodes_container, 25);
        sViewsWithIds.put(R.id.epg_list_container, 26);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    /**
     * Slot 18 holds this view. Its click callback has source id 10, which calls sendBackCommand.
     * It is a separate command from imgBack, whose source id 1 calls back().
     */
    @NonNull
    public final android.widget.LinearLayout mboundView18;
    @NonNull
    public final android.widget.RelativeLayout mboundView5;
    @NonNull
    public final android.widget.LinearLayout mboundView6;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback15;
    /**
     * Every callback field is created once in the constructor and never replaced. Its source id is
     * the number in its name minus 7, so mCallback11 carries id 4 and goes to controlUp.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback11;
    @Nullable
    public final android.view.View.OnClickListener mCallback19;
    @Nullable
    public final android.view.View.OnClickListener mCallback16;
    @Nullable
    public final android.view.View.OnClickListener mCallback12;
    @Nullable
    public final android.view.View.OnClickListener mCallback9;
    @Nullable
    public final android.view.View.OnClickListener mCallback17;
    @Nullable
    public final android.view.View.OnClickListener mCallback13;
    @Nullable
    public final android.view.View.OnClickListener mCallback21;
    @Nullable
    public final android.view.View.OnClickListener mCallback8;
    @Nullable
    public final android.view.View.OnClickListener mCallback20;
    @Nullable
    public final android.view.View.OnClickListener mCallback14;
    @Nullable
    public final android.view.View.OnClickListener mCallback10;
    @Nullable
    public final android.view.View.OnClickListener mCallback18;

    /**
     * mapBindings walks the inflated tree and fills a 27-entry array, one slot per view at indexes
     * 0 to 26. The second constructor then casts the slots to their view types.
     */
    public ActivityRemoteControlBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    public ActivityRemoteControlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable slots, matching localFieldId 0 to 7 in onFieldChange. The
        // view arguments must follow the superclass constructor's parameter order exactly. A wrong
        // slot index would either throw a ClassCastException or silently bind the wrong view.
        super(bindingComponent, root, 8
            , (android.widget.ImageView) bindings[24]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[25]
            , (com.app.controller.view.GestureControlView) bindings[23]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.SeekBar) bindings[15]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            );
        // Clears each view's tag after mapping, so the tag no longer carries the marker that was
        // used to locate the view.
        this.btnMenu.setTag(null);
        this.collect.setTag(null);
        this.controlDown.setTag(null);
        this.controlLeft.setTag(null);
        this.controlOk.setTag(null);
        this.controlRight.setTag(null);
        this.controlUp.setTag(null);
        this.currentPos.setTag(null);
        this.duration.setTag(null);
        this.imgBack.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView18 = (android.widget.LinearLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.quality.setTag(null);
        this.remoteDevice.setTag(null);
        this.seekBarContainer.setTag(null);
        this.seekBarVideo.setTag(null);
        this.switchChannel.setTag(null);
        this.switchControl.setTag(null);
        this.videoName.setTag(null);
        this.volumeDown.setTag(null);
        this.volumeUp.setTag(null);
        // Attaches this binding to the root view, so the binding can be found again from that
        // view.
        setRootTag(root);
        // listeners
        mCallback15 = new com.app.generated.callback.OnClickListener(this, 8);
        mCallback11 = new com.app.generated.callback.OnClickListener(this, 4);
        mCallback19 = new com.app.generated.callback.OnClickListener(this, 12);
        mCallback16 = new com.app.generated.callback.OnClickListener(this, 9);
        mCallback12 = new com.app.generated.callback.OnClickListener(this, 5);
        mCallback9 = new com.app.generated.callback.OnClickListener(this, 2);
        mCallback17 = new com.app.generated.callback.OnClickListener(this, 10);
        mCallback13 = new com.app.generated.callback.OnClickListener(this, 6);
        mCallback21 = new com.app.generated.callback.OnClickListener(this, 14);
        mCallback8 = new com.app.generated.callback.OnClickListener(this, 1);
        mCallback20 = new com.app.generated.callback.OnClickListener(this, 13);
        mCallback14 = new com.app.generated.callback.OnClickListener(this, 7);
        mCallback10 = new com.app.generated.callback.OnClickListener(this, 3);
        mCallback18 = new com.app.generated.callback.OnClickListener(this, 11);
        // Runs last, after all views and callbacks exist, because the 0x200 pass it requests
        // attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the bit. That is enough because every mask tested in
                // executeBindings (0x3ff, 0x3xx and 0x200) includes 0x200, so this one bit
                // refreshes every view.
                mDirtyFlags = 0x200L;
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
        // 11 is the id of the viewModel variable, the same id passed to notifyPropertyChanged
        // below. Any other id is left unset and reported as false.
        if (11 == variableId) {
            setViewModel((com.app.controller.viewmodel.RemoteControlViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.app.controller.viewmodel.RemoteControlViewModel ViewModel) {
        // Sets 0x100, which every view-model-dependent mask (0x301 to 0x380) contains. A new view
        // model therefore re-reads all eight fields and the SpeedAndBack listeners. It does not
        // re-run the 0x200 click-listener block, which needs no refresh because the callbacks read
        // mViewModel when clicked.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used in updateRegistration inside executeBindings. Slot 0 is
        // progress, 1 currentPositionStr, 2 the seek-bar listener, 3 videoName, 4 deviceName, 5
        // progressAreaVisible, 6 gestureVisible and 7 durationStr. An unknown slot returns false,
        // so no bit is set.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProgress((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelCurrentPositionStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelOnSeekBarChangeListener((androidx.databinding.ObservableField<android.widget.SeekBar.OnSeekBarChangeListener>) object, fieldId);
            case 3 :
                return onChangeViewModelVideoName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelDeviceName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelProgressAreaVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelGestureVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelDurationStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Returns true only for fieldId 0, the value-changed notification, and marks bit 0x1. Then
     * only the 0x301 block and the setProgress at the end run again.
     */
    private boolean onChangeViewModelProgress(androidx.databinding.ObservableInt ViewModelProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 re-reads only the current-position text for currentPos.
     */
    private boolean onChangeViewModelCurrentPositionStr(androidx.databinding.ObservableField<java.lang.String> ViewModelCurrentPositionStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 re-reads only the seek bar's change listener.
     */
    private boolean onChangeViewModelOnSeekBarChangeListener(androidx.databinding.ObservableField<android.widget.SeekBar.OnSeekBarChangeListener> ViewModelOnSeekBarChangeListener, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 re-reads only the text shown in videoName.
     */
    private boolean onChangeViewModelVideoName(androidx.databinding.ObservableField<java.lang.String> ViewModelVideoName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 re-reads only the text shown in remoteDevice.
     */
    private boolean onChangeViewModelDeviceName(androidx.databinding.ObservableField<java.lang.String> ViewModelDeviceName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 re-reads the flag that drives seekBarContainer's visibility.
     */
    private boolean onChangeViewModelProgressAreaVisible(androidx.databinding.ObservableBoolean ViewModelProgressAreaVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 re-reads the flag that switches between mboundView5 and mboundView6.
     */
    private boolean onChangeViewModelGestureVisible(androidx.databinding.ObservableBoolean ViewModelGestureVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 re-reads only the text shown in duration.
     */
    private boolean onChangeViewModelDurationStr(androidx.databinding.ObservableField<java.lang.String> ViewModelDurationStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags under the lock. A field that changes while views are being
        // updated then sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when viewModel or one of its observables is
        // null. Texts get null, progress gets 0, and false flags make seekBarContainer INVISIBLE,
        // mboundView5 GONE and mboundView6 VISIBLE.
        java.lang.String viewModelCurrentPositionStrGet = null;
        int viewModelProgressGet = 0;
        boolean viewModelProgressAreaVisibleGet = false;
        int viewModelProgressAreaVisibleGetViewVISIBLEViewINVISIBLE = 0;
        java.lang.String viewModelDeviceNameGet = null;
        android.view.View.OnLongClickListener viewModelMSpeedAndBackViewModelLongClickListener = null;
        android.view.View.OnTouchListener viewModelMSpeedAndBackViewModelTouchListener = null;
        boolean viewModelGestureVisibleGet = false;
        boolean viewModelGestureVisibleGet1 = false;
        int viewModelGestureVisibleGetViewVISIBLEViewGONE = 0;
        int viewModelGestureVisibleGetViewGONEViewVISIBLE = 0;
        java.lang.String viewModelDurationStrGet = null;
        java.lang.String viewModelVideoNameGet = null;
        android.widget.SeekBar.OnSeekBarChangeListener viewModelOnSeekBarChangeListenerGet = null;
        com.app.controller.viewmodel.RemoteControlViewModel viewModel = mViewModel;
        androidx.databinding.ObservableInt viewModelProgress = null;
        com.app.controller.viewmodel.SpeedAndBackViewModel viewModelMSpeedAndBackViewModel = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCurrentPositionStr = null;
        androidx.databinding.ObservableBoolean viewModelProgressAreaVisible = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDeviceName = null;
        androidx.databinding.ObservableField<android.widget.SeekBar.OnSeekBarChangeListener> viewModelOnSeekBarChangeListener = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelVideoName = null;
        androidx.databinding.ObservableBoolean viewModelGestureVisible = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDurationStr = null;

        // 0x3ff covers bits 0x1 through 0x200, so if nothing is dirty no view-model getter is
        // called.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // 0x301 is the progress bit plus the new-view-model and full-refresh bits. For
            // example, if progress alone changes, the flags are 0x1, and 0x1 & 0x301 is nonzero
            // while every other field mask gives zero.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.progress
                        viewModelProgress = viewModel.getProgress();
                    }
                    // Runs even when viewModelProgress is null. Slot 0 then follows whatever
                    // observable the current view model returns, and passing null drops the
                    // listener on an old one.
                    updateRegistration(0, viewModelProgress);


                    if (viewModelProgress != null) {
                        // read viewModel.progress.get()
                        viewModelProgressGet = viewModelProgress.get();
                    }
            }
            // Same pattern for slot 1: fetch, re-register, then read the string if the field
            // exists.
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.currentPositionStr
                        viewModelCurrentPositionStr = viewModel.getCurrentPositionStr();
                    }
                    updateRegistration(1, viewModelCurrentPositionStr);


                    if (viewModelCurrentPositionStr != null) {
                        // read viewModel.currentPositionStr.get()
                        viewModelCurrentPositionStrGet = viewModelCurrentPositionStr.get();
                    }
            }
            // Slot 2 holds an observable listener, so replacing the listener in the view model
            // also triggers a rebind.
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onSeekBarChangeListener
                        viewModelOnSeekBarChangeListener = viewModel.getOnSeekBarChangeListener();
                    }
                    updateRegistration(2, viewModelOnSeekBarChangeListener);


                    if (viewModelOnSeekBarChangeListener != null) {
                        // read viewModel.onSeekBarChangeListener.get()
                        viewModelOnSeekBarChangeListenerGet = viewModelOnSeekBarChangeListener.get();
                    }
            }
            // Slot 3 tracks the video title field.
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.videoName
                        viewModelVideoName = viewModel.getVideoName();
                    }
                    updateRegistration(3, viewModelVideoName);


                    if (viewModelVideoName != null) {
                        // read viewModel.videoName.get()
                        viewModelVideoNameGet = viewModelVideoName.get();
                    }
            }
            // Slot 4 tracks the device name field.
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.deviceName
                        viewModelDeviceName = viewModel.getDeviceName();
                    }
                    updateRegistration(4, viewModelDeviceName);


                    if (viewModelDeviceName != null) {
                        // read viewModel.deviceName.get()
                        viewModelDeviceNameGet = viewModelDeviceName.get();
                    }
            }
            // These two listeners are plain properties, not registered observables. Only 0x100 or
            // 0x200 refreshes them, so replacing them inside SpeedAndBackViewModel is not seen
            // until the view model is set again or invalidateAll runs.
            if ((dirtyFlags & 0x300L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getMSpeedAndBackViewModel()
                        viewModelMSpeedAndBackViewModel = viewModel.getMSpeedAndBackViewModel();
                    }


                    // Both stay null if the nested view model is null, and controlLeft and
                    // controlRight are then given null listeners.
                    if (viewModelMSpeedAndBackViewModel != null) {
                        // read viewModel.getMSpeedAndBackViewModel().touchListener
                        viewModelMSpeedAndBackViewModelTouchListener = viewModelMSpeedAndBackViewModel.getTouchListener();
                        // read viewModel.getMSpeedAndBackViewModel().longClickListener
                        viewModelMSpeedAndBackViewModelLongClickListener = viewModelMSpeedAndBackViewModel.getLongClickListener();
                    }
            }
            // Slot 5 tracks the progress-area flag.
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.progressAreaVisible
                        viewModelProgressAreaVisible = viewModel.getProgressAreaVisible();
                    }
                    updateRegistration(5, viewModelProgressAreaVisible);


                    if (viewModelProgressAreaVisible != null) {
                        // read viewModel.progressAreaVisible.get()
                        viewModelProgressAreaVisibleGet = viewModelProgressAreaVisible.get();
                    }
                if((dirtyFlags & 0x320L) != 0) {
                    if(viewModelProgressAreaVisibleGet) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read viewModel.progressAreaVisible.get() ? View.VISIBLE : View.INVISIBLE
                    viewModelProgressAreaVisibleGetViewVISIBLEViewINVISIBLE = ((viewModelProgressAreaVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            // Slot 6 tracks the gesture flag. It drives two containers in opposite ways, so
            // exactly one of mboundView5 and mboundView6 is shown. When true, mboundView5 is
            // VISIBLE and mboundView6 is GONE, and when false it is the reverse.
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.gestureVisible
                        viewModelGestureVisible = viewModel.getGestureVisible();
                    }
                    updateRegistration(6, viewModelGestureVisible);


                    if (viewModelGestureVisible != null) {
                        // read viewModel.gestureVisible.get()
                        viewModelGestureVisibleGet = viewModelGestureVisible.get();
                    }
                if((dirtyFlags & 0x340L) != 0) {
                    if(viewModelGestureVisibleGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0x340L) != 0) {
                    if(!viewModelGestureVisibleGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read viewModel.gestureVisible.get() ? View.VISIBLE : View.GONE
                    viewModelGestureVisibleGetViewVISIBLEViewGONE = ((viewModelGestureVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                    // read !viewModel.gestureVisible.get()
                    viewModelGestureVisibleGet1 = !viewModelGestureVisibleGet;


                    // read !viewModel.gestureVisible.get() ? View.VISIBLE : View.GONE
                    viewModelGestureVisibleGetViewGONEViewVISIBLE = ((viewModelGestureVisibleGet1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Slot 7 tracks the duration text.
            if ((dirtyFlags & 0x380L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.durationStr
                        viewModelDurationStr = viewModel.getDurationStr();
                    }
                    updateRegistration(7, viewModelDurationStr);


                    if (viewModelDurationStr != null) {
                        // read viewModel.durationStr.get()
                        viewModelDurationStrGet = viewModelDurationStr.get();
                    }
            }
        }
        // Only a full refresh attaches click listeners, which in practice means the first pass
        // after the constructor. The callbacks never change, and each reads mViewModel when
        // clicked.
        if ((dirtyFlags & 0x200L) != 0) {

            this.btnMenu.setOnClickListener(mCallback18);
            this.collect.setOnClickListener(mCallback19);
            this.controlDown.setOnClickListener(mCallback12);
            this.controlLeft.setOnClickListener(mCallback13);
            this.controlOk.setOnClickListener(mCallback10);
            this.controlRight.setOnClickListener(mCallback14);
            this.controlUp.setOnClickListener(mCallback11);
            this.imgBack.setOnClickListener(mCallback8);
            this.mboundView18.setOnClickListener(mCallback17);
            this.quality.setOnClickListener(mCallback21);
            this.switchChannel.setOnClickListener(mCallback20);
            this.switchControl.setOnClickListener(mCallback9);
            this.volumeDown.setOnClickListener(mCallback15);
            this.volumeUp.setOnClickListener(mCallback16);
        }
        // controlLeft and controlRight share the same touch and long-click listeners from the
        // SpeedAndBack view model. They also keep their own click callbacks, ids 6 and 7.
        if ((dirtyFlags & 0x300L) != 0) {

            ViewAdapter.setViewLongClickListener(this.controlLeft, viewModelMSpeedAndBackViewModelLongClickListener);
            ViewAdapter.setViewTouchListener(this.controlLeft, viewModelMSpeedAndBackViewModelTouchListener);
            ViewAdapter.setViewLongClickListener(this.controlRight, viewModelMSpeedAndBackViewModelLongClickListener);
            ViewAdapter.setViewTouchListener(this.controlRight, viewModelMSpeedAndBackViewModelTouchListener);
        }
        // Writes null when viewModel or currentPositionStr is null.
        if ((dirtyFlags & 0x302L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.currentPos, viewModelCurrentPositionStrGet);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.duration, viewModelDurationStrGet);
        }
        // Both visibilities come from the same gestureVisible read, so the two containers never
        // disagree within a pass.
        if ((dirtyFlags & 0x340L) != 0) {

            this.mboundView5.setVisibility(viewModelGestureVisibleGetViewVISIBLEViewGONE);
            this.mboundView6.setVisibility(viewModelGestureVisibleGetViewGONEViewVISIBLE);
        }
        // Writes the device name to remoteDevice, or null when it is unavailable.
        if ((dirtyFlags & 0x310L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.remoteDevice, viewModelDeviceNameGet);
        }
        // INVISIBLE rather than GONE keeps the seek-bar area's space in the layout when it is
        // hidden.
        if ((dirtyFlags & 0x320L) != 0) {

            this.seekBarContainer.setVisibility(viewModelProgressAreaVisibleGetViewVISIBLEViewINVISIBLE);
        }
        // If both the listener and the progress are dirty in one pass, the listener is set before
        // the progress value.
        if ((dirtyFlags & 0x304L) != 0) {

            ViewAdapter.setChangeListener(this.seekBarVideo, viewModelOnSeekBarChangeListenerGet);
        }
        // 0 is written when viewModel or progress is null.
        if ((dirtyFlags & 0x301L) != 0) {

            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.seekBarVideo, viewModelProgressGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.videoName, viewModelVideoNameGet);
        }
    }
    /**
     * Called by every click callback with its source id. 1 imgBack back, 2 switchControl
     * switchDirectionOperate, 3 controlOk OK, 4 to 7 controlUp, controlDown, controlLeft and
     * controlRight send the direction commands, 8 and 9 volumeDown and volumeUp, 10 mboundView18
     * sendBackCommand, 11 btnMenu menu, 12 collect collect, 13 switchChannel channel/episode
     * panel, 14 quality definition panel. If no view model is set, the click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.app.controller.viewmodel.RemoteControlViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.back();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.app.controller.viewmodel.RemoteControlViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.switchDirectionOperate();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.app.controller.viewmodel.RemoteControlViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.sendOkCommand();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.app.controller.viewmodel.RemoteControlViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.sendDpadUpCommand();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel
                com.app.controller.viewmodel.RemoteControlViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.sendDpadDownCommand();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewModel
                com.app.controller.viewmodel.RemoteControlViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.sendDpadLeftCommand();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // viewModel
                com.app.controller.viewmodel.RemoteControlViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.sendDpadRightCommand();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // viewModel
                com.app.controller.viewmodel.RemoteControlViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.sendVolumeDownCommand();
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // viewModel
                com.app.controller.viewmodel.RemoteControlViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.sendVolumeUpCommand();
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                // viewModel
                com.app.controller.viewmodel.RemoteControlViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.sendBackCommand();
                }
                break;
            }
            case 11: {
                // localize variables for thread safety
                // viewModel
                com.app.controller.viewmodel.RemoteControlViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.sendMenuCommand();
                }
                break;
            }
            case 12: {
                // localize variables for thread safety
                // viewModel
                com.app.controller.viewmodel.RemoteControlViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.collect();
                }
                break;
            }
            case 13: {
                // localize variables for thread safety
                // viewModel
                com.app.controller.viewmodel.RemoteControlViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openChannelsOrEpisodePanel();
                }
                break;
            }
            case 14: {
                // localize variables for thread safety
                // viewModel
                com.app.controller.viewmodel.RemoteControlViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openDefinitionPanel();
                }
                break;
            }
            // Ids outside 1 to 14 are ignored.
            default:
                break;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

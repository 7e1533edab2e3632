/*
 * Binds a remote playback controller layout to a RemoteMediaControllerViewModel. Ten observable
 * fields of the view model drive the texts, seek bar, play/pause image and visibilities, and four
 * click callbacks send taps back to view model actions. setViewModel, invalidateAll and the
 * onChange handlers only set bits in mDirtyFlags and request a rebind. executeBindings later takes
 * the bits under the lock, re-reads only the affected observables, re-registers them and writes
 * the views. Bits 0x1 to 0x200 stand for the ten fields in local-id order, 0x400 for a new view
 * model and 0x800 for a full rebind.
 */
package com.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.R;
import com.app.play.remoteplay.viewmodel.RemoteMediaControllerViewModel;

@SuppressWarnings("unchecked")
public class ViewRemotePlayerControllerBindingImpl extends ViewRemotePlayerControllerBinding implements com.app.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Only ll_tool is looked up by id, into slot 11 of the 12-slot bindings array; the other
        // slots come from mapBindings' tag lookup.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_tool, 11);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * The root layout (slot 0) and the slot-10 image view are held here because the base class has
     * no fields for them; mboundView10 gets the fourth click callback, and full screen toggles its
     * visibility.
     */
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.ImageView mboundView10;
    /**
     * These four wrappers call _internalCallbackOnClick with their source id; they are built once
     * in the constructor and attached to views only on a 0x800 pass.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback65;
    @Nullable
    public final android.view.View.OnClickListener mCallback64;
    @Nullable
    public final android.view.View.OnClickListener mCallback66;
    @Nullable
    public final android.view.View.OnClickListener mCallback63;

    public ViewRemotePlayerControllerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects 12 view slots, indices 0 to 11, from the root and hands them to the array
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ViewRemotePlayerControllerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 is the number of observable local fields, which matches onFieldChange cases 0 to
        // 9; each array index picks the view for one base-class field.
        super(bindingComponent, root, 10
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.SeekBar) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags mapBindings used to find each bound view, so the views carry no binding
        // tag afterwards.
        this.btnPlayerExit.setTag(null);
        this.btnSpeed.setTag(null);
        this.endPos.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.playPause.setTag(null);
        this.progressController.setTag(null);
        this.remotePlayControllerTop.setTag(null);
        this.seekbarVideo.setTag(null);
        this.startPos.setTag(null);
        this.tvTitleName.setTag(null);
        // Lets this binding be looked up again from the root view.
        setRootTag(root);
        // listeners
        mCallback65 = new com.app.generated.callback.OnClickListener(this, 3);
        // Source ids: 1 calls exit, 2 calls openSpeed, 3 calls playPause and 4 calls fullScreen;
        // the comments in _internalCallbackOnClick rely on this mapping.
        mCallback64 = new com.app.generated.callback.OnClickListener(this, 2);
        mCallback66 = new com.app.generated.callback.OnClickListener(this, 4);
        mCallback63 = new com.app.generated.callback.OnClickListener(this, 1);
        // Runs only after all views and callbacks exist, so the first executeBindings can attach
        // listeners and write every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x800 is in every section mask of executeBindings, so
                // this single bit makes every section run, and any pending field bits are covered
                // by it.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including 0x800 from invalidateAll, means the views lag behind the view
            // model.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 11 maps to the view model; any other id leaves state untouched and
        // returns false.
        if (11 == variableId) {
            setViewModel((com.app.play.remoteplay.viewmodel.RemoteMediaControllerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.app.play.remoteplay.viewmodel.RemoteMediaControllerViewModel ViewModel) {
        // Bit 0x400 is in every section mask. A new view model, or null, therefore causes all ten
        // fields to be re-read and re-registered against it on the next pass. With null, every
        // text, drawable and progress value falls back to null, false or 0.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        // Tells observers of this binding that variable 11 changed before the rebind is scheduled.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateRegistration calls in executeBindings: 0 title, 1 position, 2
        // full screen, 3 seek listener, 4 play drawable, 5 duration, 6 locked, 7 progress, 8 seek
        // enable, 9 visible; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelMPositionString((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelMFullScreen((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelMOnSeekBarChangeListener((androidx.databinding.ObservableField<android.widget.SeekBar.OnSeekBarChangeListener>) object, fieldId);
            case 4 :
                return onChangeViewModelMPlayStateDrawable((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 5 :
                return onChangeViewModelMDurationString((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelMLocked((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelMProgress((androidx.databinding.ObservableInt) object, fieldId);
            case 8 :
                return onChangeViewModelMSeekEnable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewModelMVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelMTitle, int fieldId) {
        // Every handler treats only fieldId 0 as a change and sets bit 1 << localFieldId, here
        // 0x1. Progress therefore gets 0x80 and visible gets 0x200. The view update itself waits
        // for executeBindings.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMPositionString(androidx.databinding.ObservableField<java.lang.String> ViewModelMPositionString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMFullScreen(androidx.databinding.ObservableBoolean ViewModelMFullScreen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMOnSeekBarChangeListener(androidx.databinding.ObservableField<android.widget.SeekBar.OnSeekBarChangeListener> ViewModelMOnSeekBarChangeListener, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMPlayStateDrawable(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelMPlayStateDrawable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMDurationString(androidx.databinding.ObservableField<java.lang.String> ViewModelMDurationString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMLocked(androidx.databinding.ObservableBoolean ViewModelMLocked, int fieldId) {
        // Bit 0x40 is part of mask 0xe40 together with the visible bit, so a change to locked
        // recomputes the visibility of the controller bars.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMProgress(androidx.databinding.ObservableInt ViewModelMProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMSeekEnable(androidx.databinding.ObservableBoolean ViewModelMSeekEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMVisible(androidx.databinding.ObservableBoolean ViewModelMVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits in one locked step, so a change that arrives while the views
        // are being written sets fresh bits for another pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the view model or a field is null. Example: with no view
        // model, full screen is false, so btnSpeed is GONE and mboundView10 is VISIBLE, and seek
        // enable is false, so the seek bar and both time labels are GONE.
        java.lang.String ViewModelMTitleGet = null;
        boolean ViewModelMFullScreengetBoolean = false;
        com.app.play.remoteplay.viewmodel.RemoteMediaControllerViewModel viewModel = mViewModel;
        java.lang.String ViewModelMPositionStringGet = null;
        androidx.databinding.ObservableField<android.widget.SeekBar.OnSeekBarChangeListener> ViewModelMOnSeekBarChangeListener = null;
        int ViewModelMSeekEnableViewVISIBLEViewGONE = 0;
        android.widget.SeekBar.OnSeekBarChangeListener ViewModelMOnSeekBarChangeListenerGet = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelMTitle = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelMPositionString = null;
        androidx.databinding.ObservableBoolean ViewModelMFullScreen = null;
        int ViewModelMFullScreenViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelMPlayStateDrawable = null;
        android.graphics.drawable.Drawable ViewModelMPlayStateDrawableGet = null;
        int ViewModelMFullScreenViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> ViewModelMDurationString = null;
        java.lang.String ViewModelMDurationStringGet = null;
        androidx.databinding.ObservableInt ViewModelMProgress = null;
        int ViewModelMProgressGet = 0;
        androidx.databinding.ObservableBoolean ViewModelMSeekEnable = null;
        boolean ViewModelMSeekEnablegetBoolean = false;
        androidx.databinding.ObservableBoolean ViewModelMVisible = null;
        boolean ViewModelMVisiblegetBoolean = false;
        androidx.databinding.ObservableBoolean ViewModelMLocked = null;
        boolean ViewModelMLockedGet = false;
        boolean NotViewModelMLockedGet = false;
        boolean ViewModelMVisibleNotViewModelMLockedGetBooleanFalse = false;
        int ViewModelMVisibleNotViewModelMLockedGetBooleanFalseViewVISIBLEViewGONE = 0;

        // 0xfff covers the ten field bits plus 0x400 and 0x800; the locked section sits outside
        // this block because it tests a bit that is set inside it.
        if ((dirtyFlags & 0xfffL) != 0) {


            // Each section mask is its field bit plus 0x400 and 0x800, e.g. 0xc01 = 0x800 | 0x400
            // | 0x1 for the title. updateRegistration runs even with null and points local id 0's
            // observer at the current field, or clears it.
            if ((dirtyFlags & 0xc01L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mTitle
                        ViewModelMTitle = viewModel.getMTitle();
                    }
                    updateRegistration(0, ViewModelMTitle);


                    if (ViewModelMTitle != null) {
                        // read viewModel.mTitle.get()
                        ViewModelMTitleGet = ViewModelMTitle.get();
                    }
            }
            if ((dirtyFlags & 0xc02L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mPositionString
                        ViewModelMPositionString = viewModel.getMPositionString();
                    }
                    updateRegistration(1, ViewModelMPositionString);


                    if (ViewModelMPositionString != null) {
                        // read viewModel.mPositionString.get()
                        ViewModelMPositionStringGet = ViewModelMPositionString.get();
                    }
            }
            // When full screen is true, btnSpeed becomes VISIBLE and mboundView10 GONE; when it is
            // false, the two swap.
            if ((dirtyFlags & 0xc04L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mFullScreen
                        ViewModelMFullScreen = viewModel.getMFullScreen();
                    }
                    updateRegistration(2, ViewModelMFullScreen);


                    if (ViewModelMFullScreen != null) {
                        // read viewModel.mFullScreen.get()
                        ViewModelMFullScreengetBoolean = ViewModelMFullScreen.get();
                    }
                if((dirtyFlags & 0xc04L) != 0) {
                    if(ViewModelMFullScreengetBoolean) {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L;
                    }
                }


                    // read viewModel.mFullScreen.get() ? View.GONE : View.VISIBLE
                    ViewModelMFullScreenViewGONEViewVISIBLE = ((ViewModelMFullScreengetBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read viewModel.mFullScreen.get() ? View.VISIBLE : View.GONE
                    ViewModelMFullScreenViewVISIBLEViewGONE = ((ViewModelMFullScreengetBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xc08L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mOnSeekBarChangeListener
                        ViewModelMOnSeekBarChangeListener = viewModel.getMOnSeekBarChangeListener();
                    }
                    updateRegistration(3, ViewModelMOnSeekBarChangeListener);


                    if (ViewModelMOnSeekBarChangeListener != null) {
                        // read viewModel.mOnSeekBarChangeListener.get()
                        ViewModelMOnSeekBarChangeListenerGet = ViewModelMOnSeekBarChangeListener.get();
                    }
            }
            if ((dirtyFlags & 0xc10L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mPlayStateDrawable
                        ViewModelMPlayStateDrawable = viewModel.getMPlayStateDrawable();
                    }
                    updateRegistration(4, ViewModelMPlayStateDrawable);


                    if (ViewModelMPlayStateDrawable != null) {
                        // read viewModel.mPlayStateDrawable.get()
                        ViewModelMPlayStateDrawableGet = ViewModelMPlayStateDrawable.get();
                    }
            }
            if ((dirtyFlags & 0xc20L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mDurationString
                        ViewModelMDurationString = viewModel.getMDurationString();
                    }
                    updateRegistration(5, ViewModelMDurationString);


                    if (ViewModelMDurationString != null) {
                        // read viewModel.mDurationString.get()
                        ViewModelMDurationStringGet = ViewModelMDurationString.get();
                    }
            }
            if ((dirtyFlags & 0xc80L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mProgress
                        ViewModelMProgress = viewModel.getMProgress();
                    }
                    updateRegistration(7, ViewModelMProgress);


                    if (ViewModelMProgress != null) {
                        // read viewModel.mProgress.get()
                        ViewModelMProgressGet = ViewModelMProgress.get();
                    }
            }
            // 0xd00 = 0x800 | 0x400 | 0x100; the one seek-enable value later sets the visibility
            // of endPos, seekbarVideo and startPos together.
            if ((dirtyFlags & 0xd00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mSeekEnable
                        ViewModelMSeekEnable = viewModel.getMSeekEnable();
                    }
                    updateRegistration(8, ViewModelMSeekEnable);


                    if (ViewModelMSeekEnable != null) {
                        // read viewModel.mSeekEnable.get()
                        ViewModelMSeekEnablegetBoolean = ViewModelMSeekEnable.get();
                    }
                if((dirtyFlags & 0xd00L) != 0) {
                    if(ViewModelMSeekEnablegetBoolean) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }


                    // read viewModel.mSeekEnable.get() ? View.VISIBLE : View.GONE
                    ViewModelMSeekEnableViewVISIBLEViewGONE = ((ViewModelMSeekEnablegetBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xe40 combines the visible bit 0x200 with the locked bit 0x40, so a change to either
            // one recomputes the visibility of the bars.
            if ((dirtyFlags & 0xe40L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mVisible
                        ViewModelMVisible = viewModel.getMVisible();
                    }
                    updateRegistration(9, ViewModelMVisible);


                    if (ViewModelMVisible != null) {
                        // read viewModel.mVisible.get()
                        ViewModelMVisiblegetBoolean = ViewModelMVisible.get();
                    }
                if((dirtyFlags & 0xe40L) != 0) {
                    // Visible true sets 0x8000, and that bit gates the mLocked read below.
                    if(ViewModelMVisiblegetBoolean) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
            }
        }
        // viewModel.mLocked is only read while viewModel.mVisible is true
        if ((dirtyFlags & 0x8000L) != 0) {

                // This is skipped when visible is false; NotViewModelMLockedGet then stays false,
                // and registration 6 keeps observing whatever it was last given.
                if (viewModel != null) {
                    // read viewModel.mLocked
                    ViewModelMLocked = viewModel.getMLocked();
                }
                updateRegistration(6, ViewModelMLocked);


                if (ViewModelMLocked != null) {
                    // read viewModel.mLocked.get()
                    ViewModelMLockedGet = ViewModelMLocked.get();
                }


                // read !viewModel.mLocked.get()
                NotViewModelMLockedGet = !ViewModelMLockedGet;
        }

        // Worked cases: visible true and locked false give true, so the bars are VISIBLE; visible
        // true and locked true give false, so GONE; visible false gives GONE whatever mLocked
        // holds.
        if ((dirtyFlags & 0xe40L) != 0) {

                // read viewModel.mVisible.get() ? !viewModel.mLocked.get() : false
                ViewModelMVisibleNotViewModelMLockedGetBooleanFalse = ((ViewModelMVisiblegetBoolean) ? (NotViewModelMLockedGet) : (false));
            if((dirtyFlags & 0xe40L) != 0) {
                if(ViewModelMVisibleNotViewModelMLockedGetBooleanFalse) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


                // read (viewModel.mVisible.get() ? !viewModel.mLocked.get() : false) ? View.VISIBLE : View.GONE
                ViewModelMVisibleNotViewModelMLockedGetBooleanFalseViewVISIBLEViewGONE = ((ViewModelMVisibleNotViewModelMLockedGetBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Listeners are attached only on a full rebind, meaning the first pass or one after
        // invalidateAll. A new view model needs no re-attach, because the callbacks read
        // mViewModel at click time.
        if ((dirtyFlags & 0x800L) != 0) {

            this.btnPlayerExit.setOnClickListener(mCallback63);
            this.btnSpeed.setOnClickListener(mCallback64);
            this.mboundView10.setOnClickListener(mCallback66);
            this.playPause.setOnClickListener(mCallback65);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            this.btnSpeed.setVisibility(ViewModelMFullScreenViewVISIBLEViewGONE);
            this.mboundView10.setVisibility(ViewModelMFullScreenViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.endPos, ViewModelMDurationStringGet);
        }
        // One value drives three views, so the seek bar and both time labels always appear and
        // disappear together.
        if ((dirtyFlags & 0xd00L) != 0) {

            this.endPos.setVisibility(ViewModelMSeekEnableViewVISIBLEViewGONE);
            this.seekbarVideo.setVisibility(ViewModelMSeekEnableViewVISIBLEViewGONE);
            this.startPos.setVisibility(ViewModelMSeekEnableViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.playPause, ViewModelMPlayStateDrawableGet);
        }
        if ((dirtyFlags & 0xe40L) != 0) {

            // The top bar and the progress bar share one visibility, so both show only while
            // visible is true and locked is false.
            this.progressController.setVisibility(ViewModelMVisibleNotViewModelMLockedGetBooleanFalseViewVISIBLEViewGONE);
            this.remotePlayControllerTop.setVisibility(ViewModelMVisibleNotViewModelMLockedGetBooleanFalseViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            // Passes the current listener, or null when the view model or field is absent, to
            // ViewAdapter.setChangeListener.
            ViewAdapter.setChangeListener(this.seekbarVideo, ViewModelMOnSeekBarChangeListenerGet);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            // Progress is 0 when there is no view model or progress field.
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.seekbarVideo, ViewModelMProgressGet);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startPos, ViewModelMPositionStringGet);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitleName, ViewModelMTitleGet);
        }
    }

    /**
     * Dispatches taps from the four wrappers by source id. mViewModel is read once per tap, so the
     * tap goes to the current view model, or is dropped when it is null. Ids outside 1 to 4 do
     * nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // viewModel
        RemoteMediaControllerViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        switch (sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.exit()
                    viewModel.exit();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.openSpeed()
                    viewModel.openSpeed();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.playPause()
                    viewModel.playPause();
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.fullScreen()
                    viewModel.fullScreen();
                }
                break;
            }
        }
    }
}

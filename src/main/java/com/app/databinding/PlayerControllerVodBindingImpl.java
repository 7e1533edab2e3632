/*
 * Binds the views of a media player control overlay to a BaseMediaControllerViewModel through the
 * AndroidX Data Binding runtime: observable fields on the view model drive text, drawables, seek
 * bar progress and visibility, and sixteen click listeners route taps back to view model methods.
 * Changes arrive as bits in two long masks guarded by the instance lock; setViewModel,
 * invalidateAll and onFieldChange set bits, and executeBindings copies and clears them, reads only
 * the observables whose bits are set, re-registers each observable it reads under its local field
 * id, and applies only the matching view updates. While it evaluates combined rules such as
 * visible, full screen, unlocked and not recording, executeBindings adds branch bits to its local
 * copies, so a value needed on only one side of a condition is read later and only when that side
 * is taken. The included connect-controller binding gets the same lifecycle owner and
 * invalidation, and its pending work runs at the end of every pass.
 */
package com.app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.R;
import com.app.generated.callback.OnClickListener;
import com.app.play.controller.BaseMediaControllerViewModel;

/**
 * Implements OnClickListener.Listener so that each OnClickListener built with this binding and a
 * source id calls back into _internalCallbackOnClick, where the source id alone selects which view
 * model method runs.
 */
public class PlayerControllerVodBindingImpl extends PlayerControllerVodBinding implements OnClickListener.Listener {

    /**
     * Describes the single include in this layout: under the root (binding index 0) the
     * view_connect_controller layout fills binding slot 29, which the constructor casts to
     * ViewConnectControllerBinding and passes on as projectionController. The 34 is the size of
     * the bindings array.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots 30 to 33 for views located by their id; they are passed to
     * the superclass constructor, but this class binds no data or listeners to them.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(34);
        // The three parallel arrays give, for the one include under index 0, its layout tag name,
        // its binding slot and its layout resource; their lengths must stay equal.
        sIncludes.setIncludes(0, 
            new String[] {"view_connect_controller"},
            new int[] {29},
            new int[] {R.layout.view_connect_controller});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.function_layout, 30);
        sViewsWithIds.put(R.id.player_toolbar_time, 31);
        sViewsWithIds.put(R.id.btn_player_share, 32);
        sViewsWithIds.put(R.id.progress_controller, 33);
    }
    // dirty flags
    public long mDirtyFlags = -1L;
    /**
     * Together with mDirtyFlags this forms the pending-change mask, read and written only under
     * synchronized(this). In mDirtyFlags bits 0 to 25 match local field ids 0 to 25 in
     * onFieldChange, bit 26 (0x4000000) marks a new view model and bit 27 (0x8000000) a full
     * invalidation; higher bits of both longs are set only in the local copies inside
     * executeBindings, to record which branch a condition took. The -1 start values are replaced
     * when the constructor calls invalidateAll.
     */
    public long mDirtyFlags_1 = -1L;
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    /**
     * Views without an id that still take bound values or listeners are kept in mboundViewN
     * fields, N being the binding slot; mboundView0 is the root. mboundView11 shows the play-state
     * drawable, is visible only when not full screen, and calls playPause when tapped.
     */
    @NonNull
    public final android.widget.ImageView mboundView11;
    /**
     * Visible only when not full screen; tapping it calls fullScreen.
     */
    @NonNull
    public final android.widget.ImageView mboundView15;
    /**
     * Visible only in full screen; it gets no listener or data besides its visibility.
     */
    @NonNull
    public final android.widget.RelativeLayout mboundView16;
    /**
     * Its selected state follows mDanmakuSwitchOn, it is visible only in full screen with
     * mDanmakuEnable true, and a tap calls switchDanmaku.
     */
    @NonNull
    public final android.widget.ImageView mboundView19;
    /**
     * Visible while mIsRecording is false, GONE while recording.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView21;
    /**
     * Visible only in full screen with mShowEpisode true; a tap calls showEpisodeMenu.
     */
    @NonNull
    public final android.widget.TextView mboundView24;
    /**
     * Visible only when visible, full screen, unlocked and not recording all hold at once.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView27;
    /**
     * Visible only in full screen with mScreenShotEnable true; a tap calls openScreenShot.
     */
    @NonNull
    public final android.widget.ImageView mboundView28;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback79;
    /**
     * Each mCallbackN is created once in the constructor with a source id, from mCallback74 with
     * id 1 up to mCallback89 with id 16, and is attached to its view only on a full invalidation.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback82;
    @Nullable
    public final android.view.View.OnClickListener mCallback83;
    @Nullable
    public final android.view.View.OnClickListener mCallback89;
    @Nullable
    public final android.view.View.OnClickListener mCallback77;
    @Nullable
    public final android.view.View.OnClickListener mCallback80;
    @Nullable
    public final android.view.View.OnClickListener mCallback78;
    @Nullable
    public final android.view.View.OnClickListener mCallback81;
    @Nullable
    public final android.view.View.OnClickListener mCallback87;
    @Nullable
    public final android.view.View.OnClickListener mCallback74;
    @Nullable
    public final android.view.View.OnClickListener mCallback86;
    @Nullable
    public final android.view.View.OnClickListener mCallback76;
    @Nullable
    public final android.view.View.OnClickListener mCallback88;
    @Nullable
    public final android.view.View.OnClickListener mCallback75;
    @Nullable
    public final android.view.View.OnClickListener mCallback84;
    @Nullable
    public final android.view.View.OnClickListener mCallback85;

    /**
     * Inflation entry point: mapBindings walks root and fills a 34-slot array from the binding
     * tags, the include table and the id table, then the array constructor takes over.
     */
    public PlayerControllerVodBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the filled bindings array; each slot must hold the view type it is cast to here, or
     * the cast throws ClassCastException.
     */
    public PlayerControllerVodBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 26 given to the superclass is the number of local field ids, matching onFieldChange
        // cases 0 to 25; the other arguments are the id-bearing views and the included binding, in
        // the order the superclass constructor declares them.
        super(bindingComponent, root, 26
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.TextView) bindings[32]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[23]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[8]
            , (com.app.customview.BatteryView) bindings[7]
            , (android.widget.TextClock) bindings[31]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[33]
            , (com.app.databinding.ViewConnectControllerBinding) bindings[29]
            , (android.widget.SeekBar) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the tag on each bound view once it has been located, so the tag values
        // mapBindings used do not stay on the views.
        this.backToLive.setTag(null);
        this.btnDlna.setTag(null);
        this.btnDownload.setTag(null);
        this.btnLock.setTag(null);
        this.btnPlayerExit.setTag(null);
        this.btnScale.setTag(null);
        this.btnSpeed.setTag(null);
        this.endPos.setTag(null);
        this.layoutVideocontrolBottom.setTag(null);
        this.layoutVideocontrolTop.setTag(null);
        // Id-less views are taken from their binding slot into the mboundView fields and have
        // their tags cleared the same way.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView15 = (android.widget.ImageView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.RelativeLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView19 = (android.widget.ImageView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView21 = (android.widget.LinearLayout) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView27 = (android.widget.LinearLayout) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (android.widget.ImageView) bindings[28];
        this.mboundView28.setTag(null);
        this.playDefinition.setTag(null);
        this.playNext.setTag(null);
        this.playPause.setTag(null);
        this.playerToolbarBatteryInfo.setTag(null);
        this.playerToolbarBatteryView.setTag(null);
        this.playerToolbarTimeBattery.setTag(null);
        this.seekbarVideo.setTag(null);
        this.startPos.setTag(null);
        this.tvSendDanmu.setTag(null);
        this.tvTitleName.setTag(null);
        // Attaches this binding to root so the binding can be found again from the view.
        setRootTag(root);
        // listeners
        mCallback79 = new OnClickListener(this, 6);
        // The source id passed here, not the field name, decides the action in
        // _internalCallbackOnClick; for example mCallback82 carries id 9, which calls
        // switchDanmaku.
        mCallback82 = new OnClickListener(this, 9);
        mCallback83 = new OnClickListener(this, 10);
        mCallback89 = new OnClickListener(this, 16);
        mCallback77 = new OnClickListener(this, 4);
        mCallback80 = new OnClickListener(this, 7);
        mCallback78 = new OnClickListener(this, 5);
        mCallback81 = new OnClickListener(this, 8);
        mCallback87 = new OnClickListener(this, 14);
        mCallback74 = new OnClickListener(this, 1);
        mCallback86 = new OnClickListener(this, 13);
        mCallback76 = new OnClickListener(this, 3);
        mCallback88 = new OnClickListener(this, 15);
        mCallback75 = new OnClickListener(this, 2);
        mCallback84 = new OnClickListener(this, 11);
        mCallback85 = new OnClickListener(this, 12);
        // Leaves mDirtyFlags at 0x8000000 alone, so the first executeBindings treats every section
        // as changed and also attaches all click listeners.
        invalidateAll();
    }

    /**
     * Replaces, rather than ORs, the pending bits with bit 27 and clears the second mask; bit 27
     * is part of every section mask in executeBindings, so the next pass recomputes every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8000000L;
                mDirtyFlags_1 = 0x0L;
        }
        // The included binding keeps its own dirty state, so it is invalidated separately before
        // the rebind is scheduled.
        projectionController.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when either mask has any bit set or the included binding has pending
     * work; the masks are checked under the lock, the included binding outside it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        if (projectionController.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Variable id 11 is the only one accepted; any other id returns false without changing
     * anything, and a value of the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (11 == variableId) {
            setViewModel((com.app.play.controller.BaseMediaControllerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model and sets bit 26 (0x4000000), which every first-level section mask in
     * executeBindings contains, so the next pass reads each observable from the new model and
     * moves the listeners onto them. A null model is allowed: every read then falls back to false,
     * 0 or null.
     */
    @Override
    public void setViewModel(@Nullable com.app.play.controller.BaseMediaControllerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4000000L;
        }
        // Tells observers of this binding that variable 11 changed, then requestRebind schedules
        // executeBindings.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    /**
     * The owner is forwarded to the included binding so both bindings follow the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        projectionController.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a change from a registered observable to its handler by the local field id it was
     * registered under in executeBindings; the ids must stay in step, for example id 22 is
     * mFullScreen in both places. A true return tells the runtime a rebind is needed.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMPlayStateDrawable((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            // A change reported under id 1 sets bit 1 (0x2), which executeBindings leaves out of
            // its view model read mask 0xffffffd.
            case 1 :
                return onChangeProjectionController(
                    (com.app.databinding.ViewConnectControllerBinding) object
                    , fieldId);
            case 2 :
                return onChangeViewModelMIsShowDownload((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelMIsPreview((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelMIsCharging((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelMBatteryPowerText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelMSeekEnable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelMVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelMBatteryPower((androidx.databinding.ObservableInt) object, fieldId);
            case 9 :
                return onChangeViewModelMTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelMDanmakuSwitchOn((androidx.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeViewModelMOnSeekBarChangeListener((androidx.databinding.ObservableField<android.widget.SeekBar.OnSeekBarChangeListener>) object, fieldId);
            case 12 :
                return onChangeViewModelMScreenShotEnable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 13 :
                return onChangeViewModelMProgress((androidx.databinding.ObservableInt) object, fieldId);
            case 14 :
                return onChangeViewModelMShowSpeed((androidx.databinding.ObservableBoolean) object, fieldId);
            case 15 :
                return onChangeViewModelMShowBackToLive((androidx.databinding.ObservableBoolean) object, fieldId);
            case 16 :
                return onChangeViewModelMDanmakuEnable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 17 :
                return onChangeViewModelMDefinitionText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 18 :
                return onChangeViewModelMPositionString((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 19 :
                return onChangeViewModelMShowNext((androidx.databinding.ObservableBoolean) object, fieldId);
            case 20 :
                return onChangeViewModelMIsRecording((androidx.databinding.ObservableBoolean) object, fieldId);
            case 21 :
                return onChangeViewModelMShowEpisode((androidx.databinding.ObservableBoolean) object, fieldId);
            case 22 :
                return onChangeViewModelMFullScreen((androidx.databinding.ObservableBoolean) object, fieldId);
            case 23 :
                return onChangeViewModelMDurationString((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 24 :
                return onChangeViewModelMLocked((androidx.databinding.ObservableBoolean) object, fieldId);
            case 25 :
                return onChangeViewModelMShowDLNA((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        // Ids outside 0 to 25 are not handled and return false, so no rebind is requested.
        return false;
    }
    /**
     * Each handler below reacts only to field id 0, the id observable fields report from set(),
     * and returns false for any other. This one sets bit 0 (0x1), which feeds the play-state
     * drawable on mboundView11 and playPause.
     */
    private boolean onChangeViewModelMPlayStateDrawable(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelMPlayStateDrawable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProjectionController(com.app.databinding.ViewConnectControllerBinding ProjectionController, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 2 (0x4): mIsShowDownload counts only in full screen, so this bit is also in the mask
     * that re-reads mFullScreen.
     */
    private boolean onChangeViewModelMIsShowDownload(androidx.databinding.ObservableBoolean ViewModelMIsShowDownload, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 3 (0x8) makes the mShowDLNA section run; mIsPreview itself is read only on the branch
     * where mShowDLNA is true.
     */
    private boolean onChangeViewModelMIsPreview(androidx.databinding.ObservableBoolean ViewModelMIsPreview, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 4 (0x10): charging state shares mask 0xc000110 with battery power, so a change in either
     * re-reads both and redraws the battery view.
     */
    private boolean onChangeViewModelMIsCharging(androidx.databinding.ObservableBoolean ViewModelMIsCharging, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 5 (0x20) updates only the battery text.
     */
    private boolean onChangeViewModelMBatteryPowerText(androidx.databinding.ObservableField<java.lang.String> ViewModelMBatteryPowerText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 6 (0x40): mSeekEnable drives the seek bar and both time labels, and is also in the
     * mVisible read mask because the back-to-live button depends on it.
     */
    private boolean onChangeViewModelMSeekEnable(androidx.databinding.ObservableBoolean ViewModelMSeekEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 7 (0x80): mVisible is an input to the rules for the top bar, bottom bar, lock button,
     * back-to-live button and function group.
     */
    private boolean onChangeViewModelMVisible(androidx.databinding.ObservableBoolean ViewModelMVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bits 8, 9, 11, 13, 17, 18 and 23 each feed one setter directly, with no combined rule.
     */
    private boolean onChangeViewModelMBatteryPower(androidx.databinding.ObservableInt ViewModelMBatteryPower, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelMTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 10 (0x400): mDanmakuSwitchOn sets the selected state of mboundView19 and, in full
     * screen, the visibility of tvSendDanmu.
     */
    private boolean onChangeViewModelMDanmakuSwitchOn(androidx.databinding.ObservableBoolean ViewModelMDanmakuSwitchOn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMOnSeekBarChangeListener(androidx.databinding.ObservableField<android.widget.SeekBar.OnSeekBarChangeListener> ViewModelMOnSeekBarChangeListener, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 12 (0x1000) drives only the screenshot view's visibility, through the full-screen rule.
     */
    private boolean onChangeViewModelMScreenShotEnable(androidx.databinding.ObservableBoolean ViewModelMScreenShotEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMProgress(androidx.databinding.ObservableInt ViewModelMProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 14 (0x4000): mShowSpeed is not in the mFullScreen read mask, so when it is true
     * executeBindings reads mFullScreen again through a branch flag.
     */
    private boolean onChangeViewModelMShowSpeed(androidx.databinding.ObservableBoolean ViewModelMShowSpeed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 15 (0x8000): mShowBackToLive is read only after mVisible and mLocked show the bottom bar
     * as visible and unlocked.
     */
    private boolean onChangeViewModelMShowBackToLive(androidx.databinding.ObservableBoolean ViewModelMShowBackToLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 16 (0x10000) decides, in full screen only, whether mboundView19 shows.
     */
    private boolean onChangeViewModelMDanmakuEnable(androidx.databinding.ObservableBoolean ViewModelMDanmakuEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMDefinitionText(androidx.databinding.ObservableField<java.lang.String> ViewModelMDefinitionText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMPositionString(androidx.databinding.ObservableField<java.lang.String> ViewModelMPositionString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 19 (0x80000) decides, in full screen only, whether playNext shows.
     */
    private boolean onChangeViewModelMShowNext(androidx.databinding.ObservableBoolean ViewModelMShowNext, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 20 (0x100000): recording hides mboundView21 and, through later rules, the top bar, lock
     * button and function group.
     */
    private boolean onChangeViewModelMIsRecording(androidx.databinding.ObservableBoolean ViewModelMIsRecording, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 21 (0x200000) shares mask 0xc600000 with full screen; mShowEpisode is read only when
     * full screen is true.
     */
    private boolean onChangeViewModelMShowEpisode(androidx.databinding.ObservableBoolean ViewModelMShowEpisode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 22 (0x400000) is in many visibility masks, so one full-screen change can recompute the
     * visibility of over a dozen views.
     */
    private boolean onChangeViewModelMFullScreen(androidx.databinding.ObservableBoolean ViewModelMFullScreen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMDurationString(androidx.databinding.ObservableField<java.lang.String> ViewModelMDurationString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 24 (0x1000000) changes the lock icon and the visibility of the top bar, bottom bar,
     * back-to-live button and function group.
     */
    private boolean onChangeViewModelMLocked(androidx.databinding.ObservableBoolean ViewModelMLocked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 25 (0x2000000) is the highest field bit; the DLNA masks start with 0xe for bits 25, 26
     * and 27.
     */
    private boolean onChangeViewModelMShowDLNA(androidx.databinding.ObservableBoolean ViewModelMShowDLNA, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in three phases: it copies and clears both masks under the lock; it reads the
     * observables whose bits are set, registers them, and computes visibilities, adding branch
     * bits to the local masks so values needed on only one side of a condition are read
     * afterwards; then it applies each view update whose mask matches. After invalidateAll the
     * copy is 0x8000000, and since every section mask has that bit, all first-level reads run and
     * all listeners are attached.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        long dirtyFlags_1 = 0;
        // Copying and clearing under the lock means a change that lands while this method runs
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlags_1 = mDirtyFlags_1;
            mDirtyFlags_1 = 0;
        }
        // The view model is read once into a local so the whole pass uses one model; the defaults
        // below are what the views receive when the model or an observable is null.
        BaseMediaControllerViewModel viewModel = mViewModel;
        boolean viewModelMVisibleGet = false;
        boolean viewModelMShowSpeedGet = false;
        String viewModelMPositionStringGet = null;
        boolean viewModelMIsRecordingGet = false;
        boolean viewModelMFullScreenGet = false;
        ObservableBoolean viewModelMFullScreen = null;
        boolean viewModelMShowDLNAGet = false;
        boolean notFullScreen = false;
        boolean notRecording = false;
        boolean viewModelMSeekEnableGet = false;
        Drawable lockDrawable = null;
        int fullScreenVisibility = 0;
        ObservableBoolean viewModelMDanmakuSwitchOn = null;
        boolean viewModelMIsChargingGet = false;
        int windowedVisibility = 0;
        SeekBar.OnSeekBarChangeListener viewModelMOnSeekBarChangeListenerGet = null;
        ObservableBoolean viewModelMSeekEnable = null;
        int viewModelMBatteryPowerGet = 0;
        int viewModelMProgressGet = 0;
        String viewModelMDurationStringGet = null;
        String viewModelMTitleGet = null;
        String viewModelMDefinitionTextGet = null;
        String viewModelMBatteryPowerTextGet = null;
        int notRecordingVisibility = 0;
        ObservableBoolean viewModelMLocked = null;
        boolean viewModelMDanmakuSwitchOnGet = false;
        ObservableBoolean viewModelMIsRecording = null;
        boolean viewModelMLockedGet = false;
        int seekEnableVisibility = 0;
        Drawable viewModelMPlayStateDrawableGet = null;

        // 0xffffffd covers bits 0 to 27 except bit 1, so a pass flagged only by bit 1 skips every
        // first-level read.
        if ((dirtyFlags & 0xffffffdL) != 0) {

            // Each section mask is its field bit plus 0xc000000, the new-model and
            // full-invalidation bits; 0xc000001 thus matches the play-state drawable alone.
            if ((dirtyFlags & 0xc000001L) != 0) {
                    // read viewModel.mPlayStateDrawable
                    ObservableField<Drawable> viewModelMPlayStateDrawable = ((viewModel != null) ? viewModel.getMPlayStateDrawable() : null);
                    // updateRegistration ties local id 0 to this observable and drops the listener
                    // on any earlier one, so later set() calls on it reach onFieldChange case 0.
                    updateRegistration(0, viewModelMPlayStateDrawable);
                    viewModelMPlayStateDrawableGet = ((viewModelMPlayStateDrawable != null) ? viewModelMPlayStateDrawable.get() : null);
            }
            // Charging state and power are read together because the battery view receives both in
            // one call.
            if ((dirtyFlags & 0xc000110L) != 0) {
                    // read viewModel.mIsCharging and viewModel.mBatteryPower
                    ObservableBoolean viewModelMIsCharging = ((viewModel != null) ? viewModel.getMIsCharging() : null);
                    ObservableInt viewModelMBatteryPower = ((viewModel != null) ? viewModel.getMBatteryPower() : null);
                    updateRegistration(4, viewModelMIsCharging);
                    updateRegistration(8, viewModelMBatteryPower);
                    viewModelMIsChargingGet = ((viewModelMIsCharging != null) ? viewModelMIsCharging.get() : false);
                    viewModelMBatteryPowerGet = ((viewModelMBatteryPower != null) ? viewModelMBatteryPower.get() : 0);
            }
            if ((dirtyFlags & 0xc000020L) != 0) {
                    // read viewModel.mBatteryPowerText
                    ObservableField<String> viewModelMBatteryPowerText = ((viewModel != null) ? viewModel.getMBatteryPowerText() : null);
                    updateRegistration(5, viewModelMBatteryPowerText);
                    viewModelMBatteryPowerTextGet = ((viewModelMBatteryPowerText != null) ? viewModelMBatteryPowerText.get() : null);
            }
            // mSeekEnable sets one visibility for the seek bar and both time labels; its value
            // also feeds the back-to-live rule, for which it may be read again later.
            if ((dirtyFlags & 0xc000040L) != 0) {
                    // read viewModel.mSeekEnable
                    viewModelMSeekEnable = ((viewModel != null) ? viewModel.getMSeekEnable() : null);
                    updateRegistration(6, viewModelMSeekEnable);
                    viewModelMSeekEnableGet = ((viewModelMSeekEnable != null) ? viewModelMSeekEnable.get() : false);
                if((dirtyFlags & 0xc000040L) != 0) {
                        if(viewModelMSeekEnableGet) {
                                dirtyFlags |= 0x80000000000L;
                        }
                        else {
                                dirtyFlags |= 0x40000000000L;
                        }
                }
                    // read viewModel.mSeekEnable ? View.VISIBLE : View.GONE
                    seekEnableVisibility = ((viewModelMSeekEnableGet) ? (View.VISIBLE) : (View.GONE));
            }
            // mVisible is read when any input of a rule built on it changes: bits 6, 7, 15, 20, 22
            // and 24 (seek, visible, back-to-live, recording, full screen, locked) plus 26 and 27.
            if ((dirtyFlags & 0xd5080c0L) != 0) {
                    // read viewModel.mVisible
                    ObservableBoolean viewModelMVisible = ((viewModel != null) ? viewModel.getMVisible() : null);
                    updateRegistration(7, viewModelMVisible);
                    viewModelMVisibleGet = ((viewModelMVisible != null) ? viewModelMVisible.get() : false);
                // Visible true sets branch bit 0x20000000, which makes mLocked be read below; when
                // visible is false mLocked is not needed, since visible && !locked is already
                // false.
                if((dirtyFlags & 0xd1080c0L) != 0) {
                        if(viewModelMVisibleGet) {
                                dirtyFlags |= 0x20000000L;
                        }
                        else {
                                dirtyFlags |= 0x10000000L;
                        }
                }
                // Visible true also sets 0x200000000000000, which triggers a second read of
                // mFullScreen for the rules that need both values.
                if((dirtyFlags & 0xc500080L) != 0) {
                        if(viewModelMVisibleGet) {
                                dirtyFlags |= 0x200000000000000L;
                        }
                        else {
                                dirtyFlags |= 0x100000000000000L;
                        }
                }
            }
            if ((dirtyFlags & 0xc000200L) != 0) {
                    // read viewModel.mTitle
                    ObservableField<String> viewModelMTitle = ((viewModel != null) ? viewModel.getMTitle() : null);
                    updateRegistration(9, viewModelMTitle);
                    viewModelMTitleGet = ((viewModelMTitle != null) ? viewModelMTitle.get() : null);
            }
            // The observable itself is kept, not just its value, so a later re-read can fall back
            // to it when the view model is null.
            if ((dirtyFlags & 0xc000400L) != 0) {
                    // read viewModel.mDanmakuSwitchOn
                    viewModelMDanmakuSwitchOn = ((viewModel != null) ? viewModel.getMDanmakuSwitchOn() : null);
                    updateRegistration(10, viewModelMDanmakuSwitchOn);
                    viewModelMDanmakuSwitchOnGet = ((viewModelMDanmakuSwitchOn != null) ? viewModelMDanmakuSwitchOn.get() : false);
            }
            if ((dirtyFlags & 0xc000800L) != 0) {
                    // read viewModel.mOnSeekBarChangeListener
                    ObservableField<SeekBar.OnSeekBarChangeListener> viewModelMOnSeekBarChangeListener = ((viewModel != null) ? viewModel.getMOnSeekBarChangeListener() : null);
                    updateRegistration(11, viewModelMOnSeekBarChangeListener);
                    viewModelMOnSeekBarChangeListenerGet = ((viewModelMOnSeekBarChangeListener != null) ? viewModelMOnSeekBarChangeListener.get() : null);
            }
            // Progress is passed straight to the seek bar, with 0 when no observable is present.
            if ((dirtyFlags & 0xc002000L) != 0) {
                    // read viewModel.mProgress
                    ObservableInt viewModelMProgress = ((viewModel != null) ? viewModel.getMProgress() : null);
                    updateRegistration(13, viewModelMProgress);
                    viewModelMProgressGet = ((viewModelMProgress != null) ? viewModelMProgress.get() : 0);
            }
            // mShowSpeed true sets branch bit 0x20000 in the second mask, which triggers the
            // mFullScreen re-read. With only 0x4000 flagged, 0x4000 & 0xd791484 is 0, so the
            // full-screen value for the speed rule comes from that re-read.
            if ((dirtyFlags & 0xc404000L) != 0) {
                    // read viewModel.mShowSpeed
                    ObservableBoolean viewModelMShowSpeed = ((viewModel != null) ? viewModel.getMShowSpeed() : null);
                    updateRegistration(14, viewModelMShowSpeed);
                    viewModelMShowSpeedGet = ((viewModelMShowSpeed != null) ? viewModelMShowSpeed.get() : false);
                if((dirtyFlags & 0xc404000L) != 0) {
                        if(viewModelMShowSpeedGet) {
                                dirtyFlags_1 |= 0x20000L;
                        }
                        else {
                                dirtyFlags_1 |= 0x10000L;
                        }
                }
            }
            if ((dirtyFlags & 0xc020000L) != 0) {
                    // read viewModel.mDefinitionText
                    ObservableField<String> viewModelMDefinitionText = ((viewModel != null) ? viewModel.getMDefinitionText() : null);
                    updateRegistration(17, viewModelMDefinitionText);
                    viewModelMDefinitionTextGet = ((viewModelMDefinitionText != null) ? viewModelMDefinitionText.get() : null);
            }
            if ((dirtyFlags & 0xc040000L) != 0) {
                    // read viewModel.mPositionString
                    ObservableField<String> viewModelMPositionString = ((viewModel != null) ? viewModel.getMPositionString() : null);
                    updateRegistration(18, viewModelMPositionString);
                    viewModelMPositionStringGet = ((viewModelMPositionString != null) ? viewModelMPositionString.get() : null);
            }
            // notRecording is set here for mboundView21 and reused by the top-bar and lock rules;
            // it is overwritten near the end for the function group, after those uses.
            if ((dirtyFlags & 0xc100000L) != 0) {
                    // read viewModel.mIsRecording
                    viewModelMIsRecording = ((viewModel != null) ? viewModel.getMIsRecording() : null);
                    updateRegistration(20, viewModelMIsRecording);
                    viewModelMIsRecordingGet = ((viewModelMIsRecording != null) ? viewModelMIsRecording.get() : false);
                    notRecording = !viewModelMIsRecordingGet;
                if((dirtyFlags & 0xc100000L) != 0) {
                        if(notRecording) {
                                dirtyFlags |= 0x800000000L;
                        }
                        else {
                                dirtyFlags |= 0x400000000L;
                        }
                }
                    // read !viewModel.mIsRecording ? View.VISIBLE : View.GONE
                    notRecordingVisibility = ((notRecording) ? (View.VISIBLE) : (View.GONE));
            }
            // 0xd791484 holds bits 2, 7, 10, 12, 16, 19, 20, 21, 22 and 24 plus 26 and 27, that is
            // the inputs of every full-screen rule except the speed rule.
            if ((dirtyFlags & 0xd791484L) != 0) {
                    // read viewModel.mFullScreen
                    viewModelMFullScreen = ((viewModel != null) ? viewModel.getMFullScreen() : null);
                    updateRegistration(22, viewModelMFullScreen);
                    viewModelMFullScreenGet = ((viewModelMFullScreen != null) ? viewModelMFullScreen.get() : false);
                // Each of these blocks stores the full-screen value as a pair of branch bits for
                // one dependent rule; the true sides 0x20, 0x2000, 0x80000 and 0x80000000 in the
                // second mask lead to reading mDanmakuSwitchOn, mIsShowDownload, mScreenShotEnable
                // and mDanmakuEnable below, and 0x800000000000 in the first mask leads to reading
                // mShowNext.
                if((dirtyFlags & 0xc400000L) != 0) {
                        if(viewModelMFullScreenGet) {
                                dirtyFlags |= 0x80000000L;
                            dirtyFlags_1 |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x40000000L;
                            dirtyFlags_1 |= 0x400L;
                        }
                }
                if((dirtyFlags & 0xc480000L) != 0) {
                        if(viewModelMFullScreenGet) {
                                dirtyFlags |= 0x800000000000L;
                        }
                        else {
                                dirtyFlags |= 0x400000000000L;
                        }
                }
                if((dirtyFlags & 0xd500080L) != 0) {
                        if(viewModelMFullScreenGet) {
                                dirtyFlags |= 0x8000000000000000L;
                        }
                        else {
                                dirtyFlags |= 0x4000000000000000L;
                        }
                }
                if((dirtyFlags & 0xc400400L) != 0) {
                        if(viewModelMFullScreenGet) {
                                dirtyFlags_1 |= 0x20L;
                        }
                        else {
                                dirtyFlags_1 |= 0x10L;
                        }
                }
                if((dirtyFlags & 0xc400004L) != 0) {
                        if(viewModelMFullScreenGet) {
                                dirtyFlags_1 |= 0x2000L;
                        }
                        else {
                                dirtyFlags_1 |= 0x1000L;
                        }
                }
                if((dirtyFlags & 0xc401000L) != 0) {
                        if(viewModelMFullScreenGet) {
                                dirtyFlags_1 |= 0x80000L;
                        }
                        else {
                                dirtyFlags_1 |= 0x40000L;
                        }
                }
                if((dirtyFlags & 0xc410000L) != 0) {
                        if(viewModelMFullScreenGet) {
                                dirtyFlags_1 |= 0x80000000L;
                        }
                        else {
                                dirtyFlags_1 |= 0x40000000L;
                        }
                }
                // Windowed mode shows mboundView11 and mboundView15; full screen shows btnScale,
                // mboundView16, playDefinition and the time-battery bar instead.
                if((dirtyFlags & 0xc400000L) != 0) {
                        // read viewModel.mFullScreen ? View.GONE : View.VISIBLE
                        windowedVisibility = ((viewModelMFullScreenGet) ? (View.GONE) : (View.VISIBLE));
                        // read viewModel.mFullScreen ? View.VISIBLE : View.GONE
                        fullScreenVisibility = ((viewModelMFullScreenGet) ? (View.VISIBLE) : (View.GONE));
                }
                // In full screen notFullScreen is false and branch bit 0x100000000 is set in the
                // second mask, which leads to reading mShowEpisode; in windowed mode it is not
                // read.
                if((dirtyFlags & 0xc600000L) != 0) {
                        notFullScreen = !viewModelMFullScreenGet;
                    if((dirtyFlags & 0xc600000L) != 0) {
                            if(notFullScreen) {
                                    dirtyFlags_1 |= 0x200000000L;
                            }
                            else {
                                    dirtyFlags_1 |= 0x100000000L;
                            }
                    }
                }
            }
            if ((dirtyFlags & 0xc800000L) != 0) {
                    // read viewModel.mDurationString
                    ObservableField<String> viewModelMDurationString = ((viewModel != null) ? viewModel.getMDurationString() : null);
                    updateRegistration(23, viewModelMDurationString);
                    viewModelMDurationStringGet = ((viewModelMDurationString != null) ? viewModelMDurationString.get() : null);
            }
            // The lock icon is loaded from btnLock's resources each time this section runs:
            // icn_lock when locked, icn_unlock otherwise.
            if ((dirtyFlags & 0xd000000L) != 0) {
                    // read viewModel.mLocked
                    viewModelMLocked = ((viewModel != null) ? viewModel.getMLocked() : null);
                    updateRegistration(24, viewModelMLocked);
                    viewModelMLockedGet = ((viewModelMLocked != null) ? viewModelMLocked.get() : false);
                if((dirtyFlags & 0xd000000L) != 0) {
                        if(viewModelMLockedGet) {
                                dirtyFlags |= 0x2000000000L;
                        }
                        else {
                                dirtyFlags |= 0x1000000000L;
                        }
                }
                // read viewModel.mLocked ? @drawable/icn_lock : @drawable/icn_unlock
                lockDrawable = ((viewModelMLockedGet) ? (ViewDataBinding.getDrawableFromResource(btnLock, R.drawable.icn_lock)) : (ViewDataBinding.getDrawableFromResource(btnLock, R.drawable.icn_unlock)));
            }
            // mShowDLNA true sets 0x2000000 in the second mask so mIsPreview is read just below;
            // when false the DLNA button ends up GONE without that read.
            if ((dirtyFlags & 0xe000008L) != 0) {
                    // read viewModel.mShowDLNA
                    ObservableBoolean viewModelMShowDLNA = ((viewModel != null) ? viewModel.getMShowDLNA() : null);
                    updateRegistration(25, viewModelMShowDLNA);
                    viewModelMShowDLNAGet = ((viewModelMShowDLNA != null) ? viewModelMShowDLNA.get() : false);
                if((dirtyFlags & 0xe000008L) != 0) {
                        if(viewModelMShowDLNAGet) {
                                dirtyFlags_1 |= 0x2000000L;
                        }
                        else {
                                dirtyFlags_1 |= 0x1000000L;
                        }
                }
            }
        }

        // Holds !mIsPreview only when that read ran; otherwise it stays false, which the DLNA rule
        // relies on.
        boolean notPreview = false;
        if ((dirtyFlags_1 & 0x2000000L) != 0) {
                // read !viewModel.mIsPreview
                ObservableBoolean viewModelMIsPreview = ((viewModel != null) ? viewModel.getMIsPreview() : null);
                updateRegistration(3, viewModelMIsPreview);
                notPreview = !((viewModelMIsPreview != null) ? viewModelMIsPreview.get() : false);
        }
        int showEpisodeVisibility = 0;
        // Read only in full screen; in windowed mode the episode rule yields GONE and this value
        // is not consulted.
        if ((dirtyFlags_1 & 0x100000000L) != 0) {
                // read viewModel.mShowEpisode
                ObservableBoolean viewModelMShowEpisode = ((viewModel != null) ? viewModel.getMShowEpisode() : null);
                updateRegistration(21, viewModelMShowEpisode);
                boolean viewModelMShowEpisodeGet = ((viewModelMShowEpisode != null) ? viewModelMShowEpisode.get() : false);
            if((dirtyFlags_1 & 0x100000000L) != 0) {
                    if(viewModelMShowEpisodeGet) {
                            dirtyFlags_1 |= 0x80L;
                    }
                    else {
                            dirtyFlags_1 |= 0x40L;
                    }
            }
                // read viewModel.mShowEpisode ? View.VISIBLE : View.GONE
                showEpisodeVisibility = ((viewModelMShowEpisodeGet) ? (View.VISIBLE) : (View.GONE));
        }
        // Second read of mFullScreen, taken when visible or mShowSpeed is true; with a null view
        // model it falls back to the observable from the first read, and with a null observable it
        // keeps the earlier value.
        if ((dirtyFlags & 0x200000000000000L) != 0
                    || (dirtyFlags_1 & 0x20000L) != 0) {
                // read viewModel.mFullScreen
                ObservableBoolean viewModelMFullScreen1 = ((viewModel != null) ? viewModel.getMFullScreen() : viewModelMFullScreen);
                updateRegistration(22, viewModelMFullScreen1);
                if (viewModelMFullScreen1 != null) {
                    viewModelMFullScreenGet = viewModelMFullScreen1.get();
                }
            // The branch bits are set again from the value just read, so the lazy reads below
            // follow it.
            if((dirtyFlags & 0xc400000L) != 0) {
                    if(viewModelMFullScreenGet) {
                            dirtyFlags |= 0x80000000L;
                        dirtyFlags_1 |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                        dirtyFlags_1 |= 0x400L;
                    }
            }
            if((dirtyFlags & 0xc480000L) != 0) {
                    if(viewModelMFullScreenGet) {
                            dirtyFlags |= 0x800000000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000000L;
                    }
            }
            if((dirtyFlags & 0xd500080L) != 0) {
                    if(viewModelMFullScreenGet) {
                            dirtyFlags |= 0x8000000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000000000L;
                    }
            }
            if((dirtyFlags & 0xc400400L) != 0) {
                    if(viewModelMFullScreenGet) {
                            dirtyFlags_1 |= 0x20L;
                    }
                    else {
                            dirtyFlags_1 |= 0x10L;
                    }
            }
            if((dirtyFlags & 0xc400004L) != 0) {
                    if(viewModelMFullScreenGet) {
                            dirtyFlags_1 |= 0x2000L;
                    }
                    else {
                            dirtyFlags_1 |= 0x1000L;
                    }
            }
            if((dirtyFlags & 0xc401000L) != 0) {
                    if(viewModelMFullScreenGet) {
                            dirtyFlags_1 |= 0x80000L;
                    }
                    else {
                            dirtyFlags_1 |= 0x40000L;
                    }
            }
            if((dirtyFlags & 0xc410000L) != 0) {
                    if(viewModelMFullScreenGet) {
                            dirtyFlags_1 |= 0x80000000L;
                    }
                    else {
                            dirtyFlags_1 |= 0x40000000L;
                    }
            }
        }
        // notLocked stays false unless visible is true, which is all the rules using it need.
        boolean notLocked = false;
        // Reads mLocked only on the visible branch; the observable from the first read is reused
        // when the view model is null.
        if ((dirtyFlags & 0x20000000L) != 0) {
                // read viewModel.mLocked
                if (viewModel != null) {
                    viewModelMLocked = viewModel.getMLocked();
                }
                updateRegistration(24, viewModelMLocked);
                if (viewModelMLocked != null) {
                    viewModelMLockedGet = viewModelMLocked.get();
                }
            if((dirtyFlags & 0xd000000L) != 0) {
                    if(viewModelMLockedGet) {
                            dirtyFlags |= 0x2000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000L;
                    }
            }
            notLocked = !viewModelMLockedGet;
        }
        boolean visibleAndNotLocked = false;
        int bottomVisibility = 0;
        // visibleAndNotLocked is visible && !locked; with visible true and locked false it is
        // true, the bottom bar becomes VISIBLE, and branch bits are set that later read
        // mShowBackToLive and mIsRecording.
        if ((dirtyFlags & 0xd1080c0L) != 0) {
                // read viewModel.mVisible ? !viewModel.mLocked : false
                visibleAndNotLocked = ((viewModelMVisibleGet) ? (notLocked) : (false));
            if((dirtyFlags & 0xd0080c0L) != 0) {
                    if(visibleAndNotLocked) {
                            dirtyFlags |= 0x8000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000L;
                    }
            }
            if((dirtyFlags & 0xd000080L) != 0) {
                    if(visibleAndNotLocked) {
                            dirtyFlags |= 0x200000000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000000L;
                    }
            }
            if((dirtyFlags & 0xd100080L) != 0) {
                    if(visibleAndNotLocked) {
                            dirtyFlags_1 |= 0x8000L;
                    }
                    else {
                            dirtyFlags_1 |= 0x4000L;
                    }
            }
            // The bottom bar is VISIBLE only when visible and unlocked, GONE otherwise.
            if((dirtyFlags & 0xd000080L) != 0) {
                    bottomVisibility = ((visibleAndNotLocked) ? (View.VISIBLE) : (View.GONE));
            }
        }
        boolean visibleAndFullScreen = false;
        // visibleAndFullScreen uses the plain mVisible value, so this block must stay ahead of the
        // later rewrite of viewModelMVisibleGet.
        if ((dirtyFlags & 0xc500080L) != 0) {
                // read viewModel.mVisible ? viewModel.mFullScreen : false
                visibleAndFullScreen = ((viewModelMVisibleGet) ? (viewModelMFullScreenGet) : (false));
            if((dirtyFlags & 0xc500080L) != 0) {
                    if(visibleAndFullScreen) {
                            dirtyFlags |= 0x2000000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000000000L;
                    }
            }
        }
        int speedVisibility = 0;
        // The speed button shows only when mShowSpeed and full screen are both true; for example
        // mShowSpeed true in windowed mode gives GONE.
        if ((dirtyFlags & 0xc404000L) != 0) {
                // read viewModel.mShowSpeed ? viewModel.mFullScreen : false
                boolean showSpeedAndFullScreen = ((viewModelMShowSpeedGet) ? (viewModelMFullScreenGet) : (false));
            if((dirtyFlags & 0xc404000L) != 0) {
                    if(showSpeedAndFullScreen) {
                            dirtyFlags_1 |= 0x20000000L;
                    }
                    else {
                            dirtyFlags_1 |= 0x10000000L;
                    }
            }
                speedVisibility = ((showSpeedAndFullScreen) ? (View.VISIBLE) : (View.GONE));
        }
        int dlnaVisibility = 0;
        // The DLNA button shows for mShowDLNA && !mIsPreview: DLNA on with preview off gives
        // VISIBLE, preview on gives GONE.
        if ((dirtyFlags & 0xe000008L) != 0) {
                // read viewModel.mShowDLNA ? !viewModel.mIsPreview : false
                if (!viewModelMShowDLNAGet) {
                    notPreview = false;
                }
            if((dirtyFlags & 0xe000008L) != 0) {
                    if(notPreview) {
                            dirtyFlags |= 0x20000000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000000L;
                    }
            }
                dlnaVisibility = ((notPreview) ? (View.VISIBLE) : (View.GONE));
        }
        // read !viewModel.mFullScreen ? (viewModel.mShowEpisode ? View.VISIBLE : View.GONE) : View.GONE
        int episodeVisibility = ((dirtyFlags & 0xc600000L) != 0) ? ((notFullScreen) ? (View.GONE) : (showEpisodeVisibility)) : 0;
        // Read only on the full-screen branch; the value is ANDed with full screen again before
        // use.
        boolean viewModelMIsShowDownloadGet = false;
        if ((dirtyFlags_1 & 0x2000L) != 0) {
                // read viewModel.mIsShowDownload
                ObservableBoolean viewModelMIsShowDownload = ((viewModel != null) ? viewModel.getMIsShowDownload() : null);
                updateRegistration(2, viewModelMIsShowDownload);
                viewModelMIsShowDownloadGet = ((viewModelMIsShowDownload != null) ? viewModelMIsShowDownload.get() : false);
        }
        // Re-read on the full-screen branch so the send-danmu rule sees the switch even when its
        // own first-level section did not run.
        if ((dirtyFlags_1 & 0x20L) != 0) {
                // read viewModel.mDanmakuSwitchOn
                ObservableBoolean viewModelMDanmakuSwitchOn1 = ((viewModel != null) ? viewModel.getMDanmakuSwitchOn() : viewModelMDanmakuSwitchOn);
                updateRegistration(10, viewModelMDanmakuSwitchOn1);
                if (viewModelMDanmakuSwitchOn1 != null) {
                    viewModelMDanmakuSwitchOnGet = viewModelMDanmakuSwitchOn1.get();
                }
        }
        boolean viewModelMScreenShotEnableGet = false;
        // Read only on the full-screen branch; in windowed mode the value stays false.
        if ((dirtyFlags_1 & 0x80000L) != 0) {
                // read viewModel.mScreenShotEnable
                ObservableBoolean viewModelMScreenShotEnable = ((viewModel != null) ? viewModel.getMScreenShotEnable() : null);
                updateRegistration(12, viewModelMScreenShotEnable);
                viewModelMScreenShotEnableGet = ((viewModelMScreenShotEnable != null) ? viewModelMScreenShotEnable.get() : false);
        }
        // This rewrite must come after visibleAndNotLocked and visibleAndFullScreen are computed,
        // since both read the plain mVisible value; when the mask does not match the value is
        // reset to false.
        if ((dirtyFlags & 0xd500080L) != 0) {
                // from here on this holds viewModel.mVisible && viewModel.mFullScreen
                if (!viewModelMFullScreenGet) {
                    viewModelMVisibleGet = false;
                }
            if((dirtyFlags & 0xd500080L) != 0) {
                    if(viewModelMVisibleGet) {
                            // True here sets 0x200000 in the second mask, the trigger for
                            // re-reading mLocked below.
                            dirtyFlags_1 |= 0x200000L;
                    }
                    else {
                            dirtyFlags_1 |= 0x100000L;
                    }
            }
        }
        else {
            viewModelMVisibleGet = false;
        }
        boolean viewModelMShowBackToLiveGet = false;
        // Read only when the bottom bar is visible and unlocked.
        if ((dirtyFlags & 0x8000000000L) != 0) {
                // read viewModel.mShowBackToLive
                ObservableBoolean viewModelMShowBackToLive = ((viewModel != null) ? viewModel.getMShowBackToLive() : null);
                updateRegistration(15, viewModelMShowBackToLive);
                viewModelMShowBackToLiveGet = ((viewModelMShowBackToLive != null) ? viewModelMShowBackToLive.get() : false);
        }
        boolean viewModelMDanmakuEnableGet = false;
        if ((dirtyFlags_1 & 0x80000000L) != 0) {
                // read viewModel.mDanmakuEnable
                ObservableBoolean viewModelMDanmakuEnable = ((viewModel != null) ? viewModel.getMDanmakuEnable() : null);
                updateRegistration(16, viewModelMDanmakuEnable);
                viewModelMDanmakuEnableGet = ((viewModelMDanmakuEnable != null) ? viewModelMDanmakuEnable.get() : false);
        }
        boolean viewModelMShowNextGet = false;
        if ((dirtyFlags & 0x800000000000L) != 0) {
                // read viewModel.mShowNext
                ObservableBoolean viewModelMShowNext = ((viewModel != null) ? viewModel.getMShowNext() : null);
                updateRegistration(19, viewModelMShowNext);
                viewModelMShowNextGet = ((viewModelMShowNext != null) ? viewModelMShowNext.get() : false);
        }
        // mIsRecording is read again when either rule that needs it is true, visible && full
        // screen or visible && unlocked; this covers a change to mVisible alone, whose bit is not
        // in the first mIsRecording read mask 0xc100000.
        if ((dirtyFlags & 0x2000000000000000L) != 0
                    || (dirtyFlags_1 & 0x8000L) != 0) {
                // read viewModel.mIsRecording
                if (viewModel != null) {
                    viewModelMIsRecording = viewModel.getMIsRecording();
                }
                updateRegistration(20, viewModelMIsRecording);
                if (viewModelMIsRecording != null) {
                    viewModelMIsRecordingGet = viewModelMIsRecording.get();
                }
                notRecording = !viewModelMIsRecordingGet;
            if((dirtyFlags & 0xc100000L) != 0) {
                    if(notRecording) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
            }
        }
        // The back-to-live flag is gated by visibleAndNotLocked; its true side sets 0x8000000 in
        // the second mask, which re-reads mSeekEnable because the button also needs seeking
        // enabled.
        if ((dirtyFlags & 0xd0080c0L) != 0) {
                // read (viewModel.mVisible && !viewModel.mLocked) ? viewModel.mShowBackToLive : false
                if (!visibleAndNotLocked) {
                    viewModelMShowBackToLiveGet = false;
                }
            if((dirtyFlags & 0xd0080c0L) != 0) {
                    if(viewModelMShowBackToLiveGet) {
                            dirtyFlags_1 |= 0x8000000L;
                    }
                    else {
                            dirtyFlags_1 |= 0x4000000L;
                    }
            }
        }
        else {
            viewModelMShowBackToLiveGet = false;
        }
        int nextVisibility = 0;
        // playNext shows only in full screen with mShowNext true.
        if ((dirtyFlags & 0xc480000L) != 0) {
                // read viewModel.mFullScreen ? viewModel.mShowNext : false
                if (!viewModelMFullScreenGet) {
                    viewModelMShowNextGet = false;
                }
            if((dirtyFlags & 0xc480000L) != 0) {
                    if(viewModelMShowNextGet) {
                            dirtyFlags_1 |= 0x800000L;
                    }
                    else {
                            dirtyFlags_1 |= 0x400000L;
                    }
            }
                nextVisibility = ((viewModelMShowNextGet) ? (View.VISIBLE) : (View.GONE));
        }
        int lockVisibility = 0;
        // The lock button shows when visible, full screen and not recording; mLocked is not part
        // of this rule.
        if ((dirtyFlags & 0xc500080L) != 0) {
                // read (viewModel.mVisible && viewModel.mFullScreen) ? !viewModel.mIsRecording : false
                boolean showLock = ((visibleAndFullScreen) ? (notRecording) : (false));
            if((dirtyFlags & 0xc500080L) != 0) {
                    if(showLock) {
                            dirtyFlags_1 |= 0x200L;
                    }
                    else {
                            dirtyFlags_1 |= 0x100L;
                    }
            }
                lockVisibility = ((showLock) ? (View.VISIBLE) : (View.GONE));
        }
        int sendDanmuVisibility = 0;
        // tvSendDanmu shows only in full screen with the danmaku switch on.
        if ((dirtyFlags & 0xc400400L) != 0) {
                // read viewModel.mFullScreen ? viewModel.mDanmakuSwitchOn : false
                boolean showSendDanmu = ((viewModelMFullScreenGet) ? (viewModelMDanmakuSwitchOnGet) : (false));
            if((dirtyFlags & 0xc400400L) != 0) {
                    if(showSendDanmu) {
                            dirtyFlags_1 |= 0x2L;
                    }
                    else {
                            dirtyFlags_1 |= 0x1L;
                    }
            }
                sendDanmuVisibility = ((showSendDanmu) ? (View.VISIBLE) : (View.GONE));
        }
        int downloadVisibility = 0;
        // btnDownload shows only in full screen with mIsShowDownload true.
        if ((dirtyFlags & 0xc400004L) != 0) {
                // read viewModel.mFullScreen ? viewModel.mIsShowDownload : false
                if (!viewModelMFullScreenGet) {
                    viewModelMIsShowDownloadGet = false;
                }
            if((dirtyFlags & 0xc400004L) != 0) {
                    if(viewModelMIsShowDownloadGet) {
                            dirtyFlags |= 0x800000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000000000L;
                    }
            }
                downloadVisibility = ((viewModelMIsShowDownloadGet) ? (View.VISIBLE) : (View.GONE));
        }
        int topVisibility = 0;
        // The top bar shows when visible, unlocked and not recording; visible true, locked false
        // and recording true gives GONE.
        if ((dirtyFlags & 0xd100080L) != 0) {
                // read (viewModel.mVisible && !viewModel.mLocked) ? !viewModel.mIsRecording : false
                boolean showTop = ((visibleAndNotLocked) ? (notRecording) : (false));
            if((dirtyFlags & 0xd100080L) != 0) {
                    if(showTop) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
            }
                topVisibility = ((showTop) ? (View.VISIBLE) : (View.GONE));
        }
        int screenShotVisibility = 0;
        // The screenshot view shows only in full screen with mScreenShotEnable true.
        if ((dirtyFlags & 0xc401000L) != 0) {
                // read viewModel.mFullScreen ? viewModel.mScreenShotEnable : false
                if (!viewModelMFullScreenGet) {
                    viewModelMScreenShotEnableGet = false;
                }
            if((dirtyFlags & 0xc401000L) != 0) {
                    if(viewModelMScreenShotEnableGet) {
                            dirtyFlags |= 0x20000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000000000L;
                    }
            }
                screenShotVisibility = ((viewModelMScreenShotEnableGet) ? (View.VISIBLE) : (View.GONE));
        }
        int danmakuVisibility = 0;
        // mboundView19 shows only in full screen with mDanmakuEnable true.
        if ((dirtyFlags & 0xc410000L) != 0) {
                // read viewModel.mFullScreen ? viewModel.mDanmakuEnable : false
                if (!viewModelMFullScreenGet) {
                    viewModelMDanmakuEnableGet = false;
                }
            if((dirtyFlags & 0xc410000L) != 0) {
                    if(viewModelMDanmakuEnableGet) {
                            dirtyFlags |= 0x80000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000000000L;
                    }
            }
                danmakuVisibility = ((viewModelMDanmakuEnableGet) ? (View.VISIBLE) : (View.GONE));
        }
        // Re-reads mSeekEnable when back-to-live is wanted, so the value is present even when its
        // own section did not run, for example when only mVisible changed.
        if ((dirtyFlags_1 & 0x8000000L) != 0) {
                // read viewModel.mSeekEnable
                ObservableBoolean viewModelMSeekEnable1 = ((viewModel != null) ? viewModel.getMSeekEnable() : viewModelMSeekEnable);
                updateRegistration(6, viewModelMSeekEnable1);
                if (viewModelMSeekEnable1 != null) {
                    viewModelMSeekEnableGet = viewModelMSeekEnable1.get();
                }
            if((dirtyFlags & 0xc000040L) != 0) {
                    if(viewModelMSeekEnableGet) {
                            dirtyFlags |= 0x80000000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000000L;
                    }
            }
        }
        // Re-reads mLocked for the function group, on the visible && full-screen branch.
        if ((dirtyFlags_1 & 0x200000L) != 0) {
                // read viewModel.mLocked
                ObservableBoolean viewModelMLocked1 = ((viewModel != null) ? viewModel.getMLocked() : viewModelMLocked);
                updateRegistration(24, viewModelMLocked1);
                if (viewModelMLocked1 != null) {
                    viewModelMLockedGet = viewModelMLocked1.get();
                }
            if((dirtyFlags & 0xd000000L) != 0) {
                    if(viewModelMLockedGet) {
                            dirtyFlags |= 0x2000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000L;
                    }
            }
                notLocked = !viewModelMLockedGet;
        }
        // notLocked becomes visible && full screen && !locked; visibleAndNotLocked was fixed
        // earlier, so the top and bottom bars are not affected.
        if ((dirtyFlags & 0xd500080L) != 0) {
                // read (viewModel.mVisible && viewModel.mFullScreen) ? !viewModel.mLocked : false
                if (!viewModelMVisibleGet) {
                    notLocked = false;
                }
            if((dirtyFlags & 0xd500080L) != 0) {
                    if(notLocked) {
                            dirtyFlags |= 0x2000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000000L;
                    }
            }
        }
        else {
            notLocked = false;
        }
        // read (viewModel.mShowBackToLive && viewModel.mSeekEnable) ? View.VISIBLE : View.GONE
        int backToLiveVisibility = ((dirtyFlags & 0xd0080c0L) != 0 && (!viewModelMShowBackToLiveGet || !viewModelMSeekEnableGet)) ? (View.GONE) : (View.VISIBLE);
        // With the function-group condition true, mIsRecording is read once more, falling back to
        // the earlier observable and then to the earlier value.
        if ((dirtyFlags & 0x2000000000000L) != 0) {
                // read !viewModel.mIsRecording
                ObservableBoolean viewModelMIsRecording1 = ((viewModel != null) ? viewModel.getMIsRecording() : viewModelMIsRecording);
                updateRegistration(20, viewModelMIsRecording1);
                notRecording = !((viewModelMIsRecording1 != null) ? viewModelMIsRecording1.get() : viewModelMIsRecordingGet);
            if((dirtyFlags & 0xc100000L) != 0) {
                    if(notRecording) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
            }
        }
        int functionVisibility = 0;
        // The function group shows when visible, full screen, unlocked and not recording;
        // notRecording is overwritten here, which is why this block stays after the lock and
        // top-bar rules that use the plain value.
        if ((dirtyFlags & 0xd500080L) != 0) {
                // read (viewModel.mVisible && viewModel.mFullScreen && !viewModel.mLocked) ? !viewModel.mIsRecording : false
                if (!notLocked) {
                    notRecording = false;
                }
            if((dirtyFlags & 0xd500080L) != 0) {
                    if(notRecording) {
                            dirtyFlags |= 0x8000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000000L;
                    }
            }
                functionVisibility = ((notRecording) ? (View.VISIBLE) : (View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x8000000L) != 0) {
            // Click listeners depend on no observable, so they are attached only when bit 27 is
            // set, that is after invalidateAll.
            this.backToLive.setOnClickListener(mCallback88);
            this.btnDlna.setOnClickListener(mCallback75);
            this.btnDownload.setOnClickListener(mCallback77);
            this.btnLock.setOnClickListener(mCallback87);
            this.btnPlayerExit.setOnClickListener(mCallback74);
            this.btnScale.setOnClickListener(mCallback76);
            this.btnSpeed.setOnClickListener(mCallback84);
            this.mboundView11.setOnClickListener(mCallback78);
            this.mboundView15.setOnClickListener(mCallback79);
            this.mboundView19.setOnClickListener(mCallback82);
            this.mboundView24.setOnClickListener(mCallback86);
            this.mboundView28.setOnClickListener(mCallback89);
            this.playDefinition.setOnClickListener(mCallback85);
            this.playNext.setOnClickListener(mCallback81);
            this.playPause.setOnClickListener(mCallback80);
            this.tvSendDanmu.setOnClickListener(mCallback83);
        }
        // Each setter runs only when its mask matches, so views whose inputs did not change keep
        // their current state.
        if ((dirtyFlags & 0xd0080c0L) != 0) {
            this.backToLive.setVisibility(backToLiveVisibility);
        }
        if ((dirtyFlags & 0xe000008L) != 0) {
            this.btnDlna.setVisibility(dlnaVisibility);
        }
        if ((dirtyFlags & 0xc400004L) != 0) {
            this.btnDownload.setVisibility(downloadVisibility);
        }
        if ((dirtyFlags & 0xd000000L) != 0) {
            // The lock icon chosen above is applied; its visibility follows a separate rule and
            // mask.
            ImageViewBindingAdapter.setImageDrawable(this.btnLock, lockDrawable);
        }
        if ((dirtyFlags & 0xc500080L) != 0) {
            this.btnLock.setVisibility(lockVisibility);
        }
        if ((dirtyFlags & 0xc400000L) != 0) {
            // One full-screen value drives these six views in opposite groups, the two windowed
            // views using the inverse visibility.
            this.btnScale.setVisibility(fullScreenVisibility);
            this.mboundView11.setVisibility(windowedVisibility);
            this.mboundView15.setVisibility(windowedVisibility);
            this.mboundView16.setVisibility(fullScreenVisibility);
            this.playDefinition.setVisibility(fullScreenVisibility);
            this.playerToolbarTimeBattery.setVisibility(fullScreenVisibility);
        }
        if ((dirtyFlags & 0xc404000L) != 0) {
            this.btnSpeed.setVisibility(speedVisibility);
        }
        if ((dirtyFlags & 0xc800000L) != 0) {
            // A null duration string from a missing observable is passed on to the text adapter as
            // is.
            TextViewBindingAdapter.setText(this.endPos, viewModelMDurationStringGet);
        }
        if ((dirtyFlags & 0xc000040L) != 0) {
            this.endPos.setVisibility(seekEnableVisibility);
            this.seekbarVideo.setVisibility(seekEnableVisibility);
            this.startPos.setVisibility(seekEnableVisibility);
        }
        if ((dirtyFlags & 0xd000080L) != 0) {
            this.layoutVideocontrolBottom.setVisibility(bottomVisibility);
        }
        if ((dirtyFlags & 0xd100080L) != 0) {
            this.layoutVideocontrolTop.setVisibility(topVisibility);
        }
        if ((dirtyFlags & 0xc000001L) != 0) {
            // The same play-state drawable goes to the windowed play view and to playPause, and
            // both call playPause when tapped.
            ImageViewBindingAdapter.setImageDrawable(this.mboundView11, viewModelMPlayStateDrawableGet);
            ImageViewBindingAdapter.setImageDrawable(this.playPause, viewModelMPlayStateDrawableGet);
        }
        if ((dirtyFlags & 0xc000400L) != 0) {
            // The danmaku switch value sets mboundView19's selected state under its own mask,
            // apart from that view's visibility.
            ViewAdapter.setSelected(this.mboundView19, viewModelMDanmakuSwitchOnGet);
        }
        if ((dirtyFlags & 0xc410000L) != 0) {
            this.mboundView19.setVisibility(danmakuVisibility);
        }
        if ((dirtyFlags & 0xc100000L) != 0) {
            this.mboundView21.setVisibility(notRecordingVisibility);
        }
        if ((dirtyFlags & 0xc600000L) != 0) {
            this.mboundView24.setVisibility(episodeVisibility);
        }
        if ((dirtyFlags & 0xd500080L) != 0) {
            this.mboundView27.setVisibility(functionVisibility);
        }
        if ((dirtyFlags & 0xc401000L) != 0) {
            this.mboundView28.setVisibility(screenShotVisibility);
        }
        if ((dirtyFlags & 0xc020000L) != 0) {
            TextViewBindingAdapter.setText(this.playDefinition, viewModelMDefinitionTextGet);
        }
        if ((dirtyFlags & 0xc480000L) != 0) {
            this.playNext.setVisibility(nextVisibility);
        }
        if ((dirtyFlags & 0xc000020L) != 0) {
            TextViewBindingAdapter.setText(this.playerToolbarBatteryInfo, viewModelMBatteryPowerTextGet);
        }
        if ((dirtyFlags & 0xc000110L) != 0) {
            // Power and charging state go to the battery view in one call, with 0 and false when
            // unavailable.
            ViewAdapter.setBatteryPower(this.playerToolbarBatteryView, viewModelMBatteryPowerGet, viewModelMIsChargingGet);
        }
        if ((dirtyFlags & 0xc000800L) != 0) {
            // The seek bar listener comes from an observable on the view model, so replacing it
            // there rebinds it here.
            ViewAdapter.setChangeListener(this.seekbarVideo, viewModelMOnSeekBarChangeListenerGet);
        }
        if ((dirtyFlags & 0xc002000L) != 0) {
            // SeekBarBindingAdapter.setProgress applies the progress value read above.
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.seekbarVideo, viewModelMProgressGet);
        }
        if ((dirtyFlags & 0xc040000L) != 0) {
            TextViewBindingAdapter.setText(this.startPos, viewModelMPositionStringGet);
        }
        if ((dirtyFlags & 0xc400400L) != 0) {
            this.tvSendDanmu.setVisibility(sendDanmuVisibility);
        }
        if ((dirtyFlags & 0xc000200L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitleName, viewModelMTitleGet);
        }
        // Runs the included binding's pending work at the end of every pass, whatever the masks
        // held.
        ViewDataBinding.executeBindingsOn(projectionController);
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches taps by the source id each OnClickListener got in the constructor; every case
        // reads mViewModel at tap time and does nothing when it is null, so a tap before
        // setViewModel is ignored.
        switch(sourceId) {
            // Id 1 comes from btnPlayerExit and calls exit.
            case 1: {
                // viewModel != null
                // viewModel
                com.app.play.controller.BaseMediaControllerViewModel viewModel = mViewModel;

                // The local copy keeps the null check and the call on the same instance even if
                // mViewModel is replaced meanwhile.
                boolean viewModelNotNull = false;

                // viewModel != null
                viewModelNotNull = (viewModel) != (null);

                if (viewModelNotNull) {

                        // read viewModel.exit()
                    viewModel.exit();
                }
                break;
            }
            // Id 2 comes from btnDlna, shown only when DLNA is on and not in preview, and calls
            // openDLNA.
            case 2: {
                // viewModel != null
                // viewModel
                com.app.play.controller.BaseMediaControllerViewModel viewModel = mViewModel;

                boolean viewModelNotNull = false;

                // viewModel != null
                viewModelNotNull = (viewModel) != (null);

                if (viewModelNotNull) {

                        // read viewModel.openDLNA()
                    viewModel.openDLNA();
                }
                break;
            }
            // Id 3 comes from btnScale, shown only in full screen, and calls switchAspect.
            case 3: {
                // viewModel != null
                // viewModel
                com.app.play.controller.BaseMediaControllerViewModel viewModel = mViewModel;

                boolean viewModelNotNull = false;

                // viewModel != null
                viewModelNotNull = (viewModel) != (null);

                if (viewModelNotNull) {

                        // read viewModel.switchAspect()
                    viewModel.switchAspect();
                }
                break;
            }
            // Id 4 comes from btnDownload, shown only in full screen, and calls download.
            case 4: {
                // viewModel != null
                // viewModel.download
                // viewModel
                com.app.play.controller.BaseMediaControllerViewModel viewModel = mViewModel;

                boolean viewModelNotNull = false;

                // viewModel != null
                viewModelNotNull = (viewModel) != (null);

                if (viewModelNotNull) {

                        // read viewModel.download()
                    viewModel.download();
                }
                break;
            }
            // Id 5 comes from the windowed play view mboundView11 and calls playPause, the same
            // action as id 7.
            case 5: {
                // viewModel != null
                // viewModel
                com.app.play.controller.BaseMediaControllerViewModel viewModel = mViewModel;

                boolean viewModelNotNull = false;

                // viewModel != null
                viewModelNotNull = (viewModel) != (null);

                if (viewModelNotNull) {

                        // read viewModel.playPause()
                    viewModel.playPause();
                }
                break;
            }
            // Id 6 comes from mboundView15, shown only in windowed mode, and calls fullScreen.
            case 6: {
                // viewModel != null
                // viewModel
                com.app.play.controller.BaseMediaControllerViewModel viewModel = mViewModel;

                boolean viewModelNotNull = false;

                // viewModel != null
                viewModelNotNull = (viewModel) != (null);

                if (viewModelNotNull) {

                        // read viewModel.fullScreen()
                    viewModel.fullScreen();
                }
                break;
            }
            // Id 7 comes from playPause and calls playPause.
            case 7: {
                // viewModel != null
                // viewModel
                com.app.play.controller.BaseMediaControllerViewModel viewModel = mViewModel;

                boolean viewModelNotNull = false;

                // viewModel != null
                viewModelNotNull = (viewModel) != (null);

                if (viewModelNotNull) {

                        // read viewModel.playPause()
                    viewModel.playPause();
                }
                break;
            }
            // Id 8 comes from playNext, shown only in full screen with mShowNext, and calls
            // playNext.
            case 8: {
                // viewModel != null
                // viewModel
                com.app.play.controller.BaseMediaControllerViewModel viewModel = mViewModel;

                boolean viewModelNotNull = false;

                // viewModel != null
                viewModelNotNull = (viewModel) != (null);

                if (viewModelNotNull) {

                        // read viewModel.playNext()
                    viewModel.playNext();
                }
                break;
            }
            // Id 9 comes from mboundView19 and calls switchDanmaku.
            case 9: {
                // viewModel != null
                // viewModel
                com.app.play.controller.BaseMediaControllerViewModel viewModel = mViewModel;

                boolean viewModelNotNull = false;

                // viewModel != null
                viewModelNotNull = (viewModel) != (null);

                if (viewModelNotNull) {

                        // read viewModel.switchDanmaku()
                    viewModel.switchDanmaku();
                }
                break;
            }
            // Id 10 comes from tvSendDanmu and calls openSendDanmaku.
            case 10: {
                // viewModel != null
                // viewModel
                com.app.play.controller.BaseMediaControllerViewModel viewModel = mViewModel;

                boolean viewModelNotNull = false;

                // viewModel != null
                viewModelNotNull = (viewModel) != (null);

                if (viewModelNotNull) {

                        // read viewModel.openSendDanmaku()
                    viewModel.openSendDanmaku();
                }
                break;
            }
            // Id 11 comes from btnSpeed and calls openSpeed.
            case 11: {
                // viewModel != null
                // viewModel
                com.app.play.controller.BaseMediaControllerViewModel viewModel = mViewModel;

                boolean viewModelNotNull = false;

                // viewModel != null
                viewModelNotNull = (viewModel) != (null);

                if (viewModelNotNull) {

                        // read viewModel.openSpeed()
                    viewModel.openSpeed();
                }
                break;
            }
            // Id 12 comes from playDefinition and calls showDefinitionMenu.
            case 12: {
                // viewModel != null
                // viewModel
                com.app.play.controller.BaseMediaControllerViewModel viewModel = mViewModel;

                boolean viewModelNotNull = false;

                // viewModel != null
                viewModelNotNull = (viewModel) != (null);

                if (viewModelNotNull) {

                        // read viewModel.showDefinitionMenu()
                    viewModel.showDefinitionMenu();
                }
                break;
            }
            // Id 13 comes from mboundView24 and calls showEpisodeMenu.
            case 13: {
                // viewModel != null
                // viewModel
                com.app.play.controller.BaseMediaControllerViewModel viewModel = mViewModel;

                boolean viewModelNotNull = false;

                // viewModel != null
                viewModelNotNull = (viewModel) != (null);

                if (viewModelNotNull) {

                        // read viewModel.showEpisodeMenu()
                    viewModel.showEpisodeMenu();
                }
                break;
            }
            // Id 14 comes from btnLock and calls switchLock; the lock icon updates once mLocked
            // changes.
            case 14: {
                // viewModel != null
                // viewModel
                com.app.play.controller.BaseMediaControllerViewModel viewModel = mViewModel;

                boolean viewModelNotNull = false;

                // viewModel != null
                viewModelNotNull = (viewModel) != (null);

                if (viewModelNotNull) {

                        // read viewModel.switchLock()
                    viewModel.switchLock();
                }
                break;
            }
            // Id 15 comes from backToLive and calls toLive.
            case 15: {
                // viewModel != null
                // viewModel
                com.app.play.controller.BaseMediaControllerViewModel viewModel = mViewModel;

                boolean viewModelNotNull = false;

                // viewModel != null
                viewModelNotNull = (viewModel) != (null);

                if (viewModelNotNull) {

                        // read viewModel.toLive()
                    viewModel.toLive();
                }
                break;
            }
            // Id 16 comes from mboundView28 and calls openScreenShot.
            case 16: {
                // viewModel != null
                // viewModel
                com.app.play.controller.BaseMediaControllerViewModel viewModel = mViewModel;

                boolean viewModelNotNull = false;

                // viewModel != null
                viewModelNotNull = (viewModel) != (null);

                if (viewModelNotNull) {

                        // read viewModel.openScreenShot()
                    viewModel.openScreenShot();
                }
                break;
            }
        }
    }

}

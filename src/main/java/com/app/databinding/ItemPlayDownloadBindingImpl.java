/*
 * Keeps the item_play_download views in sync with a DetailChannelDwnViewModel through a bit mask
 * of dirty flags. Setting the view model or calling invalidateAll sets a flag and requests a
 * rebind. Each of the model's seven observables is registered in its own slot, and a change in
 * slot n makes onFieldChange set bit 1<<n. executeBindings snapshots and clears the mask, rereads
 * only the observables whose own bit, the view-model bit 0x80 or the invalidate bit 0x100 is set,
 * re-registers them and pushes their values into the views. A click on the container calls
 * judgeState on whichever model is bound at that moment.
 */
package com.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.generated.callback.OnClickListener;

public class ItemPlayDownloadBindingImpl extends ItemPlayDownloadBinding implements OnClickListener.Listener {

    /**
     * Both stay null, so mapBindings receives no included layouts and no extra id map and fills
     * only the three binding slots.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Created once in the constructor with this binding as its Listener and source id 1. It is put
     * on itemCon only during a pass where bit 0x100 is set.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback54;

    public ItemPlayDownloadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and collects 3 views into the array that the next constructor
        // unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemPlayDownloadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable slots, matching local field ids 0 to 6 in onFieldChange.
        // Index 0 is the RelativeLayout root, 1 the TextView and 2 the ImageView, so the argument
        // order differs from the array order.
        super(bindingComponent, root, 7
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Each bound view's tag is reset to null, and setRootTag then records this binding on
        // root.
        this.itemCon.setTag(null);
        this.itemDwnState.setTag(null);
        this.itemTvx.setTag(null);
        setRootTag(root);
        // Created before invalidateAll, so the listener already exists when a rebind with bit
        // 0x100 installs it.
        mCallback54 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because every group mask in executeBindings contains
                // 0x100, so this one bit forces every read and every view update. For example,
                // 0x100 & 0x181 is nonzero, and so is 0x100 with each of the other six masks.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit not yet consumed by executeBindings counts as a pending binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is recognised, the same id that notifyPropertyChanged reports in the
        // setter. An object of the wrong type throws ClassCastException here. Any other id returns
        // false and changes nothing.
        if (2 == variableId) {
            setChannelDwnViewModel((com.app.play.detail.DetailChannelDwnViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChannelDwnViewModel(@Nullable com.app.play.detail.DetailChannelDwnViewModel ChannelDwnViewModel) {
        // Every group mask contains bit 0x80, so this bit alone reruns all seven reads. That pass
        // re-registers each slot against the new model's observables, which replaces the
        // registrations made for the old model.
        this.mChannelDwnViewModel = ChannelDwnViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Notifies observers of property id 2 on this binding, then schedules a rebind through the
        // base class.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passed to updateRegistration, and slot n
        // maps to dirty bit 1<<n, as the flag mapping below shows. An unknown slot returns false
        // and leaves the mask unchanged.
        switch (localFieldId) {
            case 0 :
                return onChangeChannelDwnViewModelMDownloadStateParamWidth((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeChannelDwnViewModelMDwnStateDrawableRes((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeChannelDwnViewModelMTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeChannelDwnViewModelMDwnContainerDrawableRes((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeChannelDwnViewModelMTruncateAt((androidx.databinding.ObservableField<android.text.TextUtils.TruncateAt>) object, fieldId);
            case 5 :
                return onChangeChannelDwnViewModelMContainerParamWidth((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeChannelDwnViewModelMDownloadStateParamHeight((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to fieldId 0, the id that ObservableInt and ObservableField report
     * when their whole value changes. Any other id returns false and sets no bit.
     */
    private boolean onChangeChannelDwnViewModelMDownloadStateParamWidth(androidx.databinding.ObservableInt ChannelDwnViewModelMDownloadStateParamWidth, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChannelDwnViewModelMDwnStateDrawableRes(androidx.databinding.ObservableInt ChannelDwnViewModelMDwnStateDrawableRes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 reaches only the title read and the setText call, through mask 0x184.
     */
    private boolean onChangeChannelDwnViewModelMTitle(androidx.databinding.ObservableField<java.lang.String> ChannelDwnViewModelMTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChannelDwnViewModelMDwnContainerDrawableRes(androidx.databinding.ObservableInt ChannelDwnViewModelMDwnContainerDrawableRes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChannelDwnViewModelMTruncateAt(androidx.databinding.ObservableField<android.text.TextUtils.TruncateAt> ChannelDwnViewModelMTruncateAt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChannelDwnViewModelMContainerParamWidth(androidx.databinding.ObservableInt ChannelDwnViewModelMContainerParamWidth, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 reaches only the itemDwnState height update, through mask 0x1c0.
     */
    private boolean onChangeChannelDwnViewModelMDownloadStateParamHeight(androidx.databinding.ObservableInt ChannelDwnViewModelMDownloadStateParamHeight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The mask is copied and zeroed inside the lock. A change that arrives while the views are
        // being updated sets a new bit, and the next pass handles it, so it is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals start at null or 0, and those defaults stay when no model is bound. A read
        // that is skipped never leaks a stale default, because each view update below uses exactly
        // the same mask as the read that feeds it.
        java.lang.String channelDwnViewModelMTitleGet = null;
        int channelDwnViewModelMDownloadStateParamWidthGet = 0;
        com.app.play.detail.DetailChannelDwnViewModel channelDwnViewModel = mChannelDwnViewModel;
        androidx.databinding.ObservableInt channelDwnViewModelMDwnStateDrawableRes = null;
        android.text.TextUtils.TruncateAt channelDwnViewModelMTruncateAtGet = null;
        androidx.databinding.ObservableField<android.text.TextUtils.TruncateAt> channelDwnViewModelMTruncateAt = null;
        androidx.databinding.ObservableInt channelDwnViewModelMDownloadStateParamHeight = null;
        int channelDwnViewModelMDwnStateDrawableResGet = 0;
        androidx.databinding.ObservableField<java.lang.String> channelDwnViewModelMTitle = null;
        androidx.databinding.ObservableInt channelDwnViewModelMContainerParamWidth = null;
        int channelDwnViewModelMContainerParamWidthGet = 0;
        androidx.databinding.ObservableInt channelDwnViewModelMDwnContainerDrawableRes = null;
        int channelDwnViewModelMDownloadStateParamHeightGet = 0;
        int channelDwnViewModelMDwnContainerDrawableResGet = 0;
        androidx.databinding.ObservableInt channelDwnViewModelMDownloadStateParamWidth = null;

        // 0x1ff covers all nine bits, so this skips the reads only when the mask is empty.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Group mask is its own bit 0x1, plus model bit 0x80, plus invalidate bit 0x100. With
            // a null model, updateRegistration(0, null) clears slot 0 and the width stays 0.
            if ((dirtyFlags & 0x181L) != 0) {
                    if (channelDwnViewModel != null) {
                        // read channelDwnViewModel.mDownloadStateParamWidth
                        channelDwnViewModelMDownloadStateParamWidth = channelDwnViewModel.getMDownloadStateParamWidth();
                    }
                    // The registration is redone on every pass through the group, so slot 0 always
                    // follows whatever observable the current model returns, even if that is a
                    // different instance from before.
                    updateRegistration(0, channelDwnViewModelMDownloadStateParamWidth);


                    if (channelDwnViewModelMDownloadStateParamWidth != null) {
                        // read channelDwnViewModel.mDownloadStateParamWidth.get()
                        channelDwnViewModelMDownloadStateParamWidthGet = channelDwnViewModelMDownloadStateParamWidth.get();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {
                    if (channelDwnViewModel != null) {
                        // read channelDwnViewModel.mDwnStateDrawableRes
                        channelDwnViewModelMDwnStateDrawableRes = channelDwnViewModel.getMDwnStateDrawableRes();
                    }
                    updateRegistration(1, channelDwnViewModelMDwnStateDrawableRes);


                    if (channelDwnViewModelMDwnStateDrawableRes != null) {
                        // read channelDwnViewModel.mDwnStateDrawableRes.get()
                        channelDwnViewModelMDwnStateDrawableResGet = channelDwnViewModelMDwnStateDrawableRes.get();
                    }
            }
            // Worked example: a title change sets only 0x4. Then 0x4 & 0x184 = 0x4, so this group
            // runs, while 0x4 & 0x181 = 0 and every other mask without bit 0x4 also gives 0, so
            // only itemTvx's text is touched.
            if ((dirtyFlags & 0x184L) != 0) {
                    if (channelDwnViewModel != null) {
                        // read channelDwnViewModel.mTitle
                        channelDwnViewModelMTitle = channelDwnViewModel.getMTitle();
                    }
                    updateRegistration(2, channelDwnViewModelMTitle);


                    if (channelDwnViewModelMTitle != null) {
                        // read channelDwnViewModel.mTitle.get()
                        channelDwnViewModelMTitleGet = channelDwnViewModelMTitle.get();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {
                    if (channelDwnViewModel != null) {
                        // read channelDwnViewModel.mDwnContainerDrawableRes
                        channelDwnViewModelMDwnContainerDrawableRes = channelDwnViewModel.getMDwnContainerDrawableRes();
                    }
                    updateRegistration(3, channelDwnViewModelMDwnContainerDrawableRes);


                    if (channelDwnViewModelMDwnContainerDrawableRes != null) {
                        // read channelDwnViewModel.mDwnContainerDrawableRes.get()
                        channelDwnViewModelMDwnContainerDrawableResGet = channelDwnViewModelMDwnContainerDrawableRes.get();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {
                    if (channelDwnViewModel != null) {
                        // read channelDwnViewModel.mTruncateAt
                        channelDwnViewModelMTruncateAt = channelDwnViewModel.getMTruncateAt();
                    }
                    updateRegistration(4, channelDwnViewModelMTruncateAt);


                    if (channelDwnViewModelMTruncateAt != null) {
                        // read channelDwnViewModel.mTruncateAt.get()
                        channelDwnViewModelMTruncateAtGet = channelDwnViewModelMTruncateAt.get();
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                    if (channelDwnViewModel != null) {
                        // read channelDwnViewModel.mContainerParamWidth
                        channelDwnViewModelMContainerParamWidth = channelDwnViewModel.getMContainerParamWidth();
                    }
                    updateRegistration(5, channelDwnViewModelMContainerParamWidth);


                    if (channelDwnViewModelMContainerParamWidth != null) {
                        // read channelDwnViewModel.mContainerParamWidth.get()
                        channelDwnViewModelMContainerParamWidthGet = channelDwnViewModelMContainerParamWidth.get();
                    }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                    if (channelDwnViewModel != null) {
                        // read channelDwnViewModel.mDownloadStateParamHeight
                        channelDwnViewModelMDownloadStateParamHeight = channelDwnViewModel.getMDownloadStateParamHeight();
                    }
                    updateRegistration(6, channelDwnViewModelMDownloadStateParamHeight);


                    if (channelDwnViewModelMDownloadStateParamHeight != null) {
                        // read channelDwnViewModel.mDownloadStateParamHeight.get()
                        channelDwnViewModelMDownloadStateParamHeightGet = channelDwnViewModelMDownloadStateParamHeight.get();
                    }
            }
        }
        // The view updates come after all reads. What a width or resource value of 0, passed when
        // no model is bound, does to a view is decided inside ViewAdapter.
        if ((dirtyFlags & 0x1a0L) != 0) {
            ViewAdapter.setParamWidth(this.itemCon, channelDwnViewModelMContainerParamWidthGet);
        }
        // Only bit 0x100 installs the click listener. A model change does not need it, because the
        // callback reads mChannelDwnViewModel at click time.
        if ((dirtyFlags & 0x100L) != 0) {
            this.itemCon.setOnClickListener(mCallback54);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            ViewAdapter.setBackgroundDrawableRes(this.itemCon, channelDwnViewModelMDwnContainerDrawableResGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            ViewAdapter.setParamWidth(this.itemDwnState, channelDwnViewModelMDownloadStateParamWidthGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            ViewAdapter.setParamHeight(this.itemDwnState, channelDwnViewModelMDownloadStateParamHeightGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            ViewAdapter.setBackgroundDrawableRes(this.itemDwnState, channelDwnViewModelMDwnStateDrawableResGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            ViewAdapter.setTruncateAt(this.itemTvx, channelDwnViewModelMTruncateAtGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            // A null title, whether from a null model or from an empty observable, is passed
            // straight to setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemTvx, channelDwnViewModelMTitleGet);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the field on each click, so judgeState goes to the model bound now, not the one
        // bound when the listener was created. With no model bound, a click does nothing, and
        // sourceId is not used.
        com.app.play.detail.DetailChannelDwnViewModel channelDwnViewModel = mChannelDwnViewModel;
        boolean channelDwnViewModelJavaLangObjectNull = false;

        channelDwnViewModelJavaLangObjectNull = (channelDwnViewModel) != (null);
        if (channelDwnViewModelJavaLangObjectNull) {
            channelDwnViewModel.judgeState();
        }
    }
    /**
     * Starts as all ones, then the constructor's invalidateAll replaces it with 0x100. After
     * construction, every read or change of this field happens inside synchronized(this).
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): channelDwnViewModel.mDownloadStateParamWidth
        flag 1 (0x2L): channelDwnViewModel.mDwnStateDrawableRes
        flag 2 (0x4L): channelDwnViewModel.mTitle
        flag 3 (0x8L): channelDwnViewModel.mDwnContainerDrawableRes
        flag 4 (0x10L): channelDwnViewModel.mTruncateAt
        flag 5 (0x20L): channelDwnViewModel.mContainerParamWidth
        flag 6 (0x40L): channelDwnViewModel.mDownloadStateParamHeight
        flag 7 (0x80L): channelDwnViewModel
        flag 8 (0x100L): invalidateAll
    flag mapping end*/
}

/*
 * Binds one row of a channel-switch list to an ItemDLNASwitchChannel view model: clicking the root
 * calls the model's switchChannel, mboundView1 shows the channel name, and mboundView2 shows the
 * EPG text and hides itself when that text is empty. Every change source (setViewModel,
 * invalidateAll, or an observable firing into onFieldChange) only ORs a bit into mDirtyFlags under
 * the object lock and asks for a rebind. executeBindings later snapshots and clears those bits,
 * re-reads only the observables whose bits are set, and pushes the results into the views. The
 * bits are 0x1 epgName, 0x2 selected, 0x4 channelName, 0x8 model replaced and 0x10 full
 * invalidate.
 */
package com.app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.R;
import com.app.generated.callback.OnClickListener;
import com.app.play.dlna.ItemDLNASwitchChannel;

public class ItemDlnaSwitchChannelBindingImpl extends ItemDlnaSwitchChannelBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Both are null, so mapBindings finds all three views through the binding tags carried in
        // the layout rather than through view ids.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final RelativeLayout mboundView0;
    @NonNull
    public final TextView mboundView1;
    @NonNull
    public final TextView mboundView2;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback70;

    /**
     * mapBindings fills a three-slot array: slot 0 is the root RelativeLayout, and slots 1 and 2
     * are the two text views.
     */
    public ItemDlnaSwitchChannelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemDlnaSwitchChannelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots this binding can register, matching localFieldId
        // 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to locate the view, so the view's tag is free
        // again.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Tags the root with this binding so a later lookup on the same view returns this
        // instance.
        setRootTag(root);
        // listeners
        mCallback70 = new OnClickListener(this, 1);
        // Forces the first pass to bind everything, including the click listener, which is only
        // attached when bit 0x10 is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x10 alone is enough, because it is part of every mask executeBindings
                // tests (0x19, 0x1a, 0x1c and 0x10), so every view is rebound.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any change until executeBindings takes the flags and resets them to
            // zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 11 is the id of the viewModel variable
        if (11 == variableId) {
            setViewModel((ItemDLNASwitchChannel) variable);
        }
        else {
            // Any id other than 11 leaves the binding untouched and reports false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ItemDLNASwitchChannel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is inside the masks 0x19, 0x1a and 0x1c, so all three values are re-read from
            // the new model. It is not 0x10, so the click listener is not attached again.
            mDirtyFlags |= 0x8L;
        }
        // Tells listeners observing this binding itself that property 11 changed.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 epgName, 1
        // selected, 2 channelName. Unknown slots return false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEpgName((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelSelected((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelChannelName((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEpgName(ObservableField<String> ViewModelEpgName, int fieldId) {
        // fieldId 0 is the whole-object change that ObservableField and ObservableBoolean report
        // from set. Returning true lets the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelected(ObservableBoolean ViewModelSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChannelName(ObservableField<String> ViewModelChannelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock. A change that arrives while the views are being
        // updated sets a fresh bit and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelChannelNameGet = null;
        // Read once, so the whole pass works against a single model even if setViewModel runs
        // concurrently.
        ItemDLNASwitchChannel viewModel = mViewModel;
        String viewModelEpgNameGet = null;
        int viewModelSelectedViewRClassItemDlnaSwitchChannelSelectedViewRClassItemDlnaSwitchChannelUnselected = 0;
        int viewModelSelectedMboundView1Color = 0;
        ObservableField<String> viewModelEpgName = null;
        int viewModelEpgNameIsEmptyViewModelSelectedVISIBLEGONE = 0;
        ObservableBoolean viewModelSelected = null;
        ObservableField<String> viewModelChannelName = null;
        boolean viewModelEpgNameIsEmpty = false;
        boolean viewModelSelectedAndroidxDatabindingViewDataBindingSafeUnboxViewModelSelectedGet = false;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is 0x10|0x8|0x1. For example, if only selected fired (flags 0x2), this block
            // and the 0x1c block are skipped and only the colours are recomputed under 0x1a.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.epgName
                        viewModelEpgName = viewModel.getEpgName();
                    }
                // Called even with null. This moves slot 0's listener onto the current observable,
                // drops the old one when the model was replaced, and unregisters the slot when
                // there is nothing to observe.
                updateRegistration(0, viewModelEpgName);


                // A null model or observable leaves the text null. TextUtils.isEmpty treats null
                // as empty, so the EPG view is then set to GONE.
                if (viewModelEpgName != null) {
                    // read viewModel.epgName.get()
                    viewModelEpgNameGet = viewModelEpgName.get();
                }


                // read TextUtils.isEmpty(viewModel.epgName.get())
                viewModelEpgNameIsEmpty = TextUtils.isEmpty(viewModelEpgNameGet);
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelEpgNameIsEmpty) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                // read TextUtils.isEmpty(viewModel.epgName.get()) ? View.GONE : View.VISIBLE
                viewModelEpgNameIsEmptyViewModelSelectedVISIBLEGONE = ((viewModelEpgNameIsEmpty) ? (View.GONE) : (View.VISIBLE));
            }

            if ((dirtyFlags & 0x1aL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.selected
                        viewModelSelected = viewModel.getSelected();
                    }
                // Slot 1 is registered the same way, so a later set on selected comes back through
                // onFieldChange with localFieldId 1.
                updateRegistration(1, viewModelSelected);


                // With no model or no observable, the value stays false and both views get the
                // unselected colour.
                if (viewModelSelected != null) {
                    // read viewModel.selected.get()
                    viewModelSelectedAndroidxDatabindingViewDataBindingSafeUnboxViewModelSelectedGet = viewModelSelected.get();
                }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelSelectedAndroidxDatabindingViewDataBindingSafeUnboxViewModelSelectedGet) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }


                // read viewModel.selected.get() ? selected color : unselected color
                viewModelSelectedViewRClassItemDlnaSwitchChannelSelectedViewRClassItemDlnaSwitchChannelUnselected = ((viewModelSelectedAndroidxDatabindingViewDataBindingSafeUnboxViewModelSelectedGet) ? (getColorFromResource(mboundView2, R.color.item_dlna_switch_channel_selected)) : (getColorFromResource(mboundView2, R.color.item_dlna_switch_channel_unselected)));
                // If selected is true, both views get item_dlna_switch_channel_selected; otherwise
                // both get item_dlna_switch_channel_unselected. getColorFromResource resolves each
                // colour through the given view's own context.
                viewModelSelectedMboundView1Color = ((viewModelSelectedAndroidxDatabindingViewDataBindingSafeUnboxViewModelSelectedGet) ? (getColorFromResource(mboundView1, R.color.item_dlna_switch_channel_selected)) : (getColorFromResource(mboundView1, R.color.item_dlna_switch_channel_unselected)));
            }

            if ((dirtyFlags & 0x1cL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.channelName
                        viewModelChannelName = viewModel.getChannelName();
                    }
                // Slot 2 tracks channelName, which feeds only mboundView1's text.
                updateRegistration(2, viewModelChannelName);


                if (viewModelChannelName != null) {
                    // read viewModel.channelName.get()
                    viewModelChannelNameGet = viewModelChannelName.get();
                }
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The listener is attached only on a full invalidate. Because clicks read mViewModel
            // at click time, a replaced model still receives them.
            this.mboundView0.setOnClickListener(mCallback70);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, viewModelChannelNameGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.mboundView1.setTextColor(viewModelSelectedMboundView1Color);
            this.mboundView2.setTextColor(viewModelSelectedViewRClassItemDlnaSwitchChannelSelectedViewRClassItemDlnaSwitchChannelUnselected);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModelEpgNameGet);
            // The text and the visibility use the same snapshot of epgName, so an empty string
            // both clears the text and hides the view.
            this.mboundView2.setVisibility(viewModelEpgNameIsEmptyViewModelSelectedVISIBLEGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        ItemDLNASwitchChannel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The local copy makes the null check and the call see the same model. With no model set,
        // a click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.switchChannel();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}

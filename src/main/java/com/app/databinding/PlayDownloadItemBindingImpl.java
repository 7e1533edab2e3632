/*
 * Pushes a PlayDownloadItemViewModel into a download item: the episode alias text, the gold value
 * text and its visibility, the state drawable, the container's layout by type, and a click
 * handler. Five observable fields of the model are registered in slots 0 to 4. A change to any of
 * them sets that field's dirty bit, and setViewModel sets bit 5. executeBindings then re-reads and
 * rewrites only the views whose masks contain a set bit. Clicks on the container go through a
 * callback object to _internalCallbackOnClick, which calls judgeState on the current model.
 */
package com.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.BR;

public class PlayDownloadItemBindingImpl extends PlayDownloadItemBinding implements com.app.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no includes and no id-only views, so all four slots are found by the tags on
        // the views.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    public final android.widget.TextView mboundView3;
    /**
     * Created once with source id 1 and attached to itemCon only in a pass where flag 6 is set.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback53;

    public PlayDownloadItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public PlayDownloadItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 5 gives one observed slot per model field, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.itemCon.setTag(null);
        this.itemDwnState.setTag(null);
        this.itemTvx.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // The callback is built before invalidateAll so it already exists when the first pass
        // attaches it.
        mCallback53 = new com.app.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 6 (0x40) appears in every view mask (0x61, 0x62, 0x64, 0x68 and 0x70 all
                // contain it), so after this call each view is written in full.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 11 is the same property id that setViewModel notifies. Any other id returns false, which
        // marks the variable as not belonging to this layout.
        if (11 == variableId) {
            setViewModel((com.app.play.download.PlayDownloadItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.app.play.download.PlayDownloadItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is in every view mask, so a new model causes all five fields to be re-read
            // and their observers to move to the new model's fields.
            mDirtyFlags |= 0x20L;
        }
        // Tells listeners on this binding that the view model property changed, using the same id
        // that setVariable matches.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateRegistration indexes in executeBindings: 0 is
        // channelDwn, 1 downloadGoldValue, 2 downloadable, 3 stateDrawable and 4 type.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelChannelDwn((androidx.databinding.ObservableField<com.app.data.entity.ChannelDwn>) object, fieldId);
            case 1 :
                return onChangeViewModelDownloadGoldValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelDownloadable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelStateDrawable((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 4 :
                return onChangeViewModelType((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelChannelDwn(androidx.databinding.ObservableField<com.app.data.entity.ChannelDwn> ViewModelChannelDwn, int fieldId) {
        // ObservableField and ObservableBoolean report set() as BR._all. Returning true asks the
        // library to schedule a rebind, and bit 0x1 limits that rebind to the alias text.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDownloadGoldValue(androidx.databinding.ObservableField<java.lang.String> ViewModelDownloadGoldValue, int fieldId) {
        // Bit 0x2 limits the rebind to the gold value text.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDownloadable(androidx.databinding.ObservableBoolean ViewModelDownloadable, int fieldId) {
        // Bit 0x4 limits the rebind to the gold text's visibility.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStateDrawable(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelStateDrawable, int fieldId) {
        // Bit 0x8 limits the rebind to the state icon.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelType(androidx.databinding.ObservableField<java.lang.Integer> ViewModelType, int fieldId) {
        // Bit 0x10 limits the rebind to the container's layout parameters.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * sourceId is not checked because only one callback (id 1) exists. The model is read at click
     * time, so a later setViewModel takes effect without attaching the listener again, and a click
     * with a null model does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.app.play.download.PlayDownloadItemViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.judgeState();
        }
    }

    @Override
    public void executeBindings() {
        // Copying and clearing under the lock means a change that arrives during this pass sets
        // fresh bits and triggers another rebind rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With these defaults, a null model or null field yields null text, a null drawable, type
        // 0 and a visible gold text.
        int viewModelDwnVisi = 0;
        boolean viewModelDownloadableGet = false;
        java.lang.String viewModelDownloadGoldValueGet = null;
        java.lang.String viewModelChannelDwnMEpisodeAlias = null;
        int viewModelTypeInt960 = 0;
        android.graphics.drawable.Drawable viewModelStateDrawableGet = null;
        com.app.play.download.PlayDownloadItemViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<com.app.data.entity.ChannelDwn> viewModelChannelDwn = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDownloadGoldValue = null;
        androidx.databinding.ObservableBoolean viewModelDownloadable = null;
        java.lang.Integer viewModelType960 = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelStateDrawable = null;
        com.app.data.entity.ChannelDwn viewModelChannelDwnGet = null;
        com.app.data.entity.Episode viewModelChannelDwnMEpisode = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelType = null;

        // 0x7f covers flags 0 to 6. Flags 7 and 8 are only ever set on the local copy below.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 combines channelDwn (0x1), viewModel (0x20) and the full rebind (0x40).
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.channelDwn
                        viewModelChannelDwn = viewModel.getChannelDwn();
                    }
                    // Registration happens even with a null field, so the observer on the previous
                    // model's field is dropped.
                    updateRegistration(0, viewModelChannelDwn);


                    if (viewModelChannelDwn != null) {
                        // read viewModel.channelDwn.get()
                        viewModelChannelDwnGet = viewModelChannelDwn.get();
                    }


                    // Each link in the chain is null-checked. For example, a channelDwn holding
                    // null leaves the alias null, and itemTvx is set to null text.
                    if (viewModelChannelDwnGet != null) {
                        // read viewModel.channelDwn.get().mEpisode
                        viewModelChannelDwnMEpisode = viewModelChannelDwnGet.getMEpisode();
                    }


                    if (viewModelChannelDwnMEpisode != null) {
                        // read viewModel.channelDwn.get().mEpisode.alias
                        viewModelChannelDwnMEpisodeAlias = viewModelChannelDwnMEpisode.getAlias();
                    }
            }
            // 0x62 combines downloadGoldValue (0x2) with the viewModel bit and the full-rebind
            // bit.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.downloadGoldValue
                        viewModelDownloadGoldValue = viewModel.getDownloadGoldValue();
                    }
                    updateRegistration(1, viewModelDownloadGoldValue);


                    if (viewModelDownloadGoldValue != null) {
                        // read viewModel.downloadGoldValue.get()
                        viewModelDownloadGoldValueGet = viewModelDownloadGoldValue.get();
                    }
            }
            // 0x64 combines downloadable (0x4) with the viewModel bit and the full-rebind bit.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.downloadable
                        viewModelDownloadable = viewModel.getDownloadable();
                    }
                    updateRegistration(2, viewModelDownloadable);


                    if (viewModelDownloadable != null) {
                        // read viewModel.downloadable.get()
                        viewModelDownloadableGet = viewModelDownloadable.get();
                    }
                if((dirtyFlags & 0x64L) != 0) {
                    if(viewModelDownloadableGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read viewModel.downloadable.get() ? View.GONE : View.VISIBLE
                    viewModelDwnVisi = ((viewModelDownloadableGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0x68 combines stateDrawable (0x8) with the viewModel bit and the full-rebind bit.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.stateDrawable
                        viewModelStateDrawable = viewModel.getStateDrawable();
                    }
                    updateRegistration(3, viewModelStateDrawable);


                    if (viewModelStateDrawable != null) {
                        // read viewModel.stateDrawable.get()
                        viewModelStateDrawableGet = viewModelStateDrawable.get();
                    }
            }
            // 0x70 combines type (0x10) with the viewModel bit and the full-rebind bit.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.type
                        viewModelType = viewModel.getType();
                    }
                    updateRegistration(4, viewModelType);


                    if (viewModelType != null) {
                        // read viewModel.type.get()
                        viewModelType960 = viewModelType.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.type.get())
                    viewModelTypeInt960 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelType960);
            }
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // Receives the unboxed type whenever type, the model or a full rebind is dirty.
            ViewAdapter.setLayoutParameter(this.itemCon, viewModelTypeInt960);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // The listener is set only on a full rebind, because the callback reads the current
            // model itself on each click.
            this.itemCon.setOnClickListener(mCallback53);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.itemDwnState, viewModelStateDrawableGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemTvx, viewModelChannelDwnMEpisodeAlias);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // The gold text and its visibility use different masks, so a change to downloadable
            // alone leaves the text untouched.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelDownloadGoldValueGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            this.mboundView3.setVisibility(viewModelDwnVisi);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.channelDwn
        flag 1 (0x2L): viewModel.downloadGoldValue
        flag 2 (0x4L): viewModel.downloadable
        flag 3 (0x8L): viewModel.stateDrawable
        flag 4 (0x10L): viewModel.type
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): viewModel.downloadable.get() ? View.GONE : View.VISIBLE
        flag 8 (0x100L): viewModel.downloadable.get() ? View.GONE : View.VISIBLE
    flag mapping end*/
}

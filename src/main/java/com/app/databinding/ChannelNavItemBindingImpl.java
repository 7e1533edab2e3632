/*
 * Binds a ChannelNavViewModel to a LinearLayout holding an image and a title: the imageUrl, title
 * and itemCount observables drive the image URL, the title text and a count on the root, and
 * clicks on the root call jump. The model and each observable own one bit in mDirtyFlags, set by
 * setChannelNavViewModel or by onFieldChange. executeBindings snapshots and clears the bits, then
 * re-reads and re-registers only the observables whose masks match. It pushes values to the views
 * selected by those same masks.
 */
package com.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ChannelNavItemBindingImpl extends ChannelNavItemBinding implements com.app.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback4;

    public ChannelNavItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ChannelNavItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local observable fields: imageUrl is 0, title is 1 and itemCount is 2, matching
        // onFieldChange and the updateRegistration calls.
        super(bindingComponent, root, 3
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.image.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Built once with this binding as its listener and source id 1; a click ends in
        // _internalCallbackOnClick.
        mCallback4 = new com.app.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-invalidation bit and is part of every mask in executeBindings,
                // so it rebinds every view and also attaches the click listener.
                mDirtyFlags = 0x10L;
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
        if (4 == variableId) {
            setChannelNavViewModel((com.app.home.databinding.ChannelNavViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setChannelNavViewModel(@Nullable com.app.home.databinding.ChannelNavViewModel ChannelNavViewModel) {
        this.mChannelNavViewModel = ChannelNavViewModel;
        synchronized(this) {
            // Bit 0x8 is in all three read masks, so replacing the model re-reads every
            // observable; e.g. dirty 0x8 passes 0x19, 0x1a and 0x1c.
            mDirtyFlags |= 0x8L;
        }
        // Property id 4 is the same id setVariable accepts, so observers of this binding are told
        // the model changed.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The casts rely on each local field id having been registered with that
                // observable type in executeBindings.
                return onChangeChannelNavViewModelImageUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeChannelNavViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeChannelNavViewModelItemCount((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeChannelNavViewModelImageUrl(androidx.databinding.ObservableField<java.lang.String> ChannelNavViewModelImageUrl, int fieldId) {
        // Only field id 0 marks the observable dirty; other ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChannelNavViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ChannelNavViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChannelNavViewModelItemCount(androidx.databinding.ObservableInt ChannelNavViewModelItemCount, int fieldId) {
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
        synchronized(this) {
            // Flags are read and cleared in one locked step, so changes arriving during this pass
            // set new bits for the next one instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String channelNavViewModelImageUrlGet = null;
        java.lang.String channelNavViewModelTitleGet = null;
        com.app.home.databinding.ChannelNavViewModel channelNavViewModel = mChannelNavViewModel;
        int channelNavViewModelItemCountGet = 0;
        androidx.databinding.ObservableInt channelNavViewModelItemCount = null;
        androidx.databinding.ObservableField<java.lang.String> channelNavViewModelImageUrl = null;
        androidx.databinding.ObservableField<java.lang.String> channelNavViewModelTitle = null;

        // 0x1f is any of the five bits; with none set, the locals keep their defaults and the view
        // setters below are skipped too.
        if ((dirtyFlags & 0x1fL) != 0) {

                // 0x19 is the imageUrl bit 0x1 plus the model bit 0x8 plus the full bit 0x10.
                if ((dirtyFlags & 0x19L) != 0) {
                        if (channelNavViewModel != null) {
                            // read channelNavViewModel.imageUrl
                            channelNavViewModelImageUrl = channelNavViewModel.getImageUrl();
                        }
                        // Registration runs even when the observable is null, so switching to a
                        // null model or field replaces what was registered as field 0.
                        updateRegistration(0, channelNavViewModelImageUrl);

                        if (channelNavViewModelImageUrl != null) {
                            // read channelNavViewModel.imageUrl.get()
                            channelNavViewModelImageUrlGet = channelNavViewModelImageUrl.get();
                        }
                }
                // 0x1a adds the title bit 0x2 to the model and full bits; e.g. a title change
                // alone (0x2) skips the image and count reads.
                if ((dirtyFlags & 0x1aL) != 0) {
                        if (channelNavViewModel != null) {
                            // read channelNavViewModel.title
                            channelNavViewModelTitle = channelNavViewModel.getTitle();
                        }
                        updateRegistration(1, channelNavViewModelTitle);

                        if (channelNavViewModelTitle != null) {
                            // read channelNavViewModel.title.get()
                            channelNavViewModelTitleGet = channelNavViewModelTitle.get();
                        }
                }
                // 0x1c covers the count bit 0x4; a null model or field leaves the count at 0,
                // which is still applied below.
                if ((dirtyFlags & 0x1cL) != 0) {
                        if (channelNavViewModel != null) {
                            // read channelNavViewModel.itemCount
                            channelNavViewModelItemCount = channelNavViewModel.getItemCount();
                        }
                        updateRegistration(2, channelNavViewModelItemCount);

                        if (channelNavViewModelItemCount != null) {
                            // read channelNavViewModel.itemCount.get()
                            channelNavViewModelItemCountGet = channelNavViewModelItemCount.get();
                        }
                }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // A null model or field passes a null URL to the adapter.
            SimpleDraweeAdapter.setImageUrl(this.image, channelNavViewModelImageUrlGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Only the full-invalidation bit attaches the listener, since mCallback4 never changes
            // and it looks up the model at click time.
            this.mboundView0.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            ViewAdapter.setItemCount(this.mboundView0, channelNavViewModelItemCountGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Trace: the title observable fires, onFieldChange(1, …, 0) sets 0x2, and this pass
            // runs only the title read and this setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, channelNavViewModelTitleGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The model is read at click time, so the latest one set receives jump; sourceId is not
        // consulted, and with no model the click does nothing.
        com.app.home.databinding.ChannelNavViewModel channelNavViewModel = mChannelNavViewModel;
        // channelNavViewModel != null
        boolean channelNavViewModelJavaLangObjectNull = false;



        channelNavViewModelJavaLangObjectNull = (channelNavViewModel) != (null);
        if (channelNavViewModelJavaLangObjectNull) {


            // callback_method : jump
            channelNavViewModel.jump();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): channelNavViewModel.imageUrl
        flag 1 (0x2L): channelNavViewModel.title
        flag 2 (0x4L): channelNavViewModel.itemCount
        flag 3 (0x8L): channelNavViewModel
        flag 4 (0x10L): null
    flag mapping end*/
}

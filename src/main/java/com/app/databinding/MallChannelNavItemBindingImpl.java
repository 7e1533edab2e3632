/*
 * Keeps a channel entry's image, title and click action in step with a MallChannelNavViewModel.
 * setChannelNavViewModel and the handlers for the model's imageUrl and title ObservableFields only
 * set bits in mDirtyFlags and schedule a rebind. executeBindings takes and clears those bits under
 * the lock and re-reads what they cover. It then moves its listeners onto the fields the model now
 * returns and updates the SimpleDraweeView and TextView. The root's click listener is installed
 * when the 0x8 bit is set; it reads the current model when clicked and calls jump on it if one is
 * set.
 */
package com.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class MallChannelNavItemBindingImpl extends MallChannelNavItemBinding implements com.app.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback68;

    public MallChannelNavItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root LinearLayout, the image and the title; no views are looked up by
        // id alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public MallChannelNavItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local slots match the imageUrl and title observables handled in onFieldChange.
        super(bindingComponent, root, 2
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.image.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback68 = new com.app.generated.callback.OnClickListener(this, 1);
        // Sets 0x8, which lies in all three apply masks, so the first pass sets the image, the
        // title and the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // 3 is the only variable id accepted; any other id changes nothing and returns false.
        if (3 == variableId) {
            setChannelNavViewModel((com.app.mall.page.itemView.MallChannelNavViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChannelNavViewModel(@Nullable com.app.mall.page.itemView.MallChannelNavViewModel ChannelNavViewModel) {
        this.mChannelNavViewModel = ChannelNavViewModel;
        synchronized(this) {
            // 0x4 is in 0xd and 0xe but not in 0x8, so a new model refreshes image and title while
            // the click listener stays as installed.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeChannelNavViewModelImageUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeChannelNavViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeChannelNavViewModelImageUrl(androidx.databinding.ObservableField<java.lang.String> ChannelNavViewModelImageUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Only 0x1: the image is reloaded and the title skipped, since 0x1 & 0xe is 0.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChannelNavViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ChannelNavViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Only 0x2: the title is reset and the image left alone, since 0x2 & 0xd is 0.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock lets a change during this pass set fresh bits
            // for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String channelNavViewModelImageUrlGet = null;
        androidx.databinding.ObservableField<java.lang.String> channelNavViewModelTitle = null;
        com.app.mall.page.itemView.MallChannelNavViewModel channelNavViewModel = mChannelNavViewModel;
        java.lang.String channelNavViewModelTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> channelNavViewModelImageUrl = null;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (channelNavViewModel != null) {
                        // read channelNavViewModel.imageUrl
                        channelNavViewModelImageUrl = channelNavViewModel.getImageUrl();
                    }
                    // Moves slot 0's listener onto the imageUrl field now returned; a null model
                    // passes null and ends the listening.
                    updateRegistration(0, channelNavViewModelImageUrl);


                    if (channelNavViewModelImageUrl != null) {
                        // read channelNavViewModel.imageUrl.get()
                        channelNavViewModelImageUrlGet = channelNavViewModelImageUrl.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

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
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Receives null when the model or its imageUrl field is null.
            SimpleDraweeAdapter.setImageUrl(this.image, channelNavViewModelImageUrlGet);
        }
        // The listener does not depend on the model, so it is installed only when 0x8 is set,
        // which invalidateAll does.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnClickListener(mCallback68);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, channelNavViewModelTitleGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // channelNavViewModel != null
        boolean channelNavViewModelJavaLangObjectNull = false;
        // channelNavViewModel
        com.app.mall.page.itemView.MallChannelNavViewModel channelNavViewModel = mChannelNavViewModel;



        // Reading the field into a local once means the null test and jump act on the same object
        // even if the model is swapped between them.
        channelNavViewModelJavaLangObjectNull = (channelNavViewModel) != (null);
        if (channelNavViewModelJavaLangObjectNull) {




            // With no model set, a click does nothing.
            channelNavViewModel.jump();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): channelNavViewModel.imageUrl
        flag 1 (0x2L): channelNavViewModel.title
        flag 2 (0x4L): channelNavViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}

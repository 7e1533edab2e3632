/*
 * Binds a ShortVideoItemViewModel to the item_shortvideo views. The image URL, watch count and
 * title come from three observable fields, and clicks on the root item go to the view model's
 * onItemClick. setViewModel and the field callbacks reached through onFieldChange only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under a lock
 * and refreshes just the views whose bits are set. Each observable is re-registered in its own
 * local slot (0 image URL, 1 watch count, 2 title), so its later changes come back through
 * onFieldChange.
 */
package com.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.R;

public class ItemShortvideoBindingImpl extends ItemShortvideoBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only bottom_view is mapped by id, into slot 4. The other bound views are mapped from the
        // tags the layout gives them, and the constructor then sets those tags to null.
        sViewsWithIds.put(R.id.bottom_view, 4);
    }
    // variables
    public OnClickListenerImpl mViewModelOnItemClickAndroidViewViewOnClickListener;

    public ItemShortvideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemShortvideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 3 matches the three updateRegistration slots used in executeBindings.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[4]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.image.setTag(null);
        this.item.setTag(null);
        this.playNum.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x10 before any pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask in executeBindings, so a full invalidate refreshes
                // every view. It is also the only flag that runs setWidthHeight.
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
        // 11 is the id of the viewModel variable
        if (11 == variableId) {
            setViewModel((com.app.slide.ShortVideoItemViewModel) variable);
        }
        else {
            // Any other id returns false, telling the caller that this binding has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.app.slide.ShortVideoItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in the masks 0x19, 0x18, 0x1a and 0x1c, so a new view model re-reads all
            // three fields and re-points the click listener. setWidthHeight, gated on 0x10 alone,
            // is skipped.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // localFieldId is the slot given to updateRegistration, so each cast matches the
                // field type registered in that slot.
                return onChangeViewModelImageUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelWatchNum((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelImageUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelImageUrl, int fieldId) {
        // Only a field id of 0 sets the image bit. Any other id leaves the flags alone and returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWatchNum(androidx.databinding.ObservableField<java.lang.String> ViewModelWatchNum, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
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
        // Copying and clearing the flags in one synchronized block means a change that arrives
        // during this pass sets fresh bits for its own later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelImageUrlGet = null;
        java.lang.String viewModelWatchNumGet = null;
        com.app.slide.ShortVideoItemViewModel viewModel = mViewModel;
        OnClickListenerImpl viewModelOnItemClickAndroidViewViewOnClickListener = null;
        java.lang.String viewModelTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelImageUrl = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelWatchNum = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;

        // 0x1f is the union of all five flags. When none are set, every read below is skipped and
        // every view write after it is also skipped.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Worked case: if only imageUrl changed, dirtyFlags is 0x1. Then 0x1 & 0x19 is
            // nonzero, so the URL is re-read, while 0x18, 0x1a and 0x1c all give zero and the
            // listener, count and title are left alone.
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel != null ? viewModel.imageUrl : null
                    viewModelImageUrl = viewModel.getImageUrl();
                }
                // With a null view model this registers null in slot 0, so a field on an earlier
                // view model no longer triggers rebinds.
                updateRegistration(0, viewModelImageUrl);
                if (viewModelImageUrl != null) {
                    viewModelImageUrlGet = viewModelImageUrl.get();
                }
            }


            if ((dirtyFlags & 0x18L) != 0) {
                // A single listener object is created on first use and re-pointed at each new view
                // model. With a null view model the local stays null, and the item's listener is
                // then set to null below.
                if (viewModel != null) {
                    // read viewModel::onItemClick
                    viewModelOnItemClickAndroidViewViewOnClickListener = (((mViewModelOnItemClickAndroidViewViewOnClickListener == null) ? (mViewModelOnItemClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnItemClickAndroidViewViewOnClickListener).setValue(viewModel));
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                        // read viewModel != null ? viewModel.watchNum : null
                        viewModelWatchNum = viewModel.getWatchNum();
                }
                updateRegistration(1, viewModelWatchNum);
                if (viewModelWatchNum != null) {
                        viewModelWatchNumGet = viewModelWatchNum.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                        // read viewModel != null ? viewModel.title : null
                        viewModelTitle = viewModel.getTitle();
                }
                updateRegistration(2, viewModelTitle);
                if (viewModelTitle != null) {
                        viewModelTitleGet = viewModelTitle.get();
                }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            SimpleDraweeAdapter.setImageUrl(this.image, viewModelImageUrlGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The true argument is fixed and never changes, so it only needs applying on a full
            // invalidate.
            ViewAdapter.setWidthHeight(this.image, true);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.item.setOnClickListener(viewModelOnItemClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.playNum, viewModelWatchNumGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelTitleGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model that onClick forwards to, replaced on each rebind through setValue.
         */
        public com.app.slide.ShortVideoItemViewModel value;
        /**
         * Returns null rather than this for a null value, so the result can go straight to
         * setOnClickListener.
         */
        public OnClickListenerImpl setValue(com.app.slide.ShortVideoItemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onItemClick(arg0); 
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.imageUrl
        flag 1 (0x2L): viewModel.watchNum
        flag 2 (0x4L): viewModel.title
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}

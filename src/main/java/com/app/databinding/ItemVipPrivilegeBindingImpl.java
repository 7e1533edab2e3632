/*
 * Binds one VIP privilege item, a LinearLayout holding a SimpleDraweeView image and a TextView, to
 * an ItemVipPrivilegeViewModel. Setting the view model, or a change in either of its two
 * ObservableField<String> values, sets a bit in mDirtyFlags and asks for a rebind. executeBindings
 * takes and clears those bits under the lock and refreshes only the views whose bits are set. A
 * click on the root goes through mCallback22 to _internalCallbackOnClick, which calls
 * openPrivilege on whatever view model is current at that moment.
 */
package com.app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.R;

public class ItemVipPrivilegeBindingImpl extends ItemVipPrivilegeBinding implements com.app.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the item_vip_privilege view to slot 3 of the bindings array that mapBindings fills.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_vip_privilege, 3);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    // click callback
    @Nullable
    public final android.view.View.OnClickListener mCallback22;

   public ItemVipPrivilegeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings fills a four-slot array. Slot 0 is the root, slots 1 and 2 are the image and
        // text views found by their binding tags, and slot 3 is the view found by id through
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemVipPrivilegeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 2 is the number of observable local fields, which matches the two cases in
        // onFieldChange. The cast order must match the parameter order of the superclass
        // constructor.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[3]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tag that mapBindings used to locate this view.
        this.itemVipPrivilegeImg.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.temVipPrivilegeContent.setTag(null);
        setRootTag(root);
        // listeners
        mCallback22 = new com.app.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial flags with 0x8. The first executeBindings then sets the
        // click listener and reads both fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because 0x8 is contained in both the 0xd mask (text)
                // and the 0xe mask (image), so it refreshes everything.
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
        // 9 is the same id that the setter passes to notifyPropertyChanged. Any other id returns
        // false and leaves the binding untouched.
        if (9 == variableId) {
            setItemVipPrivilegeViewModel((com.app.mine.vip.viewmodel.ItemVipPrivilegeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemVipPrivilegeViewModel(@Nullable com.app.mine.vip.viewmodel.ItemVipPrivilegeViewModel ItemVipPrivilegeViewModel) {
        this.mItemVipPrivilegeViewModel = ItemVipPrivilegeViewModel;
        synchronized(this) {
            // Bit 0x4 is in both masks, so a new view model refreshes both the text and the image.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is the content field and 1 is
        // the image url field. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeItemVipPrivilegeViewModelMItemVipPrivilegeContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeItemVipPrivilegeViewModelMItemVipPrivilegeImageUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemVipPrivilegeViewModelMItemVipPrivilegeContent(androidx.databinding.ObservableField<java.lang.String> MItemVipPrivilegeContent, int fieldId) {
        // Only fieldId 0 marks the content dirty. Other field ids return false and trigger no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemVipPrivilegeViewModelMItemVipPrivilegeImageUrl(androidx.databinding.ObservableField<java.lang.String> MItemVipPrivilegeImageUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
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
            // Copying and clearing under the lock means a change that arrives while binding sets
            // fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String temVipPrivilegeContentMItemVipPrivilegeViewModelMItemVipPrivilegeContentGet = null;
        androidx.databinding.ObservableField<java.lang.String> MItemVipPrivilegeContent = null;
        com.app.mine.vip.viewmodel.ItemVipPrivilegeViewModel ItemVipPrivilegeViewModel = mItemVipPrivilegeViewModel;
        java.lang.String ItemVipPrivilegeViewModelMItemVipPrivilegeImageUrlGet = null;
        androidx.databinding.ObservableField<java.lang.String> MItemVipPrivilegeImageUrl = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is content (0x1), view model (0x4) and invalidate (0x8). Example: if only the
            // image url changed, the flags are 0x2, so 0x2 & 0xd is 0 and the text is skipped,
            // while 0x2 & 0xe is 0x2 and the image is refreshed.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (ItemVipPrivilegeViewModel != null) {
                        // read ItemVipPrivilegeViewModel.mItemVipPrivilegeContent
                        MItemVipPrivilegeContent = ItemVipPrivilegeViewModel.getMItemVipPrivilegeContent();
                    }
                    // Runs even when the view model is null, so slot 0 follows whichever field the
                    // current view model returns.
                    updateRegistration(0, MItemVipPrivilegeContent);


                    if (MItemVipPrivilegeContent != null) {
                        // read ItemVipPrivilegeViewModel.mItemVipPrivilegeContent.get()
                        temVipPrivilegeContentMItemVipPrivilegeViewModelMItemVipPrivilegeContentGet = MItemVipPrivilegeContent.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (ItemVipPrivilegeViewModel != null) {
                        // read ItemVipPrivilegeViewModel.mItemVipPrivilegeImageUrl
                        MItemVipPrivilegeImageUrl = ItemVipPrivilegeViewModel.getMItemVipPrivilegeImageUrl();
                    }
                    updateRegistration(1, MItemVipPrivilegeImageUrl);


                    if (MItemVipPrivilegeImageUrl != null) {
                        // read ItemVipPrivilegeViewModel.mItemVipPrivilegeImageUrl.get()
                        ItemVipPrivilegeViewModelMItemVipPrivilegeImageUrlGet = MItemVipPrivilegeImageUrl.get();
                    }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The url passed here is null when either the view model or its field is null.
            SimpleDraweeAdapter.setImageUrl(this.itemVipPrivilegeImg, ItemVipPrivilegeViewModelMItemVipPrivilegeImageUrlGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Set only on the 0x8 pass. The listener never needs rebinding, because the click
            // handler reads the view model when the click happens.
            this.mboundView0.setOnClickListener(mCallback22);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.temVipPrivilegeContent, temVipPrivilegeContentMItemVipPrivilegeViewModelMItemVipPrivilegeContentGet);
        }
    }
    /**
     * sourceId is the 1 given to mCallback22 and is not checked, since there is only one callback.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // ItemVipPrivilegeViewModel != null
        boolean ItemVipPrivilegeViewModelJavaLangObjectNull = false;
        // ItemVipPrivilegeViewModel
        com.app.mine.vip.viewmodel.ItemVipPrivilegeViewModel ItemVipPrivilegeViewModel = mItemVipPrivilegeViewModel;



        // The field is read once into a local variable, so the null check and the call use the
        // same object. With no view model the click does nothing.
        ItemVipPrivilegeViewModelJavaLangObjectNull = (ItemVipPrivilegeViewModel) != (null);
        if (ItemVipPrivilegeViewModelJavaLangObjectNull) {




            ItemVipPrivilegeViewModel.openPrivilege();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ItemVipPrivilegeViewModel.mItemVipPrivilegeContent
        flag 1 (0x2L): ItemVipPrivilegeViewModel.mItemVipPrivilegeImageUrl
        flag 2 (0x4L): ItemVipPrivilegeViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}

/*
 * Binds one VIP list row to a VipItemViewModel: package name, current and original price, present
 * text, visibility of the act block, and the pay button's background and click. Six observables of
 * the model are registered as local fields 0 to 5, and each change sets its own bit in
 * mDirtyFlags. Replacing the model (0x40) or a full invalidate (0x80) sets bits covered by every
 * mask. executeBindings snapshots the flags, re-reads and re-registers only the observables whose
 * masks match, then writes the matching views. A click on the pay button goes through mCallback59
 * to _internalCallbackOnClick, which calls openVipPay on the current model.
 */
package com.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.generated.callback.OnClickListener;

public class ItemVipListBindingImpl extends ItemVipListBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Both null: this layout includes no other binding layout and lists no extra id-only
        // views.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final TextView mboundView4;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback59;

    public ItemVipListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, indices 0 to 6, as cast in the constructor below. They are 0 the root, 1
        // act, 2 and 4 unnamed TextViews, 3 original price, 5 present text and 6 the pay button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ItemVipListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local observable fields, one per model observable, using the ids 0 to 5 dispatched
        // in onFieldChange.
        super(bindingComponent, root, 6
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[3]
            , (ImageButton) bindings[6]
            , (TextView) bindings[5]
            );
        // Each bound view's tag is cleared once mapBindings has located it.
        this.act.setTag(null);
        this.itemVipOriginalPrice.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.vipPay.setTag(null);
        this.vipPersent.setTag(null);
        setRootTag(root);
        // listeners
        mCallback59 = new OnClickListener(this, 1);
        // Runs after mCallback59 is built. The first pass, driven by 0x80, attaches that listener
        // to vipPay, and no other bit does so.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 appears in every mask tested in executeBindings, so a full invalidate
                // re-reads all six observables and re-attaches the click listener.
                mDirtyFlags = 0x80L;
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
        // Any other variable id is left untouched, and false is returned so the caller knows it
        // was not applied.
        if (14 == variableId) {
            setVipItemViewModel((com.app.mine.vip.viewmodel.VipItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVipItemViewModel(@Nullable com.app.mine.vip.viewmodel.VipItemViewModel VipItemViewModel) {
        this.mVipItemViewModel = VipItemViewModel;
        synchronized(this) {
            // 0x40 is in all six observable masks. A new model, or null, therefore makes every
            // value be re-read and every listener move to the new model's observables.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings, so each cast
        // matches the observable type registered there. Unknown ids return false, meaning no
        // rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeVipItemViewModelMVipNowPrice((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVipItemViewModelMVipPackageName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVipItemViewModelMVipActVisibility((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeVipItemViewModelMVipOriginalPrice((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVipItemViewModelMVipPresentText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVipItemViewModelMVipPayBackgroundRes((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Sets 0x1. In the next pass the 0xc1 mask turns it into a fresh read of the current price and
     * a write to mboundView4, and only field id 0 counts as a change.
     */
    private boolean onChangeVipItemViewModelMVipNowPrice(androidx.databinding.ObservableField<java.lang.String> VipItemViewModelMVipNowPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x2, which the 0xc2 mask turns into a re-read of the package name and a write to
     * mboundView2.
     */
    private boolean onChangeVipItemViewModelMVipPackageName(androidx.databinding.ObservableField<java.lang.String> VipItemViewModelMVipPackageName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x4, which the 0xc4 mask turns into a recomputed VISIBLE or GONE for the act block.
     */
    private boolean onChangeVipItemViewModelMVipActVisibility(androidx.databinding.ObservableBoolean VipItemViewModelMVipActVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x8, which the 0xc8 mask turns into a re-read of the original price for
     * itemVipOriginalPrice.
     */
    private boolean onChangeVipItemViewModelMVipOriginalPrice(androidx.databinding.ObservableField<java.lang.String> VipItemViewModelMVipOriginalPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x10, which the 0xd0 mask turns into a re-read of the present text for vipPersent.
     */
    private boolean onChangeVipItemViewModelMVipPresentText(androidx.databinding.ObservableField<java.lang.String> VipItemViewModelMVipPresentText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x20, which the 0xe0 mask turns into a re-read of the pay button's background resource.
     */
    private boolean onChangeVipItemViewModelMVipPayBackgroundRes(androidx.databinding.ObservableInt VipItemViewModelMVipPayBackgroundRes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and clear under the lock, so a change arriving during the pass sets fresh bits
            // and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field variables
        com.app.mine.vip.viewmodel.VipItemViewModel vipItemViewModel = mVipItemViewModel;
        // These defaults apply when the model or an observable is null: texts become null, the
        // visibility flag stays false (so act is GONE) and the background resource is 0.
        java.lang.String vipItemViewModelMVipNowPriceGet = null;
        int vipItemViewModelMVipActVisibilityVipViewVISIBLEViewGONE = 0;
        java.lang.String vipItemViewModelMVipOriginalPriceGet = null;
        java.lang.String vipItemViewModelMVipPackageNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> vipItemViewModelMVipNowPrice = null;
        java.lang.String vipItemViewModelMVipPresentTextGet = null;
        androidx.databinding.ObservableInt vipItemViewModelMVipPayBackgroundRes = null;
        int vipItemViewModelMVipPayBackgroundResGet = 0;
        androidx.databinding.ObservableField<java.lang.String> vipItemViewModelMVipPackageName = null;
        boolean vipItemViewModelMVipActVisibilityVipViewVISIBLE = false;
        androidx.databinding.ObservableBoolean vipItemViewModelMVipActVisibility = null;
        androidx.databinding.ObservableField<java.lang.String> vipItemViewModelMVipOriginalPrice = null;
        androidx.databinding.ObservableField<java.lang.String> vipItemViewModelMVipPresentText = null;

        // 0xff covers the eight bits 0x1 to 0x80. If none is set, no observable is read or
        // re-registered in this pass.
        if ((dirtyFlags & 0xffL) != 0) {


            // A model replacement gives flags 0x40, and 0x40 & 0xc1 = 0x40, so this block runs. A
            // lone package-name change gives 0x2 & 0xc1 = 0, so it is skipped.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (vipItemViewModel != null) {
                        // read vipItemViewModel.mVipNowPrice
                        vipItemViewModelMVipNowPrice = vipItemViewModel.getMVipNowPrice();
                    }
                    // Registers the current observable under local id 0 so its changes reach
                    // onFieldChange. Passing null drops the listener held on an earlier model's
                    // observable.
                    updateRegistration(0, vipItemViewModelMVipNowPrice);


                    // A null observable leaves the text null, and that null is still written to
                    // the view.
                    if (vipItemViewModelMVipNowPrice != null) {
                        // read vipItemViewModel.mVipNowPrice.get()
                        vipItemViewModelMVipNowPriceGet = vipItemViewModelMVipNowPrice.get();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (vipItemViewModel != null) {
                        // read vipItemViewModel.mVipPackageName
                        vipItemViewModelMVipPackageName = vipItemViewModel.getMVipPackageName();
                    }
                    // Same pattern as the price, under local id 1, so onFieldChange case 1 handles
                    // the package name.
                    updateRegistration(1, vipItemViewModelMVipPackageName);


                    if (vipItemViewModelMVipPackageName != null) {
                        // read vipItemViewModel.mVipPackageName.get()
                        vipItemViewModelMVipPackageNameGet = vipItemViewModelMVipPackageName.get();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (vipItemViewModel != null) {
                        // read vipItemViewModel.mVipActVisibility
                        vipItemViewModelMVipActVisibility = vipItemViewModel.getMVipActVisibility();
                    }
                    updateRegistration(2, vipItemViewModelMVipActVisibility);


                    // A null model or observable leaves the flag false, so the act block becomes
                    // GONE rather than VISIBLE.
                    if (vipItemViewModelMVipActVisibility != null) {
                        // read vipItemViewModel.mVipActVisibility.get()
                        vipItemViewModelMVipActVisibilityVipViewVISIBLE = vipItemViewModelMVipActVisibility.get();
                    }
                if((dirtyFlags & 0xc4L) != 0) {
                    if(vipItemViewModelMVipActVisibilityVipViewVISIBLE) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read vipItemViewModel.mVipActVisibility.get() ? View.VISIBLE : View.GONE
                    vipItemViewModelMVipActVisibilityVipViewVISIBLEViewGONE = ((vipItemViewModelMVipActVisibilityVipViewVISIBLE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (vipItemViewModel != null) {
                        // read vipItemViewModel.mVipOriginalPrice
                        vipItemViewModelMVipOriginalPrice = vipItemViewModel.getMVipOriginalPrice();
                    }
                    updateRegistration(3, vipItemViewModelMVipOriginalPrice);


                    if (vipItemViewModelMVipOriginalPrice != null) {
                        // read vipItemViewModel.mVipOriginalPrice.get()
                        vipItemViewModelMVipOriginalPriceGet = vipItemViewModelMVipOriginalPrice.get();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (vipItemViewModel != null) {
                        // read vipItemViewModel.mVipPresentText
                        vipItemViewModelMVipPresentText = vipItemViewModel.getMVipPresentText();
                    }
                    updateRegistration(4, vipItemViewModelMVipPresentText);


                    if (vipItemViewModelMVipPresentText != null) {
                        // read vipItemViewModel.mVipPresentText.get()
                        vipItemViewModelMVipPresentTextGet = vipItemViewModelMVipPresentText.get();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (vipItemViewModel != null) {
                        // read vipItemViewModel.mVipPayBackgroundRes
                        vipItemViewModelMVipPayBackgroundRes = vipItemViewModel.getMVipPayBackgroundRes();
                    }
                    // Registered under local id 5, matching the ObservableInt cast in
                    // onFieldChange case 5.
                    updateRegistration(5, vipItemViewModelMVipPayBackgroundRes);


                    if (vipItemViewModelMVipPayBackgroundRes != null) {
                        // read vipItemViewModel.mVipPayBackgroundRes.get()
                        vipItemViewModelMVipPayBackgroundResGet = vipItemViewModelMVipPayBackgroundRes.get();
                    }
            }
        }
        // Views are written only after all reads, each under the same mask as its read, so a view
        // is touched only when its value was recomputed in this pass.
        if ((dirtyFlags & 0xc4L) != 0) {

            this.act.setVisibility(vipItemViewModelMVipActVisibilityVipViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemVipOriginalPrice, vipItemViewModelMVipOriginalPriceGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vipItemViewModelMVipPackageNameGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vipItemViewModelMVipNowPriceGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // The resource id from the ObservableInt is passed as is, including 0 when the model
            // or observable is null.
            ViewAdapter.setBackgroundDrawableRes(this.vipPay, vipItemViewModelMVipPayBackgroundResGet);
        }
        // Only a full invalidate sets the listener; a model change does not need to, because the
        // click handler looks up the model when clicked.
        if ((dirtyFlags & 0x80L) != 0) {

            this.vipPay.setOnClickListener(mCallback59);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vipPersent, vipItemViewModelMVipPresentTextGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vipItemViewModel != null
        boolean vipItemViewModelJavaLangObjectNull = false;
        // vipItemViewModel
        com.app.mine.vip.viewmodel.VipItemViewModel vipItemViewModel = mVipItemViewModel;



        // The model is read into a local once, so a setter running between the null check and the
        // call cannot swap it. With no model the click does nothing, and sourceId is not checked.
        vipItemViewModelJavaLangObjectNull = (vipItemViewModel) != (null);
        if (vipItemViewModelJavaLangObjectNull) {



            vipItemViewModel.openVipPay();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vipItemViewModel.mVipNowPrice
        flag 1 (0x2L): vipItemViewModel.mVipPackageName
        flag 2 (0x4L): vipItemViewModel.mVipActVisibility
        flag 3 (0x8L): vipItemViewModel.mVipOriginalPrice
        flag 4 (0x10L): vipItemViewModel.mVipPresentText
        flag 5 (0x20L): vipItemViewModel.mVipPayBackgroundRes
        flag 6 (0x40L): vipItemViewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): vipItemViewModel.mVipActVisibility.get() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): vipItemViewModel.mVipActVisibility.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}

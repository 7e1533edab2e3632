/*
 * Binds the VIP bottom view to a VipBottomViewModel. Its service text and image URL observables
 * are registered as local fields 0 and 1; their changes and a new model OR bits into mDirtyFlags,
 * and executeBindings snapshots and clears those bits to update only the affected views. The image
 * URL drives both the image and a separate view, each hidden when the URL is empty. Clicks on the
 * image and the service text call buyZzrProduct and openVipService on the current model.
 */
package com.app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.R;
import com.app.generated.callback.OnClickListener;

public class ActivityVipBottomViewBindingImpl extends ActivityVipBottomViewBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // This layout includes no other binding layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The grid is located by its resource id into slot 4, while the other bound views are
        // found through layout binding tags.
        sViewsWithIds.put(R.id.vip_privilege_grid_view, 4);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.view.View mboundView1;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView mboundView2;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback47;
    @Nullable
    public final android.view.View.OnClickListener mCallback48;

    public ActivityVipBottomViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array: 0 root layout, 1 plain view, 2 image view, 3
        // service text, 4 grid.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ActivityVipBottomViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 matches the two observables, id 0 for service text and id 1
        // for image URL.
        super(bindingComponent, root, 2
            , (android.widget.GridView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.facebook.drawee.view.SimpleDraweeView) bindings[2];
        this.mboundView2.setTag(null);
        // Clears the binding tags mapBindings used; the grid has no such tag because it was found
        // by id.
        this.vipService.setTag(null);
        setRootTag(root);
        // listeners
        mCallback47 = new OnClickListener(this, 1);
        mCallback48 = new OnClickListener(this, 2);
        // Replaces the all-ones starting mask with 0x8 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind flag; it lies inside masks 0xe, 0xd and 0xf, so every
                // view is set.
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
        // Only id 12 belongs to this layout; any other id returns false.
        if (12 == variableId) {
            setVipBottomViewModel((com.app.mine.vip.viewmodel.VipBottomViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVipBottomViewModel(@Nullable com.app.mine.vip.viewmodel.VipBottomViewModel VipBottomViewModel) {
        this.mVipBottomViewModel = VipBottomViewModel;
        synchronized(this) {
            // Bit 0x4 lies in both 0xe and 0xd, so a new model re-reads the image URL and the
            // service text and moves both registrations.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the first argument of updateRegistration; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVipBottomViewModelMServiceText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVipBottomViewModelMImageUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVipBottomViewModelMServiceText(androidx.databinding.ObservableField<java.lang.String> VipBottomViewModelMServiceText, int fieldId) {
        // Only field id 0 marks a change; bit 0x1 is picked up by mask 0xd to reset the service
        // text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVipBottomViewModelMImageUrl(androidx.databinding.ObservableField<java.lang.String> VipBottomViewModelMImageUrl, int fieldId) {
        // Bit 0x2 is picked up by mask 0xe to reload the image and recompute visibility.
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
        // The flags are copied and cleared under the lock, so changes arriving mid-bind schedule
        // another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vipBottomViewModelMServiceTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> vipBottomViewModelMImageUrl = null;
        int vipBottomViewModelMImageUrlTextUtilsIsEmptyViewGONEViewVISIBLE = 0;
        java.lang.String vipBottomViewModelMImageUrlGet = null;
        androidx.databinding.ObservableField<java.lang.String> vipBottomViewModelMServiceText = null;
        boolean vipBottomViewModelMImageUrlTextUtilsIsEmpty = false;
        com.app.mine.vip.viewmodel.VipBottomViewModel vipBottomViewModel = mVipBottomViewModel;

        // 0xf is the union of 0xe and 0xd, so any input bit enters this block.
        if ((dirtyFlags & 0xfL) != 0) {


            // Example: an image URL change sets 0x2; 0x2 & 0xe is non-zero, so the URL is re-read,
            // while 0x2 & 0xd is zero, so the text is left alone.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (vipBottomViewModel != null) {
                        // read VipBottomViewModel.mImageUrl
                        vipBottomViewModelMImageUrl = vipBottomViewModel.getMImageUrl();
                    }
                    // Re-points local field 1 at the current image URL observable, null included.
                    updateRegistration(1, vipBottomViewModelMImageUrl);

                    if (vipBottomViewModelMImageUrl != null) {
                        // read VipBottomViewModel.mImageUrl.get()
                        vipBottomViewModelMImageUrlGet = vipBottomViewModelMImageUrl.get();
                    }


                    // read TextUtils.isEmpty(VipBottomViewModel.mImageUrl.get())
                    vipBottomViewModelMImageUrlTextUtilsIsEmpty = TextUtils.isEmpty(vipBottomViewModelMImageUrlGet);
                if((dirtyFlags & 0xeL) != 0) {
                    if(vipBottomViewModelMImageUrlTextUtilsIsEmpty) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                // read TextUtils.isEmpty(VipBottomViewModel.mImageUrl.get()) ? View.GONE : View.VISIBLE
                vipBottomViewModelMImageUrlTextUtilsIsEmptyViewGONEViewVISIBLE = ((vipBottomViewModelMImageUrlTextUtilsIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }


            // Runs for a service text change (0x1), a new model (0x4) or a full rebind (0x8).
            if ((dirtyFlags & 0xdL) != 0) {

                    if (vipBottomViewModel != null) {
                        // read VipBottomViewModel.mServiceText
                        vipBottomViewModelMServiceText = vipBottomViewModel.getMServiceText();
                    }
                    // Re-points local field 0 at the current service text observable.
                    updateRegistration(0, vipBottomViewModelMServiceText);

                    if (vipBottomViewModelMServiceText != null) {
                        // read VipBottomViewModel.mServiceText.get()
                        vipBottomViewModelMServiceTextGet = vipBottomViewModelMServiceText.get();
                    }
            }
        }
        // TextUtils.isEmpty is true for null or an empty string, so a missing model, observable or
        // URL hides both views with GONE, and a non-empty URL shows them; the URL is passed to the
        // image adapter either way.
        if ((dirtyFlags & 0xeL) != 0) {

            this.mboundView1.setVisibility(vipBottomViewModelMImageUrlTextUtilsIsEmptyViewGONEViewVISIBLE);
            SimpleDraweeAdapter.setImageUrl(this.mboundView2, vipBottomViewModelMImageUrlGet);
            this.mboundView2.setVisibility(vipBottomViewModelMImageUrlTextUtilsIsEmptyViewGONEViewVISIBLE);
        }
        // Listeners are attached only on a full rebind, because they never change and look up the
        // model at click time.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView2.setOnClickListener(mCallback47);
            this.vipService.setOnClickListener(mCallback48);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The text is null when the model or observable is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vipService, vipBottomViewModelMServiceTextGet);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches on the source id given to each listener in the constructor.
        switch(sourceId) {
            case 1: {
                com.app.mine.vip.viewmodel.VipBottomViewModel vipBottomViewModel = mVipBottomViewModel;
                // vipBottomViewModel != null
                boolean vipBottomViewModelJavaLangObjectNull = false;



                // Reads the model at click time; with a null model the image click does nothing.
                vipBottomViewModelJavaLangObjectNull = (vipBottomViewModel != null);
                if (vipBottomViewModelJavaLangObjectNull) {




                    vipBottomViewModel.buyZzrProduct();
                }
                break;
            }
            case 2: {
                com.app.mine.vip.viewmodel.VipBottomViewModel vipBottomViewModel = mVipBottomViewModel;
                // vipBottomViewModel != null
                boolean vipBottomViewModelJavaLangObjectNull = false;



                // Reads the model at click time; with a null model the service text click does
                // nothing.
                vipBottomViewModelJavaLangObjectNull = (vipBottomViewModel != null);
                if (vipBottomViewModelJavaLangObjectNull) {




                    vipBottomViewModel.openVipService();
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vipBottomViewModel.mServiceText
        flag 1 (0x2L): vipBottomViewModel.mImageUrl
        flag 2 (0x4L): vipBottomViewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): TextUtils.isEmpty(VipBottomViewModel.mImageUrl.get()) ? View.GONE : View.VISIBLE
        flag 5 (0x20L): TextUtils.isEmpty(VipBottomViewModel.mImageUrl.get()) ? View.GONE : View.VISIBLE
    flag mapping end*/
}

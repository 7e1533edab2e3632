/*
 * Keeps the topic product list screen in step with its TopicProductListViewModel. Setting the view
 * model, or a change in one of its observed fields, sets bits in mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears those bits, reads only the values whose bits are
 * set, re-registers the observables it read, and writes the header image, its visibility and the
 * title bar's view model. The included title binding is invalidated, given the lifecycle owner and
 * executed along with this one.
 */
package com.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.app.R;

public class ActivityTopicProductListBindingImpl extends ActivityTopicProductListBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 the root, 1 the header image, 2 the included title, 3 the refresh layout,
        // 4 the product list. The include entry says the view_title layout inside view 0 fills
        // slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"view_title"},
            new int[] {2},
            new int[] {R.layout.view_title});
        // Maps the two ids that are looked up directly to their slots; the root and header image
        // are not listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 3);
        sViewsWithIds.put(R.id.product_list, 4);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivityTopicProductListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ActivityTopicProductListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields: 0 imageVisible, 1 titleTop, 2 image, the same
        // slots onFieldChange switches on.
        super(bindingComponent, root, 3
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3]
            , (com.app.databinding.ViewTitleBinding) bindings[2]
            );
        this.iv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts from the invalidate-all bit so the first executeBindings applies every
        // expression.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing because bit 0x10 falls inside every mask in
                // executeBindings, so no other bit is needed.
                mDirtyFlags = 0x10L;
        }
        titleTop.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title counts as pending here, because executeBindings runs
        // it too.
        if (titleTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the id of the "viewModel" variable
        if (9 == variableId) {
            setViewModel((com.app.mall.product.TopicProductListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.app.mall.product.TopicProductListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 lies in all three masks used in executeBindings, so a new view model
            // refreshes visibility, image and the title view model together.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleTop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; an unknown slot returns false and
        // no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelImageVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeTitleTop((com.app.databinding.ViewTitleBinding) object, fieldId);
            case 2 :
                return onChangeViewModelImage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelImageVisible(androidx.databinding.ObservableBoolean ViewModelImageVisible, int fieldId) {
        // Only fieldId 0 sets the bit; for any other id the method returns false and nothing is
        // marked dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleTop(com.app.databinding.ViewTitleBinding TitleTop, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImage(androidx.databinding.ObservableField<java.lang.String> ViewModelImage, int fieldId) {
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
        // The bits are copied and cleared under the lock, so a change arriving mid-pass sets fresh
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.toolbar.ViewTitleViewModel viewModelTitleViewModel = null;
        int viewModelImageVisibleViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelImageVisible = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelImage = null;
        com.app.mall.product.TopicProductListViewModel viewModel = mViewModel;
        java.lang.String viewModelImageGet = null;
        boolean viewModelImageVisibleGet = false;

        // 0x1d joins imageVisible, image, viewModel and invalidate-all. A change of titleTop alone
        // (0x2) skips every read and only reaches executeBindingsOn below.
        if ((dirtyFlags & 0x1dL) != 0) {

            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.imageVisible
                    viewModelImageVisible = viewModel.getImageVisible();
                }
                // Puts the current observable in slot 0, replacing any earlier one, so its later
                // changes reach onFieldChange; a null view model clears the slot.
                updateRegistration(0, viewModelImageVisible);


                // With a null view model or field the value stays false, so the image ends up
                // GONE.
                if (viewModelImageVisible != null) {
                    // read viewModel.imageVisible.get()
                    viewModelImageVisibleGet = viewModelImageVisible.get();
                }
                if(viewModelImageVisibleGet) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }

                // read viewModelImageVisibleGet ? View.VISIBLE : View.GONE
                viewModelImageVisibleViewVISIBLEViewGONE = ((viewModelImageVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // 0x1c covers image, viewModel and invalidate-all. For example, after only an image
            // change dirtyFlags is 0x4: this block runs while the 0x19 block is skipped.
            if ((dirtyFlags & 0x1cL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.image
                        viewModelImage = viewModel.getImage();
                    }
                    updateRegistration(2, viewModelImage);


                    if (viewModelImage != null) {
                        // read viewModel.image.get()
                        viewModelImageGet = viewModelImage.get();
                    }
            }
            // The title view model is not observed, so it is reread only when the view model
            // itself changed or everything was invalidated.
            if ((dirtyFlags & 0x18L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.titleViewModel
                        viewModelTitleViewModel = viewModel.getTitleViewModel();
                    }
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Hands the image string to ViewModelHelper along with the header view; the string is
            // null when the view model or its field is null.
            com.app.util.ViewModelHelper.getImage(this.iv, viewModelImageGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.iv.setVisibility(viewModelImageVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Setting titleTop's view model before executeBindingsOn below lets the nested binding
            // apply it in this same pass.
            this.titleTop.setViewModel(viewModelTitleViewModel);
        }
        executeBindingsOn(titleTop);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.imageVisible
        flag 1 (0x2L): titleTop
        flag 2 (0x4L): viewModel.image
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidate all
        flag 5 (0x20L): viewModel.imageVisible.get() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.imageVisible.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}

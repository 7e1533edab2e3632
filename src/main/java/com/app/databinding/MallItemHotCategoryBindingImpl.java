/*
 * Implements the hot-category binding with a dirty-bit scheme. Setters and observable callbacks
 * set bits in mDirtyFlags under the instance lock and request a rebind. executeBindings later
 * snapshots and clears the bits, then refreshes only the views whose masks intersect them. It
 * watches three observables on the view model (selected, title, thumb) in local slots 0 to 2,
 * re-registers them on each pass, and forwards root clicks to the view model's onItemClick.
 */
package com.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.R;

public class MallItemHotCategoryBindingImpl extends MallItemHotCategoryBinding implements com.app.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x10 before
     * any binding runs.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @Nullable
    public final View.OnClickListener mCallback21;

    public MallItemHotCategoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's views into an array that the other constructor reads
        // as 0 root, 1 icon, 2 name; 3 is the observable slot count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public MallItemHotCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.icon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        // listeners
        mCallback21 = new com.app.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind: 0x10 falls inside every view mask, so the first pass sets
        // all views and the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, because 0x10 alone already lies in every refresh mask (0x19,
        // 0x1a, 0x1c and 0x10).
        synchronized(this) {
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
        // 9 is the only variable id this binding accepts; any other id returns false and leaves
        // the binding unchanged.
        if (9 == variableId) {
            setViewModel((com.app.mall.page.itemView.ItemMallCategoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.app.mall.page.itemView.ItemMallCategoryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 lies in the selected, title and thumb masks, so a new model refreshes all three
            // but leaves the click listener alone.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot passed to updateRegistration in executeBindings; returning
        // true tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelThumb((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelected(androidx.databinding.ObservableBoolean ViewModelSelected, int fieldId) {
        // Only fieldId 0 counts as a change; any other field id returns false without setting a
        // bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelThumb(androidx.databinding.ObservableField<java.lang.String> ViewModelThumb, int fieldId) {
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
        // Snapshotting and clearing under the lock means a change that arrives mid-pass sets fresh
        // bits and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleGet = null;
        androidx.databinding.ObservableBoolean viewModelSelected = null;
        com.app.mall.page.itemView.ItemMallCategoryViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        java.lang.String viewModelThumbGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelThumb = null;
        boolean viewModelSelectedGet = false;
        int viewModelSelectedViewMallItemHotCategoryTvNameAndroidColorThemeColorViewModelSelectedGetViewMallItemHotCategoryTvNameAndroidColorTextNormal = 0;

        // 0x1f covers all five input bits. For example, a title change alone gives 0x2, which hits
        // 0x1a but neither 0x19 nor 0x1c, so only the name text is reread and reset.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.selected
                    viewModelSelected = viewModel.getSelected();
                }
                // Re-registering on each pass moves the listener to the current selected
                // observable, or drops it when the model or field is null.
                updateRegistration(0, viewModelSelected);


                if (viewModelSelected != null) {
                    // read viewModel.selected.get()
                    viewModelSelectedGet = viewModelSelected.get();
                }
                // A null model or observable leaves selected false, which gives text_normal; true
                // gives theme_color. Both colours are resolved through the name view.
                if(viewModelSelectedGet) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }


                // read viewModelSelected.get() ? @color/theme_color : @color/text_normal
                viewModelSelectedViewMallItemHotCategoryTvNameAndroidColorThemeColorViewModelSelectedGetViewMallItemHotCategoryTvNameAndroidColorTextNormal = ((viewModelSelectedGet) ? (getColorFromResource(this.name, R.color.theme_color)) : (getColorFromResource(this.name, R.color.text_normal)));
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    updateRegistration(1, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.thumb
                        viewModelThumb = viewModel.getThumb();
                    }
                    updateRegistration(2, viewModelThumb);


                    if (viewModelThumb != null) {
                        // read viewModel.thumb.get()
                        viewModelThumbGet = viewModelThumb.get();
                    }
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // A null model or thumb passes a null URL to the image adapter.
            SimpleDraweeAdapter.setImageUrl(this.icon, viewModelThumbGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            ViewAdapter.setSelected(this.icon, viewModelSelectedGet);
            this.name.setTextColor(viewModelSelectedViewMallItemHotCategoryTvNameAndroidColorThemeColorViewModelSelectedGetViewMallItemHotCategoryTvNameAndroidColorTextNormal);
        }
        // The click listener is attached only on a full invalidation, since mCallback21 never
        // changes.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView0.setOnClickListener(mCallback21);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, viewModelTitleGet);
        }
    }
    /**
     * Reads mViewModel at click time, so the latest model receives onItemClick. sourceId is
     * ignored, and a null model makes the click do nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.app.mall.page.itemView.ItemMallCategoryViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onItemClick();
        }
    }

}
/* flag mapping
    flag 0 (0x1L): viewModel.selected
    flag 1 (0x2L): viewModel.title
    flag 2 (0x4L): viewModel.thumb
    flag 3 (0x8L): viewModel
    flag 4 (0x10L): null
    flag 5 (0x20L): viewModel.selected.get() ? @color/theme_color : @color/text_normal
    flag 6 (0x40L): viewModel.selected.get() ? @color/theme_color : @color/text_normal
  flag mapping end*/

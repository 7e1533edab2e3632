/*
 * Binds a credit task row to an ItemCreditTaskViewModel whose title, time and hasGet observables
 * each get a listener slot (0 to 2) and a dirty bit. setViewModel, or a change to any of them,
 * sets bits and asks for a rebind. executeBindings takes and clears the bits under the lock,
 * re-reads only the affected observables, and writes the title, the time and the status label.
 * hasGet drives three outputs at once: whether the time is shown, which status string is used, and
 * that string's color.
 */
package com.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.R;

public class ItemCreditTaskBindingImpl extends ItemCreditTaskBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;

    /**
     * mapBindings returns 4 views by tag index. Index 3 is status, which goes to the base class
     * field instead of a local one.
     */
    public ItemCreditTaskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemCreditTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 3 listener slots: title (0), time (1) and hasGet (2), matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.status.setTag(null);
        setRootTag(root);
        // invalidateAll sets bit 0x10, which is in every mask in executeBindings, so the first
        // pass writes all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment is enough here because 0x10 alone already selects every
                // block.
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
        // 11: viewModel variable id
        if (11 == variableId) {
            setViewModel((com.app.mine.credit.viewmodel.ItemCreditTaskViewModel) variable);
        }
        else {
            // Ids other than the viewModel one do not belong to this layout and return false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.app.mine.credit.viewmodel.ItemCreditTaskViewModel ViewModel) {
        // Bit 0x8 is in each block mask (0x19, 0x1a, 0x1c), so a new model makes every observable
        // get re-read and re-registered.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number is the one passed to updateRegistration. An unknown slot returns false
        // and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelHasGet((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        // Only field id 0, the whole-value change an observable reports, marks the bit. The time
        // and hasGet handlers do the same with 0x2 and 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTime(androidx.databinding.ObservableField<java.lang.String> ViewModelTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasGet(androidx.databinding.ObservableBoolean ViewModelHasGet, int fieldId) {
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
        // Reading and zeroing the flags under one lock keeps any bit set during this pass for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null model, the title and time text are null, the time view is hidden, and status
        // shows the weixin_not_get string in black.
        java.lang.String viewModelTimeGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTime = null;
        int viewModelHasGetViewVISIBLEViewGONE = 0;
        int viewModelHasGetColorCreditTaskRedBgColorBlack = 0;
        boolean viewModelHasGetGet = false;
        java.lang.String viewModelHasGetStringWeixinHasGetStringWeixinNotGet = null;
        java.lang.String viewModelTitleGet = null;
        androidx.databinding.ObservableBoolean viewModelHasGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        com.app.mine.credit.viewmodel.ItemCreditTaskViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x1fL) != 0) {


            // Each mask combines the observable's bit with 0x8 and 0x10. For example, a change to
            // time alone (0x2) runs only the 0x1a block and updates only mboundView2's text.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    updateRegistration(0, viewModelTitle);


                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.time
                        viewModelTime = viewModel.getTime();
                    }
                    updateRegistration(1, viewModelTime);


                    if (viewModelTime != null) {
                        // read viewModel.time.get()
                        viewModelTimeGet = viewModelTime.get();
                    }
            }
            // A missing hasGet observable counts as false. True shows mboundView2 and gives status
            // the weixin_has_get string in credit_task_red_bg. False hides mboundView2 and gives
            // weixin_not_get in black. Both strings and both colors are read through status.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasGet
                        viewModelHasGet = viewModel.getHasGet();
                    }
                    updateRegistration(2, viewModelHasGet);


                    if (viewModelHasGet != null) {
                        // read viewModel.hasGet.get()
                        viewModelHasGetGet = viewModelHasGet.get();
                    }
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelHasGetGet) {
                            dirtyFlags |= 0x40L;
                                    dirtyFlags |= 0x100L;
                                    dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                                    dirtyFlags |= 0x80L;
                                    dirtyFlags |= 0x200L;
                    }
                }


                    // read viewModel.hasGet.get() ? View.VISIBLE : View.GONE
                    viewModelHasGetViewVISIBLEViewGONE = (viewModelHasGetGet) ? android.view.View.VISIBLE : android.view.View.GONE;
                    // read viewModel.hasGet.get() ? @string/weixin_has_get : @string/weixin_not_get
                    viewModelHasGetStringWeixinHasGetStringWeixinNotGet = (viewModelHasGetGet) ? status.getResources().getString(R.string.weixin_has_get) : status.getResources().getString(R.string.weixin_not_get);
                    // read viewModel.hasGet.get() ? @color/credit_task_red_bg : @color/black
                    viewModelHasGetColorCreditTaskRedBgColorBlack = viewModelHasGetGet ? getColorFromResource(this.status, R.color.credit_task_red_bg) : getColorFromResource(this.status, R.color.black);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelTimeGet);
        }
        // The three writes share one mask because all come from hasGet. Flipping hasGet sets only
        // 0x4, so only these writes run.
        if ((dirtyFlags & 0x1cL) != 0) {

            this.mboundView2.setVisibility(viewModelHasGetViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.status, viewModelHasGetStringWeixinHasGetStringWeixinNotGet);
            this.status.setTextColor(viewModelHasGetColorCreditTaskRedBgColorBlack);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.time
        flag 2 (0x4L): viewModel.hasGet
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flags 5, 7, 9 (0x20L, 0x80L, 0x200L): viewModel.hasGet.get() is false
        flags 6, 8, 10 (0x40L, 0x100L, 0x400L): viewModel.hasGet.get() is true
    flag mapping end*/
}

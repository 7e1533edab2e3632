/*
 * Binds the VIP screen to a VipViewModel and a ViewTitleViewModel. Setters and observable changes
 * OR bits into mDirtyFlags and request a rebind; executeBindings later snapshots and clears those
 * bits and pushes only the affected values into the views. Four observables on the VIP model
 * (error view, list, progress visibility and progress drawable) are registered as local fields 0,
 * 1, 3 and 4, and changes from the included title binding arrive as field 2. The title binding is
 * driven alongside this one, and a click on the error view calls loadVipPackageList on the current
 * VIP model.
 */
package com.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.app.generated.callback.OnClickListener;

public class ActivityVipBindingImpl extends ActivityVipBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Five binding slots; the view_title layout is included under the view in slot 0 and lands
        // in slot 4, which the constructor casts to ViewTitleBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"view_title"},
            new int[] {4},
            new int[] {com.app.R.layout.view_title});
        // No view is looked up by resource id; every bound view is found through its layout
        // binding tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final RelativeLayout mboundView0;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback28;

    public ActivityVipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array: 0 root layout, 1 list, 2 error view, 3 progress
        // bar, 4 included title binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ActivityVipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 5 matches the ids 0 to 4 used by onFieldChange and
        // updateRegistration.
        super(bindingComponent, root, 5
            , (com.app.databinding.ViewTitleBinding) bindings[4]
            , (android.widget.ProgressBar) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout tag that mapBindings used to find each view, leaving the tag free for
        // other code.
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.swipeTarget.setTag(null);
        this.vipError.setTag(null);
        // Marks the root view so bind can later find this binding from it.
        setRootTag(root);
        // listeners
        mCallback28 = new OnClickListener(this, 1);
        // Replaces the all-ones starting mask with bit 0x80 and schedules the first bind; since
        // 0x80 lies inside every mask in executeBindings, each view is set once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-rebind flag; it overwrites rather than ORs, because every mask
                // tested in executeBindings contains it.
                mDirtyFlags = 0x80L;
        }
        // Forwards invalidation to the included title binding so both are redrawn in the same
        // pass.
        activityVipCle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the same lock that the setters and onFieldChange use to write the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the included title binding counts as pending for this binding too.
        if (activityVipCle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 15 goes to the VIP model setter and id 11 to the title model setter; any other id
        // returns false, meaning the variable does not belong to this layout.
        if (15 == variableId) {
            setVipViewModel((com.app.mine.vip.viewmodel.VipViewModel) variable);
        }
        else if (11 == variableId) {
            setViewModel((com.app.toolbar.ViewTitleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVipViewModel(@Nullable com.app.mine.vip.viewmodel.VipViewModel VipViewModel) {
        // Bit 0x20 lies in all four VIP masks (0xa1, 0xa2, 0xa8, 0xb0), so a new model re-reads
        // every observable and moves each registration onto the new model's fields.
        this.mVipViewModel = VipViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Notifies observers of this binding that property 15 changed before the rebind is
        // scheduled.
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.app.toolbar.ViewTitleViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 appears only in mask 0xc0, so a new title model touches only the included
            // title binding.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included title binding gets the same lifecycle owner so its observers follow the
        // same lifecycle.
        activityVipCle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the first argument of updateRegistration in executeBindings; any id
        // outside 0 to 4 returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVipViewModelMErrorImgVisibility((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVipViewModelMListViewVisibility((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeActivityVipCle((com.app.databinding.ViewTitleBinding) object, fieldId);
            case 3 :
                return onChangeVipViewModelMProgressBarIndeterminateDrawable((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeVipViewModelMProgressBarVisibility((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVipViewModelMErrorImgVisibility(androidx.databinding.ObservableBoolean VipViewModelMErrorImgVisibility, int fieldId) {
        // Only field id 0 marks a change; it sets bit 0x1, which mask 0xa1 picks up to recompute
        // the error view's visibility, and true asks for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVipViewModelMListViewVisibility(androidx.databinding.ObservableBoolean VipViewModelMListViewVisibility, int fieldId) {
        // Sets bit 0x2, which mask 0xa2 uses to recompute the list's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActivityVipCle(com.app.databinding.ViewTitleBinding ActivityVipCle, int fieldId) {
        // Sets bit 0x4 for a change reported by the included title binding.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVipViewModelMProgressBarIndeterminateDrawable(androidx.databinding.ObservableInt VipViewModelMProgressBarIndeterminateDrawable, int fieldId) {
        // Sets bit 0x8, which mask 0xa8 uses to re-read the progress drawable value.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVipViewModelMProgressBarVisibility(androidx.databinding.ObservableBoolean VipViewModelMProgressBarVisibility, int fieldId) {
        // Sets bit 0x10, which mask 0xb0 uses to recompute the progress bar's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives mid-bind sets
        // fresh bits and triggers a later pass instead of being erased.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults mean that with a null VIP model or a null observable each visibility
        // resolves to View.GONE and the drawable value to 0.
        androidx.databinding.ObservableBoolean vipViewModelMErrorImgVisibility = null;
        boolean vipViewModelMErrorImgVisibilityGet = false;
        androidx.databinding.ObservableBoolean vipViewModelMListViewVisibility = null;
        boolean vipViewModelMListViewVisibilityGet = false;
        com.app.mine.vip.viewmodel.VipViewModel vipViewModel = mVipViewModel;
        com.app.toolbar.ViewTitleViewModel viewModel = mViewModel;
        int vipViewModelMErrorImgVisibilityViewVISIBLEViewGONE = 0;
        int vipViewModelMListViewVisibilityViewVISIBLEViewGONE = 0;
        int vipViewModelMProgressBarIndeterminateDrawableGet = 0;
        androidx.databinding.ObservableInt vipViewModelMProgressBarIndeterminateDrawable = null;
        androidx.databinding.ObservableBoolean vipViewModelMProgressBarVisibility = null;
        boolean vipViewModelMProgressBarVisibilityGet = false;
        int vipViewModelMProgressBarVisibilityViewVISIBLEViewGONE = 0;

        // 0xbb is the union of the four VIP masks; when only 0x40 is set, all VIP reads are
        // skipped.
        if ((dirtyFlags & 0xbbL) != 0) {


            // Example: the error observable fires, so dirty is 0x1; 0x1 & 0xa1 is non-zero, so it
            // is re-read, while 0x1 & 0xa2 is zero, so the list is left alone.
            if ((dirtyFlags & 0xa1L) != 0) {

                    if (vipViewModel != null) {
                        // read VipViewModel.mErrorImgVisibility
                        vipViewModelMErrorImgVisibility = vipViewModel.getMErrorImgVisibility();
                    }
                    // Re-points local field 0 at whatever observable the current model returns,
                    // null included, so later changes reach onFieldChange case 0.
                    updateRegistration(0, vipViewModelMErrorImgVisibility);

                    if (vipViewModelMErrorImgVisibility != null) {
                        // read VipViewModel.mErrorImgVisibility.get()
                        vipViewModelMErrorImgVisibilityGet = vipViewModelMErrorImgVisibility.get();
                    }
                if((dirtyFlags & 0xa1L) != 0) {
                    if(vipViewModelMErrorImgVisibilityGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                // read VipViewModel.mErrorImgVisibility.get() ? View.VISIBLE : View.GONE
                vipViewModelMErrorImgVisibilityViewVISIBLEViewGONE = ((vipViewModelMErrorImgVisibilityGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }


            // Runs for a list visibility change (0x2), a new VIP model (0x20) or a full rebind
            // (0x80).
            if ((dirtyFlags & 0xa2L) != 0) {

                    if (vipViewModel != null) {
                        // read VipViewModel.mListViewVisibility
                        vipViewModelMListViewVisibility = vipViewModel.getMListViewVisibility();
                    }
                    // Re-points local field 1 at the current list visibility observable.
                    updateRegistration(1, vipViewModelMListViewVisibility);

                    if (vipViewModelMListViewVisibility != null) {
                        // read VipViewModel.mListViewVisibility.get()
                        vipViewModelMListViewVisibilityGet = vipViewModelMListViewVisibility.get();
                    }
                if((dirtyFlags & 0xa2L) != 0) {
                    if(vipViewModelMListViewVisibilityGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                // read VipViewModel.mListViewVisibility.get() ? View.VISIBLE : View.GONE
                vipViewModelMListViewVisibilityViewVISIBLEViewGONE = ((vipViewModelMListViewVisibilityGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }


            // The drawable value is read as a raw int with no mapping, and is 0 when the model or
            // observable is null.
            if ((dirtyFlags & 0xa8L) != 0) {

                    if (vipViewModel != null) {
                        // read VipViewModel.mProgressBarIndeterminateDrawable
                        vipViewModelMProgressBarIndeterminateDrawable = vipViewModel.getMProgressBarIndeterminateDrawable();
                    }
                    // Re-points local field 3 at the current drawable observable.
                    updateRegistration(3, vipViewModelMProgressBarIndeterminateDrawable);

                    if (vipViewModelMProgressBarIndeterminateDrawable != null) {
                        // read VipViewModel.mProgressBarIndeterminateDrawable.get()
                        vipViewModelMProgressBarIndeterminateDrawableGet = vipViewModelMProgressBarIndeterminateDrawable.get();
                    }
            }


            // Runs for a progress visibility change (0x10), a new VIP model or a full rebind.
            if ((dirtyFlags & 0xb0L) != 0) {

                    if (vipViewModel != null) {
                        // read VipViewModel.mProgressBarVisibility
                        vipViewModelMProgressBarVisibility = vipViewModel.getMProgressBarVisibility();
                    }
                    // Re-points local field 4 at the current progress visibility observable.
                    updateRegistration(4, vipViewModelMProgressBarVisibility);

                    if (vipViewModelMProgressBarVisibility != null) {
                        // read VipViewModel.mProgressBarVisibility.get()
                        vipViewModelMProgressBarVisibilityGet = vipViewModelMProgressBarVisibility.get();
                    }
                if((dirtyFlags & 0xb0L) != 0) {
                    if(vipViewModelMProgressBarVisibilityGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // read VipViewModel.mProgressBarVisibility.get() ? View.VISIBLE : View.GONE
                vipViewModelMProgressBarVisibilityViewVISIBLEViewGONE = ((vipViewModelMProgressBarVisibilityGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Runs when the title model is set (0x40) or on a full rebind, passing mViewModel to the
        // included binding even when it is null.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.activityVipCle.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0xa8L) != 0) {

            // Passes the raw int read above, 0 when the model or observable is null.
            ViewAdapter.setIndeterminateDrawable(this.progressBar, vipViewModelMProgressBarIndeterminateDrawableGet);
        }
        if ((dirtyFlags & 0xb0L) != 0) {

            // Example: if the observable holds true the bar is VISIBLE, and if it holds false or
            // is missing the bar is GONE.
            this.progressBar.setVisibility(vipViewModelMProgressBarVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            // Uses the visibility derived from the list observable in the 0xa2 block.
            this.swipeTarget.setVisibility(vipViewModelMListViewVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // Attached only on a full rebind, because mCallback28 never changes and looks up the
            // model at click time.
            this.vipError.setOnClickListener(mCallback28);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            // Uses the visibility derived from the error observable in the 0xa1 block.
            this.vipError.setVisibility(vipViewModelMErrorImgVisibilityViewVISIBLEViewGONE);
        }
        // Runs the included title binding's pending work in the same pass, after this binding's
        // views are set.
        executeBindingsOn(activityVipCle);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the model at click time, so a model set later is the one called; with a null model
        // the click does nothing.
        com.app.mine.vip.viewmodel.VipViewModel viewModel = mVipViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel != null);
        if (viewModelJavaLangObjectNull) {




            viewModel.loadVipPackageList();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vipViewModel.mErrorImgVisibility
        flag 1 (0x2L): vipViewModel.mListViewVisibility
        flag 2 (0x4L): activityVipCle
        flag 3 (0x8L): vipViewModel.mProgressBarIndeterminateDrawable
        flag 4 (0x10L): vipViewModel.mProgressBarVisibility
        flag 5 (0x20L): vipViewModel
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): vipViewModel.mProgressBarVisibility.get() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): vipViewModel.mProgressBarVisibility.get() ? View.VISIBLE : View.GONE
        flag 10 (0x400L): vipViewModel.mErrorImgVisibility.get() ? View.VISIBLE : View.GONE
        flag 11 (0x800L): vipViewModel.mErrorImgVisibility.get() ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): vipViewModel.mListViewVisibility.get() ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): vipViewModel.mListViewVisibility.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}

/*
 * Keeps the visibility of six views in step with six ObservableBoolean values from a
 * MallResultViewModel. A true value makes its view VISIBLE. A false or missing value makes it
 * GONE. The constructor finds the views in the inflated tree and calls invalidateAll, which
 * schedules the first pass. After that, setting the view model or a change on a registered
 * observable sets a bit in mDirtyFlags under the instance lock and requests a rebind.
 * executeBindings then takes and clears those bits, rereads only the affected observables,
 * re-registers their listeners and calls setVisibility only on views whose bits were set.
 */
package com.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.R;

public class MallResultSearchBindingImpl extends MallResultSearchBinding  {

    /**
     * Null, because this binding declares no included layouts, and mapBindings receives it as
     * such.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the three view IDs that carry no binding expressions to slots 7 to 9 of the bindings
     * array, so mapBindings can find them by ID. Slot 0 is the root, and slots 1 to 6 are the
     * views whose tags the constructor clears.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progressbar_Zy, 7);
        sViewsWithIds.put(R.id.pro, 8);
        sViewsWithIds.put(R.id.zy_tip, 9);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    /**
     * Scans root into a 10-slot array (slots 0 to 9) and hands it to the three-argument
     * constructor.
     */
    public MallResultSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * Takes each view from its slot and passes them to the superclass with a count of 6 observable
     * fields, matching localFieldId 0 to 5 in onFieldChange. Each cast must agree with the view
     * type in the layout, or construction fails with ClassCastException.
     */
    public MallResultSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TableLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the tags mapBindings used to locate the bound views, now that each is held in a
        // field.
        this.imgNodate.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.tabsView.setTag(null);
        this.tvPrompt.setTag(null);
        this.tvRecommend.setTag(null);
        this.viewPager.setTag(null);
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Forces a first pass that sets every visibility even before a view model is set. With no
        // view model, that pass hides all six views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 7 (0x80), which every mask in executeBindings contains (0xc1,
                // 0xc2, 0xc4, 0xc8, 0xd0, 0xe0), so all six blocks rerun. Assigning instead of
                // OR-ing is enough because this one bit already forces everything.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any dirty bit is still set. Only executeBindings clears them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable ID 9, the view model, and returns false for any other ID without
     * storing it. A value of the wrong type for ID 9 fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setViewModel((com.app.mall.search.vm.MallResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new model and sets flag 6 (0x40), which is in all six masks. The next pass
     * therefore rereads every observable from the new model and moves the listeners off the old
     * observables.
     */
    @Override
    public void setViewModel(@Nullable com.app.mall.search.vm.MallResultViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * Routes a change from local field slot 0 to 5 to the handler for that observable. These slot
     * numbers must match the first argument of each updateRegistration call in executeBindings. An
     * unknown slot returns false, so no rebind is requested.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsImgNoDataVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelIsPromptVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelIsRecommendVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelIsProgressBarVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelIsViewPagerVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelIsTabViewVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Handler for slot 0. Only fieldId 0, which an ObservableBoolean sends when its value changes,
     * sets flag 0 (0x1) and returns true to request a rebind; any other fieldId is ignored. The
     * five handlers below repeat this pattern with bits 0x2 to 0x20.
     */
    private boolean onChangeViewModelIsImgNoDataVisible(androidx.databinding.ObservableBoolean ViewModelIsImgNoDataVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 sets 0x2. Of all the masks, only 0xc2 contains that bit, so the next pass updates
     * only tvPrompt.
     */
    private boolean onChangeViewModelIsPromptVisible(androidx.databinding.ObservableBoolean ViewModelIsPromptVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 sets 0x4, which only the 0xc4 block that drives tvRecommend picks up.
     */
    private boolean onChangeViewModelIsRecommendVisible(androidx.databinding.ObservableBoolean ViewModelIsRecommendVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 sets 0x8, which only the 0xc8 block that drives progressBar picks up.
     */
    private boolean onChangeViewModelIsProgressBarVisible(androidx.databinding.ObservableBoolean ViewModelIsProgressBarVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 sets 0x10, which only the 0xd0 block for viewPager matches.
     */
    private boolean onChangeViewModelIsViewPagerVisible(androidx.databinding.ObservableBoolean ViewModelIsViewPagerVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 sets 0x20, which only the 0xe0 block for tabsView matches.
     */
    private boolean onChangeViewModelIsTabViewVisible(androidx.databinding.ObservableBoolean ViewModelIsTabViewVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases: it first computes VISIBLE or GONE for each dirty group, then calls
     * setVisibility for the groups whose mask matches. Every boolean starts as false, so a missing
     * view model or a missing observable yields GONE.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A change that arrives while the views are
        // being updated then sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelIsImgNoDataVisibleViewVISIBLEViewGONE = 0;
        int viewModelIsProgressBarVisibleViewVISIBLEViewGONE = 0;
        int viewModelIsTabViewVisibleViewVISIBLEViewGONE = 0;
        int viewModelIsPromptVisibleViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelIsPromptVisible = null;
        androidx.databinding.ObservableBoolean viewModelIsImgNoDataVisible = null;
        int viewModelIsRecommendVisibleViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelIsProgressBarVisible = null;
        int viewModelIsViewPagerVisibleViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelIsViewPagerVisible = null;
        androidx.databinding.ObservableBoolean viewModelIsRecommendVisible = null;
        // Read once into a local, so the whole pass works from one view model even if setViewModel
        // runs at the same time.
        com.app.mall.search.vm.MallResultViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelIsTabViewVisible = null;
        boolean isViewModelIsImgNoDataVisibleGet = false;
        boolean isViewModelIsPromptVisibleGet = false;
        boolean isViewModelIsRecommendVisibleGet = false;
        boolean isViewModelIsProgressBarVisibleGet = false;
        boolean isViewModelIsViewPagerVisibleGet = false;
        boolean isViewModelIsTabViewVisibleGet = false;

        // 0xff covers flags 0 to 7, the only bits that anything outside this method sets.
        if ((dirtyFlags & 0xffL) != 0) {


            // Example: if only isPromptVisible changed, dirtyFlags is 0x2, and 0x2 & 0xc1 is 0.
            // This block is skipped and imgNodate keeps its visibility, while the 0xc2 block runs.
            // After setViewModel, 0x40 matches every mask.
            if ((dirtyFlags & 0xc1L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isImgNoDataVisible()
                        viewModelIsImgNoDataVisible = viewModel.isImgNoDataVisible();
                    }
                    // Points the slot 0 listener at the current observable. When there is no view
                    // model this passes null, which drops the old listener so a previous model no
                    // longer triggers rebinds.
                    updateRegistration(0, viewModelIsImgNoDataVisible);
                // Stays false when there is no observable, which maps to GONE below.
                if(viewModelIsImgNoDataVisible != null) {
                    // read viewModel.isImgNoDataVisible().get()
                    isViewModelIsImgNoDataVisibleGet = viewModelIsImgNoDataVisible.get();
                }
                if((dirtyFlags & 0xc1L) != 0) {
                    if(isViewModelIsImgNoDataVisibleGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read viewModel.isImgNoDataVisible().get() ? View.VISIBLE : View.GONE
                    viewModelIsImgNoDataVisibleViewVISIBLEViewGONE = ((isViewModelIsImgNoDataVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Same steps for isPromptVisible in slot 1, feeding tvPrompt.
            if ((dirtyFlags & 0xc2L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isPromptVisible()
                        viewModelIsPromptVisible = viewModel.isPromptVisible();
                    }
                    updateRegistration(1, viewModelIsPromptVisible);
                if(viewModelIsPromptVisible != null) {
                    // read viewModel.isPromptVisible().get()
                    isViewModelIsPromptVisibleGet = viewModelIsPromptVisible.get();
                }
                if((dirtyFlags & 0xc2L) != 0) {
                    if(isViewModelIsPromptVisibleGet) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read viewModel.isPromptVisible().get() ? View.VISIBLE : View.GONE
                    viewModelIsPromptVisibleViewVISIBLEViewGONE = ((isViewModelIsPromptVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Same steps for isRecommendVisible in slot 2, feeding tvRecommend.
            if ((dirtyFlags & 0xc4L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isRecommendVisible()
                        viewModelIsRecommendVisible = viewModel.isRecommendVisible();
                    }
                    updateRegistration(2, viewModelIsRecommendVisible);
                if(viewModelIsRecommendVisible != null) {
                    // read viewModel.isRecommendVisible().get()
                    isViewModelIsRecommendVisibleGet = viewModelIsRecommendVisible.get();
                }
                if((dirtyFlags & 0xc4L) != 0) {
                    if(isViewModelIsRecommendVisibleGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read viewModel.isRecommendVisible().get() ? View.VISIBLE : View.GONE
                    viewModelIsRecommendVisibleViewVISIBLEViewGONE = ((isViewModelIsRecommendVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Same steps for isProgressBarVisible in slot 3, feeding progressBar.
            if ((dirtyFlags & 0xc8L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isProgressBarVisible()
                        viewModelIsProgressBarVisible = viewModel.isProgressBarVisible();
                    }
                    updateRegistration(3, viewModelIsProgressBarVisible);
                if(viewModelIsProgressBarVisible != null) {
                    // read viewModel.isProgressBarVisible().get()
                    isViewModelIsProgressBarVisibleGet = viewModelIsProgressBarVisible.get();
                }
                if((dirtyFlags & 0xc8L) != 0) {
                    if(isViewModelIsProgressBarVisibleGet) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read viewModel.isProgressBarVisible().get() ? View.VISIBLE : View.GONE
                    viewModelIsProgressBarVisibleViewVISIBLEViewGONE = ((isViewModelIsProgressBarVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Same steps for isViewPagerVisible in slot 4, feeding viewPager.
            if ((dirtyFlags & 0xd0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isViewPagerVisible()
                        viewModelIsViewPagerVisible = viewModel.isViewPagerVisible();
                    }
                    updateRegistration(4, viewModelIsViewPagerVisible);
                if(viewModelIsViewPagerVisible != null) {
                    // read viewModel.isViewPagerVisible().get()
                    isViewModelIsViewPagerVisibleGet = viewModelIsViewPagerVisible.get();
                }
                if((dirtyFlags & 0xd0L) != 0) {
                    if(isViewModelIsViewPagerVisibleGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read viewModel.isViewPagerVisible().get() ? View.VISIBLE : View.GONE
                    viewModelIsViewPagerVisibleViewVISIBLEViewGONE = ((isViewModelIsViewPagerVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Same steps for isTabViewVisible in slot 5, feeding tabsView.
            if ((dirtyFlags & 0xe0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isTabViewVisible()
                        viewModelIsTabViewVisible = viewModel.isTabViewVisible();
                    }
                    updateRegistration(5, viewModelIsTabViewVisible);
                if(viewModelIsTabViewVisible != null) {
                    // read viewModel.isTabViewVisible().get()
                    isViewModelIsTabViewVisibleGet = viewModelIsTabViewVisible.get();
                }
                if((dirtyFlags & 0xe0L) != 0) {
                    if(isViewModelIsTabViewVisibleGet) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }


                    // read viewModel.isTabViewVisible().get() ? View.VISIBLE : View.GONE
                    viewModelIsTabViewVisibleViewVISIBLEViewGONE = ((isViewModelIsTabViewVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Applies each value only when its mask matched, so a change to one observable touches one
        // view. These masks must stay identical to the ones used above, or a view could be set
        // from a default that was never computed.
        if ((dirtyFlags & 0xc1L) != 0) {

            this.imgNodate.setVisibility(viewModelIsImgNoDataVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            this.progressBar.setVisibility(viewModelIsProgressBarVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            this.tabsView.setVisibility(viewModelIsTabViewVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            this.tvPrompt.setVisibility(viewModelIsPromptVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            this.tvRecommend.setVisibility(viewModelIsRecommendVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            this.viewPager.setVisibility(viewModelIsViewPagerVisibleViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isImgNoDataVisible
        flag 1 (0x2L): viewModel.isPromptVisible
        flag 2 (0x4L): viewModel.isRecommendVisible
        flag 3 (0x8L): viewModel.isProgressBarVisible
        flag 4 (0x10L): viewModel.isViewPagerVisible
        flag 5 (0x20L): viewModel.isTabViewVisible
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModel.isImgNoDataVisible.get() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.isImgNoDataVisible.get() ? View.VISIBLE : View.GONE
        flag 10 (0x400L): viewModel.isRecommendVisible.get() ? View.VISIBLE : View.GONE
        flag 11 (0x800L): viewModel.isRecommendVisible.get() ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): viewModel.isViewPagerVisible.get() ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): viewModel.isViewPagerVisible.get() ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): viewModel.isProgressBarVisible.get() ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): viewModel.isProgressBarVisible.get() ? View.VISIBLE : View.GONE
        flag 16 (0x10000L): viewModel.isPromptVisible.get() ? View.VISIBLE : View.GONE
        flag 17 (0x20000L): viewModel.isPromptVisible.get() ? View.VISIBLE : View.GONE
        flag 18 (0x40000L): viewModel.isTabViewVisible.get() ? View.VISIBLE : View.GONE
        flag 19 (0x80000L): viewModel.isTabViewVisible.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}

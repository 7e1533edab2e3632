/*
 * Keeps the result_search screen in step with a ResultViewModel: seven observable values drive the
 * visibility of six views and the text of the prompt. Changes are recorded as bits in mDirtyFlags
 * by setViewModel, by invalidateAll, or by onFieldChange when a registered observable fires, and
 * each of these schedules a rebind. executeBindings then takes and clears the bits, re-reads only
 * the values whose bits are set, re-registers their observables and writes the results into the
 * views. Bit 0x80 (new view model) and bit 0x100 (full invalidation) are in every mask, so either
 * one refreshes everything.
 */
package com.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.R;

public class ResultSearchBindingImpl extends ResultSearchBinding {

    /**
     * There are no included layouts, so mapBindings has no include slots to fill.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that carry an id but no binding expression are found by id and placed in slots 7,
        // 8 and 9 of the array mapBindings fills. Slots 0 to 6 hold the tagged views, the root
        // among them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.progressbar_Zy, 7);
        sViewsWithIds.put(R.id.pro, 8);
        sViewsWithIds.put(R.id.zy_tip, 9);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    /**
     * Asks mapBindings for ten slots, one more than the highest index 9, and hands the array to
     * the constructor below.
     */
    public ResultSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * These slot indices must line up with the layout's tags and with sViewsWithIds, or the wrong
     * view is cast or null is passed. The 7 passed up is the number of local observable ids, 0 to
     * 6, that updateRegistration and onFieldChange use.
     */
    public ResultSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the binding tags that mapBindings matched these views by. The three views found
        // through sViewsWithIds carry no such tag and are left alone.
        this.imgNodate.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.tabsView.setTag(null);
        this.tvPrompt.setTag(null);
        this.tvRecommend.setTag(null);
        this.viewPager.setTag(null);
        // Marks the root so the library can find this binding from the view later, then
        // invalidateAll schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning rather than OR-ing leaves only 0x100, which every mask in executeBindings
        // includes, so the next pass recomputes and rewrites every view.
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any change bit is still waiting for executeBindings to consume it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 11 is accepted, the same id setViewModel announces. Any other id leaves
        // the binding unchanged and returns false, so the caller knows it was not handled.
        if (11 == variableId) {
            setViewModel((com.app.search.viewmodel.ResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.app.search.viewmodel.ResultViewModel ViewModel) {
        // Storing the model and setting bit 0x80 makes every section of the next executeBindings
        // run, because each mask includes 0x80. The old model's observables are swapped out there
        // by updateRegistration.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Notifies property listeners of id 11, then schedules the rebind instead of binding at
        // once.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local id is the first argument given to updateRegistration for that observable, so
        // case n maps back to the value read under id n. Unknown ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsImgNoDataVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelIsPromptVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelEmptyTip((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelIsRecommendVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelIsProgressBarVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelIsViewPagerVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelIsTabViewVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsImgNoDataVisible(androidx.databinding.ObservableBoolean ViewModelIsImgNoDataVisible, int fieldId) {
        // Field id 0 is what an ObservableBoolean or ObservableField reports when its value is
        // set. Only that id sets bit 0x1 and returns true to trigger a rebind; other field ids are
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsPromptVisible(androidx.databinding.ObservableBoolean ViewModelIsPromptVisible, int fieldId) {
        // Same pattern: bit 0x2 refreshes only the prompt's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmptyTip(androidx.databinding.ObservableField<java.lang.String> ViewModelEmptyTip, int fieldId) {
        // Bit 0x4 refreshes only the prompt text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsRecommendVisible(androidx.databinding.ObservableBoolean ViewModelIsRecommendVisible, int fieldId) {
        // Bit 0x8 refreshes only tvRecommend's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsProgressBarVisible(androidx.databinding.ObservableBoolean ViewModelIsProgressBarVisible, int fieldId) {
        // Bit 0x10 refreshes only progressBar's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsViewPagerVisible(androidx.databinding.ObservableBoolean ViewModelIsViewPagerVisible, int fieldId) {
        // Bit 0x20 refreshes only viewPager's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsTabViewVisible(androidx.databinding.ObservableBoolean ViewModelIsTabViewVisible, int fieldId) {
        // Bit 0x40 refreshes only tabsView's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the bits under the lock means a change that arrives while views are
        // being updated sets fresh bits for another pass, instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults never reach a view on their own, because each value is written only under
        // the same mask that computes it.
        int viewModelIsImgNoDataVisibleViewVISIBLEViewGONE = 0;
        int viewModelIsPromptVisibleViewVISIBLEViewGONE = 0;
        java.lang.String viewModelEmptyTip = null;
        boolean viewModelIsRecommendVisibleGetBoolean = false;
        int viewModelIsRecommendVisibleViewVISIBLEViewGONE = 0;
        int viewModelIsProgressBarVisibleViewVISIBLEViewGONE = 0;
        int viewModelIsViewPagerVisibleViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelEmptyTip1 = null;
        boolean viewModelIsImgNoDataVisibleGetBoolean = false;
        androidx.databinding.ObservableBoolean viewModelIsViewPagerVisible = null;
        androidx.databinding.ObservableBoolean viewModelIsTabViewVisible = null;
        androidx.databinding.ObservableBoolean viewModelIsRecommendVisible = null;
        boolean viewModelIsPromptVisibleGetBoolean = false;
        boolean viewModelIsProgressBarVisibleGetBoolean = false;
        boolean viewModelIsViewPagerVisibleGetBoolean = false;
        boolean viewModelIsTabViewVisibleGetBoolean = false;
        int viewModelIsTabViewVisibleViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelIsPromptVisible = null;
        androidx.databinding.ObservableBoolean viewModelIsProgressBarVisible = null;
        androidx.databinding.ObservableBoolean viewModelIsImgNoDataVisible = null;
        // The model is read once into a local, so every section of this pass sees the same
        // instance even if setViewModel runs meanwhile.
        com.app.search.viewmodel.ResultViewModel viewModel = mViewModel;

        // 0x1ff covers bits 0 to 8, every bit that can be set from outside. With none of them set,
        // nothing is recomputed or written.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x181 is bit 0 (isImgNoDataVisible fired), 0x80 (new model) or 0x100 (full
            // invalidation). With a null model the observable stays null and its boolean false, so
            // the image goes GONE.
            if ((dirtyFlags & 0x181L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isImgNoDataVisible
                        viewModelIsImgNoDataVisible = viewModel.isImgNoDataVisible();
                    }
                    // Registering under local id 0 moves the listener onto the current observable,
                    // or drops it when that is null, so later changes arrive in onFieldChange case
                    // 0.
                    updateRegistration(0, viewModelIsImgNoDataVisible);


                    if (viewModelIsImgNoDataVisible != null) {
                        // read viewModel.isImgNoDataVisible.get()
                        viewModelIsImgNoDataVisibleGetBoolean = viewModelIsImgNoDataVisible.get();
                    }
                if((dirtyFlags & 0x181L) != 0) {
                    if(viewModelIsImgNoDataVisibleGetBoolean) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                    // read viewModel.isImgNoDataVisible.get() ? View.VISIBLE : View.GONE
                    viewModelIsImgNoDataVisibleViewVISIBLEViewGONE = ((viewModelIsImgNoDataVisibleGetBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Same steps for the prompt's visibility, under bit 0x2 and local id 1.
            if ((dirtyFlags & 0x182L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isPromptVisible
                        viewModelIsPromptVisible = viewModel.isPromptVisible();
                    }
                    updateRegistration(1, viewModelIsPromptVisible);


                    if (viewModelIsPromptVisible != null) {
                        // read viewModel.isPromptVisible.get()
                        viewModelIsPromptVisibleGetBoolean = viewModelIsPromptVisible.get();
                    }
                if((dirtyFlags & 0x182L) != 0) {
                    if(viewModelIsPromptVisibleGetBoolean) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                    // read viewModel.isPromptVisible.get() ? View.VISIBLE : View.GONE
                    viewModelIsPromptVisibleViewVISIBLEViewGONE = ((viewModelIsPromptVisibleGetBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // emptyTip has no visibility mapping. Its string, or null when there is no model, goes
            // straight to the prompt text, under bit 0x4 and local id 2.
            if ((dirtyFlags & 0x184L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.emptyTip
                        viewModelEmptyTip1 = viewModel.getEmptyTip();
                    }
                    updateRegistration(2, viewModelEmptyTip1);


                    if (viewModelEmptyTip1 != null) {
                        // read viewModel.emptyTip.get()
                        viewModelEmptyTip = viewModelEmptyTip1.get();
                    }
            }
            // Recommendation visibility uses bit 0x8 and local id 3. For example, setting
            // isRecommendVisible to true sets bit 0x8, so only this section and the tvRecommend
            // write below run, making it VISIBLE.
            if ((dirtyFlags & 0x188L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isRecommendVisible
                        viewModelIsRecommendVisible = viewModel.isRecommendVisible();
                    }
                    updateRegistration(3, viewModelIsRecommendVisible);


                    if (viewModelIsRecommendVisible != null) {
                        // read viewModel.isRecommendVisible.get()
                        viewModelIsRecommendVisibleGetBoolean = viewModelIsRecommendVisible.get();
                    }
                if((dirtyFlags & 0x188L) != 0) {
                    if(viewModelIsRecommendVisibleGetBoolean) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                    // read viewModel.isRecommendVisible.get() ? View.VISIBLE : View.GONE
                    viewModelIsRecommendVisibleViewVISIBLEViewGONE = ((viewModelIsRecommendVisibleGetBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Progress bar visibility uses bit 0x10 and local id 4.
            if ((dirtyFlags & 0x190L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isProgressBarVisible
                        viewModelIsProgressBarVisible = viewModel.isProgressBarVisible();
                    }
                    updateRegistration(4, viewModelIsProgressBarVisible);


                    if (viewModelIsProgressBarVisible != null) {
                        // read viewModel.isProgressBarVisible.get()
                        viewModelIsProgressBarVisibleGetBoolean = viewModelIsProgressBarVisible.get();
                    }
                if((dirtyFlags & 0x190L) != 0) {
                    if(viewModelIsProgressBarVisibleGetBoolean) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                    // read viewModel.isProgressBarVisible.get() ? View.VISIBLE : View.GONE
                    viewModelIsProgressBarVisibleViewVISIBLEViewGONE = ((viewModelIsProgressBarVisibleGetBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // View pager visibility uses bit 0x20 and local id 5.
            if ((dirtyFlags & 0x1a0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isViewPagerVisible
                        viewModelIsViewPagerVisible = viewModel.isViewPagerVisible();
                    }
                    updateRegistration(5, viewModelIsViewPagerVisible);


                    if (viewModelIsViewPagerVisible != null) {
                        // read viewModel.isViewPagerVisible.get()
                        viewModelIsViewPagerVisibleGetBoolean = viewModelIsViewPagerVisible.get();
                    }
                if((dirtyFlags & 0x1a0L) != 0) {
                    if(viewModelIsViewPagerVisibleGetBoolean) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                    // read viewModel.isViewPagerVisible.get() ? View.VISIBLE : View.GONE
                    viewModelIsViewPagerVisibleViewVISIBLEViewGONE = ((viewModelIsViewPagerVisibleGetBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Tab visibility uses bit 0x40 and local id 6.
            if ((dirtyFlags & 0x1c0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isTabViewVisible
                        viewModelIsTabViewVisible = viewModel.isTabViewVisible();
                    }
                    updateRegistration(6, viewModelIsTabViewVisible);


                    if (viewModelIsTabViewVisible != null) {
                        // read viewModel.isTabViewVisible.get()
                        viewModelIsTabViewVisibleGetBoolean = viewModelIsTabViewVisible.get();
                    }
                if((dirtyFlags & 0x1c0L) != 0) {
                    if(viewModelIsTabViewVisibleGetBoolean) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                    // read viewModel.isTabViewVisible.get() ? View.VISIBLE : View.GONE
                    viewModelIsTabViewVisibleViewVISIBLEViewGONE = ((viewModelIsTabViewVisibleGetBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }

        // Each write uses the same mask as the section that computed its value, so a view is
        // touched only when its input may have changed.
        if ((dirtyFlags & 0x181L) != 0) {

            this.imgNodate.setVisibility(viewModelIsImgNoDataVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            this.progressBar.setVisibility(viewModelIsProgressBarVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            this.tabsView.setVisibility(viewModelIsTabViewVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // Goes through TextViewBindingAdapter.setText, which skips the call when the text is
            // unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrompt, viewModelEmptyTip);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            this.tvPrompt.setVisibility(viewModelIsPromptVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            this.tvRecommend.setVisibility(viewModelIsRecommendVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            this.viewPager.setVisibility(viewModelIsViewPagerVisibleViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isImgNoDataVisible
        flag 1 (0x2L): viewModel.isPromptVisible
        flag 2 (0x4L): viewModel.emptyTip
        flag 3 (0x8L): viewModel.isRecommendVisible
        flag 4 (0x10L): viewModel.isProgressBarVisible
        flag 5 (0x20L): viewModel.isViewPagerVisible
        flag 6 (0x40L): viewModel.isTabViewVisible
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
        flag 9 (0x200L): viewModel.isImgNoDataVisible.get() ? View.VISIBLE : View.GONE
        flag 10 (0x400L): viewModel.isImgNoDataVisible.get() ? View.VISIBLE : View.GONE
        flag 11 (0x800L): viewModel.isRecommendVisible.get() ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): viewModel.isRecommendVisible.get() ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): viewModel.isViewPagerVisible.get() ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): viewModel.isViewPagerVisible.get() ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): viewModel.isProgressBarVisible.get() ? View.VISIBLE : View.GONE
        flag 16 (0x10000L): viewModel.isProgressBarVisible.get() ? View.VISIBLE : View.GONE
        flag 17 (0x20000L): viewModel.isPromptVisible.get() ? View.VISIBLE : View.GONE
        flag 18 (0x40000L): viewModel.isPromptVisible.get() ? View.VISIBLE : View.GONE
        flag 19 (0x80000L): viewModel.isTabViewVisible.get() ? View.VISIBLE : View.GONE
        flag 20 (0x100000L): viewModel.isTabViewVisible.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}

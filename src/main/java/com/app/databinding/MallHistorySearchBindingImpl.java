/*
 * Sets the visibility of the history tips container and the hot section from two ObservableBoolean
 * fields of a MallSearchViewModel. Changes arrive by three routes, and each one sets a bit and
 * requests a rebind. setViewModel sets 0x4, invalidateAll sets 0x8, and the listeners on
 * isHistoryVisible and isHotVisible set 0x1 and 0x2 through onFieldChange. executeBindings then
 * takes and clears the mask under the lock, rereads only the flagged fields, re-registers their
 * listeners, turns each boolean into VISIBLE or GONE and applies it. Views without bindings are
 * reached through the sViewsWithIds table.
 */
package com.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.app.R;
import com.app.mall.search.SearchTipsGroupView;
import com.app.mall.search.vm.MallSearchViewModel;

public class MallHistorySearchBindingImpl extends MallHistorySearchBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with no bound expression are found by id and go to slots 3 to 6. The root,
        // layoutHot and historyLayout take slots 0, 1 and 2.
        sViewsWithIds.put(R.id.hot_layout, 3);
        sViewsWithIds.put(R.id.layout_history_search, 4);
        sViewsWithIds.put(R.id.divider1, 5);
        sViewsWithIds.put(R.id.iv_empty_history, 6);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public MallHistorySearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 covers slots 0 through 6, the highest being iv_empty_history.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public MallHistorySearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves observed-field slots 0 for isHistoryVisible and 1 for isHotVisible.
        super(bindingComponent, root, 2
            , (View) bindings[5]
            , (SearchTipsGroupView) bindings[2]
            , (SearchTipsGroupView) bindings[3]
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[1]
            );
        // Tags are cleared on the two views whose visibility is bound, and on the root below.
        this.historyLayout.setTag(null);
        this.layoutHot.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in both masks 0xd and 0xe, so a full refresh recomputes both
                // visibilities.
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
        // 9 matches the id passed to notifyPropertyChanged in setViewModel; any other id returns
        // false.
        if (9 == variableId) {
            setViewModel((MallSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MallSearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 also lies in both masks, so a new model refreshes both sections.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by the slot given to updateRegistration: 0 for history and 1 for hot.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsHistoryVisible((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelIsHotVisible((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsHistoryVisible(ObservableBoolean ViewModelIsHistoryVisible, int fieldId) {
        // fieldId 0 is reported when the ObservableBoolean's value is set; any other id is
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsHotVisible(ObservableBoolean ViewModelIsHotVisible, int fieldId) {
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
            // Copying and zeroing under the lock keeps any flag raised during the pass for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MallSearchViewModel viewModel = mViewModel;
        int viewModelIsHistoryVisibleGetViewVISIBLEViewGONE = 0;
        boolean viewModelIsHistoryVisibleGet = false;
        int viewModelIsHotVisibleGetViewVISIBLEViewGONE = 0;
        ObservableBoolean viewModelIsHistoryVisible = null;
        ObservableBoolean viewModelIsHotVisible = null;
        boolean viewModelIsHotVisibleGet = false;

        if ((dirtyFlags & 0xfL) != 0) {


                // 0xd is 0x1|0x4|0x8: the history flag changed, the model was replaced, or a full
                // refresh is pending.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isHistoryVisible
                            viewModelIsHistoryVisible = viewModel.isHistoryVisible();
                        }
                        // With a null field this removes the listener from the field registered
                        // before.
                        updateRegistration(0, viewModelIsHistoryVisible);


                        // A null model or field leaves the value false, so historyLayout becomes
                        // GONE.
                        if (viewModelIsHistoryVisible != null) {
                            // read viewModel.isHistoryVisible.get()
                            viewModelIsHistoryVisibleGet = viewModelIsHistoryVisible.get();
                        }
                    // Marks the chosen branch only in the local copy, 0x20 for true and 0x10 for
                    // false; mDirtyFlags is left unchanged.
                    if((dirtyFlags & 0xdL) != 0) {
                        if(viewModelIsHistoryVisibleGet) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }


                    // read viewModel.isHistoryVisible.get() ? View.VISIBLE : View.GONE
                    viewModelIsHistoryVisibleGetViewVISIBLEViewGONE = ((viewModelIsHistoryVisibleGet) ? (View.VISIBLE) : (View.GONE));
                }
                // 0xe is 0x2|0x4|0x8, the hot counterpart of 0xd.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isHotVisible
                            viewModelIsHotVisible = viewModel.isHotVisible();
                        }
                        updateRegistration(1, viewModelIsHotVisible);


                        if (viewModelIsHotVisible != null) {
                            // read viewModel.isHotVisible.get()
                            viewModelIsHotVisibleGet = viewModelIsHotVisible.get();
                        }
                    // The same branch marking as above, with 0x80 for visible and 0x40 for gone.
                    if((dirtyFlags & 0xeL) != 0) {
                        if(viewModelIsHotVisibleGet) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }


                    // read viewModel.isHotVisible.get() ? View.VISIBLE : View.GONE
                    viewModelIsHotVisibleGetViewVISIBLEViewGONE = ((viewModelIsHotVisibleGet) ? (View.VISIBLE) : (View.GONE));
                }
        }
        // Example: if only isHotVisible fired, dirtyFlags is 0x2. Then 0x2 & 0xd is 0 and
        // historyLayout keeps its visibility, while 0x2 & 0xe is nonzero and layoutHot is updated.
        if ((dirtyFlags & 0xdL) != 0) {

            this.historyLayout.setVisibility(viewModelIsHistoryVisibleGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The hot flag is applied to layoutHot, not to the hotLayout tips view.
            this.layoutHot.setVisibility(viewModelIsHotVisibleGetViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

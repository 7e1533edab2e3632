/*
 * Binds an item's single text view to a DefinitionItemViewModel: the title becomes its text, the
 * selected flag picks its text colour, and a tap calls switchDefinition on the model. setViewModel
 * and the two observable fields set bits in mDirtyFlags and request a rebind. executeBindings
 * takes and clears those bits and redoes only the affected parts. Bits 0 and 1 track selected and
 * title, bit 2 the model and bit 3 a full invalidation.
 */
package com.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.R;
import com.app.controller.viewmodel.DefinitionItemViewModel;
import com.app.generated.callback.OnClickListener;

public class ItemControlDefinitionBindingImpl extends ItemControlDefinitionBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both are null because the layout has no includes and no id-only views, so the bindings
        // array holds just the two bound views.
        sViewsWithIds = null;
    }
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final TextView mboundView1;
    @Nullable
    public final View.OnClickListener mCallback39;

    public ItemControlDefinitionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ItemControlDefinitionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observer slots: 0 for selected and 1 for title, matching updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Routes taps on mboundView1 to _internalCallbackOnClick; it is attached only when bit 3
        // is set.
        mCallback39 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 is in both field masks (0xd and 0xe), so a full invalidation re-reads both
                // fields, resets text and colour, and attaches the click listener.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Uses variable id 11, the same id passed to notifyPropertyChanged; any other id returns
        // false.
        if (11 == variableId) {
            setViewModel((DefinitionItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable DefinitionItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 2 is in both masks, so a new model refreshes title and colour; with a null model
            // the text becomes null and the colour black.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelected((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelected(ObservableBoolean ViewModelSelected, int fieldId) {
        // Only fieldId 0, the whole-value change sent by set(), marks the field dirty; returning
        // true lets the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so a change during the pass sets new bits and
            // triggers another pass.
            mDirtyFlags = 0;
        }
        int viewModelSelectedViewModelSelectedColorControlDefinitionSelectedColorBlack = 0;
        ObservableBoolean viewModelSelected = null;
        String viewModelTitleGet = null;
        ObservableField<String> viewModelTitle = null;
        boolean viewModelSelectedGet = false;
        DefinitionItemViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is bit 0 (selected) plus bits 2 and 3; for example, setting selected to true
            // gives dirtyFlags 0x1, which matches 0xd but not 0xe, so only the colour is
            // recomputed and applied and the title is left alone.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.selected
                    viewModelSelected = viewModel.getSelected();
                }
                updateRegistration(0, viewModelSelected);


                // A null selected observable leaves the flag false, which picks R.color.black;
                // both colours are resolved against mboundView1's resources.
                if (viewModelSelected != null) {
                    // read viewModel.selected.get()
                    viewModelSelectedGet = viewModelSelected.get();
                }


            // Records the chosen branch in bit 5 or bit 4 of the local copy only.
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelSelectedGet) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read viewModel.selected.get() ? @color/control_definition_selected : @color/black
                viewModelSelectedViewModelSelectedColorControlDefinitionSelectedColorBlack = ((viewModelSelectedGet) ? (getColorFromResource(mboundView1, R.color.control_definition_selected)) : (getColorFromResource(mboundView1, R.color.black)));
            }
            // 0xe is bit 1 (title) plus bits 2 and 3.
            if ((dirtyFlags & 0xeL) != 0) {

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
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView1.setOnClickListener(mCallback39);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, viewModelTitleGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView1.setTextColor(viewModelSelectedViewModelSelectedColorControlDefinitionSelectedColorBlack);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // Copied to a local so the null check and the call see the same model; taps while no model
        // is set are ignored.
        DefinitionItemViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.switchDefinition();
        }
    }
    /**
     * Guarded by synchronized(this); the constructor's invalidateAll replaces the all-ones start
     * with 0x8.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.selected
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.selected.get() ? @color/control_definition_selected : @color/black
        flag 5 (0x20L): viewModel.selected.get() ? @color/control_definition_selected : @color/black
    flag mapping end*/
}

/*
 * Keeps the views of one episode item in step with a PlayEpisodeItemViewModel through Android data
 * binding. setViewModel and the onChange handlers only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the lock, rereads only the
 * view-model values whose bits are set, and re-registers listeners on the observables it read. It
 * then pushes text, text color, layout parameters, the click listener and visibility onto the
 * views. Bits 0x1 to 0x10 stand for the five observables, 0x20 for a new view model and 0x40 for a
 * full invalidation.
 */
package com.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.R;
import com.app.play.ondemandinfo.PlayEpisodeItemViewModel;

public class PlayEpisodeItemBindingImpl extends PlayEpisodeItemBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 3 is the only view located by id here and becomes the ImageView handed to the
        // superclass; slot 0 becomes the RelativeLayout container that is also the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_state, 3);
    }
    // variables
    public OnClickListenerImpl mViewModelOnItemClickAndroidViewViewOnClickListener;


    // OnClick Listener
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        public PlayEpisodeItemViewModel value;
        /**
         * Returns null when the view model is null, so executeBindings installs no listener and
         * the container's click handler is cleared.
         */
        public OnClickListenerImpl setValue(PlayEpisodeItemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onItemClick(arg0); 
        }
    }

    public PlayEpisodeItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root into a 4-slot array, which the other constructor casts into
        // the typed views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public PlayEpisodeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable local fields, matching the ids 0 to 4 handled in
        // onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        this.itemBtn.setTag(null);
        this.itemCon.setTag(null);
        this.itemPreviewState.setTag(null);
        setRootTag(root);
        // The mDirtyFlags field initializer has already run, so this replaces its all-ones value
        // with 0x40. That makes the first executeBindings pass run every block.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is inside every mask tested in executeBindings (0x60, 0x61, 0x62, 0x64,
                // 0x68, 0x70), so every view is refreshed.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one set after the last executeBindings began, means a pass is
            // still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than 11 leaves the binding untouched and returns false, telling the caller
        // the variable does not belong to this layout.
        boolean variableSet = true;
        // 11 is the id of the viewModel variable
        if (11 == variableId) {
            setViewModel((com.app.play.ondemandinfo.PlayEpisodeItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.app.play.ondemandinfo.PlayEpisodeItemViewModel ViewModel) {
        // The field is written before the bit is set. 0x20 is in every mask, so all bindings,
        // including the observable registrations, are recomputed against the new view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 rightTopStateTxt, 1
        // showRightTopState, 2 episode, 3 isSelected, 4 type. An unknown slot returns false and
        // marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRightTopStateTxt((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelShowRightTopState((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelEpisode((androidx.databinding.ObservableField<com.app.data.entity.Episode>) object, fieldId);
            case 3 :
                return onChangeViewModelIsSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelType((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRightTopStateTxt(androidx.databinding.ObservableField<java.lang.String> ViewModelRightTopStateTxt, int fieldId) {
        // Only a change reported with field id 0, the whole-value change of the observable, sets
        // this bit and returns true to ask for a rebind; the four handlers below follow the same
        // rule with their own bits.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowRightTopState(androidx.databinding.ObservableBoolean ViewModelShowRightTopState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEpisode(androidx.databinding.ObservableField<com.app.data.entity.Episode> ViewModelEpisode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSelected(androidx.databinding.ObservableBoolean ViewModelIsSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelType(androidx.databinding.ObservableField<java.lang.Integer> ViewModelType, int fieldId) {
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
        long dirtyFlags = 0;
        // Taking and clearing the bits in one locked step means a change that arrives while views
        // are updated sets a fresh bit and is picked up by the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so every block in this pass works on the same view model even if
        // setViewModel runs meanwhile.
        com.app.play.ondemandinfo.PlayEpisodeItemViewModel viewModel = mViewModel;
        java.lang.String viewModelRightTopStateTxtGet = null;
        com.app.data.entity.Episode viewModelEpisodeGet = null;
        java.lang.String viewModelEpisodeAlias = null;
        androidx.databinding.ObservableBoolean viewModelShowRightTopState = null;
        boolean viewModelIsSelectedGet = false;
        androidx.databinding.ObservableBoolean viewModelIsSelected = null;
        android.view.View.OnClickListener viewModelOnItemClickAndroidViewViewOnClickListener = null;
        java.lang.Integer viewModelTypeGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelRightTopStateTxt = null;
        boolean viewModelShowRightTopStateGet = false;
        int viewModelIsSelectedViewTextColorViewButtonColorViewPlay_text_gray = 0;
        androidx.databinding.ObservableField<com.app.data.entity.Episode> viewModelEpisode = null;
        int viewModelIsSelectedBoolean0128256viewVISIBLEViewGONE = 0;
        int viewModelTypeGetSafeUnbox = 0;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelType = null;

        // Runs for bit 0x1, 0x20 or 0x40. For example, a new rightTopStateTxt value sets only 0x1,
        // so only this block and the itemPreviewState text update run.
        if ((dirtyFlags & 0x61L) != 0) {


                if (viewModel != null) {
                    // read viewModel.rightTopStateTxt
                    viewModelRightTopStateTxt = viewModel.getRightTopStateTxt();
                }
                // Attaches a listener to the observable for slot 0, replacing the one from an
                // earlier view model; passing null, as with a null view model, just drops it.
                updateRegistration(0, viewModelRightTopStateTxt);


                if (viewModelRightTopStateTxt != null) {
                    // read viewModel.rightTopStateTxt.get()
                    viewModelRightTopStateTxtGet = viewModelRightTopStateTxt.get();
                }
        }
        // A null view model or null ObservableBoolean leaves the flag false, so itemPreviewState
        // ends up GONE rather than visible.
        if ((dirtyFlags & 0x62L) != 0) {


                if (viewModel != null) {
                    // read viewModel.showRightTopState
                    viewModelShowRightTopState = viewModel.getShowRightTopState();
                }
                updateRegistration(1, viewModelShowRightTopState);


                if (viewModelShowRightTopState != null) {
                    // read viewModel.showRightTopState.get()
                    viewModelShowRightTopStateGet = viewModelShowRightTopState.get();
                }
            if((dirtyFlags & 0x62L) != 0) {
                if(viewModelShowRightTopStateGet) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read viewModel.showRightTopState.get() ? View.VISIBLE : View.GONE
                viewModelIsSelectedBoolean0128256viewVISIBLEViewGONE = ((viewModelShowRightTopStateGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x64L) != 0) {


                if (viewModel != null) {
                    // read viewModel.episode
                    viewModelEpisode = viewModel.getEpisode();
                }
                updateRegistration(2, viewModelEpisode);


                if (viewModelEpisode != null) {
                    // read viewModel.episode.get()
                    viewModelEpisodeGet = viewModelEpisode.get();
                }


                // The alias stays null when either the episode field or the episode it holds is
                // null, and itemBtn then shows an empty text.
                if (viewModelEpisodeGet != null) {
                    // read viewModel.episode.get().alias
                    viewModelEpisodeAlias = viewModelEpisodeGet.getAlias();
                }
        }
        if ((dirtyFlags & 0x60L) != 0) {



                // A null view model leaves the local listener null, so the container's click
                // listener is removed further down.
                if (viewModel != null) {
                    // read viewModel::onItemClick
                    viewModelOnItemClickAndroidViewViewOnClickListener = (((mViewModelOnItemClickAndroidViewViewOnClickListener == null) ? (mViewModelOnItemClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnItemClickAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        // The color is resolved through itemBtn's context: theme_color when selected,
        // play_text_gray otherwise, which includes a null view model or null field.
        if ((dirtyFlags & 0x68L) != 0) {


                if (viewModel != null) {
                    // read viewModel.isSelected
                    viewModelIsSelected = viewModel.isSelected();
                }
                updateRegistration(3, viewModelIsSelected);


                if (viewModelIsSelected != null) {
                    // read viewModel.isSelected.get()
                    viewModelIsSelectedGet = viewModelIsSelected.get();
                }
            if((dirtyFlags & 0x68L) != 0) {
                if(viewModelIsSelectedGet) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read viewModel.isSelected.get() ? @color/theme_color : @color/play_text_gray
                viewModelIsSelectedViewTextColorViewButtonColorViewPlay_text_gray = ((viewModelIsSelectedGet) ? (getColorFromResource(itemBtn, R.color.theme_color)) : (getColorFromResource(itemBtn, R.color.play_text_gray)));
        }
        // safeUnbox turns a null Integer into 0, so a missing type still reaches
        // setLayoutParameter as 0 instead of failing on unboxing.
        if ((dirtyFlags & 0x70L) != 0) {


                if (viewModel != null) {
                    // read viewModel.type
                    viewModelType = viewModel.getType();
                }
                updateRegistration(4, viewModelType);


                if (viewModelType != null) {
                    // read viewModel.type.get()
                    viewModelTypeGet = viewModelType.get();
                }


                // read safeUnbox(viewModel.type.get())
                viewModelTypeGetSafeUnbox = safeUnbox(viewModelTypeGet);
        }
        // batch finished
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemBtn, viewModelEpisodeAlias);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.itemBtn.setTextColor(viewModelIsSelectedViewTextColorViewButtonColorViewPlay_text_gray);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            ViewAdapter.setLayoutParameter(this.itemCon, viewModelTypeGetSafeUnbox);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            this.itemCon.setOnClickListener(viewModelOnItemClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemPreviewState, viewModelRightTopStateTxtGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.itemPreviewState.setVisibility(viewModelIsSelectedBoolean0128256viewVISIBLEViewGONE);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.rightTopStateTxt
        flag 1 (0x2L): viewModel.showRightTopState
        flag 2 (0x4L): viewModel.episode
        flag 3 (0x8L): viewModel.isSelected
        flag 4 (0x10L): viewModel.type
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): viewModel.showRightTopState.get() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.showRightTopState.get() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.isSelected.get() ? @color/theme_color : @color/play_text_gray
        flag 10 (0x400L): viewModel.isSelected.get() ? @color/theme_color : @color/play_text_gray
    flag mapping end*/
}

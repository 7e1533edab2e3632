/*
 * Keeps an episode-list layout in step with a PlayEpisodeListViewModel. setViewModel and the two
 * observable-change handlers only set bits in mDirtyFlags and ask for a rebind. executeBindings
 * later reads and clears those bits and re-reads just the parts they mark. The episode count
 * decides two visibilities: the jujiMore view shows only above four episodes, and the whole root
 * hides below two. Clicks on jujiMore come back through _internalCallbackOnClick, which forwards
 * them to the view model's showEpisodeMenu.
 */
package com.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.R;

/**
 * Implements the callback listener interface so the one click callback it creates can call back
 * into this binding with its source id.
 */
public class PlayEpisodeListBindingImpl extends PlayEpisodeListBinding implements com.app.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no bound data are found by id, and each id maps to its slot in the bindings
        // array, here slots 3 to 5, after the root and the two bound views in slots 0 to 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.head, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.episode_recycler, 5);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback58;

    public PlayEpisodeListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a six-slot array holding slots 0 to 5,
        // which the second constructor then casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public PlayEpisodeListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observable fields this binding registers, matching local ids 0
        // (moreText) and 1 (episodes) in updateRegistration and onFieldChange; each cast assumes
        // the layout puts that view type in that slot, or a ClassCastException is thrown.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags that marked these views for mapBindings.
        this.jujiMore.setTag(null);
        this.jujiMoreTv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so later lookups on the same view find this instance.
        setRootTag(root);
        // listeners
        mCallback58 = new com.app.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones start value of mDirtyFlags with 0x8, so the first executeBindings
        // reads every part and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 alone falls inside every mask executeBindings tests
                // (0xd, 0xe and 0x8), so older bits would add nothing.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including one from a change that arrived after the last pass, counts as
        // pending.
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
        // Only variable id 11 is accepted and routed to setViewModel; a value of another type
        // fails the cast, and any other id returns false with nothing changed.
        if (11 == variableId) {
            setViewModel((com.app.play.ondemandinfo.PlayEpisodeListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.app.play.ondemandinfo.PlayEpisodeListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 falls in both masks 0xd and 0xe, so a new view model makes the next pass
            // re-read moreText and episodes and re-register their listeners.
            mDirtyFlags |= 0x4L;
        }
        // Notifies listeners of property id 11 before the rebind is requested.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the first argument given to updateRegistration in executeBindings;
        // returning true makes the base class request a rebind, and unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMoreText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelEpisodes((androidx.databinding.ObservableList<com.app.data.entity.Episode>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMoreText(androidx.databinding.ObservableField<java.lang.String> ViewModelMoreText, int fieldId) {
        // Only field id 0 marks moreText dirty with bit 0x1; any other id returns false and marks
        // nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEpisodes(androidx.databinding.ObservableList<com.app.data.entity.Episode> ViewModelEpisodes, int fieldId) {
        // Same rule for the list, marking bit 0x2, which lands inside mask 0xe so both
        // visibilities are recomputed from the new size.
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
        // Copies and clears the flags under the lock, so a change arriving mid-pass sets fresh
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMoreTextGet = null;
        int viewModelEpisodesSize = 0;
        com.app.play.ondemandinfo.PlayEpisodeListViewModel viewModel = mViewModel;
        androidx.databinding.ObservableList<com.app.data.entity.Episode> viewModelEpisodes = null;
        int viewModelEpisodesSizeInt4ViewVISIBLEViewGONE = 0;
        int viewModelEpisodesSizeInt2ViewGONEViewVISIBLE = 0;
        boolean viewModelEpisodesSizeInt2 = false;
        boolean viewModelEpisodesSizeInt4 = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelMoreText = null;

        // 0xf covers all four input bits; with none set, no value is read and no view is touched.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.moreText
                        viewModelMoreText = viewModel.getMoreText();
                    }
                    // Runs even when the view model is null: registering null drops the old
                    // moreText listener, and the text then binds as null.
                    updateRegistration(0, viewModelMoreText);
                    if (viewModelMoreText != null) {
                        // read viewModel.moreText.get()
                        viewModelMoreTextGet = viewModelMoreText.get();
                    }
            }

            // Example: 5 episodes gives jujiMore VISIBLE and root VISIBLE; 3 gives GONE and
            // VISIBLE; 1, 0 or a null list (size stays 0) gives GONE and GONE, hiding the whole
            // layout.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.episodes
                        viewModelEpisodes = viewModel.getEpisodes();
                    }
                    // Same registration swap for the list under local id 1, dropping the old
                    // listener when the list or view model is null.
                    updateRegistration(1, viewModelEpisodes);


                    if (viewModelEpisodes != null) {
                        // read viewModel.episodes.size()
                        viewModelEpisodesSize = viewModelEpisodes.size();
                    }


                    // read viewModel.episodes.size() > 4
                    viewModelEpisodesSizeInt4 = (viewModelEpisodesSize) > (4);
                    // read viewModel.episodes.size() < 2
                    viewModelEpisodesSizeInt2 = (viewModelEpisodesSize) < (2);
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelEpisodesSizeInt4) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelEpisodesSizeInt2) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // read viewModel.episodes.size() > 4 ? View.VISIBLE : View.GONE
                    viewModelEpisodesSizeInt4ViewVISIBLEViewGONE = ((viewModelEpisodesSizeInt4) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.episodes.size() < 2 ? View.GONE : View.VISIBLE
                    viewModelEpisodesSizeInt2ViewGONEViewVISIBLE = ((viewModelEpisodesSizeInt2) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // Bit 0x8 is set only by invalidateAll, so the listener is attached on a full refresh and
        // not on each data change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.jujiMore.setOnClickListener(mCallback58);
        }
        // Both visibilities come from the same size, so they share mask 0xe and are applied
        // together.
        if ((dirtyFlags & 0xeL) != 0) {

            this.jujiMore.setVisibility(viewModelEpisodesSizeInt4ViewVISIBLEViewGONE);
            this.mboundView0.setVisibility(viewModelEpisodesSizeInt2ViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.jujiMoreTv, viewModelMoreTextGet);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.app.play.ondemandinfo.PlayEpisodeListViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A click with no view model set does nothing; sourceId is not checked because only id 1
        // exists.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.showEpisodeMenu();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.moreText
        flag 1 (0x2L): viewModel.episodes
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.episodes.size() > 4 ? View.VISIBLE : View.GONE (GONE)
        flag 5 (0x20L): viewModel.episodes.size() > 4 ? View.VISIBLE : View.GONE (VISIBLE)
        flag 6 (0x40L): viewModel.episodes.size() < 2 ? View.GONE : View.VISIBLE (VISIBLE)
        flag 7 (0x80L): viewModel.episodes.size() < 2 ? View.GONE : View.VISIBLE (GONE)
    flag mapping end*/
}

/*
 * Binds the play_episode_list2 layout to a PlayEpisodeListViewModel: the moreText observable
 * drives the jujiMoreTv text, and a click on jujiMore calls showEpisodeMenu on whatever view model
 * is set at click time. Setters and observable callbacks only set bits in mDirtyFlags (0x1
 * moreText, 0x2 view model, 0x4 full invalidation) and request a rebind; executeBindings consumes
 * them. The click listener is one shared callback object that forwards to
 * _internalCallbackOnClick.
 */
package com.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.R;
import com.app.generated.callback.OnClickListener;

public class PlayEpisodeList2BindingImpl extends PlayEpisodeList2Binding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // head, title and episode_recycler are found by id into slots 3, 4 and 5; slots 0 to 2 end
        // up as the root LinearLayout, jujiMore and jujiMoreTv.
        sViewsWithIds.put(R.id.head, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.episode_recycler, 5);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;
    /**
     * Created once in the constructor with source id 1 and kept for the binding's lifetime. It
     * reads mViewModel only when clicked, so it needs no rebinding when the view model changes.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback5;

    public PlayEpisodeList2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public PlayEpisodeList2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used only for moreText.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[5]
            , (RelativeLayout) bindings[3]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            );
        this.jujiMore.setTag(null);
        this.jujiMoreTv.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is inside both masks tested in executeBindings, so the first pass installs
                // the click listener and sets the text.
                mDirtyFlags = 0x4L;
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
        // 11 is the id of the viewModel variable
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
            // 0x2 reaches the text block (mask 0x7) but not the listener block (0x4), because the
            // listener does not depend on which view model is set.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMoreText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMoreText(androidx.databinding.ObservableField<java.lang.String> ViewModelMoreText, int fieldId) {
        // Only a whole-value change, reported as field id 0, sets 0x1 and asks for a rebind; any
        // other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
            mDirtyFlags = 0;
        }
        com.app.play.ondemandinfo.PlayEpisodeListViewModel viewModel = mViewModel;
        java.lang.String viewModelMoreTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMoreText = null;

        // 0x7 covers any of the three bits. A null view model or null moreText leaves the text
        // null and drops the slot-0 listener.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.moreText
                    viewModelMoreText = viewModel.getMoreText();
                }
                updateRegistration(0, viewModelMoreText);


                if (viewModelMoreText != null) {
                    // read viewModel.moreText.get()
                    viewModelMoreTextGet = viewModelMoreText.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only on full invalidation, so the listener is set once and never swapped.
            this.jujiMore.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.jujiMoreTv, viewModelMoreTextGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.app.play.ondemandinfo.PlayEpisodeListViewModel viewModel = mViewModel;



        // The view model is read when the click happens, not when bindings ran. A click before any
        // view model is set, or after it is cleared, does nothing. sourceId is not checked because
        // mCallback5 is the only callback.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.showEpisodeMenu();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.moreText
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}

/*
 * Binds the slide fragment layout to a SlideViewModel. It shows or hides the image view according
 * to the view model's observable isRecommend flag, and it sends clicks on that image to the view
 * model's search(). Each change sets a bit in mDirtyFlags under the instance lock: 0x1 when the
 * observed boolean changes, 0x2 when a new view model is set and 0x4 on full invalidation.
 * executeBindings later takes and clears those bits and pushes the results to the views. The
 * two-argument constructor maps the six layout views into an array, and the three-argument
 * constructor unpacks that array by index.
 */
package com.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.R;
import com.app.generated.callback.OnClickListener;

public class FragmentSlideBindingImpl extends FragmentSlideBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view IDs to their slots in the bindings array. Slots 0 (root) and 1 (image) are not
        // listed here; they are found apart from these IDs and captured directly in the
        // constructor.
        sViewsWithIds = new SparseIntArray();
        // These IDs fill slots 2 to 5, which must match the casts passed to the base constructor
        // below.
        sViewsWithIds.put(R.id.swipeToLoadLayout, 2);
        sViewsWithIds.put(R.id.swipe_refresh_header, 3);
        sViewsWithIds.put(com.evrovex.hmsq.R.id.swipe_target, 4);
        sViewsWithIds.put(R.id.swipe_load_more_footer, 5);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.ImageView mboundView1;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback61;

    public FragmentSlideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array, covering slots 0 through 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public FragmentSlideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 covers the one observable tracked, isRecommend, which is
        // registered as local field 0 and handled in onFieldChange.
        super(bindingComponent, root, 1
            , (com.app.customview.SwipeToLoadMoreView) bindings[5]
            , (com.app.customview.SwipeToRefreshView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.app.customview.swipetoload.SwipeToLoadLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback61 = new com.app.generated.callback.OnClickListener(this, 1);
        // Sets the dirty flag so that the first binding pass both computes the visibility and
        // attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough here because executeBindings tests 0x7 and 0x4, and
                // both tests pass for 0x4 alone. This one bit therefore recomputes visibility and
                // reattaches the listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any dirty bit remains; executeBindings resets the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 11: the viewModel variable
        if (11 == variableId) {
            setViewModel((com.app.slide.SlideViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.app.slide.SlideViewModel ViewModel) {
        // The field is stored before the dirty bit is set, so the rebind that follows reads the
        // new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Announces the change of the bindable viewModel property (id 11), then schedules a
        // binding pass.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the ObservableBoolean registered through updateRegistration(0,
                // ...) in executeBindings.
                return onChangeViewModelIsRecommend((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsRecommend(androidx.databinding.ObservableBoolean ViewModelIsRecommend, int fieldId) {
        // Only fieldId 0, a change to the observable as a whole, marks bit 0x1 dirty. Any other
        // property id is ignored and returns false.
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
            // The flags are copied and cleared under the lock. A change that arrives during this
            // pass sets fresh bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean viewModelIsRecommend = null;
        com.app.slide.SlideViewModel viewModel = mViewModel;
        boolean viewModelIsRecommendGet = false;
        int viewModelIsRecommendMboundView1AndroidViewViewGONEMboundView1AndroidViewViewVISIBLE = 0;

        // 0x7 is 0x1|0x2|0x4, so an observable change, a new view model or a full invalidation
        // each recompute the visibility.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isRecommend
                    viewModelIsRecommend = viewModel.isRecommend();
                }
                // This runs even when the view model is null. Registering null drops the listener
                // on the previous observable, so an old model's flag stops triggering rebinds.
                updateRegistration(0, viewModelIsRecommend);


                // With a null view model or a null observable the flag stays false, which hides
                // the image with GONE.
                if (viewModelIsRecommend != null) {
                    // read viewModel.isRecommend.get()
                    viewModelIsRecommendGet = viewModelIsRecommend.get();
                }
            // Bits 0x10 and 0x8 record which branch of the visibility choice applies. They are set
            // only on the local copy, never in mDirtyFlags.
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelIsRecommendGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewModel.isRecommend.get() ? View.VISIBLE : View.GONE
                viewModelIsRecommendMboundView1AndroidViewViewGONEMboundView1AndroidViewViewVISIBLE = ((viewModelIsRecommendGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: when only 0x1 is set because the flag became true, the image turns VISIBLE, but
        // the listener is not reattached because 0x4 is clear.
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView1.setVisibility(viewModelIsRecommendMboundView1AndroidViewViewGONEMboundView1AndroidViewViewVISIBLE);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener is attached only on full invalidation, since mCallback61 is final and
            // never changes.
            this.mboundView1.setOnClickListener(mCallback61);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.app.slide.SlideViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The view model is read once into a local, so a concurrent setViewModel cannot null it
        // between the check and the call. A click with no view model does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.search();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isRecommend
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.isRecommend.get() ? View.VISIBLE : View.GONE
        flag 4 (0x10L): viewModel.isRecommend.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}

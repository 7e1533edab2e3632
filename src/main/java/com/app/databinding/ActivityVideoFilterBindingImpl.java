/*
 * Concrete binding for the video-filter layout. The constructor fills six slots through
 * mapBindings and passes them up, and the remaining methods track and flush pending work. Slot 0
 * is the root LinearLayout, slot 1 is the layout_title include, and slots 2 to 5 are the views
 * listed in sViewsWithIds. mDirtyFlags is changed inside synchronized(this): 0x1 records a change
 * from viewTitle and 0x4 a full invalidation. executeBindings clears the bits and flushes
 * viewTitle.
 */
package com.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.R;

public class ActivityVideoFilterBindingImpl extends ActivityVideoFilterBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The capacity, 6, equals the slot count. Entry 0 places the layout_title include inside
        // slot 0, with its binding in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title"},
            new int[] {1},
            new int[] { R.layout.layout_title});
        // Maps view ids to slots 2 to 5, after the root and the include.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.filter_tags_container, 2);
        sViewsWithIds.put(R.id.swipeToLoadLayout, 3);
        sViewsWithIds.put(com.evrovex.hmsq.R.id.swipe_target, 4);
        sViewsWithIds.put(R.id.swipe_load_more_footer, 5);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivityVideoFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the tree under root once and fills a 6-slot array before calling the constructor
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ActivityVideoFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: slot 0 watches viewTitle. The arguments follow the
        // superclass parameter order, not slot order.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[2]
            , (com.app.customview.SwipeToLoadMoreView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.app.customview.swipetoload.SwipeToLoadLayout) bindings[3]
            , (com.app.databinding.LayoutTitleBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings read to find the root container.
        this.mboundView0.setTag(null);
        // Stores this binding as root's tag, so a later lookup of the binding for root returns
        // this instance.
        setRootTag(root);
        // Runs after viewTitle is set, because invalidateAll dereferences it. It replaces the
        // starting all-ones mDirtyFlags with 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment, so an earlier 0x1 bit is replaced.
                mDirtyFlags = 0x4L;
        }
        // Invalidates the title include too, so it refreshes in the same pass.
        viewTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending. With flags at 0, the method still returns true if
            // viewTitle has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (viewTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 10 is accepted. Its value is cast to VideoFilterViewModel, so an object
        // of another type throws ClassCastException, while null is passed through. Any other id
        // returns false, meaning nothing was set.
        if (10 == variableId) {
            setVideoFilterViewModel((com.app.videofilter.viewmodel.VideoFilterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVideoFilterViewModel(@Nullable com.app.videofilter.viewmodel.VideoFilterViewModel VideoFilterViewModel) {
        this.mVideoFilterViewModel = VideoFilterViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the same owner to the title include, so both bindings share one lifecycle.
        viewTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is viewTitle. Any other localFieldId returns false and no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewTitle((com.app.databinding.LayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewTitle(com.app.databinding.LayoutTitleBinding ViewTitle, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true. Other ids leave the flags unchanged.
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
        synchronized(this) {
            // Clears the flags under the lock before flushing, so a change during the flush sets
            // new bits for the next pass.
            mDirtyFlags = 0;
        }
        // Runs the title include's pending bindings now.
        executeBindingsOn(viewTitle);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

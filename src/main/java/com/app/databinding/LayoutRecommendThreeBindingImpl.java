/*
 * Binds a LinearLayout root that holds three included item_recommend_three layouts, each exposed
 * as an ItemRecommendThreeBinding for the left, middle and right slots. The constructor maps the
 * views, stores the children and calls invalidateAll. invalidateAll marks this binding dirty,
 * invalidates all three children and schedules a rebind. Each child is observed as a local field,
 * and a change in a child sets that child's own dirty bit through onFieldChange. executeBindings
 * clears the bits and then runs each child's pending bindings, and hasPendingBindings and
 * setLifecycleOwner also pass through to the three children.
 */
package com.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.app.R;

public class LayoutRecommendThreeBindingImpl extends LayoutRecommendThreeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four view slots: index 0 is the root, and indices 1 to 3 receive the three includes
        // placed under it, all built from the same layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"item_recommend_three", "item_recommend_three", "item_recommend_three"},
            new int[] {1, 2, 3},
            new int[] {R.layout.item_recommend_three,
                R.layout.item_recommend_three,
                R.layout.item_recommend_three});
        // No views outside the includes are looked up by id.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public LayoutRecommendThreeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 4-element array from root using the include table above, then passes
        // it to the second constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public LayoutRecommendThreeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observed local fields, one per child binding; slot 1 becomes the
        // left child, slot 2 the middle and slot 3 the right.
        super(bindingComponent, root, 3
            , (com.app.databinding.ItemRecommendThreeBinding) bindings[1]
            , (com.app.databinding.ItemRecommendThreeBinding) bindings[2]
            , (com.app.databinding.ItemRecommendThreeBinding) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with everything invalidated so the first frame shows bound values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment rather than an OR, so only bit 0x8 is set, the bit not
                // tied to any child; each child is invalidated directly below instead.
                mDirtyFlags = 0x8L;
        }
        thiImgLeft.invalidateAll();
        thiImgMiddle.invalidateAll();
        thiImgRight.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked under the lock, then the children are asked outside it, and
            // the first one with pending work ends the search.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (thiImgLeft.hasPendingBindings()) {
            return true;
        }
        if (thiImgMiddle.hasPendingBindings()) {
            return true;
        }
        if (thiImgRight.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so the id and value are ignored and true is returned for any
        // call.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passed on to each child so that their observers follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        thiImgLeft.setLifecycleOwner(lifecycleOwner);
        thiImgMiddle.setLifecycleOwner(lifecycleOwner);
        thiImgRight.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the order the children were registered: 0 is middle, 1 is right
        // and 2 is left; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeThiImgMiddle((com.app.databinding.ItemRecommendThreeBinding) object, fieldId);
            case 1 :
                return onChangeThiImgRight((com.app.databinding.ItemRecommendThreeBinding) object, fieldId);
            case 2 :
                return onChangeThiImgLeft((com.app.databinding.ItemRecommendThreeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThiImgMiddle(com.app.databinding.ItemRecommendThreeBinding ThiImgMiddle, int fieldId) {
        // 0 is BR._all
        if (fieldId == 0) {
            synchronized(this) {
                    // fieldId 0 means the whole child changed; bit 0x1 marks the middle child
                    // here, and the two handlers below use 0x2 for the right and 0x4 for the left.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThiImgRight(com.app.databinding.ItemRecommendThreeBinding ThiImgRight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThiImgLeft(com.app.databinding.ItemRecommendThreeBinding ThiImgLeft, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Flags are cleared first, so a change that arrives while the children rebind sets a fresh
        // bit; the children are then executed in the order left, middle, right.
        com.app.databinding.ItemRecommendThreeBinding.executeBindingsOn(thiImgLeft);
        com.app.databinding.ItemRecommendThreeBinding.executeBindingsOn(thiImgMiddle);
        com.app.databinding.ItemRecommendThreeBinding.executeBindingsOn(thiImgRight);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): thiImgMiddle
        flag 1 (0x2L): thiImgRight
        flag 2 (0x4L): thiImgLeft
        flag 3 (0x8L): null
    flag mapping end*/
}

/*
 * Binds an ItemFilterTagViewModel to the filter-tag item: its observable text goes into the
 * TextView, its observable boolean picks the text color and background, and a click on the root
 * calls the model's changeTag. Setting the model, or a change in either observed field, ORs a bit
 * into mDirtyFlags and requests a rebind. executeBindings then snapshots and clears the mask under
 * the lock and recomputes only the view properties whose bits are set. Its updateRegistration
 * calls keep listeners on the current model's fields, which is how onFieldChange is reached for
 * local ids 0 and 1.
 */
package com.app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.app.R;
import com.app.videofilter.viewmodel.ItemFilterTagViewModel;

public class ItemFilterTagBindingImpl extends ItemFilterTagBinding implements com.app.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    /**
     * Created once in the constructor with source id 1 and set on the root when bit 0x8 is dirty;
     * clicks come back through _internalCallbackOnClick.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback2;

    public ItemFilterTagBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: index 0 is the root and index 1 is the TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ItemFilterTagBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 here is the local field count, one slot per observed model field (text and color
        // flag) handled in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tv.setTag(null);
        setRootTag(root);
        // Built before invalidateAll, since the binding pass that follows installs it on the root.
        mCallback2 = new com.app.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 sets the click listener, and it also forces every other branch, because 0xf,
                // 0xd and 0xe in executeBindings all contain 0x8.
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
        // Id 8 is the only variable this layout accepts; any other id returns false and leaves the
        // model unchanged.
        if (8 == variableId) {
            setItemFilterTag((ItemFilterTagViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemFilterTag(@Nullable ItemFilterTagViewModel ItemFilterTag) {
        this.mItemFilterTag = ItemFilterTag;
        synchronized(this) {
            // Bit 0x4 alone forces both the text and the color branches, because 0x4 is in both
            // 0xd and 0xe.
            mDirtyFlags |= 0x4L;
        }
        // Tells observers of this binding that property id 8 changed, matching the @Bindable model
        // field.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateRegistration slots in executeBindings: 0 is the text field and
        // 1 the color flag.
        switch (localFieldId) {
            case 0 :
                return onChangeItemFilterTagMFilterTagText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeItemFilterTagMFilterTagTextColor((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemFilterTagMFilterTagText(androidx.databinding.ObservableField<java.lang.String> ItemFilterTagMFilterTagText, int fieldId) {
        // fieldId 0 means the whole observable changed; other ids are ignored and return false, so
        // no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemFilterTagMFilterTagTextColor(androidx.databinding.ObservableBoolean ItemFilterTagMFilterTagTextColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 reruns only the color and background branch, which tests mask 0xe.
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
            // Copying and then clearing under the lock means a change that arrives during this
            // pass sets fresh bits and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemFilterTagMFilterTagTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> itemFilterTagMFilterTagText = null;
        com.app.videofilter.viewmodel.ItemFilterTagViewModel itemFilterTag = mItemFilterTag;
        androidx.databinding.ObservableBoolean itemFilterTagMFilterTagTextColor = null;
        boolean itemFilterTagMFilterTagTextColorGet = false;
        int itemFilterTagMFilterTagTextColorGetTvAndroidColorThemeColorTvAndroidColorText333 = 0;
        Drawable itemFilterTagMFilterTagTextColorGetTvDrawableFilterTagBgTvNull = null;

        // Mask 0xf covers the model, the two field bits and the invalidate bit, so any dirty state
        // enters this block.
        if ((dirtyFlags & 0xfL) != 0) {


            // Text branch: runs when the text field (0x1), the model (0x4) or a full invalidate
            // (0x8) is dirty; with a null model or null field the text stays null.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (itemFilterTag != null) {
                        // read itemFilterTag.mFilterTagText
                        itemFilterTagMFilterTagText = itemFilterTag.getMFilterTagText();
                    }
                    // Called even with null so the listener moves off any previously observed
                    // field; slot 0 then routes changes to onChangeItemFilterTagMFilterTagText.
                    updateRegistration(0, itemFilterTagMFilterTagText);


                    if (itemFilterTagMFilterTagText != null) {
                        // read itemFilterTag.mFilterTagText.get()
                        itemFilterTagMFilterTagTextGet = itemFilterTagMFilterTagText.get();
                    }
            }
            // Color branch: the same pattern for the boolean, driven by 0x2, 0x4 or 0x8; a null
            // model or field leaves the flag false.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (itemFilterTag != null) {
                        // read itemFilterTag.mFilterTagTextColor
                        itemFilterTagMFilterTagTextColor = itemFilterTag.getMFilterTagTextColor();
                    }
                    updateRegistration(1, itemFilterTagMFilterTagTextColor);


                    if (itemFilterTagMFilterTagTextColor != null) {
                        // read itemFilterTag.mFilterTagTextColor.get()
                        itemFilterTagMFilterTagTextColorGet = itemFilterTagMFilterTagTextColor.get();
                    }
            if((dirtyFlags & 0xeL) != 0) {
                // True selects theme_color text with the filter_tag_bg drawable; false gives
                // text_333 and no background, as computed below.
                if(itemFilterTagMFilterTagTextColorGet) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }


                // read itemFilterTag.mFilterTagTextColor.get() ? @color/theme_color : @color/text_333
                itemFilterTagMFilterTagTextColorGetTvAndroidColorThemeColorTvAndroidColorText333 = ((itemFilterTagMFilterTagTextColorGet) ? (ViewDataBinding.getColorFromResource(tv, R.color.theme_color)) : (ViewDataBinding.getColorFromResource(tv, R.color.text_333)));
                // read itemFilterTag.mFilterTagTextColor.get() ? @drawable/filter_tag_bg : @null
                itemFilterTagMFilterTagTextColorGetTvDrawableFilterTagBgTvNull = ((itemFilterTagMFilterTagTextColorGet) ? (ViewDataBinding.getDrawableFromResource(tv, R.drawable.filter_tag_bg)) : (null));
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Set only on invalidate, because mCallback2 is fixed after construction.
            this.mboundView0.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Background and text color are applied together, so a flag of true shows the drawable
            // and theme color at once, and a flag of false clears the background to null.
            ViewBindingAdapter.setBackground(this.tv, itemFilterTagMFilterTagTextColorGetTvDrawableFilterTagBgTvNull);
            this.tv.setTextColor(itemFilterTagMFilterTagTextColorGetTvAndroidColorThemeColorTvAndroidColorText333);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // A missing model or field reaches the adapter as null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv, itemFilterTagMFilterTagTextGet);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.app.videofilter.viewmodel.ItemFilterTagViewModel itemFilterTag = mItemFilterTag;
        // itemFilterTag != null
        boolean itemFilterTagJavaLangObjectNull;



        // sourceId is not checked because mCallback2 is the only callback here; a click while no
        // model is set does nothing.
        itemFilterTagJavaLangObjectNull = (itemFilterTag) != (null);
        if (itemFilterTagJavaLangObjectNull) {




            itemFilterTag.changeTag();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemFilterTag.mFilterTagText
        flag 1 (0x2L): itemFilterTag.mFilterTagTextColor
        flag 2 (0x4L): itemFilterTag
        flag 3 (0x8L): null
        flags 4-7 (0x10L-0x80L): branches of itemFilterTag.mFilterTagTextColor.get()
    flag mapping end*/
}

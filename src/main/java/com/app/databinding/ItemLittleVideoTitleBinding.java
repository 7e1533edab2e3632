/*
 * Declares typed fields for the item_little_video_title layout: a root RelativeLayout, a title
 * label and a divider view typed as a plain View. It exposes the usual inflate and bind entry
 * points. The overloads without a component argument fetch DataBindingUtil's default component and
 * delegate to the deprecated overloads, which pass this layout's id to the ViewDataBinding helpers
 * and cast what comes back.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.R;

public abstract class ItemLittleVideoTitleBinding extends ViewDataBinding {
    @NonNull
    public final View ivVerticalLine;

    @NonNull
    public final RelativeLayout lytTitle;

    @NonNull
    public final TextView title;

    /**
     * lytTitle receives the layout root; in the subclass shown, that is the slot 0 view.
     */
    public ItemLittleVideoTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, View ivVerticalLine, RelativeLayout lytTitle, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivVerticalLine = ivVerticalLine;
        this.lytTitle = lytTitle;
        this.title = title;
    }

    public static ItemLittleVideoTitleBinding bind(@NonNull View view) {
        // Reuses a binding already stored on the view; otherwise it creates one with the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemLittleVideoTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemLittleVideoTitleBinding bind(@NonNull View view, @Nullable Object component) {
        // Throws a ClassCastException if the view belongs to a layout that maps to another binding
        // type.
        return (ItemLittleVideoTitleBinding) bind(component, view, R.layout.item_little_video_title);
    }

    @Deprecated
    @NonNull
    public static ItemLittleVideoTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the tree is added to root, but the binding still wraps the
        // layout's own root.
        return (ItemLittleVideoTitleBinding) inflateInternal(inflater, R.layout.item_little_video_title, root, attachToRoot, component);
    }

    @NonNull
    public static ItemLittleVideoTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemLittleVideoTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent means the root's layout_* attributes are not resolved against any parent.
        return (ItemLittleVideoTitleBinding) inflateInternal(inflater, R.layout.item_little_video_title, null, false, component);
    }
}

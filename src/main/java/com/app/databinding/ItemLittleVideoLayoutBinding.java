/*
 * Declares typed fields for eleven views of the item_little_video_layout layout: the root, a main
 * image, a second image, a corner label, an intro block with name and intro text, and a native ad
 * container that holds its own click area, image and title. The static inflate and bind overloads
 * follow one pattern. The ones without a component argument fetch DataBindingUtil's default
 * component and call the deprecated overload that takes one. That overload passes this layout's id
 * to the ViewDataBinding helpers and casts the result. A subclass fills the fields from views that
 * have already been found.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

public abstract class ItemLittleVideoLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView adCornerMark;

    /**
     * Typed as the ad library's NativeAdContainer, so the layout must use exactly that class at
     * gdt_ad_container or the subclass's cast fails.
     */
    @NonNull
    public final NativeAdContainer gdtAdContainer;

    @NonNull
    public final SimpleDraweeView gdtAdImage;

    @NonNull
    public final ConstraintLayout gdtClickView;

    @NonNull
    public final TextView gdtTitle;

    @NonNull
    public final SimpleDraweeView image;

    @NonNull
    public final LinearLayout layoutIntro;

    /**
     * This is a normal view field, filled by the subclass from slot 0, which is the layout root.
     * It is separate from ViewDataBinding's getRoot, although both refer to that same root view.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView textIntro;

    @NonNull
    public final TextView textName;

    @NonNull
    public final SimpleDraweeView ttAdImage;

    /**
     * Views come in alphabetical order of field name, and a subclass must cast its slots to match.
     * For example, the fourth view parameter, gdtClickView, is filled from slot 8 in the subclass
     * shown.
     */
    public ItemLittleVideoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView adCornerMark, NativeAdContainer gdtAdContainer, SimpleDraweeView gdtAdImage, ConstraintLayout gdtClickView, TextView gdtTitle, SimpleDraweeView image, LinearLayout layoutIntro, ConstraintLayout rootView, TextView textIntro, TextView textName, SimpleDraweeView ttAdImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adCornerMark = adCornerMark;
        this.gdtAdContainer = gdtAdContainer;
        this.gdtAdImage = gdtAdImage;
        this.gdtClickView = gdtClickView;
        this.gdtTitle = gdtTitle;
        this.image = image;
        this.layoutIntro = layoutIntro;
        this.rootView = rootView;
        this.textIntro = textIntro;
        this.textName = textName;
        this.ttAdImage = ttAdImage;
    }

    public static ItemLittleVideoLayoutBinding bind(@NonNull View view) {
        // Returns the binding already stored on the view if it has one, and otherwise builds one
        // with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemLittleVideoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is looked up on every call and is not cached in this class.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemLittleVideoLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Throws a ClassCastException if the view's layout maps to a different binding type.
        return (ItemLittleVideoLayoutBinding) bind(component, view, R.layout.item_little_video_layout);
    }

    @Deprecated
    @NonNull
    public static ItemLittleVideoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated tree is added to root, but the returned binding
        // still wraps the layout's own root view.
        return (ItemLittleVideoLayoutBinding) inflateInternal(inflater, R.layout.item_little_video_layout, root, attachToRoot, component);
    }

    @NonNull
    public static ItemLittleVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating this way gives no parent, so layout_* attributes on the root are ignored until
        // the view is added somewhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemLittleVideoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false explicitly, which makes this the no-parent path.
        return (ItemLittleVideoLayoutBinding) inflateInternal(inflater, R.layout.item_little_video_layout, null, false, component);
    }
}

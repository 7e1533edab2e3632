/*
 * Gives typed access to three views of the gallery_item layout, a plain background view, a photo
 * drawee view and a text view, through the data-binding base class. Every inflate and bind
 * overload ends in a base-class call keyed by the gallery_item layout ID, and uses the default
 * binding component when none is passed. A concrete subclass supplies the three views to the
 * constructor, which stores them in final fields.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.R;

import me.relex.photodraweeview.PhotoDraweeView;

public abstract class GalleryItemBinding extends ViewDataBinding {
  @NonNull
  public final View photoBackground;

  @NonNull
  public final PhotoDraweeView photoDrawaee;

  @NonNull
  public final TextView tvPage;

  /**
   * _localFieldCount goes to the base class; GalleryItemBindingImpl passes 0 because nothing is
   * observed.
   */
  public GalleryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View photoBackground, PhotoDraweeView photoDrawaee, TextView tvPage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.photoBackground = photoBackground;
    this.photoDrawaee = photoDrawaee;
    this.tvPage = tvPage;
  }

  @NonNull
  public static GalleryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GalleryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GalleryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The base class inflates gallery_item and attaches it to root only when attachToRoot is true.
    return ViewDataBinding.<GalleryItemBinding>inflateInternal(inflater, R.layout.gallery_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static GalleryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and leaves the result unattached.
    return ViewDataBinding.<GalleryItemBinding>inflateInternal(inflater, R.layout.gallery_item, null, false, component);
  }

  public static GalleryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GalleryItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by the gallery_item layout ID, so its result can be cast to this class.
    return (GalleryItemBinding)bind(component, view, R.layout.gallery_item);
  }
}

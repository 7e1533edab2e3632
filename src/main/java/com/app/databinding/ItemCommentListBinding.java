/*
 * Declares the data-binding holder for a comment list row. A subclass supplies ten typed views,
 * and the class also holds a bindable CommentsItemViewModel field and static factories. The
 * factories inflate or bind through ViewDataBinding using the default component when none is
 * given. Callers pass the model through the abstract setViewModel. They read it back through
 * getViewModel, which returns the field as it stands.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.R;
import com.app.play.comment.CommentsItemViewModel;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ItemCommentListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout commentContentLayout;

  @NonNull
  public final TextView commentLikeCount;

  @NonNull
  public final LinearLayout commentTitleLayout;

  @NonNull
  public final TextView currentTitle;

  @NonNull
  public final ImageView headIcon;

  @NonNull
  public final SimpleDraweeView headImage;

  @NonNull
  public final RelativeLayout headLayout;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTimeAddr;

  @Bindable
  public CommentsItemViewModel mViewModel;

  /**
   * The ten views arrive in alphabetical parameter order, not layout order, so the subclass must
   * cast each bindings slot to match its parameter's type.
   */
  public ItemCommentListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout commentContentLayout, TextView commentLikeCount, LinearLayout commentTitleLayout,
      TextView currentTitle, ImageView headIcon, SimpleDraweeView headImage,
      RelativeLayout headLayout, TextView textContent, TextView tvName, TextView tvTimeAddr) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentContentLayout = commentContentLayout;
    this.commentLikeCount = commentLikeCount;
    this.commentTitleLayout = commentTitleLayout;
    this.currentTitle = currentTitle;
    this.headIcon = headIcon;
    this.headImage = headImage;
    this.headLayout = headLayout;
    this.textContent = textContent;
    this.tvName = tvName;
    this.tvTimeAddr = tvTimeAddr;
  }

  @NonNull
  public static ItemCommentListBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains through the deprecated component overload, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the row's layout params are not resolved against any container
    // and nothing is attached.
    return ViewDataBinding.<ItemCommentListBinding>inflateInternal(inflater, R.layout.item_comment_list, null, false, component);
  }

  @NonNull
  public static ItemCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplies the default component and keeps the caller's parent and attach choice.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemCommentListBinding>inflateInternal(inflater, R.layout.item_comment_list, parent, attachToParent, component);
  }

  public static ItemCommentListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommentListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view's layout id resolving to a subclass of this type; a view
    // inflated from another layout makes the cast fail.
    return (ItemCommentListBinding)bind(component, view, R.layout.item_comment_list);
  }

  /**
   * Only the contract is declared here; what storing a model triggers is up to the implementing
   * class.
   */
  public abstract void setViewModel(@Nullable CommentsItemViewModel viewModel);

  @Nullable
  public CommentsItemViewModel getViewModel() {
    // Returns the field directly, so it is null until something stores a model.
    return mViewModel;
  }
}

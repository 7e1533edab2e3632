/*
 * Gives typed references to every view in the activity_user_center layout, plus static factories
 * that inflate or bind that layout. The constructor stores the view references it is handed and
 * registers the two included sub-layout bindings, progressbar and titleLayout, as contained
 * bindings. Finding the views in the tree is left to the subclass that calls it,
 * ActivityUserCenterBindingImpl. Each bind and inflate overload ends in ViewDataBinding's bind or
 * inflateInternal with this layout's id and casts the result to this type.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Declared abstract. ActivityUserCenterBindingImpl finds each view and passes it up through the
 * constructor, so every field here is final and set once.
 */
public abstract class ActivityUserCenterBinding extends ViewDataBinding {
  @NonNull
  public final ScrollView alreadyLoginContainer;

  @NonNull
  public final SimpleDraweeView avatar;

  @NonNull
  public final RelativeLayout bindPhone;

  @NonNull
  public final RelativeLayout bindQq;

  @NonNull
  public final RelativeLayout bindSina;

  @NonNull
  public final RelativeLayout bindWeixin;

  @NonNull
  public final TextView birthday;

  @NonNull
  public final Button btCancelUpload;

  @NonNull
  public final Button btnQuitLogin;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final TextView keyBirth;

  @NonNull
  public final TextView keyNickname;

  @NonNull
  public final TextView keyPhone;

  @NonNull
  public final TextView keyQQ;

  @NonNull
  public final TextView keySex;

  @NonNull
  public final TextView keySina;

  @NonNull
  public final TextView keyWechat;

  @NonNull
  public final CardView ll1;

  @NonNull
  public final CardView ll2;

  @NonNull
  public final CardView ll3;

  @NonNull
  public final LinearLayout lyPhoto;

  @NonNull
  public final LinearLayout lyPz;

  @NonNull
  public final ImageView nameImage;

  @NonNull
  public final TextView nikenameText;

  /**
   * Holds the binding of an included layout rather than a view, so the views inside it are reached
   * through this object.
   */
  @NonNull
  public final MergeProgressbarBinding progressbar;

  @NonNull
  public final RelativeLayout rlAvatar;

  @NonNull
  public final RelativeLayout rlNickname;

  @NonNull
  public final RelativeLayout rlUpload;

  /**
   * Also the binding of an included layout. Like progressbar, it is registered as contained in the
   * constructor.
   */
  @NonNull
  public final LayoutTitleBinding titleLayout;

  @NonNull
  public final TextView tvAvatar;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvQq;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvWeibo;

  @NonNull
  public final TextView tvWeixin;

  @NonNull
  public final LinearLayout uploadContainer;

  @NonNull
  public final RelativeLayout userinfoBirthday;

  @NonNull
  public final RelativeLayout userinfoSex;

  /**
   * _localFieldCount sets how many observable slots the base class tracks.
   * ActivityUserCenterBindingImpl passes 2, one for each included binding, and these match the ids
   * 0 and 1 its onFieldChange switches on.
   */
  public ActivityUserCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScrollView alreadyLoginContainer, SimpleDraweeView avatar, RelativeLayout bindPhone,
      RelativeLayout bindQq, RelativeLayout bindSina, RelativeLayout bindWeixin,
      TextView birthday, Button btCancelUpload, Button btnQuitLogin, ImageView image3,
      TextView keyBirth, TextView keyNickname, TextView keyPhone, TextView keyQQ, TextView keySex,
      TextView keySina, TextView keyWechat, CardView ll1, CardView ll2, CardView ll3,
      LinearLayout lyPhoto, LinearLayout lyPz, ImageView nameImage, TextView nikenameText,
      MergeProgressbarBinding progressbar, RelativeLayout rlAvatar, RelativeLayout rlNickname,
      RelativeLayout rlUpload, LayoutTitleBinding titleLayout, TextView tvAvatar, TextView tvPhone,
      TextView tvQq, TextView tvSex, TextView tvWeibo, TextView tvWeixin,
      LinearLayout uploadContainer, RelativeLayout userinfoBirthday, RelativeLayout userinfoSex) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alreadyLoginContainer = alreadyLoginContainer;
    this.avatar = avatar;
    this.bindPhone = bindPhone;
    this.bindQq = bindQq;
    this.bindSina = bindSina;
    this.bindWeixin = bindWeixin;
    this.birthday = birthday;
    this.btCancelUpload = btCancelUpload;
    this.btnQuitLogin = btnQuitLogin;
    this.image3 = image3;
    this.keyBirth = keyBirth;
    this.keyNickname = keyNickname;
    this.keyPhone = keyPhone;
    this.keyQQ = keyQQ;
    this.keySex = keySex;
    this.keySina = keySina;
    this.keyWechat = keyWechat;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.lyPhoto = lyPhoto;
    this.lyPz = lyPz;
    this.nameImage = nameImage;
    this.nikenameText = nikenameText;
    this.progressbar = progressbar;
    // Makes this binding the container of the included progress-bar binding, so that binding's
    // rebind requests go through this one.
    setContainedBinding(this.progressbar);
    this.rlAvatar = rlAvatar;
    this.rlNickname = rlNickname;
    this.rlUpload = rlUpload;
    this.titleLayout = titleLayout;
    // Same registration for the included title binding. Without it, the title would rebind on its
    // own schedule.
    setContainedBinding(this.titleLayout);
    this.tvAvatar = tvAvatar;
    this.tvPhone = tvPhone;
    this.tvQq = tvQq;
    this.tvSex = tvSex;
    this.tvWeibo = tvWeibo;
    this.tvWeixin = tvWeixin;
    this.uploadContainer = uploadContainer;
    this.userinfoBirthday = userinfoBirthday;
    this.userinfoSex = userinfoSex;
  }

  /**
   * Uses the default DataBindingComponent held by DataBindingUtil, which is null unless one has
   * been set.
   */
  public static ActivityUserCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies the layout params, and the inflated view is added to root only when attachToRoot
   * is true.
   */
  @NonNull
  public static ActivityUserCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // view is expected to be the root of an inflated activity_user_center layout. The cast assumes
    // the library maps that layout to this binding type.
    return (ActivityUserCenterBinding)bind(component, view, R.layout.activity_user_center);
  }

  @Deprecated
  @NonNull
  public static ActivityUserCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds its binding in one step.
    return (ActivityUserCenterBinding)inflateInternal(inflater, R.layout.activity_user_center, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false mean the root view is created detached, with no layout params
    // taken from a parent.
    return (ActivityUserCenterBinding)inflateInternal(inflater, R.layout.activity_user_center, null, false, component);
  }
}

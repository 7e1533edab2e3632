/*
 * Declares the edit-nickname screen's binding. It holds the views of activity_edit_nick_name, the
 * included title and progress bindings, and the bound EditNicknameViewModel. Static inflate and
 * bind entry points create or look up a binding for that layout. A subclass sets the view model
 * and performs the view updates.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.R;
import com.app.mine.editname.EditNicknameViewModel;

public abstract class ActivityEditNickNameBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSure;

  @NonNull
  public final ImageButton clearName;

  @NonNull
  public final EditText etName;

  @NonNull
  public final TextView nn;

  @NonNull
  public final MergeProgressbarBinding progressbar;

  @NonNull
  public final ViewTitleBinding title;

  @NonNull
  public final RelativeLayout updateName;

  /**
   * Written through setViewModel and returned by getViewModel; null until a model is set.
   */
  @Bindable
  public EditNicknameViewModel mViewModel;

  public ActivityEditNickNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSure, ImageButton clearName, EditText etName, TextView nn,
      MergeProgressbarBinding progressbar, ViewTitleBinding title, RelativeLayout updateName) {
    // _localFieldCount is how many observable slots the subclass may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSure = btnSure;
    this.clearName = clearName;
    this.etName = etName;
    this.nn = nn;
    this.progressbar = progressbar;
    // Both included bindings are marked as children of this one.
    setContainedBinding(this.progressbar);
    this.title = title;
    setContainedBinding(this.title);
    this.updateName = updateName;
  }

  public abstract void setViewModel(@Nullable EditNicknameViewModel viewModel);

  @Nullable
  public EditNicknameViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityEditNickNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the overloads that take a component are deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditNickNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here with the activity_edit_nick_name layout id.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_edit_nick_name, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditNickNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditNickNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is inflated unattached.
    return ViewDataBinding.<ActivityEditNickNameBinding>inflateInternal(inflater, R.layout.activity_edit_nick_name, null, false, component);
  }

  public static ActivityEditNickNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditNickNameBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view inflated from activity_edit_nick_name; the cast assumes that
    // layout.
    return (ActivityEditNickNameBinding)bind(component, view, R.layout.activity_edit_nick_name);
  }
}

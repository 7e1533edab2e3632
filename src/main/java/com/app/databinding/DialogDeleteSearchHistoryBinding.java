/*
 * Declares the abstract data-binding type for dialog_delete_search_history: cancel and ok Buttons,
 * a message TextView, a layoutButton row, a devider View and a bindable view model of type
 * DialogDeleteItemHistorySearchViewModel. Unlike the plain view bindings here, it extends
 * ViewDataBinding, so the concrete subclass decides how setting the view model turns into listener
 * updates. The static inflate and bind helpers all delegate to ViewDataBinding, using
 * DataBindingUtil's default component when none is passed.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.R;
import com.app.search.viewmodel.DialogDeleteItemHistorySearchViewModel;

public abstract class DialogDeleteSearchHistoryBinding extends ViewDataBinding {
  @NonNull
  public final Button cancel;

  @NonNull
  public final View devider;

  @NonNull
  public final LinearLayout layoutButton;

  @NonNull
  public final TextView message;

  @NonNull
  public final Button ok;

  @Bindable
  public DialogDeleteItemHistorySearchViewModel mViewModel;

  public DialogDeleteSearchHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button cancel, View devider, LinearLayout layoutButton,
      TextView message, Button ok) {
    // _localFieldCount tells ViewDataBinding how many observable fields the subclass may listen
    // to; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.devider = devider;
    this.layoutButton = layoutButton;
    this.message = message;
    this.ok = ok;
  }

  public abstract void setViewModel(
      @Nullable DialogDeleteItemHistorySearchViewModel viewModel);

  @Nullable
  public DialogDeleteItemHistorySearchViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogDeleteSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogDeleteSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogDeleteSearchHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDeleteSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogDeleteSearchHistoryBinding>inflateInternal(inflater, R.layout.dialog_delete_search_history, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogDeleteSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogDeleteSearchHistoryBinding>inflateInternal(inflater, R.layout.dialog_delete_search_history, null, false, component);
  }

  @Deprecated
  public static DialogDeleteSearchHistoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The three-argument bind inherited from ViewDataBinding returns the base type for the given
    // layout id, so the result is cast down to this class.
    return (DialogDeleteSearchHistoryBinding)bind(component, view, R.layout.dialog_delete_search_history);
  }
}

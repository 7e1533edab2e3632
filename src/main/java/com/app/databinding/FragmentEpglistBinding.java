/*
 * Declares the typed handle for the fragment_epglist layout: a header with its title, a previous
 * button and its container, and two RecyclerViews for dates and entries. The views are final
 * fields set once by the constructor. The static inflate and bind methods route through
 * ViewDataBinding and DataBindingUtil, which build the concrete binding for
 * R.layout.fragment_epglist. It declares no bindable variables, so callers use it only to reach
 * views.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.R;

public abstract class FragmentEpglistBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnPre;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final LinearLayout layoutPre;

  @NonNull
  public final RecyclerView recyclerViewDate;

  @NonNull
  public final RecyclerView recyclerViewEpg;

  @NonNull
  public final TextView title;

  public FragmentEpglistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnPre, RelativeLayout header, LinearLayout layoutPre,
      RecyclerView recyclerViewDate, RecyclerView recyclerViewEpg, TextView title) {
    // _localFieldCount tells the base class how many observable slots to reserve; the concrete
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPre = btnPre;
    this.header = header;
    this.layoutPre = layoutPre;
    this.recyclerViewDate = recyclerViewDate;
    this.recyclerViewEpg = recyclerViewEpg;
    this.title = title;
  }

  @NonNull
  public static FragmentEpglistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless one has been set
    // there.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEpglistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the matching binding; with attachToRoot
    // false, root only supplies layout params.
    return ViewDataBinding.<FragmentEpglistBinding>inflateInternal(inflater, R.layout.fragment_epglist, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEpglistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEpglistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the returned root gets no layout params from a container and must be
    // attached by the caller.
    return ViewDataBinding.<FragmentEpglistBinding>inflateInternal(inflater, R.layout.fragment_epglist, null, false, component);
  }

  public static FragmentEpglistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEpglistBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view tree; the layout id tells the base class which binding type
    // to build.
    return (FragmentEpglistBinding)bind(component, view, R.layout.fragment_epglist);
  }
}

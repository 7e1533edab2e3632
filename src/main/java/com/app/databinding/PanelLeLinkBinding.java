/*
 * Declares the data-binding class for the panel_le_link layout, with nine final fields for its
 * views. Static factories either inflate the layout or wrap a view that is already inflated. Every
 * factory ends in a ViewDataBinding call with R.layout.panel_le_link. The overloads without a
 * component argument substitute DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated ones that take it. The constructor only forwards the component, root and
 * observed-field count to ViewDataBinding and stores the views it is given.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.R;

public abstract class PanelLeLinkBinding extends ViewDataBinding {
  @NonNull
  public final TextView browseLelink;

  @NonNull
  public final ImageButton btnExitLelink;

  @NonNull
  public final TextView exitLelink;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final ImageView playStatusLelink;

  @NonNull
  public final TextView progressLelink;

  @NonNull
  public final SeekBar seekbarLelink;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvStatusLelink;

  /**
   * _localFieldCount sizes the observer slots ViewDataBinding keeps for observable fields;
   * PanelLeLinkBindingImpl passes 0.
   */
  public PanelLeLinkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView browseLelink, ImageButton btnExitLelink, TextView exitLelink, LinearLayout llBtn,
      ImageView playStatusLelink, TextView progressLelink, SeekBar seekbarLelink, TextView tvHelp,
      TextView tvStatusLelink) {
    super(_bindingComponent, _root, _localFieldCount);
    this.browseLelink = browseLelink;
    this.btnExitLelink = btnExitLelink;
    this.exitLelink = exitLelink;
    this.llBtn = llBtn;
    this.playStatusLelink = playStatusLelink;
    this.progressLelink = progressLelink;
    this.seekbarLelink = seekbarLelink;
    this.tvHelp = tvHelp;
    this.tvStatusLelink = tvStatusLelink;
  }

  @NonNull
  public static PanelLeLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PanelLeLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the inflated root gets no layout parameters
    // from a parent.
    return ViewDataBinding.<PanelLeLinkBinding>inflateInternal(inflater, R.layout.panel_le_link, null, false, component);
  }

  @NonNull
  public static PanelLeLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PanelLeLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PanelLeLinkBinding>inflateInternal(inflater, R.layout.panel_le_link, root, attachToRoot, component);
  }

  public static PanelLeLinkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PanelLeLinkBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the binding registered for panel_le_link, so view
    // should be the root of that layout.
    return (PanelLeLinkBinding)bind(component, view, R.layout.panel_le_link);
  }
}

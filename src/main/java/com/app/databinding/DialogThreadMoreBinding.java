/*
 * Binds the dialog_thread_more layout, exposing its LinearLayout root, two nested LinearLayouts
 * (layoutTop, llSuperAdmin) and six TextViews as final fields. Callers get an instance from either
 * inflate overload, or from bind on a tree that is already inflated. All three paths end in bind,
 * which resolves the eight children by ID and throws a NullPointerException naming the first
 * absent one. The constructor stores the references without checking them, so calling it directly
 * skips those lookups.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

public final class DialogThreadMoreBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final LinearLayout llSuperAdmin;

  @NonNull
  public final TextView tvBan1;

  @NonNull
  public final TextView tvBan100;

  @NonNull
  public final TextView tvBan3;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvTop;

  public DialogThreadMoreBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutTop,
      @NonNull LinearLayout llSuperAdmin, @NonNull TextView tvBan1, @NonNull TextView tvBan100,
      @NonNull TextView tvBan3, @NonNull TextView tvClose, @NonNull TextView tvDelete,
      @NonNull TextView tvTop) {
    this.rootView = rootView;
    this.layoutTop = layoutTop;
    this.llSuperAdmin = llSuperAdmin;
    this.tvBan1 = tvBan1;
    this.tvBan100 = tvBan100;
    this.tvBan3 = tvBan3;
    this.tvClose = tvClose;
    this.tvDelete = tvDelete;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogThreadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent layout params applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogThreadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root instead of the parent;
    // attaching, when asked for, happens afterwards via addView.
    View root = inflater.inflate(R.layout.dialog_thread_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogThreadMoreBinding bind(@NonNull View rootView) {
    // Each lookup records the field name reported if its view is missing.
    int id;
    String missingName;
    // Each step sets id and missingName before searching, so when the block breaks both describe
    // the lookup that just failed.
    missingId: {
      id = R.id.layout_top;
      missingName = "layoutTop";
      LinearLayout layoutTop = (LinearLayout) rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.ll_super_admin;
      missingName = "llSuperAdmin";
      LinearLayout llSuperAdmin = (LinearLayout) rootView.findViewById(id);
      if (llSuperAdmin == null) {
        break missingId;
      }

      // The three tvBan fields use the IDs tv_ban_1, tv_ban_100 and tv_ban_3, and are looked up in
      // the order 1, 100, 3. Missing views are reported in that order.
      id = R.id.tv_ban_1;
      missingName = "tvBan1";
      TextView tvBan1 = (TextView) rootView.findViewById(id);
      if (tvBan1 == null) {
        break missingId;
      }

      id = R.id.tv_ban_100;
      missingName = "tvBan100";
      TextView tvBan100 = (TextView) rootView.findViewById(id);
      if (tvBan100 == null) {
        break missingId;
      }

      id = R.id.tv_ban_3;
      missingName = "tvBan3";
      TextView tvBan3 = (TextView) rootView.findViewById(id);
      if (tvBan3 == null) {
        break missingId;
      }

      id = R.id.tv_close;
      missingName = "tvClose";
      TextView tvClose = (TextView) rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      missingName = "tvDelete";
      TextView tvDelete = (TextView) rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_top;
      missingName = "tvTop";
      TextView tvTop = (TextView) rootView.findViewById(id);
      if (tvTop == null) {
        break missingId;
      }

      // This point is reached only after all eight lookups succeed; the root must itself be a
      // LinearLayout for the cast to pass.
      return new DialogThreadMoreBinding((LinearLayout) rootView, layoutTop, llSuperAdmin, tvBan1,
          tvBan100, tvBan3, tvClose, tvDelete, tvTop);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}

/*
 * Binds the danmaku_report layout for view binding. inflate creates the view tree, and bind finds
 * rl_root, tv_conteent and tv_report inside it and wraps them with the root in a
 * DanmakuReportBinding. The root must be a LinearLayout and all three ids must be present, or bind
 * throws.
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

public final class DanmakuReportBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout rlRoot;

  @NonNull
  public final TextView tvConteent;

  @NonNull
  public final TextView tvReport;

  public DanmakuReportBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rlRoot,
      @NonNull TextView tvConteent, @NonNull TextView tvReport) {
    this.rootView = rootView;
    this.rlRoot = rlRoot;
    this.tvConteent = tvConteent;
    this.tvReport = tvReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DanmakuReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DanmakuReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent so the root gets the parent's layout parameters, but never lets the
    // inflater attach. Attaching happens below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.danmaku_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DanmakuReportBinding bind(@NonNull View rootView) {
    // The name of the first missing view is reported in the exception.
    String missingId;
    // A labeled block: each lookup sets missingId first, and a null result breaks out to the throw
    // carrying that name. The return is reached only when all three views exist.
    missingId: {
      missingId = "rlRoot";
      LinearLayout rlRoot = rootView.findViewById(R.id.rl_root);
      if (rlRoot == null) {
        break missingId;
      }

      missingId = "tvConteent";
      TextView tvConteent = rootView.findViewById(R.id.tv_conteent);
      if (tvConteent == null) {
        break missingId;
      }

      missingId = "tvReport";
      TextView tvReport = rootView.findViewById(R.id.tv_report);
      if (tvReport == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException if the layout root is not a LinearLayout.
      return new DanmakuReportBinding((LinearLayout) rootView, rlRoot, tvConteent, tvReport);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

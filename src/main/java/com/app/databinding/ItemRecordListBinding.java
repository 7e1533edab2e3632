/*
 * View binding for item_record_list that exposes the LinearLayout root and a RelativeLayout cell.
 * Inflation always goes through bind, which looks up the cell by id and fails fast when it is
 * absent.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

public final class ItemRecordListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout cell1;

  public ItemRecordListBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout cell1) {
    this.rootView = rootView;
    this.cell1 = cell1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, then adds the root to parent only when asked; parent must be
    // non-null when attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_record_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecordListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup break out to one shared error path instead of
    // returning a binding with a null view.
    missingId: {
      id = R.id.cell_1;
      RelativeLayout cell1 = rootView.findViewById(id);
      if (cell1 == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout.
      return new ItemRecordListBinding((LinearLayout) rootView, cell1);
    }
    String missingId = "cell1";
    // The message names the missing view, here "cell1".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

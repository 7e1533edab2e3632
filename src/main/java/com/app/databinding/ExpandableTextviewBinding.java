/*
 * Binds the expandable_textview layout, whose root is an ExpandableTextView from
 * com.app.customview. bind looks up expand_collapse, expand_con and expandable_text in that order
 * and passes them, with the root, to the constructor. The first missing id stops the scan and
 * throws a NullPointerException with that field's name.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;
import com.app.customview.ExpandableTextView;

public final class ExpandableTextviewBinding implements ViewBinding {
  @NonNull
  public final ExpandableTextView rootView;

  @NonNull
  public final ImageButton expandCollapse;

  /**
   * Typed as ExpandableTextView, like the root. findViewById also checks the view it is called on,
   * so if the root itself carries the id expand_con, this field and rootView are the same object.
   */
  @NonNull
  public final ExpandableTextView expandCon;

  @NonNull
  public final TextView expandableText;

  public ExpandableTextviewBinding(@NonNull ExpandableTextView rootView,
      @NonNull ImageButton expandCollapse, @NonNull ExpandableTextView expandCon,
      @NonNull TextView expandableText) {
    this.rootView = rootView;
    this.expandCollapse = expandCollapse;
    this.expandCon = expandCon;
    this.expandableText = expandableText;
  }

  @Override
  @NonNull
  public ExpandableTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandableTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpandableTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation constructs the ExpandableTextView root from XML. attachToParent true needs a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.expandable_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandableTextviewBinding bind(@NonNull View rootView) {
    String missing;
    missingId: {
      missing = "expandCollapse";
      ImageButton expandCollapse = (ImageButton) rootView.findViewById(R.id.expand_collapse);
      if (expandCollapse == null) {
        break missingId;
      }

      missing = "expandCon";
      ExpandableTextView expandCon = (ExpandableTextView) rootView.findViewById(R.id.expand_con);
      if (expandCon == null) {
        break missingId;
      }

      missing = "expandableText";
      TextView expandableText = (TextView) rootView.findViewById(R.id.expandable_text);
      if (expandableText == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a wrong root type throws
      // ClassCastException rather than the missing-view exception.
      return new ExpandableTextviewBinding((ExpandableTextView) rootView, expandCollapse,
          expandCon, expandableText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missing));
  }
}

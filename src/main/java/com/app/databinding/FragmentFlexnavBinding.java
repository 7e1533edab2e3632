/*
 * Holds direct references to the views of fragment_flexnav: the RelativeLayout root, an
 * InteractWebView, a ProgressBar and the included title, which is wrapped in its own
 * ViewTitleBinding. It uses plain view lookup rather than data binding, so there are no variables,
 * flags or rebinds. inflate creates the view tree and passes it to bind. bind finds each required
 * view by id and throws, naming the first view it cannot find.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;
import com.app.interactwebview.InteractWebView;

public final class FragmentFlexnavBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final InteractWebView interactwebviewFlexnav;

  @NonNull
  public final ProgressBar progressBarFlexnav;

  /**
   * The include is exposed as its own binding, so its inner views are reached through it.
   */
  @NonNull
  public final ViewTitleBinding viewTitle;

  public FragmentFlexnavBinding(@NonNull RelativeLayout rootView,
      @NonNull InteractWebView interactwebviewFlexnav,
      @NonNull ProgressBar progressBarFlexnav, @NonNull ViewTitleBinding viewTitle) {
    this.rootView = rootView;
    this.interactwebviewFlexnav = interactwebviewFlexnav;
    this.progressBarFlexnav = progressBarFlexnav;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFlexnavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlexnavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so attaching happens in one place below; the parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_flexnav, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFlexnavBinding bind(@NonNull View rootView) {
    String missingId;
    // The labeled block lets each failed lookup jump to a single throw that carries the missing
    // view's name; reaching the return means all three views were found.
    missingId: {
      InteractWebView interactwebviewFlexnav = rootView.findViewById(R.id.interactwebview_flexnav);
      if (interactwebviewFlexnav == null) {
        missingId = "interactwebviewFlexnav";
        break missingId;
      }

      ProgressBar progressBarFlexnav = rootView.findViewById(R.id.progressBar_flexnav);
      if (progressBarFlexnav == null) {
        missingId = "progressBarFlexnav";
        break missingId;
      }

      View viewTitle = rootView.findViewById(R.id.view_title);
      if (viewTitle == null) {
        missingId = "viewTitle";
        break missingId;
      }
      // The include's root view is wrapped in its own binding type.
      ViewTitleBinding binding_viewTitle = ViewTitleBinding.bind(viewTitle);

      // The cast expects the root of fragment_flexnav to be a RelativeLayout; any other root type
      // throws ClassCastException.
      return new FragmentFlexnavBinding((RelativeLayout) rootView, interactwebviewFlexnav,
          progressBarFlexnav, binding_viewTitle);
    }
    // Example: if progressBar_flexnav is absent, the message ends with progressBarFlexnav, which
    // is the field name rather than the resource id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds direct references to the views of the activity_submit layout, so callers can reach the
 * submit button, cover image, title field and included title bar without looking them up again.
 * Both inflate methods produce a root view and pass it to bind. bind looks up each required child
 * by ID in a fixed order and wraps the included title layout in its own binding. If a child is
 * missing, bind stops at the first gap and throws; otherwise it returns a holder of final fields
 * whose getRoot is the LinearLayout root.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

public final class ActivitySubmitBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ImageView coverUploadVideo;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final LayoutTitleBinding titleLayout;

  public ActivitySubmitBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull ImageView coverUploadVideo, @NonNull EditText etTitle,
      @NonNull LayoutTitleBinding titleLayout) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.coverUploadVideo = coverUploadVideo;
    this.etTitle = etTitle;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubmitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no container is used to build the root's
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params, and attaching is done
    // here afterwards; attachToParent true therefore requires a non-null parent, because addView
    // is called on it.
    View root = inflater.inflate(R.layout.activity_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubmitBinding bind(@NonNull View rootView) {
    // Name of the first required view that could not be found
    String missingId;
    // In this labeled block, each failed lookup records its field name and breaks to the throw
    // below; reaching the return means all four views were found.
    findViews: {
      Button btnSubmit = rootView.findViewById(R.id.btn_submit);
      if (btnSubmit == null) {
        missingId = "btnSubmit";
        break findViews;
      }

      ImageView coverUploadVideo = rootView.findViewById(R.id.cover_upload_video);
      if (coverUploadVideo == null) {
        missingId = "coverUploadVideo";
        break findViews;
      }

      EditText etTitle = rootView.findViewById(R.id.et_title);
      if (etTitle == null) {
        missingId = "etTitle";
        break findViews;
      }

      View titleLayout = rootView.findViewById(R.id.title_layout);
      if (titleLayout == null) {
        missingId = "titleLayout";
        break findViews;
      }
      // The included title view gets its own binding, so its children are found inside it rather
      // than in the whole tree.
      LayoutTitleBinding binding_titleLayout = LayoutTitleBinding.bind(titleLayout);

      // The cast requires the given root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivitySubmitBinding((LinearLayout) rootView, btnSubmit, coverUploadVideo,
          etTitle, binding_titleLayout);
    }
    // For example, a layout with btn_submit and cover_upload_video but no et_title gives a message
    // ending in etTitle.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

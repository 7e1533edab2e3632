/*
 * Binds the activity_thread_edit layout, whose views include title and content EditTexts, an
 * add-picture ImageView, a RecyclerView, a Button and an included progress bar. inflate produces
 * the view tree and passes it to bind. bind looks up nine views by ID in field order and wraps the
 * progressbar view in a MergeProgressbarBinding. A missing view stops bind at that point with a
 * NullPointerException naming the field; otherwise the constructor stores the results in public
 * final fields that stay fixed for the binding's life.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.R;

public final class ActivityThreadEditBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView addPicture;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etTitle;

  /**
   * Binding for the included progress bar layout; the view found under ID progressbar is handed to
   * MergeProgressbarBinding.bind as that layout's root.
   */
  @NonNull
  public final MergeProgressbarBinding progressbar;

  /**
   * This class sets no adapter or layout manager on it; whoever holds the binding must do so
   * before it can show items.
   */
  @NonNull
  public final RecyclerView recycler;

  /**
   * Looked up separately from rootView. findViewById also checks the view it is called on, so if
   * the top RelativeLayout carries ID root, both fields hold the same object.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final RelativeLayout updateName;

  public ActivityThreadEditBinding(@NonNull RelativeLayout rootView, @NonNull ImageView addPicture,
      @NonNull Button btnSure, @NonNull LinearLayout content, @NonNull EditText etContent,
      @NonNull EditText etTitle, @NonNull MergeProgressbarBinding progressbar,
      @NonNull RecyclerView recycler, @NonNull RelativeLayout root,
      @NonNull RelativeLayout updateName) {
    this.rootView = rootView;
    this.addPicture = addPicture;
    this.btnSure = btnSure;
    this.content = content;
    this.etContent = etContent;
    this.etTitle = etTitle;
    this.progressbar = progressbar;
    this.recycler = recycler;
    this.root = root;
    this.updateName = updateName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThreadEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThreadEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_thread_edit, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThreadEditBinding bind(@NonNull View rootView) {
    String missingId;
    // A null lookup breaks out of this labeled block straight to the throw, so later views are not
    // searched. For example, if etTitle is absent, progressbar, recycler, root and updateName are
    // never looked up.
    missingId: {
      ImageView addPicture = rootView.findViewById(R.id.add_picture);
      if (addPicture == null) {
        missingId = "addPicture";
        break missingId;
      }

      Button btnSure = rootView.findViewById(R.id.btn_sure);
      if (btnSure == null) {
        missingId = "btnSure";
        break missingId;
      }

      LinearLayout content = rootView.findViewById(R.id.content);
      if (content == null) {
        missingId = "content";
        break missingId;
      }

      EditText etContent = rootView.findViewById(R.id.et_content);
      if (etContent == null) {
        missingId = "etContent";
        break missingId;
      }

      EditText etTitle = rootView.findViewById(R.id.et_title);
      if (etTitle == null) {
        missingId = "etTitle";
        break missingId;
      }

      // Looked up as a plain View; its concrete type is left to MergeProgressbarBinding.bind.
      View progressbar = rootView.findViewById(R.id.progressbar);
      if (progressbar == null) {
        missingId = "progressbar";
        break missingId;
      }
      MergeProgressbarBinding binding_progressbar = MergeProgressbarBinding.bind(progressbar);

      RecyclerView recycler = rootView.findViewById(R.id.recycler);
      if (recycler == null) {
        missingId = "recycler";
        break missingId;
      }

      RelativeLayout root = rootView.findViewById(R.id.root);
      if (root == null) {
        missingId = "root";
        break missingId;
      }

      RelativeLayout updateName = rootView.findViewById(R.id.update_name);
      if (updateName == null) {
        missingId = "updateName";
        break missingId;
      }

      // Reached only after all nine lookups succeed. The cast throws ClassCastException if the top
      // view of the passed tree is not a RelativeLayout.
      return new ActivityThreadEditBinding((RelativeLayout) rootView, addPicture, btnSure, content,
          etContent, etTitle, binding_progressbar, recycler, root, updateName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

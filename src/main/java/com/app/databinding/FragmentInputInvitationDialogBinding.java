/*
 * Wraps fragment_input_invitation_dialog for view binding, giving typed access to an EditText for
 * input, the texts illegal and legitimate, an action text and a title, all under a FrameLayout
 * root. bind resolves the five ids one after another and throws NullPointerException naming the
 * first one it cannot find. inflate always routes its result through bind.
 */
package com.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.R;

public final class FragmentInputInvitationDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Declared as EditText, so the view with id et_input must be an EditText or a subclass of it.
   */
  @NonNull
  public final EditText etInput;

  @NonNull
  public final TextView illegal;

  @NonNull
  public final TextView legitimate;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvInputInvitationTitle;

  public FragmentInputInvitationDialogBinding(@NonNull FrameLayout rootView,
      @NonNull EditText etInput, @NonNull TextView illegal, @NonNull TextView legitimate,
      @NonNull TextView tvAction, @NonNull TextView tvInputInvitationTitle) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.illegal = illegal;
    this.legitimate = legitimate;
    this.tvAction = tvAction;
    this.tvInputInvitationTitle = tvInputInvitationTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInputInvitationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInputInvitationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand through addView after inflating, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_input_invitation_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInputInvitationDialogBinding bind(@NonNull View rootView) {
    // The name of the first missing view is reported in the exception.
    String missingId;
    // For example, a layout without tv_action stops here with missingId set to "tvAction", and the
    // title lookup after it is skipped.
    missingId: {
      missingId = "etInput";
      EditText etInput = rootView.findViewById(R.id.et_input);
      if (etInput == null) {
        break missingId;
      }

      missingId = "illegal";
      TextView illegal = rootView.findViewById(R.id.illegal);
      if (illegal == null) {
        break missingId;
      }

      missingId = "legitimate";
      TextView legitimate = rootView.findViewById(R.id.legitimate);
      if (legitimate == null) {
        break missingId;
      }

      missingId = "tvAction";
      TextView tvAction = rootView.findViewById(R.id.tv_action);
      if (tvAction == null) {
        break missingId;
      }

      missingId = "tvInputInvitationTitle";
      TextView tvInputInvitationTitle = rootView.findViewById(R.id.tv_input_invitation_title);
      if (tvInputInvitationTitle == null) {
        break missingId;
      }

      // The root cast requires a FrameLayout; any other root type throws ClassCastException.
      return new FragmentInputInvitationDialogBinding((FrameLayout) rootView, etInput, illegal,
          legitimate, tvAction, tvInputInvitationTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Shows a dialog where the user types an invitation code, prefilled from the "invitation_code"
 * argument when present. Tapping the action view sends a non-empty code through
 * UserService.updateUser. The response toggles two status views, one marking an accepted code and
 * one marking a rejected code with its message. On acceptance an EventBus message carrying the
 * reward is posted under a close-dialog key for subscribers elsewhere. onResume clears the window
 * background.
 */
package com.app.integral;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.app.R;
import com.app.event.EventMessage;
import com.app.extended.ExtendedKt;
import com.app.login.UserService;
import com.app.service.ParamsBuilder;
import com.app.service.ResponseListener;
import com.app.service.response.RspUser;

import org.greenrobot.eventbus.EventBus;

/**
 * description: 输入邀请码对话框
 */
public final class InputInvitationDialogFragment extends DialogFragment {
    //user service
    public UserService mUserService;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // The activity may be null when the fragment is detached, so the inflater and content view
        // can stay null, and every view lookup below is skipped in that case.
        LayoutInflater inflater = null;
        if (getActivity() != null) {
            inflater = getActivity().getLayoutInflater();
        }

        View contentView = null;
        if (inflater != null) {
             contentView = inflater.inflate(R.layout.fragment_input_invitation_dialog, null);
        }
        builder.setView(contentView);

        String inputStr = null;
        if (getArguments() != null) {
            inputStr = getArguments().getString("invitation_code");
        }


        EditText et = null;
        TextView tvIllegal = null;
        View vLegitimate = null;
        if (contentView != null) {
            et = (EditText) contentView.findViewById(R.id.et_input);
            tvIllegal = (TextView) contentView.findViewById(R.id.illegal);
            vLegitimate = contentView.findViewById(R.id.legitimate);
        }

        if (inputStr != null && et != null) {
            et.setText(inputStr);
        }

        if (contentView != null) {
            TextView tvAction = (TextView) contentView.findViewById(R.id.tv_action);
            if (tvAction != null) {
                // The listener is an anonymous class and can capture only effectively final
                // locals, so these copies hold the views found above; any of them may still be
                // null.
                EditText finalEt = et;
                View finalVLegitimate = vLegitimate;
                TextView finalTvIllegal = tvIllegal;
                tvAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String et = String.valueOf(finalEt != null ? finalEt.getText() : null);
                        // An empty field sends no request.
                        if (et.length() > 0) {
                            updateUser(et, finalVLegitimate, finalTvIllegal);
                        }
                    }
                });
            }
        }

        return builder.create();
    }


    /**
     * Creates the service on the first submit and reuses it afterwards. The code goes out as the
     * single "invitation_code" parameter, and the two status views are passed in because they
     * exist only in the dialog's layout.
     */
    private void updateUser(String str, View legitimate, TextView illegal) {
        if (mUserService == null) {
            mUserService = new UserService();
        }

        ParamsBuilder builder = new ParamsBuilder();
        builder.add("invitation_code", str);

        mUserService.updateUser(builder, new ResponseListener<RspUser>() {
            @Override
            public void onFail(Throwable t) {
                // A request failure is shown as a toast and marked as a rejection, but the
                // rejection view keeps whatever text it held before.
                ExtendedKt.toast(t.getMessage());
                if (legitimate != null) {
                    legitimate.setVisibility(View.INVISIBLE);
                }
                if (illegal != null) {
                    illegal.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSuccess(RspUser item) {
                Integer err_code = item.getErr_code();
                // A missing error code counts as a rejection just like a non-zero one, and the
                // null check first also avoids unboxing a null Integer: err_code 0 takes the else
                // branch, while 3 or null shows err_msg.
                if (err_code == null || err_code != 0) {
                    if (legitimate != null) {
                        legitimate.setVisibility(View.INVISIBLE);
                    }
                    if (illegal != null) {
                        illegal.setVisibility(View.VISIBLE);
                    }
                    if (illegal != null) {
                        illegal.setText(item.getErr_msg());
                    }
                } else {
                    if (legitimate != null) {
                        legitimate.setVisibility(View.VISIBLE);
                    }
                    if (illegal != null) {
                        illegal.setVisibility(View.INVISIBLE);
                    }
                    // Subscribers receive the close key with the reward from the response data, or
                    // null when the response carries no data.
                    EventBus.getDefault().post(new EventMessage(
                            "message_close_input_invitation_dialog",
                            item.getData() == null ? null : item.getData().getReward()));
                }
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // The dialog window exists only after onCreateDialog has run, so the background is
                // cleared here, leaving only the inflated layout's own drawing visible.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
    }
}

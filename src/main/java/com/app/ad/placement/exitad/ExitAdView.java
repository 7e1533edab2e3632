/*
 * Builds and shows the quit dialog that the native and custom exit ads fill in. initView inflates
 * a fresh layout, closes any earlier dialog, sets default button handlers and creates a
 * non-cancelable Dialog. Callers then set the image, may replace the handlers, and call show.
 * Dismissal and quit are reported to the OnExitListener, and mDialog is cleared only when the
 * dismissed dialog is still the current one.
 */
package com.app.ad.placement.exitad;

import android.app.Activity;
import android.app.Dialog;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.app.R;
import com.app.ad.view.DraweeContentView;

public class ExitAdView {
    public final Activity mActivity;
    public final BaseExitAd.OnExitListener mListener;
    public DraweeContentView mImage;
    public Button mLeftButton;
    public Button mRightButton;
    public ImageView mLogo;
    public Dialog mDialog;

    public ExitAdView(Activity activity, BaseExitAd.OnExitListener listener) {
        mActivity = activity;
        mListener = listener;
    }

    public void dismissDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    public void initView() {
        LayoutInflater inflater = LayoutInflater.from(mActivity);
        View rlContainer = inflater.inflate(R.layout.dialog_quit, null);

        // Closes the earlier dialog before its fields are replaced, so two quit dialogs are not
        // left open.
        dismissDialog();
        mImage = rlContainer.findViewById(R.id.ad_content_view);
        mLogo = rlContainer.findViewById(R.id.ad_logo);

        mLeftButton = rlContainer.findViewById(R.id.btn_left);
        mLeftButton.setText(R.string.quit);
        mLeftButton.setOnClickListener(view -> {
            dismissDialog();
            if (mListener != null) {
                mListener.onExit();
            }
        });

        mRightButton = rlContainer.findViewById(R.id.btn_right);
        // By default the right button only closes the dialog. The ad classes replace this with
        // their own click handling.
        mRightButton.setText("了解一下");
        mRightButton.setOnClickListener(view -> dismissDialog());

        mDialog = new Dialog(mActivity, R.style.dialog);
        mDialog.setContentView(rlContainer);
        mDialog.setCancelable(false);
        mDialog.setOnDismissListener(dialogInterface -> {
            if (mListener != null) {
                mListener.onDismiss();
            }
            // A dismiss from an older dialog that arrives after initView has made a new one must
            // not clear the new reference.
            if (mDialog == dialogInterface) {
                mDialog = null;
            }
        });
        // Returning true consumes every key event. Back closes the dialog by hand, since
        // setCancelable(false) blocks the default back handling.
        mDialog.setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK && mDialog != null && mDialog.isShowing()) {
                dismissDialog();
            }
            return true;
        });
    }

    public void show() {
        // Skipped while the activity is finishing, so no dialog is attached to an activity that is
        // going away.
        if (mActivity.isFinishing()) {
            return;
        }
        if (mDialog != null) {
            mDialog.show();
            mListener.onShowDialog(mDialog);
        }
    }
}

/*
 * Builds an AlertDialog around a custom success layout. Its action view closes the dialog. On each
 * resume, the window background is made transparent.
 */
package com.app.mine.adfree;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import com.app.R;

/**
 * Shown after an ad-free package was exchanged: the success message with one button that closes
 * it. Counterpart of AdFreeExchangeFailDialog.
 */
public final class AdFreeExchangeSuccessDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        Activity activity = getActivity();
        // With no activity, no view is inflated and the dialog is created with no content view. A
        // layout without an action view simply gets no click handler.
        View view = activity != null ? activity.getLayoutInflater().inflate(R.layout.fragment_ad_free_exchange_success_dialog, null) : null;
        builder.setView(view);
        if (view != null) {
            View action = view.findViewById(R.id.action);
            if (action != null) {
                action.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // dismiss closes this fragment together with its dialog.
                        dismiss();
                    }
                });
            }
        }
        return builder.create();
    }

    @Override
    public void onResume() {
        super.onResume();
        Dialog dialog = getDialog();
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window != null) {
            // ColorDrawable(0) is fully transparent, so nothing of the window background is drawn
            // behind the layout. This runs on every resume, once getDialog can return the dialog.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
    }
}

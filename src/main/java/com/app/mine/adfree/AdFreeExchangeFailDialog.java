/*
 * Shows a failed-exchange dialog built from a custom layout. The message comes from the fail_msg
 * argument, and the cancel button only dismisses. The positive button dismisses, opens a route
 * scheme through RouterManager and logs an analytics event that names this dialog as the source.
 * onResume makes the dialog window's background transparent, so only the layout's own drawing is
 * visible.
 */
package com.app.mine.adfree;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.app.R;
import com.app.TvApplication;
import com.app.route.RouterManager;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public final class AdFreeExchangeFailDialog extends DialogFragment {
    public static final Companion Companion = new Companion();
    /**
     * Argument key read in onCreateDialog; callers put the failure text under it in the fragment's
     * arguments.
     */
    public static final String FAIL_MSG = "fail_msg";

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        Activity activity = getActivity();
        LayoutInflater layoutInflater = activity != null ? activity.getLayoutInflater() : null;
        // With no activity the view stays null, the builder gets no custom view and every later
        // view block is skipped, leaving an empty AlertDialog.
        View view = layoutInflater != null ? layoutInflater.inflate(R.layout.fragment_ad_free_exchange_fail_dialog, null) : null;
        builder.setView(view);
        Bundle arguments = getArguments();
        // Missing arguments or a missing key give null, and setText(null) leaves the description
        // blank.
        String failMsg = arguments != null ? arguments.getString(FAIL_MSG) : null;
        if (view != null) {
            TextView textView = (TextView) view.findViewById(R.id.tv_des_exchange);
            if (textView != null) {
                textView.setText(failMsg);
            }
        }
        if (view != null) {
            View cancelButton = view.findViewById(R.id.action_cancel);
            if (cancelButton != null) {
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
            }
        }
        if (view != null) {
            View positiveButton = view.findViewById(R.id.action_positive);
            if (positiveButton != null) {
                positiveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dismisses first, then routes and reports only while the fragment still
                        // has a context, so a click after detaching just closes the dialog.
                        dismiss();
                        Context context = getContext();
                        if (context != null) {
                            // Open the points page and report where it was entered from
                            RouterManager.INSTANCE.handleScheme("hjsq://integral");
                            Map<String, Object> map = new HashMap<>();
                            map.put("from", "ad_free_exchange_dialog");
                            MobclickAgent.onEventObject(TvApplication.Companion.getApplication(), "enter_integral", map);
                        }
                    }
                });
            }
        }
        AlertDialog create = builder.create();
        return create;
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        Window window;
        super.onResume();
        Dialog dialog = getDialog();
        // getDialog or its window can be null, for example when the fragment shows no dialog; the
        // default window background then stays.
        if (dialog != null && (window = dialog.getWindow()) != null) {
            // A ColorDrawable of 0 is fully transparent ARGB, replacing the default dialog window
            // background so the inflated layout's own background shows.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
    }

    public static final class Companion {
        public Companion() {
        }
    }
}

/*
 * Dialog with a centred message above two equal-width buttons, built in code. A click goes to
 * whichever listener kinds are set: ConfirmDialogCallback, whose methods default to no-ops so a
 * screen implements one pair, and OnButtonClickListener. When either kind is set, the dialog does
 * not close itself and the listener must dismiss it. When neither is set, each button only
 * dismisses.
 */
package com.evrovex.hmq.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A message with a confirm and a cancel button. */
public class ConfirmDialog extends Dialog {

    /** First button: onConfirm / onLeftClick; second button: onCancel / onRightClick (screens use either pair). */
    public interface ConfirmDialogCallback {
        default void onConfirm() {
        }

        default void onCancel() {
        }

        default void onLeftClick() {
        }

        default void onRightClick() {
        }
    }

    public interface OnButtonClickListener {
        void onConfirm();

        void onCancel();
    }

    private ConfirmDialogCallback callback;
    private OnButtonClickListener listener;

    public ConfirmDialog(Context context, String message, String confirmText, String cancelText) {
        super(context);
        // 16dp converted to pixels: at density 2.0 this is 32px on every side.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        TextView text = new TextView(context);
        text.setText(message);
        text.setGravity(Gravity.CENTER);
        // The id lets a screen find the message view with findViewById.
        text.setId(com.evrovex.hmq.R.id.content); // screens restyle the message (VideoActivity's review dialog)
        root.addView(text);
        LinearLayout buttons = new LinearLayout(context);
        Button confirm = new Button(context);
        confirm.setText(confirmText);
        Button cancel = new Button(context);
        cancel.setText(cancelText);
        // Width 0 with weight 1 on both buttons splits the row evenly, whatever the length of
        // their texts.
        buttons.addView(confirm, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);
        setContentView(root);
        confirm.setOnClickListener(v -> {
            // Both methods of the pair are called, so a callback that implements onConfirm and
            // onLeftClick runs both. An OnButtonClickListener set at the same time also receives
            // the click.
            if (callback != null) callback.onConfirm();
            if (callback != null) callback.onLeftClick();
            if (listener != null) listener.onConfirm();
            // The dialog closes itself only when neither listener kind is set.
            if (callback == null && listener == null) dismiss();
        });
        cancel.setOnClickListener(v -> {
            if (callback != null) callback.onCancel();
            if (callback != null) callback.onRightClick();
            if (listener != null) listener.onCancel();
            if (callback == null && listener == null) dismiss();
        });
    }

    /**
     * Setting null here, with no OnButtonClickListener set, makes the buttons dismiss the dialog
     * again.
     */
    public void setCallback(ConfirmDialogCallback callback) {
        this.callback = callback;
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.listener = listener;
    }
}

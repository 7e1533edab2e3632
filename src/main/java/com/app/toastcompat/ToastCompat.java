package com.app.toastcompat;

import android.content.Context;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;

/**
 * A Toast that catches the {@link WindowManager.BadTokenException} some systems throw when a toast
 * is shown after its window token went away, and reports it to a {@link BadTokenListener}.
 */
public final class ToastCompat extends Toast {

    private final @NonNull Toast toast;
    private BadTokenListener badTokenListener;

    private ToastCompat(Context context, @NonNull Toast base) {
        super(context);
        this.toast = base;
    }

    public static ToastCompat makeText(Context context, CharSequence text, int duration) {
        Toast toast = Toast.makeText(context, text, duration);
        return new ToastCompat(context, toast);
    }

    public ToastCompat setBadTokenListener(BadTokenListener listener) {
        this.badTokenListener = listener;
        return this;
    }

    @Override
    public void show() {
        try {
            toast.show();
        } catch (WindowManager.BadTokenException e) {
            if (badTokenListener != null) {
                badTokenListener.onBadTokenCaught(toast);
            }
        }
    }

    @Override
    public void cancel() {
        toast.cancel();
    }
}

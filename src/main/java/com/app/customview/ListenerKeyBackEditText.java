/*
 * An `EditText` that tells a registered `OnBackListener` when the back key is released. This
 * happens in `onKeyPreIme`, before the input method handles the key, so the callback also fires
 * when back only closes the soft keyboard.
 */
package com.app.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class ListenerKeyBackEditText extends AppCompatEditText {
    public ListenerKeyBackEditText(Context context) {
        super(context);
    }

    public ListenerKeyBackEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListenerKeyBackEditText(Context context, AttributeSet attrs,
                                   int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Checking only `ACTION_UP` gives one callback per press instead of one for down and one
        // for up.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            if (listener != null) {
                listener.onKeyBack();
            }
        }
        // The callback never consumes the event, so the default back handling still runs
        // afterwards.
        return super.onKeyPreIme(keyCode, event);
    }

    /**
     * While null, back presses are passed on without any notification.
     */
    public OnBackListener listener;

    public void setOnBackListener(OnBackListener listener) {
        this.listener = listener;
    }

    public interface OnBackListener {
        void onKeyBack();
    }

}

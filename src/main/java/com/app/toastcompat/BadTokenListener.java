package com.app.toastcompat;

import android.widget.Toast;

import androidx.annotation.NonNull;

/**
 * Interface used to intercept a BadTokenException
 */

public interface BadTokenListener {
    /**
     * Called when {@link android.view.WindowManager.BadTokenException} is caught
     *
     * @param toast The toast that caused the exception
     */
    void onBadTokenCaught(@NonNull Toast toast);
}

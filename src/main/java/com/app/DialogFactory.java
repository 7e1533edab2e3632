/*
 * Declares two dialog operations: showing a message with a sized icon in a context that may be
 * null, and building a dialog from a non-null options object.
 */
package com.app;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface DialogFactory {
    void show(@Nullable Context ctx, String msg, Drawable icon, int icWidth);

    Dialog createDialog(@NonNull DialogOptions opt);
}

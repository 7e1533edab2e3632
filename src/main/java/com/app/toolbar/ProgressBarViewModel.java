/*
 * Data-binding model with an observable visibility flag, false until set, and the shared listener
 * that consumes every touch on the view it is bound to.
 */
package com.app.toolbar;

import android.view.View;

import androidx.databinding.ObservableBoolean;

public final class ProgressBarViewModel {
    public final ObservableBoolean isVisible = new ObservableBoolean();
    public final View.OnTouchListener onTouchListener = ConsumeTouchListener.INSTANCE;

    public final ObservableBoolean isVisible() {
        return this.isVisible;
    }

    public final View.OnTouchListener getOnTouchListener() {
        return this.onTouchListener;
    }
}

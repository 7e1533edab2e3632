/*
 * Holds the visibility flag and click listener for a third-party login section; isShow starts true
 * until hideThird sets it false, and the caller supplies the listener.
 */
package com.app.login;

import android.view.View;

import androidx.databinding.ObservableBoolean;

public final class ThirdLoginViewModel {
    public ObservableBoolean isShow = new ObservableBoolean(true);
    public View.OnClickListener onThirdLoginListener;

    public final View.OnClickListener getOnThirdLoginListener() {
        return onThirdLoginListener;
    }

    public final void hideThird() {
        isShow.set(false);
    }

    public final ObservableBoolean isShow() {
        return isShow;
    }

    public final void setOnThirdLoginListener(View.OnClickListener onThirdLoginListener) {
        this.onThirdLoginListener = onThirdLoginListener;
    }

    public final void setShow(ObservableBoolean isShow) {
        // Replaces the observable itself, so bindings that hold the old instance don't see later
        // changes.
        this.isShow = isShow;
    }
}

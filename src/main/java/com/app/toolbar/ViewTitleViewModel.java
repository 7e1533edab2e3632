/*
 * Exposes each title bar value as an ObservableField or ObservableBoolean, so changes made after
 * binding show up in the bar. Only the right-click listener is a plain field.
 */
package com.app.toolbar;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

/**
 * View model of the title bar layouts (view_title ...): title text, back button (finishes the
 * activity) and an optional right button with text, text colour, drawable and click listener.
 */
public class ViewTitleViewModel {
    private final Activity mActivity;
    private final ObservableField<String> title = new ObservableField<>();
    /**
     * The back button starts visible, and the right button stays hidden until rightVisible is set.
     */
    private final ObservableBoolean leftVisible = new ObservableBoolean(true);
    private final ObservableBoolean rightVisible = new ObservableBoolean(false);
    private final ObservableField<String> rightText = new ObservableField<>();
    /**
     * Null until a colour is set.
     */
    private final ObservableField<Integer> rightTextColor = new ObservableField<>();
    private final ObservableField<Drawable> rightDrawable = new ObservableField<>();
    /**
     * Not observable: a binding picks up a new listener only when it reads the getter again.
     */
    private View.OnClickListener onRightClickListener;

    public ViewTitleViewModel(Activity activity) {
        this.mActivity = activity;
    }

    public ObservableField<String> getTitle() {
        return title;
    }

    public ObservableBoolean getLeftVisible() {
        return leftVisible;
    }

    public ObservableBoolean getRightVisible() {
        return rightVisible;
    }

    public ObservableField<String> getRightText() {
        return rightText;
    }

    public ObservableField<Integer> getRightTextColor() {
        return rightTextColor;
    }

    public ObservableField<Drawable> getRightDrawable() {
        return rightDrawable;
    }

    public View.OnClickListener getOnRightClickListener() {
        return onRightClickListener;
    }

    public void setOnRightClickListener(View.OnClickListener listener) {
        this.onRightClickListener = listener;
    }

    /** Back button: closes the screen. */
    public void onBackClick(View view) {
        // With a null activity the back button does nothing.
        if (mActivity != null) {
            mActivity.finish();
        }
    }
}

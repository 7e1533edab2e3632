package com.app.threadedit;

import android.view.View;

/**
 * Consumes clicks on the content area so they do not reach the root view, which closes the screen.
 */
final class NoOpOnClickListener implements View.OnClickListener {
    /**
     * One shared instance is enough because the listener holds no state.
     */
    public static final NoOpOnClickListener INSTANCE = new NoOpOnClickListener();

    @Override
    public final void onClick(View view) {
    }
}

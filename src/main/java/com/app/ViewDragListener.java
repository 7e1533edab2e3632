/*
 * Callback reporting a dragged view with its horizontal and vertical percent positions.
 */
package com.app;

import android.view.View;

public interface ViewDragListener {

    void onDrag(View view, float xPercent, float yPercent);

}

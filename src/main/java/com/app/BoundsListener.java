/*
 * Callback contract that receives an updated RectF bounds value.
 */
package com.app;

import android.graphics.RectF;

public interface BoundsListener {

    void onRectUpdated(RectF rect);

}

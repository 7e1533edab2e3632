/*
 * Single-method contract that is handed an ImageView to act on.
 */
package com.app;

import android.widget.ImageView;

public interface ImageViewLoader {
    public void load(ImageView imageView);
}

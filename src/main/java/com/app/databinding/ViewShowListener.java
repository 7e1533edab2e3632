/*
 * Single-method callback that hands a View to onShow.
 */
package com.app.databinding;

import android.view.View;

public interface ViewShowListener {
    void onShow(View v);
}

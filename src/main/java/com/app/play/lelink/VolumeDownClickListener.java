/*
 * Click handler that lowers the LeLink device volume through LeLinkManager, shared as one
 * stateless instance.
 */
package com.app.play.lelink;

import android.view.View;

final class VolumeDownClickListener implements View.OnClickListener {
    public static final VolumeDownClickListener INSTANCE = new VolumeDownClickListener();

    VolumeDownClickListener() {
    }

    @Override
    public final void onClick(View view) {
        LeLinkManager.INSTANCE.subVolume();
    }
}

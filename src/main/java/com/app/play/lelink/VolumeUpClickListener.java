/*
 * Click handler that raises the LeLink device volume through LeLinkManager, shared as one
 * stateless instance.
 */
package com.app.play.lelink;

import android.view.View;

final class VolumeUpClickListener implements View.OnClickListener {
    public static final VolumeUpClickListener INSTANCE = new VolumeUpClickListener();

    VolumeUpClickListener() {
    }

    @Override
    public final void onClick(View view) {
        LeLinkManager.INSTANCE.addVolume();
    }
}

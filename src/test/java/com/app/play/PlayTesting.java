package com.app.play;

import android.view.View;
import android.view.ViewGroup;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import stubs.server.StubServer;

/** Small helpers shared by the playback tests. */
final class PlayTesting {
    private PlayTesting() {
    }

    /** Robolectric's MediaPlayer plays only URLs it was told about: the stand-in's /media/ files, 1 s long. */
    static void registerMedia(StubServer server, String... names) {
        for (String name : names) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server.baseUrl() + "/media/" + name),
                    new ShadowMediaPlayer.MediaInfo(1000, 0));
        }
    }

    /** First view of this type under root (depth first), or null. */
    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

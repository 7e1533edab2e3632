package com.app.play.remoteplay;

import com.app.dz0;
import com.app.mz0;
import com.app.pz0;

/** Creates the lazily initialised {@link RemotePlayManager} singleton. */
public final class RemotePlayManagerInstanceFactory extends pz0 implements dz0<RemotePlayManager> {
    public static final RemotePlayManagerInstanceFactory INSTANCE = new RemotePlayManagerInstanceFactory();

    public RemotePlayManagerInstanceFactory() {
        super(0);
    }

    /**
     * Called by the delegate to build the singleton. It passes null for the ignored marker
     * argument.
     */
    @Override
    public final RemotePlayManager invoke() {
        return new RemotePlayManager((mz0) null);
    }
}

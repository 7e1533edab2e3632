package com.app.play.remoteplay;

import com.app.l01;
import com.app.mz0;
import com.app.rz0;
import com.app.ux0;
import com.app.vx0;
import com.app.wz0;

/**
 * Holds the last reported position and duration. Both read -1 until onPositionChanged runs, and
 * again after release.
 */
public final class RemotePlayManager {

    public long mCurrentPosition = -1L;
    public long mDuration = -1L;

    public RemotePlayManager() {}

    /**
     * The marker argument is ignored. It only gives the factory a distinct constructor to call.
     */
    public RemotePlayManager(mz0 marker) {
        this();
    }

    /**
     * The delegate builds the shared instance through RemotePlayManagerInstanceFactory.
     * getInstance returns its value.
     */
    public static final ux0 instance$delegate = vx0.a(RemotePlayManagerInstanceFactory.INSTANCE);
    public static final Companion Companion = new Companion(null);

    public final long getCurrentPosition() {
        return mCurrentPosition;
    }

    public final long getDuration() {
        return mDuration;
    }

    public final void onPositionChanged(long currentPosition, long duration) {
        mDuration = duration;
        mCurrentPosition = currentPosition;
    }

    public final void release() {
        mCurrentPosition = -1;
        mDuration = -1;
    }

    public static final class Companion {

        public static final l01[] $$delegatedProperties;

        public final RemotePlayManager getInstance() {
            ux0 delegate = RemotePlayManager.instance$delegate;
            RemotePlayManager.Companion companion = RemotePlayManager.Companion;
            l01 property = $$delegatedProperties[0];
            // The property metadata read above does not affect the result. The instance always
            // comes from instance$delegate.
            return (RemotePlayManager) delegate.getValue();
        }

        static {
            rz0 instanceProperty = new rz0(wz0.a(Companion.class), "instance", "getInstance()Lcom/app/play/remoteplay/RemotePlayManager;");
            wz0.a(instanceProperty);
            $$delegatedProperties = new l01[] {instanceProperty};
        }

        public Companion() { }

        public Companion(mz0 marker) {
            this();
        }
    }
}

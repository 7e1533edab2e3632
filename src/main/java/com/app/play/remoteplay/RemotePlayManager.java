/*
 * Keeps the last reported playback position and duration for remote play in one shared object.
 * Callers reach it through Companion.getInstance, which builds it on first use with
 * RemotePlayManagerInstanceFactory. onPositionChanged overwrites both values, and release sets
 * them back to -1.
 */
package com.app.play.remoteplay;

import kotlin.reflect.KProperty;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Reflection;

public final class RemotePlayManager {

    /**
     * Both values are -1 until the first onPositionChanged call and again after release, so a
     * negative value means no report is held.
     */
    public long mCurrentPosition = -1L;
    public long mDuration = -1L;

    public RemotePlayManager() {}

    public RemotePlayManager(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * kotlin.LazyKt.lazy with one argument initialises under a lock, so the factory runs once even
     * if the first accesses are concurrent.
     */
    public static final Lazy instance$delegate = LazyKt.lazy(RemotePlayManagerInstanceFactory.INSTANCE);
    public static final Companion Companion = new Companion(null);

    public final long getCurrentPosition() {
        return mCurrentPosition;
    }

    public final long getDuration() {
        return mDuration;
    }

    /**
     * Stores both values with no range check, so the latest report replaces any earlier one.
     */
    public final void onPositionChanged(long currentPosition, long duration) {
        mDuration = duration;
        mCurrentPosition = currentPosition;
    }

    public final void release() {
        mCurrentPosition = -1;
        mDuration = -1;
    }

    public static final class Companion {

        public static final KProperty[] $$delegatedProperties;

        public final RemotePlayManager getInstance() {
            Lazy delegate = RemotePlayManager.instance$delegate;
            RemotePlayManager.Companion companion = RemotePlayManager.Companion;
            KProperty property = $$delegatedProperties[0];
            // The first call runs the factory's invoke; later calls return the same object.
            return (RemotePlayManager) delegate.getValue();
        }

        static {
            PropertyReference1Impl instanceProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(Companion.class), "instance", "getInstance()Lcom/app/play/remoteplay/RemotePlayManager;");
            Reflection.property1(instanceProperty);
            $$delegatedProperties = new KProperty[] {instanceProperty};
        }

        public Companion() { }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}

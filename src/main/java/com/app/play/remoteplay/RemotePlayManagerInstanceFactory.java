/*
 * Supplies the function with no arguments that RemotePlayManager's lazy delegate runs to build its
 * single instance.
 */
package com.app.play.remoteplay;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

/** Creates the lazily initialised {@link RemotePlayManager} singleton. */
public final class RemotePlayManagerInstanceFactory extends Lambda<RemotePlayManager> implements Function0<RemotePlayManager> {
    public static final RemotePlayManagerInstanceFactory INSTANCE = new RemotePlayManagerInstanceFactory();

    public RemotePlayManagerInstanceFactory() {
        // The 0 passed to Lambda is the function's arity, which matches Function0.
        super(0);
    }

    @Override
    public final RemotePlayManager invoke() {
        // The marker constructor only delegates to the one with no arguments.
        return new RemotePlayManager((DefaultConstructorMarker) null);
    }
}

// Stand-in for Xiaomi (MiMo) ad SDK: tells the SDK's own pool threads (named by PoolThreadFactory) from the app's.
package com.xiaomi.ad.internal.common.thread;

public final class ThreadUtils {
    private ThreadUtils() {
    }

    public static boolean shouldForward(Thread thread) {
        return !thread.getName().startsWith("mimo-pool-");
    }
}

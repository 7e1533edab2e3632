/*
 * Creates non-daemon, normal-priority threads named from pool and thread counters. Each thread
 * gets an AdUncaughtExceptionHandler so its failures are tracked.
 */
package com.xiaomi.ad.internal.common.thread;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class PoolThreadFactory implements ThreadFactory {
    /**
     * Shared by all factories, so each new factory takes the next pool number: the first gets 1,
     * the second 2.
     */
    public static final AtomicInteger poolNumber = new AtomicInteger(1);
    public final ThreadGroup group;
    public final AtomicInteger threadNumber = new AtomicInteger(1);
    public final String namePrefix;

    public PoolThreadFactory() {
        SecurityManager s = System.getSecurityManager();
        this.group = (s != null) ? s.getThreadGroup() :
                Thread.currentThread().getThreadGroup();
        this.namePrefix = "mimo-pool-" + poolNumber.getAndIncrement() + "-thread-";
    }

    @Override
    public Thread newThread(Runnable r) {
        // Names read like mimo-pool-1-thread-1, then mimo-pool-1-thread-2; a stack size of 0
        // leaves the size to the platform.
        Thread t = new Thread(group, r, namePrefix + threadNumber.getAndIncrement(), 0);
        if (t.isDaemon()) {
            t.setDaemon(false);
        }
        if (Thread.NORM_PRIORITY != t.getPriority()) {
            t.setPriority(Thread.NORM_PRIORITY);
        }
        // Built without a next handler, so forwarded exceptions go to the default handler.
        t.setUncaughtExceptionHandler(new AdUncaughtExceptionHandler());
        return t;
    }
}

/*
 * Shared Runnable that reads all stored play durations and passes them to StoredDurationsCallback
 * for upload.
 */
package com.app.play.duration;

import com.app.db.DbBizService;

public final class ReportDurationTask implements Runnable
{
    public static final ReportDurationTask INSTANCE;

    @Override
    public final void run() {
        DbBizService.Companion.get().getPlayDuration(new StoredDurationsCallback());
    }

    static {
        INSTANCE = new ReportDurationTask();
    }
}

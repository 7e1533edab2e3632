package com.app.play.duration;

import com.app.db.DbBizService;

public final class PlayDurationManager$reportDuration$1 implements Runnable
{
    public static final PlayDurationManager$reportDuration$1 INSTANCE;

    /**
     * Loads every stored play duration and passes the list to the upload callback.
     */
    @Override
    public final void run() {
        final DbBizService value = DbBizService.Companion.get();
        value.getPlayDuration(new PlayDurationManager$reportDuration$1$1$1());
    }

    static {
        INSTANCE = new PlayDurationManager$reportDuration$1();
    }
}

package com.app.play.live;

import com.app.mq0;
import com.app.q21;

// Ignores errors from the live position timer
@q21
public final class LiveTvPlayerView$startTimer$2<T> implements mq0<Throwable> {
    /**
     * One shared instance serves as the error handler for every timer the view starts.
     */
    public static final LiveTvPlayerView$startTimer$2 INSTANCE = new LiveTvPlayerView$startTimer$2<>();

    @Override
    public final void accept(Throwable e) {
    }
}

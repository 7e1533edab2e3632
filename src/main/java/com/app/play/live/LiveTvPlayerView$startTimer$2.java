package com.app.play.live;

import io.reactivex.functions.Consumer;
import kotlin.Metadata;

// Ignores errors from the live position timer
@Metadata
public final class LiveTvPlayerView$startTimer$2<T> implements Consumer<Throwable> {
    /**
     * One shared instance serves as the error handler for every timer the view starts.
     */
    public static final LiveTvPlayerView$startTimer$2 INSTANCE = new LiveTvPlayerView$startTimer$2<>();

    @Override
    public final void accept(Throwable e) {
    }
}

package com.app.play.live;

import io.reactivex.functions.Consumer;
import kotlin.Metadata;

// Ignores errors from the live position timer
@Metadata
public final class TimerErrorIgnorer<T> implements Consumer<Throwable> {
    /**
     * One shared instance serves as the error handler for every timer the view starts.
     */
    public static final TimerErrorIgnorer INSTANCE = new TimerErrorIgnorer<>();

    @Override
    public final void accept(Throwable e) {
    }
}

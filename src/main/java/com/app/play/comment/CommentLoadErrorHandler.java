/*
 * Logs the message of any comment-request error under the presenter's tag; the error is neither
 * rethrown nor retried.
 */
package com.app.play.comment;

import io.reactivex.functions.Consumer;
import com.app.util.Log;

public final class CommentLoadErrorHandler<T> implements Consumer<Throwable> {
    public static final CommentLoadErrorHandler INSTANCE = new CommentLoadErrorHandler<>();

    @Override
    public final void accept(Throwable th) {
        Log.INSTANCE.i(CommentFragmentPresenter.Companion.getTAG(), "volleyError" + th.getMessage());
    }
}

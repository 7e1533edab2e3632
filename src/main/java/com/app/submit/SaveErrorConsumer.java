/*
 * Forwards each RxJava error of the save request unchanged to CallBack.onError, the same method
 * that server-side failures reach.
 */
package com.app.submit;

import com.app.service.CallBack;
import io.reactivex.functions.Consumer;

public final class SaveErrorConsumer<T> implements Consumer<Throwable> {
    final CallBack callBack;

    public SaveErrorConsumer(CallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public final void accept(Throwable throwable) {
        this.callBack.onError(throwable);
    }
}

/*
 * Turns a save response into a CallBack outcome. Only an err_code of exactly 0 counts as success
 * and reaches response; a null or non-zero code becomes onError, with err_msg as the throwable's
 * message.
 */
package com.app.submit;

import com.app.service.CallBack;
import com.app.service.response.RspEmpty;
import io.reactivex.functions.Consumer;

public final class SaveResultConsumer<T> implements Consumer<RspEmpty> {
    final CallBack callBack;

    public SaveResultConsumer(CallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public final void accept(RspEmpty rspEmpty) {
        Integer err_code = rspEmpty.getErr_code();
        if (err_code == null || err_code.intValue() != 0) {
            this.callBack.onError(new Throwable(rspEmpty.getErr_msg()));
            return;
        }
        this.callBack.response(rspEmpty);
    }
}

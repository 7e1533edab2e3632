/*
 * Sends the request that fetches items for a type, converting the type string to an integer body
 * parameter. The result or failure goes to the given callback through BaseService.call.
 */
package com.app.teleplayneglect;

import kotlin.jvm.internal.Intrinsics;
import com.app.service.BaseService;
import com.app.service.CallBack;
import com.app.service.ParamsBuilder;
import com.app.service.response.RspTeleplayNeglect;

public final class TeleplayNeglectService extends BaseService {

    public final void getNeglect(String type, CallBack<RspTeleplayNeglect> callBack) {
        Intrinsics.checkParameterIsNotNull(callBack, "callBack");
        ParamsBuilder builder = new ParamsBuilder();
        Integer typeValue;
        if (type != null) {
            // A type that is not a decimal integer makes parseInt throw NumberFormatException
            // here, before any request is made.
            int parsed = Integer.parseInt(type);
            typeValue = parsed;
        } else {
            typeValue = null;
        }

        // A null type is still added to the body as a null parameter rather than omitted.
        builder.add("type", typeValue);
        this.call(this.request().listList(builder.getRequestBody()), callBack);
    }
}

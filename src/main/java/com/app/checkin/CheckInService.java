/*
 * Wraps the check-in detail request: fetchCheckInDetail sends a fresh ParamsBuilder body, with no
 * parameters added, through questCheckin and hands the parsed RspCheckInDetail to the callback via
 * call.
 */
package com.app.checkin;

import com.app.service.BaseService;
import com.app.service.CallBack;
import com.app.service.ParamsBuilder;
import com.app.service.response.RspCheckInDetail;

public class CheckInService extends BaseService {

    public void fetchCheckInDetail(CallBack<RspCheckInDetail> callBack) {
        ParamsBuilder builder = new ParamsBuilder();
        call(request().questCheckin(builder.getRequestBody()), callBack);
    }

    public void fetchCheckIn() {
    }
}

/*
 * Requests a play URL for an item id through the BaseService call path. Plain requests have no
 * limit, while download requests have a per-id attempt cap tracked in retryMap.
 */
package com.app.downloadcenter;

import kotlin.jvm.internal.Intrinsics;
import com.app.service.BaseService;
import com.app.service.CallBack;
import com.app.service.ParamsBuilder;
import com.app.service.response.RspPlayUrl;

import java.util.HashMap;

public final class PlayUrlService extends BaseService {
    public HashMap<Integer, Integer> retryMap = new HashMap<>();
    // Counts the attempts per id and allows at most five.
    private boolean checkRetry(int id){
        Integer num = retryMap.get(id);
        if (num==null){
            num = 0;
        }
        int numInt = num.intValue();
        retryMap.put(id,numInt + 1);
        // The count is raised before the check, so calls one to five see 0 through 4 and pass, and
        // the sixth sees 5 and fails.
        return numInt < 5;
    }
    public final void getPlayUrl(int id,CallBack<RspPlayUrl> callBack){
        Intrinsics.checkParameterIsNotNull(callBack,"callBack");
        ParamsBuilder params = new ParamsBuilder();
        params.add("id",id);
        call(request().playUrl(params.getRequestBody()),callBack);
    }
    public final void getPlayUrlForDownload(int id,CallBack<RspPlayUrl> callBack){
        Intrinsics.checkParameterIsNotNull(callBack,"callBack");
        // Once the cap is reached, no request is sent and the callback is never invoked until
        // clearRetryMap resets the id to zero.
        if (checkRetry(id)) {
            ParamsBuilder params = new ParamsBuilder();
            params.add("id", id);
            call(request().playUrl(params.getRequestBody()), callBack);
        }
    }

    public final void clearRetryMap(int id) {
        retryMap.put(id,0);
    }

}

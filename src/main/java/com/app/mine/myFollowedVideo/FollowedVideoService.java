/*
 * Requests the user's followed videos by passing an empty ParamsBuilder body to the base class's
 * call, which reports back through the given callback.
 */
package com.app.mine.myFollowedVideo;

import com.app.service.BaseService;
import com.app.service.CallBack;
import com.app.service.ParamsBuilder;
import com.app.service.response.RspFollowedVideo;

public final class FollowedVideoService extends BaseService {
    public final void getFollowedVideo(CallBack<RspFollowedVideo> callBack) {
        ParamsBuilder builder = new ParamsBuilder();
        call(request().followedVideo(builder.getRequestBody()), callBack);
    }
}

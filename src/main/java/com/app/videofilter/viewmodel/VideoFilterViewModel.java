/*
 * Passes tag and video requests from the screen straight to the VideoFilterModel given at
 * construction. Tag results come back as EventBus messages posted by the model. Video results go
 * to the callback passed into getVideos.
 */
package com.app.videofilter.viewmodel;

import kotlin.jvm.internal.Intrinsics;
import com.app.service.CallBack;
import com.app.service.response.RspFilterVideo;

import java.util.ArrayList;

public final class VideoFilterViewModel {
    public final VideoFilterModel mVideoFilterModel;

    public VideoFilterViewModel(VideoFilterModel mVideoFilterModel) {
        Intrinsics.checkParameterIsNotNull(mVideoFilterModel, "mVideoFilterModel");
        this.mVideoFilterModel = mVideoFilterModel;
    }

    public final void getTags(int type) {
        this.mVideoFilterModel.getTags(type);
    }

    public final void getVideos(ArrayList<Integer> tagIds, int offset, int limit, int type, CallBack<RspFilterVideo> callBack) {
        Intrinsics.checkParameterIsNotNull(tagIds, "tagIds");
        Intrinsics.checkParameterIsNotNull(callBack, "callback");
        // The null checks above fail before any request is built.
        this.mVideoFilterModel.getVideos(tagIds, offset, limit, type, callBack);
    }
}

/*
 * Turns the video upload response into a listener outcome. An err_code of 0 passes the data string
 * to onUploadSuccess; any other code passes err_msg to onUploadFail, or a fixed fallback text when
 * err_msg is null.
 */
package com.app.submit;

import com.app.service.response.RspUploadShortVideo;
import io.reactivex.functions.Consumer;

public final class VideoUploadResultConsumer<T> implements Consumer<RspUploadShortVideo> {
    final SubmitActivity.UploadVideoListener uploadListener;

    public VideoUploadResultConsumer(SubmitActivity.UploadVideoListener uploadVideoListener) {
        this.uploadListener = uploadVideoListener;
    }

    @Override
    public final void accept(RspUploadShortVideo rspUploadShortVideo) {
        if (rspUploadShortVideo.getErr_code() == 0) {
            String data = rspUploadShortVideo.getData();
            // Null data becomes an empty string, which SubmitActivity's submit check treats as the
            // video still uploading.
            if (data == null) {
                data = "";
            }
            this.uploadListener.onUploadSuccess(data);
            return;
        }
        String err_msg = rspUploadShortVideo.getErr_msg();
        if (err_msg == null) {
            err_msg = "上传失败";
        }
        this.uploadListener.onUploadFail(err_msg);
    }
}

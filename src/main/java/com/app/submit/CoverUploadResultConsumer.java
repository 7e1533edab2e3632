package com.app.submit;

import com.app.service.response.RspUpload;
import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * Turns the cover upload reply into listener calls.
 */
public final class CoverUploadResultConsumer<T> implements Consumer<RspUpload> {
    final SubmitActivity.UploadVideoListener uploadListener;

    public CoverUploadResultConsumer(SubmitActivity.UploadVideoListener uploadVideoListener) {
        this.uploadListener = uploadVideoListener;
    }

    @Override
    public final void accept(RspUpload rspUpload) {
        if (rspUpload.getErr_code() == 0) {
            List<String> data = rspUpload.getData();
            String url;
            // Only the first URL in the list is used. A null or empty list or null first entry becomes "",
            // which the submit check treats as still pending.
            if (data == null || data.isEmpty() || (url = data.get(0)) == null) {
                url = "";
            }
            this.uploadListener.onUploadSuccess(url);
            return;
        }
        String err_msg = rspUpload.getErr_msg();
        // Fallback so the listener never receives a null message.
        if (err_msg == null) {
            err_msg = "上传失败";
        }
        this.uploadListener.onUploadFail(err_msg);
    }
}

/*
 * Adapts an RxJava error from the video upload into the listener's onUploadFail. It substitutes a
 * fixed fallback text when the throwable has no message, so the listener always gets a string.
 */
package com.app.submit;

import io.reactivex.functions.Consumer;

public final class VideoUploadErrorConsumer<T> implements Consumer<Throwable> {
    final SubmitActivity.UploadVideoListener uploadListener;

    public VideoUploadErrorConsumer(SubmitActivity.UploadVideoListener uploadVideoListener) {
        this.uploadListener = uploadVideoListener;
    }

    @Override
    public final void accept(Throwable throwable) {
        String message = throwable.getMessage();
        if (message == null) {
            message = "上传失败";
        }
        this.uploadListener.onUploadFail(message);
    }
}

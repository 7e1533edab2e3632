/*
 * Wraps the three network calls of video submission: the video upload, the cover image upload and
 * the final save. Each request is subscribed on the io scheduler and observed on the main thread.
 * Its outcome is routed through a dedicated pair of consumers to the caller's UploadVideoListener
 * or CallBack. Both upload methods check the file first and report a missing file at once through
 * onUploadFail, without making any request.
 */
package com.app.submit;

import com.app.Config;
import com.app.TvApplication;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.app.service.BaseService;
import com.app.service.CallBack;
import com.app.service.ParamsBuilder;
import com.app.service.request.Request;
import com.app.service.response.RspEmpty;
import io.reactivex.schedulers.Schedulers;
import com.app.util.SharedPreferencesUtils;
import com.app.ad.utils.PhoNetInfo;

import java.io.File;
import java.util.IdentityHashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public final class SubmitService extends BaseService {


    /**
     * Sends title, thumbY and url. SaveResultConsumer turns a non-zero err_code into onError.
     */
    public final void save(String videoTitle, String thumbY, String videoUrl, CallBack<RspEmpty> callBack) {
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        paramsBuilder.add("title", videoTitle);
        paramsBuilder.add("thumbY", thumbY);
        paramsBuilder.add("url", videoUrl);
        request().shortVideoSave(paramsBuilder.getRequestBody()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SaveResultConsumer(callBack), new SaveErrorConsumer(callBack));
    }

    public final void uploadCoverImage(File file, SubmitActivity.UploadVideoListener uploadListener) {
        // If the file is missing, no request is made and the listener's onUploadFail is called.
        if (file != null && file.exists()) {
            // The cover is sent as a single multipart part named file with a fixed file name,
            // together with an empty parameter map from ParamsBuilder.
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", "shortVideoCover.jpg", RequestBody.create(MediaType.parse("multipart/form-data"), file));
            Request request = request();
            IdentityHashMap<String, Object> params = new ParamsBuilder().build();
            request.upload(false, params, part).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CoverUploadResultConsumer(uploadListener), new CoverUploadErrorConsumer(uploadListener));
        } else {
            uploadListener.onUploadFail("上传文件不存在");
        }
    }

    public final void uploadVideo(String filePath, SubmitActivity.UploadVideoListener uploadListener) {
        File file = new File(filePath);
        if (!file.exists()) {
            uploadListener.onUploadFail("上传文件不存在");
            return;
        }
        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // Unlike the cover upload, this request carries the app and device fields inside the
        // multipart form itself. The file part is named after the current time in milliseconds.
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("os_type", String.valueOf(Config.INSTANCE.getOS_TYPE())).addFormDataPart("app_key", Config.INSTANCE.getAPP_KEY()).addFormDataPart("android_id", PhoNetInfo.getAndroidId(TvApplication.Companion.getApplication())).addFormDataPart("app_version", PhoNetInfo.getAppVersion(TvApplication.Companion.getApplication())).addFormDataPart("device_id", String.valueOf(SharedPreferencesUtils.INSTANCE.getInstallationId())).addFormDataPart("channel", PhoNetInfo.getMarketId(TvApplication.Companion.getApplication())).addFormDataPart("file", String.valueOf(System.currentTimeMillis()), fileBody).build();
        Request request = request();
        request.shortVideoUpload(false, body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new VideoUploadResultConsumer(uploadListener), new VideoUploadErrorConsumer(uploadListener));
    }
}

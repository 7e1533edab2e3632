/*
 * Uploads one of two log files as a multipart form through the request API inherited from
 * BaseService, tagged with device and app fields. uploadP2pLog and uploadSystemLog build their
 * fixed file paths and pass a type code to upload. upload maps that code to the module field,
 * skips missing or empty files, and runs the request on the io scheduler with its results handled
 * on the main thread. Only a successful system-log upload shows a toast, deletes the local log.txt
 * and calls LogInit.INSTANCE.init().
 */
package com.app.util;

import io.reactivex.android.schedulers.AndroidSchedulers;
import com.app.Config;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import com.app.TvApplication;
import com.app.extended.ExtendedKt;
import com.app.log4a.LogInit;
import com.app.service.BaseService;
import com.app.service.response.RspUpload;
import com.app.utils.FileUtils;
import com.app.ad.utils.PhoNetInfo;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 上传日志工具类
 */
public final class UploadUtil extends BaseService {
    public static final UploadUtil INSTANCE;


    public final static void uploadP2pLog() {
        File filesDir = ExtendedKt.context().getFilesDir();
        // The path is fixed under the app's internal files directory.
        String p2pPath = filesDir.getPath() + "/videop2p/p2p.log";
        upload(p2pPath, 1);
    }

    public final static void uploadSystemLog() {
        File logDir = FileUtils.getLogDir(ExtendedKt.context());
        String systemlPath = logDir.getAbsolutePath() + File.separator + "log.txt";
        upload(systemlPath, 2);
    }

    /**
     * Returns at once and reports nothing to the caller; every outcome only reaches the log.
     */
    private final static void upload(String path, final int logType) {
        try {
            String module = "none";
            // Any type other than 1 or 2 is sent with module "none".
            if (logType == 1) {
                module = "p2plog";
            } else if (logType == 2) {
                module = "systemlog";
            }

            File file = new File(path);
            if (!file.exists() || file.length() == 0L) {
                Log.INSTANCE.i(TAG, "file is not exist or empty!");
                return;
            }
            // The whole file is attached under the form field "file" with its own file name.
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody body = (new MultipartBody.Builder()).setType(MultipartBody.FORM)
                    .addFormDataPart("os_type", String.valueOf(Config.INSTANCE.getOS_TYPE()))
                    .addFormDataPart("app_key", Config.INSTANCE.getAPP_KEY())
                    .addFormDataPart("android_id", PhoNetInfo.getAndroidId(TvApplication.Companion.getApplication()))
                    .addFormDataPart("app_version", PhoNetInfo.getAppVersion(TvApplication.Companion.getApplication()))
                    .addFormDataPart("device_id", String.valueOf(SharedPreferencesUtils.INSTANCE.getInstallationId()))
                    .addFormDataPart("channel", PhoNetInfo.getMarketId(TvApplication.Companion.getApplication()))
                    .addFormDataPart("module", module)
                    .addFormDataPart("file", file.getName(), requestFile)
                    .build();
            // The request runs on the io scheduler and the callbacks on the main thread, so the
            // toast and the file deletion in the success branch happen there.
            INSTANCE.request().upload(false, body).
                    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<RspUpload>() {
                        public final void accept(RspUpload rsp) {
                            // err_code 0 means success; any other value only logs err_msg.
                            if (rsp.getErr_code() == 0) {
                                Log.INSTANCE.i(TAG, "upload success. logType = " + logType);
                                //上传成功后删除系统日志文件，并重新初始化日志
                                if (logType == 2) {
                                    ExtendedKt.toast("上报成功");
                                    UploadUtil.INSTANCE.deleteSystemLog();
                                    LogInit.INSTANCE.init();
                                }
                            } else {
                                Log.INSTANCE.e(TAG, "upload error. msg: " + rsp.getErr_msg());
                            }

                        }
                    }, new Consumer<Throwable>() {
                        public final void accept(Throwable it) {
                            Log.INSTANCE.e(TAG, "upload error. throwable: " + it.getMessage());
                        }
                    });
        } catch (Exception e) {
            Log.INSTANCE.e(TAG, "upload error. e: " + e.getMessage());
        }

    }

    /**
     * Builds the same log.txt path as uploadSystemLog; a missing file is ignored and the result of
     * delete is not checked.
     */
    final void deleteSystemLog() {
        File logDir = FileUtils.getLogDir(ExtendedKt.context());
        String filePath = logDir.getAbsolutePath() + File.separator + "log.txt";
        final File logFile = new File(filePath);
        if (logFile.exists()) {
            logFile.delete();
        }
    }

    public static final String TAG = "UploadUtil";

    /**
     * These are the logType codes that upload maps to module names.
     */
    public static final int P2P_TYPE = 1;
    public static final int SYSTEM_TYPE = 2;

    static {
        UploadUtil instance = new UploadUtil();
        INSTANCE = instance;
    }
}

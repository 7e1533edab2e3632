package com.evrovex.hmq.util;

/** Processing suffixes for pictures on the image server (imageMogr2-style url parameters). */
public class ImageUploader {

    /** Crop of width x height at (x, y), JPEG quality q; the source is scaled to sourceWidth first. */
    public static String getCropSuffix(int sourceWidth, int height, int x, int y, int quality) {
        return "?imageMogr2/thumbnail/" + sourceWidth + "x/crop/!" + sourceWidth + "x" + height + "a" + x + "a" + y
                + "/quality/" + quality;
    }

    /** Scaled to width x height, JPEG quality q. */
    public static String getResizeSuffix(int width, int height, int quality) {
        return "?imageMogr2/thumbnail/" + width + "x" + height + "/quality/" + quality;
    }

    public interface ImagePickCallback {
        /** key: the upload token the picture server takes. */
        void onPicked(String key);

        void onFailed();
    }

    public interface UploadCallback {
        void onUploaded(String key);

        void onFailed();
    }

    /** Asks the module server for an upload token (getToken.do: code "1" and the token). */
    public static void pickImage(final ImagePickCallback callback) {
        com.loopj.android.http.RequestParams params = new com.loopj.android.http.RequestParams();
        params.put("userid", CommonUtils.getUserId());
        new com.loopj.android.http.AsyncHttpClient().post(com.evrovex.hmq.application.HMSQApplication.getAppContext(), AdReportUtil.host() + "/tribe-web/getToken.do",
                params, new com.loopj.android.http.AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            org.json.JSONObject json = new org.json.JSONObject(response);
                            if ("1".equals(json.optString("code")) && json.optString("token").length() > 0) {
                                callback.onPicked(json.optString("token"));
                                return;
                            }
                        } catch (Exception ignored) {
                        }
                        callback.onFailed();
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        callback.onFailed();
                    }
                });
    }

    /** Uploads the file under key to the picture storage (qiniu) with the token. */
    public static void uploadFile(java.io.File file, String key, String token, final UploadCallback callback) {
        new com.qiniu.android.storage.UploadManager().put(file, key, token, (k, info, response) -> {
            if (info != null && info.isOK()) callback.onUploaded(k);
            else callback.onFailed();
        }, null);
    }
}

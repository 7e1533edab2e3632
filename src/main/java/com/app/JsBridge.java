/*
 * Exposes methods to JavaScript in a WebView. Getters return device, network and OS values
 * directly, while video, download and close-button events are recorded in AdGlobals and posted to
 * a main-looper Handler that forwards them to the static listener. JavaScript interface methods
 * are called on a WebView background thread, so the Handler moves listener callbacks onto the main
 * thread. The OS version string is split once in the constructor and parsed on demand.
 */
package com.app;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.webkit.JavascriptInterface;

public class JsBridge {
    //用于判断当前系统
    public String[] osVersionParts;
    //系统版本号
    public String sdkVersionText;
    /**
     * Shared by every JsBridge instance; the handler drops events that arrive while it is null.
     */
    public  static JsBridgeListener listener;

    public JsBridge() {
        sdkVersionText = "" + Build.VERSION.RELEASE;
        // split takes a regex, so the dot is escaped; "13" gives one part and "8.1.0" gives three.
        osVersionParts = sdkVersionText.split("\\.");
    }

    /**
     * 结束视频
     */
    @JavascriptInterface
    public void endVideo() {
        // The flag is set on the calling thread before the main-thread listener is reached.
        AdGlobals.videoEnded = true;
        handler.sendEmptyMessage(AdGlobals.msgEndVideo);

    }

    /**
     * 播放视频
     */
    @JavascriptInterface
    public void playVideo() {
        AdGlobals.videoEnded = false;
        handler.sendEmptyMessage(AdGlobals.msgPlayVideo);

    }

    /**
     * 下载app
     *
     * @param url
     * @param packageName
     * @param apkDownloadStatusStartUrls
     * @param apkDownloadStatusPauseUrls
     * @param apkDownloadStatusResumeUrls
     * @param apkDownloadStatusFinishUrls
     * @param apkDownloadStatusInstallUrls
     * @param clickId
     */
    @JavascriptInterface
    public void downLoad(String url, String packageName, String[] apkDownloadStatusStartUrls,
                         String[] apkDownloadStatusPauseUrls,
                         String[] apkDownloadStatusResumeUrls,
                         String[] apkDownloadStatusFinishUrls,
                         String[] apkDownloadStatusInstallUrls,
                         String clickId
    ) {
        //带__CLICKID__的url（替换成clickId）
        if (apkDownloadStatusStartUrls != null && apkDownloadStatusStartUrls.length > 0) {
            // Each placeholder is replaced in the caller's own array; when clickId is null the
            // placeholder stays.
            for (int i = 0; i < apkDownloadStatusStartUrls.length; i++) {
                if (apkDownloadStatusStartUrls[i].contains("__CLICKID__") && clickId != null) {
                    apkDownloadStatusStartUrls[i] = apkDownloadStatusStartUrls[i].replace("__CLICKID__", clickId);
                }
            }
        }
        if (apkDownloadStatusPauseUrls != null && apkDownloadStatusPauseUrls.length > 0) {
            for (int i = 0; i < apkDownloadStatusPauseUrls.length; i++) {
                if (apkDownloadStatusPauseUrls[i].contains("__CLICKID__") && clickId != null) {
                    apkDownloadStatusPauseUrls[i] = apkDownloadStatusPauseUrls[i].replace("__CLICKID__", clickId);
                }
            }
        }
        if (apkDownloadStatusResumeUrls != null && apkDownloadStatusResumeUrls.length > 0) {
            for (int i = 0; i < apkDownloadStatusResumeUrls.length; i++) {
                if (apkDownloadStatusResumeUrls[i].contains("__CLICKID__") && clickId != null) {
                    apkDownloadStatusResumeUrls[i] = apkDownloadStatusResumeUrls[i].replace("__CLICKID__", clickId);
                }
            }
        }
        // onDownload takes no arguments, so all download values travel through these globals;
        // finish and install URLs are stored without __CLICKID__ substitution.
        AdGlobals.downloadUrl = url;
        AdGlobals.packageName = packageName;
        AdGlobals.startUrls = apkDownloadStatusStartUrls;
        AdGlobals.pauseUrls = apkDownloadStatusPauseUrls;
        AdGlobals.resumeUrls = apkDownloadStatusResumeUrls;
        AdGlobals.finishUrls = apkDownloadStatusFinishUrls;
        AdGlobals.installUrls = apkDownloadStatusInstallUrls;
        AdGlobals.clickId = clickId;
        handler.sendEmptyMessage(AdGlobals.msgDownload);
    }

    @JavascriptInterface
    public void isShowClose(boolean b) {
        // The flag travels in message.obj as a boxed Boolean.
        Message message = new Message();
        message.what = AdGlobals.msgShowClose;
        message.obj = b;
        handler.sendMessage(message);


    }


    /**
     * @return 是否集成的sdk
     */
    @JavascriptInterface
    public boolean isIntegratedSDK() {
        return AdGlobals.integratedSdk;
    }

    @JavascriptInterface
    public int mainOsCode() {
        try {
            // Returns the major number, such as 8 for "8.1.0"; a non-numeric or missing part falls
            // back to 7.
            return Integer.parseInt(osVersionParts[0]);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return 7;
    }

    @JavascriptInterface
    public int secondOsCode() {
        // A missing minor part, as with "13", throws an index exception that is caught and mapped
        // to 0.
        try {
            return Integer.parseInt(osVersionParts[1]);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return 0;
    }

    @JavascriptInterface
    public int smallOsCode() {
        // As with the minor number, a missing or non-numeric patch part yields 0.
        try {
            return Integer.parseInt(osVersionParts[2]);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 获取操作系统类型
     */
    @JavascriptInterface
    public int getOsType() {
        // Always 1; no other OS type is produced here.
        return 1;
    }

    /**
     * 获取MAC地址
     */
    @JavascriptInterface
    public String getMac() {
        return NetworkUtils.getMacAddress(AdGlobals.context);
    }

    /**
     * 获取ANDROID_ID
     *
     */
    @JavascriptInterface
    public String getAndroidId() {
        return DeviceIdUtils.getAndroidId(AdGlobals.context);
    }

    /**
     * 获取ip
     *
     */
    @JavascriptInterface
    public String getIp() {
        return NetworkUtils.getLocalIpAddress();
    }

    /**
     * 获取手机串号
     *
     */
    @JavascriptInterface
    public String getImei() {
        // Falls back to PhoneUtils only when DeviceIdUtils yields null; an empty string is
        // returned as is.
        String imei = DeviceIdUtils.getImei(AdGlobals.context);
        if (imei != null) {
            return imei;
        } else {
            return PhoneUtils.getFallbackDeviceId();
        }
    }

    //手机品牌
    @JavascriptInterface
    public String getBrand() {
        return DeviceInfo.getBrand();
    }

    //手机型号
    @JavascriptInterface
    public String getModel() {
        return DeviceInfo.getModel();
    }

    //手机制造商
    @JavascriptInterface
    public String getManufacturer() {
        return DeviceInfo.getManufacturer();
    }

    //运营商类型
    @JavascriptInterface
    public int getOperatorType() {
        return PhoneUtils.getOperatorType(AdGlobals.context);
    }

    //屏幕宽度 像素
    @JavascriptInterface
    public int getScreenWidth() {
        // The x of the size point is taken as the width and its y, below, as the height.
        return DeviceInfo.getScreenSize(AdGlobals.context).x;
    }

    //屏幕高度
    @JavascriptInterface
    public int getScreenHeight() {
        return DeviceInfo.getScreenSize(AdGlobals.context).y;
    }

    //网络类型
    @JavascriptInterface
    public int getgetCurrentNetType() {
        return PhoneUtils.getNetworkType(AdGlobals.context);
    }

    /**
     * Built on the main looper during field initialization, so handleMessage and every listener
     * callback run on the UI thread whichever thread posted the message.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            boolean isChecked;
            if (msg.what == AdGlobals.msgPlayVideo && null != listener) {
                listener.onPlayVideo();
            } else if (msg.what == AdGlobals.msgEndVideo && null != listener) {
                listener.onEndVideo();
            } else if (msg.what == AdGlobals.msgShowClose && null != listener) {
                // obj comes from isShowClose; a null obj maps to false instead of failing to
                // unbox.
                isChecked = msg.obj != null ? (boolean) msg.obj : false;
                listener.onShowClose(isChecked);
            } else if (msg.what == AdGlobals.msgDownload && null != listener) {
                listener.onDownload();
            }
        }
    };
}

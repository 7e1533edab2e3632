/*
 * Opens the feedback web page and records an analytics event, and separately launches a group-join
 * deep link built from a caller-supplied key.
 */
package com.app.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.app.Config;
import com.app.TvApplication;
import com.app.analytics.v3.AnalyticsTracker;
import com.app.ad.utils.PhoNetInfo;
import com.app.webview.FeedbackActivity;

public final class FeedbackUtil {

    public static final FeedbackUtil INSTANCE = new FeedbackUtil();

    public static void goToFeedBack(Activity activity) {
        Intent goWebIntetn = new Intent();
        goWebIntetn.setClass(activity, FeedbackActivity.class);
        goWebIntetn.putExtra("title", "意见反馈");
        // The page URL is passed under the extra key "WebViewActivity" and carries the
        // installation id, OS type, app version and app key as query parameters.
        goWebIntetn.putExtra("WebViewActivity", Config.INSTANCE.getFEED_BACK()
                + "?session_hash=" + SharedPreferencesUtils.INSTANCE.getInstallationId()
                + "&os_type=" + Config.INSTANCE.getOS_TYPE()
                + "&app_version=" + PhoNetInfo.getAppVersion(TvApplication.Companion.getApplication())
                + "&app_key=" + Config.INSTANCE.getAPP_KEY());
        // The analytics event is sent right after the launch request, without waiting for the page
        // to load.
        activity.startActivity(goWebIntetn);

        // 上报意见反馈事件
        AnalyticsTracker.sendEvent(activity, "con_feedback", null);
    }

    public boolean joinQQGroup(Activity activity,String key) {
        Intent i = new Intent();
        // The key is appended after an already percent-encoded URL, so it becomes the value of
        // that URL's final k parameter.
        i.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
        // startActivity throws, for example ActivityNotFoundException when no installed app
        // handles the scheme, and that case is reported as false.
        try {
            activity.startActivity(i);
            return true;
        } catch(Exception e) {
            return false;
        }
    }

}

/*
 * Groups third-party account binding actions for one activity. bindWeibo passes provider id 4 to
 * thirdlogin and records an analytics event. The binding event keys are exposed through Companion.
 */
package com.app.login;

import android.app.Activity;
import android.content.Intent;

import com.app.analytics.v3.AnalyticsTracker;

public final class ThirdLoginHelper {
    public static final String TAG = "ThirdLoginHelper";
    /**
     * Bind keys end in "_bind", while the login keys in PhoneLoginViewModel end in "_login", so
     * listeners can tell binding events apart from login events.
     */
    public static String ON_SHOUQUAN_ERESPONSE = "on_shouquan_eresponse_bind";
    public static String ON_SHOUQUAN_SRESPONSE = "on_shouquan_sresponse_bind";
    public static final Companion Companion = new Companion();
    public final Activity mActivity;

    public ThirdLoginHelper(Activity activity) {
        mActivity = activity;

    }

    public final void bindQQ() {

    }

    public final void bindWeibo() {

        // Provider id 4 is passed before the analytics event is sent, with no extra event data.
        thirdlogin(4);
        AnalyticsTracker.sendEvent(mActivity, "LoginActivity.sinabind", null);
    }

    public final void bindWeixin() {

    }

    private void thirdlogin(int provide) {
    }

    public final void deleteAuth(int thirdLoginType) {

    }

    private void showResult(String reason) {

    }

    public final void initSina(int requestCode, int resultCode, Intent data) {


    }

    public static final class Companion {

        public final String getON_SHOUQUAN_ERESPONSE() {
            return ON_SHOUQUAN_ERESPONSE;
        }

        public final String getON_SHOUQUAN_SRESPONSE() {
            return ON_SHOUQUAN_SRESPONSE;
        }


    }
}

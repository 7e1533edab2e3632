package com.evrovex.hmq.activity;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.webkit.WebView;

import com.app.testing.AppHost;
import com.evrovex.hmq.R;
import com.evrovex.hmq.application.HMSQApplication;
import com.evrovex.hmq.login.LoginManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The reading site's screen (opened with its "url" extra): the page's sign-in request and its pay links. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReadWapTest {

    private static WebView open() {
        Application app = RuntimeEnvironment.getApplication();
        ReadWapActivity read = AppHost.launch(ReadWapActivity.class, new Intent(app, ReadWapActivity.class)
                .putExtra("url", AppHost.server().baseUrl() + "/read/index.html?from=hmq"));
        return read.findViewById(R.id.mWebView);
    }

    @Test
    public void signInWhoseTokenCannotBeFetchedSaysSo() throws Exception {
        LoginManager.saveUserInfo(HMSQApplication.getAppContext(), new LoginManager.UserInfo("anon-5", "1", "weixin", "读者", "", "openid-read-1"));
        WebView web = open();
        // the page asks to sign in; the stand-in has no token for the reading site
        Object bridge = shadowOf(web).getJavascriptInterface("NEJSBridge");
        Method call = bridge.getClass().getMethod("call", String.class, String.class, String.class);
        call.setAccessible(true);
        call.invoke(bridge, "wmAuthorize", "{}", "cb1");
        assertTrue(AppHost.waitUntil(() -> "网络异常，请稍后重试".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void payLinkWithoutRedirectUrlLoads() {
        PackageInfo weixin = new PackageInfo();
        weixin.packageName = "com.tencent.mm";
        weixin.applicationInfo = new ApplicationInfo();
        weixin.applicationInfo.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weixin);
        WebView web = open();
        String pay = "https://wx.tenpay.com/cgi-bin/mmpayweb-bin/checkmweb?prepay_id=wx1&package=1";
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, pay));
        assertEquals(pay, shadowOf(web).getLastLoadedUrl());
    }
}

/*
 * Hands the scheme handler a tbweb link whose url points at the stub server, then follows the
 * started activity and checks its web view loaded that exact url. Both query values are
 * Uri.encode'd so the inner url's own separators cannot split the outer query; the check compares
 * against the unencoded url.
 */
package com.app.mall;

import android.app.Activity;
import android.net.Uri;
import android.webkit.WebView;

import com.app.R;
import com.app.mall.custom.MallSchemeHandler;
import com.app.mall.web.MallTaoWebViewActivity;
import com.app.testing.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Mall (Taobao page): ems://tbweb opens MallTaoWebViewActivity, which loads the given url in its own web view. */
@RunWith(RobolectricTestRunner.class)
public class MallTaoWebTest {

    @Test
    public void tbwebLoadsItsUrlInThePage() {
        StubServer server = AppHost.server();
        // An empty activity gives the handler a context to start from, and gives AppHost.follow an
        // origin whose started intent can be traced.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        String url = server.baseUrl() + "/mall/item.html";
        MallSchemeHandler.INSTANCE.handleScheme("ems://tbweb?title=" + Uri.encode("好物") + "&url=" + Uri.encode(url), from);
        Activity page = AppHost.follow(from);
        assertTrue(page instanceof MallTaoWebViewActivity);
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}

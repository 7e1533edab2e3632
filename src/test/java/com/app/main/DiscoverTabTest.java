/*
 * Opens MainActivity, selects the bottom tab named 发现 and checks that the FlexNavFragment it shows
 * loads the configured page url in its InteractWebView with a visible title. The second test signs
 * in first. It then uses the JavaScript bridges registered on that WebView to check that a signed
 * user id and app downloads are given only while the page's own site is current. Pushing another
 * site's url into the shadow history stands for following a link.
 */
package com.app.main;

import android.app.DownloadManager;
import android.os.Looper;
import android.view.View;

import com.app.R;
import com.app.customview.bottomtab.BottomNavigationBar;
import com.app.flexNav.FlexNavFragment;
import com.app.testing.AppHost;
import com.app.interactwebview.AdJsInterface;
import com.app.interactwebview.InteractWebView;
import com.app.interactwebview.JSInterface;
import com.app.testing.CommunityTesting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowWebView;

import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The web tab 发现 (a type-3 page of the config) shows its name and loads the page's url. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DiscoverTabTest {

    @Test
    public void discoverTabLoadsItsPage() throws Exception {
        StubServer server = AppHost.server();
        MainActivity main = AppHost.launch(MainActivity.class, null);
        BottomNavigationBar bar = main.findViewById(R.id.bottom_navigation_bar);
        assertTrue(AppHost.waitUntil(() -> AppHost.texts(main).contains("发现")));
        // Tabs are matched by name rather than position, taking child i of the bar to be the i-th
        // entry of getBottomTabs().
        for (int i = 0; i < bar.getChildCount(); i++) {
            if ("发现".equals(bar.getBottomTabs().get(i).getTabName())) {
                bar.getChildAt(i).performClick();
            }
        }
        // The tab click commits a fragment transaction; running pending ones here makes
        // findFragmentById return the newly shown tab.
        main.getSupportFragmentManager().executePendingTransactions();
        FlexNavFragment tab = (FlexNavFragment) main.getSupportFragmentManager().findFragmentById(R.id.content_container);
        ShadowWebView web = shadowOf((InteractWebView) tab.getView().findViewById(R.id.iwv));
        assertTrue("page loaded", AppHost.waitUntil(() -> (server.baseUrl() + "/media/discover.html").equals(web.getLastLoadedUrl())));
        assertEquals(View.VISIBLE, tab.getView().findViewById(R.id.view_title).getVisibility());
        assertEquals("发现", tab.mTitle.getText().toString());
        AppHost.screenshot(main, "discover-tab");
    }

    /** The page's bridge answers the site the tab loaded; a page of another site reached from it gets no signed user id and no download. */
    @Test
    public void bridgeAnswersOnlyTheLoadedSite() {
        StubServer server = AppHost.server();
        CommunityTesting.login(server, "13900006161");
        MainActivity main = AppHost.launch(MainActivity.class, null);
        BottomNavigationBar bar = main.findViewById(R.id.bottom_navigation_bar);
        assertTrue(AppHost.waitUntil(() -> AppHost.texts(main).contains("发现")));
        for (int i = 0; i < bar.getChildCount(); i++) {
            if ("发现".equals(bar.getBottomTabs().get(i).getTabName())) {
                bar.getChildAt(i).performClick();
            }
        }
        main.getSupportFragmentManager().executePendingTransactions();
        FlexNavFragment tab = (FlexNavFragment) main.getSupportFragmentManager().findFragmentById(R.id.content_container);
        ShadowWebView web = shadowOf((InteractWebView) tab.getView().findViewById(R.id.iwv));
        assertTrue("page loaded", AppHost.waitUntil(() -> (server.baseUrl() + "/media/discover.html").equals(web.getLastLoadedUrl())));
        // The bridges are fetched by the names under which they were registered on the WebView.
        JSInterface js = (JSInterface) web.getJavascriptInterface("JSInterface");
        AdJsInterface ad = (AdJsInterface) web.getJavascriptInterface("dopoolAdInterface");
        ShadowDownloadManager downloads = shadowOf(RuntimeEnvironment.getApplication().getSystemService(DownloadManager.class));

        // While the tab's own site is loaded, the user id answer is JSON that includes a "sign"
        // field.
        assertTrue("signed id for the tab's page", js.getUserId().contains("\"sign\""));
        ad.downloadApp(server.baseUrl() + "/media/game.apk", "game.apk");
        // The download manager shadow counts enqueued requests; a count of exactly one shows the
        // first download was queued.
        assertTrue("download queued", AppHost.waitUntil(() -> downloads.getRequestCount() == 1));

        web.pushEntryToHistory("http://other.example/page.html"); // a link on the page leads to another site
        // With another site current, getUserId answers an empty string.
        assertEquals("", js.getUserId());
        ad.downloadApp("http://other.example/x.apk", "x.apk");
        // Idling the main looper lets any posted download work run before the count is read, so a
        // count still at one shows the second download was refused.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, downloads.getRequestCount());
    }
}

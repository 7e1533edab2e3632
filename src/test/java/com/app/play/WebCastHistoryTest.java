package com.app.play;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.PopupWindow;


import com.app.R;
import com.app.cast.CastHomeActivity;
import com.app.cast.CastInterface;
import com.app.cast.CastPlayActivity;
import com.app.cast.WebCastActivity;
import com.app.cast.history.CastHistoryActivity;
import com.app.main.MainActivity;
import com.app.testing.AppHost;
import com.app.testing.CommunityTesting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowWebView;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A keyword typed for a web search loads the configured engine's URL with the keyword in it; a video found on a web
 * page is cast to this phone; the cast is recorded and listed under recent casts.
 */
@RunWith(RobolectricTestRunner.class)
public class WebCastHistoryTest {

    @Test
    public void castedPageIsListedInCastHistory() {
        StubServer server = AppHost.server();
        String page = server.baseUrl() + "/web/xinghe.html";
        String video = server.baseUrl() + "/media/ep201.wav";

        // the program's start loads the config (its search engines); a keyword goes to the engine's URL template
        MainActivity main = AppHost.launch(MainActivity.class, null);
        assertTrue(AppHost.waitUntil(() -> AppHost.texts(main).contains("我的")));
        WebCastActivity search = (WebCastActivity) AppHost.follow(AppHost.launch(CastHomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CastHomeActivity.class).putExtra("search_word", "星河")));
        ShadowWebView engine = shadowOf(((com.tencent.smtt.sdk.WebView) search.findViewById(R.id.webview)).getView());
        assertTrue("keyword searched", AppHost.waitUntil(() ->
                (server.baseUrl() + "/media/search.html?q=" + URLEncoder.encode("星河 在线观看", StandardCharsets.UTF_8)).equals(engine.getLastLoadedUrl())));
        search.finish();

        // web cast home: a typed address opens the web cast browser on it
        Activity home = AppHost.launch(CastHomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CastHomeActivity.class).putExtra("search_word", page));
        WebCastActivity web = (WebCastActivity) AppHost.follow(home);
        assertNotNull(web);
        // the X5 stand-in shows the page in a system WebView
        WebView webView = ((com.tencent.smtt.sdk.WebView) web.findViewById(R.id.webview)).getView();
        ShadowWebView browser = shadowOf(webView);
        assertTrue("page requested", AppHost.waitUntil(() -> page.equals(browser.getLastLoadedUrl())));

        // what the browser engine reports for the page: loaded, its title, and its <video> source (page script)
        browser.performSuccessfulPageLoadClientCallbacks();
        browser.getWebChromeClient().onReceivedTitle(webView, "星河长夜 第1集");
        ((CastInterface) browser.getJavascriptInterface("JSInterface")).onGetSrc(video);

        // cast button -> device list -> "this phone"
        web.findViewById(R.id.iv_cast).performClick();
        PopupWindow devices = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = devices.getContentView().findViewById(R.id.device_list);
        AppHost.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Intent player = shadowOf(web).getNextStartedActivity();
        assertNotNull("player opened", player);
        assertEquals(CastPlayActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(video, player.getStringExtra("play_url"));

        // menu "最近投屏" -> hjsq://cast_history
        web.findViewById(R.id.iv_more).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(3));
        CastHistoryActivity history = (CastHistoryActivity) AppHost.follow(web);
        assertNotNull(history);
        assertTrue("cast listed", AppHost.waitUntil(() -> {
            CommunityTesting.layout(history);
            return AppHost.texts(history).contains("星河长夜 第1集");
        }));
    }
}

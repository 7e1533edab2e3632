/*
 * Drives the web cast browser end to end under Robolectric. CastHomeActivity is launched with a
 * page url as its search word and hands off to WebCastActivity. The test then feeds the shadow
 * WebView its page-finished and title callbacks by hand before tapping the bookmark button. The
 * overflow menu leads to BookmarkActivity, where the saved row is checked, reopened, and removed
 * through the manage-and-delete controls. Each step waits on AppHost.waitUntil because saving,
 * listing and deleting finish asynchronously, and the last check reads the BookMark table to show
 * the deletion reaches the database as well as the list.
 */
package com.app.cast.bookmark;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.PopupMenu;

import com.app.R;
import com.app.cast.CastHomeActivity;
import com.app.cast.WebCastActivity;
import com.app.db.DbService;
import com.app.db.entity.BookMark;
import com.app.testing.AppHost;
import com.app.testing.CommunityTesting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A page bookmarked in the web cast browser is listed under 我的书签, opens again, and is deleted (管理, mark, 删除). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BookmarkTest {

    @Test
    public void bookmarkedPageIsListedAndOpens() throws Exception {
        String page = AppHost.server().baseUrl() + "/web/xinghe.html";
        Activity home = AppHost.launch(CastHomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CastHomeActivity.class).putExtra("search_word", page));
        WebCastActivity web = (WebCastActivity) AppHost.follow(home);
        // The X5 WebView wrapper exposes the platform WebView through getView(); only that inner
        // view has a Robolectric shadow, which records loaded urls and holds the registered
        // clients.
        WebView webView = ((com.tencent.smtt.sdk.WebView) web.findViewById(R.id.webview)).getView();
        ShadowWebView browser = shadowOf(webView);
        // The url loads asynchronously after launch, so the engine callbacks below are invoked
        // only once it has been requested.
        assertTrue(AppHost.waitUntil(() -> page.equals(browser.getLastLoadedUrl())));
        // what the browser engine reports: the page finished, its title
        browser.getWebViewClient().onPageFinished(webView, page);
        browser.getWebChromeClient().onReceivedTitle(webView, "星河长夜 剧照");

        AppHost.screenshot(web, "web-cast-browser");
        web.findViewById(R.id.collect).performClick();
        assertTrue(AppHost.waitUntil(() -> "保存书签成功!".equals(ShadowToast.getTextOfLatestToast())));
        web.findViewById(R.id.iv_more).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Item id 2 is the 我的书签 entry; the listener is called directly because the shadow popup
        // has no on-screen item to tap.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(2)); // 我的书签
        Activity marks = AppHost.follow(web);
        assertTrue(marks instanceof BookmarkActivity);
        assertTrue(AppHost.waitUntil(() -> CommunityTesting.find(marks, "星河长夜 剧照") != null));
        CommunityTesting.click(marks, "星河长夜 剧照");
        Intent opened = shadowOf(marks).getNextStartedActivity();
        assertEquals(WebCastActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(page, opened.getStringExtra("search_word"));

        // 管理 -> the row is marked -> 删除: it leaves the list and the database
        BookmarkActivity bookmarks = (BookmarkActivity) marks;
        // The right title-bar button puts the list into manage mode, so the next click on the row
        // marks it instead of opening it.
        bookmarks.mBinding.lytTitle.btnRight.performClick();
        CommunityTesting.click(marks, "星河长夜 剧照");
        AppHost.screenshot(marks, "bookmarks");
        bookmarks.mBinding.lytClear.btDelete.performClick();
        assertTrue(AppHost.waitUntil(() -> CommunityTesting.find(marks, "星河长夜 剧照") == null));
        assertTrue(AppHost.texts(marks).contains("没有书签"));
        assertTrue(AppHost.waitUntil(() -> DbService.getInstance().getNoteDao(BookMark.class).count() == 0));
    }
}

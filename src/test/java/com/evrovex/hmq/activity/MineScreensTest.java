/*
 * Seeds the server with a collected theme and a followed show for one logged-in user and creates a
 * download folder, then opens the home screen through a PushActivity message and visits each 我的
 * row in turn. call sends a GET, or a form POST, and parses the JSON reply. tap climbs from a text
 * view to the child of a given parent type and clicks it, using an item click when that parent is
 * a ListView. open combines tap with following the activity started from the home screen.
 */
package com.evrovex.hmq.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.app.testing.AppHost;
import com.evrovex.hmq.R;
import com.evrovex.hmq.login.LoginManager;
import com.evrovex.hmq.util.CommonUtils;
import com.evrovex.hmsq.PushActivity;
import com.shizhefei.view.indicator.FixedIndicatorView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * 我的 on HomeTabActivity (reached from a push click): 我的收藏 lists a collected theme, 我的订阅 a followed show,
 * 我的下载 a finished download, 我的设置 its settings and the stand-in's answer to 检查更新 (none, then an offered upgrade).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MineScreensTest {

    /**
     * A null form makes a plain GET; any form turns the request into a url-encoded POST.
     * getInputStream throws on an error status, so a failed seed call fails the test.
     */
    private static JSONObject call(String url, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        if (form != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            // The body must be written before getInputStream, which sends the request and reads
            // the reply.
            c.getOutputStream().write(form.getBytes("UTF-8"));
        }
        try (InputStream in = c.getInputStream()) {
            return new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        }
    }

    /**
     * Matches the whole text exactly, unlike StarCircleTest's prefix match.
     */
    private static TextView find(View view, String text) {
        return AppHost.find(view, t -> text.contentEquals(t.getText()));
    }

    /** Taps the view holding this text inside a parent of the given type (a tab, a list row). */
    private static View tap(Activity screen, String text, Class<?> parent) {
        // The loop climbs until the direct parent has the given type, so the clicked view is the
        // tab or the row itself; with no such ancestor, the cast to View eventually throws.
        View view = find(screen.getWindow().getDecorView(), text);
        while (!parent.isInstance(view.getParent())) view = (View) view.getParent();
        // ListView item listeners fire through performItemClick and not through the row's own
        // click, so the row goes in with its list position and an id of 0.
        if (view.getParent() instanceof ListView) {
            ListView list = (ListView) view.getParent();
            list.performItemClick(view, list.getPositionForView(view), 0);
        } else {
            view.performClick();
        }
        return view;
    }

    private static Activity open(Activity home, String row) {
        tap(home, row, ListView.class);
        return AppHost.follow(home);
    }

    @Test
    public void mineShowsFavouritesSubscriptionsDownloadsAndSettings() throws Exception {
        String base = AppHost.server().baseUrl();
        Application app = RuntimeEnvironment.getApplication();
        // The same openid is used for the seed calls, for the login and for the userid check on
        // the update request.
        String me = "openid-mine-1";
        LoginManager.saveUserInfo(app, new LoginManager.UserInfo("anon-2", "1", "weixin", "影迷", "", me));
        // Index 1 of the thread list and index 3 of the video list are used; their titles are what
        // the favourites and subscription screens must later show.
        JSONObject theme = call(base + "/app/community/thread_list", null).getJSONArray("data").getJSONObject(1);
        JSONObject show = call(base + "/app/home/video_list", null).getJSONArray("data").getJSONObject(3);
        String themeTitle = theme.getString("title"), showTitle = show.getString("title");
        // a theme kept with 更多 → 收藏, a show the player follows after long watching, a finished download
        call(base + "/tribe-web/topic/collectTopic.do", "status=0&userid=" + me + "&themeid=" + theme.getString("id"));
        call(base + "/hjq/mycenter/follow_drama", "seg=1&userid=" + me + "&lekuid=" + show.getString("id"));
        // mkdirs returns false if the folder already exists, so this assertion also needs a fresh
        // video directory.
        File done = new File(CommonUtils.getVideoDir(), "下载完的剧");
        assertTrue(done.mkdirs() && new File(done, "playlist").createNewFile());

        String message = "{\"body\":{\"title\":\"我的\",\"text\":\"看看\"},\"extra\":{\"page\":\"mine\"}}";
        // follow takes the activity that PushActivity started, which must be the tab screen.
        Activity home = AppHost.follow(AppHost.launch(PushActivity.class, new Intent(app, PushActivity.class).putExtra("body", message)));
        assertTrue(home instanceof HomeTabActivity);
        tap(home, "我的", FixedIndicatorView.class);

        Activity fav = open(home, "我的收藏");
        // isShown is false when the view or any ancestor is not visible, so this covers a hidden
        // container as well.
        assertFalse("nothing plays: no music key", fav.findViewById(R.id.music_anim).isShown());
        assertTrue("编辑 has its word; 全选/删除 wait for it", AppHost.texts(fav).contains("编辑") && !AppHost.texts(fav).contains("删除"));
        AppHost.tap(find(fav.getWindow().getDecorView(), "编辑"));
        assertTrue(AppHost.texts(fav).containsAll(Arrays.asList("完成", "全选", "删除")));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // a frame lays out the edit bar
        AppHost.screenshot(fav, "hmq-mine-fav-edit");
        // 话题 is a tab in the favourites screen's own indicator, so the climb stops below
        // FixedIndicatorView.
        tap(fav, "话题", FixedIndicatorView.class);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the pager scrolls to the tab
        assertTrue("the collected theme is listed", AppHost.waitUntil(() -> AppHost.texts(fav).contains(themeTitle)));
        AppHost.screenshot(fav, "hmq-mine-fav");

        Activity sub = open(home, "我的订阅");
        assertTrue("the followed show is listed", AppHost.waitUntil(() -> AppHost.texts(sub).contains(showTitle)));
        assertFalse(sub.findViewById(R.id.music_anim).isShown());
        AppHost.screenshot(sub, "hmq-mine-sub");

        Activity downloads = open(home, "我的下载");
        assertTrue("the download is listed", AppHost.waitUntil(() -> AppHost.texts(downloads).contains("下载完的剧")));
        // The storage summary is matched by its prefix only, because the figures that follow it
        // vary.
        assertTrue(AppHost.texts(downloads).stream().anyMatch(t -> t.startsWith("总空间")));
        assertTrue(AppHost.texts(downloads).contains("编辑") && !AppHost.texts(downloads).contains("删除"));
        assertFalse(downloads.findViewById(R.id.music_anim).isShown());
        AppHost.screenshot(downloads, "hmq-mine-downloads");

        Activity setup = open(home, "我的设置");
        assertTrue(AppHost.texts(setup).contains("我的设置") && AppHost.texts(setup).contains("检查更新"));
        TextView title = find(setup.getWindow().getDecorView(), "我的设置");
        // A positive width and a height of at least one line show that the title is laid out and
        // not squeezed to nothing.
        assertTrue("the title bar holds its title", title.getWidth() > 0 && title.getHeight() >= title.getLineHeight());
        AppHost.screenshot(setup, "hmq-mine-setup");
        tap(setup, "检查更新", ListView.class);
        // The first check must get the up-to-date toast; the server records the request's
        // parameters, which are checked next.
        assertTrue("the update check asks the stand-in", AppHost.waitUntil(() -> "已经是最新版本了".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(me, AppHost.server().lastParams("/app/other/getapkInfo").get("userid"));
        // After offerUpgrade the same tap must lead to a dialog with 立即更新 instead of the toast.
        AppHost.server().offerUpgrade("9.9.9");
        tap(setup, "检查更新", ListView.class);
        // Both the dialog and its button are looked up inside the wait, because the dialog appears
        // only after the reply arrives.
        assertTrue("an offered upgrade asks to update", AppHost.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && AppHost.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), t -> "立即更新".contentEquals(t.getText())) != null));
    }
}

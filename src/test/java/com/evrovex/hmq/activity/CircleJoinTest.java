/*
 * Runs the older module's circle flow under Robolectric against the stub server. A user is saved
 * through LoginManager, two photos are inserted into MediaStore with files written at their
 * reported paths, and a push click brings up the module so it loads its configuration. A circle
 * screen is then launched directly to join and check in. Its write screen opens the gallery to
 * check the all-photos and per-folder lists, the title rules are checked through toasts, and a
 * theme is posted. The theme is read back from the server by URL, opened in its reply screen and
 * collected from the title bar's menu. Finally the server's detail response is checked for the
 * collected flag.
 */
package com.evrovex.hmq.activity;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.testing.AppHost;
import com.evrovex.hmq.HmqTesting;
import com.evrovex.hmq.R;
import com.evrovex.hmq.application.HMSQApplication;
import com.evrovex.hmq.login.LoginManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A circle opened (after the module's entry) as a theme's "from" link opens it: join, check in, write a theme (the title rules refuse an empty
 * and a too long title) that the stand-in saves; the new theme, opened, is collected with 更多 → 收藏. The write screen's
 * gallery lists a folder's photos, .jpeg and upper case names too.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CircleJoinTest {

    /**
     * Adds the view itself if it is an EditText, then recurses into its children, so out lists the
     * fields in layout order. The loop condition guards the cast, so a plain View adds nothing
     * more.
     */
    private static void editors(View view, List<EditText> out) {
        if (view instanceof EditText) out.add((EditText) view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) editors(((ViewGroup) view).getChildAt(i), out);
    }

    /**
     * The toast is read right after the click, so only a toast shown synchronously by that click
     * is seen. Otherwise the previous toast, or null, comes back.
     */
    private static String toastAfter(Activity screen, int button) {
        screen.findViewById(button).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void joinCheckInWriteAThemeAndCollectIt() throws Exception {
        // me is the user id saved below, and it is reused as userid in the query URLs so the
        // server answers for this user.
        String base = AppHost.server().baseUrl(), me = "openid-circle-2";
        Application app = RuntimeEnvironment.getApplication();
        LoginManager.saveUserInfo(app, new LoginManager.UserInfo("anon-4", "1", "weixin", "新圈友", "", me));
        // One name has a .jpeg extension and one is upper-case .JPG, so the gallery's listing must
        // accept both forms.
        for (String name : new String[]{"beach.jpeg", "SEA.JPG"}) { // two photos in the phone's gallery
            ContentValues photo = new ContentValues();
            photo.put(MediaStore.Images.Media.DISPLAY_NAME, name);
            photo.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            // RELATIVE_PATH puts both photos in DCIM/Trip, which later shows as the "Trip" folder
            // holding 2.
            photo.put(MediaStore.Images.Media.RELATIVE_PATH, "DCIM/Trip");
            app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, photo);
        }
        // A MediaStore insert records rows only, so each row's DATA path is created on disk. The
        // null projection returns every column, DATA included.
        try (Cursor rows = app.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            while (rows.moveToNext()) { // and their files
                File file = new File(rows.getString(rows.getColumnIndex(MediaStore.Images.Media.DATA)));
                // mkdirs returns false when the folder already exists, as it does for the second
                // photo, and the isDirectory check accepts that.
                assertTrue(file.getParentFile().mkdirs() || file.getParentFile().isDirectory());
                // The test only counts listed photos, so a few bytes are enough for the file's
                // content.
                Files.write(file.toPath(), new byte[]{(byte) 0xff, (byte) 0xd8, (byte) 0xff, (byte) 0xd9});
            }
        }
        shadowOf(app).grantPermissions("android.permission.CAMERA");
        HmqTesting.pushClick(); // the module's entry loads its config
        // configInfo is static and gets set once the module's config has loaded, so the circle
        // screen is not started before then.
        assertTrue(AppHost.waitUntil(() -> HMSQApplication.configInfo != null));

        // The extras give the circle id and title the screen shows. Id 82 matches the circleid in
        // the later theme query.
        Activity circle = AppHost.launch(CircleActivity.class, new Intent(app, CircleActivity.class)
                .putExtra("id", "82").putExtra("circletitle", "电影推荐"));
        assertTrue(AppHost.waitUntil(() -> AppHost.texts(circle).contains("电影推荐")));
        circle.findViewById(R.id.iscare).performClick();
        assertTrue(AppHost.waitUntil(() -> AppHost.texts(circle).contains("已加入")));
        circle.findViewById(R.id.isqiandao).performClick();
        assertTrue(AppHost.waitUntil(() -> AppHost.texts(circle).contains("已签到")));
        AppHost.screenshot(circle, "hmq-circle");

        circle.findViewById(R.id.write_theme).performClick();
        Activity write = AppHost.follow(circle);
        write.findViewById(R.id.iv_gallery).performClick();
        Activity gallery = AppHost.follow(write);
        GridView photos = gallery.findViewById(R.id.picture_list);
        // The adapter is polled because the photo scan completes after the screen opens. A count
        // of 2 shows both the .jpeg and the .JPG names were listed.
        assertTrue("全部图片 lists both", AppHost.waitUntil(() -> photos.getAdapter() != null && photos.getAdapter().getCount() == 2));
        gallery.findViewById(R.id.choose_file).performClick();
        // Idling the main looper lets the folder popup show before it is fetched as the latest
        // popup window.
        ShadowLooper.idleMainLooper();
        ListView folders = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.pop_menu_list);
        // The row for position 1 is built straight from the adapter so its labels can be read.
        View trip = folders.getAdapter().getView(1, null, folders);
        assertEquals("Trip", ((TextView) trip.findViewById(R.id.name)).getText().toString());
        assertEquals("2张", ((TextView) trip.findViewById(R.id.num)).getText().toString());
        // Clicking that row at position 1 switches the grid to the folder, and the count is
        // checked at once without polling.
        folders.performItemClick(trip, 1, 1);
        assertEquals("the Trip folder lists both", 2, photos.getAdapter().getCount());
        AppHost.screenshot(gallery, "hmq-gallery-folder");
        List<EditText> fields = new ArrayList<>();
        editors(write.findViewById(R.id.richEditor), fields);
        // With no title entered yet, the first click must give the empty-title toast.
        assertEquals("您还没有填写标题！", toastAfter(write, R.id.btn_posts));
        // This title is 31 characters, three runs of ten plus one, so it is one over the 30 named
        // in the toast.
        fields.get(0).setText("一二三四五六七八九十一二三四五六七八九十一二三四五六七八九十一");
        assertEquals("标题不超过30个字", toastAfter(write, R.id.btn_posts));
        fields.get(0).setText("周末看了一部好电影");
        // Index 0 is the title and index 1 the body, in the layout order that editors collected.
        fields.get(1).setText("推荐给大家");
        write.findViewById(R.id.btn_posts).performClick();
        // startsWith allows extra text after 发布成功, and the screen finishing marks the post as
        // done.
        assertTrue(AppHost.waitUntil(() -> ShadowToast.getTextOfLatestToast().startsWith("发布成功") && write.isFinishing()));
        JSONObject theme;
        // The \\A delimiter makes Scanner return the whole body as one token. The first entry of
        // data is taken as the new theme.
        try (InputStream in = new URL(base + "/tribe-web/topic/queryTopicList.do?circleid=82&userid=" + me).openStream()) {
            theme = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next()).getJSONArray("data").getJSONObject(0);
        }
        assertEquals("周末看了一部好电影", theme.getString("themetitle"));

        // The reply screen is launched with the theme id read from the server.
        Activity reply = AppHost.launch(ThemeReplyActivity.class, new Intent(app, ThemeReplyActivity.class)
                .putExtra("themeid", theme.getString("themeid")).putExtra("cardname", "话题"));
        String author = theme.getString("username");
        assertTrue(AppHost.waitUntil(() -> AppHost.texts(reply).contains(author)));
        // onScreen requires the whole button to lie within the window, so a button pushed partly
        // off the title bar fails here.
        assertTrue("更多 shows in the title bar", HmqTesting.onScreen(reply.findViewById(R.id.title_more)));
        reply.findViewById(R.id.title_more).performClick();
        // The collect action lives in the popup opened by 更多, which is fetched as the app's latest
        // popup window.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.collect_layout).performClick();
        assertTrue(AppHost.waitUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast())));
        try (InputStream in = new URL(base + "/tribe-web/topic/queryTopicDetail.do?themeid=" + theme.getString("themeid") + "&userid=" + me).openStream()) {
            // The detail's raw JSON must hold iscollection as the string "true", showing the
            // server recorded the collection for this user.
            assertTrue(new Scanner(in, "UTF-8").useDelimiter("\\A").next().contains("\"iscollection\":\"true\""));
        }
    }
}

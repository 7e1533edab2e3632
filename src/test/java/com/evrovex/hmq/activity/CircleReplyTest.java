/*
 * Two Robolectric tests of the older module's theme and reply screens against the stub server. The
 * first reads the first thread from the server's list, signs a user in, opens the home screen by a
 * push click and taps that thread's row. It releases comment loading by reporting the body page
 * finished, then posts a reply and checks it both on screen and on the server. It then opens a
 * comment's replies and the theme's circle, and closes the theme with back. The second points the
 * module's saved server address at a closed port so the theme load fails, checks the error view,
 * restores the address and taps the error view to reload.
 */
package com.evrovex.hmq.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.app.testing.AppHost;
import com.evrovex.hmq.HmqTesting;
import com.evrovex.hmq.R;
import com.evrovex.hmq.application.HMSQApplication;
import com.evrovex.hmq.login.LoginManager;
import com.evrovex.hmq.widget.EmptyLayout;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.ServerSocket;
import java.net.URL;
import java.util.Scanner;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The circle/reply web: on HomeTabActivity's "部落" tab a tap on a thread opens ThemeReplyActivity with the theme and
 * its comments from the server stand-in; a signed-in user posts a reply and sees it listed; the theme's "from"
 * circle opens CircleActivity, which lists the circle's themes.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CircleReplyTest {

    /**
     * The \\A delimiter reads the whole response as one token, which is parsed as a JSON object,
     * and try-with-resources closes the stream.
     */
    private static JSONObject get(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        }
    }

    /**
     * A depth-first search for the first TextView whose text starts with prefix. Any view that is
     * not VISIBLE cuts off its whole subtree, and null comes back when nothing matches.
     */
    private static TextView findText(View view, String prefix) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(prefix)) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), prefix);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * A depth-first search for the first WebView in the tree, returning null if there is none.
     */
    private static android.webkit.WebView findWebView(View view) {
        if (view instanceof android.webkit.WebView) {
            return (android.webkit.WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                android.webkit.WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void threadOpensItsRepliesAReplyIsListedAndTheCircleShowsItsThemes() throws Exception {
        String base = AppHost.server().baseUrl();
        // The first thread in the server's list is used, so the expected title and circle come
        // from what the server returns.
        JSONObject thread = get(base + "/app/community/thread_list").getJSONArray("data").getJSONObject(0);
        String threadTitle = thread.getString("title");
        String circleName = thread.getString("circle");
        Application app = RuntimeEnvironment.getApplication();
        // The user is saved before the push click so that the reply posted later comes from a
        // signed-in user.
        LoginManager.saveUserInfo(app, new LoginManager.UserInfo("anon-1", "1", "weixin", "圈友", "", "openid-circle-1"));

        Activity home = HmqTesting.pushClick();
        assertTrue("the 部落 tab lists the threads",
                AppHost.waitUntil(() -> findText(home.getWindow().getDecorView(), "[" + circleName + "] " + threadTitle) != null));
        TextView row = findText(home.getWindow().getDecorView(), "[" + circleName + "] " + threadTitle);
        // The row's parent is cast to ListView, and performItemClick with the row's position and
        // id acts as a tap that runs the list's item listener.
        ListView list = (ListView) row.getParent();
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));

        Activity theme = AppHost.follow(home);
        assertTrue("the tap opens ThemeReplyActivity", theme instanceof ThemeReplyActivity);
        // the theme's body goes to a web view; its comments load once that page has finished, which the browser reports
        android.webkit.WebView[] page = new android.webkit.WebView[1];
        // The one-element array lets the lambda keep the found WebView. The wait holds until the
        // page has been given content through loadDataWithBaseURL.
        assertTrue("the theme's body is shown", AppHost.waitUntil(() -> (page[0] = findWebView(theme.getWindow().getDecorView())) != null
                && shadowOf(page[0]).getLastLoadDataWithBaseURL() != null));
        // onPageFinished is called on the screen's own client by hand, which starts the comment
        // load.
        shadowOf(page[0]).getWebViewClient().onPageFinished(page[0], "about:blank");
        assertTrue("the theme from the stand-in", AppHost.waitUntil(() -> AppHost.texts(theme).contains(threadTitle)));
        ListView comments = (ListView) theme.findViewById(R.id.listView);
        boolean shown = AppHost.waitUntil(() -> {
            // Each poll selects the first row after the headers, so the comment rows are built and
            // their texts reach AppHost.texts.
            comments.setSelection(comments.getHeaderViewsCount()); // scrolls down to the comments, as a reader would
            return AppHost.texts(theme).contains("沙发");
        });
        System.out.println("[circle] theme texts: " + AppHost.texts(theme));
        assertTrue("the theme and its first comment from the stand-in", shown);

        // The nanoTime suffix, 0 to 999, makes the reply text differ between runs against the same
        // server.
        String reply = "楼主说得对 " + System.nanoTime() % 1000;
        ((EditText) theme.findViewById(R.id.comment_content)).setText(reply);
        theme.findViewById(R.id.send_comment).performClick();
        assertTrue("the posted reply is listed", AppHost.waitUntil(() -> {
            // Selecting the last row on each poll brings the newest reply into view.
            comments.setSelection(comments.getCount() - 1);
            return AppHost.texts(theme).contains(reply);
        }));
        System.out.println("[circle] after the reply: " + AppHost.texts(theme));
        // Both headers show a "全部评论 (" count, and a single distinct string means the two counts
        // agree.
        assertTrue("the list header and the pinned header count the reply alike",
                AppHost.texts(theme).stream().filter(t -> t.startsWith("全部评论 (")).distinct().count() == 1);
        // The server's comment query for this theme must contain the reply text.
        assertTrue("and saved by the stand-in",
                get(base + "/tribe-web/comment/queryComment.do?themeid=" + thread.getString("id")).toString().contains(reply));

        AppHost.screenshot(theme, "hmq-theme");
        // The position just after the headers is the first comment. A null view and id 0 are
        // passed in place of a real row and id.
        comments.performItemClick(null, comments.getHeaderViewsCount(), 0);
        Activity third = AppHost.follow(theme);
        assertTrue("a comment opens its replies under the title bar", third instanceof HomeThirdReplyActivity
                && third.findViewById(R.id.title).getBottom() <= third.findViewById(R.id.listView).getTop());
        // theme still refers to the ThemeReplyActivity, which is used again after the replies
        // screen has opened over it.
        TextView from = (TextView) theme.findViewById(R.id.theme_from);
        assertTrue("the theme names its circle", from != null && circleName.equals(from.getText().toString()));
        from.performClick();
        Activity circle = AppHost.follow(theme);
        assertTrue("the circle opens", circle instanceof CircleActivity);
        // A circle's rows read as the theme title followed by two spaces and more text.
        boolean listed = AppHost.waitUntil(() -> AppHost.texts(circle).stream().anyMatch(t -> t.startsWith(threadTitle + "  ")));
        System.out.println("[circle] circle texts: " + AppHost.texts(circle));
        assertTrue("the circle lists its themes", listed);
        // The back button must be wholly within the window before it is tapped.
        assertTrue("back shows in the theme's title bar", HmqTesting.onScreen(theme.findViewById(R.id.back)));
        theme.findViewById(R.id.back).performClick();
        assertTrue(theme.isFinishing());
    }

    @Test
    public void aThemeThatFailsToLoadShowsTheErrorAndATapLoadsIt() throws Exception {
        String base = AppHost.server().baseUrl();
        JSONObject thread = get(base + "/app/community/thread_list").getJSONArray("data").getJSONObject(0);
        String threadTitle = thread.getString("title");
        int closed;
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        // The module reads its server address from this preference. A URL pointing at the closed
        // port makes the theme load that follows fail.
        SharedPreferences server = HMSQApplication.getAppContext().getSharedPreferences("key_server_name", 0); // where the module reads it
        // commit writes synchronously, so the address is in place before the activity launches.
        server.edit().putString("key_server_name", "http://127.0.0.1:" + closed).commit();
        Application app = RuntimeEnvironment.getApplication();
        Activity theme = AppHost.launch(ThemeReplyActivity.class, new Intent(app, ThemeReplyActivity.class)
                .putExtra("themeid", thread.getString("id")).putExtra("cardname", "话题"));
        EmptyLayout error = theme.findViewById(R.id.empty_layout);
        try {
            assertTrue("a failed load shows the error, not the spinner", AppHost.waitUntil(() -> error.getErrorState() == 1));
        } finally {
            // The address is restored in finally whether or not the wait passes, so the reload
            // below and any later test reach the server.
            server.edit().putString("key_server_name", base).commit();
        }
        // Tapping the error view retries the load, this time against the restored address.
        error.performClick();
        assertTrue("a tap loads the theme", AppHost.waitUntil(() -> AppHost.texts(theme).contains(threadTitle)));
    }
}

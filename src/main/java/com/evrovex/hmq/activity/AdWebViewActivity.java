/*
 * Shows a web page or ad inside a swipe-to-close screen, either by loading the "h5_link" extra
 * directly or by fetching JSON from "base64_url" and rendering the Base64 HTML it carries.
 * onCreate reads the intent extras, wires the views, and attaches a page client, a download
 * handler and the chrome client. The chrome client handles load progress and page file pickers. It
 * parks the page's callback in a field until onActivityResult delivers the chosen file. share()
 * and the back handling read state set during loading, such as the page title. The "startFromPush"
 * and "lekuAd" flags decide whether leaving the screen reopens HomeTabActivity.
 */
package com.evrovex.hmq.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.net.async.http.HttpClient;
import com.net.async.http.JsonResponseHandler;
import com.evrovex.hmq.R;
import com.evrovex.hmq.adapter.CommentStateEvent;
import com.evrovex.hmq.application.HMSQApplication;
import com.evrovex.hmq.util.PrefsUtils;
import com.evrovex.hmq.util.ShareUtils;
import com.evrovex.hmq.util.StatUtils;
import com.evrovex.hmq.util.UrlOverrideHandler;
import com.evrovex.hmq.widget.ShowImageWebView;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.socialize.media.UMImage;

import java.io.File;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen state is filled in onCreate and then updated by the web callbacks, all on the UI thread.
 */
public class AdWebViewActivity extends SwipeBackActivity {

    private ShowImageWebView webView;
    private String h5Link;
    private String shareImage;
    private ProgressBar progressBar;
    private TextView titleView;
    private ImageView backButton;
    private ImageView shareButton;
    private ImageView scrollTopButton;

    private SharedPreferences prefs;
    private SharedPreferences.Editor prefsEditor;
    String title;
    String packageName;
    Context context;
    private String articleId;

    private boolean startFromPush = false;

    /**
     * Pending page callbacks for the older single-file picker (request code 0) and the newer
     * multi-file picker (request code 1). Each is cleared once its result is delivered.
     */
    private ValueCallback<Uri> filePathCallback;
    private ValueCallback<Uri[]> filePathCallbacks;
    private String photoPath = null;
    private boolean isLekuAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is set, which is why this runs before
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.webview_browser);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        prefs = PrefsUtils.getPrefs(context);
        prefsEditor = PrefsUtils.getPrefs(context).edit();
        h5Link = getIntent().getStringExtra("h5_link");
        shareImage = getIntent().getStringExtra("share_image");
        if ("diary".equals(getIntent().getStringExtra("type"))) {
            h5Link += h5Link.contains("?") ? "&v=2100" : "?v=2100";
        }
        articleId = getIntent().getStringExtra("id");
        // Only used when no direct link was supplied (see the branch at the load step).
        String url = getIntent().getStringExtra("base64_url");
        title = getIntent().getStringExtra("title");
        packageName = getIntent().getStringExtra("packagename");
        startFromPush = getIntent().getBooleanExtra("startFromPush", false);
        // A push-launched screen also reopens HomeTabActivity in onDestroy, so the user lands
        // somewhere after closing it.
        if (startFromPush) {
            HMSQApplication.fetchServerConfig();
        }
        isLekuAd = getIntent().getBooleanExtra("lekuAd", false);
        webView = findViewById(R.id.vote);
        progressBar = findViewById(R.id.progressbar);
        titleView = findViewById(R.id.title);
        backButton = findViewById(R.id.back);
        shareButton = findViewById(R.id.webview_share);
        scrollTopButton = findViewById(R.id.webview_zhiding);
        titleView.setText(title);
        backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Ad screens open HomeTabActivity before closing, so the user is not dropped out
                // of the app.
                if (isLekuAd) {
                    Intent intent = new Intent(AdWebViewActivity.this, HomeTabActivity.class);
                    startActivity(intent);
                }
                finish();

            }
        });

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The handler decides per URL; a true return keeps this WebView from loading the
                // URL itself.
                return UrlOverrideHandler.handleUrl(AdWebViewActivity.this, view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.GONE);
                // Records that this link was viewed, keyed by "isLook" plus the link. commit
                // writes synchronously.
                prefsEditor.putString("isLook" + h5Link, "true");
                prefsEditor.commit();
                webView.onContentLoaded();
                webView.addImageClickListener(view);

                // The page's own title replaces the one from the intent, and share() later uses it
                // as the share text.
                title = view.getTitle();
                titleView.setText(title);


                // Tells listeners that the page for this link finished loading.
                EventBus.getDefault().post(new CommentStateEvent(h5Link, true));
            }


        });

        webView.setDownloadListener(new DownloadListener() {

            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition,
                                        String mimetype, long contentLength) {
                // Downloads are not handled in the page; the URL is handed to whatever app can
                // view it.
                Intent newIntent = new Intent(Intent.ACTION_VIEW);
                newIntent.setData(Uri.parse(url));
                newIntent.setAction(Intent.ACTION_VIEW);
                AdWebViewActivity.this.startActivity(newIntent);
            }
        });

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setDomStorageEnabled(true);
        // With no direct link, the page body comes from the remote JSON instead.
        if (TextUtils.isEmpty(h5Link)) {
            loadRemoteContent(url);
        } else {
            webView.loadUrl(h5Link);
        }
        progressBar.setMax(100);
        webView.setWebChromeClient(chromeClient);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The constant comes from the platform WebSettings class and lets a secure page load
            // some insecure content.
            webView.getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Message pages hide the share and scroll-to-top buttons, whichever of the two sources
        // holds the URL.
        if ((!TextUtils.isEmpty(h5Link) && h5Link.contains("other/getmsg"))
                || (!TextUtils.isEmpty(url) && url.contains("other/getmsg"))) {
            shareButton.setVisibility(View.GONE);
            scrollTopButton.setVisibility(View.GONE);
        }

        scrollTopButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                scrollToTop();
            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                share();
            }
        });
    }

    /**
     * Field initialisers run before onCreate, so this client exists when onCreate attaches it. Its
     * callbacks use progressBar, which is assigned in onCreate before loading starts.
     */
    private WebChromeClient chromeClient = new WebChromeClient() {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar is hidden rather than filled; it is never shown again for later
            // loads.
            if (newProgress == 100) {
                progressBar.setVisibility(View.GONE);
            } else {
                progressBar.setProgress(newProgress);
            }
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
            if (valueCallback == null) {
                return;
            }

            filePathCallback = valueCallback;
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("image/*");
            startActivityForResult(Intent.createChooser(intent, "File Chooser"), 0);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallbacks, FileChooserParams fileChooserParams) {
            // Returning false while a pick is still pending tells the page no picker was shown.
            // The new callback is not kept.
            if (AdWebViewActivity.this.filePathCallbacks != null) {
                return false;
            }
            AdWebViewActivity.this.filePathCallbacks = filePathCallbacks;

            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            // Any file type, answered in onActivityResult with request code 1.
            startActivityForResult(Intent.createChooser(intent, "File Chooser"), 1);
            return true;
        }
    };

    private void share() {
        if (webView != null) {
            String name = getResources().getString(R.string.app_name);
            String content = title + " ";
            String url = webView.getUrl();
            if (url != null) {
                if (url.contains("isshare")) {
                    url = url.replace("isshare=0", "isshare=1");
                } else {
                    url = url + (url.contains("?") ? "&" : "?") + "isshare=1";
                }
                // Event "4" is reported with the article id and the time in whole seconds.
                String time = String.valueOf(System.currentTimeMillis() / 1000);
                StatUtils.reportEvent("4", articleId, time);
                UMImage umImage = new UMImage(context, R.drawable.hmsq_icon);
                // Uses the supplied share image when present, otherwise the app icon.
                ShareUtils.share(AdWebViewActivity.this, name, content, url, TextUtils.isEmpty(shareImage) ? umImage : new UMImage(context, shareImage));
            }
        }
    }

    private void scrollToTop() {

        webView.scrollTo(0, 0);
    }

    private void loadRemoteContent(final String url) {
        // Layout and file-access settings here apply only to the Base64 path, on top of those set
        // in onCreate.
        WebSettings settings = webView.getSettings();
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setJavaScriptEnabled(true);
        settings.setBlockNetworkImage(false);
        settings.setAllowFileAccess(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        HttpClient client = new HttpClient();
        // The response carries the page as Base64-encoded HTML in "Msg"
        client.get(this, url, new JsonResponseHandler() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                try {
                    JSONObject json = new JSONObject(response);
                    String msg = json.getString("Msg");
                    String html = new String(Base64.decode(msg, Base64.DEFAULT));
                    // An empty base URL means relative links in the decoded HTML have no origin to
                    // resolve against.
                    webView.loadDataWithBaseURL("", html, "text/html", "utf-8", null);
                } catch (JSONException e) {
                    // A response without "Msg" or with bad JSON leaves the page blank; the error
                    // is only printed.
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Uri result;
        if (requestCode == 0) {
            if (filePathCallback == null) {
                return;
            }

            // A cancelled pick or a missing intent yields null, which tells the page nothing was
            // chosen.
            result = (intent == null || resultCode != RESULT_OK) ? null : intent.getData();
            // Fallback for a result with no intent: if a file exists at photoPath, its URI is used
            // and the media scanner is told about it.
            if (null == result && intent == null && resultCode == RESULT_OK && photoPath != null) {
                File file = new File(photoPath);
                if (file.exists()) {
                    result = Uri.fromFile(file);
                    Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, result);
                    context.sendBroadcast(scanIntent);
                }
            }
            filePathCallback.onReceiveValue(result);
            // Clearing the callback lets the next picker request go through.
            filePathCallback = null;
        } else if (requestCode == 1) {
            if (filePathCallbacks == null) {
                return;
            }

            // A one-slot array is passed only when a file was picked; otherwise null is passed,
            // which signals cancellation.
            Uri[] results = new Uri[1];
            result = (intent == null || resultCode != RESULT_OK) ? null : intent.getData();
            if (null == result && intent == null && resultCode == RESULT_OK && photoPath != null) {
                File file = new File(photoPath);
                if (file.exists()) {
                    result = Uri.fromFile(file);
                    results[0] = result;
                    Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, result);
                    context.sendBroadcast(scanIntent);
                }
            } else {
                results[0] = result;
            }
            try {
                filePathCallbacks.onReceiveValue(results[0] == null ? null : results);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Must be reset, or onShowFileChooser keeps refusing new picks.
            filePathCallbacks = null;
        }
    }

    @Override
    public void finish() {
        // Result code 1 is what the launching screen receives, however the screen is closed.
        setResult(1);
        // Loading a blank page stops scripts and media of the current page before the screen goes
        // away.
        webView.loadUrl("about:blank");
        super.finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = true;
        // Back first walks the page history and is consumed (true); only at the first page does it
        // close the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
        } else {
            // For ad screens, back at the first page opens HomeTabActivity and finishes. The
            // default key handling then still runs.
            if (isLekuAd && keyCode == KeyEvent.KEYCODE_BACK) {
                Intent intent = new Intent(AdWebViewActivity.this, HomeTabActivity.class);
                startActivity(intent);
                finish();
            }
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    @Override
    protected void onDestroy() {
        // Releases the WebView before the activity is torn down.
        webView.destroy();
        super.onDestroy();
        if (startFromPush) {
            Intent intent = new Intent();
            intent.setClass(context, HomeTabActivity.class);
            // NEW_TASK is set because this start happens while the activity is being destroyed.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }
}

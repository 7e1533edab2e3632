/*
 * Hosts a swipe-back screen that shows one H5 page in a ShowImageLocWebView, either loading an
 * intent URL directly or fetching Base64-encoded HTML from another address. onCreate reads the
 * intent extras into fields, binds views and configures the WebView, and later callbacks read
 * those same fields: title, url, showAd and startFromPush. Page-finished handling marks the URL as
 * viewed in preferences, asks the view to hook image clicks and harvest image URLs, and posts a
 * comment-state event. Login events from the app's Rx bus reload the current page, and file
 * chooser requests go through startActivityForResult and come back in onActivityResult.
 */
package com.evrovex.hmq.widget.loc_web_view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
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
import android.view.View.OnClickListener;
import android.view.Window;
import android.webkit.DownloadListener;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evrovex.hmq.R;
import com.evrovex.hmq.activity.HomeTabActivity;
import com.evrovex.hmq.activity.WebViewDownloadService;
import com.evrovex.hmq.adapter.CommentStateEvent;
import com.evrovex.hmq.application.HMSQApplication;
import com.evrovex.hmq.util.CommonUtils;
import com.evrovex.hmq.util.permission.PermissionHelper;
import com.evrovex.hmq.util.PrefsUtils;
import com.evrovex.hmq.util.ShareUtils;
import com.evrovex.hmq.util.StatUtils;
import com.evrovex.hmq.util.bus.EventBus;
import com.evrovex.hmq.util.bus.event.LoginSuccessEvent;
import com.umeng.socialize.media.UMImage;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class LocWebViewActivity extends me.imid.swipebacklayout.lib.app.SwipeBackActivity {

    private ShowImageLocWebView webView;
    private ProgressBar progressBar;
    private ImageView backButton,shareButton,topButton;
    private TextView titleView;
    String title, packageName;
    Context context;
    private String url, shareImage, itemId, description;
    private SharedPreferences prefs;
    private SharedPreferences.Editor prefsEditor;
    private ValueCallback<Uri> fileCallback;
    private ValueCallback<Uri[]> fileCallbacks;
    private boolean startFromPush = false;
    private boolean showAd;
    private String cameraPath = null;
    private boolean showShare = false;
    private boolean showZhiding = false;
    private String base64Url;
    private Subscription subscription;

    /**
     * Shared by all pages loaded in this activity; the progress bar is hidden once progress
     * reaches 100 and is never shown again here.
     */
    private WebChromeClient chromeClient = new WebChromeClient() {

        // 处理网页的进度条
        public void onProgressChanged(WebView view, int progress) {

            if (progress == 100) {
                progressBar.setVisibility(View.GONE); // 加载完网页进度条消失
            } else {
                progressBar.setProgress(progress); // 更新进度
            }

        }

        // android 5.0以上上传文件操作
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // Only one chooser can be pending; returning false while a callback is held tells the
            // WebView the request was not handled.
            if (fileCallbacks != null) {
                return false;
            }
            // Keeping the callback obliges onActivityResult to answer it, since request code 1
            // here matches that branch.
            fileCallbacks = filePathCallback;
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            startActivityForResult(Intent.createChooser(intent, "File Chooser"), 1);
            return true;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before setContentView adds content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.loc_webview_browser);

        // Order matters: extras must be read before initViews and initWebView, which use title,
        // url, base64Url and the show flags, and listeners need the views found first.
        initPreferences();
        readIntentExtras();
        initViews();
        initWebView();
        setListeners();
        subscribeEvents();
    }

    private void subscribeEvents() {
        subscription = EventBus.getInstance()
                .ofType(LoginSuccessEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(loginEvent -> {
                    onEvent(loginEvent);
                });
    }

    private void onEvent(LoginSuccessEvent loginEvent) {
        reloadPage();
    }

    private void reloadPage() {
        if (null != webView) {
            // Reloads whatever page is showing now, not the starting URL, after normalising it.
            String reloadUrl = webView.getUrl();
            if (!TextUtils.isEmpty(reloadUrl)) {
                reloadUrl = CommonUtils.normalizeUrl(reloadUrl);
                webView.loadUrl(reloadUrl);
            }
        }
    }

    private void setListeners() {
        backButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                // When opened from an ad, leaving also starts the home tab screen so the user does
                // not drop out of the app.
                if(showAd){
                    Intent intent = new Intent(LocWebViewActivity.this, HomeTabActivity.class);
                    LocWebViewActivity.this.startActivity(intent);
                }

                finish();
            }
        });

        topButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                scrollToTop();
            }
        });

        shareButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                share();
            }
        });
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        // set webViewClient and Javascript mode
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Navigation is delegated; the page description is passed along, and the returned
                // flag decides whether the WebView loads the URL itself.
                return H5LinkUtil.handleUrl(LocWebViewActivity.this, view, url, description);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.GONE);
                // Uses the activity's starting URL, not the callback's url parameter, so the
                // viewed flag is keyed by "isLook" plus the link that opened the screen; commit
                // writes synchronously.
                prefsEditor.putString("isLook" + LocWebViewActivity.this.url, "true");
                prefsEditor.commit();

                // Runs after each page load because the script only reaches img elements present
                // at this point.
                webView.injectClickListeners();
                webView.extractHtml(view);

                // An intent title wins; the page title is used only when none was given.
                if (TextUtils.isEmpty(title)) { //title为空则获取网页的title
                    title = view.getTitle();
                    titleView.setText(title);
                }

                // Goes to the greenrobot bus, separate from the Rx EventBus used for login events.
                org.greenrobot.eventbus.EventBus.getDefault().post(
                        new CommentStateEvent(LocWebViewActivity.this.url, true));
            }
        });

        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(final String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {

                // The download only starts once write-storage permission is granted.
                PermissionHelper.requestPermission(LocWebViewActivity.this,
                        () -> startDownload(url), Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }

            void startDownload(String url) {
                Intent service = new Intent(context, WebViewDownloadService.class);
                service.putExtra("title", title);
                service.putExtra("packageName", packageName);
                service.putExtra("url", url);
                // From Android O onward a service started from the app must be started as a
                // foreground service.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    LocWebViewActivity.this.startForegroundService(service);
                } else {
                    LocWebViewActivity.this.startService(service);
                }
            }
        });

        WebSettings setting = webView.getSettings();
        setting.setJavaScriptEnabled(true);
        setting.setUseWideViewPort(true);
        setting.setDomStorageEnabled(true);
        setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        setting.setLoadWithOverviewMode(true);
        // With no h5_link the page comes from base64Url, whose response carries encoded HTML
        // rather than a page.
        if (TextUtils.isEmpty(url)) {
            loadContent(base64Url);
        } else {
            webView.loadUrl(url); //匹配相应的url加载
        }

        progressBar.setMax(100); //设置最大进度
        webView.setWebChromeClient(chromeClient); //让进度条在加载网页的时候显示

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The mixed-content setting exists only from Lollipop; compatibility mode lets some
            // HTTP resources load inside HTTPS pages.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    private void initViews() {
        // find all views by id
        webView = (ShowImageLocWebView) findViewById(R.id.vote);
        progressBar = (ProgressBar) findViewById(R.id.progressbar);
        titleView = (TextView) findViewById(R.id.title);
        backButton = (ImageView) findViewById(R.id.back);
        shareButton = (ImageView) findViewById(R.id.webview_share);
        topButton = (ImageView) findViewById(R.id.webview_zhiding);

        titleView.setText(title);
        // Message pages whose address contains other/getmsg never offer share or scroll-to-top,
        // whatever the flags say.
        if ((!TextUtils.isEmpty(url) && url.contains("other/getmsg")) ||
                (!TextUtils.isEmpty(base64Url) && base64Url.contains("other/getmsg"))) {
            shareButton.setVisibility(View.GONE);
            topButton.setVisibility(View.GONE);
        }

        // Both buttons are hidden unless the caller asks for them; the default for each flag is
        // false.
        if (!showShare) {
            shareButton.setVisibility(View.GONE);
        }

        if (!showZhiding) {
            topButton.setVisibility(View.GONE);
        }
    }

    private void readIntentExtras() {
        url = getIntent().getStringExtra("h5_link");
        url = CommonUtils.normalizeUrl(url);

        shareImage = getIntent().getStringExtra("share_image");

        String type = getIntent().getStringExtra("type");
        if ("diary".equals(type)) {
            // Diary links get a version parameter: a/b becomes a/b?v=2100 and a?x=1 becomes
            // a?x=1&v=2100.
            url += url.contains("?") ? "&v=2100" : "?v=2100";
        }

        itemId = getIntent().getStringExtra("id");
        base64Url = getIntent().getStringExtra("base64_url");
        title = getIntent().getStringExtra("title");
        description = getIntent().getStringExtra("description");
        packageName = getIntent().getStringExtra("packagename");

        startFromPush = getIntent().getBooleanExtra("startFromPush", false);
        // A screen opened from a push may be the first one shown, so server config is fetched
        // here.
        if (startFromPush) {
            HMSQApplication.fetchServerConfig();
        }

        showAd = getIntent().getBooleanExtra("lekuAd", false);
        showShare = getIntent().getBooleanExtra("show_share", false);
        showZhiding = getIntent().getBooleanExtra("show_zhiding", false);
    }

    private void initPreferences() {
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        prefs = PrefsUtils.getPrefs(context);
        // The editor is used in onPageFinished to record viewed pages.
        prefsEditor = PrefsUtils.getPrefs(context).edit();
    }

    private void share() {
        // share contents to other platform
        String appName = getResources().getString(R.string.app_name);

        String shareTitle = title + " ";
        String shareUrl = webView.getUrl();

        // Forces the shared link to be marked as shared: p?isshare=0 becomes p?isshare=1, p
        // becomes p?isshare=1, and p?id=3 becomes p?id=3&isshare=1; any other isshare value is
        // left unchanged.
        if (shareUrl.contains("isshare")) {
            shareUrl = shareUrl.replace("isshare=0", "isshare=1");
        } else {
            shareUrl += shareUrl.contains("?") ? "&isshare=1" : "?isshare=1";
        }
        // Stat time is in whole seconds, so 12345678 ms becomes 12345.
        String time = String.valueOf(System.currentTimeMillis() / 1000);
        StatUtils.reportStat("4", itemId, time);

        // The app icon is the fallback image when the intent gave no share_image.
        UMImage image = new UMImage(context, R.drawable.hmsq_icon);
        if (!TextUtils.isEmpty(shareImage)) {
            image = new UMImage(context, shareImage);
        }

        ShareUtils.share(this, appName, shareTitle, shareUrl, image);
    }

    private void scrollToTop() {
        webView.scrollTo(0, 0);
    }

    private void loadContent(String url) {
        // 展示html网页
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBlockNetworkImage(false);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        // The parameter shadows the url field; the response is expected to be JSON whose Msg field
        // holds Base64 HTML.
        new com.loopj.android.http.AsyncHttpClient().get(this, url, new com.loopj.android.http.AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String base64Html = jsonObject.getString("Msg");
                    byte[] htmlDate = Base64.decode(base64Html, Base64.DEFAULT);
                    // Bytes are turned into text with the platform default charset before loading.
                    String html = new String(htmlDate);
                    // An empty base URL means relative links in the HTML have no origin to resolve
                    // against.
                    webView.loadDataWithBaseURL("", html, "text/html", "utf-8", null);
                } catch (JSONException | IllegalArgumentException e) {
                    // A malformed JSON or Base64 response is only logged, which leaves the page
                    // blank.
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 0 is answered through the single-URI callback, and code 1 through the array
        // callback set in onShowFileChooser.
        if (requestCode == 0) {
            if (fileCallback != null) {
                Uri result = null;
                if (data != null && resultCode == Activity.RESULT_OK) {
                    result = data.getData();
                }

                // A camera capture returns no data intent, so the file at cameraPath is used
                // instead of the intent's URI.
                if (result == null && data == null && resultCode == Activity.RESULT_OK && cameraPath != null) {
                    File cameraFile = new File(cameraPath);
                    if (cameraFile.exists()) {
                        result = Uri.fromFile(cameraFile);
                        // Scan the file on the SD card
                        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, result));
                    }
                }
                fileCallback.onReceiveValue(result);
                fileCallback = null;
            }
        } else if (requestCode == 1) {
            // Results that arrive with no pending chooser are ignored.
            if (null == fileCallbacks) return;
            Uri results[] = new Uri[1];
            Uri result = null;
            if (data != null && resultCode == Activity.RESULT_OK) {
                result = data.getData();
            }

            if (result == null && data == null && resultCode == Activity.RESULT_OK && cameraPath != null) {
                File cameraFile = new File(cameraPath);
                if (cameraFile.exists()) {
                    result = Uri.fromFile(cameraFile);
                    results[0] = result;
                    // Scan the file on the SD card
                    context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, result));
                }
            } else {
                // Covers a picked URI and also a cancel, where result stays null.
                results[0] = result;
            }

            try {
                // A null array tells the WebView nothing was chosen; the callback must be answered
                // either way or the page's file input stays stuck.
                fileCallbacks.onReceiveValue(results[0] == null ? null : results);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Clearing the field allows the next onShowFileChooser call to be accepted.
            fileCallbacks = null;
        }
    }


    @Override
    public void finish() {
        // Callers receive result code 1 however the screen is closed.
        setResult(1);
        // Loading a blank page stops the current page's scripts and media before the activity goes
        // away.
        webView.loadUrl("about:blank");
        super.finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        // Back first walks the WebView history; only with no history left does it close the
        // screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            result = true;
        } else {
            // An ad-launched screen opens the home tab on back, then the default handling still
            // runs.
            if (keyCode == KeyEvent.KEYCODE_BACK && showAd) {
                startActivity(new Intent(this, HomeTabActivity.class));
                finish();
            }
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy, and the bus subscription is ended so no
        // reload reaches a destroyed view.
        webView.destroy();
        super.onDestroy();
        if(startFromPush){
            Intent intent = new Intent();
            intent.setClass(context, HomeTabActivity.class);
            // NEW_TASK is set because the activity is finishing and may be the only one in its
            // task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        if (null != subscription && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}

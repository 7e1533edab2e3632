/*
 * Shows a web page inside the app using the WebView from the com.tencent.smtt.sdk package.
 * onCreate reads the intent extras, finds the views and configures the web view, then loads either
 * the given link or HTML fetched from a second address whose JSON "Msg" field holds Base64-encoded
 * markup. When a page finishes loading, the code marks the link as viewed in shared preferences,
 * takes the page title if none was passed, and posts a comment-state event. Downloads started by a
 * page are handed to WebViewDownloadService once a storage permission request succeeds, and a
 * login event reloads the current page. File chooser requests from the page go through
 * startActivityForResult and are answered in onActivityResult.
 */
package com.evrovex.hmq.activity;

import android.Manifest;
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
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.net.http.client.HttpClient;
import com.net.http.client.JsonResponseHandler;
import com.evrovex.hmq.R;
import com.evrovex.hmq.adapter.CommentStateEvent;
import com.evrovex.hmq.application.HMSQApplication;
import com.evrovex.hmq.util.CommonUtils;
import com.evrovex.hmq.util.PrefsUtils;
import com.evrovex.hmq.util.ShareUtils;
import com.evrovex.hmq.util.StatUtils;
import com.evrovex.hmq.util.UrlOverrideHandler;
import com.evrovex.hmq.util.UrlRecorder;
import com.evrovex.hmq.util.permission.PermissionHelper;
import com.evrovex.hmq.util.bus.EventBus;
import com.evrovex.hmq.util.bus.event.LoginSuccessEvent;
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

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class WebViewActivity extends SwipeBackActivity {
    /**
     * Request codes that tell onActivityResult which pending callback to answer: the single-Uri
     * callback from openFileChooser or the Uri-array callback from onShowFileChooser.
     */
    private static final int NORMAL_FILE_CHOOSER = 0;
    private static final int HIGHT_FILE_CHOOSER = 1;
    private ShowImageWebView webView;
    private ProgressBar progressBar;
    private ImageView shareButton, backButton, topButton;
    private TextView titleView;
    /**
     * url is the formatted "h5_link" extra; shareImage and description are passed to
     * UrlOverrideHandler and the share dialog, and itemId is sent with the share statistics.
     */
    private String url, shareImage, description, itemId;
    Context context;
    /**
     * Address fetched only when url is empty; its JSON response carries the page markup as Base64.
     */
    private String base64Url;
    String title;
    String packageName;
    private Subscription busSubscription;
    /**
     * Taken from the "startFromPush" extra; when true, onDestroy opens HomeTabActivity in a new
     * task.
     */
    private boolean startFromPush = false;
    /**
     * Each of these callbacks is held from the chooser request until onActivityResult answers it
     * and sets it back to null.
     */
    private ValueCallback<Uri> filePathCallback;
    private ValueCallback<Uri[]> filePathCallbacks;
    private String cameraFilePath = null;
    /**
     * Taken from the "lekuAd" extra; both the back button and the back key then start
     * HomeTabActivity before finishing.
     */
    private boolean fromAd = false;
    private SharedPreferences prefs;
    private SharedPreferences.Editor prefsEditor;
    private boolean showShare = false;
    private boolean showTop = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature has to be requested before any content is set, so this comes before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // context must be set before initWindowAndPrefs, which reads preferences through it.
        context = this;
        setContentView(R.layout.webview_browser);
        initWindowAndPrefs();
        // Extras are read before findViews and setupWebView because both depend on url, base64Url,
        // title and the show flags.
        readIntentExtras();
        findViews();
        setupWebView();
        bindClickListeners();
        subscribeEvents();
    }

    private void subscribeEvents() {
        // The subscription is kept so that onDestroy can end it; events are delivered on the main
        // thread because the handler calls into the web view.
        busSubscription = EventBus
                .getInstance()
                .toObservable(LoginSuccessEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(loginSuccessEvent -> onRefreshEvent(loginSuccessEvent));
    }

    private void onRefreshEvent(LoginSuccessEvent event) {
        reloadPage();
    }

    /**
     * Reloads the page currently shown rather than the original link, so a page reached after
     * navigation stays in place. If the web view is gone or has no URL yet, nothing happens.
     */
    private void reloadPage() {
        if (webView != null) {
            String webViewUrl = webView.getUrl();
            if (!TextUtils.isEmpty(webViewUrl)) {
                webViewUrl = CommonUtils.formatUrl(webViewUrl);
                webView.loadUrl(webViewUrl);
            }
        }

    }

    private void bindClickListeners() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the page was opened from an ad, HomeTabActivity is started before this
                // screen closes, so going back leads to the home tabs.
                if (fromAd) {
                    Intent intent = new Intent(WebViewActivity.this, HomeTabActivity.class);
                    startActivity(intent);
                }
                finish();
            }
        });

        topButton.setOnClickListener(new View.OnClickListener() {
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

    private void setupWebView() {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link the page follows goes to UrlOverrideHandler; as usual for
                // WebViewClient, returning true means the handler took the link and false lets the
                // web view load it.
                return UrlOverrideHandler.handleUrl(WebViewActivity.this, view, url, shareImage, description);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.GONE);
                prefsEditor.putString("isLook" + WebViewActivity.this.url, "true");
                prefsEditor.commit();
                webView.onPageLoaded();
                webView.bindImageViewer(view);
                // The page title is only used when the intent gave none; after that, title is no
                // longer empty, so later pages keep the first title.
                if (TextUtils.isEmpty(title)) {
                    title = view.getTitle();
                    titleView.setText(title);
                }
                // This goes through the greenrobot EventBus, which is separate from the app's own
                // rx-based EventBus used for login events.
                org.greenrobot.eventbus.EventBus.getDefault().post(new CommentStateEvent(WebViewActivity.this.url, true));
            }
        });
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(final String downloadUrl, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // startDownload is passed as the callback to PermissionHelper.request, so the
                // service is started through that callback rather than directly here.
                PermissionHelper.request(WebViewActivity.this, () -> startDownload(downloadUrl), Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }

            private void startDownload(String downloadUrl) {
                Intent intent = new Intent(context, WebViewDownloadService.class);
                // The service uses title and packageName from this activity's intent, not anything
                // from the download response: the title becomes the APK file name, and the package
                // is checked to see whether the app is already installed.
                intent.putExtra("title", title);
                intent.putExtra("packageName", packageName);
                intent.putExtra("url", downloadUrl);
                // From Android O on, a service started from here must use startForegroundService,
                // and the service then calls startForeground.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    WebViewActivity.this.startForegroundService(intent);
                } else {
                    WebViewActivity.this.startService(intent);
                }
            }
        });
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        // An empty link switches to content mode, where the HTML comes from base64Url; only link
        // mode records the URL with UrlRecorder.
        if (TextUtils.isEmpty(url)) {
            loadRemoteContent(base64Url);
        } else {
            UrlRecorder.record(url, context);
            webView.loadUrl(url);
        }
        // The maximum matches the 0–100 range that onProgressChanged reports.
        progressBar.setMax(100);
        webView.setWebChromeClient(chromeClient);
        if (Build.VERSION.SDK_INT >= 21) {
            // 0: always allow mixed content
            webView.getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    private void findViews() {
        webView = findViewById(R.id.vote);
        progressBar = findViewById(R.id.progressbar);
        titleView = findViewById(R.id.title);
        backButton = findViewById(R.id.back);
        shareButton = findViewById(R.id.webview_share);
        topButton = findViewById(R.id.webview_zhiding);
        titleView.setText(title);

        // Message pages (a link containing "other/getmsg") hide both buttons, whatever the show
        // flags say.
        if ((!TextUtils.isEmpty(url) && url.contains("other/getmsg")) || (!TextUtils.isEmpty(base64Url) && base64Url.contains("other/getmsg"))) {
            shareButton.setVisibility(View.GONE);
            topButton.setVisibility(View.GONE);
        }
        // Both buttons are hidden unless their extras ("show_share", "show_zhiding") are true,
        // since both flags default to false.
        if (!showShare) {
            shareButton.setVisibility(View.GONE);
        }
        if (!showTop) {
            topButton.setVisibility(View.GONE);
        }
    }

    private void readIntentExtras() {
        url = getIntent().getStringExtra("h5_link");
        // formatUrl runs before the diary suffix is added, so the suffix goes onto the formatted
        // link.
        url = CommonUtils.formatUrl(url);
        shareImage = getIntent().getStringExtra("share_image");
        description = getIntent().getStringExtra("description");
        String type = getIntent().getStringExtra("type");
        if ("diary".equals(type)) {
            url = url + (url.contains("?") ? "&v=2100" : "?v=2100");
        }
        itemId = getIntent().getStringExtra("id");
        base64Url = getIntent().getStringExtra("base64_url");
        title = getIntent().getStringExtra("title");
        packageName = getIntent().getStringExtra("packagename");
        startFromPush = getIntent().getBooleanExtra("startFromPush", false);
        if(startFromPush){
            // HMSQApplication is told about a push launch each time the activity is created with
            // this flag.
            HMSQApplication.onStartFromPush();
        }
        fromAd = getIntent().getBooleanExtra("lekuAd", false);
        showShare = getIntent().getBooleanExtra("show_share", false);
        showTop = getIntent().getBooleanExtra("show_zhiding", false);
    }

    private void initWindowAndPrefs() {
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        prefs = PrefsUtils.getPrefs(context);
        prefsEditor = PrefsUtils.getPrefs(context).edit();
    }

    private void share() {
        String appName = getResources().getString(R.string.app_name);
        String text = title + " ";
        String myWebUrl = webView.getUrl();
        if (myWebUrl.contains("isshare")) {
            myWebUrl = myWebUrl.replace("isshare=0", "isshare=1");
        } else {
            myWebUrl = myWebUrl + (myWebUrl.contains("?") ? "&isshare=1" : "?isshare=1");
        }
        // The time is in whole seconds since the epoch (1700000000123 ms gives "1700000000") and
        // is reported with event code "4" and the item id.
        String time = String.valueOf(System.currentTimeMillis() / 1000);
        StatUtils.report("4", itemId, time);
        // The app icon is the default share image; it is replaced only when a "share_image" extra
        // was given.
        UMImage mImpImage = new UMImage(this.context, R.drawable.hmsq_icon);
        if (!TextUtils.isEmpty(shareImage)) {
            mImpImage = new UMImage(this.context, shareImage);
        }
        ShareUtils.share(this, appName, text, myWebUrl, mImpImage);
    }

    private void scrollToTop() {
        webView.scrollTo(0, 0);
    }

    /**
     * 加载远程内容
     *
     * @param base64Url base64url
     */
    private void loadRemoteContent(String base64Url) {
        // In content mode the page has no real origin, so file access from file URLs and universal
        // access stay off while the general settings are applied again.
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBlockNetworkImage(false);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        HttpClient httpClient = new HttpClient();
        // The request is asynchronous, so the page is loaded inside the success callback and stays
        // blank until then.
        httpClient.get(this, base64Url, new JsonResponseHandler() {

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    response = jsonObject.getString("Msg");
                    // The "Msg" value is decoded with default Base64 flags and turned into a
                    // String with the platform charset, then loaded as UTF-8 HTML with an empty
                    // base URL. A missing "Msg" field (JSONException) or bad Base64
                    // (IllegalArgumentException) is caught and leaves the page blank.
                    String jieMaResult = new String(Base64.decode(response, 0));
                    webView.loadDataWithBaseURL("", jieMaResult, "text/html", "utf-8", null);
                } catch (JSONException | IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }

        });
    }

    private WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar is hidden; nothing in this class makes it visible again for later
            // navigations.
            if (newProgress == 100) {
                progressBar.setVisibility(View.GONE);
            } else {
                progressBar.setProgress(newProgress);
            }
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> callback, String s, String s1) {
            // A null callback is ignored. Otherwise the callback is kept and an image-only picker
            // is opened.
            if (callback != null) {
                filePathCallback = callback;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");
                startActivityForResult(Intent.createChooser(i, "File Chooser"), NORMAL_FILE_CHOOSER);
            }
        }

        @Override
        public boolean onShowFileChooser(com.tencent.smtt.sdk.WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // Returning false refuses a second chooser while one is still pending; returning true
            // means this code now owns the callback and must answer it.
            if (filePathCallbacks != null) {
                return false;
            }
            filePathCallbacks = filePathCallback;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            // Unlike the older path, any file type may be chosen here.
            i.setType("*/*");
            startActivityForResult(Intent.createChooser(i, "File Chooser"), HIGHT_FILE_CHOOSER);
            return true;
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        if (requestCode == NORMAL_FILE_CHOOSER) {
            if (filePathCallback != null){
                // A cancelled pick or one with no data gives null, which tells the page that no
                // file was chosen. The callback is cleared afterwards so a new request can be
                // accepted.
                Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
                // A file at cameraFilePath is used only when the result is OK and no data came
                // back, and it is also sent to the media scanner.
                if (result == null && data == null && resultCode == RESULT_OK && cameraFilePath != null) {
                    File cameraFile = new File(cameraFilePath);
                    if (cameraFile.exists()) {
                        result = Uri.fromFile(cameraFile);
                        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, result));
                    }
                }
                filePathCallback.onReceiveValue(result);
                filePathCallback = null;
            }
        } else if(requestCode == HIGHT_FILE_CHOOSER) {
            if(filePathCallbacks != null){
                Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
                if (result == null && data == null && resultCode == RESULT_OK && cameraFilePath != null) {
                    File cameraFile = new File(cameraFilePath);
                    if (cameraFile.exists()) {
                        result = Uri.fromFile(cameraFile);
                        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, result));
                    }
                }
                try {
                    // The callback receives an array holding the single Uri, or null. Exceptions
                    // it throws are caught so that filePathCallbacks is still cleared.
                    filePathCallbacks.onReceiveValue(result == null ? null : new Uri[]{result});
                } catch (Exception e) {
                    e.printStackTrace();
                }
                filePathCallbacks = null;
            }
        }
    }

    @Override
    public void finish() {
        // Every close reports result code 1 to the caller, and the page is replaced with
        // about:blank before the activity goes.
        setResult(1);
        webView.loadUrl("about:blank");
        super.finish();
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {

        // The back key first moves back through the web view's history; the fromAd handling and
        // the default back behaviour apply only when there is no history left.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && this.webView.canGoBack()) {
            this.webView.goBack();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK && fromAd) {
            startActivity(new Intent(this, HomeTabActivity.class));
            finish();
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // For a push launch, closing this screen opens HomeTabActivity in a new task.
        if (startFromPush) {
            final Intent intent = new Intent();
            intent.setClass(context, HomeTabActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        // Unsubscribing stops login events from reaching the web view after it has been released
        // below.
        if (busSubscription != null && !busSubscription.isUnsubscribed()) {
            busSubscription.unsubscribe();
        }
        releaseWebView();
    }

    private void releaseWebView() {
        if (webView != null) {
            // The web view is removed from its parent before it is destroyed. Setting it to null
            // makes the null checks in reloadPage, onPause and onResume skip it.
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            // The page and its timers are paused here and resumed as a pair in onResume.
            webView.onPause();
            webView.pauseTimers();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
            webView.resumeTimers();
        }
    }

}

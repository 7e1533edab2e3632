/*
 * Shows a web reader page in a ReadWebView and connects its login requests to the app's own login.
 * onCreate binds the views and calls initWebView. initWebView loads the page with the device id
 * and any stored token, then listens for a login broadcast and for LoginEvent messages on the
 * app's EventBus. When the page asks for login, its handle is kept in wapCallbackHandle. Once the
 * user is logged in, loadLoginInfo fetches a token, and onLoginInfo passes it back through that
 * handle and saves it under "wywm_auth".
 */
package com.evrovex.hmq.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evrovex.hmq.R;
import com.evrovex.hmq.adapter.LoginEvent;
import com.evrovex.hmq.api.ApiClient;
import com.evrovex.hmq.entity.WYWMEntity;
import com.evrovex.hmq.login.LekuLoginActivity;
import com.evrovex.hmq.util.CommonUtils;
import com.evrovex.hmq.util.DeviceUtils;
import com.evrovex.hmq.util.SpUtil;
import com.evrovex.hmq.util.ToastUtils;
import com.evrovex.hmq.util.bus.EventBus;
import com.netease.readwap.CustomFunctionCallback;
import com.netease.readwap.CustomFunctionResponse;
import com.netease.readwap.ReadWapCallback;
import com.netease.readwap.WapCallbackHandle;
import com.netease.readwap.view.ReadWebView;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ReadWapActivity extends SwipeBackActivity {

    private Activity activity;

    private String webUrl;
    private String authToken;
    /**
     * Set only by onRequestLogin. It stays null until the page has asked for login, so onLoginInfo
     * ignores server replies that arrive before then.
     */
    private WapCallbackHandle wapCallbackHandle;
    private Subscription authSubscription;

    @Bind(R.id.back)
    ImageView mBackIV;
    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.progressbar)
    ProgressBar mProgressBar;
    @Bind(R.id.mWebView)
    ReadWebView mReadWebView;

    /**
     * initWebView appends "&multiLogin=1" to this value unchanged, so a value ending in "?id=7"
     * loads as "?id=7&multiLogin=1".
     */
    public static void start(Context activity, String url) {
        Intent intent = new Intent(activity, ReadWapActivity.class);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature has to be requested before super.onCreate and setContentView,
        // because Android refuses it once content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        super.onCreate(savedInstanceState);

        activity = this;

        setContentView(R.layout.activity_read_wap);
        // Fields marked with @Bind stay null until this call, so initWebView must run after it.
        ButterKnife.bind(this);

        initWebView();
    }

    private void initWebView() {
        final String url = getIntent().getStringExtra("url");
        webUrl = DeviceUtils.getDeviceId(this);
        authToken = (String) SpUtil.get("wywm_auth", "");
        mBackIV.setOnClickListener(this::onBackClick);

        // 设置WebView回调
        mReadWebView.setReadWapCallback(readWapCallback);
        mReadWebView.addCustomFunction("customFunction", customFunctionCallback);
        // An empty value, as before onLoginInfo has ever saved a token, makes the page load with
        // null instead of a token.
        if (TextUtils.isEmpty(authToken)) {
            mReadWebView.load(url + "&multiLogin=1", webUrl, null);
        } else {
            mReadWebView.load(url + "&multiLogin=1", webUrl, authToken);
        }
        // Shows the current percentage while the page loads, then hides the bar at 100 and copies
        // the page title into the header. The null checks cover callbacks that arrive after
        // ButterKnife.unbind has cleared the views.
        mReadWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100 && mProgressBar != null) {
                    mProgressBar.setVisibility(View.GONE);
                    if (mTitle != null) {
                        mTitle.setText(view.getTitle());
                    }
                } else {
                    if (mProgressBar != null) {
                        mProgressBar.setVisibility(View.VISIBLE);
                        mProgressBar.setProgress(newProgress);
                    }
                }
            }
        });
        // Both login listeners are set up after the WebView callbacks and are both removed in
        // onDestroy.
        registerLoginReceiver();
        subscribeAuthEvent();
    }

    /**
     * Goes back through the page history first and closes the screen only when there is no history
     * left, the same as onKeyDown does for the hardware back key.
     */
    private void onBackClick(View view) {
        if (mReadWebView != null) {
            if (mReadWebView.canGoBack()) {
                mReadWebView.goBack();
            } else {
                finish();
            }
        }
    }

    private void subscribeAuthEvent() {
        authSubscription = EventBus.getInstance().toObservable(LoginEvent.class)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::onAuthEvent);
    }

    /**
     * Only an event with an empty message is acted on. It goes back one page in the web history,
     * and does nothing if there is no history.
     */
    private void onAuthEvent(LoginEvent event) {
        if (TextUtils.isEmpty(event.message)) {
            if (mReadWebView != null && mReadWebView.canGoBack()) {
                mReadWebView.goBack();
            }
        }
    }

    private void registerLoginReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.evrovex.hmsq.login.broadcast");
        registerReceiver(loginReceiver, filter);
    }

    /**
     * On the app's login broadcast, fetches a fresh token, which reaches the page only if the page
     * has already asked for login.
     */
    private BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (TextUtils.equals(action, "com.evrovex.hmsq.login.broadcast")) {
                loadLoginInfo();
            }
        }
    };

    private CustomFunctionCallback customFunctionCallback = new CustomFunctionCallback() {
        @Override
        public void onCall(final String method, final String args, final CustomFunctionResponse response) {
            String callbackStr = null;
            callbackStr = handleCustomFunction(method, args);
            response.respond(callbackStr);
        }
    };

    private String handleCustomFunction(String method, String args) {
        if (method.equals("customFunction")) {
            // no custom function is handled yet
        }
        return null;
    }

    /**
     * Keeps the page's handle, then either opens LekuLoginActivity or, if the user is already
     * logged in, fetches a token at once; after a login, the broadcast receiver starts the same
     * fetch.
     */
    private ReadWapCallback readWapCallback = new ReadWapCallback() {
        @Override
        public void onRequestLogin(WapCallbackHandle wapCallbackHandle) {
            ReadWapActivity.this.wapCallbackHandle = wapCallbackHandle;
            if (CommonUtils.isNotLoggedIn()) {
                Intent intent = new Intent(activity, LekuLoginActivity.class);
                activity.startActivity(intent);
            } else {
                loadLoginInfo();
            }
        }
    };

    /**
     * The request runs on an IO thread and its result comes back on the main thread, where
     * onLoginInfo or onError handles it.
     */
    private void loadLoginInfo() {
        ApiClient.getService().getWywmAuth()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::onLoginInfo, ReadWapActivity::onError);
    }

    private void onLoginInfo(WYWMEntity loginInfo) {
        // A reply is used only when reCode is "0", h5 is not empty and a page handle exists;
        // otherwise it is dropped and the saved token is left as it was.
        if (TextUtils.equals("0", loginInfo.reCode) && !TextUtils.isEmpty(loginInfo.h5) &&
            wapCallbackHandle != null) {
            wapCallbackHandle.onAuthorized(loginInfo.h5);
            SpUtil.put("wywm_auth", loginInfo.h5);
        }
    }

    static void onError(Throwable err) {
        ToastUtils.showErrorToast();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        boolean result = false;

        // Returning true marks the key as handled so the activity is not closed; other keys, and
        // back with no history, go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && mReadWebView.canGoBack()) {
            mReadWebView.goBack();
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }

        return result;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Removes the receiver and subscription added in initWebView, so no broadcast or event is
        // delivered to the destroyed screen.
        unregisterReceiver(loginReceiver);
        authSubscription.unsubscribe();

        ButterKnife.unbind(this);
    }
}

/*
 * Lets the user sign in through QQ, Sina Weibo or WeChat via the Umeng share SDK. After sign-in it
 * stores the user profile and synchronises browsing and watch history with the server. A button
 * click calls authorize, and its completion calls fetchPlatformInfo. fetchPlatformInfo maps
 * platform-specific keys into one profile, saves it, and starts the theme history upload, the
 * watch history download and the watch history upload. One second later the handler posts
 * LoginSuccessEvent and finishes the activity; postThemeHistory and syncWatchHistory share a
 * single retryCount field.
 */
package com.evrovex.hmq.login;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.evrovex.hmq.R;
import com.evrovex.hmq.adapter.LoginEvent;
import com.evrovex.hmq.application.HMSQApplication;
import com.evrovex.hmq.db.BrowseHistory;
import com.evrovex.hmq.db.DbManager;
import com.evrovex.hmq.db.PORecentVideoItem;
import com.evrovex.hmq.util.CommonUtils;
import com.evrovex.hmq.util.JsonUtils;
import com.evrovex.hmq.util.PrefsUtils;
import com.evrovex.hmq.util.SignUtils;
import com.evrovex.hmq.util.ToastUtils;
import com.evrovex.hmq.util.bus.EventBus;
import com.evrovex.hmq.util.bus.event.LoginSuccessEvent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class LekuLoginActivity extends me.imid.swipebacklayout.lib.app.SwipeBackActivity implements View.OnClickListener {
    private ImageView qqButton;
    private ImageView sinaButton;
    private ImageView weixinButton;
    private ImageView backButton;
    private TextView productNameView;
    private TextView statementView;
    private TextView statementView2;
    /**
     * Shared by postThemeHistory and syncWatchHistory. Each one resets it on success and compares
     * it with 3 on failure.
     */
    private int retryCount = 0;

    /**
     * Holds entries of the form showId@lastWatchTime and is rebuilt from the local database on
     * each login.
     */
    private ArrayList<String> watchedIds = new ArrayList<>();
    private Activity activity;
    private UMShareAPI shareApi;
    /**
     * Message 0 arrives one second after a completed login. It announces the login on the app's
     * EventBus and then closes the screen; other message codes are ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    EventBus.getDefault().post(new LoginSuccessEvent());
                    finish();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features have to be requested before setContentView adds any content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        this.activity = this;
        setContentView(R.layout.activity_login);

        initViews();

        // Created after the views, and used by the click handlers and by onActivityResult.
        shareApi = UMShareAPI.get(activity);
    }

    private void initViews() {
        backButton = (ImageView) findViewById(R.id.back_total);
        backButton.setOnClickListener(this);

        sinaButton = (ImageView) findViewById(R.id.sina_platform_btn);
        sinaButton.setOnClickListener(this);
        qqButton = (ImageView) findViewById(R.id.qq_platform_btn);
        qqButton.setOnClickListener(this);
        weixinButton = (ImageView) findViewById(R.id.weixin_platform_btn);
        weixinButton.setOnClickListener(this);

        productNameView = (TextView) findViewById(R.id.product_name);
        productNameView.setText(getResources().getString(R.string.app_name));
        statementView = (TextView) findViewById(R.id.umeng_comm_statement_tv);
        statementView2 = (TextView) findViewById(R.id.umeng_comm_statement_tv1);
        statementView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        statementView2.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG );

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.back_total:
                finish();
                break;
            case R.id.qq_platform_btn:
                authorize(SHARE_MEDIA.QQ);
                break;
            case R.id.sina_platform_btn:
                authorize(SHARE_MEDIA.SINA);
                break;
            case R.id.weixin_platform_btn:
                authorize(SHARE_MEDIA.WEIXIN);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results to the SDK so it can finish an authorization started in
        // authorize.
        shareApi.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * This is the first of two steps and only obtains authorization. A non-null result map leads
     * to fetchPlatformInfo; a null map or a cancel shows a toast, and errors are ignored.
     */
    private void authorize(final SHARE_MEDIA platform) {
        shareApi.doOauthVerify(activity, platform, new UMAuthListener() {
            @Override
            public void onComplete(SHARE_MEDIA media, int action, Map<String, String> data) {
                if (data != null) {
                    ToastUtils.showToast("授权成功，获取用户信息...");
                    fetchPlatformInfo(platform);
                } else {
                    ToastUtils.showToast("授权失败，请稍后再尝试");
                }
            }

            @Override
            public void onError(SHARE_MEDIA media, int action, Throwable t) {
            }

            @Override
            public void onCancel(SHARE_MEDIA media, int action) {
                ToastUtils.showToast("授权取消");
            }

            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }
        });
    }

    private void fetchPlatformInfo(final SHARE_MEDIA platform) {
        shareApi.getPlatformInfo(activity, platform, new UMAuthListener() {
            @Override
            public void onComplete(SHARE_MEDIA media, int action, Map<String, String> data) {
                try {
                    if (data != null) {
                        String loginType = "";

                        String nickname = "游客";
                        String iconUrl = "";
                        String sex = "0";
                        String openid = "";
                        StringBuilder result = new StringBuilder();
                        for (String key : data.keySet()) {
                            result.append(key + "=" + data.get(key) + "\r\n");
                        }

                        // The platforms store the same facts under different keys: QQ and WeChat
                        // use openid and profile_image_url, Weibo uses id and iconurl. A missing
                        // key keeps its default, which is the guest nickname or an empty icon or
                        // id.
                        if (platform == SHARE_MEDIA.QQ) {
                            //QQ登录授权
                            loginType = "qq";
                            nickname = getValue(data, "screen_name", nickname);//昵称
                            iconUrl = getValue(data, "profile_image_url", iconUrl);//头像
                            openid = getValue(data, "openid", openid);//openid
                            String gender = data.get("gender");
                            // Only the exact string 男 gives sex 1. Any other non-empty value gives
                            // 0, and a missing value keeps the default 0.
                            if (!TextUtils.isEmpty(gender)) {
                                if (gender.equals("男")) {
                                    sex = "1";
                                } else {
                                    sex = "0";
                                }
                            }
                        } else if (platform == SHARE_MEDIA.SINA) {
                            loginType = "weibo";
                            String ret = data.get("result");
                            nickname = getValue(data, "screen_name", nickname);//昵称
                            iconUrl = getValue(data, "iconurl", iconUrl);//头像
                            openid = getValue(data, "id", openid);//openid
                            String gender = data.get("gender");
                            if (!TextUtils.isEmpty(gender)) {
                                if (gender.equals("男")) {
                                    sex = "1";
                                } else {
                                    sex = "0";
                                }
                            }
                        } else if (platform == SHARE_MEDIA.WEIXIN) {
                            //微信登录授权
                            loginType = "weixin";
                            nickname = getValue(data, "screen_name", nickname);//昵称
                            iconUrl = getValue(data, "profile_image_url", iconUrl);//头像
                            openid = getValue(data, "openid", openid);//openid
                            String gender = data.get("gender");
                            if (!TextUtils.isEmpty(gender)) {
                                if (gender.equals("男")) {
                                    sex = "1";
                                } else {
                                    sex = "0";
                                }
                            }
                        }

                        // Without an open id nothing is stored and the login stops here, leaving
                        // the activity open.
                        if (TextUtils.isEmpty(openid)) {
                            ToastUtils.showToast("授权失败，请稍后再尝试");
                            return;
                        }

                        // Falls back to the Android ID when getImei returns the literal text null.
                        String annoId = CommonUtils.getImei(activity);
                        if (annoId.equals("null")) {
                            annoId = CommonUtils.getAndroidId(activity);
                        }
                        // LoginManager keeps an existing profile and is written only when no user
                        // is logged in. The preference keys below are rewritten on every login
                        // that reaches this point.
                        if (!LoginManager.isLoggedIn(activity)) {
                            LoginManager.UserInfo info = new LoginManager.UserInfo(annoId, sex, loginType, nickname,
                                    iconUrl, openid);
                            LoginManager.saveUserInfo(activity, info);
                        }
                        SharedPreferences mPrefs = PrefsUtils.getPrefs(activity);
                        SharedPreferences.Editor editor = mPrefs.edit();
                        editor.putString("user_annoid", annoId);
                        editor.putString("user_sex", sex);
                        editor.putString("user_login_type", loginType);
                        editor.putString("user_nickname", nickname);
                        editor.putString("user_icon", iconUrl);
                        // CircleFragment reads this key as the userid for its tag request.
                        editor.putString("user_openid", openid);
                        editor.commit();

                        ToastUtils.showToast("登录成功");

                        // upload theme browse history
                        uploadThemeHistory(openid);

                        // is_login is committed only after the theme upload has started; the
                        // upload itself runs asynchronously.
                        editor.putBoolean("is_login", true);
                        editor.commit();

                        //发送登录成功广播
                        Intent intent = new Intent("com.evrovex.hmsq.login.broadcast");
                        // Receivers of this action hear of the login right away, about a second
                        // before LoginSuccessEvent is posted.
                        sendBroadcast(intent);

                        //----------同步播放记录----------
                        syncWatchHistory(openid);

                        // This runs just after syncWatchHistory is started, and its results come
                        // back asynchronously through its callback. So watchedIds is built from
                        // local database records and does not wait for the download.
                        List<PORecentVideoItem> watchVideoHistory = DbManager.getRecentVideos();
                        watchedIds.clear();
                        for (PORecentVideoItem item : watchVideoHistory) {
                            watchedIds.add(item.showId + "@" + item.lastWatchTime);
                        }

                        // openid cannot be empty here because the earlier check returns. The
                        // upload is skipped when there is no local history; for example, records
                        // 12@100 and 34@200 are sent as lekuid 12@100;34@200.
                        if (openid != null && watchedIds.size() > 0) {
                            RequestParams params = new RequestParams();
                            params.put("method", "history");
                            params.put("lekuid", CommonUtils.join(watchedIds, ";"));
                            params.put("userid", openid);
                            params.put("status", "0");

                            long nwTime = System.currentTimeMillis() / 1000;
                            params.put("nwtime", nwTime + "");
                            params.put("sign", SignUtils.sign("YOUR_SIGN_SALT" + nwTime));
                            params.put("os", "android");
                            params.put("version", String.valueOf(CommonUtils.getVersionCode(HMSQApplication.getAppContext())));
                            params.put("channel", CommonUtils.getChannel());
                            params.put("pkgname", getPackageName());
                            params.put("wk", CommonUtils.isWifi(LekuLoginActivity.this) == true ? 378 + "" : 478 + "");
                            params.put("network", CommonUtils.getNetworkType(LekuLoginActivity.this));
                            params.put("ime", CommonUtils.getImeId(LekuLoginActivity.this));

                            com.loopj.android.http.AsyncHttpClient client = new com.loopj.android.http.AsyncHttpClient();
                            // Sent with a bare response handler, so a failure is neither retried
                            // nor reported.
                            client.post(activity, com.evrovex.hmq.util.AdReportUtil.host() + "/hjq/servers/Korean_Info.ashx", params, new AsyncHttpResponseHandler());
                        }
                        // Delays the close by one second; the handler then posts LoginSuccessEvent
                        // and finishes.
                        handler.sendMessageDelayed(Message.obtain(handler, 0), 1000);
                    } else {
                        ToastUtils.showToast("授权失败，请稍后再尝试");
                        // A null profile map records the user as logged out.
                        SharedPreferences.Editor editor = PrefsUtils.getPrefs(activity).edit();
                        editor.putBoolean("is_login", false);
                        editor.commit();
                    }
                } catch (Exception e) {
                    // Any exception, from key reading to database access, ends in the same failure
                    // toast. Steps already done, such as saved preferences or requests already
                    // sent, stay in place.
                    e.printStackTrace();
                    ToastUtils.showToast("授权失败，请稍后再尝试");
                }
            }

            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onError(SHARE_MEDIA media, int action, Throwable t) {
            }

            @Override
            public void onCancel(SHARE_MEDIA media, int action) {
            }
        });
    }

    /**
     * Returns def only when the key is absent or mapped to null; an empty string is returned as it
     * is.
     */
    private static String getValue(Map<String, String> data, String key, String def) {
        String value = data.get(key);
        return value != null ? value : def;
    }

    public void uploadThemeHistory(String openid) {
        // Every entry, the last included, is followed by a semicolon. For example, theme 5 at 100
        // and theme 9 at 200 give 5@100;9@200;, and an empty history sends an empty themeid.
        List<BrowseHistory> list = DbManager.getBrowseHistory();
        StringBuilder sb = new StringBuilder();
        for (BrowseHistory browseHistory : list) {
            sb.append(browseHistory.themeId + "@" + browseHistory.browseTime).append(";");
        }
        postThemeHistory(openid, sb.toString());
    }

    /**
     * Each retry rebuilds the whole request, so it is signed again with a fresh timestamp.
     */
    private void postThemeHistory(final String userId, final String themes) {
        RequestParams params = new RequestParams();
        params.put("userid", userId);
        params.put("status", "0");
        params.put("themeid", themes);

        long nwTime = System.currentTimeMillis() / 1000;
        params.put("nwtime", nwTime + "");
        params.put("sign", SignUtils.sign("YOUR_SIGN_SALT" + nwTime));
        params.put("os", "android");
        params.put("version", String.valueOf(CommonUtils.getVersionCode(HMSQApplication.getAppContext())));
        params.put("channel", CommonUtils.getChannel());
        params.put("pkgname", getPackageName());
        params.put("wk", CommonUtils.isWifi(this) == true ? 378 + "" : 478 + "");
        params.put("network", CommonUtils.getNetworkType(this));
        params.put("ime", CommonUtils.getImeId(this));

        com.loopj.android.http.AsyncHttpClient client = new com.loopj.android.http.AsyncHttpClient();
        client.post(LekuLoginActivity.this, com.evrovex.hmq.util.AdReportUtil.host() + "/hjq/quanzi/themehistory", params,
                new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(String response) {
                        super.onSuccess(response);
                        retryCount = 0;
                    }

                    @Override
                    public void onFailure(Throwable error, String content) {
                        super.onFailure(error, content);
                        // A retry is scheduled 300 ms later while retryCount is below 3, and the
                        // count is raised as the retry is scheduled.
                        if (retryCount < 3) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    postThemeHistory(userId, themes);
                                }
                            }, 300L);
                            retryCount++;
                        }
                    }
                });
    }

    /**
     * Requests page 1 with up to 50 server history items and writes each one into the local recent
     * video table.
     */
    private void syncWatchHistory(final String userId) {
        RequestParams params = new RequestParams();
        params.put("method", "get_history");
        params.put("userid", userId);
        params.put("page", "1");
        params.put("count", "50");

        long nwTime = System.currentTimeMillis() / 1000;
        params.put("nwtime", nwTime + "");
        params.put("sign", SignUtils.sign("YOUR_SIGN_SALT" + nwTime));
        params.put("os", "android");
        params.put("version", String.valueOf(CommonUtils.getVersionCode(HMSQApplication.getAppContext())));
        params.put("channel", CommonUtils.getChannel());
        params.put("pkgname", getPackageName());
        params.put("wk", CommonUtils.isWifi(this) == true ? 378 + "" : 478 + "");
        params.put("network", CommonUtils.getNetworkType(this));
        params.put("ime", CommonUtils.getImeId(this));

        com.loopj.android.http.AsyncHttpClient client = new com.loopj.android.http.AsyncHttpClient();
        client.post(activity, com.evrovex.hmq.util.AdReportUtil.host() + "/hjq/servers/Korean_Info.ashx", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray historyArray = jsonObject.getJSONArray("data");

                    String recommendPic = "";
                    for (int i = 0; i < historyArray.length(); i++) {
                        JSONObject historyObject = historyArray.getJSONObject(i);
                        // addtime is read as an int and widened to long for the item.
                        long addTime = JsonUtils.getInt(historyObject, "addtime", 0);
                        String showId = JsonUtils.getString(historyObject, "lekuid", "");
                        String title = JsonUtils.getString(historyObject, "title", "");
                        String mtype = JsonUtils.getString(historyObject, "mtype", "");
                        // The type field defaults to 1 and is passed as the item's first
                        // constructor argument.
                        int countData = JsonUtils.getInt(historyObject, "type", 1);
                        // Read inside the loop, so each record gets its own pic_h value.
                        recommendPic = JsonUtils.getString(historyObject, "pic_h", "");

                        PORecentVideoItem item = new PORecentVideoItem(countData, showId, "", title, title, "", "",
                                addTime, 0, "", false, 0, 0, false, false, recommendPic, mtype);
                        // A record whose showId already exists is updated instead of being added a
                        // second time.
                        DbManager.insertOrUpdate(item, "showId", showId);
                    }
                    // Reset only after every item is stored; a parse or database error leaves the
                    // counter unchanged.
                    retryCount = 0;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable error, String content) {
                super.onFailure(error, content);
                // Retries are scheduled 300 ms apart while retryCount is below 3.
                if (retryCount < 3) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            syncWatchHistory(userId);
                            retryCount++;
                        }
                    }, 300L);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // When CommonUtils reports a logged-in user, a LoginEvent with empty fields is posted on
        // close, whether or not this visit performed the login.
        if (CommonUtils.isLoggedIn()) {
            EventBus.getDefault().post(new LoginEvent("", ""));
        }
    }
}

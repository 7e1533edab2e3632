/*
 * Shows one comment in full, with its HTML body rendered in a WebView under an author header with
 * a like count, and below it a paged list of replies where the user can post a reply or toggle a
 * like. onCreate binds the views; initViews builds the list header and the WebView;
 * loadCommentDetail then fetches the comment, and resetAndLoadReplies fetches the first page of
 * replies. When the WebView finishes the body, ImageDownloadTask caches each image and script
 * calls swap the img sources. Replies live in one list shared with ReplyAdapter: loadReplies fills
 * it page by page and sendReply appends to it. A broadcast receiver reloads on login and drives
 * the music icon animation.
 */
package com.evrovex.hmq.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.ViewParent;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.util.ContentLengthInputStream;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.evrovex.hmq.R;
import com.evrovex.hmq.adapter.ChildComment;
import com.evrovex.hmq.adapter.PraiseEvent2;
import com.evrovex.hmq.adapter.ReplyAdapter;
import com.evrovex.hmq.application.HMSQApplication;
import com.evrovex.hmq.login.LekuLoginActivity;
import com.evrovex.hmq.util.CommonUtils;
import com.evrovex.hmq.util.HintUtil;
import com.evrovex.hmq.util.HtmlLoader;
import com.evrovex.hmq.util.JsonUtils;
import com.evrovex.hmq.util.PrefsUtils;
import com.evrovex.hmq.util.SignUtils;
import com.evrovex.hmq.util.ToastUtils;
import com.evrovex.hmq.util.bus.RxBus;
import com.evrovex.hmq.util.event.model.PraiseStatusEvent;
import com.evrovex.hmq.util.image.ImageLoader;
import com.evrovex.hmq.widget.LevelDrawable;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

public class HomeThirdReplyActivity extends me.imid.swipebacklayout.lib.app.SwipeBackActivity implements OnClickListener {
    /**
     * Both context and activity point at this activity once onCreate runs; inner callbacks use
     * them instead of HomeThirdReplyActivity.this.
     */
    private Context context;
    private Activity activity;
    private LayoutInflater inflater;
    /**
     * The editor is only used to store a newly generated anonymous id when the like button is
     * tapped without one saved.
     */
    private SharedPreferences.Editor prefsEditor;
    private SharedPreferences prefs;

    /**
     * Read from prefs "user_openid"; an empty value means not logged in, which blocks sending a
     * reply and makes likes use anonymousId instead.
     */
    private String userId;
    private String userNickname;
    /**
     * Id of the comment shown on this screen, from the "commentid" extra; every request sends it,
     * and sendReply sends it as "fthemeid".
     */
    private String commentId;
    /**
     * Despite its name, this holds the "themetitle" extra and is only used as the title text.
     */
    private String themeid;
    /**
     * Reply count from the detail response, raised by one after each successful reply and sent out
     * in PraiseEvent2.
     */
    private int commentNum;
    /**
     * Like count from the detail response; praiseComment adds or subtracts one on each confirmed
     * like or unlike.
     */
    private int zanCount;
    private String content = "";
    /**
     * From the "type" extra, default 2; no branch in this class acts on its value.
     */
    private int type = 2;
    /**
     * Raw "isdz" value from the detail response, passed unchanged in each PraiseEvent2 posted.
     */
    private String likeState;

    private DisplayMetrics metrics;
    private float density;

    /**
     * Set from intent extras or setReplyTarget and cleared after a successful send; only used when
     * the input hint contains "@".
     */
    private String repliedUserId;//被回复用户id
    private String repliedUserName;//被回复用户名称
    /**
     * Sent as the "commentid" field of a reply that targets a specific user; empty string
     * otherwise.
     */
    private String thirdCommentId;//三级评论id

    /**
     * Stored under "user_anonymityid"; created on the first like tap if missing and used as userid
     * for likes when not logged in.
     */
    private String anonymousId;

    /**
     * Fields below are filled by ButterKnife.bind in onCreate, so they are null before that call.
     */
    @Bind(R.id.top)
    RelativeLayout mTitleLayout;
    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.title_more)
    ImageView mTitleMore;
    @Bind(R.id.listView)
    ListView mListView;
    @Bind(R.id.comment_content)
    EditText mCommentContent;
    @Bind(R.id.send_comment)
    TextView mSendComment;
    @Bind(R.id.back)
    ImageView mBack;
    @Bind(R.id.comment_view)
    RelativeLayout mBottomLayout;
    @Bind(R.id.music_anim)
    ImageView mMusicAnim;
    /**
     * Frame animation taken from mMusicAnim's background in initViews; the receiver starts and
     * stops it on music broadcasts.
     */
    private AnimationDrawable musicAnimDrawable;

    /**
     * The header and its child views are inflated by hand in initViews and added as the ListView
     * header, so they scroll with the replies.
     */
    private View headerView;
    private ImageView userImage;
    private TextView usernameView;
    private TextView areaInfoView;
    private TextView addTimeView;
    private LinearLayout zanLayout;
    private ImageView zanImage;
    private TextView zanNum;

    ImageView headLevelIcon;
    ImageView levelIcon;

    private ReplyAdapter adapter;
    /**
     * Backing list handed to ReplyAdapter; every change must be followed by
     * adapter.notifyDataSetChanged for the list to redraw.
     */
    private ArrayList<ChildComment> replies = new ArrayList<>();
    /**
     * One-based page of replies to request; reset to 1 on reload and raised by one for each
     * load-more.
     */
    private int page = 1;

    private View emptyView;

    /**
     * Counts failed reply loads; up to three retries follow, each 300 ms after a failure.
     */
    private int loadRetryCount = 0;
    /**
     * Reset to 0 on each send tap, so each send gets up to three retries.
     */
    private int sendRetryCount = 0;

    /**
     * Starts true so load-more is off until a page of 20 arrives; the scroll listener sets it true
     * before loading, which stops a second trigger while a page is in flight.
     */
    private boolean noMoreData = true;

    private PopupWindow popupWindow;
    private View popupView;

    /**
     * HTML body decoded from the Base64 "bigcontent" field and handed to HtmlLoader.
     */
    private String bigContent;
    /**
     * Kept so onPageFinished can ask it for the image URLs it found in the body.
     */
    private HtmlLoader contentLoadTask;
    private WebView webView;
    /**
     * URLs of images in the body; indexes here are the positions passed to the picture viewer, and
     * the same strings are matched against each img's "ori_link" attribute.
     */
    private List<String> imageUrls = new ArrayList<>();
    /**
     * True when the current user has liked the comment; picks status 4 (unlike) or 0 (like) on the
     * next tap.
     */
    private boolean liked;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window feature must be requested before super.onCreate and setContentView add
        // content, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        context = this;
        activity = this;
        setContentView(R.layout.home_third_reply);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        inflater = LayoutInflater.from(context);
        // Binding has to follow setContentView, since it looks the views up in the inflated
        // layout.
        ButterKnife.bind(this);
        metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        density = metrics.density;

        prefs = PrefsUtils.getPrefs(context);
        prefsEditor = PrefsUtils.getPrefs(context).edit();

        userId = prefs.getString("user_openid", "");
        userNickname = prefs.getString("user_nickname", "");
        // initViews must run before the loads, because their callbacks write into the header
        // views, the WebView and the adapter it creates.
        initViews();
        loadCommentDetail();
        resetAndLoadReplies();
        // Registered last and removed in onDestroy, so its callbacks only run while the views
        // exist.
        registerActionReceiver();
    }

    private void registerActionReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.evrovex.hmsq.login.broadcast");
        intentFilter.addAction("com.evrovex.hmsq.nextmusic.action");
        intentFilter.addAction("com.evrovex.hmsq.previousmusic.action");
        intentFilter.addAction("com.evrovex.hmsq.pausemusic.action");
        intentFilter.addAction("com.evrovex.hmsq.resumemusic.action");
        intentFilter.addAction("com.evrovex.hmsq.stopmusic.action");
        intentFilter.addAction("com.evrovex.hmsq.playmusic.action");
        registerReceiver(actionReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in onCreate; unregistering an unregistered receiver throws,
        // so the two must stay matched.
        unregisterReceiver(actionReceiver);
        releaseWebView();
    }

    /**
     * Detaches the WebView from its header parent before destroying it; any exception is printed
     * and ignored, since the activity is going away anyway.
     */
    private void releaseWebView() {
        if (null != webView) {
            try {
                ViewParent parent = webView.getParent();
                if (null != parent) {
                    ((ViewGroup) parent).removeView(webView);
                }
                webView.removeAllViews();
                webView.destroy();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    //设置广播接收器
    private BroadcastReceiver actionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A login may change the user id, so the fields are read again and the replies are
            // refetched with the new userid.
            if (intent.getAction().equals("com.evrovex.hmsq.login.broadcast")) {
                prefs = PrefsUtils.getPrefs(HomeThirdReplyActivity.this.context);
                userId = prefs.getString("user_openid", "");
                userNickname = prefs.getString("user_nickname", "");

                resetAndLoadReplies();
            }// 播放下一首
            else if (intent.getAction().equals("com.evrovex.hmsq.nextmusic.action")) {
                mMusicAnim.setVisibility(View.VISIBLE);
                musicAnimDrawable.start();
            }// 播放上一首
            else if (intent.getAction().equals("com.evrovex.hmsq.previousmusic.action")) {
                mMusicAnim.setVisibility(View.VISIBLE);
                musicAnimDrawable.start();
            }// 暂停播放
            else if (intent.getAction().equals("com.evrovex.hmsq.pausemusic.action")) {
                // Pause keeps the icon visible but freezes its frames; stop below hides it.
                musicAnimDrawable.stop();
            }// 继续播放
            else if (intent.getAction().equals("com.evrovex.hmsq.resumemusic.action")) {
                mMusicAnim.setVisibility(View.VISIBLE);
                musicAnimDrawable.start();
            }// 停止播放
            else if (intent.getAction().equals("com.evrovex.hmsq.stopmusic.action")) {
                mMusicAnim.setVisibility(View.GONE);

            }// 播放
            else if (intent.getAction().equals("com.evrovex.hmsq.playmusic.action")) {

                mMusicAnim.setVisibility(View.VISIBLE);
                musicAnimDrawable.start();
            }
        }
    };

    //重新刷新回复数据
    private void resetAndLoadReplies() {
        page = 1;
        if (replies.size() > 0) {
            replies.clear();
            adapter.notifyDataSetChanged();
        }
        loadReplies();
    }

    //初始化界面
    private void initViews() {
        // The drawable must be set as background before it can be cast back to AnimationDrawable
        // for start and stop.
        mMusicAnim.setBackground(getResources().getDrawable(R.drawable.music_anim));
        musicAnimDrawable = (AnimationDrawable) mMusicAnim.getBackground();
        // Matches the icon to the player state when the screen opens: animated while playing,
        // shown but still while paused, hidden otherwise.
        if (OSTService.isPlaying()) {
            mMusicAnim.setVisibility(View.VISIBLE);
            musicAnimDrawable.start();
        } else if (OSTService.isPaused()) {
            mMusicAnim.setVisibility(View.VISIBLE);
        }

        mMusicAnim.setOnClickListener(this);
        mTitleMore.setOnClickListener(this);

        commentId = getIntent().getStringExtra("commentid");
        type = getIntent().getIntExtra("type", 2);
        themeid = getIntent().getStringExtra("themetitle");
        thirdCommentId = getIntent().getStringExtra("third_commentid");
        repliedUserId = getIntent().getStringExtra("repuserid");
        repliedUserName = getIntent().getStringExtra("repusername");
        // Opening the screen aimed at a given user puts "@" in the hint, which the send handler
        // later uses to pick a targeted reply.
        if (!TextUtils.isEmpty(repliedUserId)) {
            mCommentContent.setHint("回复@" + repliedUserName);
        }

        mTitle.setText(themeid);
        mSendComment.setOnClickListener(this);
        mBack.setOnClickListener(this);

        headerView = inflater.inflate(R.layout.home_third_reply_top, null);
        userImage = (ImageView) headerView.findViewById(R.id.userimg);
        usernameView = (TextView) headerView.findViewById(R.id.username);
        areaInfoView = (TextView) headerView.findViewById(R.id.areainfo);

        LinearLayout parent = (LinearLayout) headerView.findViewById(R.id.ll_webview_parent);
        // The WebView is created in code and added to the header's container with match-parent
        // width and wrap-content height, so the header grows with the body.
        webView = new WebView(this);
        parent.addView(webView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        addTimeView = (TextView) headerView.findViewById(R.id.addtime);
        zanLayout = (LinearLayout) headerView.findViewById(R.id.zan_layout);
        zanImage = (ImageView) headerView.findViewById(R.id.zan_image);
        zanNum = (TextView) headerView.findViewById(R.id.zan_num);

        headLevelIcon = (ImageView) headerView.findViewById(R.id.head_level);
        levelIcon = (ImageView) headerView.findViewById(R.id.level);

        emptyView = inflater.inflate(R.layout.empty_comment, null);
        zanLayout.setOnClickListener(this);

        zanImage = (ImageView) headerView.findViewById(R.id.zan_image);
        zanNum = (TextView) headerView.findViewById(R.id.zan_num);

        // Added before setAdapter; older Android versions throw if a header is added after the
        // adapter is set.
        mListView.addHeaderView(headerView);

        // The adapter wraps the same replies list instance, so later adds and clears show up after
        // notifyDataSetChanged.
        adapter = new ReplyAdapter(replies, context, 2);
        mListView.setAdapter(adapter);

        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        // 判断是否滚动到底部
                        if (view.getLastVisiblePosition() == view.getCount() - 1) {
                            // Example: page 1 returns 20 items, so noMoreData is false; reaching
                            // the bottom requests page 2; if that returns 7, noMoreData becomes
                            // true and no further page is asked for.
                            if (!noMoreData) {
                                // 加载更多功能的代码
                                noMoreData = true;
                                page = page + 1;
                                loadReplies();
                            }
                        }
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {

            }
        });

        // 收起软键盘
        mListView.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touching the list hides the keyboard and sets the list's margins back to the
                // title and bottom bar heights.
                CommonUtils.hideSoftInput(activity);
                RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(
                        LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                param.setMargins(0, mTitleLayout.getHeight(), 0, mBottomLayout.getHeight());
                mListView.setLayoutParams(param);
                // Returning false lets the ListView still handle the touch, so scrolling and item
                // clicks keep working.
                return false;
            }
        });
        emptyView = inflater.inflate(R.layout.empty_comment, null);

        // The name "android" is the object the injected click script calls as android.openImage.
        webView.addJavascriptInterface(new ImageJsInterface(this), "android");
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Web links go to CommonUtils.openUrl; any other scheme is tried as an ACTION_VIEW
                // intent, and failure to find a handler is caught and printed.
                if (url.startsWith("http")) {
                    CommonUtils.openUrl(context, url);
                } else {
                    try {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse(url);
                        intent.setData(content_url);
                        startActivity(intent);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                // Returning true keeps the WebView itself from navigating away from the comment
                // body.
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (null != contentLoadTask) {
                    imageUrls = contentLoadTask.getImageUrls();
                }
                // The array is one longer than the URL list, so its last slot stays null;
                // ImageDownloadTask stops and closes its streams when it reaches that null.
                String[] urls = new String[imageUrls.size() + 1];
                imageUrls.toArray(urls);
                new ImageDownloadTask().execute(urls);

                injectImageClickScript();
            }
        });
    }

    /**
     * Object exposed to page script; only methods marked with JavascriptInterface can be called
     * from JavaScript.
     */
    public class ImageJsInterface {
        private Context context;

        public ImageJsInterface(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void openImage(String url) {
            // If the tapped URL is in imageUrls, the viewer gets the whole list with the matching
            // index; otherwise it gets a one-item array with position 0.
            int position = 0;
            if (url != null) {
                String[] urls = new String[]{url};
                if (imageUrls != null && url != null) {
                    for (int i = 0; i < imageUrls.size(); i++) {
                        if (url.equals(imageUrls.get(i))) {
                            // toArray reuses the one-slot array only when imageUrls has one entry;
                            // for more it returns a new array of the full size.
                            urls = imageUrls.toArray(urls);
                            position = i;
                        }
                    }
                }
                Intent intent = new Intent(HomeThirdReplyActivity.this.context,
                        LookPictureActivity.class);
                intent.putExtra("position", position);
                intent.putExtra("imagelist", urls);
                context.startActivity(intent);
            }
        }
    }

    //回复三级评论，设置被回复的用户
    public void setReplyTarget(String name, String id) {
        repliedUserId = id;
        repliedUserName = name;
        mCommentContent.setHint("@" + name);
    }

    //加载发布的文章内容
    private void loadCommentDetail() {
        if (type == 1) {
        }
        RequestParams param = new RequestParams();

        param.put("commentid", commentId);
        param.put("userid", userId);
        // Seconds since the epoch; the same value goes into the signed string, so nwtime and sign
        // have to come from one reading.
        long nwTime = System.currentTimeMillis() / 1000l;
        param.put("nwtime", nwTime + "");

        String sign = SignUtils.getSign("YOUR_SIGN_SALT" + nwTime);
        param.put("sign", sign);
        param.put("os", "android");
        param.put("version", String.valueOf(CommonUtils.getVersionCode(HMSQApplication.getAppContext())));
        param.put("channel", CommonUtils.getChannel());
        param.put("pkgname", getPackageName());
        param.put("wk", (CommonUtils.isWkEnabled(this) ? 378 : 478) + "");
        param.put("network", CommonUtils.getNetworkType(this));
        param.put("ime", CommonUtils.getImei(this));

        AsyncHttpClient http = new AsyncHttpClient();
        String httpUrl = com.evrovex.hmq.util.AdReportUtil.host() + "/tribe-web/comment/queryCommentDetail.do";
        http.post(context, httpUrl, param, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                try {
                    JSONObject obj = new JSONObject(response);
                    // Fields are read from each entry of the "data" array; with more than one
                    // entry, the header ends up showing the last one.
                    JSONArray arr = obj.getJSONArray("data");
                    for (int i = 0; i < arr.length(); i++) {
                        JSONObject temp = arr.getJSONObject(i);
                        String addtime = JsonUtils.getString(temp, "addtime", "");
                        String areainfo = JsonUtils.getString(temp, "areainfo", "");
                        try {
                            // If the decode fails, bigContent keeps its earlier value, which is
                            // null on the first load, and that is what HtmlLoader receives.
                            bigContent = new String(Base64.decode(JsonUtils.getString(temp, "bigcontent", ""),
                                    Base64.DEFAULT));
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        contentLoadTask = new HtmlLoader(webView, bigContent, context);
                        // HtmlLoader is an AsyncTask, run with a single null argument; when the
                        // WebView finishes the page, onPageFinished reads the image URLs it found.
                        contentLoadTask.execute(new Void[]{null});
                        String circleid = JsonUtils.getString(temp, "circleid", "");
                        String commentid = JsonUtils.getString(temp, "commentid", "");

                        commentNum = JsonUtils.getInt(temp, "commentnum", 0);

                        String content = JsonUtils.getString(temp, "content", "");

                        String isdz = JsonUtils.getString(temp, "isdz", "");
                        likeState = isdz;
                        String ispl = JsonUtils.getString(temp, "ispl", "");
                        String llnum = JsonUtils.getString(temp, "llnum", "");
                        String phoneInfo = JsonUtils.getString(temp, "phoneinfo", "");
                        String srctype = JsonUtils.getString(temp, "srctype", "");
                        String themeId = JsonUtils.getString(temp, "themeid", "");
                        String themetitle = JsonUtils.getString(temp, "themetitle", "");
                        String title = JsonUtils.getString(temp, "title", "");
                        final String authorId = JsonUtils.getString(temp, "userid", "");
                        final String userImg = JsonUtils.getString(temp, "userimg", "");
                        final String userName = JsonUtils.getString(temp, "username", "");
                        zanCount = JsonUtils.getInt(temp, "zannum", 0);

                        String state = JsonUtils.getString(temp, "isdz", "0");
                        // Only the exact string "1" counts as liked; a missing field falls back to
                        // "0".
                        liked = TextUtils.equals(state, "1");

                        String level = JsonUtils.getString(temp, "level", "");
                        LevelDrawable drawable = null;
                        Resources res = context.getResources();
                        // Levels Lv1 to Lv6 are matched ignoring case; any other value leaves
                        // drawable null, which clears the level badge and leaves the head frame as
                        // it was.
                        if ("Lv1".equalsIgnoreCase(level)) {
                            headLevelIcon.setImageResource(R.drawable.circle_head_level1_bg);
                            drawable = new LevelDrawable(res, R.drawable.level1, Color.WHITE);
                        } else if ("Lv2".equalsIgnoreCase(level)) {
                            headLevelIcon.setImageResource(R.drawable.circle_head_level2_bg);
                            drawable = new LevelDrawable(res, R.drawable.level2, Color.WHITE);
                        } else if ("Lv3".equalsIgnoreCase(level)) {
                            headLevelIcon.setImageResource(R.drawable.circle_head_level3_bg);
                            drawable = new LevelDrawable(res, R.drawable.level3, Color.WHITE);
                        } else if ("Lv4".equalsIgnoreCase(level)) {
                            headLevelIcon.setImageResource(R.drawable.circle_head_level4_bg);
                            drawable = new LevelDrawable(res, R.drawable.level4, Color.WHITE);
                        } else if ("Lv5".equalsIgnoreCase(level)) {
                            headLevelIcon.setImageResource(R.drawable.circle_head_level5_bg);
                            drawable = new LevelDrawable(res, R.drawable.level5, Color.WHITE);
                        } else if ("Lv6".equalsIgnoreCase(level)) {
                            headLevelIcon.setImageResource(R.drawable.circle_head_level6_bg);
                            drawable = new LevelDrawable(res, R.drawable.level6, Color.WHITE);
                        }
                        levelIcon.setBackground(drawable);

                        HomeThirdReplyActivity.this.content = content;
                        ImageLoader.loadAvatar(context, userImg, userImage);

                        userImage.setOnClickListener(new OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(context, UserCenterActivity.class);
                                intent.putExtra("userid", authorId);
                                context.startActivity(intent);
                            }
                        });

                        usernameView.setText(userName);
                        // Empty area or phone fields are replaced by fixed fallback texts, so the
                        // line always has two parts.
                        areaInfoView.setText("来自: " + (TextUtils.isEmpty(areainfo) ? "火星" : areainfo)
                                + "  " + (TextUtils.isEmpty(phoneInfo) ? "使用的高科技" : phoneInfo));
                        addTimeView.setText(CommonUtils.formatTime(addtime));
                        zanNum.setText(CommonUtils.formatCount(zanCount));
                        // The icon is chosen from the same liked flag that praiseComment reads, so
                        // the next tap sends the right status.
                        if (liked) {
                            zanImage.setBackgroundResource(R.drawable.zaned);
                        } else {
                            zanImage.setBackgroundResource(R.drawable.zan);
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable error, String content) {
                super.onFailure(error, content);
            }
        });
    }

    /**
     * 注入js函数监听,加对图片的点击js函数
     */
    public void injectImageClickScript() {
        // Gives every img in the loaded page a click handler that passes its "ori_link" attribute
        // to the Java openImage method.
        webView.loadUrl("javascript:(function(){"
                + "var objs = document.getElementsByTagName(\"img\"); "
                + "for(var i=0;i<objs.length;i++)  " + "{"
                + "    objs[i].onclick=function()  " + "    {  "
                + "        android.openImage(this.getAttribute(\"ori_link\"));  "
                + "    }  " + "}" + "})()");

    }

    static String toJsStringContent(String s) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')) {
                sb.append(c);
            } else {
                sb.append(String.format(Locale.US, "\\u%04x", (int) c));
            }
        }
        return sb.toString();
    }

    /**
     * Fetches each body image into the local image cache on a worker thread, then on the UI thread
     * points the matching img tags at their loaded source.
     */
    public class ImageDownloadTask extends AsyncTask<String, String, Void> {
        @Override
        protected void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);
            webView.loadUrl("javascript:(function(){"
                    + "var objs = document.getElementsByTagName(\"img\"); "
                    + "for(var i=0;i<objs.length;i++)  "
                    + "{    var imgSrc = objs[i].getAttribute(\"src_link\");     var imgOriSrc = objs[i].getAttribute(\"ori_link\");  if(imgOriSrc == \""
                    + toJsStringContent(values[0])
                    + "\"){     objs[i].setAttribute(\"src\",imgSrc);}" + "}" + "})()");
        }

        @Override
        protected void onPostExecute(Void result) {
            webView.loadUrl("javascript:(function(){"
                    + "var objs = document.getElementsByTagName(\"img\"); "
                    + "for(var i=0;i<objs.length;i++)  "
                    + "{    var imgSrc = objs[i].getAttribute(\"src_link\");     objs[i].setAttribute(\"src\",imgSrc);}" + "})()");
            super.onPostExecute(result);
        }

        @Override
        protected Void doInBackground(String... params) {

            // A new client per task; each request runs synchronously here, since this is already
            // off the UI thread.
            okhttp3.Call.Factory httpClient = new okhttp3.OkHttpClient();
            OutputStream ossCopy = null;
            InputStream inputCopy = null;
            if (params.length == 0) {
                return null;
            }
            // The cache directory is created once up front so createNewFile below can succeed;
            // mkdir makes only the last level.
            File cacheFile = new File(CommonUtils.getImageCacheDir(context));
            if (!cacheFile.exists()) {
                cacheFile.mkdir();
            }
            for (String imgUrl : params) {
                // The null slot at the end of the array marks the end of the list, so streams are
                // closed and the task returns here.
                if (imgUrl == null) {
                    // the url array ends with a null entry
                    if (null != inputCopy) {
                        try {
                            inputCopy.close();
                        } catch (IOException ex) {
                            ex.printStackTrace();
                        }
                    }
                    if (null != ossCopy) {
                        try {
                            ossCopy.close();
                        } catch (IOException ex) {
                            ex.printStackTrace();
                        }
                    }
                    return null;
                }

                File partialFile = null;
                try {
                    String fileName = CommonUtils.getFileName(imgUrl);
                    File localFile = new File(CommonUtils.getImageCacheDir(context) + "/" + fileName);
                    // Names that would resolve outside the cache directory, for instance through
                    // "..", are skipped.
                    if (!isInsideDir(cacheFile, localFile)) {
                        continue;
                    }
                    // A nonempty file is treated as already cached and not fetched again; an empty
                    // one, for example left by a failed run, is downloaded again.
                    if (localFile.exists() && localFile.length() != 0) {
                        continue;
                    }
                    try {
                        localFile.createNewFile();
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                    // Remembered so a failed download can delete the half-written file and not
                    // leave a partial image.
                    partialFile = localFile;

                    okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder().url(imgUrl);
                    String referer = (String) HMSQApplication.serverConfig.get("referer");
                    // The Referer header is only added when the server config has a nonempty
                    // referer and the image URL contains that string.
                    if (referer != null && imgUrl.contains(referer) && referer.length() > 0) {
                        requestBuilder.header("Referer", referer);
                    }
                    okhttp3.Request request = requestBuilder.build();
                    okhttp3.Response response = httpClient.newCall(request).execute();
                    okhttp3.ResponseBody resBody = response.body();
                    if (response.isSuccessful()) {
                        long total = resBody.contentLength();
                        inputCopy = ContentLengthInputStream.obtain(resBody.byteStream(), total);
                        ossCopy = new FileOutputStream(localFile);
                    } else {
                        response.close();
                        // A non-success status is turned into an IOException, so it goes through
                        // the same catch that deletes the partial file.
                        throw new IOException("Request failed with code: " + response.code());
                    }

                    byte[] buffer = new byte[1024];
                    int len = 0;
                    // Copies 1 KB at a time until read returns 0 or -1.
                    while ((len = inputCopy.read(buffer)) > 0) {
                        ossCopy.write(buffer, 0, len);
                    }
                    ossCopy.flush();

                    // Reported only after the whole file is written and flushed, so the page swaps
                    // in a complete image.
                    publishProgress(imgUrl);
                } catch (MalformedURLException ex) {
                    ex.printStackTrace();
                } catch (IOException ex) {
                    if (partialFile != null) {
                        partialFile.delete();
                    }
                    ex.printStackTrace();
                } finally {
                    if (null != inputCopy) {
                        try {
                            inputCopy.close();
                        } catch (IOException ex) {
                            ex.printStackTrace();
                        }
                    }
                    if (null != ossCopy) {
                        try {
                            ossCopy.close();
                        } catch (IOException ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            }

            return null;
        }

        /**
         * Compares canonical paths, with a separator appended to the base so a sibling such as
         * "/cache2" does not pass as inside "/cache". Example: a name "../x" under "/data/cache"
         * resolves to "/data/x" and returns false.
         */
        private boolean isInsideDir(File dir, File file) throws IOException {
            String base = dir.getCanonicalPath();
            if (!base.endsWith(File.separator)) {
                base = base + File.separator;
            }
            return file.getCanonicalPath().startsWith(base);
        }
    }

    //加载三级评论数据
    private void loadReplies() {
        if (type == 1) {
        }

        RequestParams param = new RequestParams();

        param.put("commentid", commentId);
        param.put("userid", userId);
        param.put("page", page + "");
        // Twenty per page; loadReplies treats a shorter page as the last.
        param.put("count", 20 + "");
        long nwTime = System.currentTimeMillis() / 1000l;
        param.put("nwtime", nwTime + "");

        String sign = SignUtils.getSign("YOUR_SIGN_SALT" + nwTime);
        param.put("sign", sign);
        param.put("os", "android");
        param.put("version", String.valueOf(CommonUtils.getVersionCode(HMSQApplication.getAppContext())));
        param.put("channel", CommonUtils.getChannel());
        param.put("pkgname", getPackageName());
        param.put("wk", (CommonUtils.isWkEnabled(this) ? 378 : 478) + "");
        param.put("network", CommonUtils.getNetworkType(this));
        param.put("ime", CommonUtils.getImei(this));

        AsyncHttpClient http = new AsyncHttpClient();
        String httpUrl = com.evrovex.hmq.util.AdReportUtil.host() + "/tribe-web/comment/queryReply.do";
        http.post(context, httpUrl, param, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                try {
                    JSONObject obj = new JSONObject(response);
                    JSONArray arr = obj.getJSONArray("data");
                    // The empty-state footer is shown only when the first page has no replies; any
                    // other result removes it.
                    if (arr.length() == 0 && page == 1) {
                        mListView.addFooterView(emptyView);
                    } else {
                        mListView.removeFooterView(emptyView);
                    }

                    if (20 > arr.length()) {
                        noMoreData = true;
                    } else {
                        noMoreData = false;
                    }

                    // The first page replaces the list, so a reload never appends onto earlier
                    // replies.
                    if (page == 1 && replies.size() > 0) {
                        replies.clear();
                    }

                    for (int i = 0; i < arr.length(); i++) {
                        JSONObject temp = arr.getJSONObject(i);
                        String addtime = JsonUtils.getString(temp, "addtime", "");
                        String commentid = JsonUtils.getString(temp, "commentid", "");
                        String content = JsonUtils.getString(temp, "content", "");
                        String repcommentid = JsonUtils.getString(temp, "repcommentid", "");
                        String repuserid = JsonUtils.getString(temp, "repuserid", "");
                        String repusername = JsonUtils.getString(temp, "repusername", "");
                        String userid = JsonUtils.getString(temp, "userid", "");
                        String username = JsonUtils.getString(temp, "username", "");
                        replies.add(new ChildComment(addtime, commentid, content, repcommentid, repuserid, repusername, userid, username));
                    }
                    if (replies.size() == 0) {
                        // With no replies the hint is picked from the first six of HintUtil.HINTS,
                        // otherwise from the first four; any "@" hint set earlier is replaced.
                        mCommentContent.setHint(HintUtil.HINTS[new Random().nextInt(6)]);
                    } else {
                        mCommentContent.setHint(HintUtil.HINTS[new Random().nextInt(4)]);
                    }
                    adapter.notifyDataSetChanged();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable error) {
                super.onFailure(error);
                // Each failure waits 300 ms and reloads the same page, until loadRetryCount passes
                // three.
                loadRetryCount++;
                if (loadRetryCount <= 3) {
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadReplies();
                        }
                    }, 300);
                }
            }
        });

    }

    //页面点击事件
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.music_anim:
                // Opens the online collection screen with both music and OST lists, or the local
                // screen with just the music list, passing the player's current position and
                // source.
                if (OSTService.isOnline()) {
                    intent = new Intent(context, OSTCollectionActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("commonItemArrayList", OSTService.getMusicList());
                    bundle.putSerializable("ostList", OSTService.getOstList());
                    intent.putExtras(bundle);
                } else {
                    intent = new Intent(context, LocalOSTActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("commonItemArrayList", OSTService.getMusicList());
                    intent.putExtras(bundle);
                }
                intent.putExtra("title", OSTService.getTitle());
                intent.putExtra("currentPlayPosition", OSTService.getCurrentIndex());
                intent.putExtra("cardPosition", OSTService.getCardPosition());
                intent.putExtra("playType", OSTService.getPlayType());
                intent.putExtra("playSource", OSTService.getPlaySource());
                context.startActivity(intent);
                break;
            case R.id.back:
                finish();
                break;
            case R.id.send_comment:
                // Not logged in opens the login screen; empty text only shows a toast. Either way
                // nothing is sent.
                if (TextUtils.isEmpty(userId)) {
                    ToastUtils.show("请先登录");
                    startActivity(new Intent(context, LekuLoginActivity.class));
                    return;
                } else if (mCommentContent.getText().toString().equals("")) {
                    ToastUtils.show("您还没有填写内容！");
                    return;
                }
                // The send button stays unclickable until sendReply's success handler or last
                // failure turns it back on.
                mSendComment.setClickable(false);
                sendRetryCount = 0;
                // The hint decides the kind of reply: with "@" it targets thirdCommentId and the
                // chosen user, otherwise the three fields are sent empty.
                if (mCommentContent.getHint().toString().contains("@")) {
                    sendReply(thirdCommentId, repliedUserId, repliedUserName);
                } else {
                    sendReply("", "", "");
                }
                break;
            case R.id.title_more:
                showMorePopup();
                break;
            case R.id.zan_layout:
                // Likes need some user id; when no login exists, a generated anonymous id is saved
                // once and reused on later taps.
                anonymousId = prefs.getString("user_anonymityid", "");
                // 没有匿名id时生成一个并保存
                if (TextUtils.isEmpty(anonymousId)) {
                    anonymousId = CommonUtils.createAnonymousId() + "";
                    prefsEditor.putString("user_anonymityid", anonymousId);
                    prefsEditor.commit();
                }
                // Disabled until the request finishes, so quick taps cannot send two likes.
                v.setClickable(false);
                // Status 0 likes and 4 unlikes. Example: zanCount 12 and liked false send 0; on
                // success the count becomes 13 and liked turns true.
                praiseComment(liked ? 4 : 0, v);
                break;
        }
    }

    //显示举报菜单
    private void showMorePopup() {

        popupView = LayoutInflater.from(context).inflate(R.layout.layout_report_and_share, null);
        // Full-screen popup; the transparent ColorDrawable background lets it be dismissed by back
        // and outside touches on older Android versions.
        popupWindow = new PopupWindow(popupView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);

        ColorDrawable dw = new ColorDrawable(0);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.showAsDropDown(mTitleMore);

        TextView report = (TextView) popupView.findViewById(R.id.report);
        TextView share = (TextView) popupView.findViewById(R.id.share);
        // Only the report entry is offered; tapping anywhere on the root layout closes the popup.
        share.setVisibility(View.GONE);
        report.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HomeThirdReplyActivity.this, ReportActivity.class);
                // Report type "2" with this comment's id and the author name shown in the header.
                intent.putExtra("type", "2");
                intent.putExtra("id", commentId);
                intent.putExtra("name", usernameView.getText().toString());
                startActivity(intent);
                popupWindow.dismiss();
            }
        });

        popupView.findViewById(R.id.root_layout).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

    }

    //发布三级评论
    private void sendReply(final String commentid, final String repuserid, final String repusername) {
        if (type == 1) {
        }

        // Area and phone info are sent with the reply, matching what the detail header shows as
        // its source line.
        String areaInfo = HMSQApplication.configInfo.areaInfo;
        String phoneInfo = CommonUtils.getPhoneInfo(this);

        RequestParams param = new RequestParams();

        param.put("userid", userId);
        param.put("fthemeid", commentId);
        param.put("content", mCommentContent.getText().toString());
        param.put("areainfo", areaInfo);
        param.put("phoneinfo", phoneInfo);
        param.put("commentid", commentid);
        param.put("repuserid", repuserid);
        param.put("repusername", repusername);

        String sign = "";
        // nwtime and sign come from the same second, as in the other requests; a failed sign
        // leaves sign empty and the request is still sent.
        String nwTime = String.valueOf(System.currentTimeMillis() / 1000l);
        try {
            sign = SignUtils.getSign("YOUR_SIGN_SALT" + nwTime);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        param.put("nwtime", nwTime);
        param.put("sign", sign);
        param.put("version", String.valueOf(CommonUtils.getVersionCode(HMSQApplication.getAppContext())));
        param.put("channel", CommonUtils.getChannel());
        param.put("pkgname", context.getPackageName());
        param.put("wk", (CommonUtils.isWkEnabled(this) ? 378 : 478) + "");
        param.put("network", CommonUtils.getNetworkType(this));
        param.put("os", "android");
        param.put("ime", CommonUtils.getImei(this));

        AsyncHttpClient http = new AsyncHttpClient();
        String httpUrl = com.evrovex.hmq.util.AdReportUtil.host() + "/tribe-web/comment/addReply.do";
        http.post(context, httpUrl, param, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                try {
                    JSONObject result = new JSONObject(response);
                    String reCode = JsonUtils.getString(result, "reCode", "");

                    JSONArray data = result.getJSONArray("data");

                    String isShow = "";
                    String showContent = "";
                    String newcommentid = "";
                    String addTime = "";
                    // Only the last entry's values survive the loop; they give the new reply's id
                    // and time, and say whether a points message is shown.
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject temp = data.getJSONObject(i);
                        isShow = JsonUtils.getString(temp, "isshow", "");
                        showContent = JsonUtils.getString(temp, "showcontent", "");
                        newcommentid = JsonUtils.getString(temp, "commentid", "");
                        addTime = JsonUtils.getString(temp, "addtime", "");
                    }

                    if (reCode.equals("0")) {
                        if (isShow.equals("true")) {
                            ToastUtils.show("回复成功, 积分" + showContent);
                        } else {
                            ToastUtils.show("回复成功");
                        }
                        // After a successful send the reply target is cleared and the hint reset,
                        // so the next send is untargeted unless a user is chosen again.
                        repliedUserId = "";
                        repliedUserName = "";
                        mCommentContent.setHint(HintUtil.HINTS[new Random().nextInt(6)]);
                        CommonUtils.hideSoftInput(activity);

                        // The empty-state footer is removed before the first reply is added.
                        if (replies.size() == 0) {
                            mListView.removeFooterView(emptyView);
                        }

                        // Built from the input text before setText("") below clears it, so the
                        // reply row keeps what was sent.
                        ChildComment cc = new ChildComment(addTime, newcommentid, mCommentContent.getText().toString(),
                                commentid, repuserid, repusername, userId, userNickname);

                        replies.add(cc);
                        adapter.notifyDataSetChanged();

                        mCommentContent.setText("");
                        commentNum = commentNum + 1;
                        // Tells other screens the new reply count, along with the current like
                        // data.
                        EventBus.getDefault().post(new PraiseEvent2(commentId, likeState, zanCount, commentNum, ""));
                    } else {
                        ToastUtils.show("回复失败");
                    }
                } catch (Exception ex) {
                    ToastUtils.show("回复失败");
                    ex.printStackTrace();
                } finally {
                    // Runs on success, server error and parse failure alike, so the button is
                    // never left disabled after a response.
                    mSendComment.setClickable(true);
                }
            }

            @Override
            public void onFailure(Throwable error) {
                super.onFailure(error);
                sendRetryCount++;
                // Each failed send is retried after 300 ms up to three times; after that the user
                // sees a failure toast and the button comes back.
                if (sendRetryCount <= 3) {
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            sendReply(commentid, repuserid, repusername);
                        }
                    }, 300);
                } else {
                    ToastUtils.show("回复失败");
                    mSendComment.setClickable(true);
                }
            }
        });
    }

    //点赞/取消赞
    private void praiseComment(final int status, final View v) {
        if (type == 1) {
        }
        RequestParams param = new RequestParams();

        param.put("status", String.valueOf(status));
        param.put("commentid", commentId);
        // The logged-in id wins; otherwise the anonymous id set by the like tap is sent as userid.
        if (!TextUtils.isEmpty(userId)) {
            param.put("userid", userId);
        } else {
            param.put("userid", anonymousId);
        }
        long nwTime = System.currentTimeMillis() / 1000l;
        param.put("nwtime", nwTime + "");

        String sign = SignUtils.getSign("YOUR_SIGN_SALT" + nwTime);
        param.put("sign", sign);
        param.put("os", "android");
        param.put("version", String.valueOf(CommonUtils.getVersionCode(HMSQApplication.getAppContext())));
        param.put("channel", CommonUtils.getChannel());
        param.put("pkgname", getPackageName());
        param.put("wk", (CommonUtils.isWkEnabled(this) ? 378 : 478) + "");
        param.put("network", CommonUtils.getNetworkType(this));
        param.put("ime", CommonUtils.getImei(this));

        AsyncHttpClient http = new AsyncHttpClient();
        String httpUrl = com.evrovex.hmq.util.AdReportUtil.host() + "/tribe-web/comment/praiseComment.do";
        http.post(context, httpUrl, param, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);

                try {
                    JSONObject obj = new JSONObject(response);
                    // Maps reCode "0" to 1 and anything else, including a missing field, to 0.
                    int reCode = JsonUtils.getString(obj, "reCode", "").equals("0") ? 1 : 0;
                    if (reCode == 1) {
                        // The count and icon change only after the server confirms, and only for
                        // the status sent.
                        if (status == 0) {
                            ++zanCount;
                            liked = true;
                            zanNum.setText(CommonUtils.formatCount(zanCount));
                            zanImage.setBackgroundResource(R.drawable.zaned);
                            EventBus.getDefault().post(new PraiseEvent2(commentId, likeState, zanCount, commentNum, ""));
                        } else if (status == 4) {
                            --zanCount;
                            liked = false;
                            zanNum.setText(CommonUtils.formatCount(zanCount));
                            zanImage.setBackgroundResource(R.drawable.zan);
                            EventBus.getDefault().post(new PraiseEvent2(commentId, likeState, zanCount, commentNum, ""));
                        }
                        // Published for both like and unlike, carrying the status that was sent.
                        RxBus.getInstance().post(new PraiseStatusEvent(status));
                    } else {
                        ToastUtils.show("点赞失败");
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                } finally {
                    // Runs whatever the outcome of parsing, so the like button always comes back
                    // after a response.
                    v.setClickable(true);
                }
            }

            @Override
            public void onFailure(Throwable error) {
                // Without this a network failure would leave the like button disabled for good.
                v.setClickable(true);
                super.onFailure(error);
            }
        });
    }
}

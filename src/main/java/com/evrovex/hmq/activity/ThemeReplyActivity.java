/*
 * Shows one discussion topic: its HTML body in a WebView header, the author with like, follow and
 * collect controls, and a paged, tab-filtered comment list below, plus a bottom bar for posting a
 * reply with pictures. onCreate reads the user from SharedPreferences, builds every view in
 * initViews and then requests the topic detail. Once the page has loaded, onPageLoaded starts
 * caching the page images to disk and requests the first comment page. Posting runs sendComment,
 * then optionally getUploadToken and uploadNextImage one picture at a time, and finally
 * submitComment; the loading dialog and the send button's clickable state are shared along that
 * chain. Broadcasts and EventBus events from other screens update the login, music indicator,
 * praise and follow state shown here.
 */
package com.evrovex.hmq.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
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
import android.os.Message;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.util.ContentLengthInputStream;
import com.http.async.client.HttpClient;
import com.http.async.client.JsonResponseHandler;
import com.http.async.client.RequestParams;
import com.evrovex.hmq.R;
import com.evrovex.hmq.adapter.ChildComment;
import com.evrovex.hmq.adapter.ChoosedImageAdapter;
import com.evrovex.hmq.adapter.CommentItem2;
import com.evrovex.hmq.adapter.CommentListAdapter;
import com.evrovex.hmq.adapter.CommentStateEvent;
import com.evrovex.hmq.adapter.FollowEvent;
import com.evrovex.hmq.adapter.IndicatorTabAdapter;
import com.evrovex.hmq.adapter.PraiseEvent2;
import com.evrovex.hmq.adapter.TabItem;
import com.evrovex.hmq.adapter.VideoItem;
import com.evrovex.hmq.api.ApiClient;
import com.evrovex.hmq.application.HMSQApplication;
import com.evrovex.hmq.entity.CommonResponse;
import com.evrovex.hmq.login.LekuLoginActivity;
import com.evrovex.hmq.util.CommonUtils;
import com.evrovex.hmq.util.DensityUtils;
import com.evrovex.hmq.util.HintUtil;
import com.evrovex.hmq.util.HtmlLoader;
import com.evrovex.hmq.util.ImageCompressor;
import com.evrovex.hmq.util.JsonUtils;
import com.evrovex.hmq.util.PrefsUtils;
import com.evrovex.hmq.util.ShareUtils;
import com.evrovex.hmq.util.SignUtils;
import com.evrovex.hmq.util.ToastUtils;
import com.evrovex.hmq.util.image.ImageLoader;
import com.evrovex.hmq.widget.EmptyLayout;
import com.evrovex.hmq.widget.GridViewOnScrollView;
import com.evrovex.hmq.widget.LevelDrawable;
import com.evrovex.hmq.widget.ShowImageWebView;
import com.qiniu.android.common.Zone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.shizhefei.view.indicator.Indicator;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * A single onClick, switching on view id, serves every view registered with
 * setOnClickListener(this). The remaining listeners are anonymous classes set up in initViews.
 */
public class ThemeReplyActivity extends SwipeBackActivity implements OnClickListener {
    private Context context;
    private Activity activity;

    @Bind(R.id.title_more)
    ImageView mTitleMore;
    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.back)
    ImageView mBack;
    @Bind(R.id.top)
    RelativeLayout mTitleLayout;
    @Bind(R.id.back_totop_layout)
    LinearLayout mBackToTopLayout;
    @Bind(R.id.back_totop)
    TextView mBackToTop;
    @Bind(R.id.listView)
    ListView mListView;
    @Bind(R.id.comment_view)
    RelativeLayout mBottomLayout;
    @Bind(R.id.empty_layout)
    EmptyLayout mErrorLayout;
    @Bind(R.id.send_comment)
    TextView mSendComment;
    @Bind(R.id.comment_content)
    EditText mCommentContent;
    @Bind(R.id.choosed_num)
    TextView mChoosedNum;
    @Bind(R.id.choose_pic)
    RelativeLayout mChoosePic;
    @Bind(R.id.look_video_layout_fixed)
    View mFixedLookVideoLayout;
    @Bind(R.id.choose_emotion)
    ImageView mChooseEmotion;
    @Bind(R.id.music_anim)
    ImageView mMusicAnim;
    @Bind(R.id.pic_layout)
    LinearLayout mPicLayout;
    @Bind(R.id.filter_indicator)
    ScrollIndicatorView extraScrollView;
    @Bind(R.id.extra_top)
    View extraTop;
    @Bind(R.id.comment_num)
    TextView extraComment;

    private LayoutInflater inflater;
    /**
     * Comes from the "themeid" extra or from the last path segment of a deep link. It keys every
     * server request, the praise flag in SharedPreferences and the share link.
     */
    private String themeId;
    /**
     * Author of the topic. It starts as an intent extra and is overwritten by "userid" from the
     * detail response; the follow button and the user header use it.
     */
    private String themeUserId;
    private String cardName;
    private String circleId;
    private String contentHtml;
    private String content;
    private String isPraised;
    private String llNum;
    private String themeTitle;
    private String postTitle;
    /**
     * Replaced by HtmlLoader's list in onPageLoaded. ImageJsBridge.openImage searches it to find
     * the position of a tapped image.
     */
    private List<String> imageUrls = new ArrayList<>();
    /**
     * Together with fromDeepLink, makes onDestroy open HomeTabActivity, so that closing this
     * screen does not leave the user without a screen behind it.
     */
    private boolean startFromPush = false;
    private boolean fromDeepLink = false;
    /**
     * Like count shown under the topic. praiseTheme raises or lowers it locally after the server
     * accepts the request, without reloading the topic.
     */
    private int zanCount;

    /**
     * True when the detail's "iscollection" equals "1". It picks the star icon in the popup and
     * decides whether toggleCollect sends status "4" or "0".
     */
    private boolean collected = false;

    private ArrayList<TabItem> tabs = new ArrayList<>();
    private AnimationDrawable musicAnimation;
    /**
     * Set by the first back press during an upload and cleared by a 3-second timer. A second press
     * inside that window cancels the upload.
     */
    private Boolean cancelClickPending = false;
    /**
     * Decides whether the scroll listener swaps the inline "look video" row for the fixed one. It
     * is computed once in loadThemeDetail.
     */
    private Boolean lookVideoEnabled = false;

    /**
     * Backing list of commentAdapter. Entry i appears at ListView position i + 2, because two
     * header views come first.
     */
    private ArrayList<CommentItem2> comments = new ArrayList<>();
    /**
     * One-based page number sent as "page". It is reset to 1 on a tab change or refresh and
     * incremented by the scroll listener.
     */
    private int pageIndex = 1;
    private int totalComment;
    /**
     * Counts failed comment requests over the activity's lifetime. Retries stop once it passes 3.
     */
    private int commentRetryCount = 0;
    private int shareRetryCount = 0;
    /**
     * Starts true, so scroll paging does nothing until a response with a full page of 20 sets it
     * to false.
     */
    private boolean isLastPage = true;

    private IndicatorTabAdapter tabAdapter;
    private CommentListAdapter commentAdapter;
    private HtmlLoader htmlLoader;

    private SharedPreferences prefs;
    private SharedPreferences.Editor prefsEditor;

    private LinearLayout topView;
    private WebView webView;
    private LinearLayout webViewContainer;

    private TextView commentNumText;
    private TextView themeFromText;
    private RelativeLayout userLayout;
    private LinearLayout fromLayout;
    private ImageView userImage;
    private TextView userNameText;
    private TextView honnerText;
    private TextView areaText;
    private TextView themeTitleText;
    private TextView addTimeText;
    private ImageView zanImage;
    private TextView zanNumText;
    private TextView followButton;
    private TextView hotnessText;
    private LinearLayout zanLayout;
    private View lookVideoLayout;
    private View headerView;
    private View hotNewTabView;
    private ScrollIndicatorView tabIndicatorView;

    private View reportShareView;
    private PopupWindow reportSharePopup;

    private View emptyCommentView;

    private View choosePicView;
    /**
     * Message id for handler. It shows the picture panel 50 ms after the keyboard is hidden.
     */
    private static final int MSG_SHOW_PIC_LAYOUT = 1;
    private GridViewOnScrollView picGridView;
    /**
     * Local paths of the picked pictures, shared by reference with ChoosedImageAdapter. Their
     * order gives the upload key suffixes 0, 1, 2, and so on.
     */
    private ArrayList<String> selectedPaths = new ArrayList<>();
    private ChoosedImageAdapter choosedImageAdapter;
    private ImageView addPicButton;
    private TextView picNumText;
    private DisplayMetrics displayMetrics;
    private float density;
    private Configuration uploadConfiguration;
    private UploadManager uploadManager;

    /**
     * Prefix of every uploaded picture's key for one send: the user id followed by a
     * yyyyMMddHHmmss timestamp.
     */
    private String uploadKey;
    private String uploadToken;
    /**
     * Index of the picture currently being uploaded. It is reset to 0 when an upload fails or is
     * cancelled.
     */
    private int uploadIndex = 0;
    /**
     * Read only between two picture uploads, so a cancel takes effect after the picture in
     * progress finishes.
     */
    private boolean cancelUpload = false;
    /**
     * Shared by getUploadToken and submitComment failures within one send. The send button resets
     * it to 0.
     */
    private int sendRetryCount = 0;

    private Dialog loadingDialog;
    private TextView loadingText;

    /**
     * Pending file-chooser callback from the older openFileChooser path, answered in
     * onActivityResult for request code 0.
     */
    private ValueCallback<Uri> uploadCallback;
    private String cameraFilePath = null;
    /**
     * Pending callback from onShowFileChooser, answered for request code 1. While it is set,
     * further chooser requests are refused.
     */
    private ValueCallback<Uri[]> mUploadCallbackLollipop;

    private String userId;
    private String userIcon;
    private String userNickname;
    private String userOpenId;

    /**
     * Value of the selected tab as a string. It stays null until a tab is picked and is sent as
     * "type" when the next page loads.
     */
    private String currentType;
    /**
     * Comment id from the intent. While it is set, it is sent with every comment request and
     * scrollToComment jumps to that comment.
     */
    private String commentId;
    /**
     * Id used for likes when no user is logged in. It is created once and persisted under
     * "user_anonymityid".
     */
    private String anonymousId;
    /**
     * Follow relation taken from "caretype": 1 and 4 show "+ 关注", 2 means followed, 3 means
     * mutual. It decides what followUser does.
     */
    private int followType;
    private String userLevel;
    private ImageView headLevelImage;
    private ImageView levelImage;
    private ImageDownloadTask imageTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before super.onCreate and setContentView, because window features cannot be
        // requested after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        context = this;
        activity = this;
        setContentView(R.layout.theme_reply);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        inflater = LayoutInflater.from(context);
        // Binds the @Bind fields; this must come after setContentView, which creates those views.
        ButterKnife.bind(this);

        displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        density = displayMetrics.density;

        // Besides the raw prefs, an editor is kept for the later writes of praise state and the
        // "isLook" flag.
        prefs = PrefsUtils.getPrefs(context);
        prefsEditor = PrefsUtils.getPrefs(context).edit();
        userId = prefs.getString("user_openid", "");
        userIcon = prefs.getString("user_icon", "");
        userNickname = prefs.getString("user_nickname", "");
        userLevel = prefs.getString("user_level", "");
        anonymousId = prefs.getString("user_anonymityid", "");
        // The anonymous id is generated only on the first run without one and is committed at
        // once, so it stays the same across launches.
        if (TextUtils.isEmpty(anonymousId)) {
            anonymousId = String.valueOf(CommonUtils.createAnonymousId());
            prefsEditor.putString("user_anonymityid", anonymousId);
            prefsEditor.commit();
        }

        // initViews sets themeId from the intent, so it has to run before loadThemeDetail sends
        // that id.
        initViews();
        loadThemeDetail();

        // The receiver and the EventBus registration are both undone in onDestroy.
        registerReceivers();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (webView != null) {
            // Pauses the WebView's JavaScript timers while the screen is hidden; onResume resumes
            // them.
            webView.pauseTimers();
        }
    }

    /**
     * Runs on the main thread for a praise change posted by another screen. Each comment with the
     * matching id takes the new like state, like count and reply count, and the list is refreshed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changePraiseState(PraiseEvent2 praiseEvent) {
        for (CommentItem2 item : comments) {
            if (item.commentId.equals(praiseEvent.id)) {
                item.isZan = praiseEvent.state;
                item.zanNum = praiseEvent.zanNum;
                item.plNum = praiseEvent.commentNum;
                commentAdapter.notifyDataSetChanged();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeFollowState(FollowEvent followEvent) {
        // Types 1 and 4 restore the orange "+ 关注" button and store the type. Types 2 and 3 only
        // change the button's text and colours.
        if (followEvent.getType() == 1) {
            if (followButton != null) {
                followButton.setText("+ 关注");
                followButton.setTextColor(Color.rgb(255, 144, 0));
                followButton.setBackgroundResource(R.drawable.guanzhu_yellow_bg);
                followType = 1;
            }
        } else if (followEvent.getType() == 2) {
            if (followButton != null) {
                followButton.setText("已关注");
                followButton.setTextColor(Color.rgb(159, 158, 158));
                followButton.setBackgroundResource(R.drawable.guanzhu_together_bg);
            }
        } else if (followEvent.getType() == 3) {
            if (followButton != null) {
                followButton.setText("互相关注");
                followButton.setTextColor(Color.rgb(159, 158, 158));
                followButton.setBackgroundResource(R.drawable.guanzhu_together_bg);
            }
        } else if (followEvent.getType() == 4) {
            if (followButton != null) {
                followButton.setText("+ 关注");
                followButton.setTextColor(Color.rgb(255, 144, 0));
                followButton.setBackgroundResource(R.drawable.guanzhu_yellow_bg);
                followType = 4;
            }
        }

    }

    /**
     * One receiver handles the login broadcast, picture deletion from the chooser grid and six
     * music-player actions. It must be unregistered in onDestroy.
     */
    private void registerReceivers() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.evrovex.hmsq.login.broadcast");
        filter.addAction("com.evrovex.hmsq.deletepic.action");
        filter.addAction("com.evrovex.hmsq.nextmusic.action");
        filter.addAction("com.evrovex.hmsq.previousmusic.action");
        filter.addAction("com.evrovex.hmsq.pausemusic.action");
        filter.addAction("com.evrovex.hmsq.resumemusic.action");
        filter.addAction("com.evrovex.hmsq.stopmusic.action");
        filter.addAction("com.evrovex.hmsq.playmusic.action");
        registerReceiver(musicReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both registrations made in onCreate are undone here, before the WebView is torn down.
        unregisterReceiver(musicReceiver);
        EventBus.getDefault().unregister(this);
        releaseWebView();
        // When this screen was opened from a push message or a deep link, the home screen is
        // started on the way out.
        if (startFromPush | fromDeepLink) {
            Intent intent = new Intent();
            intent.setClass(ThemeReplyActivity.this, HomeTabActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }

        // Lets the adapter free what it holds; the adapter may be null if initViews never ran.
        if (commentAdapter != null) {
            commentAdapter.release();
        }
    }

    /**
     * Cancels the image caching task, detaches the WebView from its parent, then destroys it. Any
     * exception is only printed.
     */
    private void releaseWebView() {
        if (webView != null) {
            try {
                if (imageTask != null) {
                    imageTask.cancel(true);
                }
                // Detaching first means the view is no longer in the hierarchy when destroy()
                // runs.
                ViewParent parent = webView.getParent();
                if (parent != null) {
                    ((ViewGroup) parent).removeView(webView);
                }
                webView.removeAllViews();
                webView.destroy();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Starts over at page 1 with an empty type and no scroll jump. currentType is left as it is.
     */
    private void refreshComments() {
        pageIndex = 1;
        if (comments.size() > 0) {
            comments.clear();
        }
        loadComments("", false);
    }

    /**
     * Despite its name, it also handles login and picture deletion. The login action reloads the
     * user fields from prefs and reloads the comments, so like and follow state match the new
     * user.
     */
    private BroadcastReceiver musicReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.evrovex.hmsq.login.broadcast")) {
                prefs = PrefsUtils.getPrefs(ThemeReplyActivity.this.context);
                userId = prefs.getString("user_openid", "");
                userIcon = prefs.getString("user_icon", "");
                userNickname = prefs.getString("user_nickname", "");
                userOpenId = prefs.getString("user_openid", "");
                refreshComments();
            } else if (intent.getAction().equals("com.evrovex.hmsq.deletepic.action")) {
                // The picture chooser has changed selectedPaths, so the grid width and counters
                // are recomputed.
                refreshPicGrid();
            } else if (intent.getAction().equals("com.evrovex.hmsq.nextmusic.action")) {
                mMusicAnim.setVisibility(View.VISIBLE);
                musicAnimation.start();
            } else if (intent.getAction().equals("com.evrovex.hmsq.previousmusic.action")) {
                mMusicAnim.setVisibility(View.VISIBLE);
                musicAnimation.start();
            } else if (intent.getAction().equals("com.evrovex.hmsq.pausemusic.action")) {
                musicAnimation.stop();
            } else if (intent.getAction().equals("com.evrovex.hmsq.resumemusic.action")) {
                mMusicAnim.setVisibility(View.VISIBLE);
                musicAnimation.start();
            } else if (intent.getAction().equals("com.evrovex.hmsq.stopmusic.action")) {
                // Stopping hides the indicator. A pause only stops the animation and leaves it
                // visible.
                mMusicAnim.setVisibility(View.GONE);
            } else if (intent.getAction().equals("com.evrovex.hmsq.playmusic.action")) {
                mMusicAnim.setVisibility(View.VISIBLE);
                musicAnimation.start();
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        if (webView != null) {
            webView.resumeTimers();
        }
    }

    /**
     * Reads the intent, creates the WebView, header, tab indicators, picture panel and list
     * listeners, and sets up the upload manager and loading dialog. It must run before any
     * request, because the response handlers write into these views.
     */
    private void initViews() {
        prefs = PrefsUtils.getPrefs(context);
        userOpenId = prefs.getString("user_openid", "");
        mMusicAnim.setBackground(getResources().getDrawable(R.drawable.music_anim));
        // The background is inflated as an AnimationDrawable from R.drawable.music_anim, so the
        // receiver can start and stop it.
        musicAnimation = (AnimationDrawable) mMusicAnim.getBackground();

        // A paused player keeps the indicator visible but not animated; with no playback it stays
        // hidden.
        if (OSTService.isPlaying()) {
            mMusicAnim.setVisibility(View.VISIBLE);
            musicAnimation.start();
        } else {
            if (OSTService.isPaused()) {
                mMusicAnim.setVisibility(View.VISIBLE);
            }
        }
        mMusicAnim.setOnClickListener(this);

        mTitleMore.setOnClickListener(this);

        mErrorLayout.setErrorType(2);

        // The uploader sends 256 KiB chunks for files above a 512 KiB threshold, with connect and
        // response timeouts of 10 and 60, using Zone.zone0.
        uploadConfiguration = new Configuration.Builder().chunkSize(256 * 1024).putThreshhold(512 * 1024).connectTimeout(10).responseTimeout(60).zone(Zone.zone0).build();
        uploadManager = new UploadManager(uploadConfiguration);

        // Tapping the input closes the picture panel. Returning false lets the EditText still
        // handle the touch, for focus and the keyboard.
        mCommentContent.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mPicLayout.getVisibility() == View.VISIBLE) {
                    mPicLayout.setVisibility(View.GONE);
                }
                return false;
            }
        });
        // The dialog cannot be cancelled. Its key listener consumes every key, so back presses
        // only reach handleBackPress.
        loadingDialog = new Dialog(this, R.style.progress_dialog);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_layout, null);
        loadingDialog.setContentView(dialogView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        loadingDialog.setCancelable(false);
        loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        loadingText = loadingDialog.findViewById(R.id.loading_text);
        loadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Only the key-down of back counts, so one physical press is one step in the
                // double-press cancel.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() != KeyEvent.ACTION_UP) {
                    handleBackPress();
                }
                return true;
            }
        });

        // A non-null data string means the screen was opened from a link. The topic id is the text
        // after the last "/", so a link ending in "/123" gives "123".
        String url = getIntent().getDataString();
        if (url != null) {
            fromDeepLink = true;
            HMSQApplication.fetchServerConfig();
            int index = url.lastIndexOf("/") + 1;
            try {
                themeId = url.substring(index);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // For a normal launch, all ids come from extras. startFromPush and commentId are only
            // read on this path.
            themeId = getIntent().getStringExtra("themeid");
            themeUserId = getIntent().getStringExtra("themeUserId");
            cardName = getIntent().getStringExtra("cardname");
            startFromPush = getIntent().getBooleanExtra("startFromPush", false);
            commentId = getIntent().getStringExtra("commentid");
        }

        // Server config is fetched for push launches too, as it is for deep links.
        if (startFromPush) {
            HMSQApplication.fetchServerConfig();
        }

        mTitle.setText(cardName);

        mSendComment.setOnClickListener(this);
        mBack.setOnClickListener(this);
        mChoosePic.setOnClickListener(this);
        mChooseEmotion.setOnClickListener(this);

        headerView = inflater.inflate(R.layout.theme_reply_top, null);
        hotNewTabView = inflater.inflate(R.layout.hot_new_tab, null);

        // The author row, follow button and level views are looked up in the activity layout. The
        // title, time and source views come from the inflated list header.
        userLayout = findViewById(R.id.user_layout);
        userLayout.setOnClickListener(this);
        userImage = findViewById(R.id.userimg);
        userNameText = findViewById(R.id.username);
        honnerText = findViewById(R.id.honner);
        areaText = findViewById(R.id.area);
        themeTitleText = headerView.findViewById(R.id.theme_title);
        addTimeText = headerView.findViewById(R.id.addtime);
        fromLayout = headerView.findViewById(R.id.from_layout);
        themeFromText = headerView.findViewById(R.id.theme_from);
        themeFromText.setOnClickListener(this);

        topView = headerView.findViewById(R.id.top_view);
        followButton = findViewById(R.id.follow);
        followButton.setOnClickListener(this);
        levelImage = findViewById(R.id.level);
        headLevelImage = findViewById(R.id.head_level);

        webViewContainer = (LinearLayout) inflater.inflate(R.layout.home_reply_top_webview, null);
        // The WebView is created in code with a 2 dp margin on each side and placed in a
        // container. That container is added to the header's topView further down.
        webView = new ShowImageWebView(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = DensityUtils.dip2px(2.0F);
        layoutParams.rightMargin = layoutParams.leftMargin;
        webView.setLayoutParams(layoutParams);
        webViewContainer.addView(webView);
        // The name "android" is the object the injected image-click script calls as
        // android.openImage.
        webView.addJavascriptInterface(new ImageJsBridge(this), "android");

        commentNumText = hotNewTabView.findViewById(R.id.comment_num);
        tabIndicatorView = hotNewTabView.findViewById(R.id.filter_indicator);

        int colorSelected = context.getResources().getColor(R.color.app_theme);
        int colorUnselected = context.getResources().getColor(R.color.second_page_textcolor);
        // Both tab strips use the same text size and colours for the selected and unselected tabs.
        tabIndicatorView.setOnTransitionListener(new OnTransitionTextListener(16, 16, colorSelected, colorUnselected));
        extraScrollView.setOnTransitionListener(new OnTransitionTextListener(16, 16, colorSelected, colorUnselected));

        // Picking a tab restarts paging for that tab's value and scrolls the list back to the tab
        // header. The pinned copy is then moved to the same tab without animation.
        tabIndicatorView.setOnItemSelectListener(new Indicator.OnItemSelectedListener() {
            @Override
            public void onItemSelected(View view, int selectedItemPosition, int preSelectItemPosition) {
                pageIndex = 1;
                currentType = String.valueOf(tabs.get(selectedItemPosition).value);
                loadComments(String.valueOf(tabs.get(selectedItemPosition).value), true);
                extraScrollView.setCurrentItem(selectedItemPosition, false);
            }
        });
        // Mirrors the listener above for the pinned copy of the tabs shown while the list is
        // scrolled.
        extraScrollView.setOnItemSelectListener(new Indicator.OnItemSelectedListener() {
            @Override
            public void onItemSelected(View view, int selectedItemPosition, int preSelectItemPosition) {
                pageIndex = 1;
                currentType = String.valueOf(tabs.get(selectedItemPosition).value);
                loadComments(String.valueOf(tabs.get(selectedItemPosition).value), true);
                tabIndicatorView.setCurrentItem(selectedItemPosition, false);
            }
        });

        // The picture panel sits inside mPicLayout and stays hidden until the choose-picture
        // button is pressed.
        choosePicView = inflater.inflate(R.layout.bottom_choose_pic_view, null);
        picGridView = choosePicView.findViewById(R.id.picGridView);
        choosedImageAdapter = new ChoosedImageAdapter(context, selectedPaths);
        picGridView.setAdapter(choosedImageAdapter);
        addPicButton = choosePicView.findViewById(R.id.addpic);
        addPicButton.setOnClickListener(this);
        picNumText = choosePicView.findViewById(R.id.num);
        mPicLayout.addView(choosePicView);

        // One adapter feeds both tab strips, so a single notifyDataSetChanged in loadComments
        // updates both.
        tabAdapter = new IndicatorTabAdapter(context, tabs);
        tabIndicatorView.setAdapter(tabAdapter);
        extraScrollView.setAdapter(tabAdapter);

        hotnessText = headerView.findViewById(R.id.hotness);
        lookVideoLayout = headerView.findViewById(R.id.look_video_layout);
        zanLayout = headerView.findViewById(R.id.zan_layout);
        zanLayout.setOnClickListener(this);
        zanImage = headerView.findViewById(R.id.zan_image);
        zanNumText = headerView.findViewById(R.id.zan_num);

        // Headers are added in this order, the topic first and the tabs second. Other code relies
        // on this when it subtracts 2 or calls setSelection(1).
        mListView.addHeaderView(headerView);
        mListView.addHeaderView(hotNewTabView);
        topView.addView(webViewContainer);

        commentAdapter = new CommentListAdapter(comments, context, themeTitle, "");
        mListView.setAdapter(commentAdapter);

        // When the list stops at its last row and more pages exist, it loads the next page of the
        // current tab.
        mListView.setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    case OnScrollListener.SCROLL_STATE_IDLE:
                        if (view.getLastVisiblePosition() == (view.getCount() - 1)) {
                            if (!isLastPage) {
                                // isLastPage is set to true before the request, so further idle
                                // events at the bottom cannot start a second load. The response
                                // sets it again.
                                isLastPage = true;
                                pageIndex++;
                                loadComments(currentType, false);
                            }
                        }
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Records the height and top of the first visible row under its position.
                // computeScrollY adds these up to estimate the pixel offset.
                ScrollPosition scroll;
                ThemeReplyActivity.this.firstVisibleItem = firstVisibleItem;
                View firstRow = view.getChildAt(0); //this is the first visible row
                if (firstRow != null) {
                    scroll = (ThemeReplyActivity.ScrollPosition) scrollPositions.get(firstVisibleItem);
                    if (scroll == null) {
                        scroll = new ScrollPosition();
                    }
                    scroll.height = firstRow.getHeight();
                    scroll.top = firstRow.getTop();
                    scrollPositions.append(firstVisibleItem, scroll);
                }

                int scrollY = computeScrollY();
                // The back-to-top button is shown, and made clickable, only after scrolling more
                // than one screen height.
                if (scrollY > getWindowManager().getDefaultDisplay().getHeight()) {
                    mBackToTop.setVisibility(View.VISIBLE);
                    mBackToTopLayout.setOnClickListener(ThemeReplyActivity.this);
                } else {
                    mBackToTop.setVisibility(View.GONE);
                    mBackToTopLayout.setOnClickListener(null);
                }
                // Once the tab header row has scrolled past the top, the pinned copy extraTop is
                // shown.
                if (firstVisibleItem != 0) {
                    extraTop.setVisibility(View.VISIBLE);
                } else {
                    extraTop.setVisibility(View.GONE);
                }
                if (lookVideoEnabled) {
                    // With the video entry enabled, the fixed button replaces the inline one when
                    // the first visible row plus the visible row count reaches 3.
                    if (firstVisibleItem + visibleItemCount >= 3) {
                        mFixedLookVideoLayout.setVisibility(View.VISIBLE);
                        lookVideoLayout.setVisibility(View.GONE);
                    } else {
                        mFixedLookVideoLayout.setVisibility(View.GONE);
                        lookVideoLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        // Any touch on the list hides the keyboard and the picture panel. Returning false keeps
        // scrolling and clicks working.
        mListView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                CommonUtils.hideKeyboard(activity);
                mPicLayout.setVisibility(View.GONE);
                return false;
            }
        });
        mListView.setOnItemClickListener(itemClickListener);
        // A long press copies the text of the pressed comment to the clipboard and consumes the
        // event, so no click follows.
        mListView.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int pos, long id) {
                if (comments.size() > 0) {
                    // the first two rows are header views
                    if (pos > 1) {
                        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                        clipboard.setText(comments.get(pos - 2).content);
                        ToastUtils.show("评论内容已复制到剪切板");
                    }
                }
                return true;
            }
        });

        emptyCommentView = inflater.inflate(R.layout.empty_comment, null);

        // Every link in the topic body is handled here instead of being loaded in the WebView.
        // Special markers inside the URL select an app screen, and anything else goes to an
        // outside viewer.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                try {
                    // Opens the app store page for a package. It defaults to this app, or uses the
                    // text after "@pkgname_" when that marker is present.
                    if (url.contains("@jumphaoping")) {
                        String pkgName = HMSQApplication.getAppContext().getPackageName();
                        if (url.contains("@pkgname_")) {
                            pkgName = url.split("@pkgname_")[1];
                        }
                        try {
                            String marketUrl = "market://details?id=" + pkgName;
                            Intent marketIntent = new Intent(Intent.ACTION_VIEW);
                            marketIntent.setData(Uri.parse(marketUrl));
                            startActivity(marketIntent);
                        } catch (Exception e) {
                            ToastUtils.show("跳转应用商店失败~");
                        }
                    } else if (url.contains("circleid@")) {
                        Intent intent = new Intent(context, CircleActivity.class);
                        intent.putExtra("id", url.split("circleid@")[1].split("@")[0]);
                        intent.putExtra("circletitle", URLDecoder.decode(url.split("circleid@")[1].split("@")[1], "utf-8"));
                        context.startActivity(intent);
                    } else if (url.contains("themeid@")) {
                        Intent intent = new Intent(context, ThemeReplyActivity.class);
                        intent.putExtra("themeid", url.split("themeid@")[1]);
                        intent.putExtra("cardname", "话题");
                        context.startActivity(intent);
                    } else if (url.contains("wenzhanghtml@")) {
                        Intent intent = new Intent(context, HomeReplyActivity.class);
                        intent.putExtra("id", url.split("wenzhangid@")[1].split("@")[0]);
                        intent.putExtra("html", url.split("wenzhanghtml@")[1].split("@")[0]);
                        intent.putExtra("cardname", URLDecoder.decode(url.split("wenzhanghtml@")[1].split("@")[1], "utf-8"));
                        intent.putExtra("title", URLDecoder.decode(url.split("wenzhanghtml@")[1].split("@")[1], "utf-8"));
                        context.startActivity(intent);
                    } else if (url.contains("lekuid@")) {
                        // For "lekuid@" and "userid@", the id is the segment right after the first
                        // "@" in the URL.
                        String lekuId = url.split("@")[1];
                        VideoItem.openVideo(context, lekuId);
                    } else if (url.contains("userid@")) {
                        Intent intent = new Intent(context, UserCenterActivity.class);
                        intent.putExtra("userid", url.split("@")[1]);
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Always returns true, so the WebView itself never navigates away from the topic
                // HTML.
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // onPageLoaded is also triggered from the chrome client at 90% progress; its
                // pageLoaded flag makes only the first call do anything.
                onPageLoaded();
            }
        });

        webView.setWebChromeClient(webChromeClient);
        // Tapping the error view retries the detail request, but only when the network is
        // available.
        mErrorLayout.setOnLayoutClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommonUtils.isNetworkAvailable(context)) {
                    ToastUtils.show("网络不可用");
                    return;
                } else {
                    mErrorLayout.setErrorType(2);
                    loadThemeDetail();
                }
            }
        });
    }

    /**
     * Guards onPageLoaded, which both the page-finished callback and the progress callback invoke.
     */
    boolean pageLoaded = false;

    /**
     * Runs once per activity: it starts caching the images, makes the images tappable, adds the
     * empty-comments footer and loads the first comments. It also records that this topic was
     * viewed and tells other screens.
     */
    private void onPageLoaded() {
        if (!pageLoaded) {
            pageLoaded = true;
            mErrorLayout.setErrorType(4);
            if (htmlLoader != null) {
                // HtmlLoader collects the image URLs of the body. Without it, the list stays empty
                // and only the null end marker is passed on.
                imageUrls = htmlLoader.getImageUrls();
            }
            // the extra trailing null slot ends the download loop
            String[] urls = new String[imageUrls.size() + 1];
            // Copying into a longer array leaves the last slot null, which is what ends the
            // download loop.
            imageUrls.toArray(urls);
            imageTask = new ImageDownloadTask();
            imageTask.execute(urls);
            injectImageClickJs();
            // The footer is added before the first page arrives. loadComments removes it again
            // when comments exist.
            mListView.addFooterView(emptyCommentView);
            refreshComments();
            // The "isLook" + themeId flag is committed before the event is posted.
            prefsEditor.putString("isLook" + themeId, "true");
            prefsEditor.commit();
            EventBus.getDefault().post(new CommentStateEvent(themeId, true));
        }
    }

    /**
     * Measured height and top offset, in pixels, of a list row when it was the first visible row.
     */
    class ScrollPosition {
        int height = 0;
        int top = 0;
    }

    private int firstVisibleItem = 0;
    // row heights and tops by list position, used to work out the scroll offset
    private SparseArray scrollPositions = new SparseArray(0);

    /**
     * Sums the recorded heights of every row above the first visible one, then subtracts that
     * row's top. For example, heights 100 and 200 above row 2 whose top is -30 give 300 - (-30) =
     * 330 px.
     */
    private int computeScrollY() {
        ScrollPosition position;
        int heightAbove = 0;

        for (int i = 0; i < firstVisibleItem; i++) {
            position = (ThemeReplyActivity.ScrollPosition) scrollPositions.get(i);
            if (position == null) {
                position = new ScrollPosition();
            }
            heightAbove += position.height;
        }

        position = (ThemeReplyActivity.ScrollPosition) scrollPositions.get(firstVisibleItem);
        if (position == null) {
            position = new ScrollPosition();
        }

        return heightAbove - position.top;
    }

    /**
     * Gives every img in the page an onclick that passes its "ori_link" attribute to the bridge.
     * It runs after the page has loaded, so the tags already exist.
     */
    public void injectImageClickJs() {
        webView.loadUrl("javascript:(function(){var objs = document.getElementsByTagName(\"img\"); " +
                "for(var i=0;i<objs.length;i++)  {" +
                "    objs[i].onclick=function()  " +
                "    {          android.openImage(this.getAttribute(\"ori_link\"));  " +
                "    }  }})()");
    }

    // 注入js函数监听
    public class ImageJsBridge {
        /**
         * The bridge's own context field is stored but not read; openImage starts the activity
         * from it.
         */
        private Context context;

        public ImageJsBridge(Context context) {
            this.context = context;
        }

        /**
         * Called from page JavaScript. If the tapped URL is in imageUrls, the viewer opens at that
         * position with the full list; otherwise it opens at 0 with just that image. For example,
         * imageUrls [a, b, c] and a tap on b give position 1 and [a, b, c].
         */
        @JavascriptInterface
        public void openImage(String img) {
            int index = 0;
            if (img != null) {
                String images[] = {img};
                if (imageUrls != null && img != null) {
                    for (int i = 0; i < imageUrls.size(); i++) {
                        String item = imageUrls.get(i);
                        if (img.equals(item)) {
                            index = i;
                            // toArray reuses the one-slot array only when the list has one entry;
                            // otherwise it returns a new array holding the whole list.
                            images = imageUrls.toArray(images);
                        }
                    }
                }

                Intent intent = new Intent(ThemeReplyActivity.this.context, LookPictureActivity.class);
                intent.putExtra("position", index);
                intent.putExtra("imagelist", images);
                context.startActivity(intent);
            }
        }
    }

    // Caches the page images on disk and points the web view's img tags at them
    public class ImageDownloadTask extends AsyncTask<String, String, Void> {
        /**
         * Compares canonical paths with a trailing separator, so a sibling directory whose name
         * starts with the cache directory's name does not count as inside it.
         */
        private boolean isInDirectory(File dir, File target) throws IOException {
            String dirPath = dir.getCanonicalPath();
            String targetPath = target.getCanonicalPath();
            String prefix = dirPath.endsWith(File.separator) ? dirPath : dirPath + File.separator;
            return targetPath.startsWith(prefix);
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }

        /**
         * Runs on the main thread for each finished URL and rewrites the matching img src through
         * JavaScript. A plain URL means cached and uses the tag's "src_link"; the error tag uses
         * "webview_error.png"; the other-host tag uses the URL itself.
         */
        @Override
        protected void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);
            if (ThemeReplyActivity.this.webView != null) {
                if (values[0].contains(ThemeReplyActivity.this.downloadErrorTag)) {
                    // The tag is appended after "#", so the text before the first "#" is the URL
                    // that was sent.
                    values[0] = values[0].split("#")[0];
                    ThemeReplyActivity.this.webView.loadUrl("javascript:(function(){var objs = document.getElementsByTagName("
                            + "\"img\"); for(var i=0;i<objs.length;i++)  {" + "    var imgSrc = objs[i].getAttribute(\"src_link\"); "
                            + "    var imgOriSrc = objs[i].getAttribute(\"ori_link\");" + "  if(imgOriSrc == \"" + HomeThirdReplyActivity.toJsStringContent(values[0])
                            + "\"){     objs[i].setAttribute(\"src\",\"webview_error.png\");}}})()");
                } else if (values[0].contains(ThemeReplyActivity.this.otherUrlTag)) {
                    values[0] = values[0].split("#")[0];
                    ThemeReplyActivity.this.webView.loadUrl("javascript:(function(){var objs = document.getElementsByTagName("
                            + "\"img\"); for(var i=0;i<objs.length;i++)  {" + "    var imgSrc = objs[i].getAttribute(\"src_link\"); "
                            + "    var imgOriSrc = objs[i].getAttribute(\"ori_link\");" + "  if(imgOriSrc == \"" + HomeThirdReplyActivity.toJsStringContent(values[0])
                            + "\"){     objs[i].setAttribute(\"src\",\"" + HomeThirdReplyActivity.toJsStringContent(values[0]) + "\");}}})()");
                } else {
                    ThemeReplyActivity.this.webView.loadUrl("javascript:(function(){var objs = document.getElementsByTagName("
                            + "\"img\"); for(var i=0;i<objs.length;i++)  {" + "    var imgSrc = objs[i].getAttribute(\"src_link\"); "
                            + "    var imgOriSrc = objs[i].getAttribute(\"ori_link\");" + "  if(imgOriSrc == \"" + HomeThirdReplyActivity.toJsStringContent(values[0])
                            + "\"){     objs[i].setAttribute(\"src\",imgSrc);}}})" + "()");
                }
            }
        }

        /**
         * Fetches each URL in order and stores it under the image cache directory by file name.
         * Each result is reported through publishProgress. It stops at the first null entry, the
         * slot onPageLoaded adds at the end.
         */
        @Override
        protected Void doInBackground(String... params) {
            // One client serves every download in this run, and the requests run one after another
            // on this task's thread.
            Call.Factory client = new OkHttpClient();
            String fileName = null;
            OutputStream output = null;
            InputStream input = null;
            // An empty argument list returns at once, before the cache directory is created.
            if (params.length == 0) {
                return null;
            }
            File file = new File(CommonUtils.getImageCacheDir(context));
            if (!file.exists()) {
                file.mkdir();
            }
            int count = params.length;
            for (int i = 0; i < count; i++) {
                // The null end marker closes the last streams and ends the task.
                if (params[i] == null) {
                    if (input != null) {
                        try {
                            input.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (output != null) {
                        try {
                            output.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    return null;
                }

                try {
                    String urlString = params[i];
                    File partialFile = null;

                    try {
                        // URLs outside the expected image host are not downloaded; they are
                        // reported with otherUrlTag, so the page loads them directly.
                        if (!urlString.contains("media.example")) {
                            publishProgress(params[i] + otherUrlTag);
                            continue;
                        }
                        fileName = CommonUtils.getFileName(urlString);
                        File outputFile = new File(CommonUtils.getImageCacheDir(context) + "/" + fileName);
                        // If the file name would resolve outside the cache directory, an
                        // IOException is thrown, and the catch below marks that image as failed.
                        if (!isInDirectory(file, outputFile)) {
                            throw new IOException("Invalid cache file name: " + fileName);
                        }
                        // A file longer than 13 bytes counts as already cached and is reported
                        // without a new request.
                        if (outputFile.exists() && outputFile.length() > 13) {
                            publishProgress(params[i]);
                            continue;
                        }
                        try {
                            outputFile.createNewFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // Remembered so that a failed download deletes the half-written file and
                        // the next run does not take it as cached.
                        partialFile = outputFile;

                        Request.Builder builder = new Request.Builder();
                        builder = builder.url(urlString);
                        // The Referer header is sent only when the configured referer is non-empty
                        // and appears in the URL.
                        String referer = (String) HMSQApplication.serverConfig.get("referer");
                        if (referer != null && urlString.contains(referer) && referer.length() > 0) {
                            builder = builder.addHeader("Referer", referer);
                        }
                        Request request = builder.build();
                        Response response = client.newCall(request).execute();
                        ResponseBody body = response.body();
                        if (!response.isSuccessful()) {
                            // The response is closed before throwing, so the connection is
                            // released even though the body is never read.
                            response.close();
                            throw new IOException("Request failed with code: " + response.code());
                        } else {
                            long contentLength = body.contentLength();
                            // The body stream is wrapped with the declared content length and
                            // copied in 1 KiB reads until read returns 0 or less.
                            input = ContentLengthInputStream.obtain(body.byteStream(), contentLength);
                            output = new FileOutputStream(outputFile);
                            int read;
                            byte data[] = new byte[1024];
                            while ((read = input.read(data)) > 0) {
                                output.write(data, 0, read);
                            }
                            output.flush();
                            publishProgress(params[i]);
                            continue;
                        }
                    } catch (MalformedURLException e) {
                        try {
                            e.printStackTrace();
                        } finally {
                            if (input != null) {
                                try {
                                    input.close();
                                } catch (IOException closeError) {
                                    closeError.printStackTrace();
                                }
                            }
                            if (output != null) {
                                try {
                                    output.close();
                                } catch (IOException closeError) {
                                    closeError.printStackTrace();
                                }
                            }
                        }
                    } catch (IOException e) {
                        if (partialFile != null) {
                            partialFile.delete();
                        }
                        publishProgress(params[i] + downloadErrorTag);
                        e.printStackTrace();
                        if (input != null) {
                            try {
                                input.close();
                            } catch (IOException closeError) {
                                closeError.printStackTrace();
                            }
                        }
                        if (output != null) {
                            try {
                                output.close();
                            } catch (IOException closeError) {
                                closeError.printStackTrace();
                            }
                        }
                    }

                } finally {
                    if (input != null) {
                        try {
                            input.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (output != null) {
                        try {
                            output.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            return null;
        }
    }

    /**
     * Suffixes appended to a URL in publishProgress to choose how onProgressUpdate rewrites the
     * image.
     */
    public String downloadErrorTag = "#download_error";
    public String otherUrlTag = "#other_url";

    /**
     * Two presses within 3 seconds cancel an upload. The first shows a hint and arms the flag; the
     * Timer clears it on its own thread after 3 s.
     */
    private void handleBackPress() {
        if (!cancelClickPending) {
            cancelClickPending = true;
            ToastUtils.show("再按一次取消上传");
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    cancelClickPending = false;
                }
            }, 3000);
        } else {
            // Only marks the upload as cancelled and closes the dialog. uploadNextImage checks the
            // flag when the current picture finishes.
            cancelUpload = true;
            dismissLoading();
        }
    }

    /**
     * Posts the topic id and user id with the common signed parameters, then fills the header from
     * each element of the "data" array. Any parse error is only printed; a network failure shows
     * the error layout.
     */
    private void loadThemeDetail() {
        HttpClient client = new HttpClient();
        RequestParams params = new RequestParams();
        params.put("themeid", themeId);
        params.put("userid", userId);
        // The signature is computed from a fixed prefix plus the current Unix time in seconds, and
        // that same time is sent as "nwtime".
        long nwtime = System.currentTimeMillis() / 1000;
        params.put("nwtime", "" + nwtime);
        params.put("sign", SignUtils.getSign("YOUR_SIGN_SALT" + nwtime));
        params.put("os", "android");
        params.put("version", String.valueOf(CommonUtils.getVersionCode(HMSQApplication.getAppContext())));
        params.put("channel", CommonUtils.getChannel());
        params.put("pkgname", ThemeReplyActivity.this.getPackageName());
        int wk = CommonUtils.isRestrictedMode(ThemeReplyActivity.this) ? 378 : 478;
        params.put("wk", wk + "");
        params.put("network", CommonUtils.getNetworkType(ThemeReplyActivity.this));
        params.put("ime", CommonUtils.getImei(ThemeReplyActivity.this));
        client.post(context, com.evrovex.hmq.util.AdReportUtil.host() + "/tribe-web/topic/queryTopicDetail.do", params, new JsonResponseHandler() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                try {
                    JSONObject jsonAll = new JSONObject(response);

                    JSONArray jsonArray = jsonAll.getJSONArray("data");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        String addTime = JsonUtils.getString(jsonObject, "addtime", "");
                        String areaInfo = JsonUtils.getString(jsonObject, "areainfo", "");
                        String bigContent = JsonUtils.getString(jsonObject, "bigcontent", "");

                        String isCollection = JsonUtils.getString(jsonObject, "iscollection", "");
                        circleId = JsonUtils.getString(jsonObject, "circleid", "");
                        content = JsonUtils.getString(jsonObject, "content", "");
                        String honnerTitle = JsonUtils.getString(jsonObject, "honner", "");
                        String hotness = JsonUtils.getString(jsonObject, "hotness", "");
                        String lekuId = JsonUtils.getString(jsonObject, "lekuid", "");
                        isPraised = JsonUtils.getString(jsonObject, "isdz", "");
                        String isPl = JsonUtils.getString(jsonObject, "ispl", "");
                        llNum = JsonUtils.getString(jsonObject, "llnum", "");
                        String phoneInfo = JsonUtils.getString(jsonObject, "phoneinfo", "");
                        String srcType = JsonUtils.getString(jsonObject, "srctype", "");
                        // This local shadows the field. The prefs lookup further down uses the id
                        // returned by the server, and the themeId field is left unchanged.
                        String themeId = JsonUtils.getString(jsonObject, "themeid", "");

                        themeTitle = JsonUtils.getString(jsonObject, "themetitle", "");
                        postTitle = JsonUtils.getString(jsonObject, "title", "");
                        themeUserId = JsonUtils.getString(jsonObject, "userid", "");
                        String userImg = JsonUtils.getString(jsonObject, "userimg", "");
                        String userName = JsonUtils.getString(jsonObject, "username", "");
                        zanCount = JsonUtils.getInt(jsonObject, "zannum", 0);
                        String level = JsonUtils.getString(jsonObject, "level", "");

                        // 3 gives mutual styling, 1 keeps the default "+ 关注" look, 2 gives
                        // followed styling. Any other value, including a missing key read as 0,
                        // hides the button.
                        followType = JsonUtils.getInt(jsonObject, "caretype", 0);
                        if (followType == 3) {
                            followButton.setText("互相关注");
                            followButton.setTextColor(Color.rgb(159, 158, 158));
                            followButton.setBackgroundResource(R.drawable.guanzhu_together_bg);
                        } else if (followType == 1) {
                            followButton.setText("+ 关注");
                        } else if (followType == 2) {
                            followButton.setText("已关注");
                            followButton.setTextColor(Color.rgb(159, 158, 158));
                            followButton.setBackgroundResource(R.drawable.guanzhu_together_bg);
                        } else {
                            followButton.setVisibility(View.GONE);
                        }

                        LevelDrawable levelDrawable = null;
                        Resources resources = ThemeReplyActivity.this.context.getResources();
                        // "Lv1" to "Lv6", ignoring case, choose the avatar ring and the badge. Any
                        // other level leaves levelDrawable null.
                        if ("Lv1".equalsIgnoreCase(level)) {
                            headLevelImage.setImageResource(R.drawable.circle_head_level1_bg);
                            levelDrawable = new LevelDrawable(resources, R.drawable.level1, Color.WHITE);
                        } else if ("Lv2".equalsIgnoreCase(level)) {
                            headLevelImage.setImageResource(R.drawable.circle_head_level2_bg);
                            levelDrawable = new LevelDrawable(resources, R.drawable.level2, Color.WHITE);
                        } else if ("Lv3".equalsIgnoreCase(level)) {
                            headLevelImage.setImageResource(R.drawable.circle_head_level3_bg);
                            levelDrawable = new LevelDrawable(resources, R.drawable.level3, Color.WHITE);
                        } else if ("Lv4".equalsIgnoreCase(level)) {
                            headLevelImage.setImageResource(R.drawable.circle_head_level4_bg);
                            levelDrawable = new LevelDrawable(resources, R.drawable.level4, Color.WHITE);
                        } else if ("Lv5".equalsIgnoreCase(level)) {
                            headLevelImage.setImageResource(R.drawable.circle_head_level5_bg);
                            levelDrawable = new LevelDrawable(resources, R.drawable.level5, Color.WHITE);
                        } else if ("Lv6".equalsIgnoreCase(level)) {
                            headLevelImage.setImageResource(R.drawable.circle_head_level6_bg);
                            levelDrawable = new LevelDrawable(resources, R.drawable.level6, Color.WHITE);
                        }

                        // With a null drawable the level badge has no background.
                        levelImage.setBackground(levelDrawable);
                        ImageLoader.loadAvatar(context, userImg, userImage);
                        userNameText.setText(userName);
                        mTitle.setText(themeTitle);
                        if (TextUtils.isEmpty(honnerTitle)) {
                            honnerText.setVisibility(View.GONE);
                        } else {
                            honnerText.setVisibility(View.VISIBLE);
                        }
                        honnerText.setText(honnerTitle);
                        // A missing area or phone model is replaced by a fixed placeholder text;
                        // the two parts are separated by two spaces.
                        areaText.setText((TextUtils.isEmpty(areaInfo) ? "来自火星" : areaInfo) + "  " + (TextUtils.isEmpty(phoneInfo) ? "使用的高科技" :
                                phoneInfo));

                        if (TextUtils.isEmpty(themeTitle)) {
                            themeTitleText.setVisibility(View.GONE);
                        } else {
                            themeTitleText.setVisibility(View.VISIBLE);
                        }
                        themeTitleText.setText(themeTitle);
                        addTimeText.setText(CommonUtils.formatTime(addTime));
                        themeFromText.setText(postTitle);

                        if (TextUtils.isEmpty(postTitle)) {
                            fromLayout.setVisibility(View.GONE);
                        } else {
                            fromLayout.setVisibility(View.VISIBLE);
                        }
                        try {
                            // "bigcontent" is Base64 of the body HTML. If decoding fails,
                            // contentHtml keeps its previous value, which is null on the first
                            // load.
                            contentHtml = new String(Base64.decode(bigContent, Base64.DEFAULT));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // HtmlLoader renders the HTML into the WebView. Its image list is read
                        // later, in onPageLoaded.
                        htmlLoader = new HtmlLoader(webView, contentHtml, context);
                        htmlLoader.execute((Void) null);

                        hotnessText.setText(CommonUtils.formatHotness(hotness));
                        zanNumText.setText(CommonUtils.formatCount(zanCount));
                        collected = "1".equals(isCollection);

                        // The liked icon comes from the locally saved flag that praiseTheme
                        // writes, not from the server's "isdz".
                        if (prefs.getString(themeId, "").equals("true")) {
                            zanImage.setBackgroundResource(R.drawable.zaned);
                        } else {
                            zanImage.setBackgroundResource(R.drawable.zan);
                        }

                        // The video entry is shown only with a "lekuid", outside restricted mode,
                        // on a network type other than "4g", and with video enabled in
                        // CommonUtils.
                        if (TextUtils.isEmpty(lekuId)) {
                            lookVideoEnabled = false;
                        } else {
                            if (CommonUtils.isRestrictedMode(context)) {
                                lookVideoEnabled = false;
                            } else {
                                if (CommonUtils.getNetworkType(context).equals("4g")) {
                                    lookVideoEnabled = false;
                                } else {

                                    if (!CommonUtils.isVideoEnabled()) {
                                        lookVideoEnabled = false;
                                    } else {
                                        lookVideoEnabled = true;
                                    }
                                }
                            }
                        }

                        if (lookVideoEnabled) {
                            lookVideoLayout.setVisibility(View.VISIBLE);
                        } else {
                            lookVideoLayout.setVisibility(View.GONE);
                        }

                        // Both the inline and the fixed button open the same video id from this
                        // response.
                        lookVideoLayout.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                VideoItem.openVideo(ThemeReplyActivity.this, lekuId);
                            }
                        });

                        mFixedLookVideoLayout.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                VideoItem.openVideo(ThemeReplyActivity.this, lekuId);
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable error, String content) {
                super.onFailure(error, content);
                // Shows the error state, whose click listener retries the detail request.
                mErrorLayout.setErrorType(1);
            }
        });
    }

    /**
     * Requests page pageIndex of 20 comments for the given type, then rebuilds the tabs from the
     * response. Page 1 replaces the list and later pages append to it. Failures retry after 300 ms
     * while the failure count stays at 3 or below.
     */
    private void loadComments(final String type, final boolean scrollToTop) {
        if (pageIndex == 1) {
            if (scrollToTop) {
                // Position 1 is the tab header, so a tab change scrolls the list so that the tabs
                // are at the top.
                mListView.setSelection(1);
            }
        }

        RequestParams params = new RequestParams();
        params.put("themeid", themeId);
        params.put("userid", userId);
        params.put("page", String.valueOf(pageIndex));
        params.put("count", String.valueOf(20));
        params.put("type", type);

        // A target comment from the intent is sent so the server can include it; scrollToComment
        // then jumps to it.
        if (!TextUtils.isEmpty(commentId)) {
            params.put("commentid", commentId);
        }
        long nwtime = System.currentTimeMillis() / 1000;
        params.put("nwtime", "" + nwtime);
        params.put("sign", SignUtils.getSign("YOUR_SIGN_SALT" + nwtime));
        params.put("os", "android");
        params.put("version", String.valueOf(CommonUtils.getVersionCode(HMSQApplication.getAppContext())));
        params.put("channel", CommonUtils.getChannel());
        params.put("pkgname", ThemeReplyActivity.this.getPackageName());
        int wk = CommonUtils.isRestrictedMode(ThemeReplyActivity.this) ? 378 : 478;
        params.put("wk", wk + "");
        params.put("network", CommonUtils.getNetworkType(ThemeReplyActivity.this));
        params.put("ime", CommonUtils.getImei(ThemeReplyActivity.this));
        HttpClient client = new HttpClient();
        client.post(context, com.evrovex.hmq.util.AdReportUtil.host() + "/tribe-web/comment/queryComment.do", params, new JsonResponseHandler() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                try {
                    JSONObject jsonAll = new JSONObject(response);
                    totalComment = JsonUtils.getInt(jsonAll, "total", 0);
                    JSONArray jsonArray = jsonAll.getJSONArray("data");
                    JSONArray tabJsonArray = jsonAll.getJSONArray("tab");
                    // An empty first page shows the empty footer and sets both counters from
                    // "total". Otherwise the footer is taken out of the list.
                    if (jsonArray.length() == 0 && pageIndex == 1) {
                        commentNumText.setText("全部评论 (" + CommonUtils.formatCount(totalComment) + ")");
                        extraComment.setText("全部评论 (" + CommonUtils.formatCount(totalComment) + ")");
                        emptyCommentView.setVisibility(View.VISIBLE);
                    } else {
                        mListView.removeFooterView(emptyCommentView);
                        emptyCommentView.setVisibility(View.GONE);
                    }
                    // Fewer than 20 items means there are no further pages; exactly 20 lets the
                    // next scroll to the bottom load more.
                    if (20 > jsonArray.length()) {
                        isLastPage = true;
                    } else {
                        isLastPage = false;
                    }

                    // Tabs are rebuilt from each response, so both strips always show the latest
                    // tab set.
                    if (tabs.size() > 0) {
                        tabs.clear();
                    }

                    for (int j = 0; j < tabJsonArray.length(); j++) {
                        JSONObject tabJsonObject = tabJsonArray.getJSONObject(j);
                        String keyName = JsonUtils.getString(tabJsonObject, "keyname", "");
                        int keyValue = JsonUtils.getInt(tabJsonObject, "keyvalue", 0);
                        tabs.add(new TabItem(keyName, keyValue, ""));
                    }
                    tabAdapter.notifyDataSetChanged();

                    // The old list is cleared only when page 1 arrives, so the previous comments
                    // stay visible while the request runs.
                    if (pageIndex == 1) {
                        if (comments.size() > 0) {
                            comments.clear();
                        }
                    }

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        String addTime = JsonUtils.getString(jsonObject, "addtime", "");
                        String areaInfo = JsonUtils.getString(jsonObject, "areainfo", "");
                        String commentId = JsonUtils.getString(jsonObject, "commentid", "");
                        String content = JsonUtils.getString(jsonObject, "content", "");
                        String floor = JsonUtils.getString(jsonObject, "floor", "");
                        String imagelist = JsonUtils.getString(jsonObject, "imagelist", "");
                        String isZan = JsonUtils.getString(jsonObject, "iszan", "");
                        String lShowImg = JsonUtils.getString(jsonObject, "lshowimg", "");
                        int plNum = JsonUtils.getInt(jsonObject, "plnum", 0);
                        String phoneInfo = JsonUtils.getString(jsonObject, "phoneinfo", "");
                        // These locals shadow the themeId, userId and commentId fields only inside
                        // this loop.
                        String themeId = JsonUtils.getString(jsonObject, "themeid", "");
                        String title = JsonUtils.getString(jsonObject, "title", "");
                        String userId = JsonUtils.getString(jsonObject, "userid", "");
                        String userImg = JsonUtils.getString(jsonObject, "userimg", "");
                        String userName = JsonUtils.getString(jsonObject, "username", "");
                        int zanNum = JsonUtils.getInt(jsonObject, "zannum", 0);
                        String level = JsonUtils.getString(jsonObject, "level", "0");

                        // A missing "childcomment" array throws, and the exception is caught and
                        // printed for the whole response, so no comment from that page is added.
                        JSONArray commentJsonArray = jsonObject.getJSONArray("childcomment");
                        ArrayList<ChildComment> childComments = new ArrayList<ChildComment>();

                        for (int j = 0; j < commentJsonArray.length(); j++) {
                            JSONObject commentJsonObject = commentJsonArray.getJSONObject(j);
                            String cAddTime = JsonUtils.getString(commentJsonObject, "addtime", "");
                            String cCommentId = JsonUtils.getString(commentJsonObject, "commentid", "");
                            String cContent = JsonUtils.getString(commentJsonObject, "content", "");
                            String cRepCommentId = JsonUtils.getString(commentJsonObject, "repcommentid", "");
                            String cRepUserId = JsonUtils.getString(commentJsonObject, "repuserid", "");
                            String cRepUserName = JsonUtils.getString(commentJsonObject, "repusername", "");
                            String cUserId = JsonUtils.getString(commentJsonObject, "userid", "");
                            String cUserName = JsonUtils.getString(commentJsonObject, "username", "");
                            childComments.add(new ChildComment(cAddTime, cCommentId, cContent, cRepCommentId, cRepUserId, cRepUserName,
                                    cUserId, cUserName));
                        }
                        comments.add(new CommentItem2(addTime, areaInfo, commentId, content, floor, imagelist, isZan, lShowImg, plNum, phoneInfo,
                                themeId, title, userId, userImg, userName, zanNum, childComments, level));
                    }
                    if (pageIndex == 1) {
                        if (comments.size() > 0) {
                            commentNumText.setText("全部评论 (" + CommonUtils.formatCount(totalComment) + ")");
                            extraComment.setText("全部评论 (" + CommonUtils.formatCount(totalComment) + ")");
                        }
                    }

                    commentAdapter.notifyDataSetChanged();

                    if (totalComment == 0) {
                        // The hint is drawn at random from the first 6 entries when there are no
                        // comments, and from the first 4 otherwise, so HintUtil.commentHints needs
                        // at least 6 entries.
                        mCommentContent.setHint(HintUtil.commentHints[new Random().nextInt(6)]);
                    } else {
                        mCommentContent.setHint(HintUtil.commentHints[new Random().nextInt(4)]);
                    }

                    // Runs after each page. It moves to the target comment once that comment is in
                    // the list.
                    scrollToComment();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable error) {
                super.onFailure(error);
                commentRetryCount++;
                if (commentRetryCount <= 3) {
                    // The retry keeps the same type, page and scroll flag, after 300 ms on the
                    // main thread.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadComments(type, scrollToTop);
                        }
                    }, 300);
                }
            }
        });
    }

    /**
     * Finds the first comment whose id equals commentId and selects its row. The header count is
     * added, so comment 0 with two headers becomes row 2, and the row is selected only if it
     * exists.
     */
    private void scrollToComment() {
        try {
            if (!TextUtils.isEmpty(commentId) && comments.size() > 0) {
                int index = -1;
                for (int i = 0; i < comments.size(); i++) {
                    CommentItem2 comment = comments.get(i);
                    if (TextUtils.equals(commentId, comment.commentId)) {
                        index = i;
                        break;
                    }
                }

                if (index > -1) {
                    index = index + mListView.getHeaderViewsCount();
                    if (index < mListView.getCount()) {
                        mListView.setSelection(index);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A tap on a comment row opens its reply thread; taps on the two header rows are ignored.
     */
    private OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // the first two rows are header views
            if (comments.size() > 0 && position > 1) {
                Intent intent = new Intent(context, HomeThirdReplyActivity.class);
                String commentId = comments.get(position - 2).commentId;
                intent.putExtra("commentid", commentId);
                intent.putExtra("themetitle", themeTitle);
                startActivity(intent);
            }
        }
    };

    /**
     * An OK result is forwarded to the share SDK. Any other result that carries data is read as
     * the picture chooser's selection, whose serialized SelectedImage list is appended to
     * selectedPaths.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        } else {
            if (data != null) {
                Bundle bundle = data.getBundleExtra("bundle");
                ArrayList<SelectedImage> selectedImages = (ArrayList<SelectedImage>) bundle.getSerializable("mSelectedPicArrayList");
                for (int i = 0; i < selectedImages.size(); i++) {
                    selectedPaths.add(selectedImages.get(i).path);
                }
                refreshPicGrid();
            }
        }

        // Request code 0 is shared with the picture chooser; only the path that set uploadCallback
        // gets an answer here.
        if (requestCode == 0) {
            if (uploadCallback != null) {
                Uri result = null;

                if (data != null && resultCode == RESULT_OK) {
                    result = data.getData();
                }

                // With an OK result but no data, a recorded camera file is used instead, and a
                // media-scan broadcast is sent for it.
                if (result == null && data == null && resultCode == RESULT_OK && cameraFilePath != null) {
                    File cameraFile = new File(cameraFilePath);
                    if (cameraFile.exists()) {
                        result = Uri.fromFile(cameraFile);
                        Intent cameraIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, result);
                        activity.sendBroadcast(cameraIntent);
                    }
                }
                uploadCallback.onReceiveValue(result);
                uploadCallback = null;
            }
        } else if (requestCode == 1) {
            // The newer chooser path answers with a one-element array, or with null when nothing
            // was picked.
            if (mUploadCallbackLollipop != null) {
                Uri[] results = new Uri[1];
                Uri result = null;

                if (data != null && resultCode == RESULT_OK) {
                    result = data.getData();
                }

                if (result == null && data == null && resultCode == RESULT_OK && cameraFilePath != null) {
                    File cameraFile = new File(cameraFilePath);
                    if (cameraFile.exists()) {
                        Uri cameraUri = Uri.fromFile(cameraFile);
                        results[0] = cameraUri;
                        Intent cameraIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, cameraUri);
                        activity.sendBroadcast(cameraIntent);
                    }
                } else {
                    results[0] = result;
                }

                // The callback is cleared after answering, so onShowFileChooser accepts a new
                // request.
                mUploadCallbackLollipop.onReceiveValue(results[0] == null ? null : results);
                mUploadCallbackLollipop = null;
            }
        }
    }

    /**
     * Sizes the grid so all pictures fit in one row: 100 dp each plus 10 dp gaps, times density.
     * For example, 3 pictures at density 2 give (300 + 20) × 2 = 640 px. It also updates the "n/9"
     * label and the badge, and hides both when nothing is picked.
     */
    private void refreshPicGrid() {
        int gridWidth = (int) ((100 * selectedPaths.size() + 10 * (selectedPaths.size() - 1)) * density);
        int itemWidth = (int) (100 * density);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(gridWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
        picGridView.setLayoutParams(params);
        picGridView.setColumnWidth(itemWidth);
        picGridView.setStretchMode(GridView.NO_STRETCH);
        picGridView.setNumColumns(selectedPaths.size());
        picNumText.setText(selectedPaths.size() + "/9");
        choosedImageAdapter.notifyDataSetChanged();
        mChoosedNum.setText(String.valueOf(selectedPaths.size()));

        if (selectedPaths.size() == 0) {
            mChoosedNum.setVisibility(View.GONE);
            picGridView.setVisibility(View.GONE);
        } else {
            mChoosedNum.setVisibility(View.VISIBLE);
            picGridView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // Jumps to the top and hides the button. The scroll listener shows it again after a
            // long scroll.
            case R.id.back_totop_layout:
                mListView.setSelection(0);
                mBackToTop.setVisibility(View.GONE);
                mBackToTopLayout.setOnClickListener(null);
                break;
            // Without a logged-in user, the login screen opens. Empty text is refused. Otherwise
            // the dialog opens, the send button is disabled and the retry counter is reset before
            // sendComment.
            case R.id.send_comment:
                if (TextUtils.isEmpty(userId)) {
                    ToastUtils.show("请先登录");
                    startActivity(new Intent(context, LekuLoginActivity.class));
                } else {
                    if (mCommentContent.getText().toString().equals("")) {
                        ToastUtils.show("您还没有填写内容！");
                    } else {
                        loadingText.setText("正在上传...");
                        loadingDialog.show();
                        mSendComment.setClickable(false);
                        sendRetryCount = 0;
                        sendComment();
                    }
                }
                break;
            case R.id.title_more:
                showMorePopup();
                break;
            case R.id.zan_layout:
                // The saved flag for this topic decides the request: status 4 removes an existing
                // like, status 0 adds one.
                if (prefs.getString(themeId, "").equals("true")) {
                    praiseTheme(4);
                } else {
                    praiseTheme(0);
                }
                break;
            // The keyboard is hidden first, and the panel is shown 50 ms later through handler.
            case R.id.choose_pic:
                CommonUtils.hideKeyboard(activity);
                handler.sendEmptyMessageDelayed(MSG_SHOW_PIC_LAYOUT, 50);
                break;
            case R.id.addpic:
                Intent intent = new Intent(context, ChooseImageActivity.class);
                // The number already picked is passed along with request code 0, so the chooser
                // knows how many more are allowed.
                intent.putExtra("num", selectedPaths.size());
                startActivityForResult(intent, 0);
                break;
            case R.id.theme_from:
                if (!TextUtils.isEmpty(circleId)) {
                    Intent circleIntent = new Intent(context, CircleActivity.class);
                    circleIntent.putExtra("id", circleId);
                    circleIntent.putExtra("circletitle", postTitle);
                    context.startActivity(circleIntent);
                    MobclickAgent.onEvent(context, "theme_reply_buluo_click");
                }
                break;
            case R.id.user_layout:
                Intent userIntent = new Intent(context, UserCenterActivity.class);
                userIntent.putExtra("userid", themeUserId);
                context.startActivity(userIntent);
                MobclickAgent.onEvent(context, "theme_reply_user_click");

                break;
            // followType decides whether followUser sends a request or does nothing.
            case R.id.follow:
                followUser(themeUserId, followType);
                break;
            // Opens the online or the local player screen depending on OSTService.isOnline. Both
            // get the music list and the current playback position; only the online screen also
            // gets the ost list.
            case R.id.music_anim:
                Intent musicIntent;
                if (OSTService.isOnline()) {
                    musicIntent = new Intent(context, OSTCollectionActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("commonItemArrayList", OSTService.getMusicList());
                    bundle.putSerializable("ostList", OSTService.getOstList());
                    musicIntent.putExtras(bundle);
                } else {
                    musicIntent = new Intent(context, LocalOSTActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("commonItemArrayList", OSTService.getMusicList());
                    musicIntent.putExtras(bundle);
                }

                musicIntent.putExtra("title", OSTService.getTitle());
                musicIntent.putExtra("currentPlayPosition", OSTService.getCurrentIndex());
                musicIntent.putExtra("cardPosition", OSTService.getCardPosition());
                musicIntent.putExtra("playType", OSTService.getPlayType());
                musicIntent.putExtra("playSource", OSTService.getPlaySource());
                context.startActivity(musicIntent);
                break;
            default:
                break;
        }
    }

    /**
     * A reply with no pictures goes straight to submitComment with an empty key. Otherwise an
     * upload token is fetched first.
     */
    private void sendComment() {
        if (!CommonUtils.isNotEmpty(selectedPaths)) {
            submitComment("");
        } else {
            getUploadToken();
        }
    }

    /**
     * Needs a logged-in user. For follow types 2 and 3 nothing is sent. Otherwise a follow request
     * goes out, and on success type 1 becomes 2 (followed) and any other type becomes 3 (mutual),
     * with a FollowEvent posted for other screens.
     */
    private void followUser(final String userId, final int followType) {
        if (TextUtils.isEmpty(userOpenId)) {
            ToastUtils.show("请先登录");
            startActivity(new Intent(context, LekuLoginActivity.class));
        } else if (followType != 2 && followType != 3) {
            // 关注、互相关注
            ApiClient.getUserService().followUser(userOpenId, userId, 0)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Object>() {
                        @Override
                        public void onNext(Object o) {
                            handleResponse((CommonResponse) o);
                        }

                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            ToastUtils.show("操作失败");
                        }

                        // Success is a reCode of "0". The old type captured at call time picks
                        // followed or mutual, and the field is updated to match.
                        public void handleResponse(CommonResponse response) {
                            if (response.reCode.equals("0")) {
                                if (followType == 1) {
                                    ToastUtils.show("关注成功");
                                    followButton.setText("已关注");
                                    followButton.setTextColor(Color.rgb(159, 158, 158));
                                    followButton.setBackgroundResource(R.drawable.guanzhu_together_bg);
                                    ThemeReplyActivity.this.followType = 2;
                                    EventBus.getDefault().post(new FollowEvent(2, userId));
                                } else {
                                    ToastUtils.show("相互关注成功");
                                    followButton.setText("互相关注");
                                    followButton.setTextColor(Color.rgb(159, 158, 158));
                                    followButton.setBackgroundResource(R.drawable.guanzhu_together_bg);
                                    ThemeReplyActivity.this.followType = 3;
                                    EventBus.getDefault().post(new FollowEvent(3, userId));
                                }

                            } else {
                                ToastUtils.show("操作失败");
                            }
                        }
                    });
        }
    }

    /**
     * 弹出举报, 分享, 窗口
     */
    private void showMorePopup() {
        // A new full-screen, focusable popup is inflated on each call. Tapping its transparent
        // root dismisses it.
        reportShareView = LayoutInflater.from(context).inflate(R.layout.layout_report_and_share, null);
        reportSharePopup = new PopupWindow(reportShareView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        reportSharePopup.setFocusable(true);
        ColorDrawable background = new ColorDrawable(Color.TRANSPARENT);
        reportSharePopup.setBackgroundDrawable(background);
        reportSharePopup.showAsDropDown(mTitleMore);
        TextView reportTV = reportShareView.findViewById(R.id.report);
        TextView shareTV = reportShareView.findViewById(R.id.share);
        View collectLayout = reportShareView.findViewById(R.id.collect_layout);
        final ImageView collectImage = reportShareView.findViewById(R.id.collect_image);

        collectLayout.setVisibility(View.VISIBLE);
        // The report entry is hidden when the topic's author is the current user.
        if (!TextUtils.isEmpty(themeUserId) && themeUserId.equals(CommonUtils.getUserId())) {
            reportTV.setVisibility(View.GONE);
        }
        if (collected) {
            collectImage.setImageResource(R.drawable.ic_collected);
        } else {
            collectImage.setImageResource(R.drawable.ic_not_collect);
        }
        reportTV.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(ThemeReplyActivity.this, ReportActivity.class);
                intent.putExtra("type", "1");
                intent.putExtra("id", themeId);
                intent.putExtra("name", userNameText.getText().toString());
                startActivity(intent);
                reportSharePopup.dismiss();
            }
        });
        shareTV.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                shareTheme();
                reportSharePopup.dismiss();
            }
        });
        collectLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleCollect(collectImage);
                reportSharePopup.dismiss();
            }
        });
        reportShareView.findViewById(R.id.root_layout).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                reportSharePopup.dismiss();
            }
        });
    }

    /**
     * Sends "4" to remove the bookmark when the topic is collected, and "0" to add it. The flag
     * and icon flip only after the server answers with reCode "0".
     */
    private void toggleCollect(final ImageView collectImage) {
        String status = collected ? "4" : "0";
        ApiClient.getCollectService()
                .collect(themeId, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((CommonResponse) o);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.show("收藏失败");
                    }

                    public void handleResponse(CommonResponse response) {
                        if (response.reCode.equals("0")) {
                            collected = !collected;
                            if (collected) {
                                collectImage.setImageResource(R.drawable.ic_collected);
                                ToastUtils.show("收藏成功");
                            } else {
                                collectImage.setImageResource(R.drawable.ic_not_collect);
                                ToastUtils.show("取消收藏成功");
                            }
                        }
                    }
                });
    }

    /**
     * 获取七牛文件上传token
     */
    private void getUploadToken() {
        // Posts the signed common parameters to get an upload token. A code of "1" starts the
        // picture uploads under a new key; any other code submits the reply with an empty key.
        // Network failures retry up to the shared limit, then close the dialog.
        String nwtime = String.valueOf(System.currentTimeMillis() / 1000);
        String sign = "";
        try {
            sign = SignUtils.getSign("YOUR_SIGN_SALT" + nwtime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestParams params = new RequestParams();
        params.put("sign", sign);
        params.put("nwtime", nwtime);
        params.put("os", "android");
        params.put("version", String.valueOf(CommonUtils.getVersionCode(HMSQApplication.getAppContext())));
        params.put("channel", CommonUtils.getChannel());
        params.put("pkgname", ThemeReplyActivity.this.activity.getPackageName());
        int wk = CommonUtils.isRestrictedMode(ThemeReplyActivity.this.context) ? 378 : 478;
        params.put("wk", wk + "");
        params.put("network", CommonUtils.getNetworkType(ThemeReplyActivity.this.context));
        params.put("ime", CommonUtils.getImei(ThemeReplyActivity.this.context));
        params.put("userid", CommonUtils.getUserId());
        HttpClient client = new HttpClient();
        client.post(ThemeReplyActivity.this.activity, com.evrovex.hmq.util.AdReportUtil.host() + "/tribe-web/getToken.do", params, new JsonResponseHandler() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String reCode = JsonUtils.getString(jsonObject, "code", "");
                    uploadToken = JsonUtils.getString(jsonObject, "token", "");

                    if (reCode.equals("1")) {
                        // The key prefix is the user id plus the local time to the second, so
                        // different sends by the same user get different keys.
                        uploadKey = CommonUtils.getUserId() + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis()));
                        cancelUpload = false;
                        uploadIndex = 0;
                        uploadNextImage();
                    } else {
                        submitComment("");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    dismissLoading();
                    mSendComment.setClickable(true);
                }
            }

            @Override
            public void onFailure(Throwable error) {
                super.onFailure(error);
                sendRetryCount++;
                if (sendRetryCount <= 3) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            getUploadToken();
                        }
                    }, 300);
                } else {
                    dismissLoading();
                    mSendComment.setClickable(true);
                }
            }
        });
    }

    /**
     * 上传图片
     */
    private void uploadNextImage() {
        // Compresses the picture at uploadIndex and uploads it as key + index + ".gif" or ".jpg".
        // Each success starts the next picture unless the upload was cancelled, and the last one
        // submits the reply with the key.
        int size = selectedPaths.size();
        if (uploadIndex < size) {
            loadingText.setText("正在上传第" + (uploadIndex + 1) + "张图片");

            // index holds the position for the callbacks; uploadIndex still has the same value
            // when the callback runs.
            final int index = uploadIndex;
            if (!TextUtils.isEmpty(selectedPaths.get(index))) {
                ImageCompressor imageCompressor = ImageCompressor.with(context);
                imageCompressor.load(selectedPaths.get(uploadIndex)).compress(new ImageCompressor.Callback() {
                    @Override
                    public void onSuccess(File file) {
                        // The extension depends only on whether the source path ends in ".gif".
                        // submitComment builds the same names, so its links point at these keys.
                        uploadManager.put(file, uploadKey + uploadIndex + (selectedPaths.get(index).endsWith(".gif") ? ".gif" : ".jpg"),
                                uploadToken, new UpCompletionHandler() {
                                    @Override
                                    public void complete(String key, ResponseInfo info, JSONObject response) {
                                        if (info.isOK()) {
                                            // After the last picture the reply is submitted. The
                                            // dialog stays open until submitComment's response.
                                            if (index == selectedPaths.size() - 1) {
                                                submitComment(uploadKey);
                                            } else {
                                                uploadIndex++;

                                                if (!cancelUpload) {
                                                    uploadNextImage();
                                                } else {
                                                    mSendComment.setClickable(true);
                                                    uploadIndex = 0;
                                                    ToastUtils.show("上传取消了");
                                                    dismissLoading();
                                                }
                                            }
                                        } else {
                                            // A failed upload stops the chain, shows a message and
                                            // resets the index; pictures already uploaded are not
                                            // submitted.
                                            dismissLoading();
                                            ToastUtils.show("上传图片失败");
                                            mSendComment.setClickable(true);
                                            uploadIndex = 0;
                                        }
                                    }
                                }, null);
                    }

                    @Override
                    public void onError(Throwable t) {
                        t.printStackTrace();
                        dismissLoading();
                        mSendComment.setClickable(true);
                        uploadIndex = 0;
                    }
                });
            }
        } else {
            // Reached when uploadIndex is already past the list. The reply is then submitted with
            // an empty key.
            submitComment("");
        }
    }

    /**
     * 提交评论
     */
    private void submitComment(final String uploadKey) {
        // Builds a semicolon-terminated image list and an HTML body (text with newlines turned
        // into <br/>, then img tags separated by two <br/>), encodes the body as Base64 and posts
        // it. With key K and pictures a.jpg and b.gif under referer R: "R/K0.jpg;R/K1.gif;".
        final String commentArea = HMSQApplication.configInfo.area;
        final String commentPhone = CommonUtils.getPhoneInfo(this);

        RequestParams params = new RequestParams();
        params.put("userid", userId);
        params.put("themeid", themeId);
        params.put("title", mCommentContent.getText().toString());
        String imagelist = "";
        String referer = (String) HMSQApplication.serverConfig.get("referer");
        // When the server config has no referer, a fixed picture host is used. Both loops must
        // follow the same rule as the upload keys.
        for (int i = 0; i < selectedPaths.size(); i++) {
            if (referer != null) {
                imagelist += (referer + "/" + uploadKey + i) + (selectedPaths.get(i).endsWith(".gif") ? ".gif;" : ".jpg;");
            } else {
                imagelist += ("http://pic.media.example/" + uploadKey + i) + (selectedPaths.get(i).endsWith(".gif") ? ".gif;" : ".jpg;");
            }
        }
        // Text without pictures still gives "<html></html>". The last img has no trailing <br/>
        // pair.
        String finalHtml = "<html>";
        String preHtml = "";
        if (!TextUtils.isEmpty(mCommentContent.getText().toString())) {
            preHtml = "<html>" + mCommentContent.getText().toString().replaceAll("\n", "<br/>");
            finalHtml = preHtml;
        }
        for (int k = 0; k < selectedPaths.size(); k++) {
            if (referer != null) {
                finalHtml += k == selectedPaths.size() - 1 ? ("<img src=\"" + referer + "/" + uploadKey + k + (selectedPaths.get(k).endsWith(
                        ".gif") ? ".gif" : ".jpg") + "\">") : ("<img src=\"" + referer + "/" + uploadKey + k + (selectedPaths.get(k)
                        .endsWith(".gif") ? ".gif" : ".jpg") + "\"><br/><br/>");
            } else {
                finalHtml += k == selectedPaths.size() - 1 ? ("<img src=\"http://pic.media.example/" + uploadKey + k + (selectedPaths.get(k)
                        .endsWith(".gif") ? ".gif" : ".jpg") + "\">") : ("<img src=\"http://pic.media.example/" + uploadKey + k + (selectedPaths
                        .get(k).endsWith(".gif") ? ".gif" : ".jpg") + "\"><br/><br/>");
            }
        }
        finalHtml += "</html>";

        params.put("imagelist", imagelist);

        // Encodes with the platform's default charset and Base64.DEFAULT, which inserts line
        // breaks.
        params.put("bigcontent", Base64.encodeToString(finalHtml.getBytes(), Base64.DEFAULT));
        params.put("areainfo", commentArea);
        params.put("phoneinfo", commentPhone);

        String nwtime = String.valueOf(System.currentTimeMillis() / 1000);
        String sign = "";
        try {
            sign = SignUtils.getSign("YOUR_SIGN_SALT" + nwtime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("nwtime", nwtime);
        params.put("sign", sign);
        params.put("version", String.valueOf(CommonUtils.getVersionCode(HMSQApplication.getAppContext())));
        params.put("channel", CommonUtils.getChannel());
        params.put("pkgname", context.getPackageName());
        int wk = CommonUtils.isRestrictedMode(context) ? 378 : 478;
        params.put("wk", wk + "");
        params.put("network", CommonUtils.getNetworkType(context));
        params.put("os", "android");
        params.put("ime", CommonUtils.getImei(this.context));

        // A final copy so the response handler can use the same list for the locally added
        // comment.
        final String imageCopy = imagelist;
        HttpClient client = new HttpClient();
        client.post(context, com.evrovex.hmq.util.AdReportUtil.host() + "/tribe-web/comment/addComment.do", params, new JsonResponseHandler() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                try {
                    // The dialog closes before parsing, so it never stays open after a response
                    // arrives.
                    dismissLoading();
                    JSONObject jsonAll = new JSONObject(response);
                    String reCode = JsonUtils.getString(jsonAll, "code", "");
                    JSONArray jsonArray = jsonAll.getJSONArray("data");
                    String isShow = "";
                    String showContent = "";
                    String commentId = "";
                    String addTime = "";
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        isShow = JsonUtils.getString(jsonObject, "isshow", "");
                        showContent = JsonUtils.getString(jsonObject, "showcontent", "");
                        commentId = JsonUtils.getString(jsonObject, "commentid", "");
                        addTime = JsonUtils.getString(jsonObject, "addtime", "");
                    }

                    // Only the exact code "sucess" counts as success. A "true" isshow adds the
                    // awarded points from showcontent to the message.
                    if (reCode.equals("sucess")) {
                        if (isShow.equals("true")) {
                            ToastUtils.show("回复成功, 积分" + showContent);
                        } else {
                            ToastUtils.show("回复成功");
                        }
                        CommonUtils.hideKeyboard(ThemeReplyActivity.this.activity);
                        mPicLayout.setVisibility(View.GONE);
                        // The first reply removes the empty-comments footer.
                        if (comments.size() == 0) {
                            mListView.removeFooterView(emptyCommentView);
                            emptyCommentView.setVisibility(View.GONE);
                        }
                        // The new reply is appended locally from the typed text instead of
                        // reloading. Its floor is the list size plus 1, and the image list serves
                        // as both the list and the shown images.
                        comments.add(new CommentItem2(addTime, commentArea, commentId, mCommentContent.getText().toString(), String.valueOf(comments
                                .size() + 1), imageCopy, "false", imageCopy, 0, commentPhone, themeId, mCommentContent.getText().toString(),
                                userId, userIcon, userNickname, 0, null, userLevel));
                        commentAdapter.notifyDataSetChanged();

                        // totalComment is increased before it is shown, so both counters show the
                        // new total.
                        commentNumText.setText("全部评论 (" + CommonUtils.formatCount(++totalComment) + ")");
                        extraComment.setText("全部评论 (" + CommonUtils.formatCount(totalComment) + ")");
                        mCommentContent.setText("");
                        selectedPaths.clear();
                        refreshPicGrid();
                    } else {
                        ToastUtils.show("回复失败");
                    }
                } catch (Exception e) {
                    ToastUtils.show("回复失败");
                    e.printStackTrace();
                } finally {
                    // The send button is re-enabled whatever the outcome, including when parsing
                    // throws.
                    mSendComment.setClickable(true);
                }
            }

            // Retries with the same key after 300 ms until the shared count passes 3, then closes
            // the dialog and shows a message.
            @Override
            public void onFailure(Throwable error) {
                super.onFailure(error);
                sendRetryCount++;
                if (sendRetryCount <= 3) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            submitComment(uploadKey);
                        }
                    }, 300);
                } else {
                    dismissLoading();
                    ToastUtils.show("回复失败");
                    mSendComment.setClickable(true);
                }
            }
        });
    }

    /**
     * Safe to call repeatedly; it dismisses only a dialog that is showing.
     */
    private void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Bound to the main thread's looper, so the delayed message changes the view on the UI thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SHOW_PIC_LAYOUT:
                    mPicLayout.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Back first closes an open picture panel; only a second press goes to the default handling,
     * which finishes the activity.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mPicLayout.getVisibility() == View.VISIBLE) {
                mPicLayout.setVisibility(View.GONE);
                result = true;
            } else {
                result = super.onKeyDown(keyCode, event);
            }
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    /**
     * Posts status 0 to like or 4 to unlike, as the logged-in user or the anonymous id. The like
     * area is disabled until the response returns. Success updates the count, the icon and the
     * saved flag, and posts a PraiseEvent2.
     */
    private void praiseTheme(final int status) {
        zanLayout.setClickable(false);
        RequestParams params = new RequestParams();

        params.put("status", String.valueOf(status));
        params.put("themeid", themeId);
        // Likes are allowed without login by falling back to the persisted anonymous id.
        if (!TextUtils.isEmpty(userId)) {
            params.put("userid", userId);
        } else {
            params.put("userid", anonymousId);
        }
        long nwtime = System.currentTimeMillis() / 1000;
        params.put("nwtime", "" + nwtime);
        params.put("sign", SignUtils.getSign("YOUR_SIGN_SALT" + nwtime));
        params.put("os", "android");
        params.put("version", String.valueOf(CommonUtils.getVersionCode(HMSQApplication.getAppContext())));
        params.put("channel", CommonUtils.getChannel());
        params.put("pkgname", ThemeReplyActivity.this.getPackageName());
        int wk = CommonUtils.isRestrictedMode(ThemeReplyActivity.this) ? 378 : 478;
        params.put("wk", wk + "");
        params.put("network", CommonUtils.getNetworkType(ThemeReplyActivity.this));
        params.put("ime", CommonUtils.getImei(ThemeReplyActivity.this));
        HttpClient client = new HttpClient();
        client.post(context, com.evrovex.hmq.util.AdReportUtil.host() + "/tribe-web/topic/praiseTopic.do", params, new JsonResponseHandler() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                zanLayout.setClickable(true);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String reCode = JsonUtils.getString(jsonObject, "reCode", "");

                    // Success is a reCode of "0". The saved "true"/"false" flag under the topic id
                    // is what the next click and the next load read.
                    if (reCode.equals("0")) {
                        if (status == 0) {
                            zanCount++;
                            zanNumText.setText(String.valueOf(zanCount));
                            zanImage.setBackgroundResource(R.drawable.zaned);
                            isPraised = "true";
                            prefsEditor.putString(themeId, "true");
                            prefsEditor.commit();
                            EventBus.getDefault().post(new PraiseEvent2(themeId, "true", zanCount, totalComment, ""));
                        } else if (status == 4) {
                            zanCount--;
                            zanNumText.setText(String.valueOf(zanCount));
                            zanImage.setBackgroundResource(R.drawable.zan);
                            isPraised = "false";
                            prefsEditor.putString(themeId, "false");
                            prefsEditor.commit();
                            EventBus.getDefault().post(new PraiseEvent2(themeId, "false", zanCount, totalComment, ""));
                        }
                    } else {
                        ToastUtils.show("点赞失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Only re-enables the like area; no message is shown.
            @Override
            public void onFailure(Throwable error) {
                zanLayout.setClickable(true);
                super.onFailure(error);
            }
        });
    }

    @Override
    public void finish() {
        // Every exit returns result code 1 to the caller, whatever happened on the screen.
        setResult(1);
        super.finish();
    }

    /**
     * Treats 90% progress as loaded so the comments start early. It also bridges the WebView's
     * file-upload inputs to the system content picker.
     */
    private WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);

            // Every progress update from 90% on calls onPageLoaded, and its flag ignores all calls
            // after the first.
            if (newProgress >= 90) {
                onPageLoaded();
            }
        }

        // Older path: only image types are offered, with request code 0.
        @Override
        public void openFileChooser(ValueCallback<Uri> callback, String acceptType, String capture) {
            if (callback != null) {
                uploadCallback = callback;

                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("image/*");

                startActivityForResult(Intent.createChooser(intent, "File Chooser"), 0);
            }
        }

        // Newer path: any type is offered, with request code 1. While a previous callback is still
        // pending, it returns false and keeps that callback.
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            boolean result = true;
            if (mUploadCallbackLollipop != null) {
                result = false;
            } else {
                mUploadCallbackLollipop = filePathCallback;
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("*/*");

                startActivityForResult(Intent.createChooser(intent, "File Chooser"), 1);
            }
            return result;
        }
    };

    /**
     * Shares the topic title with a trailing space, a link built from the topic id and the current
     * Unix time, and the app icon. A successful share is then reported to the server.
     */
    public void shareTheme() {
        String appName = this.getResources().getString(R.string.app_name);
        String title = themeTitle + " ";

        String signtime = String.valueOf(System.currentTimeMillis() / 1000);
        String shareUrl = CommonUtils.getShareUrl(themeId, signtime);
        UMImage image = new UMImage(this.activity, R.drawable.hmsq_icon);

        // The lambda runs only for a successful share, on whichever platform was picked.
        ShareUtils.share(this.activity, appName, title, shareUrl, image, media -> onShareSuccess(media));
    }


    private void onShareSuccess(SHARE_MEDIA media) {
        recordShare();
    }

    /**
     * Reports the share with rule id "50" so the server can award points. It shows the points when
     * "isshow" is "true". Failures retry after 300 ms using a counter that is never reset.
     */
    private void recordShare() {
        HttpClient client = new HttpClient();
        RequestParams params = new RequestParams();
        params.put("msgid", themeId);
        params.put("userid", userId);
        params.put("ruleid", "50");
        long nwtime = System.currentTimeMillis() / 1000;
        params.put("nwtime", "" + nwtime);
        params.put("sign", SignUtils.getSign("YOUR_SIGN_SALT" + nwtime));
        params.put("os", "android");
        params.put("version", String.valueOf(CommonUtils.getVersionCode(HMSQApplication.getAppContext())));
        params.put("channel", CommonUtils.getChannel());
        params.put("pkgname", ThemeReplyActivity.this.getPackageName());
        int wk = CommonUtils.isRestrictedMode(ThemeReplyActivity.this) ? 378 : 478;
        params.put("wk", wk + "");
        params.put("network", CommonUtils.getNetworkType(ThemeReplyActivity.this));
        params.put("ime", CommonUtils.getImei(ThemeReplyActivity.this));
        client.post(context, com.evrovex.hmq.util.AdReportUtil.host() + "/tribe-web/topic/shareTopic.do", params, new JsonResponseHandler() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                try {
                    JSONObject jsonAll = new JSONObject(response);
                    String reCode = JsonUtils.getString(jsonAll, "reCode", "");
                    JSONArray jsonArray = jsonAll.getJSONArray("data");
                    String isShow = "";
                    String showContent = "";
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        isShow = JsonUtils.getString(jsonObject, "isshow", "");
                        showContent = JsonUtils.getString(jsonObject, "showcontent", "");
                    }
                    // Nothing is shown unless the reCode is "0", so a rejected report stays
                    // silent.
                    if (reCode.equals("0")) {
                        if (isShow.equals("true")) {
                            ToastUtils.show("分享成功，积分" + showContent);
                        } else {
                            ToastUtils.show("分享成功");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable error) {
                super.onFailure(error);
                // shareRetryCount is kept for the whole activity, so all share reports together
                // get at most three retries.
                shareRetryCount++;
                if (shareRetryCount <= 3) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            recordShare();
                        }
                    }, 300);
                }
            }
        });
    }
}

/*
 * Shows one circle's detail screen: it posts the circle id and the user's open id to the server,
 * then fills the header (title, images, rank, fan and topic counts, join and sign-in state), a
 * grid of top fans, and one TagFragment tab per returned tag. The response handler stores
 * cardType, actorId, isCare, isSign and tagList, which the click handlers and the tab adapter read
 * later, so join, sign-in and the star/video button do nothing until a load has succeeded. The
 * join and sign-in buttons post to their own endpoints and update the header in place. A broadcast
 * receiver reloads after login and mirrors music playback by animating an icon and reposting the
 * playback state on EventBus.
 */
package com.evrovex.hmq.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import com.google.android.material.appbar.AppBarLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.evrovex.hmq.R;
import com.evrovex.hmq.adapter.CareChangedEvent;
import com.evrovex.hmq.adapter.FansHeadAdapter;
import com.evrovex.hmq.adapter.FansHeadItem;
import com.evrovex.hmq.adapter.MusicItem;
import com.evrovex.hmq.adapter.MusicStateEvent;
import com.evrovex.hmq.adapter.OstCollection;
import com.evrovex.hmq.adapter.VideoItem;
import com.evrovex.hmq.application.HMSQApplication;
import com.evrovex.hmq.fragment.TagFragment;
import com.evrovex.hmq.login.LekuLoginActivity;
import com.evrovex.hmq.util.CommonUtils;
import com.evrovex.hmq.util.DensityUtils;
import com.evrovex.hmq.util.JsonUtils;
import com.evrovex.hmq.util.PrefsUtils;
import com.evrovex.hmq.util.SignUtils;
import com.evrovex.hmq.util.ToastUtils;
import com.evrovex.hmq.util.image.ImageLoader;
import com.evrovex.hmq.widget.EmptyLayout;
import com.evrovex.hmq.widget.GridViewOnScrollView;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

public class CircleActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Sent as the "count" parameter of every detail request; it is static but never changed in
     * this class.
     */
    private static int pageSize = 20;

    private LayoutInflater inflater;
    private DisplayMetrics metrics;
    private float density;
    private Context context;
    private Activity activity;
    private AnimationDrawable musicAnimation;
    private IndicatorViewPager indicatorPager;
    private CircleFragmentAdapter tabAdapter;

    private FansHeadAdapter fansHeadAdapter;

    /**
     * Null until the first successful detail load; the join and sign-in handlers check for null,
     * so taps before that are ignored.
     */
    private Boolean isCare;
    private Boolean isSign;

    private String userOpenId;
    private String circleId;
    private String circleTitle;
    private String cardType;
    private String actorId;
    /**
     * Sent as the "page" parameter; only the login broadcast sets it, back to 1, before reloading.
     */
    private int page = 1;
    /**
     * Counts failed detail requests over the activity's lifetime; failures one to three retry
     * after 300 ms, and the fourth shows the error layout instead.
     */
    private int loadRetryCount = 0;
    /**
     * Shared by the failure paths of both careCircle and signIn, so failures of either request use
     * up the same three retries.
     */
    private int careRetryCount = 0;

    /**
     * FansHeadAdapter keeps this exact list, so the load handler clears and refills it in place
     * and then notifies the adapter; replacing the list object would leave the grid showing stale
     * data.
     */
    private ArrayList<FansHeadItem> fansList = new ArrayList<>();
    /**
     * Read by CircleFragmentAdapter for tab titles and fragments; its size when an adapter is
     * constructed fixes that adapter's tab count.
     */
    private ArrayList<TagItem> tagList = new ArrayList<>();
    private SharedPreferences prefs;
    /**
     * When true, onDestroy starts HomeTabActivity so that closing this screen does not leave the
     * user without a task.
     */
    private boolean startFromPush = false;//是否是通过系统消息通知启动的

    /**
     * These views are injected by ButterKnife.bind in onCreate and are null before that call.
     */
    @Bind(R.id.actor_appbarlayout)
    AppBarLayout mAppBarLayout;

    @Bind(R.id.back_layout)
    LinearLayout mBackLayout;

    @Bind(R.id.iscare)
    TextView mCare;

    @Bind(R.id.circle_bg)
    ImageView mCircleBg;

    @Bind(R.id.circle_img)
    ImageView mCircleImg;

    @Bind(R.id.circle_rank)
    TextView mCircleRank;

    @Bind(R.id.empty_layout)
    EmptyLayout mEmptyLayout;

    @Bind(R.id.fans)
    TextView mFans;

    @Bind(R.id.go_star_or_video)
    TextView mGoStarOrVideo;

    @Bind(R.id.go_star_or_video_layout)
    RelativeLayout mGoStarOrVideoLayout;

    @Bind(R.id.headGridView)
    GridViewOnScrollView mHeadGridView;

    @Bind(R.id.hotness_cha)
    TextView mHotnessCha;

    @Bind(R.id.music_anim)
    ImageView mMusicAnim;

    @Bind(R.id.isqiandao)
    TextView mQiandao;

    @Bind(R.id.rank_layout)
    RelativeLayout mRankLayout;

    @Bind(R.id.scrollIndicatorView)
    ScrollIndicatorView mScrollIndicatorView;

    @Bind(R.id.themecounts)
    TextView mThemeCounts;

    @Bind(R.id.title)
    TextView mTitle;

    @Bind(R.id.toolbar)
    Toolbar mToolbar;

    @Bind(R.id.viewPager)
    ViewPager mViewPager;

    @Bind(R.id.write_theme)
    ImageView mWriteTheme;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind, and initViews must read the intent
        // extras before loadCircleDetail sends circleId. Everything after it sits in one try
        // block, so an exception is printed and all remaining steps are skipped.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle);
        try {
            context = this;
            activity = this;
            ButterKnife.bind(this);
            inflater = LayoutInflater.from(context);
            // The density read here scales dp values to pixels for the indicator bar, the tab
            // padding and the sign-in icon; for example, 26 dp at density 3.0 gives 78 px.
            metrics = new DisplayMetrics();
            ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
            density = metrics.density;
            initViews();
            // A push launch is recorded with the application before the first load and is
            // remembered for onDestroy.
            startFromPush = getIntent().getBooleanExtra("startFromPush", false);
            if (startFromPush) {
                HMSQApplication.onStartFromPush();
            }
            loadCircleDetail();
            registerMusicReceiver();
            // The translucent status bar flag only exists from API 19, hence the version check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                setStatusBarTranslucent(true);
            }
            // Tinting is enabled on every version, but a tint colour is only set from API 19:
            // transparent from API 21, the theme colour on API 19 and 20.
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                tintManager.setStatusBarTintResource(R.color.transparent);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                tintManager.setStatusBarTintResource(R.color.app_theme);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the FLAG_TRANSLUCENT_STATUS bit is set or cleared; the other window flags are kept by
     * OR-ing in the bit or AND-ing with its complement before the attributes are written back.
     */
    @TargetApi(19)
    private void setStatusBarTranslucent(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }


    /**
     * Listens for one login action and six playback actions; the registration is undone in
     * onDestroy, which expects this call to have run.
     */
    private void registerMusicReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.evrovex.hmsq.login.broadcast");
        filter.addAction("com.evrovex.hmsq.nextmusic.action");
        filter.addAction("com.evrovex.hmsq.previousmusic.action");
        filter.addAction("com.evrovex.hmsq.pausemusic.action");
        filter.addAction("com.evrovex.hmsq.resumemusic.action");
        filter.addAction("com.evrovex.hmsq.stopmusic.action");
        filter.addAction("com.evrovex.hmsq.playmusic.action");
        context.registerReceiver(musicReceiver, filter);
    }

    private void initViews() {
        // Clears the fullscreen and no-limits window flags so the screen is laid out with the
        // system status bar.
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setAttributes(attrs);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        // The empty layout starts in error type 2 while loading; a successful load switches it to
        // 4 and a final failure or parse error switches it to 1.
        mEmptyLayout.setErrorType(2);
        Intent intent = getIntent();
        // The circle id and title come only from the launching intent; a missing "id" extra leaves
        // circleId null and it is sent as is.
        circleId = intent.getStringExtra("id");
        circleTitle = intent.getStringExtra("circletitle");
        prefs = PrefsUtils.getPreferences(context);
        // An empty open id means no user is logged in, and the join and sign-in handlers test for
        // exactly that.
        userOpenId = prefs.getString("user_openid", "");

        mTitle.setText(circleTitle);
        mGoStarOrVideoLayout.setOnClickListener(this);
        mCare.setOnClickListener(this);
        mQiandao.setOnClickListener(this);
        mWriteTheme.setOnClickListener(this);
        mBackLayout.setOnClickListener(this);

        // The music icon's background is an AnimationDrawable. It is shown running while
        // OSTService is playing and shown stopped while paused; in any other state its visibility
        // is left as the layout defines it.
        mMusicAnim.setBackground(this.getResources().getDrawable(R.drawable.music_anim));
        musicAnimation = (AnimationDrawable) mMusicAnim.getBackground();
        if (OSTService.isPlaying()) {
            mMusicAnim.setVisibility(View.VISIBLE);
            musicAnimation.start();
        } else if (OSTService.isPaused()) {
            mMusicAnim.setVisibility(View.VISIBLE);
            musicAnimation.stop();
        }
        mMusicAnim.setOnClickListener(this);
        fansHeadAdapter = new FansHeadAdapter(context, fansList);
        mHeadGridView.setAdapter(fansHeadAdapter);
        // Opens the user centre for the fan at the tapped index, which matches fansList because
        // the adapter is backed by that same list.
        mHeadGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(context, UserCenterActivity.class);
                intent.putExtra("userid", fansList.get(position).userId);
                context.startActivity(intent);
            }
        });

        // tagList is still empty here, so this adapter has zero tabs and is not attached to the
        // pager; each successful load builds and attaches a new one.
        tabAdapter = new CircleFragmentAdapter(getSupportFragmentManager());
        indicatorPager = new IndicatorViewPager(mScrollIndicatorView, mViewPager);

        int selectColor = getResources().getColor(R.color.app_theme);
        int unSelectColor = getResources().getColor(R.color.second_page_textcolor);
        mScrollIndicatorView.setOnTransitionListener(new OnTransitionTextListener(15, 15, selectColor, unSelectColor));
        // The selected-tab underline uses the theme colour and is 3 dp high and 26 dp wide; at
        // density 2.0 that is 6 px by 52 px.
        ColorBar colorBar = new ColorBar(activity, getResources().getColor(R.color.app_theme), (int) (3 * density));
        colorBar.setWidth((int) (26 * density));
        mScrollIndicatorView.setScrollBar(colorBar);

        // When the header can scroll, the toolbar is made visible, and the title is shown once the
        // bar is fully collapsed. For example, with a scroll range of 400 the title appears at
        // offset -400. Nothing in this listener hides the title again.
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (mAppBarLayout.getTotalScrollRange() != 0 && mToolbar.getVisibility() == View.GONE) {
                    mToolbar.setVisibility(View.VISIBLE);
                }
                if (Math.abs(verticalOffset) == mAppBarLayout.getTotalScrollRange()) {
                    if (mAppBarLayout.getTotalScrollRange() != 0) {
                        mTitle.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (mToolbar.getVisibility() == View.GONE) {
                        mToolbar.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        // A tap on the error layout does nothing but show a toast while there is no network;
        // otherwise it puts the loading state back and repeats the detail request. The retry
        // counter is not reset here.
        mEmptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommonUtils.isNetworkAvailable(context)) {
                    ToastUtils.show("网络不可用");
                    return;
                }
                mEmptyLayout.setErrorType(2);
                loadCircleDetail();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Handles taps on all the views registered in initViews and dispatches on the view id.
        switch (v.getId()) {
            case R.id.back_layout:
                finish();
                break;
            case R.id.go_star_or_video_layout:
                // cardType is null until the first successful load, so early taps are ignored.
                // Afterwards "31" starts video playback for actorId, and any other value opens the
                // actor detail screen with actorId as the "actorid" extra.
                if (cardType == null) {
                    break;
                } else if (cardType.equals("31")) {
                    VideoItem.playVideo(context, actorId);
                } else {
                    Intent intent = new Intent(context, ActorDetailActivity.class);
                    intent.putExtra("actorid", actorId);
                    startActivity(intent);
                }
                break;
            case R.id.iscare:
                // A user who is not logged in is sent to the login activity with request code 1.
                // Once the detail has loaded, a joined circle sends status 4 and a circle not yet
                // joined sends status 0.
                if (TextUtils.isEmpty(userOpenId)) {
                    ToastUtils.show("请先登录");
                    Intent personIntent = new Intent(context, LekuLoginActivity.class);
                    startActivityForResult(personIntent, 1);
                } else if (isCare != null) {
                    careCircle(isCare ? 4 : 0);
                }
                break;
            case R.id.isqiandao:
                if (TextUtils.isEmpty(userOpenId)) {
                    ToastUtils.show("请先登录");
                    Intent personIntent = new Intent(context, LekuLoginActivity.class);
                    startActivityForResult(personIntent, 1);
                } else if (isSign != null) {
                    // Sign-in is only requested while isSign is false; a second tap on the same
                    // day only shows a toast.
                    if (!isSign) {
                        signIn();
                    } else {
                        ToastUtils.show("今天已经签过到了！");
                    }
                }
                break;
            case R.id.music_anim:
                Intent intent;
                // Opens the collection player or the local player depending on OSTService. The
                // current list, title, positions, play type and source are passed along so the
                // player screen opens at the track now playing.
                if (OSTService.isOstCollection()) {
                    intent = new Intent(context, OSTCollectionActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("commonItemArrayList", OSTService.getCommonItemList());
                    bundle.putSerializable("ostList", OSTService.getOstList());
                    intent.putExtras(bundle);
                } else {
                    intent = new Intent(context, LocalOSTActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("commonItemArrayList", OSTService.getCommonItemList());
                    intent.putExtras(bundle);
                }
                intent.putExtra("title", OSTService.getTitle());
                intent.putExtra("currentPlayPosition", OSTService.getCurrentPlayPosition());
                intent.putExtra("cardPosition", OSTService.getCardPosition());
                intent.putExtra("playType", OSTService.getPlayType());
                intent.putExtra("playSource", OSTService.getPlaySource());
                context.startActivity(intent);
                break;
            case R.id.write_theme:
                // Writing a topic needs this circle's title and id, passed as "circleTitle" and
                // "id".
                Intent writeTheme = new Intent(context, AddThemeActivity.class);
                writeTheme.putExtra("circleTitle", circleTitle);
                writeTheme.putExtra("id", circleId);
                startActivity(writeTheme);
                break;
            default:
                break;
        }
    }

    /**
     * Registered without a handler, so onReceive runs on the main thread and can touch views
     * directly. For playback actions with play source 0, it posts a MusicStateEvent carrying the
     * collection id at cardPosition, a playing flag, the track id and its index.
     */
    private BroadcastReceiver musicReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.evrovex.hmsq.login.broadcast")) {
                //登录成功后刷新ui
                prefs = PrefsUtils.getPreferences(CircleActivity.this.context);
                userOpenId = prefs.getString("user_openid", "");
                page = 1;
                loadCircleDetail();
            } else if (intent.getAction().equals("com.evrovex.hmsq.nextmusic.action")) {
                mMusicAnim.setVisibility(View.VISIBLE);
                musicAnimation.start();
                int playerType = OSTService.getPlaySource();//正在播放的音源
                if (playerType == 0) {
                    ArrayList<OstCollection> ostList = OSTService.getOstList();
                    int cardPosition = OSTService.getCardPosition();
                    ArrayList<MusicItem> commonItemArrayList = OSTService.getCommonItemList();
                    // The next index wraps to the start: with 5 tracks and current index 4, 5 is
                    // greater than 4, so the index becomes 0.
                    int currentPlayingPosition = OSTService.getCurrentPlayPosition() + 1;
                    if (currentPlayingPosition > commonItemArrayList.size() - 1) {
                        currentPlayingPosition = 0;
                    }
                    EventBus.getDefault().post(new MusicStateEvent(ostList.get(cardPosition).id, true, commonItemArrayList.get(currentPlayingPosition).id, currentPlayingPosition));
                }
            } else if (intent.getAction().equals("com.evrovex.hmsq.previousmusic.action")) {
                mMusicAnim.setVisibility(View.VISIBLE);
                musicAnimation.start();
                int playerType = OSTService.getPlaySource();//正在播放的音源
                if (playerType == 0) {
                    ArrayList<OstCollection> ostList = OSTService.getOstList();
                    int cardPosition = OSTService.getCardPosition();
                    ArrayList<MusicItem> commonItemArrayList = OSTService.getCommonItemList();
                    // The previous index wraps to the end: with 5 tracks and current index 0, -1
                    // is below 0, so the index becomes 4.
                    int currentPlayingPosition = OSTService.getCurrentPlayPosition() - 1;
                    if (currentPlayingPosition < 0) {
                        currentPlayingPosition = commonItemArrayList.size() - 1;
                    }
                    EventBus.getDefault().post(new MusicStateEvent(ostList.get(cardPosition).id, true, commonItemArrayList.get(currentPlayingPosition).id, currentPlayingPosition));
                }
            } else if (intent.getAction().equals("com.evrovex.hmsq.pausemusic.action")) {
                // Pause stops the animation but leaves the icon visible so it can still be tapped
                // to reopen the player.
                musicAnimation.stop();
                int playerType = OSTService.getPlaySource();//正在播放的音源
                if (playerType == 0) {
                    ArrayList<OstCollection> ostList = OSTService.getOstList();
                    int cardPosition = OSTService.getCardPosition();
                    ArrayList<MusicItem> commonItemArrayList = OSTService.getCommonItemList();
                    int currentPlayingPosition = OSTService.getCurrentPlayPosition();
                    EventBus.getDefault().post(new MusicStateEvent(ostList.get(cardPosition).id, false, commonItemArrayList.get(currentPlayingPosition).id, currentPlayingPosition));
                }
            } else if (intent.getAction().equals("com.evrovex.hmsq.resumemusic.action")) {
                mMusicAnim.setVisibility(View.VISIBLE);
                musicAnimation.start();
                int playerType = OSTService.getPlaySource();//正在播放的音源
                if (playerType == 0) {
                    ArrayList<OstCollection> ostList = OSTService.getOstList();
                    int cardPosition = OSTService.getCardPosition();
                    ArrayList<MusicItem> commonItemArrayList = OSTService.getCommonItemList();
                    int currentPlayingPosition = OSTService.getCurrentPlayPosition();
                    EventBus.getDefault().post(new MusicStateEvent(ostList.get(cardPosition).id, true, commonItemArrayList.get(currentPlayingPosition).id, currentPlayingPosition));
                }
            } else if (intent.getAction().equals("com.evrovex.hmsq.stopmusic.action")) {
                // Stop hides the icon and reports index -1 in the event, while the id of the last
                // track is still sent.
                mMusicAnim.setVisibility(View.GONE);
                int playerType = OSTService.getPlaySource();//正在播放的音源
                if (playerType == 0) {
                    ArrayList<OstCollection> ostList = OSTService.getOstList();
                    int cardPosition = OSTService.getCardPosition();
                    ArrayList<MusicItem> commonItemArrayList = OSTService.getCommonItemList();
                    int currentPlayingPosition = OSTService.getCurrentPlayPosition();
                    EventBus.getDefault().post(new MusicStateEvent(ostList.get(cardPosition).id, false, commonItemArrayList.get(currentPlayingPosition).id, -1));
                }
            } else if (intent.getAction().equals("com.evrovex.hmsq.playmusic.action")) {
                mMusicAnim.setVisibility(View.VISIBLE);
                musicAnimation.start();
                int playerType = OSTService.getPlaySource();//正在播放的音源
                if (playerType == 0) {
                    ArrayList<OstCollection> ostList = OSTService.getOstList();
                    int cardPosition = OSTService.getCardPosition();
                    ArrayList<MusicItem> commonItemArrayList = OSTService.getCommonItemList();
                    int currentPlayingPosition = OSTService.getCurrentPlayPosition();
                    EventBus.getDefault().post(new MusicStateEvent(ostList.get(cardPosition).id, true, commonItemArrayList.get(currentPlayingPosition).id, currentPlayingPosition));
                }
            }
        }
    };

    private void loadCircleDetail() {
        // Builds the signed request that the join and sign-in calls also use: a timestamp, a sign
        // derived from it, and app, channel, network and device fields.
        RequestParams params = new RequestParams();
        params.put("userid", userOpenId);
        params.put("circleid", circleId);
        params.put("page", String.valueOf(page));
        params.put("count", String.valueOf(pageSize));
        String sign = "";
        // nwtime is in whole seconds, and the sign is computed from a fixed prefix plus this same
        // string, so both values come from this one clock reading. If signing throws, the request
        // is still sent with an empty sign.
        String nwtime = String.valueOf(System.currentTimeMillis() / 1000);
        try {
            sign = SignUtils.getSign("YOUR_SIGN_KEY" + nwtime);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        params.put("userid", CommonUtils.getUserId());
        params.put("nwtime", nwtime);
        params.put("sign", sign);
        params.put("version", String.valueOf(CommonUtils.getVersionCode(HMSQApplication.getContext())));
        params.put("channel", CommonUtils.getChannel());
        params.put("pkgname", context.getPackageName());
        // "wk" is one of two fixed codes, chosen by whether the device is on a mobile network.
        params.put("wk", (CommonUtils.isMobileNetwork(context) ? "378" : "478") + "");
        params.put("network", CommonUtils.getNetworkType(context));
        params.put("ime", CommonUtils.getImei(context));
        params.put("os", "android");
        new AsyncHttpClient().post(context, com.evrovex.hmq.util.AdReportUtil.host() + "/tribe-web/tribe/queryTribeDetail.do", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                // The null check matters because ButterKnife.unbind in onDestroy can leave this
                // field null when a response arrives after the screen has closed.
                if (mEmptyLayout != null) {
                    mEmptyLayout.setErrorType(4);
                }
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // "data_circle", "data_top3" and "data_tag" are read with getJSONObject and
                    // getJSONArray, which throw when the key is missing, and that leads to error
                    // type 1. The other fields go through JsonUtils with defaults such as "" and
                    // 0.
                    JSONObject dataCircleObj = jsonObject.getJSONObject("data_circle");
                    String addTime = JsonUtils.getString(dataCircleObj, "addtime", "");
                    cardType = JsonUtils.getString(dataCircleObj, "cardtype", "");
                    String content = JsonUtils.getString(dataCircleObj, "content", "");
                    int fanCount = JsonUtils.getInt(dataCircleObj, "fancount", 0);
                    String id = JsonUtils.getString(dataCircleObj, "id", "");
                    String imageList = JsonUtils.getString(dataCircleObj, "imagelist", "");
                    isCare = JsonUtils.getBoolean(dataCircleObj, "iscare", false);
                    isSign = JsonUtils.getBoolean(dataCircleObj, "isqiandao", false);
                    actorId = JsonUtils.getString(dataCircleObj, "lekuid", "");
                    String lshowImg = JsonUtils.getString(dataCircleObj, "lshowimg", "");
                    String pic_4P1_h = JsonUtils.getString(dataCircleObj, "pic_4p1_h", "");
                    String picH = JsonUtils.getString(dataCircleObj, "pic_h", "");
                    String picS = JsonUtils.getString(dataCircleObj, "pic_s", "");
                    String picV = JsonUtils.getString(dataCircleObj, "pic_v", "");
                    String ranking = JsonUtils.getString(dataCircleObj, "ranking", "");
                    String rankingDiff = JsonUtils.getString(dataCircleObj, "rankingdiff", "");
                    int themeCount = JsonUtils.getInt(dataCircleObj, "themecount", 0);
                    String title = JsonUtils.getString(dataCircleObj, "title", "");
                    mTitle.setText(title);
                    ImageLoader.loadBackgroundImage(context, picH, mCircleBg);
                    ImageLoader.loadIconImage(HMSQApplication.getContext(), picS, mCircleImg);

                    mCircleRank.setText("No." + ranking);
                    // Rank 1 shows a top-of-chart text; any other rank shows rankingDiff as the
                    // popularity still needed to pass the next circle. ranking is compared as the
                    // string "1".
                    if ("1".equals(ranking)) {
                        mHotnessCha.setText("荣登榜首");
                    } else {
                        mHotnessCha.setText("还差" + rankingDiff + "人气追上前一名");
                    }
                    mFans.setText("粉丝:" + CommonUtils.formatCount(fanCount));
                    mThemeCounts.setText("话题: " + CommonUtils.formatCount(themeCount));
                    mCare.setText(isCare ? "已加入" : "+加入");
                    mQiandao.setText(isSign ? "已签到" : "签到");
                    // The sign-in icon is sized to 18 by 16 dp and shown with 4 dp padding only
                    // while the user has not signed in.
                    Drawable signIcon = getResources().getDrawable(R.drawable.sign);
                    signIcon.setBounds(0, 0, (int) (18 * density), (int) (16 * density));
                    mQiandao.setCompoundDrawables(isSign ? null : signIcon, null, null, null);
                    mQiandao.setCompoundDrawablePadding(isSign ? 0 : (int) (4 * density));
                    if (isSign) {
                        mQiandao.setCompoundDrawables(getResources().getDrawable(R.drawable.sign), null, null, null);
                    }

                    // "31" labels the button for watching the show and hides it when actorId is
                    // empty or the network is mobile or "4g". "32" labels it for following the
                    // star. Any other type hides it. resizeAppBar runs whenever the button is
                    // hidden.
                    if (cardType.equals("31")) {
                        mGoStarOrVideo.setText("一起去追剧");
                        if (TextUtils.isEmpty(actorId) || CommonUtils.isMobileNetwork(context) || CommonUtils.getNetworkType(context).equals("4g")) {
                            mGoStarOrVideoLayout.setVisibility(View.GONE);
                            resizeAppBar();
                        }
                    } else if (cardType.equals("32")) {
                        mGoStarOrVideo.setText("一起去追星");
                    } else {
                        mGoStarOrVideoLayout.setVisibility(View.GONE);
                        resizeAppBar();
                    }

                    // The fans are cleared and refilled in place so the adapter keeps its
                    // reference, and the top fans follow the response order.
                    if (fansList.size() > 0) {
                        fansList.clear();
                    }
                    JSONArray data_top3 = jsonObject.getJSONArray("data_top3");
                    for (int i = 0; i < data_top3.length(); i++) {
                        JSONObject fansObj = data_top3.getJSONObject(i);
                        String userid = JsonUtils.getString(fansObj, "userid", "");
                        String userimg = JsonUtils.getString(fansObj, "userimg", "");
                        String username = JsonUtils.getString(fansObj, "username", "");
                        fansList.add(new FansHeadItem(userid, username, userimg));
                    }
                    fansHeadAdapter.notifyDataSetChanged();

                    // The tags are rebuilt before the new adapter is created, because the adapter
                    // reads tagList.size() once in its constructor.
                    if (tagList.size() > 0) {
                        tagList.clear();
                    }
                    JSONArray data_tag = jsonObject.getJSONArray("data_tag");
                    for (int i = 0; i < data_tag.length(); i++) {
                        JSONObject tagObj = data_tag.getJSONObject(i);
                        String isRead = JsonUtils.getString(tagObj, "isread", "");
                        String tagName = JsonUtils.getString(tagObj, "tagname", "");
                        String tagType = JsonUtils.getString(tagObj, "tagtype", "");
                        tagList.add(new TagItem(isRead, tagName, tagType));
                    }

                    // A new adapter is attached after each load so the tab count matches the new
                    // tags; getItemPosition returning POSITION_NONE makes the pager drop its old
                    // pages.
                    tabAdapter = new CircleFragmentAdapter(getSupportFragmentManager());
                    indicatorPager.setAdapter(tabAdapter);
                } catch (Exception e) {
                    e.printStackTrace();
                    if (mEmptyLayout != null) {
                        mEmptyLayout.setErrorType(1);
                    }
                }
            }

            @Override
            public void onFailure(Throwable error, String content) {
                super.onFailure(error, content);
                try {
                    loadRetryCount++;
                    if (loadRetryCount <= 3) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loadCircleDetail();
                            }
                        }, 300);
                    } else {
                        mEmptyLayout.setErrorType(1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Sets the app bar to a fixed 221 dp, converted to pixels by DensityUtils, for the layout
     * where the star/video button is hidden.
     */
    private void resizeAppBar() {
        int height = DensityUtils.dp2px(221.0F);
        ViewGroup.LayoutParams params = mAppBarLayout.getLayoutParams();
        params.height = height;
        mAppBarLayout.setLayoutParams(params);
    }

    /**
     * 关注板块
     */
    private void careCircle(final int status) {
        // The request carries status 4 or 0, chosen by the caller from the current isCare, and the
        // same signed device fields as the detail request.
        RequestParams params = new RequestParams();
        params.put("id", circleId);
        params.put("userid", userOpenId);
        params.put("status", String.valueOf(status));
        long time = System.currentTimeMillis() / 1000;
        params.put("nwtime", time + "");
        params.put("sign", SignUtils.getSign("YOUR_SIGN_KEY" + time));
        params.put("os", "android");
        params.put("version", String.valueOf(CommonUtils.getVersionCode(HMSQApplication.getContext())));
        params.put("channel", CommonUtils.getChannel());
        params.put("pkgname", getPackageName());
        params.put("wk", (CommonUtils.isMobileNetwork(this) ? "378" : "478") + "");
        params.put("network", CommonUtils.getNetworkType(this));
        params.put("ime", CommonUtils.getImei(this));
        new AsyncHttpClient().post(context, com.evrovex.hmq.util.AdReportUtil.host() + "/tribe-web/tribe/careTribe.do", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                try {
                    JSONObject object = new JSONObject(response);
                    // Success requires "code" to equal the literal "sucess". Only the last "data"
                    // entry's isshow and showcontent survive the loop, and an empty array leaves
                    // both empty, which gives the plain toast.
                    String reCode = JsonUtils.getString(object, "code", "");
                    JSONArray data = object.getJSONArray("data");
                    String isShow = "";
                    String showContent = "";
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject jsonObject = data.getJSONObject(i);
                        isShow = JsonUtils.getString(jsonObject, "isshow", "");
                        showContent = JsonUtils.getString(jsonObject, "showcontent", "");
                    }

                    if (reCode.equals("sucess")) {
                        // isCare is only flipped on success, so the button text, toast, event and
                        // tags all reflect the new state; for example, joining turns false into
                        // true and shows the joined text.
                        isCare = !isCare;
                        mCare.setText(isCare ? "已加入" : context.getResources().getString(R.string.circle_join));

                        if (isShow.equals("true")) {
                            ToastUtils.show(isCare ? ("加入成功，积分" + showContent) : ("取消加入成功，积分" + showContent));
                        } else {
                            ToastUtils.show(isCare ? "加入成功" : "取消加入成功");
                        }
                        // Other screens learn of the change through CareChangedEvent, and the
                        // circle id is added to or removed from the tags kept by CommonUtils.
                        EventBus.getDefault().post(new CareChangedEvent(circleId, isCare));

                        if (isCare) {
                            CommonUtils.addTags(new String[]{circleId});
                        } else {
                            CommonUtils.removeTags(new String[]{circleId});
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable error) {
                super.onFailure(error);
                // isCare is unchanged after a failure, so the retry sends the same status as the
                // failed call.
                careRetryCount++;
                if (careRetryCount <= 3) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            careCircle(isCare ? 4 : 0);
                        }
                    }, 300);
                }
            }
        });

    }

    /**
     * 签到
     */
    private void signIn() {
        // Sign-in sends the circle id as "msgid" with the fixed rule id "10", signed the same way
        // as the other requests.
        RequestParams params = new RequestParams();
        params.put("msgid", circleId);
        params.put("userid", userOpenId);
        params.put("ruleid", "10");
        long time = System.currentTimeMillis() / 1000;
        params.put("nwtime", time + "");
        params.put("sign", SignUtils.getSign("YOUR_SIGN_KEY" + time));
        params.put("os", "android");
        params.put("version", String.valueOf(CommonUtils.getVersionCode(HMSQApplication.getContext())));
        params.put("channel", CommonUtils.getChannel());
        params.put("pkgname", getPackageName());
        params.put("wk", (CommonUtils.isMobileNetwork(this) ? "378" : "478") + "");
        params.put("network", CommonUtils.getNetworkType(this));
        params.put("ime", CommonUtils.getImei(this));
        new AsyncHttpClient().post(context, com.evrovex.hmq.util.AdReportUtil.host() + "/tribe-web/tribe/signTribe.do", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                try {
                    JSONObject object = new JSONObject(response);
                    // Unlike the join response, success here is read from "reCode" and must equal
                    // "0".
                    String reCode = JsonUtils.getString(object, "reCode", "");
                    JSONArray data = object.getJSONArray("data");
                    String isShow = "";
                    String showContent = "";
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject jsonObject = data.getJSONObject(i);
                        isShow = JsonUtils.getString(jsonObject, "isshow", "");
                        showContent = JsonUtils.getString(jsonObject, "showcontent", "");
                    }

                    if (reCode.equals("0")) {
                        // signIn is only called while isSign is false, so this flip sets it to
                        // true, and the button then shows the signed text with the sign icon.
                        isSign = !isSign;
                        mQiandao.setText("已签到");
                        mQiandao.setCompoundDrawables(getResources().getDrawable(R.drawable.sign), null, null, null);
                        if (isShow.equals("true")) {
                            ToastUtils.show("签到成功，积分" + showContent);
                        } else {
                            ToastUtils.show("签到成功");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable error) {
                super.onFailure(error);
                // This counter is the one careCircle also uses, so sign-in retries stop once three
                // failures of either call have been counted.
                careRetryCount++;
                if (careRetryCount <= 3) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            signIn();
                        }
                    }, 300);
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        // The receiver is unregistered and the views unbound, and a push launch then starts
        // HomeTabActivity in a new task so the app continues at its home screen.
        super.onDestroy();
        context.unregisterReceiver(musicReceiver);
        ButterKnife.unbind(this);
        if (startFromPush) {
            Intent intent = new Intent();
            intent.setClass(this, HomeTabActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    @Override
    public void finish() {
        // Result code 1 is set on every exit through finish, including the back button handled in
        // onClick.
        setResult(1);
        super.finish();
    }

    /**
     * The tab count is taken from tagList when the adapter is built. Each tab shows a tag name,
     * and each page is a TagFragment built from that tag's type and the circle id.
     */
    private class CircleFragmentAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
        private int tabCount = 0;

        public CircleFragmentAdapter(FragmentManager fm) {
            super(fm);
            // Captured once: if tagList changed without a new adapter, getCount would no longer
            // match the list.
            tabCount = tagList.size();
        }

        @Override
        public int getCount() {
            return tabCount;
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // Tab views are inflated only when the indicator offers none to reuse; the title and
            // padding are reset on every call.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.tab_top, container, false);
            }
            TextView textView = (TextView) convertView.findViewById(R.id.nav_name);
            textView.setText(tagList.get(position).tagName);
            // Tabs get 13 dp horizontal and 15 dp vertical padding, scaled by the screen density.
            textView.setPadding(((int) (13 * density)), ((int) (15 * density)), ((int) (13 * density)), ((int) (15 * density)));
            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            return TagFragment.newInstance(tagList.get(position).tagType, circleId);
        }

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE marks every page as changed, so the pager recreates its
            // fragments when a new adapter is attached.
            return PagerAdapter.POSITION_NONE;
        }
    }

    /**
     * Holds one "data_tag" entry as received; tagName labels the tab and tagType selects the
     * fragment's content.
     */
    private class TagItem {
        public String isRead;
        public String tagName;
        public String tagType;

        public TagItem(String isRead, String tagName, String tagType) {
            this.isRead = isRead;
            this.tagName = tagName;
            this.tagType = tagType;
        }
    }
}

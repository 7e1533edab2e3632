/*
 * Shows a user's profile page, either the signed-in user's own or someone else's. onCreate reads
 * the signed-in id from preferences, and initView then wires the toolbar, tab indicator and click
 * handlers before loadUserInfo sends a signed request. Its success callback fills the header, both
 * follow buttons, the tab names and the post list, and only then attaches the tab adapter. Follow
 * taps go through followUser, which calls the follow API and posts a FollowEvent that this same
 * activity receives in changeFollowState to adjust the counts. followType, fansNum and followNum
 * are shared by these three paths, and a login broadcast refreshes the stored signed-in id.
 */
package com.evrovex.hmq.activity;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.jcodecraeer.xrecyclerview.AppBarStateChangeListener;
import com.evrovex.hmq.R;
import com.evrovex.hmq.adapter.CommentItem;
import com.evrovex.hmq.adapter.FollowEvent;
import com.evrovex.hmq.api.ApiClient;
import com.evrovex.hmq.application.HMSQApplication;
import com.evrovex.hmq.entity.CommonResponse;
import com.evrovex.hmq.fragment.UserSecondPageFragment;
import com.evrovex.hmq.fragment.UserThemeFragment;
import com.evrovex.hmq.login.LekuLoginActivity;
import com.evrovex.hmq.util.CommonUtils;
import com.evrovex.hmq.util.JsonUtils;
import com.evrovex.hmq.util.PrefsUtils;
import com.evrovex.hmq.util.SignUtils;
import com.evrovex.hmq.util.ToastUtils;
import com.evrovex.hmq.util.image.ImageLoader;
import com.evrovex.hmq.widget.LevelDrawable;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Acts as the click listener for both follow buttons and the score layout, with taps dispatched in
 * onClick by view id.
 */
public class UserCenterActivity extends BaseActivity implements View.OnClickListener {
    /** 背景图片 */
    @Bind(R.id.top_background)
    ImageView mBackground;
    /** 标题 */
    @Bind(R.id.title)
    TextView    mTitle;
    /** 标题栏 */
    @Bind(R.id.toolbar)
    Toolbar     mToolbar;
    /** 更多图标 */
    @Bind(R.id.title_more)
    ImageView   mTitleMore;
    /** 头像 */
    @Bind(R.id.user_head)
    ImageView   mUserImg;
    /** 头像等级 */
    @Bind(R.id.head_level)
    ImageView   mHeadLevel;
    /** 用户名 */
    @Bind(R.id.userName)
    TextView    mName;
    /** 粉丝 */
    @Bind(R.id.honner)
    TextView    mHonner;
    /** 关注 */
    @Bind(R.id.score)
    TextView    mScore;
    /** 用户等级 */
    @Bind(R.id.user_level)
    ImageView   mUserLevel;
    /** 签名 */
    @Bind(R.id.jianjie)
    TextView    mJianjie;
    /**
     * Level badge; loadUserInfo sets its background from the "userlevel" field, and clears it when
     * the value is none of Lv1 to Lv6.
     */
    @Bind(R.id.level)
    ImageView   mLevel;
    @Bind(R.id.music_anim)
    ImageView   mMusicAnim;
    /**
     * Shows the username from the profile response; the same name also becomes the collapsing
     * toolbar title.
     */
    @Bind(R.id.username)
    TextView    mUserNameText;
    @Bind(R.id.jianjie_layout)
    LinearLayout mJianjieLayout;
    /**
     * Separator that is made visible only once the profile has loaded.
     */
    @Bind(R.id.split)
    TextView     mSplit;
    /**
     * Its offset listener in initView switches the page name and the follow button between the
     * expanded and collapsed states.
     */
    @Bind(R.id.smooth_app_bar_layout)
    AppBarLayout mAppbarLayout;

    @Bind(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout mCollapsingToolbarLayout;
    /**
     * Follow button shown only while the app bar is collapsed and followType is non-zero; every
     * follow change writes the same label into it and into mFollowB.
     */
    @Bind(R.id.follow)
    TextView     mFollow;
    /**
     * Second follow button that always carries the same label as mFollow; hidden on the user's own
     * page and when caretype is not 1, 2 or 3.
     */
    @Bind(R.id.follow_b)
    TextView      mFollowB;
    /**
     * Tab strip, joined to mViewPager through an IndicatorViewPager only after the profile
     * response supplies the tab names.
     */
    @Bind(R.id.tab_layout)
    ScrollIndicatorView mIndicator;
    @Bind(R.id.main_vp_container)
    ViewPager           mViewPager;
    @Bind(R.id.ll_score_layout)
    LinearLayout        mScoreLayout;

    /**
     * Set to this activity in onCreate and used for preferences, inflation and the HTTP request.
     */
    private Context      context;
    private SharedPreferences preferences;

    /**
     * Id of the profile being shown, read from the "userid" extra; it is compared with myUserId
     * throughout to tell the own page from another user's.
     */
    private String userId;
    /**
     * Signed-in user's openid from preferences, empty when nobody is signed in; followUser checks
     * it before calling the API, and loginReceiver reloads it after a login.
     */
    private String      myUserId;
    private IndicatorViewPager indicatorViewPager;
    /**
     * Created in initView but attached to the pager only after tabNames is filled, because
     * getCount reads tabNames.length.
     */
    private TabPagerAdapter    pagerAdapter;
    /**
     * Null until a successful profile response; holds one entry per object in the "tab" array.
     */
    private String[] tabNames;

    private String userImageUrl;
    /**
     * Both are rebuilt on every tap of the more icon, so the report listener always dismisses the
     * latest popup.
     */
    private PopupWindow popupWindow;
    private View popupView;

    /**
     * Value 4 is also stored after a mutual follow is cancelled, and 0 keeps the collapsed follow
     * button hidden.
     */
    private int followType;  //关注动作的类型.  0  没关注 和 没用   1  粉丝  2  关注   3 互相关注
    /**
     * Both counters start from the server values and afterwards change only through local
     * FollowEvent handling; for example, fansNum 10 becomes 11 after a follow.
     */
    private int followNum;  //关注数量
    private int fansNum;   //粉丝数量
    /**
     * Taken from the "isMyFans" extra; when it is true, a successful follow from state 1 is shown
     * and posted as a mutual follow rather than a plain one.
     */
    private boolean isMyFans;  //是否是自己的粉丝
    private DisplayMetrics displayMetrics;
    /**
     * Screen density used to turn dp sizes into pixels; at density 3 the 2 dp tab bar is 6 px high
     * and its 25 dp width is 75 px.
     */
    private float density;
    /**
     * Empty until the profile loads; it is passed to the report screen as the reported name.
     */
    String userName = "";

    /**
     * Filled from the "theme" array and handed to the first tab's fragment; each load appends
     * items without clearing earlier ones.
     */
    private ArrayList<CommentItem> themeList = new ArrayList<CommentItem>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Density must be known before initView, which sizes the tab indicator bar with it.
        displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        density = displayMetrics.density;
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        // The layout has to be set before ButterKnife.bind, or the @Bind fields would find no
        // views.
        setContentView(R.layout.activity_hmq_user_center);
        context = this;
        ButterKnife.bind(UserCenterActivity.this);
        preferences = PrefsUtils.getPrefs(context);
        // myUserId must be read before initView, which compares it with userId to choose the page
        // title and hide the controls meant for other users.
        myUserId = preferences.getString("user_openid", "");
        initView();
        // The translucent status flag exists from API 19 on; the tint manager then colours the
        // area behind the status bar, transparent on API 21 and up and the theme colour on 19 and
        // 20.
        if (Build.VERSION.SDK_INT >= 19) {
            setTranslucentStatus(true);
        }
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        if (Build.VERSION.SDK_INT >= 21) {
            tintManager.setStatusBarTintResource(R.color.transparent);//通知栏所需颜色
        } else if (Build.VERSION.SDK_INT >= 19) {
            tintManager.setStatusBarTintResource(R.color.app_theme);//通知栏所需颜色
        }


        // Both registrations are undone in onDestroy; keeping them paired stops callbacks reaching
        // a destroyed activity.
        registerLoginReceiver();
        EventBus.getDefault().register(this);

    }

    //注册登录广播
    private void registerLoginReceiver() {
        // This action string must match the one checked in loginReceiver.onReceive.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.evrovex.hmsq.login.broadcast");
        registerReceiver(loginReceiver, intentFilter);
    }

    /**
     * Runs on the main thread, and followUser posts from the main thread, so this activity's own
     * events arrive here synchronously, inside handleResponse.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeFollowState(FollowEvent followEvent) {
        // Event types: 1 and 4 both mean a follow was removed (4 after a mutual follow), 2 a new
        // follow, 3 a mutual follow. The follow button is only touched when viewing someone else's
        // page, and only by events about that user.
        if (!userId.equals(myUserId) && !userId.equals(followEvent.getUserId())) {
            // For example, while viewing user B, an event about user C is dropped here; on the own
            // page every event passes.
            return;
        }
        if (followEvent.getType() == 3) {   //互相关注
            if (!userId.equals(myUserId)) {
                mFollow.setText("互相关注");
                mFollow.setTextColor(Color.rgb(159, 158, 158));
                mFollow.setBackgroundResource(R.drawable.guanzhu_together_bg);
                mFollowB.setText("互相关注");
                mFollowB.setVisibility(View.VISIBLE);
                // The fan count moves only when the event concerns the user shown on this page.
                if (userId.equals(followEvent.getUserId())) {
                    // For example, fansNum 10 becomes 11 and the label reads 粉丝11.
                    fansNum += 1;
                    mHonner.setText("粉丝" + fansNum);
                }
                followType = 3;
            }
        } else if (followEvent.getType() == 1) {  //取关
            if (!userId.equals(myUserId)) {
                mFollow.setText("+ 关注");
                mFollowB.setText("+ 关注");
                mFollowB.setVisibility(View.VISIBLE);
                if (userId.equals(followEvent.getUserId())) {
                    --fansNum;
                    mHonner.setText("粉丝" + fansNum);
                }
                followType = 1;
            }
            // On the own page only the unfollow types 1 and 4 move the follow count; types 2 and 3
            // leave it as it is.
            if (userId.equals(myUserId)) {
                followNum = followNum - 1;
                mScore.setText("关注" + followNum);
            }
        } else if (followEvent.getType() == 2) {  //点击了关注
            if (!userId.equals(myUserId)) {
                mFollow.setText("已关注");
                mFollow.setTextColor(Color.rgb(159, 158, 158));
                mFollow.setBackgroundResource(R.drawable.guanzhu_together_bg);
                mFollowB.setText("已关注");
                mFollowB.setVisibility(View.VISIBLE);
                if (userId.equals(followEvent.getUserId())) {
                    fansNum ++;
                    mHonner.setText("粉丝" + fansNum);
                }
                followType = 2;
            }
        } else if (followEvent.getType() == 4) {
            // Unlike type 1, which changes only the text, this also restores the white text and
            // the plain follow background.
            if (!userId.equals(myUserId)) {
                mFollow.setText("+ 关注");
                mFollow.setTextColor(Color.WHITE);
                mFollow.setBackgroundResource(R.drawable.guanzhu_bg);
                mFollowB.setText("+ 关注");
                if (userId.equals(followEvent.getUserId())) {
                    --fansNum;
                    mHonner.setText("粉丝" + fansNum);
                }
                followType = 4;
            }
            if (userId.equals(myUserId)) {
                followNum = followNum - 1;
                mScore.setText("关注" + followNum);
            }
        }
    }

    @TargetApi(19)
    private void setTranslucentStatus(boolean on) {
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


    private void initView() {
        // Both values come from the launching intent; the own page is recognised only when userId
        // is non-empty and equal to myUserId.
        isMyFans = getIntent().getBooleanExtra("isMyFans", false);
        userId = getIntent().getStringExtra("userid");
        if (!TextUtils.isEmpty(userId) && userId.equals(myUserId)) {
            mName.setText("我的部落");
            mFollowB.setVisibility(View.GONE);
        } else {
            mName.setText("TA的部落");
        }
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mScoreLayout.setOnClickListener(this);
        mFollow.setOnClickListener(this);
        // Clearing the fullscreen flag keeps the status bar shown behind the translucent toolbar.
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setAttributes(attrs);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        int unSelectColor = getResources().getColor(R.color.app_theme);
        int selectColor = getResources().getColor(R.color.second_page_textcolor);
        // Tab titles stay at size 15 whether selected or not and change only colour, between the
        // theme colour and the selected text colour.
        mIndicator.setOnTransitionListener(new OnTransitionTextListener(15, 15, unSelectColor, selectColor));
        ColorBar colorBar = new ColorBar(this, getResources().getColor(R.color.app_theme), (int) (2 * density));
        colorBar.setWidth((int) (25 * density));
        mIndicator.setScrollBar(colorBar);
        // The adapter is created now, but loadUserInfo attaches it once tabNames exists.
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        mTitleMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupMenu();
            }
        });
        // The more menu, which offers reporting, is shown only on another user's page.
        if (userId.equals(myUserId)) {
            mTitleMore.setVisibility(View.GONE);
        } else {
            mTitleMore.setVisibility(View.VISIBLE);
        }
        mHonner.setOnClickListener(v -> goToFans(v));
        mScore.setOnClickListener(v -> goToFollow(v));
        mAppbarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    mName.setVisibility(View.VISIBLE);
                    mFollow.setVisibility(View.GONE);
                } else if (state == State.COLLAPSED) {
                    mName.setVisibility(View.GONE);
                    if (!userId.equals(myUserId)) {
                        // followType 0 means the server reported no relation, so the collapsed
                        // toolbar shows no follow button.
                        if (followType == 0) {
                            mFollow.setVisibility(View.GONE);
                        } else {
                            mFollow.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    mName.setVisibility(View.GONE);
                }
            }
        });
        mFollowB.setOnClickListener(this);
        // Called last, after every view has been wired, because the response handler writes
        // straight into those views.
        loadUserInfo();
    }

    private void goToFans(View v) {
        // Opens the fan list of the shown user rather than the signed-in user, passing userId
        // under the key "userId"; goToFollow does the same for the follow list.
        Intent it = new Intent(this, MyFansActivity.class);
        it.putExtra("userId", userId);
        startActivity(it);
    }

    private void goToFollow(View v) {
        Intent it = new Intent(this, MyFollowActivity.class);
        it.putExtra("userId", userId);
        startActivity(it);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registrations in onCreate.
        unregisterReceiver(loginReceiver);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Posts the profile request and fills the whole page from the JSON reply: header, counts,
     * follow state, level badge, tab names and first-tab posts.
     */
    public void loadUserInfo() {
        RequestParams params = new RequestParams();
        // Timestamp in seconds; for example, 12345678 ms becomes 12345. The same value goes into
        // nwtime and into the signed string, so both describe one request.
        long nwTime = System.currentTimeMillis() / 1000;
        params.put("userid", userId);
        params.put("myuserid", myUserId);
        params.put("nwtime", nwTime + "");
        params.put("sign", SignUtils.sign("YOUR_SIGN_SALT" + nwTime));
        params.put("os", "android");
        params.put("version", String.valueOf(CommonUtils.getVersionCode(HMSQApplication.getAppContext())));
        params.put("channel", CommonUtils.getChannel());
        params.put("pkgname", context.getPackageName());
        // Sends one of two fixed codes, depending on CommonUtils.isWkEnabled.
        params.put("wk", (CommonUtils.isWkEnabled(context) ? 378 : 478) + "");
        params.put("network", CommonUtils.getNetworkType(context));
        params.put("ime", CommonUtils.getIme(this));


        // loopj delivers these callbacks on the calling thread's looper, here the main thread, so
        // views are updated directly.
        new AsyncHttpClient().post(context, com.evrovex.hmq.util.AdReportUtil.host() + "/tribe-web/member/myTopic.do", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                try {
                    JSONObject data = new JSONObject(response);
                    // Missing fields fall back to "0" for these strings and to 0 for the counts.
                    userImageUrl = JsonUtils.getString(data, "userimg", "0");
                    String userName = JsonUtils.getString(data, "username", "0");
                    String userLevel = JsonUtils.getString(data, "userlevel", "0");
                    followNum = JsonUtils.getInt(data, "carenum",0);
                    fansNum = JsonUtils.getInt(data, "fansnum",0);
                    // The server may also return 1, which the branch below handles as a follow
                    // offer.
                    followType = JsonUtils.getInt(data, "caretype",0);   //0  没关注 2关注   3 互相关注
                    String jianjie = JsonUtils.getString(data, "sign", "");
                    // An empty sign falls back to the no_sign string resource.
                    if (!"".equals(jianjie)) {
                        mJianjie.setText("简介: " + jianjie);
                    } else {
                        mJianjie.setText("简介: " + getResources().getString(R.string.no_sign));
                    }
                    // Picks the label by state: 3 mutual, 1 plus-follow, 2 already followed; any
                    // other value hides both buttons.
                    if (followType == 3) {
                        mFollow.setText("互相关注");
                        mFollow.setTextColor(Color.rgb(159, 158, 158));
                        mFollow.setBackgroundResource(R.drawable.guanzhu_together_bg);
                        mFollowB.setText("互相关注");
                        mFollowB.setVisibility(View.VISIBLE);
                    } else if (followType == 1) {
                        mFollow.setText("+ 关注");
                        mFollowB.setText("+ 关注");
                        mFollowB.setVisibility(View.VISIBLE);
                    } else if (followType == 2) {
                        mFollow.setText("已关注");
                        mFollow.setTextColor(Color.rgb(159, 158, 158));
                        mFollow.setBackgroundResource(R.drawable.guanzhu_together_bg);
                        mFollowB.setText("已关注");
                        mFollowB.setVisibility(View.VISIBLE);
                    } else  {
                        mFollow.setVisibility(View.GONE);
                        mFollowB.setVisibility(View.GONE);
                    }

                    ImageLoader.loadHeadImage(getApplicationContext(), userImageUrl, mUserImg);
                    // Writes the field; inside this callback the local of the same name hides it.
                    UserCenterActivity.this.userName = userName;
                    mUserNameText.setText(userName);
                    mCollapsingToolbarLayout.setTitle(userName);
                    mHonner.setText("粉丝" + fansNum);
                    mSplit.setVisibility(View.VISIBLE);
                    mScore.setText("关注" + followNum);
                    Drawable one = null;
                    Resources resources = context.getResources();
                    // The comparison ignores case; any other level leaves mHeadLevel unchanged and
                    // one null, which clears mLevel's background.
                    if (userLevel.equalsIgnoreCase("Lv1")) {   //等级为 1
                        mHeadLevel.setImageResource(R.drawable.circle_head_level1_bg);
                        one = new LevelDrawable(resources, R.drawable.level1, Color.WHITE);
                    } else if (userLevel.equalsIgnoreCase("Lv2")) {   //等级为 2
                        mHeadLevel.setImageResource(R.drawable.circle_head_level2_bg);
                        one = new LevelDrawable(resources, R.drawable.level2, Color.WHITE);
                    } else if (userLevel.equalsIgnoreCase("Lv3")) {   //等级为 3
                        mHeadLevel.setImageResource(R.drawable.circle_head_level3_bg);
                        one = new LevelDrawable(resources, R.drawable.level3, Color.WHITE);
                    } else if (userLevel.equalsIgnoreCase("Lv4")) {   //等级为 4
                        mHeadLevel.setImageResource(R.drawable.circle_head_level4_bg);
                        one = new LevelDrawable(resources, R.drawable.level4, Color.WHITE);
                    } else if (userLevel.equalsIgnoreCase("Lv5")) {   //等级为 5
                        mHeadLevel.setImageResource(R.drawable.circle_head_level5_bg);
                        one = new LevelDrawable(resources, R.drawable.level5, Color.WHITE);
                    } else if (userLevel.equalsIgnoreCase("Lv6")) {   //等级为 6
                        mHeadLevel.setImageResource(R.drawable.circle_head_level6_bg);
                        one = new LevelDrawable(resources, R.drawable.level6, Color.WHITE);
                    }
                    mLevel.setBackground(one);


                    // getJSONArray throws when "tab" or "theme" is missing; the catch below then
                    // skips attaching the adapter, so the pager stays empty.
                    JSONArray tab = data.getJSONArray("tab");
                    tabNames = new String[tab.length()];
                    for (int i = 0; i < tab.length(); i++) {
                        JSONObject object = tab.getJSONObject(i);
                        String tabName  = JsonUtils.getString(object, "name", "");
                        JsonUtils.getString(object, "type", "");
                        tabNames[i] = tabName;

                    }
                    //部落帖子
                    JSONArray theme = data.getJSONArray("theme");
                    // Each theme object becomes a CommentItem with an empty showUserTag, false and
                    // 0 as its last arguments, appended to themeList.
                    for (int i = 0; i < theme.length(); i++) {
                        JSONObject t = theme.getJSONObject(i);
                        String addtime    = JsonUtils.getString(t, "addtime","");
                        String  areainfo  = JsonUtils.getString(t, "areainfo","");
                        String circleid   = JsonUtils.getString(t, "circleid","");
                        int    commentnum = JsonUtils.getInt(t, "commentnum",0);
                        String content    = JsonUtils.getString(t, "content","");
                        String  honour    = JsonUtils.getString(t, "honour","");
                        String imagelist  = JsonUtils.getString(t, "imagelist","");
                        String iscream    = JsonUtils.getString(t, "iscream","");
                        String isdz       = JsonUtils.getString(t, "isdz","");
                        String isgonggao  = JsonUtils.getString(t, "isgonggao","");
                        String ispl       = JsonUtils.getString(t, "ispl","");
                        String istop      = JsonUtils.getString(t, "istop",""); //是否被置顶
                        String userlevel  = JsonUtils.getString(t, "level","");
                        String llnum      = JsonUtils.getString(t, "llnum","");
                        String lshowimg   = JsonUtils.getString(t, "lshowimg","");
                        String phoneinfo  = JsonUtils.getString(t, "phoneinfo","");
                        String showimgcount  = JsonUtils.getString(t, "showimgcount","");
                        String srctype    = JsonUtils.getString(t, "srctype","");
                        String themeid    = JsonUtils.getString(t, "themeid","");
                        String themetitle = JsonUtils.getString(t, "themetitle","");
                        String title      = JsonUtils.getString(t, "title",""); //标题 文本贴
                        String type       = JsonUtils.getString(t, "type","");
                        String userid     = JsonUtils.getString(t, "userid","");
                        String userimg    = JsonUtils.getString(t, "userimg","");
                        String username   = JsonUtils.getString(t, "username","");
                        int zannum     = JsonUtils.getInt(t, "zannum",0);
                        String showUserTag = "";
                        CommentItem item = new CommentItem(addtime, areainfo, circleid, commentnum, content, honour, imagelist,
                                iscream, isdz, isgonggao, ispl, istop, userlevel, llnum, lshowimg, phoneinfo, showimgcount, srctype,
                                themeid, themetitle, title, type, userid, userimg, username, zannum, showUserTag, false, 0);
                        themeList.add(item);
                    }
                    // Attached only here, once tabNames and themeList are filled.
                    indicatorViewPager = new IndicatorViewPager(mIndicator, mViewPager);
                    indicatorViewPager.setAdapter(pagerAdapter);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable error, String content) {
                super.onFailure(error, content);
            }
        });
    }

    //更多菜单
    private void showPopupMenu() {
        // A fresh popup is inflated on every call and shown below the more icon.
        popupView = LayoutInflater.from(context).inflate(R.layout.layout_report_and_share, null);
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        // A non-null transparent background together with focus lets the popup close on an outside
        // touch or the back key.
        ColorDrawable dw = new ColorDrawable(0);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.showAsDropDown(mTitleMore);
        TextView reportBtn = (TextView) popupView.findViewById(R.id.report);
        TextView shareBtn = (TextView) popupView.findViewById(R.id.share);
        // Only the report entry is left visible.
        popupView.findViewById(R.id.collect_layout).setVisibility(View.GONE);
        shareBtn.setVisibility(View.GONE);
        reportBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The more icon is already hidden on the own page, but this check still turns
                // self-reports into a toast.
                if (userId.equals(myUserId)) {
                    ToastUtils.show("不能举报自己哦");
                } else {
                    Intent intent = new Intent(UserCenterActivity.this, ReportActivity.class);
                    // Passes type "3", the shown userId and userName to ReportActivity, then
                    // closes the popup.
                    intent.putExtra("type", "3");
                    intent.putExtra("id", userId);
                    intent.putExtra("name", userName);
                    startActivity(intent);
                    popupWindow.dismiss();
                }
            }
        });

        // Tapping anywhere on the popup's root view closes it.
        popupView.findViewById(R.id.root_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.follow:   //关注
                // Passes the current followType so followUser knows whether this tap follows or
                // unfollows.
                followUser(userId, followType);
                break;
            case R.id.follow_b:   //关注
                followUser(userId, followType);
                break;
        }
    }

    //关注或取关
    private void followUser(final String userId, final int type) {
        //type  0  没关注 和 没用   1  粉丝  2  关注   3 互相关注
        if (TextUtils.isEmpty(myUserId)) {
            // Without a signed-in id the tap only opens login; after login, loginReceiver
            // refreshes myUserId so a later tap can proceed.
            ToastUtils.show("请先登录");
            startActivity(new Intent(context, LekuLoginActivity.class));
        } else {
            // States 2 and 3 send 4, and every other state, including 0 and 4, sends 0; for
            // example, an already-followed user is sent 4.
            int psType = 0;
            if (type == 2) {   //关注状态变为取关
                psType = 4;
            } else if (type == 1) {   //粉丝
                psType = 0;
            } else if (type == 3) {
                psType = 4;
            }
            // The request runs on the IO scheduler and the result is observed on the main thread,
            // so the handlers can change views.
            ApiClient.getInstance().changeFollow(myUserId, userId, psType).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Object>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            ToastUtils.show("操作失败");
                        }

                        @Override
                        public void onNext(Object object) {
                            // The emitted object is cast to CommonResponse before it is checked.
                            handleResponse((CommonResponse) object);
                        }

                        public void handleResponse(CommonResponse response) {
                            // Only reCode "0" counts as success; any other code just shows a
                            // failure toast.
                            if (response.reCode.equals("0")) {
                                // From followed, the user drops back to fan state 1, and the
                                // posted type 1 makes changeFollowState lower fansNum by one.
                                if (type == 2) {   //关注
                                    ToastUtils.show("取消关注成功");
                                    mFollow.setText("+ 关注");
                                    mFollow.setTextColor(Color.WHITE);
                                    mFollow.setBackgroundResource(R.drawable.guanzhu_bg);
                                    mFollowB.setText("+ 关注");
                                    followType = 1;
                                    EventBus.getDefault().post(new FollowEvent(1, userId));
                                } else if (type == 1) {  //粉丝
                                    // Trace: fansNum 10 and isMyFans false post type 2, and
                                    // changeFollowState sees the same userId and raises fansNum to
                                    // 11.
                                    if (isMyFans) {
                                        ToastUtils.show("互相关注成功");
                                        mFollow.setText("互相关注");
                                        mFollow.setTextColor(Color.rgb(159, 158, 158));
                                        mFollow.setBackgroundResource(R.drawable.guanzhu_together_bg);
                                        mFollowB.setText("互相关注");
                                        followType = 3;
                                        EventBus.getDefault().post(new FollowEvent(3, userId, true));
                                    } else {
                                        ToastUtils.show("关注成功");
                                        mFollow.setText("已关注");
                                        mFollow.setTextColor(Color.rgb(159, 158, 158));
                                        mFollow.setBackgroundResource(R.drawable.guanzhu_together_bg);
                                        mFollowB.setText("已关注");
                                        followType = 2;
                                        EventBus.getDefault().post(new FollowEvent(2, userId));
                                    }
                                }  else if (type == 3) {   //互相关注
                                    // From mutual, type 4 is posted before followType is set;
                                    // because delivery is synchronous, changeFollowState already
                                    // stores 4 and lowers fansNum.
                                    ToastUtils.show("取消关注成功");
                                    mFollow.setText("+ 关注");
                                    mFollow.setTextColor(Color.WHITE);
                                    mFollow.setBackgroundResource(R.drawable.guanzhu_bg);
                                    mFollowB.setText("+ 关注");

                                    EventBus.getDefault().post(new FollowEvent(4, userId));
                                    followType = 4;
                                } else {
                                    // Any other state, including 0 and 4, ends here and is shown
                                    // and posted as a mutual follow.
                                    ToastUtils.show("互相关注成功");
                                    mFollow.setText("互相关注");
                                    mFollow.setTextColor(Color.rgb(159, 158, 158));
                                    mFollow.setBackgroundResource(R.drawable.guanzhu_together_bg);
                                    mFollowB.setText("互相关注");
                                    followType = 3;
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
     * The tab count comes from the server's tab names; page 0 shows the post list and every later
     * page a UserSecondPageFragment for the same user.
     */
    private class TabPagerAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
        public TabPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            // Requires tabNames to be non-null, which holds because the adapter is attached only
            // after it is filled.
            return tabNames.length;
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // Reuses convertView when one is given, but resets the text and padding on every call.
            if (convertView == null) {
                convertView = LayoutInflater.from(UserCenterActivity.this).inflate(R.layout.tab_top, container, false);
            }
            TextView textView = (TextView) convertView.findViewById(R.id.nav_name);
            textView.setText(tabNames[position]);
            // Uses 6 dp horizontal and 12 dp vertical padding; at density 2 that is 12 px and 24
            // px.
            textView.setPadding((int) (6 * density), (int) (12 * density), (int) (6 * density), (int) (12 * density));
            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            return position == 0 ? UserThemeFragment.newInstance(themeList, userId, myUserId) : UserSecondPageFragment.newInstance(userId);
        }


        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes ViewPager recreate its pages on notifyDataSetChanged instead of
            // keeping the old fragments.
            return PagerAdapter.POSITION_NONE;
        }
    }


    /**
     * Only refreshes myUserId; the header, follow state and menu visibility stay as first loaded
     * until the activity is recreated.
     */
    private BroadcastReceiver loginReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.evrovex.hmsq.login.broadcast".equals(intent.getAction())) {
                myUserId = preferences.getString("user_openid", "");
            }
        }
    };


}

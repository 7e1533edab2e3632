/*
 * Shows one actor's detail screen. It reads the actor id from the launching intent and posts a
 * signed request for the actor's profile. When the reply arrives it fills the header (name,
 * picture, tribe button) and only then attaches the tab pager, whose pages are built from the
 * returned html, id and name. The tab set depends on CommonUtils.isTraceEnabled, which is read
 * when titles are chosen, when pages are built and when the bottom bar is toggled, so all three
 * agree only while that setting holds. A login broadcast repeats the profile request with the new
 * user id, and a successful follow request is posted over EventBus and received back by this
 * screen to update the button.
 */
package com.evrovex.hmq.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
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
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.evrovex.hmq.R;
import com.evrovex.hmq.adapter.CareChangedEvent;
import com.evrovex.hmq.adapter.RefreshEvent;
import com.evrovex.hmq.application.HMSQApplication;
import com.evrovex.hmq.fragment.ActorTribeFragment;
import com.evrovex.hmq.fragment.ActorWorksFragment;
import com.evrovex.hmq.fragment.HtmlFragment;
import com.evrovex.hmq.login.LekuLoginActivity;
import com.evrovex.hmq.util.CommonUtils;
import com.evrovex.hmq.util.JsonUtils;
import com.evrovex.hmq.util.PrefsUtils;
import com.evrovex.hmq.util.SignUtils;
import com.evrovex.hmq.util.ToastUtils;
import com.evrovex.hmq.util.image.ImageLoader;
import com.evrovex.hmq.video.ActorVideoFragment;
import com.evrovex.hmq.widget.loc_web_view.H5LinkUtil;
import com.evrovex.hmq.widget.loc_web_view.LocalWebFragment;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

public class ActorDetailActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.back_layout)
    LinearLayout mBackLayout;
    @Bind(R.id.actor_img)
    ImageView mActorImg;
    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.actor_name)
    TextView mActorName;
    @Bind(R.id.care_buluo)
    TextView mCareBuluo;
    @Bind(R.id.actor_appbarlayout)
    AppBarLayout mAppBarLayout;
    @Bind(R.id.scrollIndicatorView)
    ScrollIndicatorView mScrollIndicatorView;
    @Bind(R.id.viewPager)
    ViewPager mViewPager;
    @Bind(R.id.write_theme)
    ImageView mWriteTheme;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.bottom_layout)
    LinearLayout mBottomLayout;
    @Bind(R.id.goback)
    ImageView mGoback;
    @Bind(R.id.goforward)
    ImageView mGoforward;
    @Bind(R.id.refresh)
    ImageView mRefresh;

    /**
     * Both hold this activity; they are set in onCreate before any helper below reads them.
     */
    private Context context;
    private Activity activity;
    private DisplayMetrics displayMetrics;
    /**
     * Converts dp to px by multiplication, e.g. 3 * density on a screen of density 2.0 gives a 6
     * px bar.
     */
    private float density;

    /**
     * Replaced by initTabs before anything reads it; its length sets the page count and which
     * index is the last (confession) tab.
     */
    private String[] tabTitles = {"基本信息", "代表作品", "行程追踪", "对TA告白"};
    private IndicatorViewPager indicatorViewPager;
    private LayoutInflater inflater;
    private TabPagerAdapter tabAdapter;

    private String actorId;
    private String actorName;
    /**
     * Filled from the profile response; html decides which web fragment page 0 uses.
     */
    private String html;
    /**
     * Boxed and null until the first profile response, which is why the tribe button's click
     * listener is attached only after that response sets it.
     */
    private Boolean isCared;
    /**
     * Empty when the actor has no tribe; the tribe button is then hidden.
     */
    private String circleId;
    private SharedPreferences prefs;
    private SharedPreferences.Editor prefsEditor;
    /**
     * An empty string stands for no logged-in user; the login receiver rereads it.
     */
    private String userOpenId;

    /**
     * Both loadActorInfo's and careCircle's failure handlers increment this one counter.
     */
    private int retryCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_actor_detail);
        // Only sets titles, so it needs no bound views, but it must run before the profile
        // response builds the adapter, which copies tabTitles.length.
        initTabs();

        context = this;
        activity = this;
        inflater = LayoutInflater.from(context);

        // Binding must come before initViews and the response handlers, which all use the bound
        // views.
        ButterKnife.bind(this);
        displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        density = displayMetrics.density;
        prefs = PrefsUtils.getPrefs(context);
        prefsEditor = PrefsUtils.getPrefs(context).edit();
        userOpenId = prefs.getString("user_openid", "");
        // Registered on this activity and undone in onDestroy.
        registerLoginReceiver();
        initViews();
        loadActorInfo();

        // Needed for changePraiseState to receive follow changes; paired with the unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
    }

    /**
     * With tracing enabled there are four tabs; otherwise the trace tab is dropped, leaving three,
     * so the last index is 3 or 2.
     */
    private void initTabs() {
        if (CommonUtils.isTraceEnabled(this)) {
            tabTitles = new String[]{"基本信息", "代表作品", "行程追踪", "对TA告白"};
        } else {
            tabTitles = new String[]{"基本信息", "代表作品", "对TA告白"};
        }
    }

    /**
     * On the login broadcast, rereads the stored open id and repeats the profile request so that
     * iscare is fetched for the new user.
     */
    private BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context smartConext, Intent intent) {
            if (intent.getAction().equals("com.evrovex.hmsq.login.broadcast")) {
                prefs = PrefsUtils.getPrefs(context);
                userOpenId = prefs.getString("user_openid", "");

                loadActorInfo();
            }
        }
    };

    private void registerLoginReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.evrovex.hmsq.login.broadcast");
        context.registerReceiver(loginReceiver, filter);
    }

    private void initViews() {
        // Clears the fullscreen and no-limits window flags so the layout is placed below the
        // status bar.
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setAttributes(attrs);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        // Sent as lekuid in every profile request and passed to the works, tribe and video pages.
        actorId = getIntent().getStringExtra("actorid");

        // No adapter yet; loadActorInfo sets it once the profile arrives.
        indicatorViewPager = new IndicatorViewPager(mScrollIndicatorView, mViewPager);


        int selectColor = getResources().getColor(R.color.app_theme);
        int unSelectColor = getResources().getColor(R.color.second_page_textcolor);
        // Both text sizes are 15, so only the colour changes between selected and unselected tabs.
        mScrollIndicatorView.setOnTransitionListener(new OnTransitionTextListener(15.0F, 15.0F, selectColor, unSelectColor));

        // Underline for the selected tab, 3 dp high and 26 dp wide.
        ColorBar colorBar = new ColorBar(activity, getResources().getColor(R.color.app_theme), (int) (3 * density));
        colorBar.setWidth((int) (26 * density));

        mScrollIndicatorView.setScrollBar(colorBar);
        mBackLayout.setOnClickListener(this);
        // Shows the toolbar title only when the app bar is fully collapsed, i.e. the absolute
        // offset equals the total scroll range (offset -480 with range 480); at any other offset
        // the title is hidden. A scroll range of 0 never shows it.
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // With a scrollable bar, a hidden toolbar is made visible first; otherwise the
                // title is hidden before the check below decides.
                if (mAppBarLayout.getTotalScrollRange() != 0) {
                    if (mToolbar.getVisibility() == View.GONE) {
                        mToolbar.setVisibility(View.VISIBLE);
                    } else {
                        mTitle.setVisibility(View.GONE);
                    }
                }
                if (Math.abs(verticalOffset) == mAppBarLayout.getTotalScrollRange()) {
                    if (mAppBarLayout.getTotalScrollRange() != 0)
                        mTitle.setVisibility(View.VISIBLE);
                } else {
                    mTitle.setVisibility(View.GONE);
                    if (mToolbar.getVisibility() == View.GONE) {
                        mToolbar.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        // The write button appears only on the last tab. The bottom navigation bar appears on page
        // 0, and on page 2 only when tracing is on.
        indicatorViewPager.setOnIndicatorPageChangeListener(new IndicatorViewPager.OnIndicatorPageChangeListener() {
            @Override
            public void onIndicatorPageChange(int preItem, int currentItem) {
                if (currentItem == tabTitles.length - 1) {
                    mWriteTheme.setVisibility(View.VISIBLE);
                } else {
                    mWriteTheme.setVisibility(View.GONE);
                }

                // With tracing off, index 2 is the video tab, so the bar stays hidden there.
                if (currentItem == 0 || (currentItem == 2 && CommonUtils.isTraceEnabled(ActorDetailActivity.this))) {
                    mBottomLayout.setVisibility(View.VISIBLE);
                } else {
                    mBottomLayout.setVisibility(View.GONE);
                }
            }
        });


        mWriteTheme.setOnClickListener(this);
        mRefresh.setOnClickListener(this);
        mGoback.setOnClickListener(this);
        mGoforward.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_layout:
                finish();
                break;

            case R.id.write_theme:
                Intent intent = new Intent(context, AddThemeActivity.class);
                intent.putExtra("id", circleId);
                intent.putExtra("lekuid", actorId);
                startActivity(intent);
                break;

            case R.id.care_buluo:
                // Already following opens the circle. Not following and no open id sends the user
                // to login. Otherwise a follow request goes out with status 0.
                if (isCared) {
                    Intent circleIntent = new Intent(context, CircleActivity.class);
                    circleIntent.putExtra("id", circleId);
                    circleIntent.putExtra("circletitle", actorName);
                    startActivity(circleIntent);
                } else if (TextUtils.isEmpty(userOpenId)) {
                    ToastUtils.show("请先登录");
                    Intent loginIntent = new Intent(context, LekuLoginActivity.class);
                    startActivity(loginIntent);
                } else {
                    careCircle(0);
                }
                break;

            // Page 0 is driven through HtmlFragment and page 2 through ActorTribeFragment; these
            // are static calls, not calls on a particular page instance.
            case R.id.goback:
                if (indicatorViewPager.getCurrentItem() == 0) {
                    if (HtmlFragment.canGoBack()) {
                        HtmlFragment.goBack();
                    }
                } else if (indicatorViewPager.getCurrentItem() == 2) {
                    if (HtmlFragment.canGoBack()) {
                        ActorTribeFragment.goBack();
                    }
                }
                break;

            case R.id.goforward:
                if (indicatorViewPager.getCurrentItem() == 0) {
                    if (HtmlFragment.canGoForward()) {
                        HtmlFragment.goForward();
                    }
                } else if (indicatorViewPager.getCurrentItem() == 2) {
                    if (HtmlFragment.canGoForward()) {
                        ActorTribeFragment.goForward();
                    }
                }
                break;

            // Unlike back and forward, refresh runs without a check on the fragment's state.
            case R.id.refresh:
                if (indicatorViewPager.getCurrentItem() == 0) {
                    HtmlFragment.refresh();
                } else if (indicatorViewPager.getCurrentItem() == 2) {
                    ActorTribeFragment.refresh();
                }
                break;
        }
    }

    /**
     * Builds tab headers and page fragments from the activity's current tabTitles, html, actorId
     * and actorName at the moment each is requested.
     */
    private class TabPagerAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
        private int tabCount = 0;

        public TabPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
            // Captured once; later changes to tabTitles do not change the count of this adapter.
            tabCount = tabTitles.length;
        }

        @Override
        public int getCount() {
            return tabCount;
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // Inflates only when the indicator has no recycled view to reuse.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.tab_top, container, false);
            }
            TextView textView = (TextView) convertView.findViewById(R.id.nav_name);
            textView.setText(tabTitles[position]);
            // 13 dp left and right, 15 dp top and bottom.
            textView.setPadding((int) (13 * density), (int) (15 * density), (int) (13 * density), (int) (15 * density));
            return convertView;
        }

        /**
         * With tracing on, positions map to 0 profile web page, 1 works, 2 tribe, and anything
         * else video. With tracing off, 0 profile, 1 works, and anything else video, so position 2
         * becomes the video tab. Page 0 uses LocalWebFragment when H5LinkUtil.isH5Link(html)
         * holds, else HtmlFragment.
         */
        @Override
        public Fragment getFragmentForPage(int position) {
            Fragment fragment = null;
            if (CommonUtils.isTraceEnabled(ActorDetailActivity.this)) {
                if (position == 0) {
                    if (H5LinkUtil.isH5Link(html)) {
                        fragment = LocalWebFragment.newInstance(html);
                    } else {
                        fragment = HtmlFragment.newInstance(html);
                    }
                } else if (position == 1) {
                    fragment = new ActorWorksFragment();
                    Bundle citiesBundle = new Bundle();
                    citiesBundle.putString("actorid", actorId);
                    fragment.setArguments(citiesBundle);
                } else if (position == 2) {
                    fragment = new ActorTribeFragment();
                    Bundle commentBundle = new Bundle();
                    commentBundle.putString("actorid", actorId);
                    commentBundle.putString("name", actorName);
                    fragment.setArguments(commentBundle);
                } else {
                    ActorVideoFragment actorVideoFragment = ActorVideoFragment.newInstance(actorId);
                    fragment = actorVideoFragment;
                }
            } else {
                if (position == 0) {
                    if (H5LinkUtil.isH5Link(html)) {
                        // Here the web fragments are made by their constructors and given html
                        // under the "html" argument key, rather than through newInstance.
                        fragment = new LocalWebFragment();
                        Bundle doubanBundle = new Bundle();
                        doubanBundle.putString("html", html);
                        fragment.setArguments(doubanBundle);
                    } else {
                        fragment = new HtmlFragment();
                        Bundle doubanBundle = new Bundle();
                        doubanBundle.putString("html", html);
                        fragment.setArguments(doubanBundle);
                    }
                } else if (position == 1) {
                    fragment = new ActorWorksFragment();
                    Bundle citiesBundle = new Bundle();
                    citiesBundle.putString("actorid", actorId);
                    fragment.setArguments(citiesBundle);
                } else {
                    ActorVideoFragment actorVideoFragment = ActorVideoFragment.newInstance(actorId);
                    fragment = actorVideoFragment;
                }
            }
            return fragment;
        }

        @Override
        public int getItemPosition(Object object) {
            // Reports every page as removed, so the pager rebuilds all fragments when its data
            // changes instead of keeping the old ones.
            return PagerAdapter.POSITION_NONE;
        }
    }


    /**
     * Posts a signed profile request to the /hjq/third/star path of AdReportUtil.host(). On
     * success it stores the actor fields, fills the header and installs a fresh tab adapter; on
     * failure it retries.
     */
    private void loadActorInfo() {
        RequestParams params = new RequestParams();
        String secret = "YOUR_SIGN_SALT";
        // Seconds since the epoch as a ten-digit value; the same string is both signed and sent as
        // nwtime.
        long timestamp = System.currentTimeMillis() / 1000;// 十位
        String isoString = timestamp + "";
        String sign = "";
        try {
            // Signs the secret joined with the timestamp string; if signing throws, the request is
            // still sent with an empty sign.
            sign = SignUtils.sign(secret + isoString);
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("nwtime", isoString);
        params.put("sign", sign);
        params.put("version", String.valueOf(CommonUtils.getVersionCode(HMSQApplication.getAppContext())));
        params.put("channel", CommonUtils.getChannel());
        params.put("pkgname", context.getPackageName());
        // 378 in landscape, 478 otherwise, sent as text.
        params.put("wk", (CommonUtils.isLandscape(context) ? 378 : 478) + "");
        params.put("network", CommonUtils.getNetworkType(context));
        params.put("os", "android");
        params.put("ime", CommonUtils.getImei(context));
        // Empty when nobody is logged in.
        params.put("userid", userOpenId);
        params.put("lekuid", actorId);
        AsyncHttpClient httpClient = new AsyncHttpClient();
        httpClient.post(context, com.evrovex.hmq.util.AdReportUtil.host() + "/hjq/third/star", params, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                try {
                    JSONObject obj = new JSONObject(response);
                    // Missing keys fall back to the given defaults: empty strings, and false for
                    // iscare.
                    actorName = JsonUtils.getValue(obj, "name", "");
                    String picUrl = JsonUtils.getValue(obj, "pic_v", "");
                    isCared = JsonUtils.getValue(obj, "iscare", false);
                    html = JsonUtils.getValue(obj, "html", "");
                    circleId = JsonUtils.getValue(obj, "circleid", "");

                    mActorName.setText(actorName);
                    ImageLoader.load(context, picUrl, mActorImg);
                    mCareBuluo.setText(isCared ? "进入部落" : "关注部落");
                    // Hides the tribe button when the actor has no circle id.
                    mCareBuluo.setVisibility(TextUtils.isEmpty(circleId) ? View.GONE : View.VISIBLE);
                    mTitle.setText(actorName);

                    // A new adapter on every success, so a reload after login rebuilds all pages
                    // with the new html.
                    tabAdapter = new TabPagerAdapter(getSupportFragmentManager());
                    indicatorViewPager.setAdapter(tabAdapter);
                    // Attached only here, after isCared and circleId hold response values.
                    mCareBuluo.setOnClickListener(ActorDetailActivity.this);
                } catch (Exception e) {
                    e.printStackTrace();
                    // A malformed response leaves the pager without an adapter.
                    ToastUtils.show("加载失败");
                }
            }


            @Override
            public void onFailure(Throwable e, String errorResponse) {
                super.onFailure(e, errorResponse);
                // Retries while the shared counter is below 3; each retry is 300 ms after the
                // failure. Starting from 0, failures one to three retry and the fourth shows the
                // toast.
                if (retryCount < 3) {
                    retryCount++;
                    // The Handler uses the looper of the thread running this callback.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadActorInfo();
                        }
                    }, 300);
                } else {
                    ToastUtils.show("加载失败");
                }
            }
        });
    }

    /**
     * Sends the follow request for circleId with the given status. On a reply with code "sucess"
     * it flips isCared, shows a toast and announces the change over EventBus.
     */
    private void careCircle(final int status) {
        RequestParams params = new RequestParams();
        params.put("id", circleId);
        params.put("userid", userOpenId);
        params.put("status", String.valueOf(status));

        String secret = "YOUR_SIGN_SALT";
        long time = System.currentTimeMillis() / 1000;// 十位
        params.put("nwtime", time + "");
        // Same signing scheme as loadActorInfo, but without a catch around it.
        String sign = SignUtils.sign(secret + time);
        params.put("sign", sign);
        params.put("os", "android");
        params.put("version", String.valueOf(CommonUtils.getVersionCode(HMSQApplication.getAppContext())));
        params.put("channel", CommonUtils.getChannel());
        params.put("pkgname", getPackageName());
        params.put("wk", (CommonUtils.isLandscape(this) ? 378 : 478) + "");
        params.put("network", CommonUtils.getNetworkType(this));
        params.put("ime", CommonUtils.getImei(this));

        AsyncHttpClient httpClient = new AsyncHttpClient();
        httpClient.post(context, com.evrovex.hmq.util.AdReportUtil.host() + "/tribe-web/tribe/careTribe.do", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                try {
                    JSONObject jsonObject = new JSONObject(response);

                    String code = JsonUtils.getValue(jsonObject, "code", "");
                    // A reply without a data array throws here, and the catch below leaves isCared
                    // and the button unchanged.
                    JSONArray data = jsonObject.getJSONArray("data");

                    String isshow = "";
                    String showcontent = "";
                    // Each pass overwrites the values, so only the last element's isshow and
                    // showcontent are used; with an empty array both stay empty.
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject json = data.getJSONObject(i);
                        isshow = JsonUtils.getValue(json, "isshow", "");
                        showcontent = JsonUtils.getValue(json, "showcontent", "");
                    }
                    // The code must match this exact string; any other code changes nothing and
                    // shows no toast.
                    if (code.equals("sucess")) {
                        isCared = !isCared;
                        mCareBuluo.setText("进入部落");
                        if (isshow.equals("true")) {
                            // The points text is added only when isshow is the string "true".
                            ToastUtils.show(isCared ? "关注成功，积分" + showcontent : "取消关注成功，积分" + showcontent);
                        } else {
                            ToastUtils.show(isCared ? "关注成功" : "取消关注成功");
                        }

                        // This activity is also a subscriber, so changePraiseState receives its
                        // own event; the RefreshEvent carries the tag "MoreCircleEvent".
                        EventBus.getDefault().post(new CareChangedEvent(circleId, isCared));
                        EventBus.getDefault().post(new RefreshEvent(0, "MoreCircleEvent"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable e) {
                super.onFailure(e);
                retryCount += 1;
                // The counter is incremented before this check, so up to three retries run, each
                // sending 4 if isCared is true and 0 otherwise; once exhausted, nothing is shown.
                if (retryCount <= 3) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            careCircle(isCared ? 4 : 0);
                        }
                    }, 300);
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changePraiseState(CareChangedEvent careChangedEvent) {
        if (circleId.equals(careChangedEvent.circleId)) {
            isCared = careChangedEvent.isCared;
            mCareBuluo.setText(isCared ? "进入部落" : "关注部落");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registrations made in onCreate, so neither the receiver nor EventBus keeps
        // calling into a destroyed activity.
        unregisterReceiver(loginReceiver);
        EventBus.getDefault().unregister(this);
    }
}

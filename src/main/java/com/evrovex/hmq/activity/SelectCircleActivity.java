/*
 * Lets the user choose one circle for a theme being added, from two lists: the circles the user
 * belongs to and recommended ones. onCreate reads the preselected id and name from the launching
 * intent. It binds the views, registers a login broadcast receiver and an EventBus subscriber,
 * then fills both lists from a single signed POST in loadCircles. A tap in either list stores the
 * chosen id and name in shared fields, marks the row in that list's adapter and clears the other
 * adapter's mark. The buttons return those fields to the caller through setResult with code 2 and
 * finish; failed fetches are retried a bounded number of times, and the destroyed flag stops late
 * responses from touching views.
 */
package com.evrovex.hmq.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.evrovex.hmq.R;
import com.evrovex.hmq.adapter.AttentionEntity;
import com.evrovex.hmq.adapter.AttentionListAdapter;
import com.evrovex.hmq.adapter.CareChangedEvent;
import com.evrovex.hmq.adapter.RecommendListAdapter;
import com.evrovex.hmq.adapter.RefreshEvent;
import com.evrovex.hmq.application.HMSQApplication;
import com.evrovex.hmq.util.CommonUtils;
import com.evrovex.hmq.util.PrefsUtils;
import com.evrovex.hmq.util.SignUtils;
import com.evrovex.hmq.util.ToastUtils;
import com.evrovex.hmq.widget.EmptyLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectCircleActivity extends me.imid.swipebacklayout.lib.app.SwipeBackActivity {

    @Bind(R.id.attention_list)
    ListView myCirclelistView;

    @Bind(R.id.recommend_list)
    ListView recommendListView;

    @Bind(R.id.pullToRefreshScrollView)
    PullToRefreshScrollView mPullToRefreshScrollView;

    @Bind(R.id.empty_layout)
    EmptyLayout mEmptyLayout;

    @Bind(R.id.to_more_circle)
    View moreCircle;

    @Bind(R.id.my_circle)
    TextView myCircleText;

    @Bind(R.id.no_care_tip)
    ImageView nocareImage;
    @Bind(R.id.tv_cancel)
    TextView mCancel;
    @Bind(R.id.btn_confirm)
    TextView mConfirm;

    private View emptyCareView;
    private View goToLoginView;
    private View goToLoginLayout;
    private SharedPreferences prefs;
    private LayoutInflater inflater;
    private View attentionHeader;

    private AttentionListAdapter attentionAdapter;
    private RecommendListAdapter recommendAdapter;
    /**
     * Backing lists shared by reference with the adapters; loadCircles refills them in place so
     * notifyDataSetChanged sees the new rows, and the click handlers index into them.
     */
    private List<AttentionEntity.MycircleBean> myCircles = new ArrayList<>();
    private List<AttentionEntity.RecomcircleBean> recomCircles = new ArrayList<>();

    private String userOpenid;
    /**
     * Consecutive failed fetches; success resets it to 0, and reaching 3 stops the automatic
     * retries.
     */
    private int failCount = 0;
    /**
     * Set by a RefreshEvent of type 0; onResume consumes it by refetching and then clearing it.
     */
    private boolean needRefresh = false;
    /**
     * Set in onDestroy so HTTP callbacks that arrive after the views are unbound return early.
     */
    private boolean destroyed;
    /**
     * Reset to 1 before every fetch and never advanced here, so one request of up to pageSize
     * entries fills both lists.
     */
    private int page = 1;
    private int pageSize = 100;
    //添加主题时传过来的部落id和部落name
    private String circleId = "";
    private String circleName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_circle);
        ButterKnife.bind(this);
        prefs = PrefsUtils.getPreferences(this);
        inflater = LayoutInflater.from(this);
        // An empty openid means no user is logged in; the request still sends it as userid.
        userOpenid = prefs.getString("user_openid", "");
        // Error type 2 is set before the first fetch; onSuccess switches it to 4, and the third
        // failure in a row sets 1.
        mEmptyLayout.setErrorType(2);
        // getStringExtra yields null when an extra is absent; these values are what Confirm
        // returns if the user taps nothing.
        circleId = getIntent().getStringExtra("circleid");
        circleName = getIntent().getStringExtra("circlename");
        registerLoginReceiver();
        EventBus.getDefault().register(this);
        // Must run before the branch below and before reloadCircles, since it creates
        // goToLoginView and the adapters that the fetch callback notifies.
        setupViews();
        // A logged-out user gets the login prompt as the attention list's empty view; both
        // branches still fetch.
        if (TextUtils.isEmpty(userOpenid)) {
            myCirclelistView.setEmptyView(goToLoginView);
            mEmptyLayout.setErrorType(4);
            reloadCircles();
        } else {
            reloadCircles();
        }
    }
    /**
     * 注册登录消息接收器
     */
    private void registerLoginReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.evrovex.hmsq.login.broadcast");
        // Registered on the application context, so onDestroy must unregister it on that same
        // context.
        getApplicationContext().registerReceiver(loginReceiver, intentFilter);
    }
    private void setupViews() {
        mPullToRefreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Pull-to-refresh always restarts from page 1.
                page = 1;
                loadCircles();
            }
        });
        goToLoginView = LayoutInflater.from(this).inflate(R.layout.go_to_login, null);
        emptyCareView = LayoutInflater.from(this).inflate(R.layout.empty_care_circle, null);
        goToLoginLayout = goToLoginView.findViewById(R.id.go_to_login_layout);
        attentionHeader = inflater.inflate(R.layout.attention_header, null);
        // Both adapters receive the openid and the preselected circleId at construction, which is
        // why the login receiver rebuilds them once the openid changes.
        attentionAdapter = new AttentionListAdapter(myCircles, this,userOpenid,1,circleId);
        recommendAdapter = new RecommendListAdapter(recomCircles, this,userOpenid,1,circleId);
        myCirclelistView.setAdapter(attentionAdapter);
        recommendListView.setAdapter(recommendAdapter);
        myCirclelistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions below the header count are header rows; subtracting the count gives
                // the list index, so with one header, position 3 maps to myCircles.get(2).
                if (position >= myCirclelistView.getHeaderViewsCount()) {
                    circleId = myCircles.get(position - myCirclelistView.getHeaderViewsCount()).id;
                    circleName = myCircles.get(position - myCirclelistView.getHeaderViewsCount()).title;
                    attentionAdapter.setSelectedId(circleId);
                    // Selection is exclusive across both lists: the empty string clears the other
                    // adapter's mark.
                    recommendAdapter.setSelectedId("");
                }
            }
        });
        recommendListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position >= recommendListView.getHeaderViewsCount()) {
                    circleId = recomCircles.get(position - recommendListView.getHeaderViewsCount()).id;
                    circleName = recomCircles.get(position - recommendListView.getHeaderViewsCount()).title;
                    recommendAdapter.setSelectedId(circleId);
                    attentionAdapter.setSelectedId("");
                }
            }
        });

        goToLoginLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SelectCircleActivity.this, MoreCircleActivity.class);
                intent.putExtra("type", "31");
                startActivity(intent);
            }
        });

        mEmptyLayout.setOnLayoutClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The retry tap leaves failCount as it is, so a fresh failure after three earlier
                // ones shows the failure state at once.
                if (!CommonUtils.isNetworkAvailable(SelectCircleActivity.this)) {
                    ToastUtils.show("网络不可用");
                } else {
                    loadCircles();
                    mEmptyLayout.setErrorType(2);
                }
            }
        });

    }

    private void reloadCircles() {
        page = 1;
        loadCircles();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("AttentionFragment");
        // Re-read on every resume, because a login while this screen was in the background changes
        // the stored openid.
        userOpenid = prefs.getString("user_openid", "");
        if (needRefresh) {
            page = 1;
            loadCircles();
            needRefresh = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("AttentionFragment");
    }

    private BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.evrovex.hmsq.login.broadcast")) {
                prefs = PrefsUtils.getPreferences(SelectCircleActivity.this);
                userOpenid = prefs.getString("user_openid", "");
                // New adapters are built with the fresh openid over the same backing lists,
                // attached, and then refilled by a full reload.
                attentionAdapter = new AttentionListAdapter(myCircles,SelectCircleActivity.this, userOpenid, 1,circleId);
                recommendAdapter = new RecommendListAdapter(recomCircles,SelectCircleActivity.this, userOpenid, 1,circleId);

                myCirclelistView.setAdapter(attentionAdapter);
                recommendListView.setAdapter(recommendAdapter);
                reloadCircles();
            }
        }
    };
    /**
     * Sends paging, user, device and app details as form fields, refills both lists on success and
     * retries on failure. It may run again from its own failure handler.
     */
    public void loadCircles() {
        com.loopj.android.http.RequestParams params = new com.loopj.android.http.RequestParams();
        params.put("page", page + "");
        params.put("count", pageSize + "");
        params.put("userid", userOpenid);

        // Seconds since the epoch, e.g. 1700000000123 ms becomes 1700000000; the same value goes
        // into nwtime and into the signed string.
        long time = System.currentTimeMillis() / 1000;
        params.put("nwtime", time + "");
        // request signature over salt + timestamp
        params.put("sign", SignUtils.getSign("SIGN_SALT_PLACEHOLDER" + time));

        params.put("os", "android");
        params.put("version", String.valueOf(CommonUtils.getVersionCode(HMSQApplication.getAppContext())) + "");
        params.put("channel", CommonUtils.getChannel());
        params.put("pkgname", getPackageName());
        // wk carries one of two fixed codes, chosen by CommonUtils.isWkMode.
        params.put("wk", (CommonUtils.isWkMode(this) ? 378 : 478) + "");
        params.put("network", CommonUtils.getNetworkType(this));
        params.put("ime", CommonUtils.getDeviceId(this));

        com.loopj.android.http.AsyncHttpClient client = new com.loopj.android.http.AsyncHttpClient();
        client.post(this, com.evrovex.hmq.util.AdReportUtil.host() + "/tribe-web/tribe/myTribe.do", params, new com.loopj.android.http.AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                // Guards against a response landing after onDestroy has unbound the views.
                if (destroyed) {
                    return;
                }
                mEmptyLayout.setErrorType(4);

                AttentionEntity attentionEntity = new Gson().fromJson(response, AttentionEntity.class);
                // Both lists are cleared before adding, so a reload replaces rows instead of
                // appending duplicates.
                myCircles.clear();
                recomCircles.clear();
                myCircles.addAll(attentionEntity.mycircle);
                recomCircles.addAll(attentionEntity.recomcircle);
                // The no-care tip image is shown only when the user has no circles of their own.
                if (myCircles.size() == 0) {
                    nocareImage.setVisibility(View.VISIBLE);
                } else {
                    nocareImage.setVisibility(View.GONE);
                }
                // Header shows the own-circle count, e.g. "我的部落(5)" for five circles.
                myCircleText.setText("我的部落(" + myCircles.size() + ")");

                attentionAdapter.notifyDataSetChanged();
                recommendAdapter.notifyDataSetChanged();
                stopRefresh();
                // Resetting here gives any later failure chain its full retries.
                failCount = 0;
            }

            @Override
            public void onFailure(Throwable error, String data) {
                super.onFailure(error, data);

                if (destroyed) {
                    return;
                }
                stopRefresh();
                failCount++;
                // Trace: the first failure sets 1 and retries after 300 ms, the second sets 2 and
                // retries, the third sets 3 and shows the toast, so there are three attempts
                // before giving up.
                if (failCount < 3) {
                    // A Handler created without arguments posts to the looper of the thread
                    // running this callback.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadCircles();
                        }
                    }, 300);
                } else {
                    ToastUtils.show("加载失败");
                    mEmptyLayout.setErrorType(1);
                }
            }
        });
    }

    /**
     * All four targets end with result code 2 and finish; the first two also pass type 31 and
     * selectcircle true.
     */
    @OnClick({R.id.to_more_circle, R.id.no_care_tip,R.id.tv_cancel,R.id.btn_confirm})
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.to_more_circle:
            case R.id.no_care_tip:
                intent = new Intent(this, AddThemeActivity.class);
                intent.putExtra("type", "31");
                intent.putExtra("circleid", circleId);
                intent.putExtra("circlename", circleName);
                intent.putExtra("selectcircle", true);
                setResult(2, intent);
                finish();
                break;
            case R.id.tv_cancel:
                intent = new Intent(this, AddThemeActivity.class);
                // Cancel returns empty strings, which sets it apart from a chosen circle.
                intent.putExtra("circleid", "");
                intent.putExtra("circlename", "");
                setResult(2, intent);
                finish();
                break;
            case R.id.btn_confirm:
                intent = new Intent(this, AddThemeActivity.class);
                // Confirm returns whatever the last list tap or the launch extras left in these
                // fields, possibly null.
                intent.putExtra("circleid", circleId);
                intent.putExtra("circlename", circleName);
                setResult(2, intent);
                finish();
                break;
            default:
                break;
        }
    }

    private void stopRefresh() {
        // ButterKnife.unbind in onDestroy sets bound view fields to null, so a late call must not
        // touch the view.
        if (mPullToRefreshScrollView != null) {
            mPullToRefreshScrollView.onRefreshComplete();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMoreCircleEvent(RefreshEvent event) {
        // Only type 0 triggers a refresh, and the fetch is deferred to onResume rather than run
        // here.
        if (event.getType() == 0) {
            needRefresh = true;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changePraiseState(CareChangedEvent ev) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Set before unbinding and unregistering so that any pending HTTP callback returns before
        // it reaches the nulled views.
        destroyed = true;
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        if (loginReceiver != null) {
            getApplicationContext().unregisterReceiver(loginReceiver);
        }
    }
}

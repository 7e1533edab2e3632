/*
 * Shows the user's joined circles and a list of recommended circles, both filled by one POST to
 * myTribe.do. loadCircles builds signed request params from page, count and the stored
 * user_openid. On success it refills both backing lists in place and notifies their adapters; on
 * failure it retries a limited number of times before emptyLayout shows its error state. Loads
 * start at creation, on pull-to-refresh, on a tap of emptyLayout's retry, after a login broadcast
 * that first rebuilds both adapters with the new openid, and in onResume after a type-0
 * RefreshEvent sets resumeRefresh. onDestroy unregisters the login receiver and EventBus
 * subscription set up in onCreateView.
 */
package com.evrovex.hmq.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.async.http.client.HttpClient;
import com.async.http.client.JsonResponseHandler;
import com.async.http.client.RequestParams;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.evrovex.hmq.R;
import com.evrovex.hmq.activity.CircleActivity;
import com.evrovex.hmq.activity.MoreCircleActivity;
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

/**
 * 关注界面
 */
public class AttentionFragment extends Fragment {
    /**
     * These views are looked up with findViewById in initViews after ButterKnife.bind, so they are
     * null until initViews runs.
     */
    PullToRefreshScrollView refreshLayout;
    ListView attentionList;
    ListView recommendList;
    ImageView noCareTip;
    View toMoreCircle;
    TextView myCircle;
    /**
     * setErrorType gets 2 when a load starts, 4 after a successful response or when no user is
     * logged in, and 1 after the last retry fails.
     */
    EmptyLayout emptyLayout;

    private SharedPreferences prefs;
    /**
     * Empty when not logged in; it is sent as userid and handed to both adapters at construction.
     */
    private String userOpenid;
    private Context context;
    /**
     * Both lists are owned here and shared with the adapters; they are cleared and refilled, never
     * replaced, so the adapters always see current data.
     */
    private List<AttentionEntity.MycircleBean> myCircles = new ArrayList<>();
    private List<AttentionEntity.RecomcircleBean> recommendCircles = new ArrayList<>();
    private AttentionListAdapter attentionAdapter;
    private RecommendListAdapter recommendAdapter;
    private View headerView;
    /**
     * Counts consecutive failures; only a successful parse resets it to 0.
     */
    private int retryCount = 0;
    /**
     * Set by getMoreCircleEvent and consumed once in onResume.
     */
    private boolean resumeRefresh = false;
    /**
     * Every shown load path sets page to 1 first, so with count 100 only the first 100 circles are
     * requested.
     */
    private int page = 1;
    private int count = 100;
    private LayoutInflater inflater;
    private View goToLoginView;
    private View emptyCareView;
    private View goToLoginLayout;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view;
        context = getActivity();
        this.inflater = LayoutInflater.from(context);
        view = this.inflater.inflate(R.layout.attention, container, false);
        ButterKnife.bind(this, view);

        prefs = PrefsUtils.getPrefs(context);
        userOpenid = prefs.getString("user_openid", "");
        emptyLayout = (EmptyLayout) view.findViewById(R.id.empty_layout);
        // emptyLayout must be assigned before initViews, because initViews attaches its retry
        // click listener.
        emptyLayout.setErrorType(2);

        // Registered before the first load, so a login that arrives during loading still causes a
        // reload.
        registerLoginReceiver();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initViews(view);
        // Both branches reload; the logged-out branch also makes the login prompt the attention
        // list's empty view and sets emptyLayout to state 4.
        if (TextUtils.isEmpty(userOpenid)) {
            attentionList.setEmptyView(goToLoginView);
            emptyLayout.setErrorType(4);
            reload();
        } else {
            reload();
        }
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("AttentionFragment");
    }

    /**
     * 注册登录广播，登录后刷新列表
     */
    private void registerLoginReceiver() {
        IntentFilter intentFilter = new IntentFilter();

        intentFilter.addAction("com.evrovex.hmsq.login.broadcast");

        // Registered on the application context, so onDestroy has to unregister it on that same
        // context.
        context.getApplicationContext().registerReceiver(this.loginReceiver, intentFilter);
    }

    private BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.evrovex.hmsq.login.broadcast")) {
                prefs = PrefsUtils.getPrefs(AttentionFragment.this.context);
                userOpenid = prefs.getString("user_openid", "");
                // New adapters are built because the openid is passed only at construction; they
                // still wrap the same myCircles and recommendCircles lists.
                attentionAdapter = new AttentionListAdapter(myCircles, AttentionFragment.this.context, userOpenid, 0, "");
                recommendAdapter = new RecommendListAdapter(recommendCircles, AttentionFragment.this.context, userOpenid, 0, "");
                attentionList.setAdapter(attentionAdapter);
                recommendList.setAdapter(recommendAdapter);
                reload();
            }
        }
    };

    private void initViews(View view) {
        refreshLayout = (PullToRefreshScrollView) view.findViewById(R.id.pullToRefreshScrollView);
        attentionList = (ListView) view.findViewById(R.id.attention_list);
        recommendList = (ListView) view.findViewById(R.id.recommend_list);
        noCareTip = (ImageView) view.findViewById(R.id.no_care_tip);
        toMoreCircle = view.findViewById(R.id.to_more_circle);
        myCircle = (TextView) view.findViewById(R.id.my_circle);
        refreshLayout.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {

            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Pull-to-refresh always restarts from the first page.
                page = 1;
                loadCircles();
            }
        });
        // Inflated without a parent, since it is only used as the attention list's empty view.
        goToLoginView = LayoutInflater.from(context).inflate(R.layout.go_to_login, null);
        emptyCareView = LayoutInflater.from(context).inflate(R.layout.empty_care_circle, null);
        goToLoginLayout = goToLoginView.findViewById(R.id.go_to_login_layout);
        headerView = inflater.inflate(R.layout.attention_header, null);
        attentionAdapter = new AttentionListAdapter(myCircles, context, userOpenid, 0, "");
        recommendAdapter = new RecommendListAdapter(recommendCircles, context, userOpenid, 0, "");
        attentionList.setAdapter(attentionAdapter);
        recommendList.setAdapter(recommendAdapter);
        attentionList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions below the header count are header rows; subtracting maps the rest to
                // list indexes, e.g. with one header, position 1 opens myCircles.get(0).
                if (position >= attentionList.getHeaderViewsCount()) {
                    Intent intent = new Intent(context, CircleActivity.class);
                    intent.putExtra("id", myCircles.get(position - attentionList.getHeaderViewsCount()).id);
                    intent.putExtra("circletitle", myCircles.get(position - attentionList.getHeaderViewsCount()).title);
                    context.startActivity(intent);
                }
            }
        });
        recommendList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position >= recommendList.getHeaderViewsCount()) {
                    Intent intent = new Intent(context, CircleActivity.class);
                    intent.putExtra("id", recommendCircles.get(position - recommendList.getHeaderViewsCount()).id);
                    intent.putExtra("circletitle", recommendCircles.get(position - recommendList.getHeaderViewsCount()).title);
                    context.startActivity(intent);
                }
            }
        });
        goToLoginLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The login prompt opens MoreCircleActivity with type "31", the same screen as the
                // header links.
                Intent intent = new Intent(context, MoreCircleActivity.class);
                intent.putExtra("type", "31");
                startActivity(intent);
            }
        });

        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When offline a tap only shows a toast; otherwise it starts a load and shows
                // state 2 meanwhile.
                if (!CommonUtils.isNetworkAvailable(context)) {
                    ToastUtils.show("网络不可用");
                } else {
                    loadCircles();
                    emptyLayout.setErrorType(2);
                }
            }
        });
    }

    private void reload() {
        page = 1;
        loadCircles();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("AttentionFragment");
        // Re-read on every resume so the next request uses the current login, while the adapters
        // keep the openid they were built with.
        userOpenid = prefs.getString("user_openid", "");
        if (resumeRefresh) {
            page = 1;
            loadCircles();
            resumeRefresh = false;
        }
    }

    public void loadCircles() {
        RequestParams params = new RequestParams();
        params.put("page", "" + page);
        params.put("count", "" + count);
        params.put("userid", userOpenid);

        // Seconds since the epoch; the same value is sent as nwtime and appended to the sign
        // input, so both must come from this one reading.
        long timestamp = System.currentTimeMillis() / 1000;
        params.put("nwtime", "" + timestamp);
        params.put("sign", SignUtils.getSign("SIGN_SALT_PLACEHOLDER" + timestamp));
        params.put("os", "android");
        // Version code, channel, package name, network type and device id go with every request
        // together with the paging fields.
        params.put("version", String.valueOf(CommonUtils.getVersionCode(HMSQApplication.getAppContext())));
        params.put("channel", CommonUtils.getChannel());
        params.put("pkgname", context.getPackageName());
        params.put("wk", CommonUtils.isWk(context) ? "378" + "" : "478" + "");
        params.put("network", CommonUtils.getNetworkType(context));
        params.put("ime", CommonUtils.getImei(getActivity()));
        HttpClient httpClient = new HttpClient();
        httpClient.post(context, com.evrovex.hmq.util.AdReportUtil.host() + "/tribe-web/tribe/myTribe.do", params, new JsonResponseHandler() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                // State 4 is set before parsing; if parsing then fails, onFailure below decides
                // the final state.
                emptyLayout.setErrorType(4);
                try {
                    // Gson throws on malformed JSON, and a null mycircle or recomcircle makes
                    // addAll throw; the catch below turns both into a failure.
                    AttentionEntity entity = new Gson().fromJson(response, AttentionEntity.class);
                    myCircles.clear();
                    recommendCircles.clear();
                    myCircles.addAll(entity.mycircle);
                    recommendCircles.addAll(entity.recomcircle);
                    // The no-circles tip is shown only when the user has joined none.
                    if (myCircles.size() == 0) {
                        noCareTip.setVisibility(View.VISIBLE);
                    } else {
                        noCareTip.setVisibility(View.GONE);
                    }
                    // The header label shows the joined count, e.g. three circles give "我的部落(3)".
                    myCircle.setText("我的部落(" + myCircles.size() + ")");
                    attentionAdapter.notifyDataSetChanged();
                    recommendAdapter.notifyDataSetChanged();
                    finishRefresh();
                    retryCount = 0;
                    // The ids of the joined circles are copied into an array and handed to
                    // CommonUtils.setMyCircleIds.
                    String[] circleIds = new String[entity.mycircle.size()];
                    for (int i = 0; i < entity.mycircle.size(); i++) {
                        circleIds[i] = entity.mycircle.get(i).id;
                    }
                    CommonUtils.setMyCircleIds(circleIds);
                } catch (Exception e) {
                    e.getMessage();
                    // Sends parse errors down the same retry path as network failures.
                    onFailure(null, "");
                }

            }

            @Override
            public void onFailure(Throwable throwable, String errorResponse) {
                super.onFailure(throwable, errorResponse);
                finishRefresh();
                // First failure makes retryCount 1 and retries after 300 ms, the second makes it 2
                // and retries, the third makes it 3 and stops with a toast and state 1; since only
                // success resets it, later failures go straight to the error state.
                retryCount++;
                if (retryCount < 3) {
                    // The Handler binds to the looper of the thread running this callback, and the
                    // retry is posted there.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadCircles();
                        }
                    }, 300);
                } else {
                    ToastUtils.show("加载失败");
                    emptyLayout.setErrorType(1);
                }
            }
        });
    }

    /**
     * Both header links open the same circle list screen with type "31".
     */
    @OnClick({R.id.to_more_circle, R.id.my_circle})
    public void onClick(View v) {
        Intent intent = new Intent(context, MoreCircleActivity.class);
        intent.putExtra("type", "31");
        startActivity(intent);
    }

    private void finishRefresh() {
        // Guards against refreshLayout not being assigned yet.
        if (refreshLayout != null) {
            refreshLayout.onRefreshComplete();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMoreCircleEvent(RefreshEvent event) {
        // Only type 0 schedules a reload, and it waits for the next onResume rather than loading
        // at once.
        if (event.getType() == 0) {
            resumeRefresh = true;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changePraiseState(CareChangedEvent event) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the bindings, the EventBus subscription and the login receiver that
        // onCreateView set up.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        if (loginReceiver != null) {
            // Unregisters on the same application context used in registerLoginReceiver.
            context.getApplicationContext().unregisterReceiver(loginReceiver);
        }
    }
}

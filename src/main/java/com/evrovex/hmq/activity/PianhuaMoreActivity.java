/*
 * Shows a screen of video clips filtered by tag groups that come from the server, with a
 * music-playback indicator in the title bar. onCreate binds the views, reads the saved user id and
 * requests the tag groups. When they arrive, each tag item whose title equals the card name passed
 * in the intent is posted as a PraiseEvent, and changePraiseState turns that into a selected index
 * and a first-page video request. Videos are reloaded on pull-to-refresh, on the login broadcast
 * and on each event, and the next page is appended when the user scrolls to the bottom. The page
 * counter, the loading and hasNoMore flags and the tags list are shared by all of these paths.
 */
package com.evrovex.hmq.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.evrovex.hmq.R;
import com.evrovex.hmq.adapter.HomeVideoAdapter;
import com.evrovex.hmq.adapter.MoreTagAdapter;
import com.evrovex.hmq.adapter.PraiseEvent;
import com.evrovex.hmq.adapter.TagGroup;
import com.evrovex.hmq.adapter.TagItem;
import com.evrovex.hmq.adapter.VideoItem;
import com.evrovex.hmq.application.HMSQApplication;
import com.evrovex.hmq.util.CommonUtils;
import com.evrovex.hmq.util.JsonUtils;
import com.evrovex.hmq.util.PrefsUtils;
import com.evrovex.hmq.util.SignUtils;
import com.evrovex.hmq.util.ToastUtils;
import com.evrovex.hmq.video.videoList.VideoListItem;
import com.evrovex.hmq.widget.EmptyLayout;
import com.evrovex.hmq.widget.GridViewOnScrollView;
import com.evrovex.hmq.widget.ListViewOnScrollView;

import java.util.ArrayList;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

public class PianhuaMoreActivity extends SwipeBackActivity implements View.OnClickListener {

    /**
     * Fields bound by ButterKnife.bind in onCreate; they are null until that call, so nothing may
     * touch them earlier.
     */
    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.back)
    ImageView mBack;
    @Bind(R.id.pullToRefreshScrollView)
    PullToRefreshScrollView mPullToRefreshScrollView;
    @Bind(R.id.empty_layout)
    EmptyLayout mEmptyLayout;
    @Bind(R.id.pianhua_empty_layout)
    EmptyLayout mPianhuaEmptyLayout;
    @Bind(R.id.tab_layout)
    LinearLayout mTabLayout;
    @Bind(R.id.list_layout)
    LinearLayout mPianhuaLayout;
    @Bind(R.id.music_anim)
    ImageView mMusicAnim;

    private Context context;
    private String dataType;
    private String cardName;
    /**
     * Tag groups in server order; loadVideos sends one parameter per group, so the order and the
     * selectedIndex values here shape each video request.
     */
    private ArrayList<TagGroup> tags = new ArrayList<>();
    private SharedPreferences preferences;
    private String userOpenId;
    private ArrayList<VideoItem> videoItems = new ArrayList<>();
    private ArrayList<VideoListItem> videoListItems = new ArrayList<>();
    /**
     * Number of the last page requested; callers reset it to 0 and loadVideos increments it before
     * sending, so a reset always asks for page 1.
     */
    private int page = 0;
    /**
     * Set by the bottom-scroll listener and cleared when a video request ends, so one scroll
     * gesture cannot start several page loads.
     */
    private boolean loading = false;
    /**
     * True once a page came back with fewer than 50 items; it stops the scroll listener from
     * asking for more.
     */
    private boolean hasNoMore = false;
    private View tabView;
    private ListViewOnScrollView tabListView;
    private MoreTagAdapter tabAdapter;
    private View gridLayout;
    private GridViewOnScrollView gridView;
    private HomeVideoAdapter videoAdapter;
    private AnimationDrawable musicAnimDrawable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature has to run before the content view is set, so it comes ahead of
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pianhua_more_list);
        context = this;
        // Binding must come before initViews, which uses the bound views at once.
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy; the activity must be registered before
        // loadTags, because the tag response posts events that this class receives.
        EventBus.getDefault().register(this);
        initViews();
        // Puts the main empty layout into the same state the retry click sets before it reloads
        // the tags.
        mEmptyLayout.setErrorType(2);
        preferences = PrefsUtils.getPreferences(context);
        // Read before any request, since loadVideos sends this value as userid; an empty string is
        // used when no id is stored.
        userOpenId = preferences.getString("user_openid", "");
        loadTags();
        // Registered after initViews because the receiver calls musicAnimDrawable, which initViews
        // assigns.
        registerMusicReceiver();
    }

    private void registerMusicReceiver() {
        IntentFilter filter = new IntentFilter();
        // One receiver handles the login broadcast and six music-control actions; the login action
        // is the only one that touches data, the rest only show, hide, start or stop the indicator
        // animation.
        filter.addAction("com.evrovex.hmsq.login.broadcast");
        filter.addAction("com.evrovex.hmsq.nextmusic.action");
        filter.addAction("com.evrovex.hmsq.previousmusic.action");
        filter.addAction("com.evrovex.hmsq.pausemusic.action");
        filter.addAction("com.evrovex.hmsq.resumemusic.action");
        filter.addAction("com.evrovex.hmsq.stopmusic.action");
        filter.addAction("com.evrovex.hmsq.playmusic.action");
        registerReceiver(musicReceiver, filter);
    }

    /**
     * Created as a field initializer, so it exists before onCreate registers it.
     */
    private BroadcastReceiver musicReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.evrovex.hmsq.login.broadcast")) {
                // After a login the stored user id may have changed, so it is read again and the
                // list restarts from page 1 with the new id.
                preferences = PrefsUtils.getPreferences(PianhuaMoreActivity.this.context);
                userOpenId = preferences.getString("user_openid", "");
                page = 0;
                loadVideos();
            } else if (intent.getAction().equals("com.evrovex.hmsq.nextmusic.action")) {
                mMusicAnim.setVisibility(View.VISIBLE);
                musicAnimDrawable.start();
            } else if (intent.getAction().equals("com.evrovex.hmsq.previousmusic.action")) {
                mMusicAnim.setVisibility(View.VISIBLE);
                musicAnimDrawable.start();
            } else if (intent.getAction().equals("com.evrovex.hmsq.pausemusic.action")) {
                // Pausing stops the animation but leaves the indicator visible; only the stop
                // action hides it.
                musicAnimDrawable.stop();
            } else if (intent.getAction().equals("com.evrovex.hmsq.resumemusic.action")) {
                mMusicAnim.setVisibility(View.VISIBLE);
                musicAnimDrawable.start();
            } else if (intent.getAction().equals("com.evrovex.hmsq.stopmusic.action")) {
                mMusicAnim.setVisibility(View.GONE);
            } else if (intent.getAction().equals("com.evrovex.hmsq.playmusic.action")) {
                mMusicAnim.setVisibility(View.VISIBLE);
                musicAnimDrawable.start();
            }
        }
    };

    /**
     * Runs on the main thread. When posted from the main thread, as loadTags does, it runs before
     * post returns. It marks the chosen item in the group whose paramName matches, then reloads
     * the list from page 1 with the new filter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changePraiseState(PraiseEvent event) {
        for (TagGroup tag : tags) {
            if (tag.paramName.equals(event.paramName)) {
                tag.selectedIndex = event.position;
            }
        }
        page = 0;
        loadVideos();
    }

    private void initViews() {
        // The drawable has to be set as the background before it can be read back and cast to
        // AnimationDrawable.
        mMusicAnim.setBackground(getResources().getDrawable(R.drawable.music_anim));
        musicAnimDrawable = (AnimationDrawable) mMusicAnim.getBackground();
        // Matches the indicator to the player state at start-up: playing shows and animates it,
        // paused only shows it, and otherwise the layout's own visibility stays.
        if (OSTService.isPlaying()) {
            mMusicAnim.setVisibility(View.VISIBLE);
            musicAnimDrawable.start();
        } else if (OSTService.isPaused()) {
            mMusicAnim.setVisibility(View.VISIBLE);
        }

        mMusicAnim.setOnClickListener(this);

        // Both extras are read here, before loadTags sends dataType and before the tag response
        // compares item titles with cardName; a missing extra leaves the field null.
        dataType = getIntent().getStringExtra("datatype");
        cardName = getIntent().getStringExtra("cardname");
        mTitle.setText("片花分类");
        mBack.setOnClickListener(this);
        mMusicAnim.setOnClickListener(this);
        // The tab list and the grid are inflated without a parent and added to their layouts
        // later, the tabs once tags exist and the grid when the first page returns videos.
        tabView = LayoutInflater.from(PianhuaMoreActivity.this).inflate(R.layout.nice_more_tab, null);
        tabListView = (ListViewOnScrollView) tabView.findViewById(R.id.tabList);
        tabAdapter = new MoreTagAdapter(tags, context, 1);
        tabListView.setAdapter(tabAdapter);
        gridLayout = LayoutInflater.from(PianhuaMoreActivity.this).inflate(R.layout.pianhua_more_gridview, null);
        gridView = (GridViewOnScrollView) gridLayout.findViewById(R.id.gridView);
        videoAdapter = new HomeVideoAdapter(context, videoItems, gridView);
        gridView.setAdapter(videoAdapter);
        mPullToRefreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Resetting to 0 makes loadVideos ask for page 1, which replaces the current list
                // rather than appending to it.
                page = 0;
                loadVideos();
            }
        });

        // Load the next page once the scroll view reaches its bottom
        mPullToRefreshScrollView.getRefreshableView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The view is at its bottom when its height plus the scroll offset equals the
                // content height; for example height 800, scrollY 1600 and content 2400 trigger a
                // load.
                int scrollY = v.getScrollY();
                if (v.getHeight() + scrollY == mPullToRefreshScrollView.getRefreshableView().getChildAt(0).getMeasuredHeight()
                        && !hasNoMore && !loading) {
                    loading = true;
                    loadVideos();
                }
                // Returning false lets the scroll view still handle the touch and scroll normally.
                return false;
            }
        });

        mEmptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a network the retry stops after the toast and the layout keeps its
                // current state.
                if (!CommonUtils.isNetworkAvailable(context)) {
                    ToastUtils.show("网络不可用");
                    return;
                }
                mEmptyLayout.setErrorType(2);
                // Platform services are initialised again when no config is loaded or when isWk is
                // true, before the tags are fetched once more.
                if (HMSQApplication.configInfo == null || CommonUtils.isWk(context)) {
                    HMSQApplication.initPlatformServices();
                }
                // Cleared before the reload so the groups from the new response do not add to the
                // old ones.
                tags.clear();
                loadTags();
            }
        });
    }

    private void loadTags() {
        RequestParams params = new RequestParams();
        // If signing throws, the request still goes out with an empty sign.
        String sign = "";
        // Seconds since the epoch; the same string is both signed and sent as nwtime.
        long nwTimea = System.currentTimeMillis() / 1000;
        String nwTime = String.valueOf(nwTimea);

        try {
            sign = SignUtils.sign("YOUR_SIGN_SALT" + nwTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("datatype", dataType);
        params.put("nwtime", nwTime);
        params.put("sign", sign);
        params.put("version", String.valueOf(CommonUtils.getVersionCode(HMSQApplication.getAppContext())));
        params.put("channel", CommonUtils.getChannel());
        params.put("pkgname", context.getPackageName());
        // Sends one of two fixed codes depending on CommonUtils.isWk.
        params.put("wk", (CommonUtils.isWk(context) ? 378 : 478) + "");
        params.put("network", CommonUtils.getNetworkType(context));
        params.put("os", "android");
        params.put("ime", CommonUtils.getImei(context));
        params.put("userid", CommonUtils.getUserId());
        new AsyncHttpClient().post(context, com.evrovex.hmq.util.AdReportUtil.host() + "/main/tag", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                // The main empty layout leaves its loading state as soon as any response arrives;
                // a parse failure below switches it to state 1.
                mEmptyLayout.setErrorType(4);
                try {
                    JSONObject result = new JSONObject(response);
                    JSONArray dataArray = result.getJSONArray("data");
                    for (int i = 0; i < dataArray.length(); i++) {
                        JSONObject object = dataArray.getJSONObject(i);
                        String key = JsonUtils.getString(object, "key", "");
                        String value = JsonUtils.getString(object, "value", "");
                        // Every group must have a moretag array; if one is missing, getJSONArray
                        // throws, the groups already added stay in tags, and the layout shows
                        // state 1.
                        JSONArray array = object.getJSONArray("moretag");
                        ArrayList<TagItem> items = new ArrayList<>();
                        for (int j = 0; j < array.length(); j++) {
                            JSONObject tagObject = array.getJSONObject(j);
                            String title = JsonUtils.getString(tagObject, "title", "");
                            String type = JsonUtils.getString(tagObject, "type", "");
                            TagItem item = new TagItem(title, type);
                            items.add(item);
                        }
                        TagGroup group = new TagGroup(key, value, items, 0);
                        tags.add(group);
                    }
                    // Selects the tag that matches the card name from the intent. Each match posts
                    // a PraiseEvent built from the group's paramName and the item index j, and
                    // through changePraiseState each one starts a page-1 video load. This is the
                    // only place in onCreate's path that requests videos, so when nothing matches,
                    // no list loads until a refresh, a login broadcast or another event.
                    for (int l = 0; l < tags.size(); l++) {
                        for (int j = 0; j < tags.get(l).tagItems.size(); j++) {
                            if (tags.get(l).tagItems.get(j).title.equals(cardName)) {
                                EventBus.getDefault().post(new PraiseEvent(tags.get(l).paramName, j, 1));
                            }
                        }
                    }
                    // The tab view is added only when at least one group exists, so an empty
                    // response shows no tab bar.
                    if (tags.size() > 0) {
                        mTabLayout.addView(tabView);
                    }
                    tabAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                    mEmptyLayout.setErrorType(1);
                }
            }

            @Override
            public void onFailure(Throwable throwable, String s) {
                super.onFailure(throwable, s);
                mEmptyLayout.setErrorType(1);
            }
        });
    }

    private void loadVideos() {
        // The clip area shows state 2 while the request runs; the response sets 4, 3 or 1.
        mPianhuaEmptyLayout.setErrorType(2);
        page++;
        // The page number is copied into a final local, so the callback acts on the page this
        // request asked for even if page changes before the response.
        final int requestPage = page;
        RequestParams requestParams = new RequestParams();
        long nwTimea = System.currentTimeMillis() / 1000;
        String nwTime = String.valueOf(nwTimea);
        String sign = "";
        try {
            sign = SignUtils.sign("YOUR_SIGN_SALT" + nwTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requestParams.put("datatype", dataType);
        requestParams.put("userid", userOpenId);
        requestParams.put("page", String.valueOf(page));
        // Pages are 50 items long; the same number decides hasNoMore below.
        requestParams.put("count", String.valueOf(50));
        for (int i = 0; i < tags.size(); i++) {
            // Each group adds its paramName with the type of its selected item, so every group
            // needs at least one item and a selectedIndex within range, or this line throws.
            requestParams.put(tags.get(i).paramName, tags.get(i).tagItems.get(tags.get(i).selectedIndex).type);
        }
        requestParams.put("nwtime", nwTime);
        requestParams.put("sign", sign);
        requestParams.put("version", String.valueOf(CommonUtils.getVersionCode(HMSQApplication.getAppContext())));
        requestParams.put("channel", CommonUtils.getChannel());
        requestParams.put("pkgname", context.getPackageName());
        requestParams.put("wk", (CommonUtils.isWk(context) ? 378 : 478) + "");
        requestParams.put("network", CommonUtils.getNetworkType(context));
        requestParams.put("os", "android");
        requestParams.put("ime", CommonUtils.getImei(context));
        new AsyncHttpClient().post(context, com.evrovex.hmq.util.AdReportUtil.host() + "/main/morelist", requestParams, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                try {
                    JSONObject result = new JSONObject(response);
                    JSONArray dataArray = result.getJSONArray("data");
                    ArrayList<VideoItem> items = new ArrayList<>();
                    ArrayList<VideoListItem> listItems = new ArrayList<>();
                    for (int j = 0; j < dataArray.length(); j++) {
                        JSONObject object = dataArray.getJSONObject(j);
                        String addTime = JsonUtils.getString(object,"addtime","");
                        String circleId = JsonUtils.getString(object,"circleid","");
                        String clickType = JsonUtils.getString(object,"clicktype","");
                        String dec = JsonUtils.getString(object,"dec","");
                        String hotNess = JsonUtils.getString(object,"hotness","");
                        String html = JsonUtils.getString(object,"html","");
                        String id = JsonUtils.getString(object,"id","");
                        String imageList = JsonUtils.getString(object,"imagelist","");
                        String isZan = JsonUtils.getString(object,"iszan","");
                        String lekuId = JsonUtils.getString(object,"lekuid","");
                        String lShowImg = JsonUtils.getString(object,"lshowimg","");
                        String picType = JsonUtils.getString(object,"pictype","");
                        int plNum = JsonUtils.getInt(object,"plnum",0);
                        String subjectId = JsonUtils.getString(object,"subjectid","");
                        String tag = JsonUtils.getString(object,"tag","");
                        String themeId = JsonUtils.getString(object,"themeid","");
                        String title = JsonUtils.getString(object,"title","");
                        String type = JsonUtils.getString(object,"type","");
                        int zanNum = JsonUtils.getInt(object,"zannum",0);
                        String isCollection = JsonUtils.getString(object,"iscollection","");
                        // Each entry is parsed into two parallel models, a VideoItem for the grid
                        // adapter and a VideoListItem kept in videoListItems.
                        VideoItem item = new VideoItem(cardName, addTime, circleId, clickType, dec,
                                hotNess, html, id, imageList, isZan, lekuId, lShowImg,
                                picType, plNum, subjectId, tag, themeId, title, type,
                                zanNum, false);
                        items.add(item);
                        VideoListItem listItem = new VideoListItem(addTime, circleId, clickType, dec,
                                hotNess, html, id, imageList, isZan, lekuId, lShowImg,
                                picType, plNum, subjectId, tag, themeId, title, type, zanNum,
                                isCollection, true, false);
                        listItems.add(listItem);
                    }

                    // A short page marks the end: 50 items leave more to load, while 37 items set
                    // hasNoMore and stop further scroll loads.
                    if (items.size() < 50) {
                        hasNoMore = true;
                    } else {
                        hasNoMore = false;
                    }

                    // A first page replaces everything. The old items are cleared and the grid is
                    // removed, then added back below only if there are items.
                    if (requestPage == 1) {
                        videoItems.clear();
                        videoListItems.clear();
                        mPianhuaLayout.removeView(gridLayout);
                    }

                    videoItems.addAll(items);
                    videoListItems.addAll(listItems);
                    // The grid is added only on page 1, so later pages do not add it a second
                    // time. An empty first page shows state 3, and later pages leave the state
                    // unchanged.
                    if (videoItems.size() > 0 && requestPage == 1) {
                        mPianhuaLayout.addView(gridLayout);
                        mPianhuaEmptyLayout.setErrorType(4);
                    } else if (videoItems.size() == 0 && requestPage == 1) {
                        mPianhuaEmptyLayout.setErrorType(3);
                    }
                    videoAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                    mPianhuaEmptyLayout.setErrorType(1);
                } finally {
                    // Cleared in finally so a parse error cannot leave the scroll listener
                    // blocked.
                    loading = false;
                }
                // Ends the pull-to-refresh animation after every response, whether it came from a
                // pull, a scroll or an event.
                finishRefresh();
            }

            @Override
            public void onFailure(Throwable throwable, String s) {
                super.onFailure(throwable, s);
                mPianhuaEmptyLayout.setErrorType(1);
                // A failed request clears the flag too, so the next bottom scroll can try the same
                // page number again.
                loading = false;
                finishRefresh();
            }
        });
    }

    private void finishRefresh() {
        // Guarded against a null view before ending the refresh animation.
        if (mPullToRefreshScrollView != null) {
            mPullToRefreshScrollView.onRefreshComplete();
        }
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // Opens the player screen that fits the current playback: the collection screen, which
            // also gets the OST list, or the local one. Both get the item list and the same five
            // playback extras.
            case R.id.music_anim:
                if (OSTService.isPlayingCollection()) {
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
        }
    }

    @Override
    protected void onDestroy() {
        // Undoes both registrations from onCreate, so no events or broadcasts reach the activity
        // after it is destroyed.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        unregisterReceiver(musicReceiver);
    }
}

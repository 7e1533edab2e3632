/*
 * Shows circle categories in a tab list and, beside it, a paged list of circles fetched from the
 * server for the chosen category. In select mode, tapping a circle only marks it, and the confirm
 * button returns its id and name as result code 3; otherwise a tap opens that circle.
 * loadCategories and loadCircles post signed requests and refill the categories and circles lists
 * that both adapters read, retrying a failed request up to three times after 300 ms. A broadcast
 * receiver mirrors playback broadcasts in the music icon and posts MusicStateEvent on EventBus,
 * while CareChangedEvent updates care flags. The receiver and EventBus registration made in
 * onCreate are undone in onDestroy.
 */
package com.evrovex.hmq.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.evrovex.hmq.R;
import com.evrovex.hmq.adapter.CardItem;
import com.evrovex.hmq.adapter.CareChangedEvent;
import com.evrovex.hmq.adapter.CircleListAdapter;
import com.evrovex.hmq.adapter.MusicItem;
import com.evrovex.hmq.adapter.MusicStateEvent;
import com.evrovex.hmq.adapter.OstCollection;
import com.evrovex.hmq.application.HMSQApplication;
import com.evrovex.hmq.util.CommonUtils;
import com.evrovex.hmq.util.JsonUtils;
import com.evrovex.hmq.util.PrefsUtils;
import com.evrovex.hmq.util.SignUtils;
import com.evrovex.hmq.util.ToastUtils;
import com.evrovex.hmq.widget.EmptyLayout;

import java.util.ArrayList;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 更多圈子
 */
public class MoreCircleActivity extends SwipeBackActivity implements View.OnClickListener {

    @Bind(R.id.circle_list)
    ListView mCircleListView;

    @Bind(R.id.back)
    ImageView mBack;

    @Bind(R.id.btn_confirm)
    TextView mConfirm;

    @Bind(R.id.circle_tab_list)
    ListView mCircleTabListView;

    @Bind(R.id.empty_layout)
    EmptyLayout mEmptyLayout;

    @Bind(R.id.music_anim)
    ImageView mMusicAnim;

    /**
     * The tab adapter renders categories and the circle adapter renders circles; loaders change
     * these lists in place and then notify the adapter.
     */
    private CircleTabAdapter tabAdapter;
    private CircleListAdapter circleAdapter;
    /**
     * Taken from mMusicAnim's background in initViews; started and stopped by the playback
     * broadcasts.
     */
    private AnimationDrawable animDrawable;

    private ArrayList<CircleCategory> categories = new ArrayList<>();
    private ArrayList<CardItem> circles = new ArrayList<>();

    private Context context;

    /**
     * Category id sent as the "type" parameter of the circle query; set from the intent, replaced
     * on tab click and compared in CircleTabAdapter.getView to highlight a tab.
     */
    private String type;

    /**
     * Starts as the intent's "circleid"; in select mode it is replaced by the tapped circle and
     * returned from the confirm button.
     */
    private String circleId;//初始化圈子id

    /**
     * Only set by a circle tap in select mode, so it is null if confirm is pressed before any tap.
     */
    private String circleName;

    private SharedPreferences prefs;

    /**
     * Empty string when "user_openid" is not stored; re-read after the login broadcast and in
     * onActivityResult.
     */
    private String userId;

    /**
     * Incremented on each category request failure; retries stop once it exceeds 3.
     */
    private int categoryRetries = 0;

    /**
     * Consecutive circle request failures; reset to 0 on success and on the retry tap.
     */
    private int circleRetries = 0;

    /**
     * 1-based page sent to queryTribe; reset to 1 on tab click and incremented by the scroll
     * listener.
     */
    private int page = 1;

    private boolean selectCircle;

    /**
     * Recomputed from each response size; the scroll listener also sets it before a page request
     * so repeated idle events do not request the same page again.
     */
    private boolean lastPage = false;//表明是否是最后一页

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is set, so this comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        context = this;
        setContentView(R.layout.more_circle);
        // Binding must follow setContentView, or the @Bind views are not found.
        ButterKnife.bind(this);
        prefs = PrefsUtils.getPreferences(this.context);
        userId = prefs.getString("user_openid","");

        type = getIntent().getStringExtra("type");
        circleId = getIntent().getStringExtra("circleid");
        selectCircle = getIntent().getBooleanExtra("selectcircle",false);

        if(!selectCircle) {
            mConfirm.setVisibility(View.GONE);
        }

        // initViews creates the adapters that the load callbacks notify, so it must run before the
        // first loads.
        initViews();
        loadCategories();
        loadCircles();

        registerReceivers();
        EventBus.getDefault().register(this);
    }

    /**
     * The filter covers the login broadcast and six playback actions handled in receiver.
     */
    private void registerReceivers() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.evrovex.hmsq.login.broadcast");
        intentFilter.addAction("com.evrovex.hmsq.nextmusic.action");
        intentFilter.addAction("com.evrovex.hmsq.previousmusic.action");
        intentFilter.addAction("com.evrovex.hmsq.pausemusic.action");
        intentFilter.addAction("com.evrovex.hmsq.resumemusic.action");
        intentFilter.addAction("com.evrovex.hmsq.stopmusic.action");
        intentFilter.addAction("com.evrovex.hmsq.playmusic.action");
        registerReceiver(receiver,intentFilter);
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // After login, userId is re-read and both lists are fetched again with the new user.
            if(intent.getAction().equals("com.evrovex.hmsq.login.broadcast") ) {
                prefs = PrefsUtils.getPreferences(MoreCircleActivity.this.context);
                userId = prefs.getString("user_openid","");
                loadCategories();
                loadCircles();
            }else if(intent.getAction().equals("com.evrovex.hmsq.nextmusic.action")){
                if(!selectCircle){
                    mMusicAnim.setVisibility(View.VISIBLE);
                }
                animDrawable.start();
                // Events are posted only for play source 0; other sources update just the icon.
                if(OSTService.getPlaySource() == 0){
                    ArrayList<OstCollection> ostCollections = OSTService.getOstList();
                    int position = OSTService.getCardPosition();
                    String soundTrackId = ostCollections.get(position).id;
                    ArrayList<MusicItem> musicItems = OSTService.getMusicList();
                    int currentPlayPosition = OSTService.getCurrentIndex() + 1;
                    currentPlayPosition = currentPlayPosition > musicItems.size() - 1 ? 0 : currentPlayPosition;
                    String musicId = musicItems.get(currentPlayPosition).id;
                    EventBus.getDefault().post(new MusicStateEvent(soundTrackId,true,musicId,currentPlayPosition));
                }
            }else if(intent.getAction().equals("com.evrovex.hmsq.previousmusic.action")){
                if(!selectCircle){
                    mMusicAnim.setVisibility(View.VISIBLE);
                }
                animDrawable.start();
                if(OSTService.getPlaySource() == 0){
                    ArrayList<OstCollection> ostCollections = OSTService.getOstList();
                    int position = OSTService.getCardPosition();
                    String soundTrackId = ostCollections.get(position).id;
                    ArrayList<MusicItem> musicItems = OSTService.getMusicList();
                    int currentPlayPosition = OSTService.getCurrentIndex() - 1;
                    currentPlayPosition = currentPlayPosition < 0 ? musicItems.size() - 1 : currentPlayPosition;
                    String musicId = musicItems.get(currentPlayPosition).id;
                    EventBus.getDefault().post(new MusicStateEvent(soundTrackId,true,musicId,currentPlayPosition));
                }
            }else if(intent.getAction().equals("com.evrovex.hmsq.pausemusic.action")){
                animDrawable.stop();
                if(OSTService.getPlaySource() == 0){
                    ArrayList<OstCollection> ostCollections = OSTService.getOstList();
                    int position = OSTService.getCardPosition();
                    String soundTrackId = ostCollections.get(position).id;
                    ArrayList<MusicItem> musicItems = OSTService.getMusicList();
                    int currentPlayPosition = OSTService.getCurrentIndex();
                    String musicId = musicItems.get(currentPlayPosition).id;
                    EventBus.getDefault().post(new MusicStateEvent(soundTrackId,false,musicId,currentPlayPosition));
                }
            }else if(intent.getAction().equals("com.evrovex.hmsq.resumemusic.action")){
                if(!selectCircle){
                    mMusicAnim.setVisibility(View.VISIBLE);
                }
                animDrawable.start();
                if(OSTService.getPlaySource() == 0){
                    ArrayList<OstCollection> ostCollections = OSTService.getOstList();
                    int position = OSTService.getCardPosition();
                    String soundTrackId = ostCollections.get(position).id;
                    ArrayList<MusicItem> musicItems = OSTService.getMusicList();
                    int currentPlayPosition = OSTService.getCurrentIndex();
                    String musicId = musicItems.get(currentPlayPosition).id;
                    EventBus.getDefault().post(new MusicStateEvent(soundTrackId,true,musicId,currentPlayPosition));
                }
            }else if(intent.getAction().equals("com.evrovex.hmsq.stopmusic.action")){
                mMusicAnim.setVisibility(View.GONE);
                if(OSTService.getPlaySource() == 0){
                    ArrayList<OstCollection> ostCollections = OSTService.getOstList();
                    int position = OSTService.getCardPosition();
                    String soundTrackId = ostCollections.get(position).id;
                    ArrayList<MusicItem> musicItems = OSTService.getMusicList();
                    int currentPlayPosition = OSTService.getCurrentIndex();
                    String musicId = musicItems.get(currentPlayPosition).id;
                    EventBus.getDefault().post(new MusicStateEvent(soundTrackId,false,musicId,-1));
                }
            }else if(intent.getAction().equals("com.evrovex.hmsq.playmusic.action")){
                if(!selectCircle){
                    mMusicAnim.setVisibility(View.VISIBLE);
                }
                animDrawable.start();
                if(OSTService.getPlaySource() == 0){
                    ArrayList<OstCollection> ostCollections = OSTService.getOstList();
                    int position = OSTService.getCardPosition();
                    String soundTrackId = ostCollections.get(position).id;
                    ArrayList<MusicItem> musicItems = OSTService.getMusicList();
                    int currentPlayPosition = OSTService.getCurrentIndex();
                    String musicId = musicItems.get(currentPlayPosition).id;
                    EventBus.getDefault().post(new MusicStateEvent(soundTrackId,true,musicId,currentPlayPosition));
                }
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // userId is re-read here, and the adapter rebuilt because CircleListAdapter takes userId
        // in its constructor; circles reload only when a user id is present.
        userId = prefs.getString("user_openid","");
        circleAdapter = new CircleListAdapter(context,circles,userId,selectCircle,circleId);
        mCircleListView.setAdapter(circleAdapter);
        if(!TextUtils.isEmpty(userId)) {
            loadCircles();
        }
    }

    private void initViews() {
        mMusicAnim = (ImageView)findViewById(R.id.music_anim);
        // The cast below assumes R.drawable.music_anim yields an AnimationDrawable.
        mMusicAnim.setBackground(this.getResources().getDrawable(R.drawable.music_anim));
        animDrawable = (AnimationDrawable) mMusicAnim.getBackground();
        // The icon is shown only outside select mode: animated while playing, still while paused.
        if(OSTService.isPlaying() && !selectCircle){
            mMusicAnim.setVisibility(View.VISIBLE);
            animDrawable.start();
        }else if(OSTService.isPaused() && !selectCircle){
            mMusicAnim.setVisibility(View.VISIBLE);
        }

        mMusicAnim.setOnClickListener(this);
        mConfirm.setOnClickListener(this);
        // The retry tap restores this same state before reloading.
        mEmptyLayout.setErrorType(2);
        tabAdapter = new CircleTabAdapter(categories);
        mCircleTabListView.setAdapter(tabAdapter);
        mCircleTabListView.setOnItemClickListener(tabClickListener);
        circleAdapter = new CircleListAdapter(context,circles,userId,selectCircle,circleId);
        mCircleListView.setAdapter(circleAdapter);
        mCircleListView.setOnItemClickListener(circleClickListener);
        mCircleListView.setOnScrollListener(scrollListener);

        mBack.setOnClickListener(this);

        // The retry tap does nothing but show a toast when the network is down; otherwise it
        // resets circleRetries so loadCircles gets three fresh retries.
        mEmptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!CommonUtils.isNetworkAvailable(context)) {
                    ToastUtils.show("网络不可用");
                    return;
                }
                mEmptyLayout.setErrorType(2);
                loadCategories();
                circleRetries = 0;
                loadCircles();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.back:
                finish();
                break;
            // setResult only hands this intent back to the caller with code 3; AddThemeActivity is
            // not launched here.
            case R.id.btn_confirm:
                Intent intent = new Intent(this,AddThemeActivity.class);
                intent.putExtra("type","31");
                intent.putExtra("circleid",circleId);
                intent.putExtra("circlename",circleName);
                intent.putExtra("selectcircle",true);
                setResult(3,intent);
                finish();
                break;
            // Opens the player screen: OSTCollectionActivity with the music and ost lists when
            // online, LocalOSTActivity with only the music list otherwise; both get the same
            // position and play extras.
            case R.id.music_anim:
                Intent musicIntent;
                if(OSTService.isOnline()){
                    musicIntent = new Intent(context,OSTCollectionActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("commonItemArrayList",OSTService.getMusicList());
                    bundle.putSerializable("ostList",OSTService.getOstList());
                    musicIntent.putExtras(bundle);
                }else{
                    musicIntent = new Intent(context,LocalOSTActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("commonItemArrayList",OSTService.getMusicList());
                    musicIntent.putExtras(bundle);
                }
                musicIntent.putExtra("title",OSTService.getTitle());
                musicIntent.putExtra("currentPlayPosition",OSTService.getCurrentIndex());
                musicIntent.putExtra("cardPosition",OSTService.getCardPosition());
                musicIntent.putExtra("playType",OSTService.getPlayType());
                musicIntent.putExtra("playSource",OSTService.getPlaySource());
                context.startActivity(musicIntent);
                break;
        }
    }

    /**
     * Fetches categories with the same signed parameters as loadCircles, but all in the POST body.
     */
    private void loadCategories() {
        RequestParams requestParams = new RequestParams();
        long nwTime = System.currentTimeMillis()/1000;
        requestParams.put("nwtime",String.valueOf(nwTime));
        // sign hashes a constant prefix joined with the same nwTime sent above, so both must come
        // from one timestamp.
        requestParams.put("sign",SignUtils.hash("SIGN_SALT" + nwTime));
        requestParams.put("os","android");
        requestParams.put("version",String.valueOf(CommonUtils.getVersionCode(HMSQApplication.getAppContext())));
        requestParams.put("channel", CommonUtils.getChannel());
        requestParams.put("pkgname",context.getPackageName());
        // One of two fixed codes is chosen by CommonUtils.isWkEnabled.
        requestParams.put("wk",CommonUtils.isWkEnabled(context)?(378+""):(478 + ""));
        requestParams.put("network",CommonUtils.getNetworkType(context));
        requestParams.put("ime",CommonUtils.getImei(context));
        requestParams.put("userid",userId);
        AsyncHttpClient httpClient = new AsyncHttpClient();
        String url = com.evrovex.hmq.util.AdReportUtil.host() + "/tribe-web/tribe/queryCate.do";
        httpClient.post(context,url,requestParams,new AsyncHttpResponseHandler(){
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                try {
                    JSONObject json = new JSONObject(response);
                    JSONArray jsonArray = json.getJSONArray("reObj");
                    if(categories.size() > 0){
                        categories.clear();
                    }
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObj = jsonArray.getJSONObject(i);

                        String type = JsonUtils.getString(jsonObj,"type","");
                        String typeName = JsonUtils.getString(jsonObj,"typename","");

                        categories.add(new CircleCategory(type,typeName));
                    }
                    tabAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable t) {
                super.onFailure(t);
                categoryRetries ++;
                if(categoryRetries <= 3) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadCategories();
                        }
                    },300);
                }
            }
        });
    }

    private void loadCircles() {
        // Hash errors are caught and leave sign as "", and the request is still sent.
        String nwTime = String.valueOf(System.currentTimeMillis() / 1000);
        String sign = "";
        try {
            sign = SignUtils.hash("SIGN_SALT" + nwTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Client fields go in the URL query, while user, category, signature and paging go in the
        // POST body.
        String url = com.evrovex.hmq.util.AdReportUtil.host() + "/tribe-web/tribe/queryTribe.do?os=android" +
                             "&version=" + CommonUtils.getVersionCode(HMSQApplication.getAppContext()) +
                             "&channel=" + CommonUtils.getChannel() +
                             "&pkgname=" + context.getPackageName();

        RequestParams requestParams = new RequestParams();
        requestParams.put("userid", userId);
        requestParams.put("type", type);
        requestParams.put("nwtime", nwTime);
        requestParams.put("sign",sign);
        requestParams.put("wk",CommonUtils.isWkEnabled(context)?(378+""):(478 + ""));
        requestParams.put("network",CommonUtils.getNetworkType(context));
        requestParams.put("ime",CommonUtils.getImei(context));
        requestParams.put("page",String.valueOf(page));
        // A page holds 20 items, the same threshold used to detect the last page in onSuccess.
        requestParams.put("count",String.valueOf(20));
        AsyncHttpClient httpClient = new AsyncHttpClient();
        httpClient.post(context, url, requestParams, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                circleRetries = 0;
                mEmptyLayout.setErrorType(4);
                try {
                    JSONObject status_json = new JSONObject(response);
                    JsonUtils.getString(status_json, "total", "");
                    JSONArray jsonArray = status_json.getJSONArray("data");
                    // A page shorter than 20 ends paging: 13 items set lastPage, while exactly 20
                    // allows another page.
                    if(jsonArray.length() < 20) {
                        lastPage = true;
                    }else {
                        lastPage = false;
                    }

                    // Page 1 replaces the list, for example after a tab switch resets page; later
                    // pages are appended.
                    if(page == 1 && circles.size() > 0) {
                        circles.clear();
                    }

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObj = jsonArray.getJSONObject(i);

                        String title = JsonUtils.getString(jsonObj, "title", "");
                        String content = JsonUtils.getString(jsonObj, "content", "");
                        String hotValues = JsonUtils.getString(jsonObj, "hotness", "");
                        String ThemeCount = JsonUtils.getString(jsonObj, "themecount", "");
                        JsonUtils.getString(jsonObj, "pic_h", "");
                        String pic_s = JsonUtils.getString(jsonObj, "pic_s", "");
                        boolean isCare = JsonUtils.getBoolean(jsonObj,"iscare",false);
                        String id = JsonUtils.getString(jsonObj,"id","");
                        int ctype = JsonUtils.getInt(jsonObj,"type",0);
                        String bigThemeCount = JsonUtils.getString(jsonObj,"bigthemecount","");

                        // Only type, title, content, id, pic_s, hotness, themecount, iscare and
                        // bigthemecount come from the response; the other CardItem fields are
                        // empty or 0.
                        circles.add(new CardItem(ctype,title,content,"","",id,"","",pic_s,
                                "","",0,"","",hotValues,ThemeCount,isCare,bigThemeCount,"",""));
                    }

                    circleAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                    // A malformed response puts the empty layout into state 1.
                    mEmptyLayout.setErrorType(1);
                }

            }

            @Override
            public void onFailure(Throwable t) {
                super.onFailure(t);
                circleRetries ++;
                if(circleRetries <= 3) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadCircles();
                        }
                    },300);
                }else {
                    mEmptyLayout.setErrorType(1);
                }
            }
        });
    }

    /**
     * Loads the next page when scrolling stops with the last row visible and lastPage is false.
     */
    private ListView.OnScrollListener scrollListener = new ListView.OnScrollListener(){
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            switch (scrollState){
                case SCROLL_STATE_IDLE:
                    if(view.getLastVisiblePosition() == view.getCount() - 1 && !lastPage) {
                        // Set before the request so later idle events skip loading until the
                        // response recomputes it.
                        lastPage = true;
                        page++;
                        loadCircles();
                    }
                    break;
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        }
    };

    /**
     * Highlights the tapped tab, restyles the other visible rows, then reloads circles for that
     * category from page 1.
     */
    private AdapterView.OnItemClickListener tabClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            for (int i = 0; i < categories.size(); i++) {
                if(i == position) {
                    view.setBackgroundColor(MoreCircleActivity.this.getResources().getColor(R.color.white));
                    ImageView line = (ImageView) view.findViewById(R.id.line);
                    line.setVisibility(View.VISIBLE);
                    TextView t = (TextView)view.findViewById(R.id.tab_name);
                    t.setTextColor(MoreCircleActivity.this.getResources().getColor(R.color.app_theme));
                }else {
                    // Rows are matched by offset from the first visible position; off-screen ones
                    // give null and are skipped, then styled by getView from type when shown.
                    View child = mCircleTabListView.getChildAt(i - mCircleTabListView.getFirstVisiblePosition());
                    if(child == null) {
                        continue;
                    }
                    child.setBackgroundColor(MoreCircleActivity.this.getResources().getColor(R.color.more_circle_tab_bg));
                    ((TextView)child.findViewById(R.id.tab_name)).setTextColor(MoreCircleActivity.this.getResources().getColor(R.color.second_page_textcolor));
                    ((ImageView)child.findViewById(R.id.line)).setVisibility(View.GONE);
                }
            }

            type = categories.get(position).id;
            page = 1;
            loadCircles();
        }
    };

    /**
     * In select mode a tap only records the circle and marks it in the adapter; otherwise it opens
     * CircleActivity with the circle's id and title.
     */
    private AdapterView.OnItemClickListener circleClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if(selectCircle) {
                MoreCircleActivity.this.circleId = circles.get(position).id;
                MoreCircleActivity.this.circleName = circles.get(position).title;
                circleAdapter.setSelectedCircleId(MoreCircleActivity.this.circleId);
            }else {
                Intent circleIntent = new Intent(MoreCircleActivity.this,CircleActivity.class);
                circleIntent.putExtra("id",circles.get(position).id);
                circleIntent.putExtra("circletitle",circles.get(position).title);
                startActivity(circleIntent);
            }
        }
    };

    /**
     * Reads the activity's categories list itself, so loadCategories changes show after
     * notifyDataSetChanged.
     */
    public class CircleTabAdapter extends BaseAdapter{

        ArrayList<CircleCategory> categories;

        public CircleTabAdapter(ArrayList<CircleCategory> categories){
            this.categories = categories;
        }

        @Override
        public int getCount() {
            return categories.size();
        }

        @Override
        public Object getItem(int position) {
            return categories.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Reuses recycled rows through the ViewHolder tag and styles the row whose id equals the
         * activity's type as selected.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder vh;
            if(convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.circle_tab_item,null);
                vh = new ViewHolder(convertView);
                convertView.setTag(vh);
            }else {
                vh = (ViewHolder) convertView.getTag();
            }
            vh.tabName.setText(categories.get(position).name);
            if(MoreCircleActivity.this.type.equals(categories.get(position).id)) {
                convertView.setBackgroundColor(MoreCircleActivity.this.getResources().getColor(R.color.white));
                vh.tabName.setTextColor(MoreCircleActivity.this.getResources().getColor(R.color.app_theme));
                vh.line.setVisibility(View.VISIBLE);
            }else {
                convertView.setBackgroundColor(MoreCircleActivity.this.getResources().getColor(R.color.more_circle_tab_bg));
                vh.tabName.setTextColor(MoreCircleActivity.this.getResources().getColor(R.color.second_page_textcolor));
                vh.line.setVisibility(View.GONE);
            }

            return convertView;
        }

        /**
         * Binds a row's tab_name and line views once, when the row is inflated.
         */
        class ViewHolder {
            @Bind(R.id.tab_name)
            TextView tabName;

            @Bind(R.id.line)
            ImageView line;

            public ViewHolder(View view) {
                ButterKnife.bind(this,view);
            }
        }
    }
    
    /**
     * id is the value sent as "type" to queryTribe; name is the tab label.
     */
    private class CircleCategory {
        String id;
        String name;

        private CircleCategory(String id,String name) {
            this.id = id;
            this.name = name;
        }
    }

    /**
     * Runs on the main thread; every loaded circle whose id matches gets the new care flag, and
     * the list is redrawn for each match.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changePraiseState(CareChangedEvent event) {
        for (CardItem item : circles) {
            if(item.id.equals(event.id)) {
                item.isCare = event.isCare;
                circleAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Undoes both registrations from onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        unregisterReceiver(receiver);
    }
}

/*
 * Runs the video keyword search screen: while the field is empty it shows hot keywords and saved
 * history, while typing it shows server suggestions, and after a search it shows a tabbed result
 * pager. onCreate binds the views, inflates the hot, history and suggestion panels, and starts the
 * requests for hot keywords and result tabs. Every search path (the IME search key, the search
 * icon, or a tap on a hot, history or suggestion row) sets keyword, records it through
 * filterHistory, then calls doSearch. The visibility of mSearchResultLL is the shared "results
 * showing" flag that the text watcher, the network callbacks, clearSearch and the back key all
 * check. A connectivity receiver retries the tab request when no tabs have loaded yet.
 */
package com.evrovex.hmq.activity;

import android.app.Activity;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import androidx.viewpager.widget.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evrovex.hmq.R;
import com.evrovex.hmq.adapter.CardItem;
import com.evrovex.hmq.adapter.KeywordGridAdapter;
import com.evrovex.hmq.adapter.SearchResultPagerAdapter;
import com.evrovex.hmq.application.HMSQApplication;
import com.evrovex.hmq.entity.SearchTabInfo;
import com.evrovex.hmq.receiver.DeviceReceiver;
import com.evrovex.hmq.tou_tiao_ad.TouTiaoAdManager2;
import com.evrovex.hmq.util.AdReportUtil;
import com.evrovex.hmq.util.CommonUtils;
import com.evrovex.hmq.util.DensityUtils;
import com.evrovex.hmq.util.JsonUtils;
import com.evrovex.hmq.util.SearchHistoryStore;
import com.evrovex.hmq.util.SignUtils;
import com.evrovex.hmq.util.ToastUtils;
import com.evrovex.hmq.util.ad.QqAdManager;
import com.evrovex.hmq.util.bus.RxBus;
import com.evrovex.hmq.util.bus.event.BackPressEvent;
import com.evrovex.hmq.widget.ListViewOnScrollView;
import com.evrovex.hmq.widget.dialog.FindAlbumDialog;
import com.net.async.http.HttpClient;
import com.net.async.http.JsonResponseHandler;
import com.net.async.http.RequestParams;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Swipe-back activity that is also the click listener for the back, search icon, clear,
 * find-album, cancel and clear-history views; onClick routes these by view id.
 */
public class VideoSearchActivity extends SwipeBackActivity implements View.OnClickListener {

    /**
     * Created in registerNetworkReceiver and unregistered in onDestroy.
     */
    private DeviceReceiver networkReceiver;
    /**
     * Set only when loadAd takes the first ad branch, so onDestroy null-checks it before
     * destroying.
     */
    private QqAdManager adManager;
    /**
     * Both hot adapters wrap the same hotKeywords list; they differ only in the start offset
     * passed at construction.
     */
    private KeywordGridAdapter hotAdapter1;
    private KeywordGridAdapter hotAdapter2;
    private KeywordAdapter keywordAdapter;
    private HistoryAdapter historyAdapter;

    /**
     * These panels are inflated without a parent and attached later: historyView at once, hotView
     * only after hot keywords arrive, and keywordView on the first suggestion response.
     */
    private View hotView;
    private View historyView;
    private View keywordView;
    private LayoutInflater inflater;
    private SharedPreferences prefs;
    private SharedPreferences.Editor prefsEditor;

    private TextView removeHistoryText;
    private ViewGroup hotAdContainer;
    private ViewGroup historyAdContainer;
    private ListView hotList1;
    private ListView hotList2;
    private ListViewOnScrollView historyGrid;
    private ListViewOnScrollView keywordList;
    private LinearLayout historyLayout;
    @Bind(R.id.back)
    ImageView mBack;

    @Bind(R.id.search_img)
    ImageView mSearchImage;

    @Bind(R.id.video_name)
    EditText mVideoName;

    @Bind(R.id.rl_delete_search)
    RelativeLayout mDeleteSearchRL;

    @Bind(R.id.tv_find_album)
    TextView mFindAlbumTV;

    @Bind(R.id.search_cancel)
    TextView mCancel;

    @Bind(R.id.hot_view)
    LinearLayout mHotViews;

    @Bind(R.id.key_view)
    LinearLayout mKeyViews;

    @Bind(R.id.search_history_view)
    LinearLayout mSearchHistoryViews;

    @Bind(R.id.search_result_tab)
    ScrollIndicatorView mSearchResultTab;

    @Bind(R.id.search_result_pager)
    ViewPager mSearchResultPager;

    @Bind(R.id.ll_search_result)
    LinearLayout mSearchResultLL;

    @Bind(R.id.empty)
    TextView emptyShow;


    /**
     * Backing lists: hotKeywords feeds both hot lists, historyKeywords mirrors searchHistoryStore,
     * and suggestKeywords feeds KeywordAdapter.
     */
    private ArrayList<String> hotKeywords = new ArrayList<String>();
    private ArrayList<String> historyKeywords = new ArrayList<String>();
    private ArrayList<String> suggestKeywords = new ArrayList<String>();

    private SearchHistoryStore searchHistoryStore = new SearchHistoryStore();
    private Activity activity;
    private ArrayList<CardItem> searchItems = new ArrayList<CardItem>();
    private int pageIndex = 1;
    private int pageSize = 50;
    /**
     * Set true around a programmatic setText so the text watcher skips the suggestion fetch and
     * panel switching for that change.
     */
    private boolean suppressTextWatch = false;

    /**
     * Each flag allows only one request of its kind in flight; both network callbacks clear it.
     */
    private boolean loadingTags;
    private boolean loadingSuggestions = false;
    /**
     * The term doSearch hands to the result adapter; every search path assigns it before calling
     * doSearch.
     */
    private String keyword = "";

    private IndicatorViewPager indicatorPager;

    private SearchResultPagerAdapter resultAdapter;

    /**
     * Filled by loadSearchTags and passed to the pager adapter in doSearch; it is mutated in place
     * and never reassigned.
     */
    private List<SearchTabInfo> tabInfos = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        activity = this;
        // A window feature must be requested before any content is set, so this runs before
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_search_activity);
        inflater = LayoutInflater.from(this);
        // Binding must follow setContentView, and initViews must follow the binding because it
        // uses the bound fields.
        ButterKnife.bind(this);
        // initViews must run before loadHotKeywords and loadAd, because it inflates hotView and
        // sets hotAdContainer, which their callbacks use. setupResultTabs creates indicatorPager,
        // which doSearch needs.
        initViews();
        loadHotKeywords();
        initHistoryView();
        setupResultTabs();
        loadSearchTags();
        if (CommonUtils.shouldShowAd(this)) loadAd();
        registerNetworkReceiver();
    }

    private void registerNetworkReceiver() {
        networkReceiver = new DeviceReceiver();
        // Each connectivity broadcast passes the receiver's network state to reloadTabsIfNeeded.
        networkReceiver.setListener(state -> reloadTabsIfNeeded(state));

        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkReceiver, filter);
    }

    private void reloadTabsIfNeeded(int networkType) {
        // Refetches the tabs only when the state is not -1 and no tab has been loaded yet, so an
        // earlier failed tab request is retried once the network changes.
        if (networkType != -1 && tabInfos.size() == 0) {
            loadSearchTags();
        }
    }

    private void setupResultTabs() {
        // The pager adapter is not set here; doSearch creates it on the first search.
        indicatorPager = new IndicatorViewPager(mSearchResultTab, mSearchResultPager);
        int selectColor = getResources().getColor(R.color.app_theme);
        int unSelectColor = getResources().getColor(R.color.second_page_textcolor);
        mSearchResultTab.setOnTransitionListener(new OnTransitionTextListener(15.0F, 15.0F, selectColor, unSelectColor));
        ColorBar colorBar = new ColorBar(this, getResources().getColor(R.color.app_theme), DensityUtils.dp2px(2.0F));
        colorBar.setWidth(DensityUtils.dp2px(25.0F));
        mSearchResultTab.setScrollBar(colorBar);
        // Keeps one result page on each side of the current tab alive.
        mSearchResultPager.setOffscreenPageLimit(1);
    }

    /**
     * 获取搜索标签tab
     */
    private void loadSearchTags() {
        // The guard drops overlapping calls, for example from onCreate and a connectivity
        // broadcast arriving together.
        if (!loadingTags) {
            loadingTags = true;
            String sign = "";
            // Seconds since the epoch; the same string is sent as nwtime and appended to the
            // signed input, so the two always match.
            final String time = String.valueOf(System.currentTimeMillis()/1000);
            RequestParams params = new RequestParams();
            try {
                // If signing throws, the request is still sent with an empty sign.
                sign = SignUtils.sign("SIGN_SALT_PLACEHOLDER" + time);
            } catch (Exception e) {
                e.printStackTrace();
            }
            params.put("nwtime", time);
            params.put("sign", sign);
            params.put("version", String.valueOf(CommonUtils.getVersionCode(HMSQApplication.getContext())));
            params.put("channel", CommonUtils.getChannel());
            params.put("pkgname", getPackageName());
            // Sends one of two fixed codes depending on CommonUtils.isWk.
            params.put("wk", CommonUtils.isWk(this) ? "378" : "478" + "");
            params.put("network", CommonUtils.getNetworkType(this));
            params.put("os", "android");
            params.put("ime", CommonUtils.getImei(this));
            params.put("userid", CommonUtils.getUserId());
            // The token is attached only when the account, its uid and the token are all non-null.
            if (HMSQApplication.account != null && HMSQApplication.account.uid != null) {
                if (HMSQApplication.account.token != null) params.put("a", HMSQApplication.account.token);
            }

            HttpClient httpClient = new HttpClient();
            httpClient.post(this, AdReportUtil.host() + "/hjq/other/searchtag", params, new JsonResponseHandler() {
                @Override
                public void onSuccess(String response) {
                    super.onSuccess(response);
                    // The flag is cleared before parsing, so a malformed response still allows a
                    // later retry.
                    loadingTags = false;
                    List<SearchTabInfo> infos = new ArrayList<>();
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        JSONArray array = jsonObject.getJSONArray("data");
                        // Missing name or type fields become empty strings through
                        // JsonUtils.getString defaults.
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject obj = array.getJSONObject(i);
                            String name = JsonUtils.getString(obj, "name", "");
                            String type = JsonUtils.getString(obj, "type", "");
                            SearchTabInfo info = new SearchTabInfo(name, type);
                            infos.add(info);
                        }
                        // Replaces the contents in place, because the pager adapter was given this
                        // same list object when it was created.
                        if (tabInfos.size() != 0) {
                            tabInfos.clear();
                        }
                        tabInfos.addAll(infos);
                        if (resultAdapter != null) {
                            resultAdapter.notifyDataSetChanged();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(Throwable e, String s) {
                    super.onFailure(e, s);
                    loadingTags = false;
                }
            });
        }
    }

    private void loadAd() {
        // CommonUtils.getAdPlatform(8) picks the ad path; any value other than the one tested here
        // goes straight to TouTiaoAdManager2.
        if ("qq".equals(CommonUtils.getAdPlatform(8))) {
            // showSearchAd is passed as a callback; it renders the other ad type into the same
            // hot-panel container.
            adManager = new QqAdManager(this, (FrameLayout) hotAdContainer, this::showSearchAd);
            adManager.loadAd();
        } else {
            TouTiaoAdManager2.showAd(this, hotAdContainer, TouTiaoAdManager2.getAdId(), "sr");
        }
    }

    /**
     * 显示搜索页广告
     */
    final void showSearchAd() {
        TouTiaoAdManager2.showAd(this, hotAdContainer, TouTiaoAdManager2.getAdId(), "sr");
    }

    private void initViews() {

        mFindAlbumTV.setOnClickListener(this);
        mSearchImage.setOnClickListener(this);
        // The watcher drives the suggestion and panel switching; onDestroy removes it again.
        mVideoName.addTextChangedListener(textWatcher);
        mDeleteSearchRL.setOnClickListener(this);
        mBack.setOnClickListener(this);

        mCancel.setOnClickListener(this);

        // The hot panel is inflated here but only added to mHotViews after loadHotKeywords
        // receives a non-empty list.
        hotView = inflater.inflate(R.layout.hot_info, null);
        hotAdContainer = hotView.findViewById(R.id.ad_hot_container);
        hotList1 = hotView.findViewById(R.id.hot_list1);
        hotList2 = hotView.findViewById(R.id.hot_list2);
        hotList1.setOnItemClickListener(hotItemClickListener);
        // The second list gets its own listener because its row positions must be shifted by the
        // split point to index hotKeywords.
        hotList2.setOnItemClickListener(hotList2ItemClickListener);

        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        prefsEditor = prefs.edit();

        keywordView = inflater.inflate(R.layout.keyword_info, null);
        keywordList = keywordView.findViewById(R.id.listView);
        keywordAdapter = new KeywordAdapter();
        keywordList.setAdapter(keywordAdapter);
        keywordList.setOnItemClickListener(suggestItemClickListener);

        mVideoName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int action, KeyEvent event) {
                boolean result = false;
                // Only the IME search action is consumed; other actions return false so the
                // default editor handling still runs.
                if (action == EditorInfo.IME_ACTION_SEARCH) {
                    keyword = mVideoName.getText().toString();
                    filterHistory(keyword);
                    doSearch();
                    result = true;
                }
                return result;
            }
        });
    }

    private void initHistoryView() {
        // Seeds the list from the persisted history before the grid adapter is attached.
        historyKeywords.clear();
        historyKeywords.addAll(searchHistoryStore.getHistory());

        historyView = inflater.inflate(R.layout.search_history_info, null);
        historyLayout = historyView.findViewById(R.id.history_layout);
        historyGrid = historyView.findViewById(R.id.gridView);
        removeHistoryText = historyView.findViewById(R.id.remove_history);
        historyAdContainer = historyView.findViewById(R.id.ad_history_container);
        historyAdapter = new HistoryAdapter();
        historyGrid.setAdapter(historyAdapter);
        mSearchHistoryViews.addView(historyView);

        // Hides the history block when nothing is stored; filterHistory shows it again once a
        // search is recorded.
        if (historyKeywords.size() == 0) {
            historyLayout.setVisibility(View.GONE);
        }

        removeHistoryText.setOnClickListener(this);
        historyGrid.setOnItemClickListener(historyItemClickListener);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // History is written to storage on every pause, not only on destroy.
        searchHistoryStore.save();
    }

    private void loadHotKeywords() {
        String sign = "";
        final String time = "" + System.currentTimeMillis()/1000;
        try {
            sign = SignUtils.sign("SIGN_SALT_PLACEHOLDER" + time);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The query string is built by concatenation; only the suggestion request URL-encodes a
        // parameter.
        String url = AdReportUtil.host() + "/hjq/servers/Korean_Info.ashx?method=get_korean_keyword&os=android&version=" + CommonUtils.getVersionCode(activity) + "&channel="
                + CommonUtils.getChannel() + "&pkgname=" + getPackageName() + "&wk=" + (CommonUtils.isWk(activity) ? "378" : "478") + "&network="
                + CommonUtils.getNetworkType(activity) + "&ime=" + CommonUtils.getImei(activity) + "&sign=" + sign + "&nwtime=" + time + "&userid=" + CommonUtils.getUserId();
        HttpClient httpClient = new HttpClient();
        httpClient.get(this, url, new JsonResponseHandler() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray array = jsonObject.getJSONArray("data");
                    // An empty data array leaves the hot panel unattached, so only the history
                    // panel appears.
                    if (array.length() > 0) {
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject obj = array.getJSONObject(i);
                            // The rownumber and type values are read, but only name is stored.
                            JsonUtils.getString(obj, "rownumber", "");
                            String name = JsonUtils.getString(obj, "name", "");
                            JsonUtils.getString(obj, "type", "");
                            hotKeywords.add(name);
                        }

                        mHotViews.addView(hotView);

                        // the first list shows the first half (rounded up), the second list the rest
                        int splitNumber;
                        // Split point rounds up: 7 keywords give 7/2+1 = 4, and 6 keywords give 3.
                        if (hotKeywords.size() % 2 == 0) {
                            splitNumber = hotKeywords.size() / 2;
                        } else {
                            splitNumber = hotKeywords.size() / 2 + 1;
                        }
                        hotAdapter1 = new KeywordGridAdapter(VideoSearchActivity.this, hotKeywords, 0);
                        // The second adapter starts at offset splitNumber, 4 in the 7-keyword
                        // case.
                        hotAdapter2 = new KeywordGridAdapter(VideoSearchActivity.this, hotKeywords, splitNumber);
                        hotList1.setAdapter(hotAdapter1);
                        hotList2.setAdapter(hotAdapter2);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Network errors only show a toast; the hot panel stays unattached.
                ToastUtils.showShort("看热搜要联网的奥");
            }
        });
    }

    /**
     * Used as a fallback so that the typed word itself appears as the only suggestion.
     */
    private void addSuggestKeyword(String word) {
        suggestKeywords.add(word);
        keywordAdapter.notifyDataSetChanged();
    }

    /**
     * Fetches suggestions for the current text after a request finishes. Example: "a" is in flight
     * and the user types "ab", so loadSuggestions("ab") returns at the guard. When "a" completes,
     * this sees "ab" differs and fetches it. Nothing is fetched if the text is empty or results
     * are showing.
     */
    private void loadLatestSuggestions(String word) {
        String latest = mVideoName.getText().toString();
        if (!TextUtils.isEmpty(latest) && !latest.equals(word) && mSearchResultLL.getVisibility() != View.VISIBLE) {
            loadSuggestions(latest);
        }
    }

    /**
     * 猜你想搜接口
     */
    private void loadSuggestions(final String word) {
        // One request at a time; edits made meanwhile are picked up later by
        // loadLatestSuggestions.
        if (!loadingSuggestions) {
            loadingSuggestions = true;
            String sign = "";
            final String time = ""+System.currentTimeMillis()/1000;
            try {
                sign = SignUtils.sign("SIGN_SALT_PLACEHOLDER" + time);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Encodes with the platform default charset before putting the word into the query
            // string.
            String keyword = URLEncoder.encode(word);
            String url = AdReportUtil.host() + "/hjq/servers/Korean_Info.ashx?method=get_korean_word&word=" + keyword
                + "&os=android&version=" + CommonUtils.getVersionCode(activity) + "&channel=" + CommonUtils.getChannel() + "&pkgname=" + getPackageName()
                + "&wk=" + (CommonUtils.isWk(this) ? "378" : "478") + "&network=" + CommonUtils.getNetworkType(activity) + "&ime="
                + CommonUtils.getImei(activity) + "&sign=" + sign + "&nwtime=" + time + "&userid=" + CommonUtils.getUserId();
            HttpClient httpClient = new HttpClient();
            httpClient.get(this, url, new JsonResponseHandler() {
                @Override
                public void onSuccess(String response) {
                    super.onSuccess(response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        JSONArray array = jsonObject.getJSONArray("data");
                        // Stale suggestions are dropped before new ones are added.
                        if (suggestKeywords.size() > 0) {
                            suggestKeywords.clear();
                        }
                        if (array.length() > 0) {
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject obj = array.getJSONObject(i);
                                String name = JsonUtils.getString(obj, "name", "");
                                suggestKeywords.add(name);
                            }
                            keywordAdapter.notifyDataSetChanged();
                            // Switches to the suggestion panel only if the field still has text
                            // and no results are showing, so a late response cannot cover results
                            // or an emptied field.
                            if (!TextUtils.isEmpty(mVideoName.getText()) && mSearchResultLL.getVisibility() != View.VISIBLE) {
                                mKeyViews.setVisibility(View.VISIBLE);
                                mHotViews.setVisibility(View.GONE);
                                mSearchHistoryViews.setVisibility(View.GONE);
                            }
                        } else {
                            // With no server suggestions, the list shows just the typed word.
                            addSuggestKeyword(word);
                        }
                    } catch (Exception e) {
                        // On any parse failure the list is reset to just the typed word.
                        suggestKeywords.clear();
                        addSuggestKeyword(word);
                    }
                    // keywordView is attached to mKeyViews only once, on the first response; later
                    // responses only refresh the adapter.
                    if (mKeyViews.getChildCount() > 0) {
                        keywordAdapter.notifyDataSetChanged();
                    } else {
                        mKeyViews.addView(keywordView);
                    }
                    // The flag is cleared before loadLatestSuggestions so that its follow-up
                    // request can pass the guard.
                    loadingSuggestions = false;
                    loadLatestSuggestions(word);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    // On a network error the typed word is still offered as a suggestion, and the
                    // latest text is retried.
                    addSuggestKeyword(word);
                    loadingSuggestions = false;
                    ToastUtils.showShort("亲，记得联网奥");
                    loadLatestSuggestions(word);
                }
            });
        }
    }

    /**
     * Records the keyword through searchHistoryStore.addHistory and replaces the list with what it
     * returns, then shows or hides the history block by emptiness.
     */
    private void filterHistory(String keyword) {
        historyKeywords.clear();
        historyKeywords.addAll(searchHistoryStore.addHistory(keyword));
        historyAdapter.notifyDataSetChanged();
        historyLayout.setVisibility(historyKeywords.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_delete_search:
                clearSearch();
                break;
            case R.id.tv_find_album:
                showFindAlbumDialog();
                break;
            case R.id.search_img:
                keyword = mVideoName.getText().toString();
                if (!TextUtils.isEmpty(keyword)) {
                    // Rewriting the same text fires the watcher; the flag stops it from fetching
                    // suggestions while the search starts. The watcher still hides the results,
                    // and doSearch then shows them again.
                    suppressTextWatch = true;
                    mVideoName.setText(keyword);
                    suppressTextWatch = false;
                    // Puts the cursor at the end of the text.
                    mVideoName.setSelection(keyword.length());
                    filterHistory(keyword);
                    doSearch();
                }
                break;
            // The list takes whatever clearHistory returns, but the block is hidden regardless.
            case R.id.remove_history:
                historyKeywords.clear();
                historyKeywords.addAll(searchHistoryStore.clearHistory());
                historyAdapter.notifyDataSetChanged();
                historyLayout.setVisibility(View.GONE);
                break;
            case R.id.search_cancel:
                finish();
                break;
            default:
                break;
        }
    }

    private void showFindAlbumDialog() {
        new FindAlbumDialog(this).show();
    }

    /**
     * Clearing works in two stages: the first press only closes the results, and a second press
     * empties the field and restores the hot, history and find-album views.
     */
    private void clearSearch() {
        if (mSearchResultLL.getVisibility() == View.VISIBLE) {
            mSearchResultLL.setVisibility(View.GONE);
        } else {
            // The empty setText also fires the watcher, which clears the suggestions and restores
            // the same panels.
            mVideoName.setText("");
            emptyShow.setVisibility(View.GONE);
            mKeyViews.setVisibility(View.GONE);
            mHotViews.setVisibility(View.VISIBLE);
            mSearchHistoryViews.setVisibility(View.VISIBLE);
            mFindAlbumTV.setVisibility(View.VISIBLE);
        }
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // This runs even when suppressTextWatch is set, so any edit closes the results. Search
            // paths reopen them by calling doSearch after their setText.
            if (mSearchResultLL.getVisibility() == View.VISIBLE) {
                mSearchResultLL.setVisibility(View.GONE);
            }
            if (!suppressTextWatch) {
                String word = mVideoName.getText().toString();
                emptyShow.setVisibility(View.GONE);
                // Non-empty text switches to the suggestion panel and requests suggestions for it.
                if (!com.evrovex.hmq.util.TextUtil.isEmpty(word)) {
                    mKeyViews.setVisibility(View.VISIBLE);
                    mHotViews.setVisibility(View.GONE);
                    mSearchHistoryViews.setVisibility(View.GONE);
                    mFindAlbumTV.setVisibility(View.GONE);
                    loadSuggestions(word);
                } else {
                    // Empty text clears the suggestions and returns to the hot and history panels.
                    suggestKeywords.clear();
                    keywordAdapter.notifyDataSetChanged();
                    emptyShow.setVisibility(View.GONE);
                    mKeyViews.setVisibility(View.GONE);
                    mHotViews.setVisibility(View.VISIBLE);
                    mSearchHistoryViews.setVisibility(View.VISIBLE);
                    mFindAlbumTV.setVisibility(View.VISIBLE);
                }
            }
        }
    };


    /**
     * 执行搜索并显示结果页
     */
    public void doSearch() {
        try {
            CommonUtils.hideKeyboard(this);
            mSearchResultLL.setVisibility(View.VISIBLE);
            // The adapter is built only on the first search, with the current tabInfos and
            // keyword. Later searches update its keyword and jump to the first tab without
            // animation.
            if (resultAdapter == null) {
                resultAdapter = new SearchResultPagerAdapter(getSupportFragmentManager(), this, tabInfos, keyword);
                indicatorPager.setAdapter(resultAdapter);
            } else {
                resultAdapter.setKeyword(keyword);
                indicatorPager.setCurrentItem(0, false);
            }
            // Reports the field text, which in every search path here has just been set to
            // keyword.
            AdReportUtil.reportSearch(mVideoName.getText().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private AdapterView.OnItemClickListener hotItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // This setText is not suppressed, so the watcher starts a suggestion request; its
            // callback skips the panel switch because results are visible by then.
            keyword = hotKeywords.get(position);
            mVideoName.setText(hotKeywords.get(position));
            mVideoName.setSelection(hotKeywords.get(position).length());
            filterHistory(hotKeywords.get(position));
            doSearch();
        }
    };

    private AdapterView.OnItemClickListener hotList2ItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Same rounded-up split as loadHotKeywords. With 7 keywords the split is 4, so row 1
            // in the second list maps to hotKeywords index 5.
            int splitNumber;
            if (hotKeywords.size() % 2 == 0) {
                splitNumber = hotKeywords.size() / 2;
            } else {
                splitNumber = hotKeywords.size() / 2 + 1;
            }
            int tempPosition = position + splitNumber;
            keyword = hotKeywords.get(tempPosition);
            mVideoName.setText(hotKeywords.get(tempPosition));
            mVideoName.setSelection(hotKeywords.get(tempPosition).length());
            filterHistory(hotKeywords.get(tempPosition));
            doSearch();
        }
    };

    private AdapterView.OnItemClickListener historyItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // History taps re-record the term through filterHistory, which replaces
            // historyKeywords while this listener is running.
            keyword = historyKeywords.get(position);
            mVideoName.setText(historyKeywords.get(position));
            mVideoName.setSelection(historyKeywords.get(position).length());
            filterHistory(historyKeywords.get(position));
            doSearch();
        }
    };

    private AdapterView.OnItemClickListener suggestItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Suggestion taps run the same steps as hot-keyword taps, using suggestKeywords.
            keyword = suggestKeywords.get(position);
            mVideoName.setText(suggestKeywords.get(position));
            mVideoName.setSelection(suggestKeywords.get(position).length());
            filterHistory(suggestKeywords.get(position));
            doSearch();
        }
    };

    @Override
    public boolean onKeyDown(final int keyCode, KeyEvent event) {
        // Only the first down event of a back press acts; auto-repeat events are ignored.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // When results are showing, or the view is not bound, the press is posted as a
            // BackPressEvent on RxBus instead of finishing the activity.
            if (mSearchResultLL == null || mSearchResultLL.getVisibility() == View.VISIBLE) {
                RxBus.getInstance().post(new BackPressEvent());
            } else {
                finish();
            }
        }
        // Every back key event returns true, so the default back handling never runs; other keys
        // go to super.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (networkReceiver != null) {
            // Receivers registered in onCreate must be unregistered here to avoid leaking the
            // activity.
            unregisterReceiver(networkReceiver);
        }
        if (mVideoName != null && textWatcher != null) {
            mVideoName.removeTextChangedListener(textWatcher);
            // Setting the field to null prevents a later removal attempt.
            textWatcher = null;
        }
        if (adManager != null) {
            // Releases the ad manager if loadAd created one.
            adManager.destroy();
        }
    }

    /**
     * Reads historyKeywords directly, so callers must call notifyDataSetChanged after changing
     * that list.
     */
    private class HistoryAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return historyKeywords.size();
        }

        @Override
        public Object getItem(int position) {
            return historyKeywords.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            HistoryHolder holder;
            if (convertView == null) {
                // Rows are inflated with the application context and reuse a holder kept in the
                // view tag.
                convertView = LayoutInflater.from(HMSQApplication.getContext()).inflate(R.layout.search_history_item, parent, false);
                holder = new HistoryHolder();
                holder.nameView = convertView.findViewById(R.id.search_history_name);
                convertView.setTag(holder);
            } else {
                holder = (HistoryHolder) convertView.getTag();
            }

            holder.nameView.setText(historyKeywords.get(position));

            return convertView;
        }

        private final class HistoryHolder {
            TextView nameView;
        }
    }

    /**
     * Reads suggestKeywords directly, so each change to that list is followed by
     * notifyDataSetChanged.
     */
    private class KeywordAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return suggestKeywords.size();
        }

        @Override
        public Object getItem(int position) {
            return suggestKeywords.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            KeywordHolder holder;
            if (convertView == null) {
                // Uses the same holder pattern as HistoryAdapter: inflate once, then reuse the
                // tagged holder for recycled rows.
                convertView = LayoutInflater.from(HMSQApplication.getContext()).inflate(R.layout.search_keyword_layout, parent, false);
                holder = new KeywordHolder();
                holder.textView = convertView.findViewById(R.id.search_keyword);
                convertView.setTag(holder);
            } else {
                holder = (KeywordHolder) convertView.getTag();
            }
            holder.textView.setText(suggestKeywords.get(position));

            return convertView;
        }

        private final class KeywordHolder {
            TextView textView;
        }
    }

}

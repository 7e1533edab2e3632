/*
 * Shows a row of server-defined tabs over a ViewPager, plus a small music indicator. onCreate
 * binds views, reads screen density, sets up the indicator and pager, then posts to the tab
 * endpoint. On success each JSON entry becomes a CategoryTab, and only after all are collected is
 * a pager adapter built over them. Each tab's cardType picks its fragment, and the tab whose
 * dataType equals the intent's type is selected through a handler message. A broadcast receiver,
 * registered in onCreate and unregistered in onDestroy, mirrors play, pause, stop, next and
 * previous actions on the indicator. When the play source is 1 it also reposts the state as a
 * MusicStateEvent on EventBus, and tapping the indicator opens the matching playlist screen.
 */
package com.evrovex.hmq.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evrovex.hmq.R;
import com.evrovex.hmq.adapter.CategoryTab;
import com.evrovex.hmq.adapter.MusicItem;
import com.evrovex.hmq.adapter.MusicStateEvent;
import com.evrovex.hmq.adapter.OstCollection;
import com.evrovex.hmq.application.HMSQApplication;
import com.evrovex.hmq.fragment.CardGridFragment;
import com.evrovex.hmq.fragment.CardListFragment;
import com.evrovex.hmq.fragment.SelectionFragment;
import com.evrovex.hmq.util.CommonUtils;
import com.evrovex.hmq.util.JsonUtils;
import com.evrovex.hmq.util.SignUtils;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 第二页标签页的Activity
 */
public class SecondPageTabActivity extends me.imid.swipebacklayout.lib.app.SwipeBackActivity implements View.OnClickListener {

    @Bind(R.id.back)
    ImageView mBack;
    @Bind(R.id.music_anim)
    ImageView mMusicAnim;
    @Bind(R.id.tab)
    ScrollIndicatorView mTabIndicatorView;
    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.viewPager)
    ViewPager mViewPager;
    
    /**
     * context and activity both hold this Activity and are used interchangeably below.
     */
    private Context context;
    private Activity activity;
    private LayoutInflater inflater;
    private AnimationDrawable musicAnimation;
    private IndicatorViewPager indicatorViewPager;
    private TabPagerAdapter pagerAdapter;
    private DisplayMetrics metrics;
    /**
     * Pixels per dp, taken once in onCreate and used to turn dp sizes into pixels for the bar and
     * tab padding.
     */
    private float density;
    private String title;

    /**
     * Filled only by the tab request's success callback. The adapter, the page-change listener and
     * getViewForTab all index into it.
     */
    private ArrayList<CategoryTab> tabs = new ArrayList<CategoryTab>();

    /**
     * 传过来的数据类型
     */
    private String type;
    private final int initialPage = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before setContentView; requesting a window feature after content is added
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        context = this;
        activity = this;
        setContentView(R.layout.second_page);
        ButterKnife.bind(this);
        inflater = LayoutInflater.from(context);
        metrics = new DisplayMetrics();
        // Example: on a screen with density 2.0, the 2 dp colour bar becomes 4 px high and 25 dp
        // becomes 50 px wide.
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        density = metrics.density;
        initViews();
        // The tab request runs asynchronously, so the pager has no adapter until it succeeds.
        loadTabs();
        registerMusicReceiver();
    }

    /**
     * 注册广播接收者
     */
    private void registerMusicReceiver() {
        // The same actions are matched by string in musicReceiver.onReceive; an action added here
        // needs a branch there.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.evrovex.hmsq.nextmusic.action");
        filter.addAction("com.evrovex.hmsq.previousmusic.action");
        filter.addAction("com.evrovex.hmsq.pausemusic.action");
        filter.addAction("com.evrovex.hmsq.resumemusic.action");
        filter.addAction("com.evrovex.hmsq.stopmusic.action");
        filter.addAction("com.evrovex.hmsq.playmusic.action");
        registerReceiver(musicReceiver, filter);
    }

    private void initViews() {
        // The cast below depends on this drawable being an animation list. The indicator starts
        // animating only while music plays; when paused it is shown but stays still.
        mMusicAnim.setBackground(getResources().getDrawable(R.drawable.music_anim));
        musicAnimation = (AnimationDrawable) mMusicAnim.getBackground();
        if (OSTService.isPlaying()) {
            mMusicAnim.setVisibility(View.VISIBLE);
            musicAnimation.start();
        } else if (OSTService.isPaused()) {
            mMusicAnim.setVisibility(View.VISIBLE);
        }
        mMusicAnim.setOnClickListener(this);
        mBack.setOnClickListener(this);
        type = getIntent().getStringExtra("type");
        title = getIntent().getStringExtra("title");
        // The intent title is shown only until the first page change, which replaces it with that
        // tab's title.
        mTitle.setText(title);
        indicatorViewPager = new IndicatorViewPager(mTabIndicatorView, mViewPager);
        int selectColor = getResources().getColor(R.color.app_theme);
        int unSelectColor = getResources().getColor(R.color.second_page_textcolor);
        mTabIndicatorView.setOnTransitionListener(new OnTransitionTextListener(15f, 15f, selectColor, unSelectColor));
        ColorBar colorBar = new ColorBar(activity, getResources().getColor(R.color.app_theme), (int) (2 * density));
        colorBar.setWidth((int) (25 * density));
        mTabIndicatorView.setScrollBar(colorBar);
        indicatorViewPager.setOnIndicatorPageChangeListener(new IndicatorViewPager.OnIndicatorPageChangeListener() {
            @Override
            public void onIndicatorPageChange(int preItem, int currentItem) {
                // currentItem indexes tabs, which the adapter was built over, so they match in
                // size.
                mTitle.setText(tabs.get(currentItem).title);
            }
        });
        // Keeps up to three pages on each side of the current one alive, so nearby tabs are not
        // rebuilt on every swipe.
        mViewPager.setOffscreenPageLimit(3);
    }

    /**
     * 音乐的广播接受器
     */
    private BroadcastReceiver musicReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Next wraps around. With 5 items and position 4, nextPosition is 5, which is past
            // index 4, so it becomes 0. The event carries the current card's id, true for playing,
            // and the next item's id and index.
            if (intent.getAction().equals("com.evrovex.hmsq.nextmusic.action")) {
                mMusicAnim.setVisibility(View.VISIBLE);
                musicAnimation.start();
                // Events are posted only when the play source is 1; otherwise only the indicator
                // changes.
                if (OSTService.getPlaySource() == 1) {
                    ArrayList<OstCollection> osts = OSTService.getOstList();
                    int cardPosition = OSTService.getCardPosition();

                    ArrayList<MusicItem> musicItems = OSTService.getCommonItemList();
                    int position = OSTService.getCurrentPlayPosition();
                    int nextPosition = position + 1;
                    nextPosition = nextPosition > musicItems.size() - 1 ? 0 : nextPosition;
                    //发送MusicStateEvent事件
                    EventBus.getDefault().post(new MusicStateEvent(osts.get(cardPosition).id, true, musicItems.get(nextPosition).id, nextPosition));
                }
            } else if (intent.getAction().equals("com.evrovex.hmsq.previousmusic.action")) {
                mMusicAnim.setVisibility(View.VISIBLE);
                musicAnimation.start();
                if (OSTService.getPlaySource() == 1) {
                    ArrayList<OstCollection> osts = OSTService.getOstList();
                    int cardPosition = OSTService.getCardPosition();

                    ArrayList<MusicItem> musicItems = OSTService.getCommonItemList();
                    int position = OSTService.getCurrentPlayPosition();
                    int previousPosition = position - 1;
                    // Previous wraps the other way: from position 0 it becomes -1 and is replaced
                    // by size − 1, so with 5 items it is 4.
                    previousPosition = previousPosition < 0 ? musicItems.size() - 1 : previousPosition;
                    EventBus.getDefault().post(new MusicStateEvent(osts.get(cardPosition).id, true, musicItems.get(previousPosition).id, previousPosition));
                }
            } else if (intent.getAction().equals("com.evrovex.hmsq.pausemusic.action")) {
                // On pause the animation stops but the icon stays visible, and the event reports
                // false for the current item.
                musicAnimation.stop();
                if (OSTService.getPlaySource() == 1) {
                    ArrayList<OstCollection> osts = OSTService.getOstList();
                    int cardPosition = OSTService.getCardPosition();

                    ArrayList<MusicItem> musicItems = OSTService.getCommonItemList();
                    int position = OSTService.getCurrentPlayPosition();
                    EventBus.getDefault().post(new MusicStateEvent(osts.get(cardPosition).id, false, musicItems.get(position).id, position));
                }
            } else if (intent.getAction().equals("com.evrovex.hmsq.resumemusic.action")) {
                mMusicAnim.setVisibility(View.VISIBLE);
                musicAnimation.start();
                if (OSTService.getPlaySource() == 1) {
                    ArrayList<OstCollection> osts = OSTService.getOstList();
                    int cardPosition = OSTService.getCardPosition();

                    ArrayList<MusicItem> musicItems = OSTService.getCommonItemList();
                    int position = OSTService.getCurrentPlayPosition();
                    EventBus.getDefault().post(new MusicStateEvent(osts.get(cardPosition).id, true, musicItems.get(position).id, position));
                }
            } else if (intent.getAction().equals("com.evrovex.hmsq.stopmusic.action")) {
                // Stop hides the icon and sends -1 as the position.
                mMusicAnim.setVisibility(View.GONE);
                if (OSTService.getPlaySource() == 1) {
                    ArrayList<OstCollection> osts = OSTService.getOstList();
                    int cardPosition = OSTService.getCardPosition();

                    ArrayList<MusicItem> musicItems = OSTService.getCommonItemList();
                    int position = OSTService.getCurrentPlayPosition();
                    EventBus.getDefault().post(new MusicStateEvent(osts.get(cardPosition).id, false, musicItems.get(position).id, -1));
                }
            } else if (intent.getAction().equals("com.evrovex.hmsq.playmusic.action")) {
                // Resume and play update the indicator and post the event the same way, both
                // reporting the current item as playing.
                mMusicAnim.setVisibility(View.VISIBLE);
                musicAnimation.start();
                if (OSTService.getPlaySource() == 1) {
                    ArrayList<OstCollection> osts = OSTService.getOstList();
                    int cardPosition = OSTService.getCardPosition();

                    ArrayList<MusicItem> musicItems = OSTService.getCommonItemList();
                    int position = OSTService.getCurrentPlayPosition();
                    EventBus.getDefault().post(new MusicStateEvent(osts.get(cardPosition).id, true, musicItems.get(position).id, position));
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        unregisterReceiver(musicReceiver);
    }

    /**
     * Builds one page per CategoryTab and draws each tab's label.
     */
    private class TabPagerAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
        private int tabCount = 0;

        public TabPagerAdapter(final FragmentManager fragmentManager) {
            super(fragmentManager);
            // The count is fixed at construction, so tabs added afterwards are not counted. The
            // adapter is created only after the loop has filled the list.
            tabCount = tabs.size();
        }

        @Override
        public Fragment getFragmentForPage(final int position) {

            Fragment fg = null;
            final CategoryTab tabBean = tabs.get(position);
            // A null entry gives the pager no fragment for that position.
            if (tabBean == null) {
                return null;
            }

            // Card types "9", "4", "5" and "6" map to zone, selection, grid and list pages; any
            // other value yields an empty page.
            switch (tabBean.cardType) {
                case "9":
                    fg = com.evrovex.hmq.fragment.ZoneFragment.newInstance(tabBean.dataType, tabBean.title);
                    break;
                case "4":
                    fg = SelectionFragment.newInstance(tabBean.title, tabBean.dataType);
                    break;
                case "5":
                    fg = createCardGridFragment(tabBean);
                    break;
                case "6":
                    fg = createCardListFragment(tabBean);
                    break;
                default:
                    fg = new Fragment();
                    break;
            }
            return fg;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager drop and recreate its pages whenever the data set
            // changes, instead of keeping existing ones.
            return PagerAdapter.POSITION_NONE;
        }

        @Override
        public int getCount() {
            return tabCount;
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            if (convertView == null) {
                // A recycled view is reused; a new one is inflated only when there is none.
                convertView = inflater.inflate(R.layout.tab_top, container, false);
            }
            TextView textView = (TextView) convertView.findViewById(R.id.nav_name);
            textView.setText(tabs.get(position).title);
            // Padding of 13, 15, 13 and 13 dp for left, top, right and bottom, scaled by density.
            textView.setPadding((int) (13 * density), (int) (15 * density), (int) (13 * density), (int) (13 * density));
            return convertView;
        }
    }


    /**
     * 加载Tabs
     */
    private void loadTabs() {
        com.loopj.android.http.RequestParams params = new com.loopj.android.http.RequestParams();
        String sign = "";
        // Seconds since the epoch, sent as nwtime and also used in the signature. If encrypt
        // throws, the request goes out with an empty sign.
        String nwTime = String.valueOf(System.currentTimeMillis() / 1000);
        try {
            sign = SignUtils.encrypt("YOUR_SIGN_SALT" + nwTime);
        } catch (Exception e) {
            e.printStackTrace();
        }

        params.put("nwtime", nwTime);
        params.put("sign", sign);

        params.put("version", String.valueOf(CommonUtils.getVersionCode(HMSQApplication.getAppContext())));
        params.put("channel", CommonUtils.getChannel());
        params.put("pkgname", context.getPackageName());
        params.put("wk", (CommonUtils.isWifi(context) ? 378 : 478) + "");
        params.put("network", CommonUtils.getNetworkType(context));
        params.put("os", "android");
        params.put("ime", CommonUtils.getImei(context));
        params.put("userid", CommonUtils.getUserId());
        // "a" is added only when configInfo, its key and its value are all non-null, yet only the
        // value is sent.
        if (HMSQApplication.configInfo != null && HMSQApplication.configInfo.key != null && HMSQApplication.configInfo.value != null)
            params.put("a", HMSQApplication.configInfo.value);
        com.loopj.android.http.AsyncHttpClient httpClient = new com.loopj.android.http.AsyncHttpClient();
        httpClient.post(context, com.evrovex.hmq.util.AdReportUtil.host() + "/hjq/second/tab", params, new com.loopj.android.http.AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                try {
                    JSONObject jo = new JSONObject(response);
                    JSONArray ja = jo.getJSONArray("data");
                    // Missing fields default to empty strings. An exception anywhere here skips
                    // the rest, including adapter creation, though tabs already added stay in the
                    // list.
                    for (int i = 0; i < ja.length(); i++) {
                        JSONObject item = ja.getJSONObject(i);
                        String cardType = JsonUtils.getString(item, "cardtype", "");
                        String clickType = JsonUtils.getString(item, "clicktype", "");
                        String dataType = JsonUtils.getString(item, "datatype", "");
                        String title = JsonUtils.getString(item, "title", "");
                        tabs.add(new CategoryTab(cardType, clickType, dataType, title));
                    }
                    pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
                    indicatorViewPager.setAdapter(pagerAdapter);
                    for (int i = 0; i < tabs.size(); i++) {
                        if (tabs.get(i).dataType.equals(type)) {
                            // Each matching tab queues a message carrying its index as arg1, so
                            // with several matches the last one ends on screen. A null type
                            // matches none, and the pager stays on its first page.
                            handler.sendMessage(Message.obtain(handler, 0, i, i));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(Throwable throwable, String s) {
                // A failed request leaves tabs empty and the pager without an adapter.
                super.onFailure(throwable, s);
            }
        });
    }

    /**
     * Created with the activity, so its messages run on the main thread after the current callback
     * returns.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 0:
                    // 切换到与传入类型匹配的Tab
                    indicatorViewPager.setCurrentItem(msg.arg1, true);
                    break;
                default:
            }
        }
    };

    /**
     * 创建CardListFragment
     */
    private Fragment createCardListFragment(CategoryTab tabBean) {
        // The list and grid pages take the same two arguments, datatype and cardname, from the
        // tab.
        CardListFragment cardListFragment = new CardListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("datatype", tabBean.dataType);
        bundle.putString("cardname", tabBean.title);
        cardListFragment.setArguments(bundle);
        return cardListFragment;
    }

    /**
     * 创建CardGridFragment
     */
    private Fragment createCardGridFragment(final CategoryTab tabBean) {
        CardGridFragment cardGridFragment = new CardGridFragment();
        Bundle bundle = new Bundle();
        bundle.putString("datatype", tabBean.dataType);
        bundle.putString("cardname", tabBean.title);
        cardGridFragment.setArguments(bundle);
        return cardGridFragment;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.music_anim:
                Intent intent;
                // Online playlists open the collection screen with both the item list and the
                // collection list. Others open the local screen with the item list only. The
                // extras after this branch are added in both cases.
                if (OSTService.isOnlinePlaylist()) {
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
                // The analytics event is logged after the screen is started, on every tap of the
                // indicator.
                MobclickAgent.onEvent(context, "module_ost_click");
                break;
        }
    }
}

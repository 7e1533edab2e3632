/*
 * Shows a titled screen of swipeable tabs, one per tag fetched for the category id passed in the
 * launch intent. onCreate binds the views, reads the screen density and styles the indicator and
 * pager in initViews, then calls loadTags. That request runs on the io scheduler and delivers its
 * result on the main thread, where addTabs fills the shared tabs list and only then creates
 * TabAdapter, whose page count is fixed from that list. The music icon mirrors OSTService playback
 * state and opens a player screen built from that service's current state, and onDestroy
 * unsubscribes the pending request.
 */
package com.evrovex.hmq.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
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
import com.evrovex.hmq.fragment.VideoListFragment;
import com.evrovex.shortvideo.network.ApiService;
import com.evrovex.shortvideo.network.entity.TagListEntity;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShortVideoTabActivity extends me.imid.swipebacklayout.lib.app.SwipeBackActivity implements View.OnClickListener {
    @Bind(R.id.back)
    ImageView mBack;
    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.music_anim)
    ImageView mMusicAnim;//动画
    @Bind(R.id.tab)
    ScrollIndicatorView mTabIndicatorView;
    @Bind(R.id.viewPager)
    ViewPager mViewPager;

    private Context context;
    private Activity activity;

    /**
     * Frame animation read back from the music icon's background; it is started only while
     * playback is active.
     */
    private AnimationDrawable musicAnimation;

    private DisplayMetrics displayMetrics;
    /**
     * Pixels per dp, read once in onCreate and used for every dp-to-pixel conversion here; at
     * density 3.0 the 25 dp bar width becomes 75 px.
     */
    private float density;

    private final int selectedIndex = 0;

    /**
     * Filled only by addTabs and read by TabAdapter for tab titles; its size at adapter
     * construction becomes the page count.
     */
    private ArrayList<CategoryTab> tabs = new ArrayList<>();

    /**
     * Category id from the launch intent; it is used for the tag request and is passed unchanged
     * to every page fragment.
     */
    private String cid;
    private IndicatorViewPager indicatorViewPager;
    private LayoutInflater inflater;
    private TabAdapter tabAdapter;
    private Subscription tagSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature must be requested before setContentView adds content, otherwise the
        // framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        context = this;
        activity = this;
        setContentView(R.layout.second_page);
        ButterKnife.bind(this);

        inflater = LayoutInflater.from(context);
        displayMetrics = new DisplayMetrics();
        // Fills the new metrics object from the default display so that density can be copied out.
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        density = displayMetrics.density;

        // initViews must run first: it reads cid from the intent and creates indicatorViewPager,
        // both of which loadTags and addTabs depend on.
        initViews();
        loadTags();
    }

    private void initViews() {
        // The drawable is set as background and then read back; the cast only succeeds if that
        // resource is an animation list.
        mMusicAnim.setBackground(getResources().getDrawable(R.drawable.music_anim));
        musicAnimation = (AnimationDrawable) mMusicAnim.getBackground();

        //音乐播放中则显示并开启动画，暂停时只显示
        if (OSTService.isPlaying()) {
            mMusicAnim.setVisibility(View.VISIBLE);
            musicAnimation.start();
        } else if (OSTService.isPaused()) {
            mMusicAnim.setVisibility(View.VISIBLE);
        }
        mMusicAnim.setOnClickListener(this);

        mBack.setOnClickListener(this);

        cid = getIntent().getStringExtra("cid");
        mTitle.setText(getIntent().getStringExtra("title"));

        // Pairs the tab strip with the pager; no adapter is set until tags arrive, so both stay
        // empty until then.
        indicatorViewPager = new IndicatorViewPager(mTabIndicatorView, mViewPager);

        int selectColor = getResources().getColor(R.color.app_theme);
        int unSelectedColor = getResources().getColor(R.color.second_page_textcolor);
        // Selected and unselected text are both size 15, so only the color changes on selection.
        mTabIndicatorView.setOnTransitionListener(new OnTransitionTextListener(15, 15, selectColor, unSelectedColor));
        // The underline is 2 dp tall and 25 dp wide in the theme color, each value converted with
        // density and truncated to int.
        ColorBar colorBar = new ColorBar(activity, getResources().getColor(R.color.app_theme), (int) (2 * density));
        colorBar.setWidth((int) (25 * density));
        mTabIndicatorView.setScrollBar(colorBar);
        indicatorViewPager.setOnIndicatorPageChangeListener(new IndicatorViewPager.OnIndicatorPageChangeListener() {
            @Override
            public void onIndicatorPageChange(int preItemPosition, int currentItemPosition) {
            }
        });
        // Keeps up to three pages on each side of the current one alive instead of destroying them
        // on swipe.
        mViewPager.setOffscreenPageLimit(3);
    }

    @Override
    protected void onDestroy() {
        // The reference is assigned in loadTags; unsubscribing stops onNext from reaching addTabs
        // after the activity is gone.
        if (tagSubscription != null) {
            tagSubscription.unsubscribe();
        }
        super.onDestroy();
    }


    private void loadTags() {
        // Subscribing on io keeps the request off the main thread; observing on the main thread
        // lets onNext build the adapter and views.
        tagSubscription = ApiService.getInstance().getTagList(cid, ApiService.DEFAULT_TAG_TYPE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TagListEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(TagListEntity tagListEntity) {
                        onTagsLoaded(tagListEntity);
                    }
                });
    }

    private void onTagsLoaded(TagListEntity tags) {
        addTabs(tags);
    }

    private void addTabs(TagListEntity tags) {
        // One tab per tag in server order; the numeric cid is turned into a string by
        // concatenation, and the first two constructor arguments are empty.
        for (TagListEntity.CateListBean item : tags.tagList) {
            tabs.add(new CategoryTab("", "", item.cid + "", item.name));
        }
        // The adapter is created only after the list is filled because it captures the count in
        // its constructor.
        tabAdapter = new TabAdapter(getSupportFragmentManager());
        indicatorViewPager.setAdapter(tabAdapter);
    }

    @Override
    public void onClick(View view) {
        // The back arrow and the music icon share this activity as their click listener and are
        // told apart by view id.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.music_anim:
                Intent intent;
                // Online playback opens OSTCollectionActivity with both the music list and the ost
                // list; otherwise LocalOSTActivity receives only the music list. Both then get the
                // same title, index and play-state extras.
                if (OSTService.isOnline()) {
                    intent = new Intent(context, OSTCollectionActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("commonItemArrayList", OSTService.getMusicList());
                    bundle.putSerializable("ostList", OSTService.getOstList());
                    intent.putExtras(bundle);
                } else {
                    intent = new Intent(context, LocalOSTActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("commonItemArrayList", OSTService.getMusicList());
                    intent.putExtras(bundle);

                }
                intent.putExtra("title", OSTService.getTitle());
                intent.putExtra("currentPlayPosition", OSTService.getCurrentIndex());
                intent.putExtra("cardPosition", OSTService.getCardPosition());
                intent.putExtra("playType", OSTService.getPlayType());
                intent.putExtra("playSource", OSTService.getPlaySource());
                context.startActivity(intent);
                // Records an analytics event after the player screen is launched.
                MobclickAgent.onEvent(context, "module_ost_click");
                break;
        }
    }

    /**
     * Page count is captured once from tabs; returning POSITION_NONE makes the pager treat every
     * existing page as removed whenever the data set changes, so pages are rebuilt.
     */
    private class TabAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
        private int count = 0;

        public TabAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
            count = tabs.size();
        }

        @Override
        public int getCount() {
            return count;
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            if (convertView == null) {
                // A recycled tab view is reused; otherwise the layout is inflated with the
                // container's layout params without being attached.
                convertView = inflater.inflate(R.layout.tab_top, container, false);
            }
            TextView textView = (TextView) convertView.findViewById(R.id.nav_name);
            textView.setText(tabs.get(position).name);
            // Padding is 13 dp left, right and bottom and 15 dp top; at density 2.0 that is 26,
            // 30, 26 and 26 px.
            textView.setPadding((int) (13 * density), (int) (15 * density), (int) (13 * density), (int) (13 * density));
            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            // Each page fragment receives the activity-wide cid together with that tab's name.
            VideoListFragment f = VideoListFragment.newInstance(cid, tabs.get(position).name);
            return f;
        }

        @Override
        public int getItemPosition(Object object) {
            return FragmentPagerAdapter.POSITION_NONE;
        }
    }

    /**
     * Launch helper; the extras it sets are read back by initViews under the same keys.
     */
    public static void start(Context context, String cid, String title) {
        Intent intent = new Intent(context, ShortVideoTabActivity.class);
        intent.putExtra("cid", cid);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * Message code 0 scrolls the pager, with animation, to the tab index in arg1; other codes are
     * ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    indicatorViewPager.setCurrentItem(msg.arg1, true);
                    break;

                default:
                    break;
            }
        }
    };
}

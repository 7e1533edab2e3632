/*
 * Lists activities page by page in a pull-to-refresh list and mirrors the music player's state in
 * an animated icon. Refresh and load-more set page, and loadData fetches it on an io thread.
 * onDataLoaded or onLoadError then update the shared items list that ActAdapter was built on.
 * musicReceiver is registered in onCreate and unregistered in onDestroy. It starts or stops the
 * icon animation for each player broadcast and, when the play source is 0, posts a MusicStateEvent
 * on the default EventBus built from OSTService's current lists and positions. Tapping the icon
 * opens whichever player screen matches OSTService.isOnline().
 */
package com.evrovex.hmq.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evrovex.hmq.R;
import com.evrovex.hmq.adapter.ActAdapter;
import com.evrovex.hmq.adapter.ActItem;
import com.evrovex.hmq.adapter.MusicItem;
import com.evrovex.hmq.adapter.MusicStateEvent;
import com.evrovex.hmq.adapter.OstCollection;
import com.evrovex.hmq.api.ApiClient;
import com.evrovex.hmq.util.PrefsUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

public class HuodongActivity extends SwipeBackActivity {
    @Bind(R.id.back)
    ImageView mBack;
    @Bind(R.id.pullToRefreshListView)
    PullToRefreshListView mPullToRefreshListView;
    @Bind(R.id.music_anim)
    ImageView mMusicAnim;
    private ListView listView;
    private ActAdapter adapter;
    private int page = 1;
    /**
     * A reply with fewer than 10 entries turns load-more off.
     */
    private final int pageSize = 10;
    /**
     * The same list instance the adapter holds. It is only cleared and refilled in place, never
     * replaced, so notifyDataSetChanged shows each change.
     */
    private List<ActItem.DataBean> items = new ArrayList<>();

    private AnimationDrawable animationDrawable;
    private SharedPreferences prefs;

    private String openId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_huodong);
        prefs = PrefsUtils.getPrefs(this);
        openId = prefs.getString("user_openid", "");
        // Binding must come before the icon's background is read below.
        ButterKnife.bind(this);
        // The icon's background must be an AnimationDrawable, or this cast throws.
        animationDrawable = (AnimationDrawable) mMusicAnim.getBackground();
        IntentFilter musicFilter = new IntentFilter();
        musicFilter.addAction("com.evrovex.hmsq.nextmusic.action");
        musicFilter.addAction("com.evrovex.hmsq.previousmusic.action");
        musicFilter.addAction("com.evrovex.hmsq.pausemusic.action");
        musicFilter.addAction("com.evrovex.hmsq.resumemusic.action");
        musicFilter.addAction("com.evrovex.hmsq.stopmusic.action");
        musicFilter.addAction("com.evrovex.hmsq.playmusic.action");
        // Paired with unregisterReceiver in onDestroy, so broadcasts arrive only while this screen
        // exists.
        registerReceiver(musicReceiver, musicFilter);
        initListView();
        loadData();
    }

    private void initListView() {
        listView = mPullToRefreshListView.getRefreshableView();
        adapter = new ActAdapter(HuodongActivity.this, items);
        listView.setAdapter(adapter);

        mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
                // Refresh asks for page 1, and its reply clears the list before refilling it.
                page = 1;
                loadData();
            }
        });
        mPullToRefreshListView.setOnLoadMoreListener(new PullToRefreshBase.OnLoadMoreListener<ListView>() {
            @Override
            public void onLoadMore(PullToRefreshBase<ListView> pullToRefreshBase) {
                page++;
                loadData();
            }
        });
    }

    /**
     * Uses page as it stands, so the listeners above set it first.
     */
    public void loadData() {
        Subscription s = ApiClient.activityApi().getActivityList(page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onDataLoaded, this::onLoadError);

        subscriptions.add(s);
    }

    private void onDataLoaded(ActItem dataBeanList) {
        finishRefresh();
        if (page == 1) {
            // The list is cleared only when the page 1 reply arrives, so the old rows stay visible
            // during a refresh.
            items.clear();
        }
        // A null data list adds nothing beyond the clear above and leaves the has-more state as it
        // was.
        if (dataBeanList.data == null) {
            adapter.notifyDataSetChanged();
        } else {
            // A page shorter than 10 items marks the end. Example: 7 items on page 3 means no page
            // 4 is requested. A full page, such as page 1 after a refresh, turns load-more back on.
            if (dataBeanList.data.size() < pageSize) {
                mPullToRefreshListView.setHasMore(false);//如果不足一页
            } else {
                mPullToRefreshListView.setHasMore(true);
            }
            items.addAll(dataBeanList.data);
            adapter.notifyDataSetChanged();
        }
    }

    private void onLoadError(Throwable throwable) {
        // On failure the rows shown stay as they were. A failed load-more steps the page back, so
        // the next one asks for the same page again.
        if (page > 1) {
            page--;
        }
        finishRefresh();
        throwable.printStackTrace();
    }

    private void finishRefresh() {
        // If this field is null, as ButterKnife leaves it after unbind, the call is skipped.
        if (mPullToRefreshListView != null) {
            mPullToRefreshListView.onRefreshComplete();
        }
    }

    @OnClick({R.id.back, R.id.music_anim})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.music_anim:
                Intent localIntent;
                // Online play opens OSTCollectionActivity with both the track list and the
                // collection list. Otherwise LocalOSTActivity gets only the track list. Both
                // receive the same title, position, type and source extras below.
                if (OSTService.isOnline()) {
                    localIntent = new Intent(this, OSTCollectionActivity.class);
                    Bundle mBundle = new Bundle();
                    mBundle.putSerializable("commonItemArrayList", OSTService.getCommonItemArrayList());
                    mBundle.putSerializable("ostList", OSTService.getOstList());
                    localIntent.putExtras(mBundle);
                } else {
                    localIntent = new Intent(this, LocalOSTActivity.class);
                    Bundle mBundle = new Bundle();
                    mBundle.putSerializable("commonItemArrayList", OSTService.getCommonItemArrayList());
                    localIntent.putExtras(mBundle);
                }
                localIntent.putExtra("title", OSTService.getTitle());
                localIntent.putExtra("currentPlayPosition", OSTService.getCurrentPlayPosition());
                localIntent.putExtra("cardPosition", OSTService.getCardPosition());
                localIntent.putExtra("playType", OSTService.getPlayType());
                localIntent.putExtra("playSource", OSTService.getPlaySource());
                startActivity(localIntent);
                break;
            default:
                break;
        }
    }

    private BroadcastReceiver musicReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Every branch reads state from OSTService. Only when getPlaySource() is 0 does a
            // branch post a MusicStateEvent carrying the collection id at cardPosition, a playing
            // flag, a track id and a position.
            int cardPosition, currentPlayPosition, size;
            if (intent.getAction().equals("com.evrovex.hmsq.nextmusic.action")) {
                mMusicAnim.setVisibility(View.VISIBLE);
                animationDrawable.start();
                if (OSTService.getPlaySource() == 0) {
                    ArrayList<OstCollection> mOstList = OSTService.getOstList();
                    cardPosition = OSTService.getCardPosition();
                    ArrayList<MusicItem> mCommonItemArrayList = OSTService.getCommonItemArrayList();
                    size = mCommonItemArrayList.size() - 1;
                    // Computes the next position here, with wrap-around. With 5 tracks, size is 4,
                    // so from position 4 the result 5 wraps to 0.
                    currentPlayPosition = OSTService.getCurrentPlayPosition() + 1;
                    if (currentPlayPosition > size) {
                        currentPlayPosition = 0;
                    }
                    // Indexes both lists with cardPosition and the computed position, so each list
                    // must hold that index or get throws.
                    EventBus.getDefault().post(new MusicStateEvent(mOstList.get(cardPosition).id, true, mCommonItemArrayList.get(currentPlayPosition).id, currentPlayPosition));
                }
            } else if (intent.getAction().equals("com.evrovex.hmsq.previousmusic.action")) {
                mMusicAnim.setVisibility(View.VISIBLE);
                animationDrawable.start();
                if (OSTService.getPlaySource() == 0) {
                    ArrayList<OstCollection> mOstList = OSTService.getOstList();
                    cardPosition = OSTService.getCardPosition();
                    ArrayList<MusicItem> mCommonItemArrayList = OSTService.getCommonItemArrayList();
                    // Steps back with wrap-around. From position 0 the result -1 becomes the last
                    // index, which is 4 for 5 tracks.
                    currentPlayPosition = OSTService.getCurrentPlayPosition() - 1;
                    if (currentPlayPosition < 0) {
                        currentPlayPosition = mCommonItemArrayList.size() - 1;
                    }
                    EventBus.getDefault().post(new MusicStateEvent(mOstList.get(cardPosition).id, true, mCommonItemArrayList.get(currentPlayPosition).id, currentPlayPosition));
                }
            } else if (intent.getAction().equals("com.evrovex.hmsq.pausemusic.action")) {
                // Pause stops the animation but leaves the icon visible, and it posts playing
                // false with the current position.
                animationDrawable.stop();
                if (OSTService.getPlaySource() == 0) {
                    cardPosition = OSTService.getCardPosition();
                    ArrayList<OstCollection> mOstList = OSTService.getOstList();
                    ArrayList<MusicItem> mCommonItemArrayList = OSTService.getCommonItemArrayList();
                    currentPlayPosition = OSTService.getCurrentPlayPosition();
                    EventBus.getDefault().post(new MusicStateEvent(mOstList.get(cardPosition).id, false, mCommonItemArrayList.get(currentPlayPosition).id, currentPlayPosition));
                }
            } else if (intent.getAction().equals("com.evrovex.hmsq.resumemusic.action")) {
                // Resume posts the same event as play: playing true at the current position.
                mMusicAnim.setVisibility(View.VISIBLE);
                animationDrawable.start();
                if (OSTService.getPlaySource() == 0) {
                    cardPosition = OSTService.getCardPosition();
                    ArrayList<OstCollection> mOstList = OSTService.getOstList();
                    ArrayList<MusicItem> mCommonItemArrayList = OSTService.getCommonItemArrayList();
                    currentPlayPosition = OSTService.getCurrentPlayPosition();
                    EventBus.getDefault().post(new MusicStateEvent(mOstList.get(cardPosition).id, true, mCommonItemArrayList.get(currentPlayPosition).id, currentPlayPosition));
                }
            } else if (intent.getAction().equals("com.evrovex.hmsq.stopmusic.action")) {
                // Stop hides the icon and posts -1 as the position, with playing false.
                mMusicAnim.setVisibility(View.GONE);
                if (OSTService.getPlaySource() == 0) {
                    cardPosition = OSTService.getCardPosition();
                    ArrayList<OstCollection> mOstList = OSTService.getOstList();
                    ArrayList<MusicItem> mCommonItemArrayList = OSTService.getCommonItemArrayList();
                    currentPlayPosition = OSTService.getCurrentPlayPosition();
                    EventBus.getDefault().post(new MusicStateEvent(mOstList.get(cardPosition).id, false, mCommonItemArrayList.get(currentPlayPosition).id, -1));
                }
            } else if (intent.getAction().equals("com.evrovex.hmsq.playmusic.action")) {
                mMusicAnim.setVisibility(View.VISIBLE);
                animationDrawable.start();
                if (OSTService.getPlaySource() == 0) {
                    cardPosition = OSTService.getCardPosition();
                    ArrayList<OstCollection> mOstList = OSTService.getOstList();
                    ArrayList<MusicItem> mCommonItemArrayList = OSTService.getCommonItemArrayList();
                    currentPlayPosition = OSTService.getCurrentPlayPosition();
                    EventBus.getDefault().post(new MusicStateEvent(mOstList.get(cardPosition).id, true, mCommonItemArrayList.get(currentPlayPosition).id, currentPlayPosition));
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        // The receiver is unregistered and the views unbound only here, matching the registration
        // and binding in onCreate.
        super.onDestroy();
        unregisterReceiver(musicReceiver);
        ButterKnife.unbind(this);
    }
}

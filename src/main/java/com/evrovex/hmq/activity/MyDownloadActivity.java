/*
 * Shows downloaded videos and music in two swipeable tabs, with an edit toolbar, a storage usage
 * bar and a tappable music-playing indicator. Tab changes and the edit, select-all and delete taps
 * are passed to the tab fragments by posting VideoStateEvent or MusicStateEvent on EventBus,
 * picked by the current tab index. editState and chooseState hold the toolbar state between taps.
 * Once storage permission is granted, a broadcast receiver starts and a Handler rereads storage
 * every two seconds until onDestroy removes both. Nested Serializable classes carry download
 * records that can travel in Intent extras.
 */
package com.evrovex.hmq.activity;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.StatFs;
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evrovex.hmq.R;
import com.evrovex.hmq.application.HMSQApplication;
import com.evrovex.hmq.entity.VideoWatermarkBean;
import com.evrovex.hmq.fragment.MusicDownloadFragment;
import com.evrovex.hmq.fragment.VideoDownloadFragment;
import com.evrovex.hmq.util.FormatUtils;
import com.evrovex.hmq.util.TextUtil;
import com.evrovex.hmq.util.bus.EventBus;
import com.evrovex.hmq.util.bus.event.MusicStateEvent;
import com.evrovex.hmq.util.bus.event.VideoStateEvent;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;
import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * @desc 下载管理类
 */
public class MyDownloadActivity extends SwipeBackActivity implements View.OnClickListener {
    /**
     * Its getCurrentItem() picks which event class a tap posts: index 0 posts VideoStateEvent and
     * index 1 posts MusicStateEvent.
     */
    @Bind(R.id.download_navigation)
    ScrollIndicatorView mDownloadIndicatorView;
    @Bind(R.id.download_content)
    ViewPager mDownloadContentViewPager;
    @Bind(R.id.back)
    ImageView mBack;
    @Bind(R.id.progress)
    ProgressBar mSpacePercent;
    @Bind(R.id.music_anim)
    ImageView mMusicAnim;
    @Bind(R.id.storage_data)
    TextView mSpaceTitle;
    @Bind(R.id.controller)
    TextView mController;
    /**
     * Holds the select-all and delete buttons; onClick shows it when editing starts and hides it
     * when editing ends or after a delete.
     */
    @Bind(R.id.controll)
    LinearLayout mBottomLayout;
    @Bind(R.id.delete_btn)
    TextView mDelete;
    @Bind(R.id.choose_btn)
    TextView mChooseAll;

    /**
     * Both this field and context are set to this activity in onCreate, so they are non-null only
     * from then on.
     */
    private Activity activity;
    private Context context;

    /**
     * Filled from the default display in onCreate; density converts the dp sizes used for the
     * scroll bar and tab padding into pixels.
     */
    private DisplayMetrics metrics;
    private float density;
    /**
     * Set only after registerReceiver succeeds, so onDestroy never unregisters a receiver that was
     * never registered, which would throw IllegalArgumentException.
     */
    private boolean receiverRegistered;
    private AnimationDrawable musicAnimDrawable;

    /**
     * Links the indicator and the ViewPager so that swiping and tab taps stay in step and both
     * report through one page-change listener.
     */
    private IndicatorViewPager indicatorViewPager;
    private TabPagerAdapter pagerAdapter;
    private LayoutInflater inflater;
    /**
     * Edit mode flag values: editState starts at stateNormal, and the controller button toggles it
     * between the two.
     */
    private final int stateNormal = 1;
    private final int stateEditing = 2;
    private int editState = stateNormal;
    /**
     * chooseState starts at selectAll; each select-all tap flips it, so the first tap posts 0 and
     * the second posts 1.
     */
    private final int selectNone = 0;
    private final int selectAll = 1;
    private int chooseState = selectAll;
    /**
     * Its length sets the tab count (two), and position 0 is the video page in getFragmentForPage.
     */
    private String tabTitles[] = {"视频", "音乐"};
    /**
     * Selects which paths updateStorageInfo reads: 0 sums both paths, 1 reads storagePath only, 2
     * reads externalStoragePath only.
     */
    private int sdcardType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before the content view is set, since requesting a window feature afterwards
        // throws AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        activity = this;
        context = this;
        inflater = LayoutInflater.from(activity);
        setContentView(R.layout.download_manager);
        // Runs after setContentView so the @Bind fields find their views in the inflated layout.
        ButterKnife.bind(this);

        metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        density = metrics.density;

        // The indicator bar is 3 dp tall and, through setWidth, 30 dp wide; on a density of 2.0
        // that is 6 px by 60 px.
        ColorBar scrollBar = new ColorBar(activity, getResources().getColor(R.color.app_theme),
                (int) (3 * density));
        scrollBar.setWidth((int) (30 * density));
        mDownloadIndicatorView.setScrollBar(scrollBar);

        //音乐播放动画
        mMusicAnim.setBackground(getResources().getDrawable(R.drawable.music_anim));
        // The cast works only if the music_anim drawable is an animation list; the same instance
        // is later started and stopped by the broadcast handlers.
        musicAnimDrawable = (AnimationDrawable) mMusicAnim.getBackground();
        // Playing shows the icon animating; paused shows it on a still frame; otherwise the icon
        // keeps the visibility given by the layout.
        if (OSTService.isPlaying()) {
            mMusicAnim.setVisibility(View.VISIBLE);
            musicAnimDrawable.start();
        } else if (OSTService.isPaused()) {
            mMusicAnim.setVisibility(View.VISIBLE);
        }
        mMusicAnim.setOnClickListener(this);

        int selectColor = getResources().getColor(R.color.app_theme);
        int unSelectColor = getResources().getColor(R.color.second_page_textcolor);
        // Equal selected and unselected sizes of 16 keep tab text a fixed size, so only the color
        // moves between the theme and the muted color.
        mDownloadIndicatorView.setOnTransitionListener(new OnTransitionTextListener(16.0F, 16.0F, selectColor, unSelectColor));
        // With two pages, a limit of 1 keeps both fragments alive, so switching tabs does not
        // recreate them.
        mDownloadContentViewPager.setOffscreenPageLimit(1);
        indicatorViewPager = new IndicatorViewPager(mDownloadIndicatorView, mDownloadContentViewPager);
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        indicatorViewPager.setAdapter(pagerAdapter);
        // Every page change resets both fragments with the (1, 1) pair and returns the toolbar to
        // normal, so edit mode never carries over to the other tab.
        indicatorViewPager.setOnIndicatorPageChangeListener(new IndicatorViewPager.OnIndicatorPageChangeListener() {
            @Override
            public void onIndicatorPageChange(int preItem, int currentItem) {
                EventBus.getDefault().post(new VideoStateEvent(1, 1));
                EventBus.getDefault().post(new MusicStateEvent(1, 1));
                chooseState = selectAll;
                mChooseAll.setText("全选");
                mDelete.setText("删除");
                // Removing the listeners makes the greyed buttons inert until the controller
                // enters editing again.
                mChooseAll.setOnClickListener(null);
                mDelete.setOnClickListener(null);
                mChooseAll.setTextColor(getResources().getColor(R.color.second_page_textcolor3));
                mDelete.setTextColor(getResources().getColor(R.color.second_page_textcolor3));
                editState = stateNormal;
                mController.setText("编辑");
            }
        });

        mBack.setOnClickListener(this);
        mController.setOnClickListener(this);

        // A blank hmsqPath sets type 2, so storage is read only from externalStoragePath until a
        // changesdcard broadcast supplies another type.
        if (TextUtil.isBlank(HMSQApplication.hmsqPath)) {
            sdcardType = 2;
        }
        // start refreshing and listening once storage permission is granted
        com.evrovex.hmq.util.permission.PermissionHelper.requestPermission(this, () -> initView(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Runs from the permission callback, so the storage readout and the broadcast receiver start
     * only once WRITE_EXTERNAL_STORAGE is granted.
     */
    final void initView() {
        startRefresh();
        registerActionReceiver();
    }

    /**
     * One filter covers the tab-reset action, the storage-type change and the six music playback
     * actions that drive the indicator icon.
     */
    private void registerActionReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.evrovex.hmsq.indicatorChange.action");
        intentFilter.addAction("com.evrovex.hmsq.changesdcard.action");
        intentFilter.addAction("com.evrovex.hmsq.nextmusic.action");
        intentFilter.addAction("com.evrovex.hmsq.previousmusic.action");
        intentFilter.addAction("com.evrovex.hmsq.pausemusic.action");
        intentFilter.addAction("com.evrovex.hmsq.resumemusic.action");
        intentFilter.addAction("com.evrovex.hmsq.stopmusic.action");
        intentFilter.addAction("com.evrovex.hmsq.playmusic.action");
        MyDownloadActivity.this.registerReceiver(actionReceiver, intentFilter);
        receiverRegistered = true;
    }

    /**
     * Handles each action on the main thread, updating toolbar state, the storage readout or the
     * music icon; an action not in the filter falls through all branches.
     */
    private BroadcastReceiver actionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Resets the toolbar like a page change does, but posts no event, so the fragments are
            // not told to leave edit mode.
            if (intent.getAction().equals("com.evrovex.hmsq.indicatorChange.action")) {
                chooseState = selectAll;
                mChooseAll.setText("全选");
                mDelete.setText("删除");
                mChooseAll.setOnClickListener(null);
                mDelete.setOnClickListener(null);
                mChooseAll.setTextColor(getResources().getColor(R.color.second_page_textcolor3));
                mDelete.setTextColor(getResources().getColor(R.color.second_page_textcolor3));
                editState = stateNormal;
                mController.setText("编辑");
            } else if (intent.getAction().equals("com.evrovex.hmsq.changesdcard.action")) {
                // A missing extra gives 0, which sums both storage paths; the readout updates at
                // once without waiting for the next two-second tick.
                sdcardType = intent.getIntExtra("sdcard_type", 0);
                updateStorageInfo();
            } else if (intent.getAction().equals("com.evrovex.hmsq.nextmusic.action")) {
                mMusicAnim.setVisibility(View.VISIBLE);
                musicAnimDrawable.start();
            } else if (intent.getAction().equals("com.evrovex.hmsq.previousmusic.action")) {
                mMusicAnim.setVisibility(View.VISIBLE);
                musicAnimDrawable.start();
            } else if (intent.getAction().equals("com.evrovex.hmsq.pausemusic.action")) {
                // Pause stops the animation but leaves the icon visible on its current frame.
                musicAnimDrawable.stop();
            } else if (intent.getAction().equals("com.evrovex.hmsq.resumemusic.action")) {
                mMusicAnim.setVisibility(View.VISIBLE);
                musicAnimDrawable.start();
            } else if (intent.getAction().equals("com.evrovex.hmsq.stopmusic.action")) {
                // Stop hides the icon; it reappears on the next play, next, previous or resume
                // action.
                mMusicAnim.setVisibility(View.GONE);
            } else if (intent.getAction().equals("com.evrovex.hmsq.playmusic.action")) {
                mMusicAnim.setVisibility(View.VISIBLE);
                musicAnimDrawable.start();
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // actionReceiver is a field that is never reassigned, so receiverRegistered alone decides
        // whether the unregister runs.
        if (receiverRegistered && actionReceiver != null) {
            MyDownloadActivity.this.unregisterReceiver(actionReceiver);
        }

        // Removes the pending refresh so the Handler does not keep calling updateStorageInfo on a
        // destroyed activity.
        stopRefresh();
    }

    /**
     * Supplies the two tab labels and their fragments to IndicatorViewPager from the activity's
     * tabTitles, inflater and density.
     */
    private class TabPagerAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

        private int tabCount = 0;

        public TabPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
            // Read once here, so a later change to tabTitles does not change the page count.
            tabCount = tabTitles.length;
        }

        @Override
        public int getCount() {
            return tabCount;
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // Reuses the recycled tab view when one is given; the download_top layout's root must
            // be a TextView for the cast below to succeed.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.download_top, container, false);
            }
            TextView textView = (TextView) convertView;
            textView.setText(tabTitles[position]);
            textView.setBackgroundResource(R.drawable.tabbar_download_selector);
            textView.setTextColor(getResources().getColor(R.color.app_theme));
            // The 80 dp side padding and 14 dp bottom padding are converted with density; at 3.0
            // that is 240 px and 42 px.
            textView.setPadding((int) (80 * density), 0, (int) (80 * density), (int) (14 * density));
            return textView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            Fragment fragment;
            // Position 0 gives the video fragment and any other position gives the music fragment,
            // matching the order of tabTitles.
            if (position == 0) {
                fragment = new VideoDownloadFragment();
            } else {
                fragment = new MusicDownloadFragment();
            }
            return fragment;
        }

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE makes the ViewPager treat every page as changed when
            // notifyDataSetChanged runs, so pages are rebuilt rather than kept.
            return PagerAdapter.POSITION_NONE;
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.choose_btn:
                // Flips chooseState, updates the button label, then posts the new value with code
                // 2; a tab index other than 0 or 1 changes nothing.
                if (mDownloadIndicatorView.getCurrentItem() == 0) {
                    //视频全选/取消全选
                    if (chooseState == selectAll) {
                        chooseState = selectNone;
                        mChooseAll.setText("取消全选");
                    } else if (chooseState == selectNone) {
                        chooseState = selectAll;
                        mChooseAll.setText("全选");
                    }
                    EventBus.getDefault().post(new VideoStateEvent(2, chooseState));
                } else if (mDownloadIndicatorView.getCurrentItem() == 1) {
                    //音乐全选/取消全选
                    if (chooseState == selectAll) {
                        chooseState = selectNone;
                        mChooseAll.setText("取消全选");
                    } else if (chooseState == selectNone) {
                        chooseState = selectAll;
                        mChooseAll.setText("全选");
                    }
                    EventBus.getDefault().post(new MusicStateEvent(2, chooseState));
                }
                break;
            // Posts code 3 with -1 to the current tab's fragment first, then runs the same reset
            // that ends editing.
            case R.id.delete_btn:
                if (mDownloadIndicatorView.getCurrentItem() == 0) {
                    EventBus.getDefault().post(new VideoStateEvent(3, -1));
                } else if (mDownloadIndicatorView.getCurrentItem() == 1) {
                    EventBus.getDefault().post(new MusicStateEvent(3, -1));
                }
                // The bottom bar is hidden and, for tab 0 or 1, the buttons are greyed and
                // detached and (1, 1) is posted, before both states return to their starting
                // values.
                mBottomLayout.setVisibility(View.GONE);
                if (mDownloadIndicatorView.getCurrentItem() == 0) {
                    mChooseAll.setText("全选");
                    mDelete.setText("删除");
                    mChooseAll.setOnClickListener(null);
                    mDelete.setOnClickListener(null);
                    EventBus.getDefault().post(new VideoStateEvent(1, 1));
                    mChooseAll.setTextColor(getResources().getColor(R.color.second_page_textcolor3));
                    mDelete.setTextColor(getResources().getColor(R.color.second_page_textcolor3));
                } else if (mDownloadIndicatorView.getCurrentItem() == 1) {
                    mChooseAll.setText("全选");
                    mDelete.setText("删除");
                    mChooseAll.setOnClickListener(null);
                    mDelete.setOnClickListener(null);
                    EventBus.getDefault().post(new MusicStateEvent(1, 1));
                    mChooseAll.setTextColor(getResources().getColor(R.color.second_page_textcolor3));
                    mDelete.setTextColor(getResources().getColor(R.color.second_page_textcolor3));
                }
                editState = stateNormal;
                chooseState = selectAll;
                mController.setText(R.string.edit);
                break;
            // Toggles edit mode; leaving it posts (1, 1) and detaches the buttons, while entering
            // it posts (1, 2).
            case R.id.controller:
                if (editState == stateEditing) {
                    mBottomLayout.setVisibility(View.GONE);
                    if (mDownloadIndicatorView.getCurrentItem() == 0) {
                        mChooseAll.setOnClickListener(null);
                        mDelete.setOnClickListener(null);
                        EventBus.getDefault().post(new VideoStateEvent(1, 1));
                        mChooseAll.setTextColor(getResources().getColor(R.color.second_page_textcolor3));
                        mDelete.setTextColor(getResources().getColor(R.color.second_page_textcolor3));
                    } else if (mDownloadIndicatorView.getCurrentItem() == 1) {
                        mChooseAll.setOnClickListener(null);
                        mDelete.setOnClickListener(null);
                        EventBus.getDefault().post(new MusicStateEvent(1, 1));
                        mChooseAll.setTextColor(getResources().getColor(R.color.second_page_textcolor3));
                        mDelete.setTextColor(getResources().getColor(R.color.second_page_textcolor3));
                    }
                    editState = stateNormal;
                    mController.setText(R.string.edit);
                } else if (editState == stateNormal) {
                    if (mDownloadIndicatorView.getCurrentItem() == 0) {
                        EventBus.getDefault().post(new VideoStateEvent(1, 2));
                    } else if (mDownloadIndicatorView.getCurrentItem() == 1) {
                        EventBus.getDefault().post(new MusicStateEvent(1, 2));
                    }
                    editState = stateEditing;
                    mController.setText(R.string.finish);
                    mBottomLayout.setVisibility(View.VISIBLE);
                    mChooseAll.setTextColor(getResources().getColor(R.color.app_theme));
                    mDelete.setTextColor(getResources().getColor(R.color.app_theme));
                    mChooseAll.setOnClickListener(this);
                    mDelete.setOnClickListener(this);
                }
                break;
            case R.id.back:
                finish();
                break;
            // Opens the player screen: when OSTService reports online it opens
            // OSTCollectionActivity with both the music list and the ost list, otherwise
            // LocalOSTActivity with the music list only.
            case R.id.music_anim:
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
                // Both target screens get the same title, index, card position, play type and play
                // source extras, read from OSTService at the time of the tap.
                intent.putExtra("title", OSTService.getTitle());
                intent.putExtra("currentPlayPosition", OSTService.getCurrentIndex());
                intent.putExtra("cardPosition", OSTService.getCardPosition());
                intent.putExtra("playType", OSTService.getPlayType());
                intent.putExtra("playSource", OSTService.getPlaySource());
                context.startActivity(intent);
                break;
        }
    }

    /**
     * @desc 更改存储空间显示
     */
    private Handler handler = new Handler();
    /**
     * Delay in milliseconds between storage readouts, both for the first post in startRefresh and
     * for each repost by refreshRunnable.
     */
    private int refreshInterval = 2 * 1000;

    /**
     * Sets the bar range to 0 to 100 to match the percentage updateStorageInfo computes, shows a
     * reading at once, then schedules the repeating refresh.
     */
    private void startRefresh() {
        mSpacePercent.setMax(100);
        updateStorageInfo();
        handler.postDelayed(refreshRunnable, refreshInterval);
    }

    @SuppressWarnings("deprecation")
    private void updateStorageInfo() {
        try {
            String spaceTitle = "";
            // Type 0 adds the block totals of both paths before dividing, so the bar shows the
            // usage of the two combined.
            if (sdcardType == 0) {
                StatFs internalStatFs = new StatFs(HMSQApplication.storagePath);
                long internalBlockSize = internalStatFs.getBlockSize();
                long internalTotalBlocks = internalStatFs.getBlockCount();
                long internalAvailableBlocks = internalStatFs.getAvailableBlocks();
                StatFs externalStatFs = new StatFs(HMSQApplication.externalStoragePath);
                long externalBlockSize = externalStatFs.getBlockSize();
                long externalTotalBlocks = externalStatFs.getBlockCount();
                long externalAvailableBlocks = externalStatFs.getAvailableBlocks();
                spaceTitle = "总空间" + FormatUtils.formatSize(internalTotalBlocks * internalBlockSize + externalBlockSize * externalTotalBlocks) + "/ 剩余" + FormatUtils.formatSize(internalAvailableBlocks * internalBlockSize + externalAvailableBlocks * externalBlockSize);
                // Used bytes divided by total bytes, times 100: 100 blocks of 4096 bytes with 25
                // available gives 307200 / 409600.0 = 0.75, so the bar shows 75; a total of 0
                // gives NaN, which the int cast turns into 0.
                mSpacePercent.setProgress((int) (((internalTotalBlocks * internalBlockSize + externalBlockSize * externalTotalBlocks - internalAvailableBlocks * internalBlockSize - externalAvailableBlocks * externalBlockSize) / ((internalTotalBlocks * internalBlockSize + externalBlockSize * externalTotalBlocks) * 1.0)) * 100));
            } else if (sdcardType == 1) {
                StatFs internalStatFs = new StatFs(HMSQApplication.storagePath);
                long internalBlockSize = internalStatFs.getBlockSize();
                long internalTotalBlocks = internalStatFs.getBlockCount();
                long internalAvailableBlocks = internalStatFs.getAvailableBlocks();
                spaceTitle = "总空间" + FormatUtils.formatSize(internalTotalBlocks * internalBlockSize) + "/ 剩余" + FormatUtils.formatSize(internalAvailableBlocks * internalBlockSize);
                mSpacePercent.setProgress((int) (((internalTotalBlocks * internalBlockSize - internalAvailableBlocks * internalBlockSize) / (internalTotalBlocks * internalBlockSize * 1.0)) * 100));
            } else if (sdcardType == 2) {
                StatFs externalStatFs = new StatFs(HMSQApplication.externalStoragePath);
                long externalBlockSize = externalStatFs.getBlockSize();
                long externalTotalBlocks = externalStatFs.getBlockCount();
                long externalAvailableBlocks = externalStatFs.getAvailableBlocks();
                spaceTitle = "总空间" + FormatUtils.formatSize(externalTotalBlocks * externalBlockSize) + "/ 剩余" + FormatUtils.formatSize(externalAvailableBlocks * externalBlockSize);
                mSpacePercent.setProgress((int) (((externalTotalBlocks * externalBlockSize - externalAvailableBlocks * externalBlockSize) / (externalTotalBlocks * externalBlockSize * 1.0)) * 100));
            }
            mSpaceTitle.setText(spaceTitle);
        } catch (Exception e) {
            // storage path unavailable; leave the display unchanged
        }
    }

    /**
     * Reposts itself after each run, so readouts repeat every refreshInterval until stopRefresh
     * removes it.
     */
    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            updateStorageInfo();
            handler.postDelayed(this, refreshInterval);
        }
    };

    /**
     * Nulling both fields makes a second call do nothing; after it runs, startRefresh would throw
     * on the null handler.
     */
    private void stopRefresh() {
        if (handler != null && refreshRunnable != null) {
            handler.removeCallbacks(refreshRunnable);
            refreshRunnable = null;
            handler = null;
        }
    }

    /**
     * Serializable, so instances can be put into Bundles and Intent extras; the fields are public
     * and have no accessors.
     */
    public static class VideoEntry implements Serializable {
        public String title;
        public String path;
        public String name;
        public String size;
        public String date;
        public String coverPath;
        public String author;
        public String description;
        public int position;
        public String url;
        public boolean selected;
        public VideoItem videoItem;
        public String extra;
        public String tag;
        public String id;
        public VideoWatermarkBean watermark;

        /**
         * Sets every field except watermark, which stays null until it is assigned directly.
         */
        public VideoEntry(String id, String title, String path, String url, String coverPath, boolean selected, VideoItem videoItem, String name, int position, String tag, String extra, String author, String description, String date, String size) {
            this.id = id;
            this.title = title;
            this.path = path;
            this.url = url;
            this.coverPath = coverPath;
            this.selected = selected;
            this.videoItem = videoItem;
            this.name = name;
            this.position = position;
            this.tag = tag;
            this.extra = extra;
            this.author = author;
            this.description = description;
            this.date = date;
            this.size = size;
        }
    }

    /**
     * Serializable record of a video download's size, progress, finished flag, time and status,
     * which VideoEntry can hold.
     */
    public static class VideoItem implements Serializable {
        public String title;
        public String path;
        public long totalSize;
        public long downloadedSize;
        public int progress;
        public String url;
        public boolean finished;
        public long time;
        public int status;
        public String coverUrl;

        public VideoItem(String title, String path, long totalSize, long downloadedSize, int progress, String url, boolean finished, long time, int status, String coverUrl) {
            this.title = title;
            this.path = path;
            this.totalSize = totalSize;
            this.downloadedSize = downloadedSize;
            this.progress = progress;
            this.url = url;
            this.finished = finished;
            this.time = time;
            this.status = status;
            this.coverUrl = coverUrl;
        }
    }

    /**
     * Serializable group of VideoEntry items; count and selected are stored as given and not
     * derived from videos.
     */
    public static class VideoGroup implements Serializable {
        public String name;
        public String id;
        public int count;
        public String directory;
        public String coverPath;
        /**
         * The constructor overwrites this list with its argument, so videos is null if null is
         * passed in.
         */
        public ArrayList<VideoEntry> videos = new ArrayList<MyDownloadActivity.VideoEntry>();
        public boolean selected;
        public VideoGroup(String name,ArrayList<VideoEntry> videos, boolean selected,String id,int count,String directory,String coverPath) {
            this.name = name;
            this.videos = videos;
            this.selected = selected;
            this.id = id;
            this.count = count;
            this.directory = directory;
            this.coverPath = coverPath;
        }
    }

    /**
     * Serializable download record like VideoItem, but with createTime instead of time, an int
     * type field and no finished flag.
     */
    public static class DownloadItem implements Serializable {
        public String title;
        public String path;
        public long totalSize;
        public long downloadedSize;
        public int progress;
        public String url;
        public long createTime;
        public int status;
        public String coverUrl;
        public int type;

        public DownloadItem(String title, String path, long totalSize, long downloadedSize, int progress, String url, long createTime, int status, String coverUrl, int type) {
            this.title = title;
            this.path = path;
            this.totalSize = totalSize;
            this.downloadedSize = downloadedSize;
            this.progress = progress;
            this.url = url;
            this.createTime = createTime;
            this.status = status;
            this.coverUrl = coverUrl;
            this.type = type;
        }
    }

}

/*
 * Shows a local list of music items passed in by the starting intent, mirrors the playback state
 * that OSTService reports through broadcasts, and sends playback commands back to OSTService.
 * onCreate reads the list, start position, title and card position from the intent, binds the
 * views, fills them in initViews and then registers the receiver, which is unregistered in
 * onDestroy. List clicks, next, previous and play/pause each change `position`, rebuild the
 * adapter and start OSTService with an intent carrying the whole list and the chosen index. The
 * receiver moves the progress bar, swaps the play/pause icon and updates `position` as actions
 * arrive, so `position` is the state shared by the user-driven and service-driven paths.
 */
package com.evrovex.hmq.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evrovex.hmq.R;
import com.evrovex.hmq.adapter.MusicCollectionAdapter;
import com.evrovex.hmq.adapter.MusicItem;
import com.evrovex.hmq.application.HMSQApplication;
import com.evrovex.hmq.util.image.ImageLoader;
import com.evrovex.hmq.widget.ListViewOnScrollView;

import java.util.ArrayList;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

/**
 *本地原声背景音乐页面
 */
public class LocalOSTActivity extends SwipeBackActivity implements View.OnClickListener {
    /**
     * Holds this activity, set in onCreate; used to register the receiver, build adapters and
     * create service intents.
     */
    private Context context;
    @Bind(R.id.top_background)
    ImageView mTopBgImg;
    @Bind(R.id.music_list)
    ListViewOnScrollView mMusicListView;
    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.music_num)
    TextView mMusicNum;
    @Bind(R.id.hotness)
    TextView mMusicHotness;
    @Bind(R.id.download)
    TextView mMusicDownload;
    @Bind(R.id.current_music_img)
    ImageView mCurrentMusicImg;
    @Bind(R.id.current_play_name)
    TextView mCurrentPlayName;
    @Bind(R.id.current_play_actor)
    TextView mCurrentPlayActor;
    @Bind(R.id.current_play_img)
    ImageView mCurrentPlayImg;
    @Bind(R.id.current_layout)
    LinearLayout mCurrentLayout;
    @Bind(R.id.next_ost)
    ImageView mNextOst;
    @Bind(R.id.current_pause)
    ImageView mCurrenPlayPause;
    @Bind(R.id.ost_progressbar)
    ProgressBar mOstProgressBar;
    @Bind(R.id.previous_ost)
    ImageView mPreviousOst;
    @Bind(R.id.back)
    ImageView mBack;

    /**
     * Replaced with a new instance on every refresh rather than updated in place.
     */
    private MusicCollectionAdapter adapter;
    /**
     * Read once from OSTService.getDuration in onCreate and applied as the bar maximum in
     * initViews; the maxprogress broadcast uses a local variable of the same name, so later maxima
     * never reach this field.
     */
    private long maxProgress;
    /**
     * Deserialized from the "commonItemArrayList" extra and only assigned when the intent carries
     * extras.
     */
    private ArrayList<MusicItem> musicList;
    private String title;
    /**
     * Passed through unchanged in every service intent; defaults to 0 when the extra is absent.
     */
    private int cardPosition;
    /**
     * Index into musicList of the current item; -1 means no item is current, which is the default
     * and the value set after a stop broadcast.
     */
    private int position;

    /**
     * Each branch compares the action exactly against one string registered in
     * registerActionReceiver; the strings are distinct, so at most one branch runs per broadcast.
     */
    private BroadcastReceiver playbackReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.evrovex.hmsq.progress.action")) {
                // Progress is ignored while nothing is current, so after a stop broadcast the bar
                // stays where it was.
                if (position != -1) {
                    long progress = intent.getLongExtra("progress", 0);
                    // Narrowed to int, as is the maximum, so both stay on the same scale for the
                    // ProgressBar.
                    mOstProgressBar.setProgress((int) progress);
                }
            } else if (intent.getAction().equals("com.evrovex.hmsq.maxprogress.action")) {
                long maxProgress = intent.getLongExtra("maxprogress", 0);
                mOstProgressBar.setMax((int) maxProgress);
            } else if (intent.getAction().equals("com.evrovex.hmsq.nextmusic.action")) {
                // Wraps past the end: with 5 items, position 4 gives 4+1 > 4, so 0; position 2
                // gives 3; position -1 gives 0.
                if (position + 1 > musicList.size() - 1) {
                    position = 0;
                } else {
                    position = position + 1;
                }
                // The bottom bar is redrawn from the new index before the adapter is rebuilt, so
                // both show the same item.
                ImageLoader.displayImage(LocalOSTActivity.this, musicList.get(position).imgUrl, mCurrentPlayImg);
                mCurrentPlayName.setText(musicList.get(position).name);
                mCurrentPlayActor.setText(musicList.get(position).actor);
                // Rebuilding the adapter with the new position moves the list highlight to the new
                // item.
                refreshAdapter();
                mCurrenPlayPause.setImageResource(R.drawable.ost_pause);
            } else if (intent.getAction().equals("com.evrovex.hmsq.previousmusic.action")) {
                // Wraps before the start: with 5 items, position 0 gives -1 < 0, so 4; position -1
                // also gives 4.
                if (position - 1 < 0) {
                    position = musicList.size() - 1;
                } else {
                    position = position - 1;
                }
                ImageLoader.displayImage(LocalOSTActivity.this, musicList.get(position).imgUrl, mCurrentPlayImg);
                mCurrentPlayName.setText(musicList.get(position).name);
                mCurrentPlayActor.setText(musicList.get(position).actor);
                refreshAdapter();
                mCurrenPlayPause.setImageResource(R.drawable.ost_pause);
            } else if (intent.getAction().equals("com.evrovex.hmsq.pausemusic.action")) {
                // Pause and stop both show the play icon; only stop also clears position.
                mCurrenPlayPause.setImageResource(R.drawable.current_ost_play);
            } else if (intent.getAction().equals("com.evrovex.hmsq.resumemusic.action")) {
                mCurrenPlayPause.setImageResource(R.drawable.ost_pause);
            } else if (intent.getAction().equals("com.evrovex.hmsq.stopmusic.action")) {
                mCurrenPlayPause.setImageResource(R.drawable.current_ost_play);
                position = -1;
            } else if (intent.getAction().equals("com.evrovex.hmsq.playmusic.action")) {
                // Takes the index from the service instead of stepping locally, so the bar shows
                // whatever the service started.
                position = OSTService.getCurrentIndex();
                ImageLoader.displayImage(LocalOSTActivity.this, musicList.get(position).imgUrl, mCurrentPlayImg);
                mCurrentPlayName.setText(musicList.get(position).name);
                mCurrentPlayActor.setText(musicList.get(position).actor);
                mCurrenPlayPause.setImageResource(R.drawable.ost_pause);
                // Built with a second call to OSTService.getCurrentIndex() instead of through
                // refreshAdapter.
                adapter = new MusicCollectionAdapter(LocalOSTActivity.this.context, musicList, OSTService.getCurrentIndex());
                mMusicListView.setAdapter(adapter);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is added, so this precedes
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ost_collection);
        context = this;

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            musicList = (ArrayList<MusicItem>) extras.getSerializable("commonItemArrayList");
        }
        // -1 when the caller gives no position, which leaves the bottom bar empty in initViews.
        position = getIntent().getIntExtra("currentPlayPosition", -1);
        maxProgress = OSTService.getDuration();
        title = getIntent().getStringExtra("title");
        cardPosition = getIntent().getIntExtra("cardPosition", 0);

        // Binding must follow setContentView so every @Bind field resolves; initViews depends on
        // these fields.
        ButterKnife.bind(this);
        initViews();
        // Registered only after the views are filled, so a broadcast never reaches views that are
        // not yet set up.
        registerActionReceiver();
    }

    //注册广播
    private void registerActionReceiver() {
        //注册广播接收器
        IntentFilter playFilter = new IntentFilter();
        playFilter.addAction("com.evrovex.hmsq.maxprogress.action");
        playFilter.addAction("com.evrovex.hmsq.progress.action");
        playFilter.addAction("com.evrovex.hmsq.nextmusic.action");
        playFilter.addAction("com.evrovex.hmsq.previousmusic.action");
        playFilter.addAction("com.evrovex.hmsq.pausemusic.action");
        playFilter.addAction("com.evrovex.hmsq.resumemusic.action");
        playFilter.addAction("com.evrovex.hmsq.stopmusic.action");
        playFilter.addAction("com.evrovex.hmsq.playmusic.action");
        context.registerReceiver(playbackReceiver, playFilter);
    }

    @Override
    protected void onDestroy() {
        // Unregisters through the same context that registered in onCreate.
        context.unregisterReceiver(playbackReceiver);
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 means a held back key is handled only on its first event; the result
        // carries the card position that OSTService reports, not the local cardPosition, and super
        // still gets the event afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            Intent intent = new Intent(context, HomeTabActivity.class);
            intent.putExtra("cardPosition", OSTService.getCardPosition());
            this.setResult(Activity.RESULT_OK, intent);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initViews() {
        // All view setup, listeners included, depends on a non-empty list; with an empty list the
        // screen keeps its layout defaults and no click does anything.
        if (musicList.size() > 0) {
            // Header images always come from the first item, whatever is playing.
            ImageLoader.displayBackgroundImage(HMSQApplication.getAppContext(), musicList.get(0).imgUrl, mTopBgImg);
            ImageLoader.displayImage(this, musicList.get(0).imgUrl, mCurrentMusicImg);
            mTitle.setText(title);
            // Shows the track count, e.g. 12 items gives "共12首".
            mMusicNum.setText("共" + musicList.size() + "首");
            mMusicHotness.setVisibility(View.GONE);
            mMusicDownload.setVisibility(View.GONE);

            //加载音乐列表
            refreshAdapter();
            mMusicListView.setFocusable(false);
            mMusicListView.setOnItemClickListener(itemClickListener);

            mBack.setOnClickListener(this);
            mCurrentLayout.setOnClickListener(this);
            mNextOst.setOnClickListener(this);
            mCurrenPlayPause.setOnClickListener(this);
            mPreviousOst.setOnClickListener(this);
            mCurrentPlayImg.setOnClickListener(this);

            // The bottom bar is filled only when a start position was passed in.
            if (position != -1) {
                ImageLoader.displayImage(this, musicList.get(position).imgUrl, mCurrentPlayImg);
                mCurrentPlayName.setText(musicList.get(position).name);
                mCurrentPlayActor.setText(musicList.get(position).actor);
            }

            mOstProgressBar.setMax((int) maxProgress);
            // The icon reflects the service state at creation; afterwards the receiver and the
            // click handlers keep it in sync.
            if (OSTService.isPlaying()) {
                mCurrenPlayPause.setImageResource(R.drawable.ost_pause);
            } else {
                mCurrenPlayPause.setImageResource(R.drawable.current_ost_play);
            }
        }
    }

    /**
     * Sets position before starting the service, so refreshAdapter at the end highlights the
     * clicked row; the extras match those sent by the next and previous buttons.
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int clickPosition, long id) {
            position = clickPosition;
            Intent musicSericeIntent = new Intent(context, OSTService.class);
            musicSericeIntent.putExtra("msg", 0);
            musicSericeIntent.putExtra("position", clickPosition);
            Bundle bundle = new Bundle();
            bundle.putSerializable("musicList", musicList);
            musicSericeIntent.putExtras(bundle);
            musicSericeIntent.putExtra("isOnline", false);
            musicSericeIntent.putExtra("cardPosition", cardPosition);
            musicSericeIntent.putExtra("playType", 2);
            musicSericeIntent.putExtra("playSource", 2);
            musicSericeIntent.putExtra("title", title);
            // From API 26 the service is started with startForegroundService; earlier versions use
            // startService.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(musicSericeIntent);
            } else {
                startService(musicSericeIntent);
            }
            // The bar and icon are updated at once, before any broadcast from the service arrives.
            ImageLoader.displayImage(LocalOSTActivity.this, musicList.get(position).imgUrl, mCurrentPlayImg);
            mCurrentPlayName.setText(musicList.get(position).name);
            mCurrentPlayActor.setText(musicList.get(position).actor);
            mCurrenPlayPause.setImageResource(R.drawable.ost_pause);
            refreshAdapter();
        }
    };

    /**
     * Creates a new adapter with the current position and attaches it, so the list redraws with
     * that row highlighted.
     */
    private void refreshAdapter() {
        adapter = new MusicCollectionAdapter(context, musicList, position);
        mMusicListView.setAdapter(adapter);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            // Finishes without setting a result, unlike the hardware back key in onKeyDown.
            case R.id.back:
                finish();
                break;
            case R.id.current_layout:
            case R.id.current_play_img:
                // The lyrics screen opens only when the service reports a current index other than
                // -1.
                if (OSTService.getCurrentIndex() != -1) {
                    Intent lrcIntent = new Intent(context, LrcActivity.class);
                    startActivity(lrcIntent);
                }
                break;

            case R.id.current_pause:
                Intent pauseIntent = new Intent(context, OSTService.class);
                // While playing, sends msg 1 and shows the play icon; otherwise sends msg 0
                // starting at item 0 when nothing is current, or msg 2 for the current item, and
                // shows the pause icon. The icon changes before the service responds.
                if (OSTService.isPlaying()) {
                    pauseIntent.putExtra("msg", 1);
                    mCurrenPlayPause.setImageResource(R.drawable.current_ost_play);
                } else {
                    if (position == -1) {
                        position = 0;
                        pauseIntent.putExtra("msg", 0);
                    } else {
                        pauseIntent.putExtra("msg", 2);
                    }
                    mCurrenPlayPause.setImageResource(R.drawable.ost_pause);
                }
                // The index is sent in every case, along with the same list, title and type extras
                // as the other commands.
                pauseIntent.putExtra("position", position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("musicList", musicList);
                pauseIntent.putExtras(bundle);
                pauseIntent.putExtra("isOnline", false);
                pauseIntent.putExtra("cardPosition", cardPosition);
                pauseIntent.putExtra("playType", 2);
                pauseIntent.putExtra("playSource", 2);
                pauseIntent.putExtra("title", title);
                pauseIntent.putExtra("playtitle", musicList.get(position).name);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startForegroundService(pauseIntent);
                } else {
                    startService(pauseIntent);
                }
                refreshAdapter();
                break;

            case R.id.next_ost:
                // Same wrap rule as the nextmusic broadcast, but here the activity computes the
                // target itself and sends it with msg 0.
                if (position + 1 > musicList.size() - 1) {
                    position = 0;
                } else {
                    position = position + 1;
                }
                refreshAdapter();
                mCurrenPlayPause.setImageResource(R.drawable.ost_pause);
                Intent musicSericeIntent = new Intent(context, OSTService.class);
                musicSericeIntent.putExtra("position", position);
                Bundle bundle1 = new Bundle();
                bundle1.putSerializable("musicList", musicList);
                musicSericeIntent.putExtras(bundle1);
                musicSericeIntent.putExtra("msg", 0);
                musicSericeIntent.putExtra("isOnline", false);
                musicSericeIntent.putExtra("cardPosition", cardPosition);
                musicSericeIntent.putExtra("playType", 2);
                musicSericeIntent.putExtra("playSource", 2);
                musicSericeIntent.putExtra("title", title);
                musicSericeIntent.putExtra("playtitle", musicList.get(position).name);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startForegroundService(musicSericeIntent);
                } else {
                    startService(musicSericeIntent);
                }
                break;

            case R.id.previous_ost:
                // Same wrap rule as the previousmusic broadcast; the computed index is sent with
                // msg 0.
                if (position - 1 < 0) {
                    position = musicList.size() - 1;
                } else {
                    position = position - 1;
                }
                refreshAdapter();
                mCurrenPlayPause.setImageResource(R.drawable.ost_pause);
                Intent musicServerice = new Intent(context, OSTService.class);
                musicServerice.putExtra("position", position);
                Bundle bundlePrevious = new Bundle();
                bundlePrevious.putSerializable("musicList", musicList);
                musicServerice.putExtras(bundlePrevious);
                musicServerice.putExtra("msg", 0);
                musicServerice.putExtra("isOnline", false);
                musicServerice.putExtra("cardPosition", cardPosition);
                musicServerice.putExtra("playType", 2);
                musicServerice.putExtra("playSource", 2);
                musicServerice.putExtra("title", title);
                musicServerice.putExtra("playtitle", musicList.get(position).name);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startForegroundService(musicServerice);
                } else {
                    startService(musicServerice);
                }
                break;
        }
    }
}

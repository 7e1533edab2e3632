/*
 * Shows the lyrics screen for the track that OSTService is playing, mirroring the service's static
 * state and reacting to its broadcasts. onCreate copies the service's track list, ost list and
 * index, sets the play and download buttons, then fills in the title, artwork, seek bar range and
 * lyrics through updateMusicInfo. A receiver registered in onCreate and removed in onDestroy turns
 * progress broadcasts into lyric scrolling and seek bar updates. Track and play-state broadcasts
 * become index, icon and rotation changes. Button taps send commands back to the service as
 * intents carrying the lists and a "msg" code, and the download button hands the current track to
 * VideoDownloadService.
 */
package com.evrovex.hmq.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evrovex.hmq.R;
import com.evrovex.hmq.adapter.MusicItem;
import com.evrovex.hmq.adapter.OstCollection;
import com.evrovex.hmq.application.HMSQApplication;
import com.evrovex.hmq.util.CommonUtils;
import com.evrovex.hmq.util.ToastUtils;
import com.evrovex.hmq.util.image.ImageLoader;
import com.evrovex.hmq.widget.LrcView;

import java.util.ArrayList;
import java.util.Locale;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

public class LrcActivity extends SwipeBackActivity implements View.OnClickListener {

    @Bind(R.id.back)
    ImageView mBack;
    @Bind(R.id.background)
    ImageView mBackground;
    @Bind(R.id.download)
    ImageView mDownload;
    @Bind(R.id.lrc)
    LrcView mLrcView;

    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.previous_music)
    ImageView mPreviousMusic;
    @Bind(R.id.music_play)
    ImageView mMuiscPlay;
    @Bind(R.id.next_music)
    ImageView mNextMusic;
    @Bind(R.id.music_img)
    ImageView mMusicImg;

    @Bind(R.id.curremt_time)
    TextView mCurrentTime;
    @Bind(R.id.end_time)
    TextView mEndTime;
    @Bind(R.id.seekBar)
    SeekBar mSeekBar;

    /**
     * Holds this activity; used for registering the receiver, building intents, loading animations
     * and the music image.
     */
    private Context context;

    private ArrayList<MusicItem> musicList;//音乐列表
    private ArrayList<OstCollection> ostList;//ost列表
    /**
     * Local copy of the track position, kept in step by button taps and broadcasts and wrapped at
     * both ends of musicList; with 5 tracks, next from 4 gives 0 and previous from 0 gives 4.
     */
    private int currentIndex;

    /**
     * Dispatches on the action string; the maxprogress action is in the filter but has no branch,
     * so it arrives and is ignored.
     */
    private BroadcastReceiver progressReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.evrovex.hmsq.progress.action")) {
                // Shifts the lyric view's vertical offset by calcScrollOffset before the new time
                // is matched to a lyric line.
                mLrcView.setOffsetY(mLrcView.getOffsetY() - mLrcView.calcScrollOffset());
                // Progress is treated as milliseconds, as formatTime shows, and defaults to 0 when
                // the extra is absent.
                long currentTime = intent.getLongExtra("progress", 0);
                mLrcView.findLineIndex((int) currentTime);
                // Posting the redraw through the handler runs invalidate after this callback
                // returns, once the offset and line index are already set.
                handler.post(progressRunnable);
                // The seek bar's maximum comes from OSTService.getDuration in updateMusicInfo, so
                // progress and maximum share one unit.
                mSeekBar.setProgress((int) currentTime);
                mCurrentTime.setText(formatTime(currentTime));
            } else if (intent.getAction().equals("com.evrovex.hmsq.nextmusic.action")) {
                // Only the index and icon change here; title, artwork and lyrics are reloaded by
                // the changelrc branch through updateMusicInfo.
                currentIndex++;
                if (currentIndex > musicList.size() - 1) {
                    currentIndex = 0;
                }
                mMuiscPlay.setImageResource(R.drawable.ost_pause_white);
            } else if (intent.getAction().equals("com.evrovex.hmsq.previousmusic.action")) {
                currentIndex--;
                if (currentIndex < 0) {
                    currentIndex = musicList.size() - 1;
                }
                mMuiscPlay.setImageResource(R.drawable.ost_pause_white);
            } else if (intent.getAction().equals("com.evrovex.hmsq.playmusic.action")) {
                mMuiscPlay.setImageResource(R.drawable.ost_pause_white);
            } else if (intent.getAction().equals("com.evrovex.hmsq.pausemusic.action")) {
                mMuiscPlay.setImageResource(R.drawable.ost_play);
                // Pause and stop both halt the spinning cover, and resume restarts it.
                mMusicImg.clearAnimation();
            } else if (intent.getAction().equals("com.evrovex.hmsq.resumemusic.action")) {
                mMuiscPlay.setImageResource(R.drawable.ost_pause_white);
                startRotation();
            } else if (intent.getAction().equals("com.evrovex.hmsq.stopmusic.action")) {
                mMuiscPlay.setImageResource(R.drawable.ost_play);
                mMusicImg.clearAnimation();
            } else if (intent.getAction().equals("com.evrovex.hmsq.changelrc.action")) {
                updateMusicInfo();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lrc);

        ButterKnife.bind(this);

        context = this;
        initView();
        registerProgressReceiver();
    }

    //初始化界面
    private void initView() {
        // Reads the service's static state, so musicList must be non-null and currentIndex must be
        // within it before updateMusicInfo calls get.
        musicList = OSTService.getMusicList();
        ostList = OSTService.getOstList();
        currentIndex = OSTService.getCurrentIndex();

        if (OSTService.isPlaying()) {
            mMuiscPlay.setImageResource(R.drawable.ost_pause_white);
        } else {
            mMuiscPlay.setImageResource(R.drawable.ost_play);
        }

        // The download button is shown and given a listener only for online playback; offline it
        // is hidden and never clickable.
        if (OSTService.isOnline()) {
            mDownload.setOnClickListener(this);
            mDownload.setVisibility(View.VISIBLE);
        } else {
            mDownload.setVisibility(View.GONE);
        }

        mBack.setOnClickListener(this);
        mPreviousMusic.setOnClickListener(this);
        mMuiscPlay.setOnClickListener(this);
        mNextMusic.setOnClickListener(this);
        // Disabled so the bar only displays progress and cannot be dragged.
        mSeekBar.setEnabled(false);

        updateMusicInfo();
    }

    /**
     * Bound to the looper of the thread that creates the activity; handleMessage adds nothing, and
     * the handler is used only to post progressRunnable.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }

    };

    Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            mLrcView.invalidate();
        }
    };

    /**
     * Refreshes every per-track view from musicList at currentIndex, then reloads lyrics; called
     * at start and on each changelrc broadcast.
     */
    private void updateMusicInfo() {
        mTitle.setText(musicList.get(currentIndex).title);

        // The background loads with the application context, while the cover image uses the
        // activity context.
        ImageLoader.loadBackgroundImage(HMSQApplication.getAppContext(), musicList.get(currentIndex).picture, mBackground);
        ImageLoader.loadMusicImage(context, musicList.get(currentIndex).picture, mMusicImg);
        startRotation();

        // The seek bar range comes from the service's duration, while the end-time label shows the
        // item's own duration text.
        mSeekBar.setMax((int) OSTService.getDuration());
        mEndTime.setText(musicList.get(currentIndex).duration);
        loadLyrics();
    }

    /**
     * Loads a fresh rotation each call and starts it on the cover, replacing any animation already
     * running there.
     */
    private void startRotation() {
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.rotate_anim);
        animation.setInterpolator(new LinearInterpolator());
        if (animation != null) {
            mMusicImg.startAnimation(animation);
        }
    }

    /**
     * Splits milliseconds into hours, minutes and seconds; 3,725,000 gives 3725 s, so h=1, m=2,
     * s=5 and "01:02:05", while 65,000 gives "01:05" because hours are dropped when zero.
     */
    private String formatTime(long time) {
        int sec = (int) (time / 1000);

        String strTemp;

        int s = sec % 60;
        int m = (sec / 60) % 60;
        int h = sec / 3600;


        if (h > 0) {
            // Locale.US keeps the digits ASCII whatever the device language is.
            strTemp = String.format(Locale.US, "%02d:%02d:%02d", new Object[]{h, m, s}).toString();
        } else {
            strTemp = String.format(Locale.US, "%02d:%02d", new Object[]{m, s}).toString();
        }
        return strTemp;
    }

    //注册进度广播
    private void registerProgressReceiver() {
        // Every action string here must match one compared in onReceive for the broadcast to have
        // an effect.
        IntentFilter mFilter = new IntentFilter();
        mFilter.addAction("com.evrovex.hmsq.maxprogress.action");
        mFilter.addAction("com.evrovex.hmsq.progress.action");
        mFilter.addAction("com.evrovex.hmsq.nextmusic.action");
        mFilter.addAction("com.evrovex.hmsq.previousmusic.action");
        mFilter.addAction("com.evrovex.hmsq.pausemusic.action");
        mFilter.addAction("com.evrovex.hmsq.resumemusic.action");
        mFilter.addAction("com.evrovex.hmsq.stopmusic.action");
        mFilter.addAction("com.evrovex.hmsq.playmusic.action");
        mFilter.addAction("com.evrovex.hmsq.changelrc.action");
        context.registerReceiver(progressReceiver, mFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Pairs with registerProgressReceiver on the same context, so the receiver stops touching
        // views once the activity is gone.
        context.unregisterReceiver(progressReceiver);
    }

    /**
     * 加载歌词：在线时解析歌词文本，否则读取本地歌词文件
     */
    public void loadLyrics() {
        // The offline path is the ost directory plus the track title plus "/lrc", and it uses the
        // service's list and index rather than the activity's copies.
        if (OSTService.isOnline()) {
            mLrcView.parseLrcText(OSTService.getLyric());
        } else {
            mLrcView.parseLrcFile(CommonUtils.getOstDir() + OSTService.getMusicList().get(OSTService.getCurrentIndex()).title + "/lrc");
        }
        // Resets the offset to 350 after parsing, so each newly loaded lyric starts from the same
        // position.
        mLrcView.setOffsetY(350);
    }

    /**
     * Builds the intent VideoDownloadService reads; the title fills both "title" and "showtitle",
     * type is 0 and the flags mark a free, unpaused item.
     */
    private void startDownload(MusicItem item) {
        Intent intent = new Intent(context, VideoDownloadService.class);
        intent.putExtra("html", item.html);
        intent.putExtra("title", item.title);
        intent.putExtra("type", 0);
        intent.putExtra("duration", item.duration);
        intent.putExtra("actor", item.actor);
        intent.putExtra("showtitle", item.title);
        intent.putExtra("definition", "");
        intent.putExtra("paid", false);//是否付费
        intent.putExtra("cmd", 0);//启动下载
        intent.putExtra("picture", item.picture);
        intent.putExtra("isPause", false);//是否是暂停状态;
        // From Android 8.0 a background-started service must be launched with
        // startForegroundService; earlier releases use startService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(intent);
        } else {
            startService(intent);
        }
        // The toast appears as soon as the service is started, whatever the download's outcome.
        ToastUtils.show("<<" + item.title + ">>已添加到下载队列~");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.download:
                startDownload(musicList.get(currentIndex));
                break;
            case R.id.previous_music:
                // Wraps the index first, then sends it as "position" with msg 0 so the service
                // starts that track from the shared lists.
                currentIndex--;
                if (currentIndex < 0) {
                    currentIndex = musicList.size() - 1;
                }
                Intent previousIntent = new Intent(context, OSTService.class);
                previousIntent.putExtra("position", currentIndex);
                Bundle previousBundle = new Bundle();
                previousBundle.putSerializable("musicList", musicList);
                previousBundle.putSerializable("ostList", ostList);
                previousIntent.putExtras(previousBundle);
                previousIntent.putExtra("msg", 0);
                previousIntent.putExtra("isOnline", OSTService.isOnline());
                previousIntent.putExtra("cardPosition", OSTService.getCardPosition());
                previousIntent.putExtra("playType", OSTService.getPlayType());
                previousIntent.putExtra("playSource", OSTService.getPlaySource());
                previousIntent.putExtra("title", OSTService.getTitle());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startForegroundService(previousIntent);
                } else {
                    startService(previousIntent);
                }
                break;
            case R.id.music_play:
                Intent intent = new Intent(context, OSTService.class);
                // Three-way choice: msg 1 while playing, 2 while paused, otherwise 0. The icon and
                // rotation change at once instead of waiting for a broadcast.
                if (OSTService.isPlaying()) {
                    intent.putExtra("msg", 1);
                    mMuiscPlay.setImageResource(R.drawable.ost_play);
                    mMusicImg.clearAnimation();
                } else if (OSTService.isPaused()) {
                    intent.putExtra("msg", 2);
                    mMuiscPlay.setImageResource(R.drawable.ost_pause_white);
                    startRotation();
                } else {
                    intent.putExtra("msg", 0);
                    mMuiscPlay.setImageResource(R.drawable.ost_pause_white);
                    startRotation();
                }

                // Position and music list come from the service here, not from the activity's
                // currentIndex or musicList.
                intent.putExtra("position", OSTService.getCurrentIndex());
                Bundle bundle = new Bundle();
                bundle.putSerializable("musicList", OSTService.getMusicList());
                bundle.putSerializable("ostList", ostList);
                intent.putExtras(bundle);
                intent.putExtra("isOnline", OSTService.isOnline());
                intent.putExtra("cardPosition", OSTService.getCardPosition());
                intent.putExtra("playType", OSTService.getPlayType());
                intent.putExtra("playSource", OSTService.getPlaySource());
                intent.putExtra("title", OSTService.getTitle());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startForegroundService(intent);
                } else {
                    startService(intent);
                }
                break;
            case R.id.next_music:
                // Mirror of the previous case; 4 of 5 tracks wraps to 0 before the index is sent
                // to the service with msg 0.
                currentIndex++;
                if (currentIndex > musicList.size() - 1) {
                    currentIndex = 0;
                }
                Intent intentNext = new Intent(context, OSTService.class);
                intentNext.putExtra("position", currentIndex);
                Bundle bundleNext = new Bundle();
                bundleNext.putSerializable("musicList", musicList);
                bundleNext.putSerializable("ostList", ostList);
                intentNext.putExtras(bundleNext);
                intentNext.putExtra("msg", 0);
                intentNext.putExtra("isOnline", OSTService.isOnline());
                intentNext.putExtra("cardPosition", OSTService.getCardPosition());
                intentNext.putExtra("playType", OSTService.getPlayType());
                intentNext.putExtra("playSource", OSTService.getPlaySource());
                intentNext.putExtra("title", OSTService.getTitle());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startForegroundService(intentNext);
                } else {
                    startService(intentNext);
                }
                break;
        }
    }
}

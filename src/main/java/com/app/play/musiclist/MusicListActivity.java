/*
 * Shows one album's track list and keeps a progress bar in step with the shared audio player.
 * onCreate injects the id extra, binds the layout and gets the view model. It then wires the views
 * and the LiveData observer, and requests the album only if the view model holds no data yet. The
 * observer turns tracks into Music items for PlayInfoManager and the adapter, then reports the
 * album title. As the player's MusicListener, the activity moves the seek bar and time labels and
 * highlights the playing row; dragging the bar pauses those updates and seeks on release.
 */
package com.app.play.musiclist;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chenenyu.router.Router;
import com.app.R;
import com.app.TvApplication;
import com.app.audio.MediaPlayer;
import com.app.audio.Music;
import com.app.audio.MusicListener;
import com.app.audio.PlayInfoManager;
import com.app.base.activity.StatusActivity;
import com.app.customevent.EventPost;
import com.app.customview.SpaceItemDecoration;
import com.app.customview.swipetoload.OnRefreshListener;
import com.app.customview.swipetoload.SwipeToLoadLayout;
import com.app.databinding.ActivityMusicListBinding;
import com.app.service.response.RspOst;
import com.app.util.Log;
import com.app.util.ResourceUtil;
import com.app.util.TimeUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MusicListActivity extends StatusActivity
        implements OnRefreshListener, MusicListener {
    public static final Companion Companion = new Companion();

    public static final String TAG = "MusicListActivity";
    public static final String EXTRA_ID = "id";

    /**
     * Album id as text, overwritten by the "id" intent extra when present; onRefresh parses it
     * with Integer.parseInt, so a value that isn't a decimal integer throws NumberFormatException.
     */
    public String mId = "0";

    private MusicListVM mVM;

    private ActivityMusicListBinding mBinding;
    private MusicListAdapter mAdapter;

    /**
     * True while the user drags the seek bar; player progress callbacks leave the bar and time
     * label alone meanwhile so the thumb is not pulled from under the finger.
     */
    private boolean mIsSeekBarTracking;

    public final String getMId() {
        return mId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onRefresh below, which reads mId; without it the request would always
        // use "0".
        Router.injectParams(this);
        ViewDataBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_music_list);
        mBinding = (ActivityMusicListBinding) binding;
        // ViewModelProviders returns the same MusicListVM across configuration changes, so data
        // loaded earlier survives and the null check below skips a second request.
        ViewModel viewModel = ViewModelProviders.of(this)
                .get(MusicListVM.class);
        mVM = (MusicListVM) viewModel;
        // initView creates the adapter before initData registers the observer, so the observer
        // finds mAdapter already set.
        initView();
        initData();
        if (mVM.getMData().getValue() == null) {
            onRefresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the process-wide player whenever this activity is destroyed.
        MediaPlayer.getInstance().destroy();
    }

    @Override
    public void onNotificationShow(boolean show) {
        Log.INSTANCE.i(TAG, "onNotificationShow");
    }

    @Override
    public void onProgressUpdate(int progress) {
        Log.INSTANCE.i(TAG, "onProgressUpdate");
        if (!mIsSeekBarTracking) {
            mBinding.tvCurrentTime.setText(TimeUtils.INSTANCE.formatByMillis(progress));
            mBinding.sbProgress.setProgress(progress);
        }
    }

    @Override
    public void onBufferingUpdate(int progress) {
        Log.INSTANCE.i(TAG, "onProgressUpdate");
    }

    @Override
    public void onRefresh() {
        // For example "12" requests album 12 and the default "0" requests album 0.
        mVM.request(Integer.parseInt(mId));
    }

    @Override
    public void onMusicChanged(Music music) {
        Log.INSTANCE.i(TAG, "onMusicChanged");
        if (music != null) {
            PlayInfoManager infoManager = PlayInfoManager.getInstance();
            // Looks up the changed track in the shared list by id; with no match nothing is
            // highlighted or redrawn.
            for (Music m : infoManager.getMusicList()) {
                if (music.id == m.id) {
                    // the list position is taken from the 1-based track id
                    if (mAdapter != null) {
                        mAdapter.setSelectedIndex(m.id - 1);
                    }

                    if (mAdapter != null) {
                        // Redraws every row so the old selection loses its playing icon and the
                        // new one gains it.
                        mAdapter.notifyDataSetChanged();
                    }
                    break;
                }
            }
        }
    }

    @Override
    public void onPrepared() {
        Log.INSTANCE.i(TAG, "onPrepared");
        // The bar works in milliseconds, with max as the duration and progress as the current
        // position; both labels read the bar back, so the current time shows the position after
        // SeekBar clamps it into 0..max.
        SeekBar seekBar = mBinding.sbProgress;
        MediaPlayer instance = MediaPlayer.getInstance();
        seekBar.setMax(instance.getDuration());
        SeekBar seekBar1 = mBinding.sbProgress;
        MediaPlayer instance1 = MediaPlayer.getInstance();
        seekBar1.setProgress(instance1.getCurrent());
        TextView textView = mBinding.tvCurrentTime;
        TimeUtils timeUtils = TimeUtils.INSTANCE;
        SeekBar seekBar2 = mBinding.sbProgress;
        textView.setText(timeUtils.formatByMillis(seekBar2.getProgress()));
        TextView textView1 = mBinding.tvTotalTime;
        TimeUtils timeUtils1 = TimeUtils.INSTANCE;
        SeekBar seekBar3 = mBinding.sbProgress;
        textView1.setText(timeUtils1.formatByMillis(seekBar3.getMax()));
    }

    @Override
    public void onPlayerStart() {
        Log.INSTANCE.i(TAG, "onPlayerStart");
    }

    @Override
    public void onPlayerPause() {
        Log.INSTANCE.i(TAG, "onPlayerPause");
    }

    @Override
    public void onPlayerStop() {
        Log.INSTANCE.i(TAG, "onPlayerStop");
        // Resets the bar and both labels to zero; max stays as the last onPrepared set it.
        SeekBar seekBar = mBinding.sbProgress;
        seekBar.setProgress(0);
        TextView textView = mBinding.tvCurrentTime;
        textView.setText("00:00");
        TextView textView1 = mBinding.tvTotalTime;
        textView1.setText("00:00");
    }

    private final void initData() {
        // The observer is bound to this activity's lifecycle, so LiveData delivers only while it
        // is started, and a recreated activity receives the last value again.
        mVM.getMData().observe(this, new Observer<RspOst.DataBean>() {
            @Override
            public final void onChanged(RspOst.DataBean data) {
                // The refresh indicator is cleared before the null check so a failed request also
                // stops it.
                SwipeToLoadLayout swipeToLoadLayout = mBinding.swipeToLoadLayout;
                if (swipeToLoadLayout != null) {
                    SwipeToLoadLayout it = swipeToLoadLayout;
                    if (it.isRefreshing()) {
                        it.setRefreshing(false);
                    }
                }
                // a failed request posts null
                if (data == null) {
                    return;
                }
                TextView title = mBinding.titleLayout.title;
                title.setText(data.getTitle());
                final Collection<RspOst.DataBean.TracksBean> collection = data.getTracks();
                final boolean isEmpty = collection == null || collection.isEmpty();
                if (isEmpty) {
                    RelativeLayout relativeLayout = mBinding.layoutNoData;
                    // 0 is View.VISIBLE: the empty-state layout shows when tracks are null or
                    // empty, and the adapter keeps whatever rows it had.
                    relativeLayout.setVisibility(0);
                } else {
                    RelativeLayout relativeLayout1 = mBinding.layoutNoData;
                    // 8 is View.GONE; the converted list goes to both PlayInfoManager and the
                    // adapter, so row positions match indexes in the shared list.
                    relativeLayout1.setVisibility(8);
                    List<RspOst.DataBean.TracksBean> tracks = data.getTracks();
                    if (tracks != null) {
                        List<Music> musicList = mVM.parse(tracks);
                        PlayInfoManager.getInstance().setMusicList(musicList, -3);
                        if (mAdapter != null) {
                            mAdapter.setDatas(musicList);
                        }
                    }
                }

                String title2 = data.getTitle();
                // Reports every non-null delivery, falling back to "none" when the title is null.
                MusicListActivity.this.report((title2 == null) ? "none" : title2);
            }
        });
        // Player callbacks reach this activity from here on; they use mBinding, which onCreate set
        // earlier.
        MediaPlayer.getInstance().setMusicListener(this);
    }

    private final void initView() {
        mBinding.titleLayout.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                MusicListActivity.this.finish();
            }
        });
        SwipeToLoadLayout swipeToLoadLayout = mBinding.swipeToLoadLayout;
        if (swipeToLoadLayout != null) {
            swipeToLoadLayout.setOnRefreshListener(this);
        }
        SwipeToLoadLayout swipeToLoadLayout1 = mBinding.swipeToLoadLayout;
        if (swipeToLoadLayout1 != null) {
            // With pull-to-refresh and load-more both off, pulling the list does not reach the
            // listener set above.
            swipeToLoadLayout1.setRefreshEnabled(false);
        }
        SwipeToLoadLayout swipeToLoadLayout2 = mBinding.swipeToLoadLayout;
        if (swipeToLoadLayout2 != null) {
            swipeToLoadLayout2.setLoadMoreEnabled(false);
        }
        mBinding.swipeTarget.addItemDecoration(new SpaceItemDecoration(ResourceUtil.INSTANCE.getDimensionPixelSize(R.dimen.list_margin_left_right),
                true));
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        RecyclerView recyclerView = mBinding.swipeTarget;
        recyclerView.setLayoutManager(manager);
        mAdapter = new MusicListAdapter(this);
        RecyclerView recyclerView1 = mBinding.swipeTarget;
        recyclerView1.setAdapter(mAdapter);

        SeekBar seekBar = mBinding.sbProgress;
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                mIsSeekBarTracking = true;
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mIsSeekBarTracking = false;
                // Seeks the player to the thumb's millisecond position on release; the flag is
                // cleared first so progress updates resume.
                MediaPlayer.getInstance().seekTo(seekBar != null ? seekBar.getProgress() : 0);
            }
        });
    }

    private final void report(String title) {
        Map<String, Object> map = new HashMap();
        map.put("musicAlbumName", title);
        MobclickAgent.onEventObject(TvApplication.Companion.getApplication(), EventPost.INSTANCE.getENTER_MUSIC_LIST(), map);
    }

    public final void setMId(String mId) {
        this.mId = mId;
    }

    public static final class Companion {
        public Companion() {
        }
    }
}

/*
 * Shows one OST song list with its header, its track list and a mini player bar. It controls
 * OSTService by sending start intents and keeps its own display in step with the service's
 * broadcasts. The list comes either from serialized extras or, when an "id" extra is present, from
 * a signed POST whose JSON is parsed into MusicItem objects and one OstCollection. currentPosition
 * is the shared state: -1 means no row of this list is shown as playing, and any other value
 * indexes musicList. Clicks, broadcasts and onResume all change it, and each change is followed by
 * rebuilding the adapter so the highlighted row follows it.
 */
package com.evrovex.hmq.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.evrovex.hmq.R;
import com.evrovex.hmq.adapter.MusicCollectionAdapter;
import com.evrovex.hmq.adapter.MusicItem;
import com.evrovex.hmq.adapter.OstCollection;
import com.evrovex.hmq.application.HMSQApplication;
import com.evrovex.hmq.util.CommonUtils;
import com.evrovex.hmq.util.JsonUtils;
import com.evrovex.hmq.util.SignUtils;
import com.evrovex.hmq.util.ToastUtils;
import com.evrovex.hmq.util.image.ImageLoader;
import com.evrovex.hmq.widget.EmptyLayout;
import com.evrovex.hmq.widget.ListViewOnScrollView;
import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * OST歌单
 */
public class OSTCollectionActivity extends SwipeBackActivity implements View.OnClickListener{

    @Bind(R.id.top_background)
    ImageView mTopBgImg;
    @Bind(R.id.scroll_view)
    ScrollView mScrollView;
    @Bind(R.id.back)
    ImageView mBack;
    @Bind(R.id.current_pause)
    ImageView mCurrenPlayPause;
    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.download)
    TextView mMusicDownload;
    @Bind(R.id.music_num)
    TextView mMusicNum;
    @Bind(R.id.hotness)
    TextView mMusicHotness;
    @Bind(R.id.current_music_img)
    ImageView mCurrentMusicImg;
    @Bind(R.id.music_list)
    ListViewOnScrollView mMusicListView;
    @Bind(R.id.pause)
    ImageView mPause;
    @Bind(R.id.next_ost)
    ImageView mNextOst;
    @Bind(R.id.previous_ost)
    ImageView mPreviousOst;
    @Bind(R.id.empty_layout)
    EmptyLayout mEmptyLayout;
    @Bind(R.id.current_play_img)
    ImageView mCurrentPlayImg;
    @Bind(R.id.ost_progressbar)
    ProgressBar mOstProgressBar;
    @Bind(R.id.current_layout)
    LinearLayout mCurrentLayout;
    @Bind(R.id.current_play_name)
    TextView mCurrentPlayName;
    @Bind(R.id.current_play_actor)
    TextView mCurrentPlayActor;

    /**
     * Replaced by a new instance on every refresh, so it holds no state between refreshes.
     */
    private MusicCollectionAdapter musicAdapter;
    private Context context;
    /**
     * Stays null until the extras, the network response or the OSTService fallback in
     * populateViews/refreshViews fills it. Every index the screen uses points into this list.
     */
    private ArrayList<MusicItem> musicList;
    /**
     * Never read on this screen. It is only forwarded in each service intent.
     */
    private ArrayList<OstCollection> ostList;
    /**
     * -1 means no current row. The pause button, the progress broadcast and onResume all branch on
     * that value.
     */
    private int currentPosition;
    private String title;
    private String hotness;
    private String albumId;
    /**
     * Read from OSTService in onCreate and again in onSuccess. It becomes the progress bar maximum
     * only when a current row exists.
     */
    private long currentDuration;
    /**
     * Passed through unchanged to every OSTService intent, together with playType and playSource.
     */
    private int cardPosition;
    private int playType;
    private int playSource;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is added, so this call precedes
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ost_collection);
        context = this;
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            // Both casts are unchecked. Without extras both lists stay null, and populateViews
            // then falls back to the service's list.
            musicList = (ArrayList<MusicItem>) bundle
                    .getSerializable("commonItemArrayList");
            ostList = (ArrayList<OstCollection>) bundle.getSerializable("ostList");
        }

        //如果OST正在播放，则获取当前播放第几首
        if(OSTService.ready){
            // The intent's position is trusted only while OSTService.ready is true. A missing
            // extra also yields -1.
            currentPosition = getIntent().getIntExtra("currentPlayPosition", -1);
        }else{
            currentPosition = -1;
        }

        // Binding must come before loadData, because loadData touches mEmptyLayout straight away.
        ButterKnife.bind(this);
        albumId = getIntent().getStringExtra("id");
        if (null != albumId && !TextUtils.isEmpty(albumId)) {
            // With an id, the views are filled later by refreshViews from the response. The
            // response handler also overwrites the title and hotness read from the intent below.
            loadData();
        }
        currentDuration = OSTService.getDuration();
        title = getIntent().getStringExtra("title");
        hotness = getIntent().getStringExtra("hotness");
        cardPosition = getIntent().getIntExtra("cardPosition", 0);
        playType = getIntent().getIntExtra("playType", 0);
        playSource = getIntent().getIntExtra("playSource", 0);
        // Without an id, the list has to come from the extras or the service, so the views are
        // filled synchronously here.
        if (null == albumId || TextUtils.isEmpty(albumId)) {
            populateViews();
        }
        // Registered for the whole lifetime of the activity and unregistered in onDestroy.
        registerPlaybackReceiver();

        mEmptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retrying while offline only shows a toast and leaves the error state in place.
                if (!CommonUtils.isNetworkAvailable(context)) {
                    ToastUtils.showToast("网络不可用");
                    return;
                }
                mEmptyLayout.setErrorType(2);
                loadData();
            }
        });

    }

    private void registerPlaybackReceiver() {
        // These eight actions are exactly the ones playbackReceiver branches on. An action added
        // here needs a matching branch there.
        IntentFilter musicFilter = new IntentFilter();
        musicFilter.addAction("com.evrovex.hmsq.maxprogress.action");
        musicFilter.addAction("com.evrovex.hmsq.progress.action");
        musicFilter.addAction("com.evrovex.hmsq.nextmusic.action");
        musicFilter.addAction("com.evrovex.hmsq.previousmusic.action");
        musicFilter.addAction("com.evrovex.hmsq.pausemusic.action");
        musicFilter.addAction("com.evrovex.hmsq.resumemusic.action");
        musicFilter.addAction("com.evrovex.hmsq.stopmusic.action");
        musicFilter.addAction("com.evrovex.hmsq.playmusic.action");
        context.registerReceiver(playbackReceiver, musicFilter);
    }

    private BroadcastReceiver playbackReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.evrovex.hmsq.progress.action")) {
                // Progress is applied only when this screen has a current row. This keeps playback
                // of another list from moving this bar.
                if (currentPosition != -1 && OSTService.ready) {
                    long progress = intent.getLongExtra("progress", 0);
                    mOstProgressBar.setProgress((int) progress);
                }
            } else if (intent.getAction().equals("com.evrovex.hmsq.maxprogress.action")) {
                // The long maximum is narrowed to int because that is the type ProgressBar takes.
                long max = intent.getLongExtra("maxprogress", 0);
                mOstProgressBar.setMax((int) max);
            } else if (intent.getAction().equals("com.evrovex.hmsq.nextmusic.action")) {
                if (musicList == null) {
                    return;
                }
                // Wraps to the start at the end of the list. With 5 items, index 4 goes to 0. This
                // assumes musicList is non-empty.
                if (currentPosition + 1 > musicList.size() - 1) {
                    currentPosition = 0;
                } else {
                    currentPosition++;
                }
                // Next is advanced locally, not read from the service. Starting from -1, the index
                // becomes 0.
                ImageLoader.loadImage(OSTCollectionActivity.this.context,musicList.get(currentPosition).picUrl,mCurrentPlayImg);
                mCurrentPlayName.setText(musicList.get(currentPosition).title);
                mCurrentPlayActor.setText(musicList.get(currentPosition).actor);
                refreshMusicList();
                mCurrenPlayPause.setImageResource(R.drawable.ost_pause);
            } else if (intent.getAction().equals("com.evrovex.hmsq.previousmusic.action")) {
                if (musicList == null) {
                    return;
                }
                // Wraps to the last track. With 5 items, index 0 goes to 4, and -1 also goes to 4.
                if (currentPosition - 1 < 0) {
                    currentPosition = musicList.size() - 1;
                } else {
                    currentPosition--;
                }
                ImageLoader.loadImage(OSTCollectionActivity.this.context,musicList.get(currentPosition).picUrl,mCurrentPlayImg);
                mCurrentPlayName.setText(musicList.get(currentPosition).title);
                mCurrentPlayActor.setText(musicList.get(currentPosition).actor);
                refreshMusicList();
                mCurrenPlayPause.setImageResource(R.drawable.ost_pause);
            } else if (intent.getAction().equals("com.evrovex.hmsq.pausemusic.action")) {
                // Only the icon changes on pause. currentPosition is kept so that resume and
                // progress still apply.
                mCurrenPlayPause.setImageResource(R.drawable.current_ost_play);
            } else if (intent.getAction().equals("com.evrovex.hmsq.resumemusic.action")) {
                mCurrenPlayPause.setImageResource(R.drawable.ost_pause);
            } else if (intent.getAction().equals("com.evrovex.hmsq.stopmusic.action")) {
                mCurrenPlayPause.setImageResource(R.drawable.current_ost_play);
                // Resetting to -1 makes later progress broadcasts be ignored. It also makes the
                // pause button start again from track 0.
                currentPosition = -1;
            }else if(intent.getAction().equals("com.evrovex.hmsq.playmusic.action")){
                // A play broadcast from another list clears the highlight instead of pointing at
                // an unrelated index.
                if (!isPlayingThisList()) {
                    currentPosition = -1;
                    return;
                }
                // Here the service's index is adopted as is. isPlayingThisList has already checked
                // that it is within musicList.
                currentPosition = OSTService.getCurrentIndex();
                ImageLoader.loadImage(OSTCollectionActivity.this,musicList.get(OSTService.getCurrentIndex()).picUrl,mCurrentPlayImg);
                mCurrentPlayName.setText(musicList.get(OSTService.getCurrentIndex()).title);
                mCurrentPlayActor.setText(musicList.get(OSTService.getCurrentIndex()).actor);
                mCurrenPlayPause.setImageResource(R.drawable.ost_pause);
                // Builds the adapter directly with the service index, which equals currentPosition
                // at this point.
                musicAdapter = new MusicCollectionAdapter(OSTCollectionActivity.this.context, musicList, OSTService.getCurrentIndex());
                mMusicListView.setAdapter(musicAdapter);
            }
        }
    };

    /**
     * Treats the service's list as this list when the sizes match and the titles match position by
     * position. TextUtils.equals counts two null titles as equal, so lists with the same titles in
     * the same order but different ids still match. The index bounds check guards the get calls
     * made by the play branch.
     */
    private boolean isPlayingThisList() {
        List<MusicItem> playing = OSTService.getMusicList();
        int index = OSTService.getCurrentIndex();
        if (musicList == null || playing == null || playing.size() != musicList.size()
                || index < 0 || index >= musicList.size()) {
            return false;
        }
        for (int i = 0; i < musicList.size(); i++) {
            if (!TextUtils.equals(playing.get(i).title, musicList.get(i).title)) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        // Pairs with registerPlaybackReceiver in onCreate. Without it the receiver would keep a
        // reference to a destroyed activity.
        context.unregisterReceiver(playbackReceiver);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resyncs only when a row was already current and the service now reports a different
        // index. A screen that showed nothing as playing stays at -1.
        if(currentPosition != -1 && currentPosition != OSTService.getCurrentIndex()){
            currentPosition = OSTService.getCurrentIndex();
            // If the service now reports -1, the index is cleared but the mini player views keep
            // their last content.
            if(currentPosition != -1) {
                ImageLoader.loadImage(this, musicList.get(currentPosition).picUrl, mCurrentPlayImg);
                mCurrentPlayName.setText(musicList.get(currentPosition).title);
                mCurrentPlayActor.setText(musicList.get(currentPosition).actor);
                refreshMusicList();
                mCurrenPlayPause.setImageResource(R.drawable.ost_pause);
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 acts only on the first event of a held key. The result carries the
        // card position the service reports, not the one received in the extras.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            Intent intent = new Intent(context, HomeTabActivity.class);
            intent.putExtra("cardPosition", OSTService.getCardPosition());
            setResult(RESULT_OK, intent);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
    
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
         public void onItemClick(AdapterView<?> parent , View view, int position , long id){
            // The local index is set before the intent is built, so the UI below shows the tapped
            // row right away. A later play broadcast resyncs it.
            currentPosition = position;
            Intent intent = new Intent(context, OSTService.class);
            // msg 0 together with a position is what every path here sends to start playback at a
            // row. msg 1 and 2 come only from the pause button.
            intent.putExtra(
                    "msg",
                    0);
            intent.putExtra("position", position);
            Bundle bundle = new Bundle();
            bundle.putSerializable("musicList", musicList);
            bundle.putSerializable("ostList", ostList);
            // The whole list and ostList travel with every request, so the service receives the
            // list on each start.
            intent.putExtras(bundle);
            intent.putExtra("isOnline", true);
            intent.putExtra("cardPosition", cardPosition);
            intent.putExtra("playType", playType);
            intent.putExtra("playSource", playSource);
            intent.putExtra("title", title);
            // From Android 8.0 on, starting a service this way lets the service promote itself to
            // the foreground.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                startForegroundService(intent);
            } else {
                startService(intent);
            }
            ImageLoader.loadImage(context,musicList.get(currentPosition).picUrl,mCurrentPlayImg);
            mCurrentPlayName.setText(musicList.get(currentPosition).title);
            mCurrentPlayActor.setText(musicList.get(currentPosition).actor);
            mCurrenPlayPause.setImageResource(R.drawable.ost_pause);
            refreshMusicList();
        }
   };

    /**
     * If the resulting list is empty, nothing is shown and no click listeners are attached, so the
     * player buttons stay inert. The index-0 reads below rely on that non-empty check.
     */
    private void populateViews() {
        if(musicList == null){
            musicList = OSTService.getMusicList();
        }
        if (musicList.size() > 0) {
            ImageLoader.loadBackground(HMSQApplication.getAppContext(),musicList.get(0).picUrl,mTopBgImg);
            ImageLoader.loadImage(context,musicList.get(0).picUrl,mCurrentMusicImg);
            mTitle.setText(title);
            // 12 tracks display as "共12首*".
            mMusicNum.setText("共" + musicList.size() + "首*");
            if(!TextUtils.isEmpty(hotness)){
                mMusicHotness.setText(hotness.equals("") ? "0人收听" : hotness + "人收听");
            }
            refreshMusicList();
            // Keeps the embedded list from taking focus inside the scroll view.
            mMusicListView.setFocusable(false);
            mMusicListView.setOnItemClickListener(itemClickListener);
            mBack.setOnClickListener(this);
            mPause.setOnClickListener(this);
            mNextOst.setOnClickListener(this);
            mCurrenPlayPause.setOnClickListener(this);
            mPreviousOst.setOnClickListener(this);
            mMusicDownload.setOnClickListener(this);
            mCurrentPlayImg.setOnClickListener(this);
            mCurrentLayout.setOnClickListener(this);
            // With no current row, the first track is shown as a preview with the play icon.
            // Otherwise the current row is shown, the bar's maximum comes from currentDuration,
            // and the icon follows OSTService.isPlaying().
            if (currentPosition == -1) {
                ImageLoader.loadImage(context,musicList.get(0).picUrl,mCurrentPlayImg);
                mCurrentPlayName.setText(musicList.get(0).title);
                mCurrentPlayActor.setText(musicList.get(0).actor);
                mCurrenPlayPause.setImageResource(R.drawable.current_ost_play);
            } else {
                ImageLoader.loadImage(context,musicList.get(currentPosition).picUrl,mCurrentPlayImg);
                mCurrentPlayName.setText(musicList.get(currentPosition).title);
                mCurrentPlayActor.setText(musicList.get(currentPosition).actor);
                mOstProgressBar.setMax((int) currentDuration);
                if (OSTService.isPlaying()) {
                    mCurrenPlayPause.setImageResource(R.drawable.ost_pause);
                } else {
                    mCurrenPlayPause.setImageResource(R.drawable.current_ost_play);
                }
            }
            
        }
    }
    

    private void refreshMusicList(){
        // Rebuilding the adapter with currentPosition, including -1, is how the highlighted row
        // follows every index change.
        musicAdapter = new MusicCollectionAdapter(context, musicList, currentPosition);
        mMusicListView.setAdapter(musicAdapter);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.current_pause:
                Intent intent = new Intent(context, OSTService.class);
                // Toggles the current track only when a row is current and the service is ready.
                // msg 1 is sent while playing and msg 2 otherwise. In any other case playback
                // starts from track 0, so after a stop a tap restarts at the first track.
                if(currentPosition != -1 && OSTService.ready) {
                    if (OSTService.isPlaying()) {
                        intent.putExtra("msg", 1);
                        mCurrenPlayPause.setImageResource(R.drawable.current_ost_play);
                    } else {
                        intent.putExtra("msg", 2);
                        mCurrenPlayPause.setImageResource(R.drawable.ost_pause);
                    }
                }else{
                    // musicList.get(0) is reachable here because listeners are attached only when
                    // the list has items.
                    currentPosition = 0;
                    intent.putExtra("msg", 0);
                    mCurrenPlayPause.setImageResource(R.drawable.ost_pause);
                    ImageLoader.loadImage(context,musicList.get(0).picUrl,mCurrentPlayImg);
                    mCurrentPlayName.setText(musicList.get(0).title);
                    mCurrentPlayActor.setText(musicList.get(0).actor);
                }
                // Both branches send a position. For a toggle it is the unchanged current index.
                intent.putExtra("position", currentPosition);
                Bundle bundle = new Bundle();
                bundle.putSerializable("musicList", musicList);
                bundle.putSerializable("ostList", ostList);
                intent.putExtras(bundle);
                intent.putExtra("isOnline", true);
                intent.putExtra("cardPosition", cardPosition);
                intent.putExtra("playType", playType);
                intent.putExtra("playSource", playSource);
                intent.putExtra("title", title);
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    startForegroundService(intent);
                } else {
                    startService(intent);
                }
                refreshMusicList();
                break;
            case R.id.download:
                // The download screen gets the list under "musicArrayList", a different key from
                // the "musicList" used for the service.
                Intent it = new Intent(context, OSTDownLoadActivity.class);
                it.putExtra("title", title);
                Bundle downloadBundle = new Bundle();
                downloadBundle.putSerializable("musicArrayList", musicList);
                it.putExtras(downloadBundle);
                startActivity(it);
                break;
            case R.id.next_ost:
                // Wraps to the first track: with 5 items, index 4 goes to 0. The UI updates before
                // the service is told which position to start.
                if(currentPosition + 1 > musicList.size() - 1){
                    currentPosition = 0;
                }else{
                    currentPosition ++;
                }
                ImageLoader.loadImage(context,musicList.get(currentPosition).picUrl,mCurrentPlayImg);
                mCurrentPlayName.setText(musicList.get(currentPosition).title);
                mCurrentPlayActor.setText(musicList.get(currentPosition).actor);
                refreshMusicList();
                mCurrenPlayPause.setImageResource(R.drawable.ost_pause);
                Intent nextIntent = new Intent(context,OSTService.class);
                nextIntent.putExtra("position", currentPosition);
                Bundle nextBundle = new Bundle();
                nextBundle.putSerializable("musicList", musicList);
                nextBundle.putSerializable("ostList", ostList);
                nextIntent.putExtras(nextBundle);
                nextIntent.putExtra("msg", 0);
                nextIntent.putExtra("isOnline", true);
                nextIntent.putExtra("cardPosition", cardPosition);
                nextIntent.putExtra("playType", playType);
                nextIntent.putExtra("playSource", playSource);
                nextIntent.putExtra("title", title);
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    startForegroundService(nextIntent);
                } else {
                    startService(nextIntent);
                }
                break;
            case R.id.previous_ost:
                // Wraps to the last track: with 5 items, index 0 goes to 4. As with next, the
                // local index drives both the UI and the intent.
                if(currentPosition - 1 < 0){
                    currentPosition = musicList.size() - 1;
                }else{
                    currentPosition --;
                }
                ImageLoader.loadImage(context,musicList.get(currentPosition).picUrl,mCurrentPlayImg);
                mCurrentPlayName.setText(musicList.get(currentPosition).title);
                mCurrentPlayActor.setText(musicList.get(currentPosition).actor);
                refreshMusicList();
                mCurrenPlayPause.setImageResource(R.drawable.ost_pause);
                Intent previousIntent = new Intent(context,OSTService.class);
                previousIntent.putExtra("position", currentPosition);
                Bundle previousBundle = new Bundle();
                previousBundle.putSerializable("musicList", musicList);
                previousBundle.putSerializable("ostList", ostList);
                previousIntent.putExtras(previousBundle);
                previousIntent.putExtra("msg", 0);
                previousIntent.putExtra("isOnline", true);
                previousIntent.putExtra("cardPosition", cardPosition);
                previousIntent.putExtra("playType", playType);
                previousIntent.putExtra("playSource", playSource);
                previousIntent.putExtra("title", title);
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    startForegroundService(previousIntent);
                } else {
                    startService(previousIntent);
                }
                break;
            case R.id.current_play_img:
            case R.id.current_layout:
                // LrcActivity opens only while the service has a current index and is playing.
                // Otherwise the tap does nothing.
                if (OSTService.getCurrentIndex() != -1 && OSTService.isPlaying()) {
                    startActivity(new Intent(context, LrcActivity.class));
                }
                break;
            default:
                break;
        }
    }
    /**
     * 通过网络请求数据
     */
    public void loadData() {
        // Error type 2 is set whenever a request starts. Type 1 is set on parse or network
        // failure, and type 4 once refreshViews has run.
        mEmptyLayout.setErrorType(2);
        RequestParams requestParams = new RequestParams();
        // Whole seconds since the epoch as a string, for example 12345678 ms becomes "12345".
        String nwtime = String.valueOf(System.currentTimeMillis() / 1000);
        String sign = "";
        // The sign covers a fixed prefix plus nwtime, so the server can check both together. A
        // signing failure is only printed, and the request still goes out with sign as it was
        // initialized.
        try {
            String keystring = "SIGN_SALT_PLACEHOLDER" + nwtime;
            sign = SignUtils.sign(keystring);
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        // The album id travels with the timestamp, the sign and the app and device fields below.
        requestParams.put("id", albumId);
        requestParams.put("nwtime", nwtime);
        requestParams.put("sign", sign);
        requestParams.put("version", String.valueOf(CommonUtils.getVersionCode(HMSQApplication.getAppContext())));
        requestParams.put("channel", CommonUtils.getChannel());
        requestParams.put("pkgname", context.getPackageName());
        requestParams.put("wk", CommonUtils.isWkMode(context) ? "378" : "478" + "");
        requestParams.put("network", CommonUtils.getNetworkType(context));
        requestParams.put("os", "android");
        requestParams.put("ime", CommonUtils.getImei(context));
        requestParams.put("userid", CommonUtils.getUserId());
        AsyncHttpClient httpClient = new AsyncHttpClient();
        // AsyncHttpResponseHandler calls back on the looper of the thread that created it. Because
        // that is the main thread here, the callbacks can touch views directly.
        httpClient.post(context, com.evrovex.hmq.util.AdReportUtil.host() + "/app/other/getost", requestParams, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                try {
                    // Both lists are replaced before parsing starts. If the JSON throws partway,
                    // musicList stays empty, refreshViews is never reached, and the empty layout
                    // switches to its error state.
                    musicList = new ArrayList<>();
                    ostList = new ArrayList<>();
                    List<MusicItem> commonItems = new ArrayList<>();
                    JSONObject jsonObject = new JSONObject(response);
                    // Re-read at response time because refreshViews uses it as the progress
                    // maximum.
                    currentDuration = OSTService.getDuration();
                    title = JsonUtils.getString(jsonObject, "name", "");
                    String posterUrl = JsonUtils.getString(jsonObject, "pic_s", "");
                    hotness = JsonUtils.getString(jsonObject, "hotness", "");
                    // zannum, tag, plnum and iszan are only passed into the OstCollection. They
                    // are never shown on this screen.
                    String zannum = JsonUtils.getString(jsonObject,"zannum","");
                    String tag = JsonUtils.getString(jsonObject, "tag", "");
                    String plnum = JsonUtils.getString(jsonObject,"plnum","");
                    String iszan = JsonUtils.getString(jsonObject,"iszan","");
                    // A missing "childdata" array throws JSONException, which the catch below
                    // absorbs. The screen then shows its error state.
                    JSONArray jsonArray = jsonObject.getJSONArray("childdata");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // Each child keeps its JSON order, so positions on screen, in the service
                        // and in isPlayingThisList all line up. A child that is not an object
                        // throws and ends in the error state.
                        JSONObject json = jsonArray.getJSONObject(i);
                        String mSongId = JsonUtils.getString(json, "id", "");
                        String mSongTitle = JsonUtils.getString(json, "title", "");
                        String songPicUrl = JsonUtils.getString(json, "pic_s", "");
                        String lekuid = JsonUtils.getString(json, "lekuid", "");
                        String durationStr = JsonUtils.getString(json, "sub", "");
                        String actor = JsonUtils.getString(json, "actor", "");
                        String html = JsonUtils.getString(json, "html", "");
                        commonItems.add(new MusicItem(actor, html, mSongId,
                                lekuid, songPicUrl, durationStr, mSongTitle, -1));
                    }

                    musicList.addAll(commonItems);
                    // Holds a single collection that is given the same musicList, along with the
                    // raw hotness before formatting.
                    ostList.add(new OstCollection(musicList,hotness,albumId,iszan,title,posterUrl,plnum,zannum,tag,false));
                    // The formatted value is used only for display in refreshViews.
                    hotness = CommonUtils.formatCount(hotness);

                    // Reached only after the whole array has parsed.
                    refreshViews();

                } catch (JSONException e) {
                    e.printStackTrace();
                    // A parse failure shows the same error state as a network failure, so the
                    // retry tap applies to both.
                    mEmptyLayout.setErrorType(1);
                }
            }

            @Override
            public void onFailure(Throwable error, String content) {
                super.onFailure(error, content);
                // On any network or HTTP failure the lists are left as they were and the error
                // state is shown.
                mEmptyLayout.setErrorType(1);
            }
        });
    }

    /**
     * Fills the same views as populateViews from the parsed response. After that it always scrolls
     * to the top and sets error type 4, even when childdata was empty and nothing was filled.
     */
    private void refreshViews() {
        if(musicList == null){
            musicList = OSTService.getMusicList();
        }
        if (musicList.size() > 0) {
            ImageLoader.loadBackground(HMSQApplication.getAppContext(),musicList.get(0).picUrl,mTopBgImg);
            ImageLoader.loadImage(context,musicList.get(0).picUrl,mCurrentMusicImg);
            mTitle.setText(title);
            mMusicNum.setText("共" + musicList.size() + "首*");
            if(!TextUtils.isEmpty(hotness)){
                mMusicHotness.setText(hotness.equals("") ? "0人收听" : hotness + "人收听");
            }
            refreshMusicList();
            mMusicListView.setFocusable(false);
            mMusicListView.setOnItemClickListener(itemClickListener);
            mBack.setOnClickListener(this);
            mPause.setOnClickListener(this);
            mNextOst.setOnClickListener(this);
            mCurrenPlayPause.setOnClickListener(this);
            mPreviousOst.setOnClickListener(this);
            mMusicDownload.setOnClickListener(this);
            mCurrentPlayImg.setOnClickListener(this);
            mCurrentLayout.setOnClickListener(this);
            if (currentPosition == -1) {
                ImageLoader.loadImage(context,musicList.get(0).picUrl,mCurrentPlayImg);
                mCurrentPlayName.setText(musicList.get(0).title);
                mCurrentPlayActor.setText(musicList.get(0).actor);
                mCurrenPlayPause.setImageResource(R.drawable.current_ost_play);
            } else {
                ImageLoader.loadImage(context,musicList.get(currentPosition).picUrl,mCurrentPlayImg);
                mCurrentPlayName.setText(musicList.get(currentPosition).title);
                mCurrentPlayActor.setText(musicList.get(currentPosition).actor);
                mOstProgressBar.setMax((int) currentDuration);
                if (OSTService.isPlaying()) {
                    mCurrenPlayPause.setImageResource(R.drawable.ost_pause);
                } else {
                    mCurrenPlayPause.setImageResource(R.drawable.current_ost_play);
                }
            }

        }
        // Rebinding the list can leave the scroll view mid-page, so it is moved back to the
        // header.
        mScrollView.fullScroll(ScrollView.FOCUS_UP);
        mEmptyLayout.setErrorType(4);
    }
}

/*
 * Casts the current video episode to a DLNA renderer and shows the remote-control overlay for it.
 * show() starts device discovery by setting the device listener, binding the UPnP service and
 * registering the playback broadcast receiver. Picking a device fetches the episode's source list
 * and hands the first source URL to the JS parser, whose callback plays the chosen definition URL
 * on the device. When a play succeeds, the overlay appears, the local player is paused, and a
 * one-second timer polls the renderer position to drive the seek bar and move to the next episode
 * at the end. Failed sources move forward through the source list, and exitPlayback stops the
 * renderer and resumes local playback; show() must run before a device is picked because it
 * installs the parser listener.
 */
package com.evrovex.hmq.video.livePlay;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.media.AudioManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.evrovex.hmq.R;
import com.evrovex.hmq.activity.DefinitionDialog;
import com.evrovex.hmq.activity.EpisodeDialog;
import com.evrovex.hmq.activity.SourcePopup;
import com.evrovex.hmq.activity.WebViewActivity;
import com.evrovex.hmq.adapter.AlbumItem;
import com.evrovex.hmq.adapter.DeviceAdapter;
import com.evrovex.hmq.adapter.ParseResult;
import com.evrovex.hmq.api.ApiClient;
import com.evrovex.hmq.dlna.DlnaActions;
import com.evrovex.hmq.dlna.control.DlnaPlayer;
import com.evrovex.hmq.dlna.control.callback.DlnaActionListener;
import com.evrovex.hmq.dlna.control.callback.PositionListener;
import com.evrovex.hmq.dlna.entity.DeviceEvent;
import com.evrovex.hmq.dlna.entity.DlnaDevice;
import com.evrovex.hmq.dlna.entity.DlnaRegistry;
import com.evrovex.hmq.dlna.entity.DlnaResult;
import com.evrovex.hmq.dlna.entity.PositionInfoResult;
import com.evrovex.hmq.dlna.listener.DeviceListener;
import com.evrovex.hmq.dlna.listener.DeviceManager;
import com.evrovex.hmq.dlna.service.ClingUpnpService;
import com.evrovex.hmq.dlna.service.manager.DeviceRegistryListener;
import com.evrovex.hmq.dlna.service.manager.UpnpController;
import com.evrovex.hmq.dlna.util.DlnaUtil;
import com.evrovex.hmq.entity.VideoSourceListEntity;
import com.evrovex.hmq.util.CollectionUtil;
import com.evrovex.hmq.util.CommonUtils;
import com.evrovex.hmq.util.DebugLog;
import com.evrovex.hmq.util.NavBarUtils;
import com.evrovex.hmq.util.ToastUtils;
import com.evrovex.hmq.util.bus.RxBus;
import com.evrovex.hmq.util.bus.event.PlayRecordEvent;
import com.evrovex.hmq.video.IjkVideoView;
import com.evrovex.hmq.video.VideoActivity;
import com.evrovex.hmq.video.VideoParams;
import com.evrovex.hmq.widget.TouchGestureHelper;
import com.evrovex.hmq.widget.loc_web_view.H5LinkUtil;
import com.evrovex.hmq.widget.loc_web_view.LocWebViewActivity;
import com.evrovex.hmsq.parser.js.JsParser;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.fourthline.cling.model.meta.Device;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Built in code or from XML through the three constructors; the activity field stays null until
 * setContext is called, and show(), the click handlers and the device callbacks all dereference
 * it.
 */
public class DlnaController extends FrameLayout implements View.OnClickListener{
    public Activity activity;
    private PlayCallback callback;
    private RelativeLayout rootLayout;
    private View dlnaLayout;
    private TextView titleText;
    private ImageView backButton;
    private ImageView playPauseButton;
    private ImageView nextButton;
    private TextView definitionText;
    private TextView changeAlbumText;
    private TextView deviceNameText;
    private ImageView exitButton;
    private View deviceLayout;
    private ListView deviceList;
    private View tipView;
    private View syncView;
    private SeekBar progressBar;
    private TextView currentTimeText;
    private TextView totalTimeText;
    private View volumeAddView;
    private View volumeReduceView;
    private ImageButton switchSourceButton;
    private View volumeBrightnessLayout;
    private ImageView operationBg;
    private TextView brightnessText;
    private RatingBar volumeBar;
    private TextView operationInfo;

    private Animation slideOutAnim;
    private Animation slideInAnim;
    private DeviceAdapter deviceAdapter;

    /**
     * Baseline that a volume swipe adds its offset to; it is copied from dlnaVolume on touch down
     * and at gesture begin.
     */
    private int lastVolume = 50;
    /**
     * Last level sent to the renderer, kept within 0..100 by setDlnaVolumn and the key handler.
     */
    private int dlnaVolume = 50;

    private ArrayList<AlbumItem> segList = new ArrayList<>();//正片视频源地址列表
    public List<AlbumItem> episodes = new ArrayList<>();//剧集列表
    private ArrayList<String> definitionKeys = new ArrayList<>();//清晰度列表
    private ArrayList<String> definitionLabels = new ArrayList<>();//清晰度label列表
    private int definitionIndex = 0;//清晰度下标，默认0
    private int episodeIndex = 0;//剧集下标
    private String mediaUrl = "";//播放地址

    private AlbumItem currentEpisode;//当前剧集
    private String videoId;
    private String episodeId;
    private VideoParams videoParams;

    /**
     * Source-page URL last handed to the parser; onDlnaPlaying matches it against segList to
     * recover sourceIndex.
     */
    private String playUrl = "";
    /**
     * Set true by the first successful device play and false on exit; gates the polling task,
     * swipe volume and key handling.
     */
    private boolean playing = false;
    /**
     * Index into segList of the source being cast; tryNextSource advances it and the source popup
     * sets it.
     */
    private int sourceIndex = 0;
    private int urlIndex;
    private JsParser jsParser = new JsParser();
    SourcePopup sourcePopup;//视频源
    private ParseResult currentSource;//当前视频源
    private BroadcastReceiver playbackReceiver;
    protected PlaybackHandler handler;
    private IjkVideoView videoView;
    /**
     * currentPosition and duration come from the renderer through DlnaUtil.parseTime;
     * startPosition is multiplied by 1000 before seeking, so 90 becomes a seek to 90000, and it is
     * reset to 0 once applied.
     */
    private long currentPosition, duration , startPosition = 0; /* 当前播放进度 */
    private DlnaPlayer dlnaPlayer = new DlnaPlayer();
    /**
     * List shown by deviceAdapter; the device callbacks and restartDeviceSearch change it only on
     * the UI thread and then notify the adapter.
     */
    private List<DlnaDevice> devices = new ArrayList<>();


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dlna_back:
                exitPlayback();
                break;
            case R.id.dlna_definition:
                showDefinitionPicker();
                break;
            case R.id.dlna_change_album:
                showEpisodePicker();
                break;
            case R.id.dlna_exit:
                exitPlayback();
                break;
            case R.id.dlna_play_next:
                playNext();
                break;
            // Opens the play tutorial help page, in the local page activity when H5LinkUtil has a
            // local copy and in the web view otherwise; both get the link under the "h5_link"
            // extra.
            case R.id.dlna_tip:
                Intent intent;
                if (H5LinkUtil.hasLocalPage("http://203.0.113.10/help/playTutorials.html")) {
                    intent = new Intent(activity,
                            LocWebViewActivity.class);
                } else {
                    intent = new Intent(activity, WebViewActivity.class);
                }
                intent.putExtra("h5_link", "http://203.0.113.10/help/playTutorials.html");
                activity.startActivity(intent);
                break;
            case R.id.dlna_play_pause:
                togglePlayPause();
                break;
            case R.id.dlna_switch_source:
                showSourcePicker();
                break;
            case R.id.dlna_sync:
                restartDeviceSearch();
                break;
        }
    }

    /**
     * Created in the constructor, so messages run on the looper of the thread that built the view.
     * Codes 161 to 166 come from PlaybackReceiver, and 165 also from a failed device play; 167
     * applies the saved start position; 168 hides the volume indicator; 169 hides the searching
     * label. The weak reference lets the view be collected while delayed messages are still
     * queued.
     */
    private static class PlaybackHandler extends Handler {
        private WeakReference<DlnaController> controllerRef;

        public PlaybackHandler(DlnaController controller) {
            controllerRef = new WeakReference<DlnaController>(controller);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            DlnaController controller = controllerRef.get();
            // The controller was collected, so queued work is dropped.
            if (null == controller)  return;
            switch (msg.what) {
                case 161:
                    DebugLog.log("Execute PLAY_ACTION");
                    controller.dlnaPlayer.sendAction(1);
                    break;

                case 162:
                    DebugLog.log("Execute PAUSE_ACTION");
                    controller.dlnaPlayer.sendAction(2);
                    break;

                case 163:
                    DebugLog.log("Execute STOP_ACTION");
                    controller.dlnaPlayer.sendAction(3);
                    break;

                case 164:
                    DebugLog.log("Execute TRANSITIONING_ACTION");
                    ToastUtils.show("正在连接");
                    break;

                case 165:
                    DebugLog.log("Execute ERROR_ACTION");
                    controller.tryNextSource();
                    break;

                case 166:
                    DebugLog.log("Execute COMPLETETION_ACTION");
                    break;
                case 167: {
                    // Seeks in milliseconds, for example startPosition 120 gives 120000; the reset
                    // means only a play that sets startPosition again will seek again.
                    controller.dlnaPlayer.seek((int) controller.startPosition * 1000, null);
                    controller.startPosition = 0; // 复位
                    break;
                }
                case 168:
                    controller.hideVolumeTip();
                    break;
                case 169:
                    controller.searchingText.setVisibility(GONE);
                    break;
            }
        }
    }


    public DlnaController(@NonNull Context context) {
        this(context,null);
    }

    public DlnaController(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context,attrs,0);
    }

    /**
     * Services come first because initServices creates the handler and loads the slide animations
     * that later view callbacks use.
     */
    public DlnaController(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initServices(context);
        initViews(context);
    }

    private void initServices(Context context) {
        // Read when a volume swipe starts and when a gesture begins.
        audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        handler = new PlaybackHandler(this);
        slideOutAnim = AnimationUtils.loadAnimation(context,R.anim.slide_out_right);
        slideInAnim = AnimationUtils.loadAnimation(context,R.anim.slide_in_right);
    }

    private void initViews(Context context) {
        // Inflating with a null parent drops the root element's layout params, so addView gives
        // the root the FrameLayout defaults.
        rootLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.layout_dlna_controller,null);
        addView(rootLayout);

        dlnaLayout = rootLayout.findViewById(R.id.dlna_layout);
        titleText = (TextView) rootLayout.findViewById(R.id.dlna_title);
        backButton = (ImageView) rootLayout.findViewById(R.id.dlna_back);
        playPauseButton = (ImageView) rootLayout.findViewById(R.id.dlna_play_pause);
        nextButton = (ImageView) rootLayout.findViewById(R.id.dlna_play_next);
        definitionText = (TextView) rootLayout.findViewById(R.id.dlna_definition);
        changeAlbumText = (TextView) rootLayout.findViewById(R.id.dlna_change_album);
        deviceNameText = (TextView) rootLayout.findViewById(R.id.dlna_device_name);
        exitButton = (ImageView) rootLayout.findViewById(R.id.dlna_exit);

        deviceLayout = rootLayout.findViewById(R.id.dlna_device_layout);
        deviceList = (ListView) rootLayout.findViewById(R.id.dlna_device_list);
        searchingText = (TextView) rootLayout.findViewById(R.id.dlna_searching);
        // The adapter is given the same devices list that the device callbacks mutate.
        deviceAdapter = new DeviceAdapter(devices, context);
        deviceList.setAdapter(deviceAdapter);
        tipView = rootLayout.findViewById(R.id.dlna_tip);
        syncView = rootLayout.findViewById(R.id.dlna_sync);

        progressBar = (SeekBar) rootLayout.findViewById(R.id.dlna_media_progress);
        currentTimeText = (TextView) rootLayout.findViewById(R.id.dlna_time_current);
        totalTimeText = (TextView) rootLayout.findViewById(R.id.dlna_time_total);
        volumeAddView = rootLayout.findViewById(R.id.dlna_volumn_add);
        volumeReduceView = rootLayout.findViewById(R.id.dlna_volumn_reduce);
        switchSourceButton = (ImageButton) rootLayout.findViewById(R.id.dlna_switch_source);
        volumeBrightnessLayout = rootLayout.findViewById(R.id.operation_volume_brightness);
        operationBg = (ImageView) rootLayout.findViewById(R.id.operation_bg);
        brightnessText = (TextView) rootLayout.findViewById(R.id.brightness);
        volumeBar = (RatingBar) rootLayout.findViewById(R.id.volumn_bar);
        operationInfo = (TextView) rootLayout.findViewById(R.id.operation_info);

        titleText.setOnClickListener(this);
        backButton.setOnClickListener(this);
        playPauseButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        definitionText.setOnClickListener(this);
        changeAlbumText.setOnClickListener(this);
        exitButton.setOnClickListener(this);
        tipView.setOnClickListener(this);
        syncView.setOnClickListener(this);
        volumeAddView.setOnClickListener(this);
        volumeReduceView.setOnClickListener(this);
        switchSourceButton.setOnClickListener(this);
        deviceList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                    long id) {
                // Analytics event for a device tap.
                MobclickAgent.onEvent(activity, "dlna_device_click", "投屏设备点击");
                DlnaDevice dlnaDevice = devices.get(position);
                if (DlnaUtil.isNull(dlnaDevice)) return;
                // The selected device is stored in the shared UpnpController singleton, which the
                // DlnaPlayer calls are then aimed at.
                UpnpController.getInstance().selectDevice(dlnaDevice);
                Device device = dlnaDevice.getDevice();
                // The selection is already recorded at this point; a null wrapped Device only
                // skips the fetch and the labels.
                if (DlnaUtil.isNull(device)) return;
                // Both ids are set by show(); until then a tap only selects the device.
                if (!TextUtils.isEmpty(videoId) && !TextUtils.isEmpty(episodeId)) {
                    getVideoSegList();
                }

                String deviceName = device.getDetails().getFriendlyName();
                deviceNameText.setText(deviceName);
                //切换设备时重置片名
                if (currentEpisode != null) {
                    setTitle(currentEpisode.title);
                }
                ToastUtils.show("正在投屏,请稍后...");
            }
        });

        progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Polling is stopped while the user drags, so polled progress does not move the
                // thumb under the finger.
                if (fromUser) {
                    //手动拖动时停止轮询
                    stopPolling();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                //手动拖动时停止轮询
                stopPolling();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Polling restarts before the checks below, so it also resumes when the seek is
                // dropped.
                startPolling();

                // Polling stores a percentage in the bar, so progress times duration times 10
                // gives milliseconds; for example progress 40 with duration 1800 gives 720000,
                // against an end of 1800000.
                int seekProgress = (int) (seekBar.getProgress() * duration * 10);
                // A zero duration means no position has been polled yet, so there is nothing to
                // scale against.
                if (0 == duration) return;

                // Dragging to the very end (100 percent) goes to the next episode instead of
                // seeking.
                if (seekProgress >= duration * 1000) {
                    playNext();
                    return;
                }

                dlnaPlayer.seek(seekProgress, null);
            }
        });

        dlnaLayout.setOnTouchListener(touchListener);
    }

    /**
     * Task currently scheduled on positionTimer; replaced each time startPolling runs.
     */
    protected PositionTask positionTask;
    /**
     * Static, so every controller instance shares one timer slot, and startPolling on one replaces
     * the timer of another.
     */
    protected static Timer positionTimer;
    /**
     * Runs on the Timer thread once a second and only queries the renderer while playing is true.
     */
    public class PositionTask extends TimerTask {
        @Override
        public void run() {
            if (playing) {
                getDlnaPositionInfo();
            }
        }
    }

    /**
     * 查询投放进度状态
     */
    public void getDlnaPositionInfo() {
        // Only onPosition is handled; the success and failure callbacks are empty, so a failed
        // query just leaves the last values on screen.
        dlnaPlayer.getPositionInfo(new PositionListener() {
            @Override
            public void onPosition(final DlnaResult result) {
                // The callback can arrive off the UI thread, so view updates are posted to it.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        PositionInfoResult info = (PositionInfoResult) result;
                        String trackStr = info.getInfo().getRelTime();
                        String until = info.getInfo().getTrackDuration();

                        // Both the relative time and the track duration strings are needed; if
                        // either is missing the tick changes nothing.
                        if (null == trackStr || null == until) return;

                        duration = DlnaUtil.parseTime(until);
                        currentPosition = DlnaUtil.parseTime(trackStr);

                        if (0 != duration) {
                            // Percent of the track played, for example 30 of 120 gives 25.
                            int progress = (int) (currentPosition * 100 / duration);
                            progressBar.setProgress(progress);

                            totalTimeText.setText(DlnaUtil.formatTime(until));

                            // Polling is stopped first, so later ticks, which may report the same
                            // end position, do not advance the episode again.
                            if (currentPosition >= duration) {
                                stopPolling();
                                playNext();
                            }
                        }
                        // The current time label updates even when the duration is zero.
                        currentTimeText.setText(DlnaUtil.formatTime(trackStr));
                    }
                });
            }

            @Override
            public void onSuccess(DlnaResult result) {}

            @Override
            public void onFailure(DlnaResult result) {}
        });
    }

    /**
     * Stopping first keeps at most one timer in the shared slot; a cancelled Timer cannot be
     * reused, so a new Timer and task are made each time, with no initial delay and a 1000 ms
     * period.
     */
    public void startPolling() {
        stopPolling();
        positionTimer = new Timer();
        positionTask = new PositionTask();
        positionTimer.schedule(positionTask, 0, 1000);
    }

    /**
     * Can be called repeatedly; the cancelled objects stay in the fields until the next
     * startPolling replaces them.
     */
    public void stopPolling() {
        if (null != positionTimer) positionTimer.cancel();
        if (null != positionTask) positionTask.cancel();
    }

    /**
     * segList is emptied before the request, so it stays empty if the call fails; the request runs
     * on the io scheduler and its result is handled on the main thread.
     */
    private void getVideoSegList() {
        segList.clear();

        ApiClient.getInstance().getSegList(videoId, episodeId, true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        this::handleSourceList,
                        DlnaController::logError
                );
    }

    /**
     * reCode "0" means success; any other code shows reMsg. Null beans are skipped, and each
     * remaining bean becomes one AlbumItem in server order.
     */
    private void handleSourceList(VideoSourceListEntity entity) {
        if (TextUtils.equals("0", entity.reCode)) {
            if (CommonUtils.isNotEmpty(entity.urllist)) {
                for (int i = 0; i < entity.urllist.size(); i++) {
                    VideoSourceListEntity.UrllistBean bean = entity.urllist.get(i);
                    if(bean != null){
                        AlbumItem albumItem = new AlbumItem(bean.url_name, bean.url, bean.origin_url,
                                bean.playmode, entity.seg, TextUtils.equals("true", bean.extractioncode), 0,
                                TextUtils.equals("true", bean.downloadable), bean.skiptime, bean.tag,
                                bean.isshare, bean.site, false);
                        segList.add(albumItem);
                    }
                }

                if (CollectionUtil.isNotEmpty(segList)) {
                    playUrl = segList.get(0).url;//默认播放第一个视频源
                    // A resume position passed to show() or set by a definition switch wins over
                    // the source's own skip time.
                    if (0 == startPosition) startPosition = segList.get(0).skipTime;
                    urlIndex = 0;
                    // The parse result arrives later through parseListener.onVideoReady.
                    jsParser.parseUrl(playUrl, false);
                }
            }
        } else {
            ToastUtils.show(entity.reMsg);
        }
    }

    /**
     * Failures are only printed; no toast or retry follows.
     */
    private static void logError(Throwable throwable) {
        throwable.printStackTrace();
    }

    /* 解析视频源地址结果回调 */
    private JsParser.ParseListener parseListener = new ParseListenerAdapter() {
        @Override
        public void onVideoReady(ParseResult result) {
            try {
                /* 设置当前视频源 */
                currentSource = result;

                definitionKeys.clear();
                definitionKeys.addAll(result.urls);//更新清晰度列表
                if (definitionKeys.isEmpty()) {
                    tryNextSource();
                    return;
                }
                // Labels and the default index are derived from the URL list by CommonUtils.
                definitionLabels = CommonUtils.getDefinitions(definitionKeys);//更新清晰度数据源
                definitionIndex = CommonUtils.getDefaultIndex(definitionKeys);//默认清晰度下标
                // An empty url list was passed to the next source above, so this get has an
                // entry.
                definitionText.setText(definitionLabels.get(definitionIndex));//更新清晰度文字
                mediaUrl = definitionKeys.get(definitionIndex);
                mediaUrl = CommonUtils.formatUrl(mediaUrl);

                // Analytics event for each cast attempt; it fires even when the source is then
                // skipped as "404".
                MobclickAgent.onEvent(activity, "dlna_click_count", "投屏播放次数");

                // A "404" code skips to the next source even though the definition label has
                // already been updated.
                if ("404".equals(result.code)) {
                    tryNextSource();
                } else {
                    playUrlOnDevice(mediaUrl);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };


    /**
     * Records the URL first so onDlnaPlaying can match it against segList once the device starts
     * playing.
     */
    private void playSource(String url) {
        playUrl = url;
        jsParser.parseUrl(url, false);
    }

    /**
     * Shared by playUrlOnDevice and startPlayer, so a new URL and a resume get the same success
     * and failure handling.
     */
    private DlnaActionListener playListener = new DlnaActionListener() {
        @Override
        public void onSuccess(DlnaResult result) {
            DebugLog.log("play success");
            playing = true;
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onDlnaPlaying();
                }
            });
            if (startPosition > 0 && handler != null) {
                // The seek to the saved start position is sent 1000 ms after the device reports
                // success, through message 167.
                handler.sendEmptyMessageDelayed(167, 1000);
            }
            UpnpController controller = UpnpController.getInstance();
            controller.bindActivity(activity);
            controller.unbindActivity(activity);
        }

        @Override
        public void onFailure(DlnaResult result) {
            DebugLog.log("play fail");
            // Failure becomes message 165, which tries the next source; after release the handler
            // is null and nothing is sent.
            if (handler != null) handler.sendEmptyMessage(165);
        }
    };

    /**
     * Registered with the UPnP registry in onServiceConnected; it forwards device events to the
     * listener set in bindDeviceListener.
     */
    private DeviceManager deviceManager = new DeviceManager();

    /**
     * Each event is handled on the UI thread before it touches devices. Events are cast to
     * DlnaDevice, and removal goes by List.remove(Object), so it relies on DlnaDevice equality; an
     * added event for a device already listed adds it a second time.
     */
    private void bindDeviceListener() {
        deviceManager.setListener(new DeviceListener() {
            @Override
            public void onDeviceAdded(final DeviceEvent event) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DebugLog.log("onDeviceAdded = " + event.toString());
                        devices.add((DlnaDevice) event);

                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                deviceAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                });
            }

            @Override
            public void onDeviceRemoved(final DeviceEvent event) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DebugLog.log("onDeviceRemoved = " + event.toString());
                        devices.remove((DlnaDevice) event);
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                deviceAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                });
            }
        });
    }

    private ServiceConnection upnpConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder binder) {
            DebugLog.log("mUpnpServiceConnection onServiceConnected");
            ClingUpnpService service = ((ClingUpnpService.UpnpBinder) binder)
                    .getService();
            UpnpController controller = UpnpController.getInstance();
            controller.setService(service);
            controller.addRegistryListener(new DeviceRegistryListener());
            controller.getRegistry().addListener(deviceManager);
            controller.start();
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            DebugLog.log("mUpnpServiceConnection onServiceDisconnected");
            // Clears the singleton's service so later calls do not use a disconnected binder.
            UpnpController.getInstance().setService(null);
        }
    };

    private void registerReceiver() {
        // One receiver per controller; later show() calls do not register a second one.
        if (null != playbackReceiver) return;
        playbackReceiver = new PlaybackReceiver();

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(DlnaActions.PLAY_ACTION);
        intentFilter.addAction(DlnaActions.PAUSE_ACTION);
        intentFilter.addAction(DlnaActions.STOP_ACTION);
        intentFilter.addAction(DlnaActions.TRANSITIONING_ACTION);
        intentFilter.addAction(DlnaActions.ERROR_ACTION);
        intentFilter.addAction(DlnaActions.COMPLETETION_ACTION);

        activity.registerReceiver(playbackReceiver, intentFilter);
    }

    /**
     * The {@link android.content.BroadcastReceiver} that receives actions from
     * control point to play, pause and stop media.
     */
    private class PlaybackReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Each action becomes a handler message code, so the work runs on the handler's
            // looper; unknown actions are ignored.
            String action = intent.getAction();

            DebugLog.log("Receive playback intent:" + action);

            if (DlnaActions.PLAY_ACTION.equals(action)) {
                handler.sendEmptyMessage(161);
            } else if (DlnaActions.PAUSE_ACTION.equals(action)) {
                handler.sendEmptyMessage(162);
            } else if (DlnaActions.STOP_ACTION.equals(action)) {
                handler.sendEmptyMessage(163);
            } else if (DlnaActions.TRANSITIONING_ACTION.equals(action)) {
                handler.sendEmptyMessage(164);
            } else if (DlnaActions.ERROR_ACTION.equals(action)) {
                handler.sendEmptyMessage(165);
            } else if (DlnaActions.COMPLETETION_ACTION.equals(action)) {
                handler.sendEmptyMessage(166);
            }
        }
    }

    /* 切换剧集选择器 */
    private void showEpisodePicker() {
        try {
            // episodes is cast to ArrayList, so a caller list of another type throws here and the
            // exception is caught below.
            EpisodeDialog episodeDialog = new EpisodeDialog(activity,
                    (ArrayList<AlbumItem>) episodes,
                    episodeIndex,
                    videoParams.showType,
                    videoParams.sortOrder,
                    videoParams.albumTitle);

            episodeDialog.setEpisodeSelectListener(new EpisodeDialog.EpisodeSelectListener() {
                @Override
                public void onEpisodeSelected(int index, String newId) {
                    currentEpisode = episodes.get(index);
                    episodeIndex = index;
                    // Resetting the start position lets handleSourceList use the new episode's
                    // skip time.
                    startPosition = 0;
                    episodeId = episodes.get(index).seg;
                    showCurrentEpisode();
                }
            });
            // Anchored to the activity's video container when the host is a VideoActivity,
            // otherwise to this view's root.
            if (activity instanceof VideoActivity) {
                episodeDialog.showAt(((VideoActivity) activity).getVideoContainer());
            } else {
                episodeDialog.showAt(rootLayout);
            }
            episodeDialog.setOnDismissListener(() -> NavBarUtils.hideNavBar(activity.getWindow()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /* 切换清晰度选择器 */
    private void showDefinitionPicker() {
        try {
            DefinitionDialog definitionDialog
                    = new DefinitionDialog(activity,
                    new DefinitionDialog.DefinitionSelectListener() {
                        @Override
                        public void onDefinitionSelected(int index) {
                            // The new definition URL is requested first, and startPosition is set
                            // afterwards; playListener reads it only when the device reports
                            // success, so the new stream resumes at the polled position.
                            definitionIndex = index;
                            definitionText.setText(definitionLabels.get(index));
                            mediaUrl = definitionKeys.get(index);
                            mediaUrl = CommonUtils.formatUrl(mediaUrl);
                            playUrlOnDevice(mediaUrl);
                            startPosition = currentPosition;
                        }
                    });
            if (activity instanceof VideoActivity) {
                definitionDialog.showAt(((VideoActivity) activity).getVideoContainer(),
                        definitionText, definitionLabels, definitionIndex);
            } else {
                definitionDialog.showAt(rootLayout, definitionText,
                        definitionLabels, definitionIndex);
            }

            definitionDialog.setOnDismissListener(() -> NavBarUtils.hideNavBar(activity.getWindow()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Must be called before show() and before any view is touched, because the listeners use this
     * activity.
     */
    public void setContext(Activity ctx) {
        this.activity = ctx;
    }

    public void setDlnaCallback(PlayCallback callback) {
        this.callback = callback;
    }

    /**
     * sortOrder 1 steps backwards through the list and any other value steps forwards. For
     * example, index 3 of 10 moves to 4; index 0 with sortOrder 1 becomes -1, which shows the
     * last-episode toast and ends casting. A null videoParams makes this a no-op.
     */
    private void playNext() {
        if (null == videoParams) return;

        if (videoParams.sortOrder == 1) {
            episodeIndex --;
        } else {
            episodeIndex ++;
        }

        if (episodeIndex >= 0 && episodeIndex < episodes.size()) {
            currentEpisode = episodes.get(episodeIndex);
            episodeId = currentEpisode.seg;
            ToastUtils.show("正在为您播放第" + currentEpisode.seg + "集");
            showCurrentEpisode();
        } else {
            ToastUtils.show("已经是最后一集了");
            exitPlayback();
        }
    }

    /**
     * Needs currentEpisode to be set; it refreshes the title and refetches the sources, which
     * plays the new episode on the selected device.
     */
    private void showCurrentEpisode() {
        titleText.setText(currentEpisode.title);
        setTitle(currentEpisode.title);
        getVideoSegList();
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }

    /**
     * Stops polling and the renderer before hiding the overlay, then posts the last polled
     * position as the play record and resumes local playback.
     */
    private void exitPlayback() {
        stopPolling();
        stopDlna();
        playing = false;
        dlnaLayout.setVisibility(GONE);
        RxBus.getInstance().post(new PlayRecordEvent(episodeId, currentPosition)); // 更新播放记录
        try {
            if (null != videoView) videoView.start();
        } catch (Exception e) {
            // If resuming the local view throws, it replays the current definition URL from the
            // polled position in milliseconds, using the current source's site, referer, user
            // agent and cookie.
            if (null != videoView) {
                videoView.playWithFallback(mediaUrl,
                        "", currentPosition * 1000,
                        currentSource.site,
                        currentSource.referer,
                        currentSource.userAgent,
                        currentSource.cookie);
            }
        }
    }

    private void stopDlna() {
        // The stop result is only logged; exit goes on either way.
        dlnaPlayer.stop(new DlnaActionListener() {
            @Override
            public void onSuccess(DlnaResult result) {
                DebugLog.log("stop success");
            }

            @Override
            public void onFailure(DlnaResult result) {
                DebugLog.log("stop fail");
            }
        });
    }

    /**
     * Clears the device list, then unbinds and rebinds the service, so onServiceConnected runs
     * again and restarts discovery.
     */
    private void restartDeviceSearch() {
        devices.clear();
        deviceAdapter.notifyDataSetChanged();
        activity.unbindService(upnpConnection);
        bindUpnpService();
        searchingText.setVisibility(VISIBLE);
        // Removing any earlier message makes the label hide 12000 ms after the latest search.
        handler.removeMessages(169);
        handler.sendEmptyMessageDelayed(169, 12000);
    }

    private TextView searchingText;
    /**
     * Entry point for casting: it starts discovery, installs the parser listener, stores the ids,
     * episode list and resume position, locates the current episode and slides in the device
     * panel.
     */
    public void show(String id,
                     String nid,
                     List<AlbumItem> eps,
                     VideoParams vParams,
                     long startP) {
        MobclickAgent.onEvent(activity, "dlna_button_click", "投屏按钮点击");
        startDiscovery();
        jsParser.setListener(parseListener);
        videoId = id;
        videoParams = vParams;
        episodeId = nid;
        startPosition = startP;
        // Keeps the caller's list object, not a copy.
        episodes = eps;
        getCurrPlayIndex();
        deviceLayout.startAnimation(slideInAnim);
        deviceLayout.setVisibility(VISIBLE);
        searchingText.setVisibility(VISIBLE);
        handler.removeMessages(169);
        handler.sendEmptyMessageDelayed(169, 12000);
    }

    /**
     * Scans the whole list without breaking, so the last item whose seg equals episodeId sets the
     * index; with no match, episodeIndex keeps its previous value.
     */
    private void getCurrPlayIndex() {//获取当前播放剧集下标
        if (!CommonUtils.isNotEmpty(episodes)) {
            return;
        }
        for (int i = 0; i < episodes.size(); i++) {
            AlbumItem item = episodes.get(i);
            if (item == null) {
                continue;
            }

            if (TextUtils.equals(episodeId, item.seg)) {
                episodeIndex = i;
            }
        }
    }

    /**
     * Does nothing unless the panel is visible; otherwise it also clears the shared controlsLocked
     * flag on BaseMediaController.
     */
    public void hideDevicePanel() {
        if (deviceLayout.getVisibility() == VISIBLE) {
            BaseMediaController.controlsLocked = false;
            deviceLayout.startAnimation(slideOutAnim);
            deviceLayout.setVisibility(GONE);
        }
    }

    private void playUrlOnDevice(final String url) {
        dlnaPlayer.playUrl(url, playListener);
    }

    private void startPlayer() {
        dlnaPlayer.play(playListener);
    }

    /**
     * Only state 2 resumes play and shows the pause icon; any other state pauses and shows the
     * play icon.
     */
    private void togglePlayPause() {
        int state = dlnaPlayer.getState();
        if (state == 2) {
            playPauseButton.setImageResource(R.drawable.ic_video_pause);
            startPlayer();
        } else {
            playPauseButton.setImageResource(R.drawable.ic_video_play);
            pausePlay();
        }
    }

    private void pausePlay() {
        dlnaPlayer.pause(new DlnaActionListener() {
            @Override
            public void onSuccess(DlnaResult result) {
                DebugLog.log("pause success");
            }

            @Override
            public void onFailure(DlnaResult result) {
                DebugLog.log("pause fail");
            }
        });
    }

    /**
     * Runs on the UI thread after a successful device play; it shows the control overlay, pauses
     * local playback and starts polling.
     */
    private void onDlnaPlaying() {
        dlnaLayout.setVisibility(VISIBLE);

        deviceLayout.setVisibility(GONE);
        pauseLocalPlayer();// 投屏时，如果本地播放器正在播放，则暂停本地播放器
        hideDevicePanel();

        startPolling();
        switchSourceButton.setVisibility(VISIBLE);

        // Finds the first source whose URL equals playUrl, for example a match at index 2 sets
        // sourceIndex to 2 and selects it in the popup.
        for (int i = 0; i < segList.size(); i++) {
            if (playUrl.equals(segList.get(i).url)) {
                sourceIndex = i;
                setSourceIndex(sourceIndex);
                break;
            }
        }
    }



    /**
     * Only playmode "1" sources are cast directly, resuming from the polled position; choosing
     * another source goes to tryNextSource from the chosen index, so picking 2 plays index 3.
     */
    private void showSourcePicker() {
        sourcePopup = new SourcePopup(activity,
                new SourcePopup.SourceSelectListener() {
                    @Override
                    public void onSourceSelected(int index) {
                        sourceIndex = index;
                        if (segList.get(index) != null
                                && "1".equals(segList.get(index).playmode)) {
                            startPosition = currentPosition;
                            playSource(segList.get(sourceIndex).url);
                        } else {
                            tryNextSource();
                        }
                    }
                },
                segList,
                sourceIndex);

        // The popup is shown only with a local video view and at least one source, but it is still
        // built and given a dismiss listener.
        if (null != videoView && CollectionUtil.isNotEmpty(segList)) {
            sourcePopup.showAt(videoView, rootLayout, sourceIndex);
        }

        sourcePopup.setOnDismissListener(() -> NavBarUtils.hideNavBar(activity.getWindow()));
    }

    /**
     * Keeps the popup's highlighted row in step with the source that actually played.
     */
    private void setSourceIndex(int index) {
        if (null != sourcePopup) sourcePopup.setSelection(index);
    }

    private void pauseLocalPlayer() {
        if (null != videoView && videoView.isPlaying()) {
            videoView.pause();
        }
    }

    /**
     * The device listener is set before binding, so the manager has somewhere to forward devices
     * once onServiceConnected adds it to the registry.
     */
    private void startDiscovery() {
        bindDeviceListener();// 设备查找事件监听
        bindUpnpService();
        registerReceiver();
    }

    protected Dialog dialog;

    private void tryNextSource() {
        if (sourceIndex + 1 < segList.size()) {
            // This is a pre-increment, so the index advances and then the source at the new index
            // is played. For example, index 2 plays segList[3] and leaves index 3. The bound
            // check stops at the end of the list with a failure toast.
            playSourceAt(++ sourceIndex);
        } else {
            showPlayFailed();
        }
    }

    private void showPlayFailed() {
        ToastUtils.show("投放失败");
    }

    /**
     * Callers must pass an index within segList; tryNextSource checks the bound before calling.
     */
    private void playSourceAt(int position) {
        playSource(segList.get(position).url);
    }

    /**
     * 绑定service
     */
    private void bindUpnpService() {
        // BIND_AUTO_CREATE starts the service if needed; the connection callback arrives later.
        Intent upnpServiceIntent = new Intent(activity, ClingUpnpService.class);
        activity.bindService(upnpServiceIntent, upnpConnection,
                Context.BIND_AUTO_CREATE);
    }


    /**
     * Vertical swipes on the overlay change the renderer volume; horizontal swipes and left-half
     * swipes only set their mode flags.
     */
    View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            float x = event.getX();
            float y = event.getY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    touching = true;
                    touchStartX = x;
                    touchStartY = y;
                    volumeSwipe = false;
                    brightnessSwipe = false;
                    progressSwipe = false;
                    // The swipe offset is added to the level at touch down, not to the level of
                    // the previous move.
                    lastVolume = dlnaVolume;
                    break;
                case MotionEvent.ACTION_UP:
                    touching = false;
                    dismissDialog();
                    hideVolumeTip();
                    // Polling was stopped when a swipe mode began, so it restarts here while
                    // casting.
                    if (playing) startPolling();
                    if (progressSwipe) {

                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    float deltaX = x - touchStartX;
                    float deltaY = y - touchStartY;
                    float absDeltaX = Math.abs(deltaX);
                    float absDeltaY = Math.abs(deltaY);

                    if (!progressSwipe && !volumeSwipe && !brightnessSwipe) {
                        // A mode is chosen once per touch, after moving more than 80 px on either
                        // axis.
                        if (absDeltaX > 80 || absDeltaY > 80) {
                            stopPolling();
                            if (absDeltaX >= 80) {
                                // -1 means no local video view is set, so no progress mode starts.
                                int state = getCurrentState();
                                if (state != -1) {
                                    progressSwipe = true;
                                    seekStart = getCurrentPositionWhenPlaying();
                                }
                            } else {
                                // For example, on a view 1080 px wide a start x below 540 picks
                                // brightness and anything else picks volume.
                                if (touchStartX < getWidth() / 2) {
                                    brightnessSwipe = true;
                                } else {
                                    volumeSwipe = true;
                                    startVolume = audioManager
                                            .getStreamVolume(AudioManager.STREAM_MUSIC);
                                }
                            }
                        }
                    }

                    if (volumeSwipe) {
                        // An upward move gives a positive share; for example moving up 250 px on a
                        // 1000 px view gives 0.25, which adds 25 to a baseline of 50 for 75.
                        float percent = -deltaY / getHeight();
                        float fullVolume = 100;

                        if (playing) {
                            int volume = (int) (percent * fullVolume) + lastVolume;
                            setDlnaVolumn(volume);
                        }
                    }

                    if (brightnessSwipe && !playing) {
                    }
                    break;
            }
            // The event is left unconsumed, so the view's own touch handling still runs.
            return false;
        }
    };

    protected boolean touching;

    private void hideVolumeTip() {
        volumeBrightnessLayout.setVisibility(GONE);
    }

    protected float touchStartX;
    protected float touchStartY;
    protected boolean volumeSwipe;
    protected boolean brightnessSwipe;
    protected boolean progressSwipe;

    public void dismissDialog() {
        if (dialog != null){
            dialog.dismiss();
        }
    }

    protected int seekStart;

    protected int startVolume;
    protected AudioManager audioManager;

    /**
     * Clamps to 0..100 (for example 130 becomes 100), sends the level to the renderer and shows it
     * as a 0..1 fraction in the indicator.
     */
    private void setDlnaVolumn(int volume) {
        if (volume > 100) {
            volume = 100;
        } else if (volume < 0) {
            volume = 0;
        }
        dlnaVolume = volume;
        setDeviceVolume(volume);

        float scale = (float) volume / 100f;
        setVolumeScale(scale);
    }

    /**
     * The device result is only logged; the local level and the indicator are updated either way.
     */
    private void setDeviceVolume(int volume) {
        dlnaPlayer.setVolume(volume, new DlnaActionListener() {
            @Override
            public void onSuccess(DlnaResult result) {
                DebugLog.log("volume success");
            }

            @Override
            public void onFailure(DlnaResult result) {
                DebugLog.log("volume fail");
            }
        });
    }

    private void setVolumeScale(float scale) {
        showIndicator(R.drawable.video_volumn_bg, scale, "音量");
    }

    /**
     * The rating is 20 times the fraction, for example 0.35 gives 7.
     */
    private void showIndicator(int resId, float percent, String name) {
        brightnessText.setText(name);
        operationBg.setImageResource(resId);
        volumeBrightnessLayout.setVisibility(VISIBLE);
        volumeBar.setRating(20 * percent);
    }

    /**
     * -1 stands for no local video view; otherwise the view's own state is returned.
     */
    public int getCurrentState() {
        if (null != videoView) {
            return videoView.getCurrentState();
        } else {
            return -1;
        }
    }

    private int originVolume = 0;

    /**
     * Only onGestureBegin and onGestureEnd do anything; the other callbacks are empty.
     */
    private TouchGestureHelper.GestureListener gestureListener = new TouchGestureHelper.GestureListener() {
        @Override
        public void onSingleTap() {

        }

        @Override
        public void onDoubleTap() {

        }

        @Override
        public void onFling(float distance, int direction) {

        }

        @Override
        public void onVolumeScroll(float detaY) {

        }

        @Override
        public void onBrightnessScroll(float detaY) {

        }

        @Override
        public void onProgressScroll(float detaX) {

        }

        @Override
        public void onSeekScroll(float detaX) {

        }

        @Override
        public void onGestureBegin() {
            // Reads the local music stream volume, keeps it at 0 or above, and copies the current
            // renderer level into the swipe baseline.
            originVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            lastVolume = dlnaVolume;
            if (originVolume < 0) {
                originVolume = 0;
            }
        }

        @Override
        public void onGestureEnd() {
            volumeBrightnessLayout.setVisibility(GONE);
        }

        @Override
        public void onLongPress() {

        }
    };

    /**
     * 解注册、注销广播等
     */
    public void release() {
        // Stops polling, unregisters the receiver, clears and drops the handler, unbinds the
        // service, shuts down the UPnP controller, clears the device registry and detaches the
        // listeners; an exception at any step skips the steps after it.
        try {
            stopPolling();
            activity.unregisterReceiver(playbackReceiver);
            handler.removeCallbacksAndMessages(null);
            handler = null;
            activity.unbindService(upnpConnection);
            UpnpController controller = UpnpController.getInstance();
            controller.shutdown();
            DlnaRegistry.getInstance().clear();
            if (null != deviceManager) {
                deviceManager.setListener(null);
                deviceManager = null;
            }
            if (null != jsParser) {
                jsParser.setListener(null);
                parseListener = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Acts only while playing. Back ends casting when the overlay is visible or hides the device
     * panel; any other key adjusts the level by 10, for example 95 plus volume up gives 105,
     * clamped to 100. Only volume keys return true; other keys leave the level unchanged but still
     * resend it and show the indicator.
     */
    public boolean handleKeyEvent(int keyCode) {
        boolean handled = false;
        if (playing) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (dlnaLayout.getVisibility() == VISIBLE) {
                    exitPlayback();
                    handled = true;
                } else if (deviceLayout.getVisibility() == VISIBLE) {
                    hideDevicePanel();
                    handled = true;
                }
            } else {
                if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
                    dlnaVolume -= 10;
                } else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
                    dlnaVolume += 10;
                }

                if (dlnaVolume < 0) {
                    dlnaVolume = 0;
                } else if (dlnaVolume > 100) {
                    dlnaVolume = 100;
                }

                // Re-arms the 1000 ms hide, so the indicator disappears one second after the last
                // press.
                handler.removeMessages(168);
                handler.sendEmptyMessageDelayed(168, 1000);

                lastVolume = dlnaVolume;
                setDlnaVolumn(lastVolume);

                if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN
                        || keyCode == KeyEvent.KEYCODE_VOLUME_UP
                        || keyCode == KeyEvent.KEYCODE_BACK) {
                    handled = true;
                }
            }
        }

        return handled;
    }

    public void setVideoView(IjkVideoView view) {
        videoView = view;
    }

    /**
     * Reads the local view's position; an IllegalStateException from the view yields 0.
     */
    public int getCurrentPositionWhenPlaying() {
        int position = 0;
        try {
            position = videoView.getCurrentPosition();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        return position;
    }

    /**
     * Declares no methods; setDlnaCallback stores an instance in callback.
     */
    public interface PlayCallback {
    }
}

/*
 * Shows a list of video items as RecyclerView rows and plays, inline with a danmaku overlay, each
 * row whose item is marked autoPlay or whose play button is tapped. Playing a row has three steps:
 * the listeners of the two shared parsers are bound to that row's holder through parseAndPlay and
 * loadVideoUrl, then one parser is started on the item's html, and the parser that reports a URL
 * builds a new DanmakuHandler, sets the player path, starts playback and sets videoReady.
 * danmakuManager, videoReady, replayPending, danmuId and the playing holder and position are
 * fields of the adapter, so every row shares them and the latest bind or callback overwrites them.
 * Rows also handle like, collect, share, download and screenshot. Playback progress goes to SpUtil
 * under the video id and into a local history table, and for a logged-in user it is also posted to
 * the server.
 */
package com.evrovex.hmq.video.videoList;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.evrovex.hmq.R;
import com.evrovex.hmq.activity.VideoDownloadService;
import com.evrovex.hmq.adapter.DanmakuItem;
import com.evrovex.hmq.adapter.ParseResult;
import com.evrovex.hmq.adapter.PlayInfo;
import com.evrovex.hmq.application.HMSQApplication;
import com.evrovex.hmq.danmaku.DanmakuHandler;
import com.evrovex.hmq.db.DbManager;
import com.evrovex.hmq.db.PORecentVideoItem;
import com.evrovex.hmq.video.parser.FallbackVideoParser;
import com.evrovex.hmq.login.LekuLoginActivity;
import com.evrovex.hmq.util.CommonUtils;
import com.evrovex.hmq.util.HintUtil;
import com.evrovex.hmq.util.JsonUtils;
import com.evrovex.hmq.util.PrefsUtils;
import com.evrovex.hmq.util.ShareUtils;
import com.evrovex.hmq.util.SignUtils;
import com.evrovex.hmq.util.SpUtil;
import com.evrovex.hmq.util.StatUtils;
import com.evrovex.hmq.util.TextUtil;
import com.evrovex.hmq.util.ToastUtils;
import com.evrovex.hmq.util.image.ImageLoader;
import com.evrovex.hmq.video.IjkVideoView;
import com.evrovex.hmq.video.TinyMediaController;
import com.evrovex.hmq.video.PlayerManager;
import com.evrovex.hmq.widget.render.BitmapRenderView;
import com.evrovex.hmq.widget.render.RenderView;
import com.evrovex.hmsq.parser.js.JsParser;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import master.flame.danmaku.ui.widget.DanmakuView;

import org.json.JSONObject;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * RecyclerView adapter that holds the item list, both parsers and the playback state shared by all
 * rows. Parse results reach whichever holder was passed to the most recent parseAndPlay or
 * loadVideoUrl call.
 */
public class VideoListAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<VideoListItem> videos;
    JsParser jsParser;
    private PlayerManager.PlayerCallback mediaPlayer;
    private Handler handler;
    private SharedPreferences prefs;
    private String userOpenId;
    private SharedPreferences.Editor prefsEditor;
    private String anonymousId;
    private DanmakuHandler danmakuManager;
    private String danmuId;
    /**
     * False after each autoplay bind and true only at the end of a parser's URL callback. Each
     * danmaku onPrepared listener checks it before resuming from 0.
     */
    private boolean videoReady;
    /**
     * Holder and position of the last row that autoplay started. When a different holder starts
     * autoplay, they are used to save the old row's displayed time.
     */
    private VideoListHolder playingHolder;
    private int playingPosition;
    /**
     * Gets a position appended every time playback starts, so the same position can appear more
     * than once.
     */
    private List<Integer> playedPositions;
    /**
     * Set when playback completes. While it is true, the play button seeks to 0 and restarts
     * instead of acting on the player state.
     */
    private boolean replayPending;
    FallbackVideoParser fallbackParser;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because the only holders RecyclerView passes back are the ones
        // createHolder built.
        bindHolder((VideoListHolder) holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent,viewType);
    }

    /**
     * Reads the user open id once here. updateCollect re-reads it into the same field, so a login
     * seen there also changes the id that updateZan sends.
     */
    public VideoListAdapter(final Context mContext, List<VideoListItem> videos) {
        context = mContext;
        this.videos = videos;
        jsParser = new JsParser();
        fallbackParser = new FallbackVideoParser(context);
        handler = new Handler();
        prefs = PrefsUtils.getPrefs(context);
        // An empty string means no user is logged in, and later TextUtils.isEmpty checks depend on
        // it.
        userOpenId = prefs.getString("user_openid", "");
        prefsEditor = prefs.edit();
        danmakuManager = null;
        videoReady = false;
        playedPositions = new ArrayList<>();
        replayPending = false;
    }

    public VideoListHolder createHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.video_list_item, parent, false);
        VideoListHolder holder = new VideoListHolder(view);
        return holder;
    }

    /**
     * Binds every view and listener of a row. Listeners capture position and holder, so each
     * callback reads videos.get(position) when it fires rather than at bind time.
     */
    public void bindHolder(final VideoListHolder holder, final int position) {
        holder.title.setText(videos.get(position).title);
        holder.author.setText(CommonUtils.formatAuthor(videos.get(position).author));
        holder.zan.setText(videos.get(position).zanNum+"");
        holder.playCount.setText(videos.get(position).playCount);
        holder.commentCount.setText(CommonUtils.formatCount(videos.get(position).commentCount));

        ImageLoader.loadImage(context, videos.get(position).imageUrl, holder.background);

        // Holders are recycled, so the overlay, player and replay views are hidden again before
        // this row's state is applied.
        holder.danmuView.setVisibility(View.GONE);
        holder.player.setVisibility(View.GONE);
        holder.replay.setVisibility(View.GONE);
        // Hands over the current adapter-wide danmaku handler, which may be null. On an autoplay
        // bind it is released at the end of this method.
        holder.controller.setDanmuHander(danmakuManager);
        if (videos.get(position).autoPlay) {
            holder.frameView.setVisibility(View.GONE);

            holder.controller.showControls();
            /**
             * 播放视频统计
             */
            StatUtils.recordClick(videos.get(position).videoId,"4",videos.get(position).title);

            // The first autoplay bind adopts this holder. A later bind with a different holder
            // first saves the old row's displayed time. For example "00:00" parses to 0, so
            // savePlayProgress skips it and stores nothing.
            if (playingHolder == null) {
                playingHolder = holder;
                playingPosition = position;
            } else if ((playingHolder != holder) && (playingHolder != null)) {
                TextView timeCurrent = (TextView) playingHolder.controller.findViewById(R.id.time_current);
                String timeStr = timeCurrent.getText().toString();
                savePlayProgress(playingPosition, timeStr);
                playingPosition = position;
                playingHolder = holder;
            }
            // Cleared so that the play button on this new playback follows the player state and
            // not the replay path.
            replayPending = false;
            playedPositions.add(position);
            // The play button stays hidden until a parser callback shows it again with the pause
            // icon.
            holder.controller.findViewById(R.id.tiny_btn_play).setVisibility(View.GONE);
            // Both parser listeners are bound to this holder before a parse starts, so the result
            // lands on this row.
            parseAndPlay(holder);
            loadVideoUrl(holder);
            holder.progressBar.setVisibility(View.VISIBLE);
            // The JS parser runs only when JS is enabled and HMSQApplication.currentUser is
            // non-empty. Otherwise the fallback parser handles the same html.
            if(CommonUtils.isJsEnabled(context) && HMSQApplication.currentUser.length()!=0){
                jsParser.startParse(videos.get(position).html,false,"", JsParser.TYPE_VIDEO);
            }else{
                fallbackParser.startParse(videos.get(position).html,false,"",false);
            }
        } else {
            holder.frameView.setVisibility(View.VISIBLE);
        }
        // The row layout never shows the controller's own title.
        holder.controller.findViewById(R.id.tiny_title).setVisibility(View.GONE);
        final View playButton = holder.controller.findViewById(R.id.tiny_btn_play);
        holder.errorLayout.setVisibility(View.GONE);

        // The play button has three paths: replay after completion, pause or resume chosen by the
        // player state code, or a fresh parse when neither applies.
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (replayPending) {
                    holder.player.seekTo(0);
                    // replayPending stays true only if no play URL has been applied since the last
                    // autoplay bind.
                    replayPending = !videoReady;
                    holder.controller.showControls();
                    holder.player.start();
                    holder.controller.findViewById(R.id.tiny_btn_play).setBackgroundResource(R.drawable.video_pause);
                } else {
                    // State 4 resumes the player and the danmaku at the player position. State 3
                    // pauses both if the player is playing. Any other value starts the same parse
                    // sequence as autoplay.
                    switch (holder.player.getCurrentState()) {
                        case 4:
                            holder.player.start();
                            playButton.setBackgroundResource(R.drawable.video_pause);
                            if (danmakuManager != null) {
                                danmakuManager.resume(holder.player.getCurrentPosition());
                            }
                            break;
                        case 3:
                            if (holder.player.isPlaying()) {
                                holder.player.pause();
                                playButton.setBackgroundResource(R.drawable.video_play);
                                if (danmakuManager != null) {
                                    danmakuManager.pause();
                                }
                            }
                            break;
                        default:
                            playedPositions.add(position);
                            playButton.setVisibility(View.GONE);
                            parseAndPlay(holder);
                            loadVideoUrl(holder);
                            holder.progressBar.setVisibility(View.VISIBLE);
                            if(CommonUtils.isJsEnabled(context) && HMSQApplication.currentUser.length()!=0){
                                jsParser.startParse(videos.get(position).html,false,"",JsParser.TYPE_VIDEO);
                            }else{
                                fallbackParser.startParse(videos.get(position).html,false,"",false);
                            }
                            break;
                    }
                }
            }
        });

        // Reset on every autoplay bind. It becomes true only once a play URL has been applied, and the
        // danmaku onPrepared callbacks check it before resuming.
        if (videos.get(position).autoPlay) {
            videoReady = false;
            // Parser callbacks read this to load danmaku, and since it is adapter-wide the last
            // autoplay bind decides which video's danmaku loads.
            danmuId = videos.get(position).videoId;
        }
        // Sends only when a danmaku handler exists and canSend accepts the text. Input is cleared
        // only after a send.
        holder.danmuSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (danmakuManager != null) {
                    String danmuMessage = holder.danmuedit.getText().toString();
                    DanmakuItem item = new DanmakuItem("", "", "", danmuMessage, "", String.valueOf(1), String.valueOf(25), String.valueOf(-1), "", "0", "");
                    if (DanmakuHandler.canSend((Activity) context, danmuMessage)) {
                        item.lekuId = videos.get(position).videoId;
                        item.title = videos.get(position).title;
                        // "999" matches the episode value the parser callbacks pass to loadDanmu.
                        item.episode = "999";
                        // Danmaku time is sent in whole seconds, so 65400 from getCurrentTime
                        // becomes "65". sendTime is epoch seconds.
                        item.time = String.valueOf(danmakuManager.getCurrentTime() / 1000);
                        item.sendTime = String.valueOf(System.currentTimeMillis() / 1000);
                        item.userId = userOpenId;
                        danmakuManager.send(item);
                        holder.danmuedit.setText("");
                    }
                }
            }
        });
        // Resets the cover and controller display for a fresh autoplay row: play icon, zero
        // progress and "00:00" for both times.
        if(videos.get(position).autoPlay){
            holder.background.setVisibility(View.VISIBLE);
            holder.controller.findViewById(R.id.tiny_btn_play).setBackgroundResource(R.drawable.video_play);
            ((SeekBar) holder.controller.findViewById(R.id.media_progress)).setProgress(0);
            ((TextView) holder.controller.findViewById(R.id.time_current)).setText("00:00");
            ((TextView) holder.controller.findViewById(R.id.time_total)).setText("00:00");
        }

        // Visibility comes from the item, not the holder, so a recycled row shows the choice
        // stored for its own item.
        holder.danmuView.setVisibility(videos.get(position).danmuVisible ? View.VISIBLE : View.GONE);
        holder.toggleButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                holder.danmuView.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                // The toggle writes its state back to the item, and the next bind of this position
                // reads it.
                videos.get(position).danmuVisible = isChecked;
            }
        });


        holder.zan.setText(videos.get(position).zanNum+"");
        // Like state is stored in prefs under the video id as "true" or "false", and updateZan
        // writes it.
        boolean shouldZan = prefs.getString(videos.get(position).videoId, "").equals("true");
        holder.zanImg.setBackgroundResource(shouldZan ? R.drawable.zan_write : R.drawable.pianhua_zan);
        holder.zanLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A stored "true" sends status "4", which undoes the like. Anything else,
                // including no entry, sends "0".
                String status = prefs.getString(videos.get(position).videoId, "").equals("true") ? "4" : "0";
                updateZan(videos.get(position).videoId, status, v, position);
            }
        });

        // isCollection "1" shows the collected icon. A click sends "4" when collected and "0"
        // otherwise, and updateCollect flips the flag on success.
        holder.collect.setImageResource("1".equals(videos.get(position).isCollection) ? R.drawable.collect_write : R.drawable.pianhua_collect);
        holder.collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String status = videos.get(position).isCollection.equals("1") ? "4" : "0";
                updateCollect(videos.get(position).videoId, status, v, position);
            }
        });

        holder.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareVideo(videos.get(position).videoId, videos.get(position).title, videos.get(position).dec, videos.get(position).imageUrl);
            }
        });

        // Returning true consumes every touch on the frame, so while it is visible (rows not
        // marked autoPlay) taps do not reach the views beneath it.
        holder.frameView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        holder.danmuedit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Picks the send button drawable by whether the input is empty.
                if (TextUtils.isEmpty(s)){
                    holder.danmuSend.setBackgroundResource(R.drawable.danmu_biu_enabled);
                } else {
                    holder.danmuSend.setBackgroundResource(R.drawable.danmu_biu);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Retry after an error. It re-binds both listeners to this holder, restarts the same
        // parser choice and shows the controller that the error path hid.
        holder.errorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.errorLayout.setVisibility(View.GONE);
                parseAndPlay(holder);
                loadVideoUrl(holder);
                holder.controller.setVisibility(View.VISIBLE);
                holder.progressBar.setVisibility(View.VISIBLE);
                if(CommonUtils.isJsEnabled(context) && HMSQApplication.currentUser.length()!=0){
                    jsParser.startParse(videos.get(position).html,false,"",JsParser.TYPE_VIDEO);
                }else{
                    fallbackParser.startParse(videos.get(position).html,false,"",false);
                }
            }
        });

        holder.player.setOnCompletionListener(new IMediaPlayer.OnCompletionListener(){

            @Override
            public void onCompletion(IMediaPlayer iMediaPlayer) {
                // Saves the player position and adds history before marking replay, so the next
                // play tap starts again from 0.
                savePlayPosition(position, holder);
                replayPending = true;
                holder.controller.showControls();
                holder.controller.findViewById(R.id.tiny_btn_play).setBackgroundResource(R.drawable.video_play);
            }
        });

        holder.player.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer mp, int what, int extra) {
                holder.errorLayout.setVisibility(View.VISIBLE);
                holder.controller.setVisibility(View.GONE);
                return true;
            }
        });

        holder.player.setOnInfoListener(new IMediaPlayer.OnInfoListener() {

            @Override
            public boolean onInfo(IMediaPlayer mp, int what, int extra) {
                // Buffering start pauses the player and the danmaku and shows the spinner.
                // Buffering end restarts the player and resumes the danmaku from its own current
                // time. Every info code returns true.
                switch (what) {
                    case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                        if (holder.player.isPlaying()) {
                            holder.player.pause();
                        }
                        if (danmakuManager != null) {
                            danmakuManager.pause();
                        }
                        holder.progressBar.setVisibility(View.VISIBLE);
                        break;
                    case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                        holder.player.start();
                        if (danmakuManager != null) {
                            danmakuManager.resume(danmakuManager.getCurrentTime());
                        }
                        holder.progressBar.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
                return true;
            }
        });
        holder.download.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                downloadVideo(position);
            }
        });

        // Changes the shared controller layout for list rows: zoom hidden, 16dp of right padding
        // after the total time, screenshot button shown.
        holder.controller.findViewById(R.id.zoom_btn).setVisibility(View.GONE);
        holder.controller.findViewById(R.id.time_total).setPadding(0, 0, dpToPx(16), 0);
        holder.controller.findViewById(R.id.tiny_btn_screenshot).setVisibility(View.VISIBLE);
        // Only a BitmapRenderView yields a frame. The file is saved on a new thread with the
        // handler passed along, and a null bitmap shows a toast instead.
        holder.controller.findViewById(R.id.tiny_btn_screenshot).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.player != null) {
                    RenderView renderView = holder.player.getRenderView();
                    if (renderView != null && renderView instanceof BitmapRenderView) {
                        final Bitmap bitmap = ((BitmapRenderView) renderView).getBitmap();
                        if (bitmap != null) {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    CommonUtils.saveScreenshot(handler, context, bitmap);
                                }
                            }).start();
                        } else {
                            ToastUtils.show("小主还没有开始播放呢");
                        }
                    }
                }
            }
        });

        // Each autoplay bind stops and releases the current danmaku handler. A new one is created only when
        // a play URL arrives.
        if (videos.get(position).autoPlay) {
            releaseDanmaku();
        }
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    /**
     * The displayed time string is parsed. A result of 0 neither overwrites the stored progress
     * nor adds history. The key is the video id, which addToHistory also reads.
     */
    private void savePlayProgress(int position, String timeStr) {
        if (CommonUtils.parseTime(timeStr) != 0) {
            SpUtil.putLong(context, videos.get(position).videoId, CommonUtils.parseTime(timeStr));
            addToHistory(position);
        }
    }

    /**
     * Stores the given holder's current player position. It is guarded only by playingHolder being
     * non-null, not by whether that holder is the one passed in.
     */
    public void savePlayPosition(int position,VideoListHolder holder){

        if(playingHolder!=null)
        {
            SpUtil.putLong(context, videos.get(position).videoId, new Long(holder.player.getCurrentPosition()));
            addToHistory(position);
        }
    }

    /**
     * Multiplies by screen density and truncates, so 16dp at density 2.0 gives 32 and 16dp at 1.5
     * gives 24.
     */
    private int dpToPx(int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Row views are bound by resource id through ButterKnife in the constructor. Bind fields are
     * required by default, so the layout must contain every one of these ids.
     */
    class VideoListHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.video_list_videoplayer)
        IjkVideoView player;
        @Bind(R.id.video_list_controller)
        TinyMediaController controller;
        @Bind(R.id.video_list_danmaku)
        DanmakuView danmuView;
        @Bind(R.id.video_list_pic)
        ImageView background;
        @Bind(R.id.video_list_probar)
        ProgressBar progressBar;
        @Bind(R.id.video_list_danmu_edit)
        EditText danmuedit;
        @Bind(R.id.video_list_danmu_send)
        ImageView danmuSend;
        @Bind(R.id.video_list_danmu_switch)
        ToggleButton toggleButton;
        @Bind(R.id.video_list_title)
        TextView title;
        @Bind(R.id.video_list_replay)
        TextView replay;
        @Bind(R.id.video_list_zan)
        TextView zan;
        @Bind(R.id.video_list_author)
        TextView author;
        @Bind(R.id.video_list_play_num)
        TextView playCount;
        @Bind(R.id.video_list_comment_num)
        TextView commentCount;
        @Bind(R.id.video_list_collect)
        ImageView collect;
        @Bind(R.id.video_list_share)
        ImageView share;
        @Bind(R.id.video_list_zan_img)
        ImageView zanImg;
        @Bind(R.id.video_list_zan_layout)
        View zanLayout;
        @Bind(R.id.video_error_layout)
        View errorLayout;
        @Bind(R.id.video_error_image)
        ImageView errorImage;
        @Bind(R.id.video_error_text)
        TextView errorText;
        @Bind(R.id.video_list_frame)
        View frameView;
        @Bind(R.id.video_list_download)
        ImageView download;


        public VideoListHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Returns early for an empty video id. Otherwise it always writes a local history record, and
     * it contacts the server only when a user open id is stored.
     */
    public void addToHistory(final int position) {
        VideoListItem item = videos.get(position);
        if(TextUtil.isEmpty(item.videoId)){
            return;
        }
        // Type 36 is the same value that downloadVideo sends to the service.
        PORecentVideoItem poRecentVideoItem = new PORecentVideoItem(36,item.videoId, "", item.title, item.title, "", "", System.currentTimeMillis()/1000, 0, item.html, false, 0,0, true,false, item.imageUrl, "");
        // Matches an existing row by showId equal to the video id, so replaying a video updates
        // its record.
        DbManager.saveOrUpdate(poRecentVideoItem, "showId", item.videoId);
        String userOpenId = PrefsUtils.getPrefs(context).getString("user_openid", "");
        if (TextUtils.isEmpty(userOpenId)) {
            return;
        }

        // The history endpoint takes the common device parameters in the query string, and the
        // fields go in the POST body.
        String url = com.evrovex.hmq.util.AdReportUtil.host() + "/hjq/Servers/korean_info.ashx?os=android&version="
                + CommonUtils.getVersion(HMSQApplication.getAppContext())
                + "&channel="
                + CommonUtils.getChannel()
                + "&pkgname="
                + context.getPackageName()
                + "&wk="
                + (CommonUtils.isTablet(context) ? 378 : 478)
                + "&network="
                + CommonUtils.getNetworkType(context)
                + "&ime="
                + CommonUtils.getImei(context);
        RequestParams params = new RequestParams();
        params.put("method", "history");
        // Packs id, seconds, title and stored progress with "@". For id "v1", title "Clip" and
        // stored progress 5000 it sends "v1@<now seconds>@Clip@5000", and progress defaults to 0
        // when nothing is stored.
        params.put("lekuid", item.videoId + "@" + String.valueOf(System.currentTimeMillis() / 1000) + "@" + item.title + "@" + SpUtil.getLong(context, videos.get(position).videoId, 0L));
        params.put("userid", userOpenId);
        params.put("status", "0");
        // The signature covers the same seconds string that is sent as nwtime.
        String time = String.valueOf(System.currentTimeMillis() /1000);
        String sign = SignUtils.sign("YOUR_SIGN_SALT" + time);
        params.put("nwtime",time);
        params.put("sign",sign);
        AsyncHttpClient client = new AsyncHttpClient();
        // The plain handler ignores the response.
        client.post(context, url, params, new AsyncHttpResponseHandler());
    }

    /**
     * Binds the fallback parser's single listener to this holder. Only failure and the URL list
     * are handled, and the other callbacks are empty.
     */
    private void loadVideoUrl(final VideoListHolder holder) {
        fallbackParser.setListener(new FallbackVideoParser.VideoUrlListener() {

            @Override
            public void onParseFailed() {
                // Shows a random hint from HintUtil.errorHints and hides the controller until the
                // user taps to retry.
                holder.errorText.setText(HintUtil.errorHints[new Random().nextInt(HintUtil.errorHints.length)]);
                holder.errorLayout.setVisibility(View.VISIBLE);
                holder.controller.setVisibility(View.GONE);
            }

            @Override
            public void onStringResult(String data) {

            }

            @Override
            public void onUrlListResult(ArrayList<String> playurllist) {
                holder.errorLayout.setVisibility(View.GONE);
                holder.player.setVisibility(View.VISIBLE);
                // Releases any earlier handler before creating one, so the adapter keeps at most
                // one live danmaku handler.
                releaseDanmaku();
                danmakuManager = new DanmakuHandler((Activity)context, holder.danmuView, null);
                danmakuManager.setOnDanmakuStateListener(new DanmakuHandler.OnDanmakuStateListener() {

                    @Override
                    public void onPrepared() {
                        // Resumes from 0 only if videoReady is already true when preparation is
                        // reported.
                        if (danmakuManager != null && videoReady) {
                            danmakuManager.resume(0L);
                        }
                    }
                });
                danmakuManager.loadDanmu(danmuId, "999", 100);
                danmakuManager.start();
                danmakuManager.setDanmakuAlpha(80f);
                // The controller is pointed at this holder's player before the path is set, so its
                // progress and buttons drive this row.
                holder.controller.setVideoView(holder.player);
                holder.controller.setMediaPlayer2(mediaPlayer);
                // Only the first URL is used, so the list needs at least one element.
                String playurl = CommonUtils.normalizeUrl(playurllist.get(0));
                holder.player.setVideoPath(playurl, "", 0);
                holder.player.start();
                holder.progressBar.setVisibility(View.GONE);
                holder.background.setVisibility(View.GONE);
                View playButton = holder.controller.findViewById(R.id.tiny_btn_play);
                playButton.setVisibility(View.VISIBLE);
                playButton.setBackgroundResource(R.drawable.video_pause);
                // Set last, after playback has started and the pause icon is shown.
                videoReady = true;
            }

            @Override
            public void onBundleResult(Bundle extras) {

            }

            @Override
            public void onParseStart() {

            }

            @Override
            public void onParseComplete() {

            }
        });
    }

    /**
     * Stops, then releases, then nulls the handler. Calling it again, or with no handler, does
     * nothing.
     */
    private void releaseDanmaku() {
        if (danmakuManager != null) {
            danmakuManager.stop();
            danmakuManager.release();
            danmakuManager = null;
        }
    }

    /**
     * Binds the JS parser's listener to this holder. Its video result follows the fallback path
     * but also passes the parsed headers, user agent, referer and cookie to the player.
     */
    private void parseAndPlay(final VideoListHolder holder){
        jsParser.setParseListener(new JsParser.ParseListener(){

            @Override
            public void onVideoReady(ParseResult parseResult) {
                holder.errorLayout.setVisibility(View.GONE);
                holder.player.setVisibility(View.VISIBLE);
                releaseDanmaku();
                danmakuManager = new DanmakuHandler((Activity)context, holder.danmuView, null);
                danmakuManager.setOnDanmakuStateListener(new DanmakuHandler.OnDanmakuStateListener() {

                    @Override
                    public void onPrepared() {
                        if (danmakuManager != null && videoReady) {
                            danmakuManager.resume(0L);
                        }
                    }
                });
                danmakuManager.loadDanmu(danmuId, "999", 100);
                danmakuManager.start();
                danmakuManager.setDanmakuAlpha(80f);
                holder.controller.setVideoView(holder.player);
                holder.controller.setMediaPlayer2(mediaPlayer);
                // Pauses any current playback before the new path is applied.
                holder.player.pause();
                String playurl = CommonUtils.normalizeUrl(parseResult.urls.get(0));
                if(parseResult != null) {
                    holder.player.setVideoPathWithOptions(playurl, "", 0, parseResult.headers, parseResult.userAgent, parseResult.referer, parseResult.cookie);
                }
                else{
                    holder.player.setVideoPath(playurl, "", 0);
                }
                holder.player.start();
                holder.progressBar.setVisibility(View.GONE);
                holder.background.setVisibility(View.GONE);
                View playButton = holder.controller.findViewById(R.id.tiny_btn_play);
                playButton.setVisibility(View.VISIBLE);
                playButton.setBackgroundResource(R.drawable.video_pause);
                videoReady = true;
            }

            @Override
            public void onMusicReady(Bundle playUrl) {

            }

            @Override
            public void onListReady(PlayInfo list) {

            }

            @Override
            public void onBundleReady(Bundle playUrl) {

            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * Disables the view against repeated taps. With no logged-in user it re-enables the view and
     * opens the login screen. Otherwise it posts the change and restores clickability on every
     * outcome.
     */
    private void updateCollect(final String themeID, final String status, final View v, final int position) {
        v.setClickable(false);
        userOpenId = prefs.getString("user_openid", "");
        String time = "";
        String sign = "";
        if (TextUtils.isEmpty(userOpenId)) {
            v.setClickable(true);
            context.startActivity(new Intent(context, LekuLoginActivity.class));
        } else {
            time = String.valueOf(System.currentTimeMillis() / 1000);
            try {
                // If signing throws, sign stays empty and the request is still sent.
                sign = SignUtils.sign("YOUR_SIGN_SALT" + time);
            } catch (Exception e) {
                e.printStackTrace();
            }
            String url = com.evrovex.hmq.util.AdReportUtil.host() + "/hjq/main/collection";
            RequestParams params = new RequestParams();
            params.put("nwtime", time);
            params.put("sign", sign);
            params.put("version", String.valueOf(CommonUtils.getVersion(HMSQApplication.getAppContext())));
            params.put("channel", CommonUtils.getChannel());
            params.put("pkgname", context.getPackageName());
            params.put("wk", (CommonUtils.isTablet(context) ? 378 : 478) + "");
            params.put("network", CommonUtils.getNetworkType(context));
            params.put("os", "android");
            params.put("ime", CommonUtils.getImei(context));
            params.put("id", themeID);
            params.put("status", status);
            params.put("userid", userOpenId);
            AsyncHttpClient client = new AsyncHttpClient();
            client.post(context, url, params, new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(String content) {
                    super.onSuccess(content);
                    try {
                        JSONObject json = new JSONObject(content);
                        String recode = JsonUtils.getString(json, "reCode", "");
                        // Only reCode "0" changes state. Status "0" marks the item collected, "4"
                        // clears it, and the icon follows.
                        if (recode.equals("0")) {
                            if (status.equals("0")) {
                                videos.get(position).isCollection = "1";
                                ((ImageView)v).setImageResource(R.drawable.collect_write);
                            } else if (status.equals("4")) {
                                videos.get(position).isCollection = "0";
                                ((ImageView)v).setImageResource(R.drawable.pianhua_collect);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        // Re-enables the view even when parsing the response fails.
                        v.setClickable(true);
                    }
                }

                @Override
                public void onFailure(Throwable t, String content) {
                    super.onFailure(t, content);
                    v.setClickable(true);
                }
            });
        }
    }

    /**
     * Updates the count, icon and prefs before sending, and the response is not read. Starting
     * from 10, status "0" gives 11 and stores "true", while status "4" gives 9 and stores "false".
     */
    private void updateZan(String theMeid, String status, View v, int position) {
        anonymousId = prefs.getString("user_anonymityid", "");
        // An anonymous id is created and committed on first use, so later likes reuse it.
        if (TextUtils.isEmpty(anonymousId)) {
            anonymousId = String.valueOf(CommonUtils.createAnonymousId());
            prefsEditor.putString("user_anonymityid", anonymousId);
            prefsEditor.commit();
        }

        String url = com.evrovex.hmq.util.AdReportUtil.host() + "/hjq/quanzi/theme_dynzan";
        String time = "";
        String sign = "";
        time = String.valueOf(System.currentTimeMillis() / 1000);
        try {
            sign = SignUtils.sign("YOUR_SIGN_SALT" + time);
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestParams params = new RequestParams();
        params.put("nwtime", time);
        params.put("sign", sign);
        params.put("version", String.valueOf(CommonUtils.getVersion(HMSQApplication.getAppContext())));
        params.put("channel", CommonUtils.getChannel());
        params.put("pkgname", context.getPackageName());
        params.put("wk", (CommonUtils.isTablet(context) ? 378 : 478) + "");
        params.put("network", CommonUtils.getNetworkType(context));
        params.put("os", "android");
        params.put("ime", CommonUtils.getImei(context));
        params.put("themeid", theMeid);
        params.put("status", status);
        // Sends the open id cached in the field when set, otherwise the anonymous id.
        if (!TextUtils.isEmpty(userOpenId)) {
            params.put("userid", userOpenId);
        } else {
            params.put("userid", anonymousId);
        }

        if (status.equals("0")) {
            videos.get(position).isZan = "1";
            // The icon and count are looked up inside the clicked view, so they must be its
            // descendants.
            v.findViewById(R.id.video_list_zan_img).setBackgroundResource(R.drawable.zan_write);
            videos.get(position).zanNum = videos.get(position).zanNum+1;
            ((TextView) (v.findViewById(R.id.video_list_zan))).setText(String.valueOf(videos.get(position).zanNum));
            prefsEditor.putString(theMeid, "true");
            prefsEditor.commit();
        } else if (status.equals("4")) {
            videos.get(position).isZan = "0";
            v.findViewById(R.id.video_list_zan_img).setBackgroundResource(R.drawable.pianhua_zan);
            videos.get(position).zanNum = videos.get(position).zanNum-1;
            ((TextView) (v.findViewById(R.id.video_list_zan))).setText(String.valueOf(videos.get(position).zanNum));
            ((TextView) (v.findViewById(R.id.video_list_zan))).setText(String.valueOf(videos.get(position).zanNum));
            prefsEditor.putString(theMeid, "false");
            prefsEditor.commit();
        }
        AsyncHttpClient client = new AsyncHttpClient();
        client.post(context, url, params, null);
    }

    /**
     * An empty description becomes a single space. The share link carries the video id, type 2 and
     * the current time in seconds.
     */
    private void shareVideo(String videoId, String title, String description, String thumbUrl) {
        String desc = description;
        if (TextUtils.isEmpty(description)) {
            desc = " ";
        }
        String url = CommonUtils.getShareUrl(videoId, 2, String.valueOf(System.currentTimeMillis() / 1000));
        UMImage image = new UMImage(context, thumbUrl);
        ShareUtils.share((Activity) context, title, desc, url, image);
    }

    /**
     * Queues the item in the download service with fixed values: type 36, one part, no definition,
     * not paid and not paused.
     */
    public void downloadVideo(int position){
        VideoListItem item = videos.get(position);
        Intent intent = new Intent(context,VideoDownloadService.class);
        intent.putExtra("html", item.html);
        intent.putExtra("type", 36);
        intent.putExtra("totalNum", 1);
        intent.putExtra("title", item.title);
        intent.putExtra("showtitle", item.title);
        intent.putExtra("definition", "");
        intent.putExtra("paid", false);
        intent.putExtra("cmd", 0);
        intent.putExtra("picture", item.imageUrl);
        intent.putExtra("isPause", false);
        intent.putExtra("lekuid", item.videoId);

        // From Android O, starting a service from the background needs startForegroundService, and
        // the service must then call startForeground.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            context.startForegroundService(intent);
        }else{
            context.startService(intent);
        }
        ToastUtils.show("<<"+item.title+">>已添加到下载队列~");
    }
}

/*
 * Plays one short video on a portrait, swipe-back screen, together with danmaku, a paged comment
 * list, a related-video list, a praise toggle and an optional native ad. onCreate reads the
 * intent, wires the player and the list header, then asks for the video detail. A successful
 * detail reply fills the header, fetches related videos and the first comment page, and hands the
 * video address to JsParser; parseListener.onVideoReady opens the stream, and onPrepared starts
 * it. fullScreen, playPosition, danmakuHelper and the static VideoActivity.danmuEnabled flag are
 * shared by the player callbacks, the controller callbacks and the lifecycle methods. Teardown
 * runs once through releaseResources, either from onPause while finishing or from onDestroy if the
 * views are still bound.
 */
package com.evrovex.shortvideo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evrovex.hmq.R;
import com.evrovex.hmq.activity.DefinitionDialog;
import com.evrovex.hmq.activity.VideoDownloadService;
import com.evrovex.hmq.adapter.CommentAdapter;
import com.evrovex.hmq.adapter.DanmakuItem;
import com.evrovex.hmq.adapter.ParseResult;
import com.evrovex.hmq.adapter.PlayInfo;
import com.evrovex.hmq.api.ApiClient;
import com.evrovex.hmq.application.HMSQApplication;
import com.evrovex.hmq.entity.CommentEntity;
import com.evrovex.hmq.login.LekuLoginActivity;
import com.evrovex.hmq.danmaku.DanmakuHandler;
import com.evrovex.hmq.download.DownloadTask;
import com.evrovex.hmq.util.ActivityUtils;
import com.evrovex.hmq.util.AdReporter;
import com.evrovex.hmq.util.CollectionUtil;
import com.evrovex.hmq.util.CommonUtils;
import com.evrovex.hmq.util.DebugLog;
import com.evrovex.hmq.util.DeviceInfo;
import com.evrovex.hmq.util.JsonUtils;
import com.evrovex.hmq.util.KeyboardUtils;
import com.evrovex.hmq.util.NetworkUtils;
import com.evrovex.hmq.util.SignUtils;
import com.evrovex.hmq.util.SpUtil;
import com.evrovex.hmq.util.StatUtils2;
import com.evrovex.hmq.util.ToastUtils;
import com.evrovex.hmq.util.image.ImageLoader;
import com.evrovex.hmq.util.bus.RxBus;
import com.evrovex.hmq.util.bus.event.ToastEvent;
import com.evrovex.hmq.util.bus.event.NetworkChangeEvent;
import com.evrovex.hmq.video.IjkVideoView;
import com.evrovex.hmq.video.MediaCallback;
import com.evrovex.hmq.video.MediaController;
import com.evrovex.hmq.video.PlayerEvent;
import com.evrovex.hmq.video.VideoActivity;
import com.evrovex.hmsq.parser.js.JsParser;
import com.evrovex.shortvideo.adapter.ShortRelatedAdapter;
import com.evrovex.shortvideo.network.ApiService;
import com.evrovex.shortvideo.network.entity.CommonEntity;
import com.evrovex.shortvideo.network.entity.RelaVideoListEntity;
import com.evrovex.shortvideo.network.entity.VideoDetEntity;
import com.network.http.client.HttpClient;
import com.network.http.client.JsonResponseHandler;
import com.network.http.client.RequestParams;
import com.qq.e.ads.nativ.NativeADDataRef;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import master.flame.danmaku.ui.widget.DanmakuView;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * Besides being the screen, the activity is the player's info, buffering, prepared, completion,
 * error and seek listener, and the controller's MediaCallback, so all playback events come back to
 * these methods.
 */
public class HotVideoActivity extends SwipeBackActivity implements MediaCallback, IMediaPlayer.OnBufferingUpdateListener, IMediaPlayer
		.OnCompletionListener, IMediaPlayer.OnErrorListener, IMediaPlayer.OnInfoListener, IMediaPlayer
		.OnPreparedListener, IMediaPlayer.OnSeekCompleteListener {
	
	/**
	 * Filter for the sticky battery broadcast; on registration the current sticky intent is
	 * delivered to the receiver, so the battery level shows without waiting for a change.
	 */
	private static final IntentFilter batteryFilter;
	static{
		batteryFilter=new IntentFilter("android.intent.action.BATTERY_CHANGED");
	}
	
	@Bind(R.id.activity_video) RelativeLayout mActivityVideo;
	@Bind(R.id.black_front) View mBlackFront;
	@Bind(R.id.video_bottom_layout) LinearLayout mBottomLayout;
	@Bind(R.id.btn_play) ImageView mBtnPlay;
	@Bind(R.id.video_collect) ImageView mCollect;
	@Bind(R.id.danmaku) DanmakuView mDanmakuView;
	@Bind(R.id.danmu_container) View mDanmuContainer;
	@Bind(R.id.danmu_edit_text) EditText mDanmuEdit;
	@Bind(R.id.danmu_send_btn) ImageView mDanmuSend;
	@Bind(R.id.danmu_switch_btn) ToggleButton mDanmuSwitch;
	@Bind(R.id.video_error_image) ImageView mErrorImage;
	@Bind(R.id.video_error_layout) LinearLayout mErrorLayout;
	@Bind(R.id.video_error_text) TextView mErrorText;
	@Bind(R.id.video_input_edit) EditText mInputEdit;
	@Bind(R.id.video_input_layout) LinearLayout mInputLayout;
	@Bind(R.id.video_input_submit) TextView mInputSubmit;
	@Bind(R.id.video_input_text) TextView mInputText;
	@Bind(R.id.video_listview) ListView mListview;
	@Bind(R.id.tiny_media_controller) MediaController mMediaController;
	@Bind(R.id.video_share) ImageView mShare;
	@Bind(R.id.video_status_bar) View mStatusBar;
	@Bind(R.id.video_image) ImageView mVideoImage;
	@Bind(R.id.video_view) IjkVideoView mVideoView;
	
	/**
	 * True between onResume and onPause; delayedStart and the network-change resume only restart
	 * playback while it is set.
	 */
	private boolean resumed;
	private ShortRelatedAdapter relatedAdapter;
	private String channelId;
	private DanmakuHandler danmakuHelper;
	/**
	 * Index into definitionUrls and definitionNames of the quality now playing; the two lists are
	 * filled from the same parse result, so one index serves both.
	 */
	private int definitionIndex;
	private ArrayList<String> definitionUrls;
	private ArrayList<String> definitionNames;
	private int danmuMode;
	private boolean fullScreen;
	private int landscapeVideoHeight;
	private int portraitVideoHeight;
	private int screenHeight;
	private String themeId;
	private VideoDetEntity.VideoBean video;
	private String videoId;
	private int videoType;
	private List<CommentEntity.DataBean> comments;
	private List<RelaVideoListEntity.DataBean> relatedVideos;
	private CommentAdapter commentAdapter;
	ListView relatedListView;
	private RelativeLayout commentEmptyLayout;
	private String statistics;
	TextView titleView;
	TextView playCountView;
	TextView publishTimeView;
	TextView contentView;
	View dingLayout;
	ImageView dingImage;
	TextView dingText;
	TextView caiText;
	TextView commentCountView;
	TextView praiseCountView;
	View downloadView;
	private ParseResult playInfo;
	/**
	 * Holds seconds when read from SpUtil (restorePlayTime, onRestart) but milliseconds after
	 * switchDefinition stores the player position, so check the unit at each use.
	 */
	private long playPosition;
	private String currentUrl;
	/**
	 * Gate for loading the next comment page: true blocks paging, false lets the scroll listener
	 * request the next page.
	 */
	private boolean commentsEnd;
	private JsParser jsParser;
	/**
	 * True when a danmaku switch change comes from the user; onVideoEvent sets it false before
	 * changing the switch itself, and the checkbox listener sets it back to true.
	 */
	private boolean danmuSwitchSilent;
	private String tag;
	int visibleHeight;
	/**
	 * Focus state of mDanmuEdit, read by checkKeyboardVisibility to decide which bottom layout
	 * stays hidden while the keyboard is up.
	 */
	boolean inputFocused;
	private int danmuColor;
	private int danmuFontSize;
	private String replyTargetId;
	private String replyTargetName;
	private String replyTargetContent;
	JsParser.ParseListener parseListener;
	View adLayout;
	TextView adTitleView;
	ImageView adImageView;
	ImageView adLogoView;
	private SHARE_MEDIA[] shareTargets;
	/**
	 * Tracks the battery receiver so that toggleBatteryReceiver registers on its first call and
	 * unregisters on its second.
	 */
	private boolean receiverRegistered;
	private HotVideoActivity.BatteryReceiver batteryReceiver;
	/** Comment page to request next (from 1) and the comments asked for per page. */
	private int commentPage=1;
	private int commentPageSize=10;
	
	/**
	 * Field defaults live here rather than at their declarations; commentsEnd starts true, so no
	 * extra comment page loads until a first page comes back full.
	 */
	public HotVideoActivity(){
		currentUrl="";
		commentsEnd=true;
		danmuSwitchSilent=true;
		visibleHeight=0;
		inputFocused=false;
		danmuMode=1;
		danmuFontSize=25;
		danmuColor=-1;
		jsParser=new JsParser();
		fullScreen=false;
		comments=new ArrayList<>();
		relatedVideos=new ArrayList<>();
		definitionUrls=new ArrayList<>();
		definitionNames=new ArrayList<>();
		playPosition=0L;
		definitionIndex=0;
		// Receives JsParser results after startPlayback calls parseUrl. Only onVideoReady does any
		// work; the other callbacks are left empty.
		parseListener=new JsParser.ParseListener(){
			@Override
			public void onVideoReady(ParseResult result){
				if(HotVideoActivity.this.mVideoView!=null){
					// Puts the saved seconds into playPosition, which the danmaku fallback seek
					// reads; the stream below is still opened at position 0.
					HotVideoActivity.this.restorePlayTime();
					HotVideoActivity.this.playInfo=result;
					HotVideoActivity.this.definitionUrls.clear();
					HotVideoActivity.this.definitionUrls.addAll(result.urls);
					// Expects result.urls to hold at least one entry, since the chosen index is
					// read from the list right away.
					HotVideoActivity.this.definitionIndex=CommonUtils.getDefaultIndex(HotVideoActivity.this.definitionUrls);
					HotVideoActivity.this.currentUrl=HotVideoActivity.this.definitionUrls.get(HotVideoActivity.this.definitionIndex);
					HotVideoActivity.this.currentUrl=CommonUtils.normalizeUrl(HotVideoActivity.this.currentUrl);
					if(HotVideoActivity.this.mVideoView!=null){
						// The same headers, user agent, referer and cookie are passed again by
						// switchDefinition and onRestart from playInfo, so playInfo must be set
						// before either of them runs.
						HotVideoActivity.this.mVideoView.setVideoPathWithOptions(HotVideoActivity.this.currentUrl,"",0L,result.headers,result.userAgent,result.referer,result.cookie);
					}
					
					// The names are derived from the same url list, so
					// definitionNames.get(definitionIndex) labels the url that is playing.
					HotVideoActivity.this.definitionNames=CommonUtils.getDefinitions(HotVideoActivity.this.definitionUrls);
					StatUtils2.resume();
				}
				
			}
			
			@Override
			public void onMusicReady(Bundle bundle){
			}
			
			@Override
			public void onError(){
			}
			
			@Override
			public void onListReady(PlayInfo info){
			}
			
			@Override
			public void onBundleReady(Bundle bundle){
			}
		};
		this.shareTargets=new SHARE_MEDIA[]{SHARE_MEDIA.WEIXIN, SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QZONE};
		this.receiverRegistered=false;
	}
	
	/**
	 * Order matters: ButterKnife.bind must follow setContentView; initPlayer and initViews need
	 * the bound views; and setupAd uses adLayout, which initViews takes from the inflated header.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		// The screen starts locked to portrait; only enterFullScreen switches it to sensor
		// landscape.
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		this.setContentView(R.layout.activity_short_video);
		// launch never puts a "type" extra, so videoType is -1 for screens opened through it, and
		// savePlayTime then calls onPlayTimeChanged.
		this.videoType=this.getIntent().getIntExtra("type",-1);
		this.statistics=this.getIntent().getStringExtra("statistics");
		MobclickAgent.onEvent(this,"short_video_statistics",this.statistics);
		this.themeId="888";
		ButterKnife.bind(this);
		// The shared flag is on only when the saved danmaku setting is open and danmaku is
		// supported; the switch and the controller are initialised from it in initViews.
		VideoActivity.danmuEnabled=CommonUtils.isDanmuOpen() && CommonUtils.isDanmuSupported();
		this.videoId=this.getIntent().getStringExtra("lekuid");
		this.channelId=this.getIntent().getStringExtra("cid");
		this.tag=this.getIntent().getStringExtra("tag");
		this.initPlayer();
		this.initViews();
		this.loadVideoDetail();
		this.setupAd();
		this.toggleBatteryReceiver();
		EventBus.getDefault().register(this);
		StatUtils2.setVideoId(this.videoId);
		this.subscribeEvents();
	}
	
	/**
	 * Both streams are observed on the main thread because their handlers touch views; the
	 * subscriptions go into the subscriptions collection so they can be dropped together.
	 */
	private void subscribeEvents(){
		subscriptions.add(RxBus.getInstance().toObservable(ToastEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(this::handleMessageEvent));
		subscriptions.add(RxBus.getInstance().toObservable(NetworkChangeEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(this::handleNetworkEvent));
	}
	
	private void handleMessageEvent(ToastEvent event){
		this.showMessage(event);
	}
	
	private void handleNetworkEvent(NetworkChangeEvent event){
		this.handleNetworkChange(event);
	}
	
	/**
	 * Nothing happens once the user has allowed playback on the mobile network. Network type 0
	 * shows the warning layout and pauses; type 1 hides it and resumes, but only if the warning is
	 * showing and the activity is in the foreground.
	 */
	private void handleNetworkChange(NetworkChangeEvent event){
		if(this.mMediaController!=null && !this.mMediaController.getIsMobileNetworkPlay()){
			if(event.networkType==0){
				this.mMediaController.showNetChangeLayout();
				this.mMediaController.pausePlayback();
			} else if(event.networkType==1 && this.mMediaController.isNetChangeShowing() && this.resumed){
				this.mMediaController.hideNetChangeLayout();
				this.mMediaController.resumePlayback();
			}
		}
		
	}
	
	/**
	 * In full screen a toast would be drawn over the video, so the message goes to the
	 * controller's tip area instead.
	 */
	private void showMessage(ToastEvent event){
		if(this.fullScreen){
			if(this.mMediaController!=null){
				this.mMediaController.showScoreTip(event.message);
			}
		} else{
			ToastUtils.show(event.message);
		}
		
	}
	
	/**
	 * Needs video to be set, so only onVideoDetailLoaded calls it. praiseCountView is set twice,
	 * and the last call leaves just the number; collect and share are hidden on this screen.
	 */
	private void bindVideoInfo(){
		this.praiseCountView.setText("赞 "+this.video.praiseNum);
		this.playCountView.setText(this.video.playNum+"次播放");
		this.publishTimeView.setText(CommonUtils.formatTime(this.video.addTime)+"发布");
		this.mCollect.setVisibility(View.GONE);
		this.mShare.setVisibility(View.GONE);
		this.commentCountView.setText("");
		this.titleView.setText(this.video.title);
		this.contentView.setText(this.video.intro);
		this.dingImage.setImageResource(this.video.isPraise?R.drawable.ic_ding_ed:R.drawable.ic_ding);
		this.praiseCountView.setText(this.video.praiseNum+"");
	}
	
	/**
	 * The ad shows only if ads are enabled and the possibility check for this screen passes; in
	 * every other case the ad row is hidden so the header does not keep an empty slot.
	 */
	private void setupAd(){
		if(AdReporter.isAdEnabled()){
			if(AdReporter.checkPossibility("short_video_use_gdt_possibility")){
				this.loadGdtAd();
			} else{
				this.adLayout.setVisibility(View.GONE);
			}
		} else{
			this.adLayout.setVisibility(View.GONE);
		}
		
	}
	
	/**
	 * Requests page commentPage of commentPageSize comments; the reply is handled on the main
	 * thread by onCommentsLoaded, and errors are dropped.
	 */
	private void loadComments(){
		ApiClient.getCommentService().getComments(this.videoId,"2",Integer.valueOf(this.commentPage),Integer.valueOf(this.commentPageSize),"1").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<CommentEntity>(){
			@Override
			public void onCompleted(){
			}
			
			@Override
			public void onError(Throwable e){
			}
			
			@Override
			public void onNext(CommentEntity entity){
				this.handleComments(entity);
			}
			
			public void handleComments(CommentEntity entity){
				HotVideoActivity.this.onCommentsLoaded(entity);
			}
		});
	}
	
	/**
	 * Comments are appended, never replaced, so pages pile up in order. The empty view shows only
	 * when this reply is empty and nothing was loaded before.
	 */
	private void onCommentsLoaded(CommentEntity entity){
		// A reply shorter than commentPageSize ends paging; a reply of at least commentPageSize items allows the next
		// page.
		if(CollectionUtil.isNotEmpty(entity.data)){
			this.comments.addAll(entity.data);
			this.commentEmptyLayout.setVisibility(View.GONE);
			this.commentAdapter.notifyDataSetChanged();
			if(entity.data.size()<this.commentPageSize){
				this.commentsEnd=true;
			} else{
				this.commentsEnd=false;
			}
		} else if(this.comments.isEmpty()){
			this.commentEmptyLayout.setVisibility(View.VISIBLE);
		}
		
	}
	
	/**
	 * Asks for the first page of three related videos for this video, channel and tag;
	 * onVideoDetailLoaded has already replaced tag with the video's own tag.
	 */
	public void loadRelatedVideos(){
		HashMap params=new HashMap();
		params.put("vid",this.videoId);
		params.put("cid",this.channelId);
		params.put("page","1");
		params.put("count","3");
		params.put("tag",this.tag);
		params.put("appcode","hanju");
		ApiService.getInstance().getRelatedVideos(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<RelaVideoListEntity>(){
			@Override
			public void onCompleted(){
			}
			
			@Override
			public void onError(Throwable e){
				e.printStackTrace();
			}
			
			@Override
			public void onNext(RelaVideoListEntity entity){
				this.handleRelated(entity);
			}
			
			public void handleRelated(RelaVideoListEntity entity){
				HotVideoActivity.this.onRelatedLoaded(entity.videoList);
			}
		});
	}
	
	/**
	 * Appends to the list backing relatedAdapter, so a second call would add to the items already
	 * shown.
	 */
	private void onRelatedLoaded(List<RelaVideoListEntity.DataBean> videos){
		if(CollectionUtil.isNotEmpty(videos)){
			this.relatedVideos.addAll(videos);
			this.relatedAdapter.notifyDataSetChanged();
		}
		
	}
	
	@Override
	public void onBackPressed(){
		DebugLog.d("onBackPressed");
		super.onBackPressed();
	}
	
	/**
	 * Back is consumed here in every case. Other keys also return false, without a call to the
	 * superclass.
	 */
	@Override
	public boolean onKeyDown(int keyCode,KeyEvent event){
		// On back the controller gets the first chance; then back leaves full
		// screen, then closes the comment input, and only then finishes.
		if(keyCode==KeyEvent.KEYCODE_BACK && (this.mMediaController==null || !this.mMediaController.hideDanmuEditIfShown())){
			if(this.fullScreen){
				this.exitFullScreen();
			} else if(this.mInputLayout.getVisibility()==View.VISIBLE){
				this.mBottomLayout.setVisibility(View.VISIBLE);
				this.mInputLayout.setVisibility(View.GONE);
			} else{
				this.finish();
			}
		}
		
		return false;
	}
	
	/**
	 * portraitVideoHeight is the screen width times 0.5625, which is 9/16, a 16:9 box; a 1080 px
	 * wide screen gives 607. landscapeVideoHeight is the portrait width, because that becomes the
	 * height after rotation.
	 */
	private void initViews(){
		ActivityUtils.setup(this);
		this.portraitVideoHeight=(int)(DeviceInfo.getScreenWidth(this)*0.5625D);
		this.landscapeVideoHeight=DeviceInfo.getScreenWidth(this);
		this.screenHeight=DeviceInfo.getScreenHeight(this);
		// Applies the portrait layout, with portrait height, status bar and swipe-back, before any
		// content arrives.
		this.exitFullScreen();
		// The header holds the title, counts, praise, download, related list, empty-comments view
		// and ad row; the comment list scrolls with it as its first row.
		View header=LayoutInflater.from(this).inflate(R.layout.video_header_view,null);
		this.titleView=header.findViewById(R.id.video_title);
		this.playCountView=header.findViewById(R.id.play_count);
		this.publishTimeView=header.findViewById(R.id.publish_time);
		this.contentView=header.findViewById(R.id.video_content);
		this.dingLayout=header.findViewById(R.id.ding_layout);
		this.dingImage=header.findViewById(R.id.ding_image);
		this.dingText=header.findViewById(R.id.ding_text);
		this.caiText=header.findViewById(R.id.cai_text);
		this.commentCountView=header.findViewById(R.id.video_comment_count);
		this.praiseCountView=header.findViewById(R.id.video_zan_count);
		this.downloadView=header.findViewById(R.id.video_download);
		this.relatedListView=header.findViewById(R.id.related_list);
		this.commentEmptyLayout=header.findViewById(R.id.root_layout_comment_empty);
		this.adLayout=header.findViewById(R.id.ll_ad_layout);
		this.adTitleView=header.findViewById(R.id.tv_ad_title);
		this.adImageView=header.findViewById(R.id.iv_ad_img);
		this.adLogoView=header.findViewById(R.id.iv_ad_logo);
		header.findViewById(R.id.iv_ad_close).setOnClickListener(this::hideAdLayout);
		this.mListview.addHeaderView(header);
		this.commentAdapter=new CommentAdapter(this,this.comments);
		this.mListview.setAdapter(this.commentAdapter);
		this.relatedAdapter=new ShortRelatedAdapter(this.relatedVideos);
		this.relatedListView.setAdapter(this.relatedAdapter);
		this.dingLayout.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v){
				HotVideoActivity.this.togglePraise();
			}
		});
		// Positions index relatedVideos directly because relatedListView has no header. The
		// current screen finishes and a new instance opens for the picked video, so only one of
		// these screens stays on the stack.
		this.relatedListView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?> parent,View view,int position,long id){
				HotVideoActivity.this.finish();
				RelaVideoListEntity.DataBean item=HotVideoActivity.this.relatedVideos.get(position);
				HotVideoActivity.launch(HotVideoActivity.this,item.vid,item.cid,HotVideoActivity.this.tag,"发现相关推荐");
			}
		});
		this.mListview.setOnScrollListener(new AbsListView.OnScrollListener(){
			@Override
			public void onScrollStateChanged(AbsListView view,int scrollState){
				switch(scrollState){
					case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
						// Load the next comment page once the list rests at its last item
						if(view.getLastVisiblePosition()==view.getCount()-1 && !HotVideoActivity.this.commentsEnd){
							HotVideoActivity.this.commentsEnd=true;
							HotVideoActivity.this.commentPage++;
							HotVideoActivity.this.loadComments();
						}
					default:
				}
			}
			
			@Override
			public void onScroll(AbsListView view,int firstVisibleItem,int visibleItemCount,int totalItemCount){
			}
		});
		this.downloadView.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v){
				HotVideoActivity.this.downloadVideo();
			}
		});
		this.mDanmuSwitch.setChecked(VideoActivity.danmuEnabled);
		this.mMediaController.setDanmuSwitchBtn(VideoActivity.danmuEnabled);
		// The send icon shows the active drawable only when text exists and danmaku is enabled;
		// every change is also passed to KeyboardUtils.handleInputChanged.
		this.mDanmuEdit.addTextChangedListener(new TextWatcher(){
			@Override
			public void beforeTextChanged(CharSequence s,int start,int count,int after){
			}
			
			@Override
			public void onTextChanged(CharSequence s,int start,int before,int count){
				if(!TextUtils.isEmpty(s) && VideoActivity.danmuEnabled){
					HotVideoActivity.this.mDanmuSend.setBackgroundResource(R.drawable.danmu_biu);
				} else{
					HotVideoActivity.this.mDanmuSend.setBackgroundResource(R.drawable.danmu_biu_enabled);
				}
				
				KeyboardUtils.handleInputChanged(HotVideoActivity.this.mDanmuEdit,s);
			}
			
			@Override
			public void afterTextChanged(Editable s){
			}
		});
		// The controller show or hide and the saved setting are updated only for changes made by
		// the user; changes pushed by onVideoEvent skip them. The local danmaku view and the
		// shared flag follow the switch in both cases.
		this.mDanmuSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
			@Override
			public void onCheckedChanged(CompoundButton buttonView,boolean isChecked){
				if(HotVideoActivity.this.danmuSwitchSilent){
					HotVideoActivity.this.mDanmuSend.setBackgroundResource(isChecked?R.drawable.danmu_biu:R.drawable.danmu_biu_enabled);
					if(isChecked){
						HotVideoActivity.this.mMediaController.showDanmu();
						CommonUtils.setDanmakuOpen(true);
					} else{
						HotVideoActivity.this.mMediaController.hideDanmu();
					}
				} else{
					HotVideoActivity.this.danmuSwitchSilent=true;
				}
				
				HotVideoActivity.this.setDanmakuVisible(isChecked);
				VideoActivity.danmuEnabled=isChecked;
			}
		});
		this.mDanmuEdit.setOnFocusChangeListener(new View.OnFocusChangeListener(){
			@Override
			public void onFocusChange(View v,boolean hasFocus){
				HotVideoActivity.this.inputFocused=hasFocus;
			}
		});
		this.visibleHeight=DeviceInfo.getScreenHeight(this);
		// Runs on every layout pass of the root view; exceptions are caught so that a layout pass
		// after views are unbound cannot crash the app.
		this.findViewById(R.id.root_layout).getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener(){
			@Override
			public void onGlobalLayout(){
				try{
					HotVideoActivity.this.checkKeyboardVisibility();
				} catch(Exception e){
					e.printStackTrace();
				}
				
			}
		});
	}
	
	private void hideAdLayout(View v){
		this.adLayout.setVisibility(View.GONE);
	}
	
	// Shows or hides the bottom bar and the comment input depending on whether the soft keyboard is open
	private void checkKeyboardVisibility(){
		int frameHeight=this.getVisibleFrameHeight();
		// When the visible frame equals the full screen height nothing changes, so the layouts
		// keep their last state.
		if(frameHeight!=this.screenHeight){
			int rootHeight=this.findViewById(R.id.root_layout).getRootView().getHeight();
			int coveredHeight=rootHeight-frameHeight;
			if(coveredHeight>rootHeight/4){
				if(this.inputFocused){
					this.mBottomLayout.setVisibility(View.GONE);
					this.mInputLayout.setVisibility(View.GONE);
				} else{
					this.mBottomLayout.setVisibility(View.GONE);
					this.mInputLayout.setVisibility(View.VISIBLE);
				}
			} else{
				this.mBottomLayout.setVisibility(View.VISIBLE);
			}
			
			this.findViewById(R.id.root_layout).requestLayout();
			this.visibleHeight=frameHeight;
		}
		
	}
	
	/**
	 * The visible display frame leaves out the area covered by the soft keyboard and system bars,
	 * so its height shrinks while the keyboard is open.
	 */
	private int getVisibleFrameHeight(){
		Rect frame=new Rect();
		this.findViewById(R.id.root_layout).getWindowVisibleDisplayFrame(frame);
		return frame.bottom-frame.top;
	}
	
	/**
	 * Called from the danmaku switch listener with the new checked state.
	 */
	public void setDanmakuVisible(boolean visible){
		if(visible){
			this.showDanmaku();
		} else{
			this.hideDanmaku();
		}
		
	}
	
	/**
	 * Only hides the view; the helper keeps running, so showing it again needs no reload.
	 */
	private void hideDanmaku(){
		if(this.mDanmakuView!=null){
			this.mDanmakuView.setVisibility(View.GONE);
		}
		
	}
	
	/**
	 * Builds the helper on first use, so danmaku can be switched on before playback has started
	 * it.
	 */
	private void showDanmaku(){
		if(this.danmakuHelper==null){
			this.initDanmakuHelper();
		}
		
		// The helper is restarted only if it is not running and danmaku is off in the saved
		// setting or the shared flag. Text scale is 80 in portrait and 100 in
		// landscape, the same pair initDanmakuHelper uses.
		boolean stoppedSettingOff=this.danmakuHelper!=null && !this.danmakuHelper.isStarted && !CommonUtils.isDanmuOpen();
		boolean stoppedFlagOff=this.danmakuHelper!=null && !this.danmakuHelper.isStarted && !VideoActivity.danmuEnabled;
		if(stoppedSettingOff || stoppedFlagOff){
			this.danmakuHelper.start();
			if(this.getResources().getConfiguration().orientation==Configuration.ORIENTATION_PORTRAIT){
				if(this.danmakuHelper.danmakuContext!=null){
					this.danmakuHelper.setDanmakuScale(80.0F);
				}
			} else if(this.danmakuHelper.danmakuContext!=null){
				this.danmakuHelper.setDanmakuScale(100.0F);
			}
		}
		
		if(this.mDanmakuView!=null){
			this.mDanmakuView.setVisibility(View.VISIBLE);
		}
		
	}
	
	/**
	 * Does nothing until the detail has loaded, because the address, title and picture come from
	 * video.
	 */
	private void downloadVideo(){
		if(this.video!=null){
			Intent intent=new Intent(this,VideoDownloadService.class);
			intent.putExtra("html",this.video.addr);
			intent.putExtra("type",36);
			intent.putExtra("totalNum",1);
			intent.putExtra("title",this.video.title);
			intent.putExtra("showtitle",this.video.title);
			intent.putExtra("definition","");
			intent.putExtra("paid",false);
			intent.putExtra("cmd",0);
			intent.putExtra("picture",this.video.hpic);
			intent.putExtra("isPause",false);
			intent.putExtra("lekuid",this.videoId);
			// Android 8.0 and later need startForegroundService for a service started while the
			// app may be in the background; that service must then call startForeground soon after
			// starting.
			if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
				this.startForegroundService(intent);
			} else{
				this.startService(intent);
			}
			
			ToastUtils.show("<<"+this.video.title+">>已添加到下载队列~");
			// A DownloadTask is also built for this video with fixed values; the toast above has
			// already told the user it was queued.
			new DownloadTask(this,this.videoId,"999",this.video.title,"标清");
		}
		
	}
	
	/**
	 * The exposure is reported on adLayout when the ad is filled in; a click is logged to
	 * analytics and then passed to the ad object with the same view. With no ad available the row
	 * is hidden.
	 */
	private void loadGdtAd(){
		final NativeADDataRef ad=AdReporter.getGdtAd(0);
		if(ad!=null){
			MobclickAgent.onEvent(this,"luomi_ad_show_short_video","gdt");
			ad.onExposured(this.adLayout);
			this.adTitleView.setText(ad.getDesc());
			this.adLogoView.setImageResource(R.drawable.gdt_ad_logo_grey);
			ImageLoader.displayImage(HMSQApplication.getAppContext(),ad.getImgUrl(),this.adImageView);
			this.adLayout.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v){
					MobclickAgent.onEvent(HotVideoActivity.this,"luomi_ad_click_short_video","gdt");
					ad.onClicked(HotVideoActivity.this.adLayout);
				}
			});
		} else{
			this.adLayout.setVisibility(View.GONE);
		}
		
	}
	
	/**
	 * sts "0" withdraws an existing praise and "1" adds one. Local state changes only after the
	 * server answers with busCode "0": the icon flips and the count moves by one, for example from
	 * 12 to 13 when praising.
	 */
	private void togglePraise(){
		if(this.video==null){
			return;
		}
		String sts="";
		if(this.video.isPraise){
			sts="0";
		} else{
			sts="1";
		}
		
		// A user who is not logged in goes to the login screen and no request is sent; the praise
		// is not retried after login.
		if(CommonUtils.isNotLoggedIn()){
			this.startActivity(new Intent(this,LekuLoginActivity.class));
		} else{
			HashMap params=new HashMap();
			params.put("vid",this.videoId);
			params.put("cid",this.channelId);
			params.put("sts",sts);
			params.put("appcode","hanju");
			ApiService.getInstance().praise(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<CommonEntity>(){
				@Override
				public void onCompleted(){
				}
				
				@Override
				public void onError(Throwable e){
					e.printStackTrace();
					// video.isPraise still holds the state from before the request here, so the
					// message matches the action that failed.
					if(HotVideoActivity.this.video.isPraise){
						ToastUtils.show("取消赞失败");
					} else{
						ToastUtils.show("点赞失败");
					}
					
				}
				
				@Override
				public void onNext(CommonEntity entity){
					this.handlePraise(entity);
				}
				
				public void handlePraise(CommonEntity entity){
					if("0".equals(entity.busCode)){
						HotVideoActivity.this.video.isPraise=!HotVideoActivity.this.video.isPraise;
						HotVideoActivity.this.dingImage.setImageResource(HotVideoActivity.this.video.isPraise?R.drawable.ic_ding_ed:R.drawable.ic_ding);
						if(HotVideoActivity.this.video.isPraise){
							HotVideoActivity.this.video.praiseNum++;
							ToastUtils.show("点赞成功");
						} else{
							HotVideoActivity.this.video.praiseNum--;
							ToastUtils.show("取消赞成功");
						}
						HotVideoActivity.this.praiseCountView.setText(HotVideoActivity.this.video.praiseNum+"");
					}
					
				}
			});
		}
		
	}
	
	private void enterFullScreen(){
		// Sensor landscape and full screen; the player then takes
		// landscapeVideoHeight.
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,this.landscapeVideoHeight);
		this.mActivityVideo.setLayoutParams(params);
		this.fullScreen=true;
		this.mMediaController.setIsFullScreen(this.fullScreen);
		// Swipe-back is turned off while in landscape so that a sideways swipe on the video does
		// not close the screen.
		this.setSwipeBackEnable(false);
		this.mStatusBar.setVisibility(View.GONE);
	}
	
	/**
	 * Called by the media controller's full-screen button through the activity; the state is
	 * tracked in fullScreen.
	 */
	public void toggleFullScreen(){
		if(this.fullScreen){
			this.exitFullScreen();
		} else{
			this.enterFullScreen();
		}
		
	}
	
	public void exitFullScreen(){
		// FLAG_FULLSCREEN (set by enterFullScreen) and FLAG_LAYOUT_NO_LIMITS:
		// both are cleared only on API 21+, while orientation and layout reset on every version.
		if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
			WindowManager.LayoutParams attrs=this.getWindow().getAttributes();
			attrs.flags&=~WindowManager.LayoutParams.FLAG_FULLSCREEN;
			this.getWindow().setAttributes(attrs);
			this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
		}
		
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,this.portraitVideoHeight);
		this.mActivityVideo.setLayoutParams(params);
		this.fullScreen=false;
		this.mStatusBar.setVisibility(View.VISIBLE);
		this.mMediaController.setIsFullScreen(this.fullScreen);
		// The controller is told after fullScreen is reset, so it reads the portrait state.
		this.setSwipeBackEnable(true);
	}
	
	/**
	 * Loads the ijk native libraries with the default loader before any player is built. The
	 * activity is set as listener for every player event, and the controller gets the video view
	 * and this activity as its callback.
	 */
	private void initPlayer(){
		IjkMediaPlayer.loadLibrariesOnce(null);
		IjkMediaPlayer.native_profileBegin("libijkplayer.so");
		this.mVideoView.setOnInfoListener(this);
		this.mVideoView.setOnBufferingUpdateListener(this);
		this.mVideoView.setOnPreparedListener(this);
		this.mVideoView.setOnCompletionListener(this);
		this.mVideoView.setOnErrorListener(this);
		this.mVideoView.setOnSeekCompleteListener(this);
		this.mVideoView.setActivity(this);
		this.jsParser.setParseListener(this.parseListener);
		this.mMediaController.setVideoView(this.mVideoView);
		this.mMediaController.setCallback(this);
		this.mMediaController.setContext(this);
	}
	
	/**
	 * ButterKnife routes clicks from these seven bound views here; ids outside the list do not
	 * reach this method.
	 */
	@OnClick({R.id.video_input_text, R.id.btn_play, R.id.video_error_layout, R.id.video_share, R.id.video_input_submit, R.id.video_image, R.id.danmu_send_btn})
	public void onClick(View view){
		switch(view.getId()){
			case R.id.btn_play:
				this.startPlayback();
				break;
			case R.id.danmu_send_btn:
				if(CommonUtils.checkLogin(this)){
					this.sendDanmaku(this.mDanmuEdit.getText().toString());
				}
				break;
			case R.id.video_error_layout:
				this.retryPlay();
				break;
			case R.id.video_input_submit:
				if(CommonUtils.isNotLoggedIn()){
					this.startActivity(new Intent(this,LekuLoginActivity.class));
				} else{
					// Submit stays disabled until postComment's handler, or sendComment on empty
					// input, re-enables it, blocking duplicate posts.
					this.mInputSubmit.setClickable(false);
					this.sendComment();
				}
				break;
			case R.id.video_input_text:
				this.showCommentInput();
				break;
			case R.id.video_share:
				this.onShare();
				break;
			default:
				break;
		}
		
	}
	
	/**
	 * If the detail request never succeeded there is no address to parse yet, so the detail is
	 * fetched again; otherwise the address is parsed again.
	 */
	private void retryPlay(){
		this.mErrorLayout.setVisibility(View.GONE);
		this.mMediaController.showProbar();
		if(this.video==null){
			this.loadVideoDetail();
		} else{
			this.startPlayback();
		}
	}
	
	private void startPlayback(){
		// Does nothing until video is set. Actual playback starts later in parseListener.onVideoReady.
		if(this.video==null){
			return;
		}
		// Parsing finishes asynchronously; the poster and play button are hidden and the progress
		// bar shown at once, so the user sees loading rather than a dead button.
		this.jsParser.parseUrl(this.video.addr,false);
		this.mVideoImage.setVisibility(View.GONE);
		this.mBtnPlay.setVisibility(View.GONE);
		this.mMediaController.showProbar();
		// Danmaku starts before the video is ready; its onPrepared handler later syncs to the
		// player position.
		this.startDanmaku();
	}
	
	/**
	 * A new helper is built on each playback start, so replaying or retrying reloads the danmaku.
	 */
	private void startDanmaku(){
		this.initDanmakuHelper();
	}
	
	private void initDanmakuHelper(){
		// Releases any previous helper and builds a new one on each call, text scale 100 in full
		// screen and 80 otherwise. When prepared it syncs to the player position in ms.
		this.releaseDanmaku();
		this.danmakuHelper=new DanmakuHandler(this,this.mDanmakuView,null);
		this.danmakuHelper.loadDanmu(this.videoId,this.themeId,this.fullScreen?100:80);
		this.danmakuHelper.start();
		this.mMediaController.setDanmuHander(this.danmakuHelper);
		this.danmakuHelper.setOnDanmakuStateListener(new DanmakuHandler.OnDanmakuStateListener(){
			@Override
			public void onPrepared(){
				// Danmaku positions are in milliseconds: the player position is used as it is, and
				// the fallback turns the saved seconds into milliseconds, so 83 becomes 83000.
				HotVideoActivity.this.sendDanmakuSetup(HotVideoActivity.this.fullScreen?100:80);
				if(HotVideoActivity.this.danmakuHelper!=null && HotVideoActivity.this.mVideoView!=null){
					HotVideoActivity.this.danmakuHelper.seekTo(HotVideoActivity.this.mVideoView.getCurrentPosition());
				} else if(HotVideoActivity.this.danmakuHelper!=null){
					HotVideoActivity.this.danmakuHelper.seekTo(HotVideoActivity.this.playPosition*1000L);
				}
				
			}
		});
	}
	
	/**
	 * Adds one item with blank text and then sets the text scale; any exception from the helper is
	 * logged and ignored.
	 */
	private void sendDanmakuSetup(int scale){
		try{
			DanmakuItem item=new DanmakuItem("","",""," ","","1","25",String.valueOf(-1),"","0","");
			this.danmakuHelper.addDanmaku(item);
			this.danmakuHelper.setDanmakuScale(scale);
		} catch(Exception e){
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Empty text re-enables the submit button here, because postComment, which would do it
	 * otherwise, is not called.
	 */
	public void sendComment(){
		String content=this.mInputEdit.getText().toString();
		if(TextUtils.isEmpty(content)){
			ToastUtils.show("您还没有输入内容");
			this.mInputSubmit.setClickable(true);
		} else{
			this.postComment(content);
		}
		
	}
	
	/**
	 * Checks run in order: danmaku enabled, text non-empty after trimming, DanmakuHandler.canSend,
	 * then playback. The trimmed text is only tested; the item keeps the text as typed.
	 */
	private void sendDanmaku(String text){
		if(!VideoActivity.danmuEnabled){
			ToastUtils.show("请先打开弹幕");
		} else if(TextUtils.isEmpty(text.trim())){
			ToastUtils.show("弹幕不能为空哦");
		} else if(DanmakuHandler.canSend(this,text.trim())){
			if(!this.mVideoView.isPlaying()){
				ToastUtils.show("视频没有在播放中哦");
			} else if(this.video!=null && this.danmakuHelper!=null && this.mVideoView!=null && this.mVideoView.isPlaying()){
				// Time fields are whole seconds: a helper time of 83500 ms becomes "83", and the
				// send time is the current epoch time in seconds.
				DanmakuItem item=new DanmakuItem(this.videoId,this.video.title,this.themeId,text,String.valueOf(this.danmakuHelper.getCurrentTime()/1000L),String
						.valueOf(this.danmuMode),String.valueOf(this.danmuFontSize),String.valueOf(this.danmuColor),String.valueOf(System.
								currentTimeMillis()/1000L),"0",CommonUtils.getUserId());
				this.danmakuHelper.addDanmaku(item);
				// The edit box is cleared only after the item was added, so rejected text stays
				// for editing.
				this.mDanmuEdit.setText("");
			}
		}
		
	}
	
	/**
	 * Clears the reply target so a comment started from the bottom bar is a top-level comment,
	 * then focuses the input and asks for the soft keyboard.
	 */
	private void showCommentInput(){
		if(this.mBottomLayout!=null){
			this.mBottomLayout.setVisibility(View.GONE);
			this.mInputLayout.setVisibility(View.VISIBLE);
			this.mInputEdit.setFocusable(true);
			this.mInputEdit.setFocusableInTouchMode(true);
			this.mInputEdit.requestFocus();
			this.mInputEdit.setHint(this.getResources().getString(R.string.hint_comment));
			this.replyTargetName=null;
			this.replyTargetContent=null;
			this.replyTargetId=null;
			((InputMethodManager)this.mInputEdit.getContext().getSystemService("input_method")).showSoftInput(this.mInputEdit,0);
		}
		
	}
	
	/**
	 * The player and danmaku are paused only when both exist; the error text depends on whether
	 * any network is available.
	 */
	private void showPlaybackError(){
		if(this.mVideoView!=null && this.danmakuHelper!=null){
			this.mVideoView.pause();
			this.danmakuHelper.pause();
		}
		
		this.mErrorLayout.setVisibility(View.VISIBLE);
		if(!CommonUtils.isNetworkAvailable(this)){
			this.mErrorText.setText("网络不可用，请检查网络连接");
		} else{
			this.mErrorText.setText("获取地址失败，请重试");
		}
		
	}
	
	/**
	 * Needs mInputEdit to be bound; any failure is logged rather than thrown, since this also runs
	 * from a network callback.
	 */
	public void hideSoftKeyboard(){
		try{
			InputMethodManager imm=(InputMethodManager)this.mInputEdit.getContext().getSystemService("input_method");
			if(imm!=null){
				imm.hideSoftInputFromWindow(this.mInputEdit.getWindowToken(),0);
			}
		} catch(Exception e){
			e.printStackTrace();
		}
		
	}
	
	/**
	 * The extra keys must match what onCreate reads: "lekuid", "cid", "tag" and "statistics".
	 */
	public static void launch(Context context,String videoId,String channelId,String tag,String statistics){
		Intent intent=new Intent(context,HotVideoActivity.class);
		intent.putExtra("lekuid",videoId);
		intent.putExtra("cid",channelId);
		intent.putExtra("tag",tag);
		intent.putExtra("statistics",statistics);
		context.startActivity(intent);
	}
	
	@Override
	public boolean onInfo(IMediaPlayer mp,int what,int extra){
		// On buffering end playback restarts and the mobile-network
		// check runs again.
		switch(what){
			case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
				// Pauses only if the player was playing, and swaps the button to the play icon
				// while data buffers.
				if(this.mVideoView.isPlaying()){
					this.mVideoView.pause();
					this.mMediaController.showProbar();
					this.mMediaController.setPlayBtn(R.drawable.ic_video_play);
				}
				break;
			case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
				this.mVideoView.start();
				this.mBlackFront.setVisibility(View.GONE);
				this.mVideoImage.setVisibility(View.GONE);
				this.mBtnPlay.setVisibility(View.GONE);
				this.mMediaController.hideProbar();
				this.mMediaController.setPlayBtn(R.drawable.ic_video_pause);
				if(NetworkUtils.getNetworkType()==0 && !this.mMediaController.getIsMobileNetworkPlay()){
					this.mMediaController.showNetChangeLayout();
					this.mMediaController.pausePlayback();
				}
			default:
		}
		
		// Returning true marks every info event as handled.
		return true;
	}
	
	@Override
	public void onBufferingUpdate(IMediaPlayer mp,int percent){
	}
	
	/**
	 * At the end of the video only the danmaku view is hidden; the player and helper are left as
	 * they are.
	 */
	@Override
	public void onCompletion(IMediaPlayer mp){
		if(this.mDanmakuView!=null){
			this.mDanmakuView.setVisibility(View.GONE);
		}
		
	}
	
	/**
	 * Any player error shows the retry layout; tapping it calls retryPlay.
	 */
	@Override
	public boolean onError(IMediaPlayer mp,int what,int extra){
		this.showPlaybackError();
		return false;
	}
	
	@Override
	public void onPrepared(IMediaPlayer mp){
		this.mVideoView.start();
		this.mBlackFront.setVisibility(View.GONE);
		this.mVideoImage.setVisibility(View.GONE);
		this.mBtnPlay.setVisibility(View.GONE);
		this.mMediaController.setTitle(this.video.title);
		this.mMediaController.hideProbar();
		DebugLog.d("onPrepared");
		this.mDanmuContainer.setVisibility(View.VISIBLE);
		// Without permission to play on network type 0, playback is paused behind the warning
		// right after starting; otherwise a second start is scheduled.
		if(NetworkUtils.getNetworkType()==0 && !this.mMediaController.getIsMobileNetworkPlay()){
			this.mMediaController.showNetChangeLayout();
			this.mMediaController.pausePlayback();
		} else{
			this.delayedStart();
		}
		
	}
	
	/**
	 * Starts the player again three seconds later, only while the screen is still resumed, so
	 * backgrounding within that time keeps it paused.
	 */
	private void delayedStart(){
		(new Handler()).postDelayed(new Runnable(){
			@Override
			public void run(){
				if(HotVideoActivity.this.mVideoView!=null && HotVideoActivity.this.resumed){
					HotVideoActivity.this.mVideoView.start();
				}
				
			}
		},3000L);
	}
	
	@Override
	public void onSeekComplete(IMediaPlayer mp){
		if(this.danmakuHelper!=null){
			this.danmakuHelper.seekTo(mp.getCurrentPosition());
		}
		
	}
	
	@Override
	protected void onDestroy(){
		super.onDestroy();
		// releaseResources may already have run from onPause when finishing; unbind then left
		// mVideoView null.
		if(this.mVideoView!=null){
			this.releaseResources();
		}
		
	}
	
	/**
	 * Must run at most once: toggleBatteryReceiver flips the registration, so a second call would
	 * register the receiver again. Each step sits in one try block, so an exception skips the
	 * steps after it.
	 */
	private void releaseResources(){
		try{
			EventBus.getDefault().unregister(this);
			this.toggleBatteryReceiver();
			StatUtils2.pause();
			this.releaseDanmaku();
			this.releaseVideoView();
			if(this.mMediaController!=null){
				this.mMediaController.releaseResources();
			}
			
			// Unbinding sets the bound views to null, which the null checks in onDestroy and in
			// the network callbacks rely on.
			ButterKnife.unbind(this);
			if(this.comments!=null){this.comments.clear();}

			if(this.relatedVideos!=null){this.relatedVideos.clear();}

		} catch(Exception e){
			e.printStackTrace();
		}
		
	}
	
	/**
	 * The player is released before its listeners are removed, so no event reaches this activity
	 * after teardown.
	 */
	private void releaseVideoView(){
		if(this.mVideoView!=null){
			this.mVideoView.releasePlayer();
			this.mVideoView.setOnCompletionListener(null);
			this.mVideoView.setOnBufferingUpdateListener(null);
			this.mVideoView.setOnPreparedListener(null);
			this.mVideoView.setOnSeekCompleteListener(null);
			this.mVideoView.setOnInfoListener(null);
			this.mVideoView.setOnErrorListener(null);
		}
		
	}
	
	/**
	 * The old helper is stopped and released but the field keeps pointing at it until a new one is
	 * built.
	 */
	private void releaseDanmaku(){
		if(this.danmakuHelper!=null){
			this.danmakuHelper.stop();
			this.danmakuHelper.release();
		}
		
	}
	
	private void onShare(){

	}
	
	/**
	 * Posts the comment as a signed form. The text goes both plain, as title, and Base64-encoded
	 * from the platform default charset with Base64.DEFAULT, which wraps lines every 76
	 * characters. nwtime is epoch seconds and is also part of the signed input; if signing throws,
	 * the request is still sent with an empty sign.
	 */
	private void postComment(final String content){
		String areaInfo="";
		// Area info is sent only when location, city and address are all present, and it holds the
		// address alone.
		if(HMSQApplication.location!=null && HMSQApplication.location.city!=null && HMSQApplication.location.address!=null){
			areaInfo=HMSQApplication.location.address;
		}
		
		String phoneInfo=CommonUtils.getPhoneInfo(this);
		RequestParams params=new RequestParams();
		params.put("userid",CommonUtils.getUserId());
		params.put("themeid",this.videoId);
		params.put("title",content);
		params.put("imagelist","");
		params.put("bigcontent", Base64.encodeToString(content.getBytes(), Base64.DEFAULT));
		params.put("areainfo",areaInfo);
		params.put("phoneinfo",phoneInfo);
		String sign="";
		String nwtime=String.valueOf(System.currentTimeMillis()/1000L);
		try{
			sign=SignUtils.sign("YOUR_SIGN_SALT"+nwtime);
		} catch(Exception e){
			e.printStackTrace();
		}
		params.put("nwtime",nwtime);
		params.put("sign",sign);
		params.put("version",String.valueOf(CommonUtils.getVersionCode(HMSQApplication.getAppContext())));
		params.put("channel",CommonUtils.getChannel());
		params.put("pkgname",this.getPackageName());
		params.put("wk",(CommonUtils.isWk(this)?378:478)+"");
		params.put("network",CommonUtils.getNetworkType(this));
		params.put("os","android");
		params.put("ishome","1");
		params.put("ime",CommonUtils.getImei(this));
		(new HttpClient()).post(this,com.evrovex.hmq.util.AdReportUtil.host() + "/tribe-web/comment/addComment.do",params,new JsonResponseHandler(){
			@Override
			public void onSuccess(String response){
				super.onSuccess(response);

				try{
					JSONObject json=new JSONObject(response);
					String code=JsonUtils.getString(json,"code","");
					// data is read before code is checked, so a reply without a data array ends in
					// the catch block and the failure toast even when code is not the success
					// value.
					JSONArray data=json.getJSONArray("data");
					String commentId="";
					String addTime="";
					if("sucess".equals(code)){
						// If data holds several items, only the last item's commentid and addtime
						// are kept for the local row.
						for(int i=0; i<data.length(); ++i){
							JSONObject item=data.getJSONObject(i);
							JsonUtils.getString(item,"isshow","");
							JsonUtils.getString(item,"showcontent","");
							commentId=JsonUtils.getString(item,"commentid","");
							addTime=JsonUtils.getString(item,"addtime","");
						}
						
						ToastUtils.show("发送成功");
						HotVideoActivity.this.commentEmptyLayout.setVisibility(View.GONE);
						// The new comment is put at the top of the local list at once, using the
						// saved user icon, nickname and level, without reloading comments from the
						// server.
						HotVideoActivity.this.comments.add(0,new CommentEntity.DataBean(addTime,commentId,content,"0",CommonUtils.getSavedString("user_icon"),CommonUtils.getSavedString
								("user_nickname"),CommonUtils.getUserId(),content,CommonUtils.getSavedString("user_level")));
						HotVideoActivity.this.commentAdapter.notifyDataSetChanged();
						HotVideoActivity.this.mInputEdit.setText("");
						HotVideoActivity.this.hideSoftKeyboard();
					}

				} catch(Exception e){
					ToastUtils.show("发送失败");
					e.printStackTrace();
				} finally{
					// Runs on every path through the success handler, so the button disabled in
					// onClick is re-enabled whether the post worked or not.
					HotVideoActivity.this.mInputSubmit.setClickable(true);
				}
				
			}
			
			@Override
			public void onFailure(Throwable error){
				super.onFailure(error);
				HotVideoActivity.this.mInputSubmit.setClickable(true);
			}
		});
	}
	
	/**
	 * A toggle, not an idempotent register or unregister: the first call (onCreate) registers and
	 * the next (releaseResources) unregisters. Unregistering a receiver that is not registered
	 * throws IllegalArgumentException, which is swallowed.
	 */
	private void toggleBatteryReceiver(){
		if(!this.receiverRegistered){
			this.batteryReceiver=new HotVideoActivity.BatteryReceiver();
			this.registerReceiver(this.batteryReceiver,batteryFilter);
			this.receiverRegistered=true;
		} else{
			try{
				if(this.batteryReceiver!=null){
					this.unregisterReceiver(this.batteryReceiver);
				}
			} catch(IllegalArgumentException e){
				;
			}
			
			this.receiverRegistered=false;
		}
		
	}
	
	/**
	 * Errors show the playback error only while views are still bound; after unbinding,
	 * mErrorLayout is null and the error is dropped.
	 */
	public void loadVideoDetail(){
		HashMap params=new HashMap();
		params.put("vid",this.videoId);
		params.put("cid",this.channelId);
		params.put("appcode","hanju");
		ApiService.getInstance().getVideoDetail(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<VideoDetEntity>
				(){
			@Override
			public void onCompleted(){
			}
			
			@Override
			public void onError(Throwable e){
				if(HotVideoActivity.this.mErrorLayout!=null){
					HotVideoActivity.this.showPlaybackError();
				}
			}
			
			@Override
			public void onNext(VideoDetEntity entity){
				this.handleDetail(entity);
			}
			
			public void handleDetail(VideoDetEntity entity){
				HotVideoActivity.this.onVideoDetailLoaded(entity);
			}
		});
	}
	
	/**
	 * Only busCode "0" is handled; any other code leaves the screen in its loading state with no
	 * error shown. tag is replaced before loadRelatedVideos reads it.
	 */
	private void onVideoDetailLoaded(VideoDetEntity entity){
		if("0".equals(entity.busCode)){
			this.video=entity.video;
			this.tag=this.video.tag;
			this.bindVideoInfo();
			this.loadRelatedVideos();
			this.loadComments();
			this.startPlayback();
		}
		
	}
	
	private void setBatteryLevel(String level){
		if(this.mMediaController!=null){
			this.mMediaController.setBatteryLevel(level);
		}
		
	}
	
	@Override
	public void setDefinition(View anchor){
		this.savePlayTime();
		(new DefinitionDialog(this,new DefinitionDialog.DefinitionSelectListener(){
			@Override
			public void onDefinitionSelected(int selected){
				HotVideoActivity.this.switchDefinition(selected);
				HotVideoActivity.this.mMediaController.setDefinition(HotVideoActivity.this.definitionNames.get(HotVideoActivity.this.definitionIndex));
			}
		})).showAt(this.mVideoView,anchor,this.definitionNames,this.definitionIndex);
	}
	
	/**
	 * playPosition gets the player position in milliseconds and is passed unchanged, so the new
	 * stream resumes near the same spot. The 300 ms delay lets the pause take effect first, and
	 * index is captured so the delayed task uses the chosen entry.
	 */
	private void switchDefinition(final int index){
		this.definitionIndex=index;
		if(this.mVideoView!=null){
			this.playPosition=this.mVideoView.getCurrentPosition();
			this.mVideoView.pause();
			this.mMediaController.showProbar();
			(new Handler()).postDelayed(new Runnable(){
				@Override
				public void run(){
					String definition=HotVideoActivity.this.definitionUrls.get(index);
					DebugLog.d("definition = "+definition);
					String realUrl=CommonUtils.normalizeUrl(definition);
					HotVideoActivity.this.mVideoView.setVideoPathWithOptions(realUrl,"",HotVideoActivity.this.playPosition,HotVideoActivity.this.playInfo.headers,
							HotVideoActivity.this.playInfo.userAgent,HotVideoActivity.this.playInfo.referer,HotVideoActivity.this.playInfo.cookie);
				}
			},300L);
		}
		
	}
	
	/**
	 * playNext, source switching and the episode list do nothing on this single-video screen.
	 */
	@Override
	public void playNext(){}
	
	@Override
	public void showSwtichSource(View anchor){}
	
	@Override
	public void showEpisodeList(){}
	
	/**
	 * Items from the controller are filled with this video's id, the themeId, the danmaku time in
	 * seconds, the epoch send time and the user id before being added; the volume is then reset to
	 * full.
	 */
	@Override
	public void onSendDanmaku(DanmakuItem item){
		if(this.danmakuHelper!=null){
			item.lekuId=this.videoId;
			item.episode=this.themeId;
			item.time=String.valueOf(this.danmakuHelper.getCurrentTime()/1000L);
			item.sendTime=String.valueOf(System.currentTimeMillis()/1000L);
			item.userId=CommonUtils.getUserId();
			if(this.danmakuHelper!=null){
				this.danmakuHelper.addDanmaku(item);
				this.restoreVolume();
			}
		}
		
	}
	
	private void restoreVolume(){
		if(this.mVideoView!=null){
			this.mVideoView.setVolume(1.0F,1.0F);
		}
		
	}
	
	/**
	 * Saves whole seconds, dropping milliseconds: a position of 83500 ms is stored as 83 under
	 * "play_time" plus the video id, and onPlayTimeChanged gets 83000.
	 */
	private void savePlayTime(){
		if(this.mVideoView!=null && this.video!=null){
			int seconds=this.mVideoView.getCurrentPosition()/1000;
			if(this.videoType==-1){
				this.onPlayTimeChanged(seconds*1000);
			}
			
			SpUtil.put(HMSQApplication.getAppContext(),"play_time"+this.videoId,Integer.valueOf(seconds));
		}
		
	}
	
	/**
	 * Empty hook called by savePlayTime when videoType is -1.
	 */
	public void onPlayTimeChanged(int timeMs){
	}
	
	/**
	 * Reads the seconds saved by savePlayTime, defaulting to 0 for a video not seen before.
	 */
	private void restorePlayTime(){
		if(this.video!=null){
			this.playPosition=((Integer)SpUtil.get(HMSQApplication.getAppContext(),"play_time"+this.videoId,Integer.valueOf(0))).intValue();
		}
		
	}
	
	/**
	 * Clearing resumed first stops a pending delayedStart from restarting playback; when
	 * finishing, resources are released here instead of waiting for onDestroy.
	 */
	@Override
	protected void onPause(){
		super.onPause();
		this.resumed=false;
		StatUtils2.pause();
		this.savePlayTime();
		if(this.mVideoView!=null){
			this.mVideoView.pause();
		}
		
		if(this.danmakuHelper!=null){
			this.danmakuHelper.pause();
		}
		
		if(this.isFinishing()){
			this.releaseResources();
		}
		
	}
	
	/**
	 * If the warning applies, neither the player, the danmaku nor the stats are resumed; the
	 * warning waits for the user's choice.
	 */
	@Override
	protected void onResume(){
		super.onResume();
		this.resumed=true;
		if(NetworkUtils.getNetworkType()==0 && !this.mMediaController.getIsMobileNetworkPlay()){
			this.mMediaController.showNetChangeLayout();
		} else{
			this.mMediaController.hideNetChangeLayout();
			if(this.mVideoView!=null){
				this.mVideoView.start();
			}
			
			if(this.danmakuHelper!=null){
				this.danmakuHelper.resume();
			}
			
			StatUtils2.resume();
		}
		
	}
	
	/**
	 * The player is released whenever the screen is no longer visible, and onRestart rebuilds it.
	 */
	@Override
	protected void onStop(){
		super.onStop();
		if(this.mVideoView!=null){
			this.mVideoView.releasePlayer();
		}
		
	}
	
	@Override
	protected void onRestart(){
		super.onRestart();
		StatUtils2.resume();
		// Reopens only if a stream was opened before: playInfo, currentUrl and video all set.
		// Saved seconds are converted to milliseconds, so 83 becomes 83000.
		if(this.mVideoView!=null && this.playInfo!=null && !TextUtils.isEmpty(this.currentUrl) && this.video!=null){
			this.playPosition=((Integer)SpUtil.get(this,"play_time"+this.videoId,Integer.valueOf(0))).intValue();
			this.mVideoView.releasePlayer();
			this.mVideoView.setVideoPathWithOptions(this.currentUrl,"",this.playPosition*1000L,this.playInfo.headers,this.playInfo.userAgent,this.playInfo.referer,this.playInfo.cookie);
			this.mMediaController.showProbar();
		}
		
	}
	
	@Subscribe(threadMode=ThreadMode.MAIN)
	public void onVideoEvent(PlayerEvent event){
		// Only type 0 events are handled. danmuSwitchSilent goes false before a setChecked that
		// changes the switch, so the checkbox listener skips the controller calls.
		if(event.getType()==0){
			switch(event.getKey()){
				case "danmu_visibility_mediacontroller":
					// The flag is true only when the switch already shows the requested state;
					// then setChecked fires no change and the flag must stay true for the next
					// user tap.
					this.danmuSwitchSilent=this.mDanmuSwitch.isChecked()=="true".equals(event.getValue());
					if("true".equals(event.getValue())){
						this.mDanmuSwitch.setChecked(true);
						VideoActivity.danmuEnabled=true;
					} else{
						this.mDanmuSwitch.setChecked(false);
						VideoActivity.danmuEnabled=false;
					}
					break;
				case "doPauseResume":
					this.handlePauseResume(event);
				default:
			}
		}
		
	}
	
	/**
	 * Any value other than "pause" resumes the stats timer.
	 */
	private void handlePauseResume(PlayerEvent event){
		if(TextUtils.equals("pause",event.getValue())){
			StatUtils2.pause();
		} else{
			StatUtils2.resume();
		}
		
	}
	
	/**
	 * Turns the battery broadcast into a percentage label for the media controller.
	 */
	private class BatteryReceiver extends BroadcastReceiver{
		private BatteryReceiver(){
		}
		
		@Override
		public void onReceive(Context context,Intent intent){
			int percent=0;
			int level=intent.getIntExtra("level",0);
			int scale=intent.getIntExtra("scale",100);
			if(scale>0){
				// Integer math, for example level 45 and scale 50 give 90; a scale of 0 or less
				// leaves 0, and missing extras default to level 0 and scale 100.
				percent=level*100/scale;
			}
			
			// Caps the value at 100 in case level is greater than scale.
			if(percent>100){
				percent=100;
			}
			
			HotVideoActivity.this.setBatteryLevel(String.valueOf(percent)+"%");
		}
	}
}

/*
 * Shows one home-feed post with its comment thread, and lets the user like the post, comment on it
 * with attached images, and share it. The post is shown one of two ways: a page URL is loaded into
 * contentWebView, or, when no URL is passed, image-only HTML is generated into picContentWebView.
 * Whichever page finishes loading triggers the first comment request. Comments arrive page by page
 * into commentList, which backs a ListView whose first two rows are header views and whose tab
 * strip has a floating copy. Sending runs fetchUploadToken, then uploadNextImage once per selected
 * image, then submitComment, with a modal dialog and a disabled send button held across the whole
 * chain. Broadcasts and EventBus events registered in onCreate and removed in onDestroy keep
 * login, music and like state in step with other screens.
 */
package com.evrovex.hmq.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnKeyListener;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.PixelFormat;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.util.ContentLengthInputStream;
import com.evrovex.hmq.R;
import com.evrovex.hmq.adapter.ChildComment;
import com.evrovex.hmq.adapter.ChoosedImageAdapter;
import com.evrovex.hmq.adapter.CommentItem2;
import com.evrovex.hmq.adapter.CommentListAdapter;
import com.evrovex.hmq.adapter.CommentStateEvent;
import com.evrovex.hmq.adapter.IndicatorTabAdapter;
import com.evrovex.hmq.adapter.PraiseEvent2;
import com.evrovex.hmq.adapter.TabItem;
import com.evrovex.hmq.adapter.VideoItem;
import com.evrovex.hmq.application.HMSQApplication;
import com.evrovex.hmq.login.LekuLoginActivity;
import com.evrovex.hmq.util.CommonUtils;
import com.evrovex.hmq.util.DensityUtils;
import com.evrovex.hmq.util.DebugLog;
import com.evrovex.hmq.util.HintUtil;
import com.evrovex.hmq.util.HtmlLoader;
import com.evrovex.hmq.util.ImageCompressor;
import com.evrovex.hmq.util.JsonUtils;
import com.evrovex.hmq.util.PrefsUtils;
import com.evrovex.hmq.util.ShareUtils;
import com.evrovex.hmq.util.SignUtils;
import com.evrovex.hmq.util.ToastUtils;
import com.evrovex.hmq.widget.EmptyLayout;
import com.evrovex.hmq.widget.GridViewOnScrollView;
import com.evrovex.hmq.widget.ShowImageWebView;
import com.network.http.client.HttpClient;
import com.network.http.client.JsonResponseHandler;
import com.network.http.client.RequestParams;
import com.qiniu.android.common.Zone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.shizhefei.view.indicator.Indicator.OnItemSelectedListener;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.media.UMImage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements OnClickListener itself, so every button wired in initViews goes through the single
 * onClick switch on view id.
 */
public class HomeReplyActivity extends SwipeBackActivity implements OnClickListener{
	
	@Bind(R.id.back) ImageView mBack;
	
	@Bind(R.id.title) TextView mTitle;

	@Bind(R.id.choose_pic) RelativeLayout mChoosePic;
	
	@Bind(R.id.send_comment) TextView mSendComment;
	
	@Bind(R.id.pic_layout) LinearLayout mPicLayout;
	
	@Bind(R.id.choose_emotion) ImageView mChooseEmotion;

	@Bind(R.id.comment_content) EditText mCommentContent;
	
	/**
	 * Its height becomes the list's bottom margin whenever the list is touched, and mTitleLayout's
	 * height becomes the top margin, so the list sits between the two bars.
	 */
	@Bind(R.id.comment_view) RelativeLayout mBottomLayout;
	
	@Bind(R.id.top) RelativeLayout mTitleLayout;
	
	/**
	 * Tapped to retry the first comment page. Type 2 is set before a load starts, and both
	 * onPageFinished handlers set type 4 once a page has loaded.
	 */
	@Bind(R.id.empty_layout) EmptyLayout mErrorLayout;

	@Bind(R.id.listView) ListView mListView;
	
	@Bind(R.id.share) ImageView mShare;
	
	/**
	 * Count badge for selected images; refreshSelectedImages hides it when the count is zero.
	 */
	@Bind(R.id.choosed_num) TextView mChoosedNum;
	
	private Context context;
	
	private Activity activity;

	private LayoutInflater inflater;
	
	private SharedPreferences prefs;
	/**
	 * One editor is reused for every write: the anonymous id, the like state keyed by themeId, and
	 * the viewed flag "isLook" + themeId. Each write is followed by commit.
	 */
	private Editor prefsEditor;
	
	/**
	 * Sent as userid for like requests when no one is logged in; onCreate creates it once and
	 * persists it.
	 */
	private String anonymityId;

	private TextView hotnessText;

	/**
	 * Read from intent extras in initViews. htmlContent is a page URL; when it is empty it is
	 * replaced by generated image HTML built from showImages.
	 */
	private String themeId, htmlContent, cardName, hotness;
	private String clickType, themeTitle, addTime, content;

	private String showImages;

	private View headerView, tabView;
	
	private TextView pictureTitle, pictureAddTime, pictureContent;
	
	private LinearLayout zanLayout;
	
	private ImageView zanImage;
	
	private TextView zanNumText;
	
	private TextView commentTabText;
	
	private ScrollIndicatorView commentTabIndicator;
	
	/**
	 * Like state kept as a string: empty or "false" means not liked, "true" means liked. It is
	 * loaded from prefs by themeId and changed only after a successful like request.
	 */
	private String zanState;

	private int zanNum;
	
	private DisplayMetrics dm;
	
	private ShowImageWebView contentWebView;
	
	private WebView picContentWebView;

	/**
	 * True when the intent says the screen was opened from a notification. onDestroy then starts
	 * the home tabs.
	 */
	private boolean startFromPush = false;
	
	private ArrayList<TabItem> tabList = new ArrayList<TabItem>();
	
	private IndicatorTabAdapter tabAdapter;
	
	private String userOpenId, userIcon, userNickname;
	
	/**
	 * Set as soon as any non-empty comment response arrives. Both onPageFinished handlers load the
	 * first page only while it is still false.
	 */
	private Boolean commentsLoaded = false;
	
	private ArrayList<CommentItem2> commentList = new ArrayList<CommentItem2>();
	
	private CommentListAdapter commentAdapter;

	/**
	 * 1-based page number sent to the server. It is reset to 1 on refresh and on tab change, and
	 * incremented by the scroll listener.
	 */
	private int currentPage = 1;
	
	/**
	 * Armed by the first back press during an upload and cleared by a timer three seconds later.
	 */
	private Boolean backPressed = false;
	
	/**
	 * Counts failed comment requests; once it passes 3, no more retries are scheduled. Nothing in
	 * this class resets it.
	 */
	private int commentRetryCount = 0;
	
	/**
	 * Also acts as a loading guard. The scroll listener sets it true before asking for the next
	 * page, and only a full page of 20 results sets it false again, so repeated idle events cannot
	 * request the same page twice.
	 */
	private boolean noMoreComments = true;
	
	/**
	 * Footer row shown while the thread has no comments. It is removed from the list as soon as a
	 * page with comments arrives.
	 */
	private View emptyCommentView;
	
	private GridViewOnScrollView picGridView;
	
	private View choosePicView;
	
	/**
	 * Local paths of the images chosen for the next comment. The same list instance is handed to
	 * ChoosedImageAdapter, so each change must be followed by refreshSelectedImages. Its order
	 * gives each image its upload key index.
	 */
	private ArrayList<String> selectedImagePaths = new ArrayList<String>();
	
	/**
	 * Index of the image being uploaded. uploadNextImage reads it and the completion handler
	 * advances it; every ending path sets it back to 0.
	 */
	private int uploadIndex = 0;
	
	/**
	 * Set by a second back press inside the three-second window; checked between images by the
	 * upload completion handler.
	 */
	private boolean cancelUpload = false;

	private TextView picNumText;
	
	private Dialog loadingDialog;
	
	private TextView loadingText;
	
	/**
	 * Total comment count reported by the server. It is increased by one locally after each
	 * successful send.
	 */
	private int totalComments;
	
	private float density;
	
	/**
	 * Both are set by fetchUploadToken. Each image key is uploadKeyPrefix + position + ".jpg" or
	 * ".gif", and submitComment rebuilds the same names to link to the uploaded files.
	 */
	private String uploadToken, uploadKeyPrefix;
	
	private UploadManager uploadManager;
	
	private Configuration uploadConfig;
	
	private ChoosedImageAdapter choosedImageAdapter;
	
	/**
	 * Shared by fetchUploadToken and submitComment, and reset only when the send button starts a
	 * new chain. Both steps together therefore get at most three retries.
	 */
	private int sendRetryCount = 0;
	
	private HtmlLoader htmlLoader;
	
	/**
	 * Image URLs of the generated picture page, replaced by htmlLoader's list when that page
	 * finishes. Used to start the downloads and to find a tapped image's position.
	 */
	private List<String> imageUrls =new ArrayList<String>();
	
	/**
	 * Reply count from the intent, passed unchanged in the PraiseEvent2 posted after a like or
	 * unlike.
	 */
	private int replyNum;

	/**
	 * Frame animation behind the music icon, started and stopped by the playback broadcasts.
	 */
	private AnimationDrawable musicAnimDrawable;
	
	@Bind(R.id.music_anim) ImageView mMusicAnim;
	@Bind(R.id.back_totop) TextView mBackToTop;
	@Bind(R.id.back_totop_layout) LinearLayout mBackToTopLayout;
	
	/**
	 * Floating copy of the comment tab strip, shown above the list once the first row has scrolled
	 * away. extraScrollView shares tabAdapter with the strip inside the list.
	 */
	@Bind(R.id.extra_top) View extraTop;
	@Bind(R.id.filter_indicator) ScrollIndicatorView extraScrollView;
	@Bind(R.id.comment_num) TextView extraComment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
		// Has to run before setContentView, which the platform requires for window feature
		// requests.
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
		super.onCreate(savedInstanceState);

		context = this;
		activity = this ;
		setContentView(R.layout.home_reply);
	    getWindow().setFormat(PixelFormat.TRANSLUCENT);
	    
		inflater = LayoutInflater.from(context);

		ButterKnife.bind(this);
		
		// density turns the dp sizes used in refreshSelectedImages into pixels; on a 320 dpi
		// screen it is 2.0.
		dm = new DisplayMetrics();  
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		density = dm.density;
		
		prefs = PrefsUtils.getPreferences(context);
		prefsEditor = PrefsUtils.getPreferences(context).edit();
		userOpenId = prefs.getString("user_openid", "");
		userIcon = prefs.getString("user_icon", "");
		userNickname = prefs.getString("user_nickname", "");
		anonymityId = prefs.getString("user_anonymityid", "");
		// The anonymous id is generated only when none is stored, so the same id is reused on
		// every later visit.
		if (TextUtils.isEmpty(anonymityId)){
			anonymityId = String.valueOf(CommonUtils.createAnonymousId());
			prefsEditor.putString("user_anonymityid", anonymityId);
			prefsEditor.commit();
		}
		// initViews reads prefs and the user fields loaded above, so it has to come after them.
		initViews();
		
		// Undone by unregisterReceiver in onDestroy.
		registerActionReceiver();
		
		// Subscribes changePraiseState to every posted PraiseEvent2, including the ones this
		// activity posts itself. onDestroy unregisters it.
		EventBus.getDefault().register(this);
    }

	/**
	 * Runs on the main thread, so it can touch the adapter directly. Each comment whose id equals
	 * the event's target id takes the event's like state, like count and reply count. The loop
	 * does not stop at the first match.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN) 
	 public void changePraiseState(PraiseEvent2 event) { 
	     for (CommentItem2 item : commentList){
	    	 if (item.commentId.equals(event.targetId)){
	    		 item.isZan = event.zanState;
	    		 item.zanNum = event.zanNum;
	    		 item.plNum = event.replyNum;
	    		 commentAdapter.notifyDataSetChanged();
	    	 }
	     }
	 }
	
	/**
	 * On login, the cached user fields are re-read and comments reload from page 1, because the
	 * request carries userid. Deletepic redraws the picker. The music actions show, start, stop or
	 * hide the animated note icon.
	 */
	private BroadcastReceiver actionReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("com.evrovex.hmsq.login.broadcast")) {
				// Uses the outer activity's context because the receiver's own parameter shadows
				// the field of the same name.
				prefs = PrefsUtils.getPreferences(HomeReplyActivity.this.context); 
				userOpenId = prefs.getString("user_openid", "");
				userIcon = prefs.getString("user_icon", "");
				userNickname = prefs.getString("user_nickname", "");
				refreshComments();
			}else if (intent.getAction().equals("com.evrovex.hmsq.deletepic.action")) {
				refreshSelectedImages();
			}else if (intent.getAction().equals("com.evrovex.hmsq.nextmusic.action")) {
				mMusicAnim.setVisibility(View.VISIBLE);
				musicAnimDrawable.start();
			}else if (intent.getAction().equals("com.evrovex.hmsq.previousmusic.action")) {
				mMusicAnim.setVisibility(View.VISIBLE);
				musicAnimDrawable.start();
			}else if (intent.getAction().equals("com.evrovex.hmsq.pausemusic.action")) {
				// Pause stops the animation but leaves the icon visible; only stop hides it.
				musicAnimDrawable.stop();
			}else if (intent.getAction().equals("com.evrovex.hmsq.resumemusic.action")) {
				mMusicAnim.setVisibility(View.VISIBLE);
				musicAnimDrawable.start();
			}else if (intent.getAction().equals("com.evrovex.hmsq.stopmusic.action")) {
				mMusicAnim.setVisibility(View.GONE);
			}else if (intent.getAction().equals("com.evrovex.hmsq.playmusic.action")) {
				mMusicAnim.setVisibility(View.VISIBLE);
				musicAnimDrawable.start();
			}
		}
	};

	/**
	 * Registers for the login, picture-deletion and music actions handled by actionReceiver.
	 */
	private void registerActionReceiver(){
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.evrovex.hmsq.login.broadcast");
		filter.addAction("com.evrovex.hmsq.deletepic.action");
		filter.addAction("com.evrovex.hmsq.nextmusic.action");
		filter.addAction("com.evrovex.hmsq.previousmusic.action");
		filter.addAction("com.evrovex.hmsq.pausemusic.action");
		filter.addAction("com.evrovex.hmsq.resumemusic.action");
		filter.addAction("com.evrovex.hmsq.stopmusic.action");
		filter.addAction("com.evrovex.hmsq.playmusic.action");
		this.registerReceiver(actionReceiver, filter);
	}
	
    @Override
	protected void onDestroy() {
		super.onDestroy();
    	this.unregisterReceiver(actionReceiver);
		EventBus.getDefault().unregister(this);

		// Releases both WebViews and cancels the image download before they go away.
		releaseWebViews();
		
		// When the screen came from a notification, the home tabs are launched as it closes, so
		// leaving this screen still lands on the main screen.
		if (startFromPush){
			Intent intent = new Intent();
			intent.setClass(HomeReplyActivity.this, HomeTabActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
		}
		
		if (commentAdapter != null){
			commentAdapter.release();
		}
	}

    /**
     * Cancels the download task first, so no more progress updates reach the WebViews. Each
     * WebView is then removed from its parent before being destroyed. Any exception is printed and
     * swallowed, so onDestroy still continues.
     */
    private void releaseWebViews() {
    	try {
			if (imageDownloadTask != null) {
				imageDownloadTask.cancel(true);
			}
			
			if (null != contentWebView) {
				ViewParent parent = contentWebView.getParent();
				if (null != parent) {
					((ViewGroup) parent).removeView(contentWebView);
				}
				contentWebView.removeAllViews();
				contentWebView.destroy();
			}
				
			if (null != picContentWebView) {
				ViewParent parent = picContentWebView.getParent();
				if (null != parent) {
					((ViewGroup) parent).removeView(picContentWebView);
				}
				picContentWebView.removeAllViews();
				picContentWebView.destroy();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Restarts the thread at page 1 with the default type, an empty string. The list is cleared at
	 * once, and loadComments clears it again when a page-1 response arrives.
	 */
	private void refreshComments(){
    	currentPage = 1;
    	if (commentList.size() > 0){
    		commentList.clear();
    	}
		loadComments("", false);
	}

    @Override
	protected void onResume() {
		super.onResume();

		if (null != contentWebView)
			contentWebView.resumeTimers();
		
		if (null != picContentWebView)
			picContentWebView.resumeTimers();
	}
	
	@Override
	protected void onPause() {
		super.onPause();

		// Pausing timers stops page scripts while the screen is hidden; onResume resumes them.
		if (null != contentWebView)
			contentWebView.pauseTimers();
		
		if (null != picContentWebView)
			picContentWebView.pauseTimers();
	}

	/**
	 * Builds the screen in order: music icon, listeners, upload manager, loading dialog, intent
	 * extras, header views and WebViews, tab strips, image picker, list adapter and list
	 * listeners. The post load starts near the end, and its onPageFinished later triggers the
	 * first comment request.
	 */
	private void initViews(){
		
		mMusicAnim.setBackground(getResources().getDrawable(R.drawable.music_anim));
		musicAnimDrawable = (AnimationDrawable) mMusicAnim.getBackground();
		
		// The icon shows for playing and for paused music, but the animation runs only while
		// playing.
		if (OSTService.isPlaying()){
			mMusicAnim.setVisibility(View.VISIBLE);
			musicAnimDrawable.start();
		}else if (OSTService.isPaused()){
			mMusicAnim.setVisibility(View.VISIBLE);
		}
		
		mShare.setOnClickListener(this);
		mBack.setOnClickListener(this);
		mChoosePic.setOnClickListener(this);
		mChooseEmotion.setOnClickListener(this);
		mSendComment.setOnClickListener(this);
		mMusicAnim.setOnClickListener(this);
		
		mErrorLayout.setErrorType(2);
		
		uploadConfig = new Configuration.Builder()
        .chunkSize(256 * 1024)        // 分片上传时，每片的大小
        .putThreshhold(512 * 1024)    // 启用分片上传阀值
        .connectTimeout(10)           // 链接超时，单位秒
        .responseTimeout(60)          // 服务器响应超时，单位秒
        .zone(Zone.zone0) 			  // 设置区域
        .build();

		uploadManager = new UploadManager(uploadConfig);

		// Touching the text box closes the picture panel. Returning false lets the EditText still
		// take focus and open the keyboard.
		mCommentContent.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				
				if (mPicLayout.getVisibility() == View.VISIBLE){
					mPicLayout.setVisibility(View.GONE);
				}
				
				return false;
			}
		});

	   	// Non-cancelable modal shown for the whole send chain. uploadNextImage updates loadingText
	   	// for each image.
	   	loadingDialog = new Dialog(this, R.style.progress_dialog); 
	   	View view = LayoutInflater.from(this).inflate(R.layout.dialog_layout, null); // 得到加载view   
	   	loadingDialog.setContentView(view, new LinearLayout.LayoutParams(  
	   			LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));  
	   	loadingDialog.setCancelable(false);  
	   	loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent); 
	   	loadingText = (TextView) loadingDialog.findViewById(R.id.loading_text); 
	   	loadingDialog.setOnKeyListener(new OnKeyListener() {
	
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				// Returning true consumes every key, so back never closes the dialog. Instead,
				// handleBackPress arms a double-press cancel of the image upload.
				if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() != KeyEvent.ACTION_UP) { // 这里由于键盘事件会被调用两次,所以这样处理
					handleBackPress();
				}
				return true;
			}
	
		});
	   	
		themeId = getIntent().getStringExtra("id");
		htmlContent = getIntent().getStringExtra("html");
		cardName = getIntent().getStringExtra("cardname");
		hotness = getIntent().getStringExtra("hotness");
		zanNum = getIntent().getIntExtra("zannum", 0);
		clickType = getIntent().getStringExtra("clicktype");
		
		themeTitle = getIntent().getStringExtra("title");
		addTime = getIntent().getStringExtra("addtime");
		content = getIntent().getStringExtra("content");
		showImages = getIntent().getStringExtra("lshowimg");
		replyNum = getIntent().getIntExtra("plnum", 0);
		
		// A push launch is reported to the application once, here at startup.
		startFromPush = getIntent().getBooleanExtra("startFromPush", false);
		
		if (startFromPush){
			HMSQApplication.onStartFromPush();
		}
		
		// The like state is stored under the bare themeId key, so it survives across visits to the
		// same post.
		zanState = prefs.getString(themeId, "");
		
		mTitle.setText(cardName);
		
		// headerView holds the post and its stats, and tabView holds the comment tab strip. Both
		// are added as list headers, so list positions 0 and 1 are never comments.
		headerView = inflater.inflate(R.layout.home_reply_top, null);
		tabView = inflater.inflate(R.layout.hot_new_tab, null);
		topView = (LinearLayout) headerView.findViewById(R.id.top_view);
		
		// topWebViewLayout wraps contentWebView for URL posts. topPicLayout wraps the title, time,
		// text and picContentWebView for image posts. Only one of them is later added to topView.
		topWebViewLayout = (LinearLayout) inflater.inflate(R.layout.home_reply_top_webview, null);
		contentWebView = new ShowImageWebView(this);
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		params.leftMargin = DensityUtils.dp2px(2);
		params.rightMargin = params.leftMargin;
		contentWebView.setLayoutParams(params);
		topWebViewLayout.addView(contentWebView);
		
		topPicLayout = (LinearLayout) inflater.inflate(R.layout.home_reply_top_picview, null);
		
		pictureTitle = (TextView) topPicLayout.findViewById(R.id.title);
		pictureAddTime = (TextView) topPicLayout.findViewById(R.id.addtime);
		pictureContent = (TextView) topPicLayout.findViewById(R.id.content);
		picContentWebView = new WebView(this);
		LayoutParams params1 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		params1.leftMargin = DensityUtils.dp2px(10);
		params1.rightMargin = params1.leftMargin;
		params1.topMargin = DensityUtils.dp2px(4);
		picContentWebView.setLayoutParams(params1);
		topPicLayout.addView(picContentWebView);
		pictureTitle.setText(themeTitle);
		pictureAddTime.setText(addTime);
		pictureContent.setText(content);
		
		// Exposes ImageJsBridge to page scripts under the name android; the script from
		// injectImageClickScript calls android.openImage.
		picContentWebView.addJavascriptInterface(new ImageJsBridge(this), "android");
		
		picContentWebView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) { 
				// Every link is handled outside this WebView: http and https links go to
				// CommonUtils.openUrl, other schemes go to an ACTION_VIEW intent. Returning true
				// stops the WebView from loading them itself.
				if (url.startsWith("http")) {
					CommonUtils.openUrl(context, url);
				}else {
					try {
						Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
						startActivity(intent);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				return true;
			}
			
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				mErrorLayout.setErrorType(4);
				if (htmlLoader != null){
					imageUrls = htmlLoader.getImageUrls();
				}
				
				// The array is one slot larger than the list, and List.toArray writes null just
				// after the last copied element. downloadImages stops at that empty entry, so two
				// URLs give [u0, u1, null].
				String[] imgs = new String[imageUrls.size() + 1]; 
				imageUrls.toArray(imgs);
				imageDownloadTask = new ImageDownloadTask();
				imageDownloadTask.execute(imgs);
				
				injectImageClickScript();
				
				// Added without checking, unlike the URL page's handler, which first checks the
				// footer count.
				mListView.addFooterView(emptyCommentView);
				if (!commentsLoaded){
					refreshComments();
				}
				
				// Marks this post as viewed under "isLook" + themeId.
				prefsEditor.putString("isLook" + themeId, "true");
				prefsEditor.commit();
				
				contentWebView.onContentReady();
				contentWebView.attachWebView(view);
				
				EventBus.getDefault().post(new CommentStateEvent(themeId, true));
			}
		});
		
		contentWebView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Links carry markers joined by @ that are split out here. For
				// "...circleid@12@My%20Circle", the id is 12 and the title decodes to "My Circle".
				try {
					// Opens the store page for the package named after @pkgname_, or for this app
					// when that marker is absent. If the intent cannot start, a toast is shown.
					if (url.contains("@jumphaoping")) {
						String pkgName = HMSQApplication.getInstance().getPackageName();
						if (url.contains("@pkgname_")) {
							pkgName = url.split("@pkgname_")[1];
						}
						try {
							String str = "market://details?id=" + pkgName;
							Intent localIntent = new Intent(Intent.ACTION_VIEW);
							localIntent.setData(Uri.parse(str));
							startActivity(localIntent);
						} catch (Exception e) {
							ToastUtils.show("跳转应用商店失败~");
						}
					} else if (url.contains("circleid@")) {
						Intent intent = new Intent(context, CircleActivity.class);
						intent.putExtra("id", url.split("circleid@")[1].split("@")[0]);
						intent.putExtra("circletitle", URLDecoder.decode(url.split("circleid@")[1].split("@")[1], "utf-8"));
						context.startActivity(intent);
					} else if (url.contains("themeid@")) {
						Intent intent = new Intent(context, ThemeReplyActivity.class);
						intent.putExtra("themeid", url.split("themeid@")[1]);
						intent.putExtra("cardname", "话题");
						context.startActivity(intent);
					} else if (url.contains("wenzhanghtml@")) {
						Intent intent = new Intent(context, HomeReplyActivity.class);
						intent.putExtra("id", url.split("wenzhangid@")[1].split("@")[0]);
						intent.putExtra("html", url.split("wenzhanghtml@")[1].split("@")[0]);
						intent.putExtra("cardname", URLDecoder.decode(url.split("wenzhanghtml@")[1].split("@")[1], "utf-8"));
						intent.putExtra("title", URLDecoder.decode(url.split("wenzhanghtml@")[1].split("@")[1], "utf-8"));
						context.startActivity(intent);
					}  else if (url.contains("lekuid@")) {
						// Takes the text between the first and second @; for "x/lekuid@55" the id
						// is "55".
						VideoItem.openDetail(context, url.split("@")[1]);
					} else if (url.contains("userid@")) {
						Intent intent = new Intent(context, UserCenterActivity.class);
						intent.putExtra("userid", url.split("@")[1]);
						context.startActivity(intent);
					} else if (url.startsWith("http")) {
						view.loadUrl(url);
					} else {
						Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
						startActivity(intent);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				return true;
			}
			
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				mErrorLayout.setErrorType(4);
				
				// Checks the footer count first, so a second finish event does not add the
				// empty-comment footer twice.
				if (!commentsLoaded && mListView.getFooterViewsCount() == 0){
					mListView.addFooterView(emptyCommentView);
				}
				if (!commentsLoaded){
					refreshComments();
				}
				
				prefsEditor.putString("isLook" + themeId, "true");
				prefsEditor.commit();
				
				EventBus.getDefault().post(new CommentStateEvent(themeId, true));
			}
		});
	
		contentWebView.setDownloadListener(new DownloadListener() {
			@Override
			public void onDownloadStart(String url, String userAgent,String contentDisposition, String mimetype,long contentLength) {
				// Downloads are handed to whatever app handles ACTION_VIEW for the URL; nothing is
				// saved here.
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));   
				startActivity(intent);
			}
		});

		WebSettings settings = contentWebView.getSettings();
		// Scripts and DOM storage are turned on for the loaded page; wide viewport lets it use its
		// own viewport width.
		settings.setJavaScriptEnabled(true);
		settings.setUseWideViewPort(true);
		settings.setDomStorageEnabled(true);
		
		commentTabText = (TextView) tabView.findViewById(R.id.comment_num);
		commentTabIndicator = (ScrollIndicatorView) tabView.findViewById(R.id.filter_indicator);
		
	    int selectedColor = context.getResources().getColor(R.color.app_theme);
	    int unSelectedColor = context.getResources().getColor(R.color.second_page_textcolor);
	    
	    commentTabIndicator.setOnTransitionListener(new OnTransitionTextListener(16f, 16f, selectedColor, unSelectedColor)); 
	    // Selecting a tab restarts at page 1 with that tab's keyValue as the type, and scrolls the
	    // list to the tab row. The selection is copied onto the floating strip without animation,
	    // and currentTabType is kept for later pages.
	    commentTabIndicator.setOnItemSelectListener(new OnItemSelectedListener() {
			
			@Override
			public void onItemSelected(View selectItemView, int select, int preSelect) {
				currentPage = 1;
				currentTabType = String.valueOf(tabList.get(select).keyValue);
				loadComments(String.valueOf(tabList.get(select).keyValue), true);
				extraScrollView.setCurrentItem(select, false);
			}
		});
	    
	    extraScrollView.setOnTransitionListener(new OnTransitionTextListener(16f, 16f, selectedColor, unSelectedColor)); 
	    // Mirror of the listener above for the floating strip, copying the selection back onto the
	    // in-list strip.
	    extraScrollView.setOnItemSelectListener(new OnItemSelectedListener() {
			
			@Override
			public void onItemSelected(View selectItemView, int select, int preSelect) {
				currentPage = 1;
				currentTabType = String.valueOf(tabList.get(select).keyValue);
				loadComments(String.valueOf(tabList.get(select).keyValue), true);
				commentTabIndicator.setCurrentItem(select, false);
			}
		});

		choosePicView = inflater.inflate(R.layout.bottom_choose_pic_view, null);
		
		picGridView = (GridViewOnScrollView) choosePicView.findViewById(R.id.picGridView);
		// The adapter gets selectedImagePaths itself, not a copy, so changes to the list reach it
		// after notifyDataSetChanged.
		choosedImageAdapter = new ChoosedImageAdapter(context, selectedImagePaths);
		picGridView.setAdapter(choosedImageAdapter);

		addPicButton = (ImageView) choosePicView.findViewById(R.id.addpic);
		addPicButton.setOnClickListener(this);
		picNumText = (TextView) choosePicView.findViewById(R.id.num);
		
		mPicLayout.addView(choosePicView);
		
		// One adapter feeds both strips, so rebuilding tabList and notifying once updates both.
		tabAdapter = new IndicatorTabAdapter(context, tabList);
		commentTabIndicator.setAdapter(tabAdapter);
		extraScrollView.setAdapter(tabAdapter);
		
		hotnessText = (TextView) headerView.findViewById(R.id.hotness);
		hotnessText.setText("阅读: " + hotness);
		
		zanLayout = (LinearLayout) headerView.findViewById(R.id.zan_layout);
		zanLayout.setOnClickListener(this);
		zanImage = (ImageView) headerView.findViewById(R.id.zan_image);
		zanNumText = (TextView) headerView.findViewById(R.id.zan_num);
		zanNumText.setText(CommonUtils.formatCount(zanNum));
		// Any state other than empty, "false" or "true" leaves the image's background unset.
		if (TextUtils.isEmpty(zanState) || zanState.equals("false")){
			zanImage.setBackgroundResource(R.drawable.zan);
		}else if (zanState.equals("true")){
			zanImage.setBackgroundResource(R.drawable.zaned);
		}
		
		if (TextUtils.isEmpty(hotness)){
			hotnessText.setVisibility(View.GONE);
		}
		
		// A post that arrives with a like count of 0 shows no like control at all.
		if (zanNum == 0){
			zanLayout.setVisibility(View.GONE);
		}
		
		mListView.addHeaderView(headerView);
		mListView.addHeaderView(tabView);

		// Picture mode: each ";"-separated URL becomes an img tag followed by two breaks.
		// "a.jpg;b.jpg" gives <html><img src="a.jpg"><br/><br/><img src="b.jpg"><br/><br/></html>.
		// Sharing is hidden because there is no page URL to share.
		if (TextUtils.isEmpty(htmlContent)){
			topView.addView(topPicLayout);
			htmlContent = "<html>";
			for (int index = 0; index < showImages.split(";").length; index++){
				htmlContent = htmlContent + "<img src=\"" + showImages.split(";")[index] + "\"><br/><br/>";
			}
			htmlContent = htmlContent + "</html>";

			htmlLoader = new HtmlLoader(picContentWebView, htmlContent, context);
			htmlLoader.execute((Void) null);
			mShare.setVisibility(View.GONE);
		}else{
			mShare.setVisibility(View.VISIBLE);
			topView.addView(topWebViewLayout);
			contentWebView.loadUrl(htmlContent);
		}
		
		// Only contentWebView gets the file chooser, so only URL posts can open a chooser from a
		// page form.
		contentWebView.setWebChromeClient(fileChooserClient);
				
		commentAdapter = new CommentListAdapter(commentList, context, themeTitle, "");
		commentAdapter.setType(1);
		mListView.setAdapter(commentAdapter);
		
		mListView.setOnScrollListener(new OnScrollListener() {
			
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// When scrolling stops with the last row visible and more pages may exist, the
				// next page of the current tab is requested. getCount includes the header and
				// footer rows.
				switch (scrollState) {
				case OnScrollListener.SCROLL_STATE_IDLE:
					if (view.getLastVisiblePosition() == view.getCount() - 1) {
						if (!noMoreComments) {
							noMoreComments = true;
							currentPage++;
							loadComments(currentTabType, false);
						}
					}
					break;
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				
				HomeReplyActivity.this.firstVisibleItem = firstVisibleItem;

				// Stores the height and top of the first visible row under its adapter position,
				// so computeScrollOffset can still add up rows that have left the screen.
				View curView = view.getChildAt(0);
				if (curView != null) {
					int top = curView.getTop();
					ItemOffset objOffsetY = (ItemOffset) itemPositions.get(firstVisibleItem);
					if (objOffsetY == null) {
						objOffsetY = new ItemOffset();
					}
					objOffsetY.height = curView.getHeight();
					objOffsetY.top = top;
					itemPositions.append(firstVisibleItem, objOffsetY);
				}
				
				// Back-to-top appears once the list has scrolled more than one screen height. Its
				// click listener is set only while it is visible, so tapping the hidden area does
				// nothing.
				if (computeScrollOffset() > getWindowManager().getDefaultDisplay().getHeight()){
					mBackToTop.setVisibility(View.VISIBLE);
					mBackToTopLayout.setOnClickListener(HomeReplyActivity.this);
				}else{
					mBackToTop.setVisibility(View.GONE);
					mBackToTopLayout.setOnClickListener(null);
				}
				
				// The floating tab strip is shown once the header row is no longer first on
				// screen.
				if (firstVisibleItem != 0){
					extraTop.setVisibility(View.VISIBLE);
				}else{
					extraTop.setVisibility(View.GONE);
				}
			}
		});
		mListView.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Any touch hides the keyboard and the picture panel, and resets the list's
				// margins to the bar heights. Returning false still lets the list scroll and
				// handle clicks.
				CommonUtils.hideSoftInput(activity);
				mPicLayout.setVisibility(View.GONE);
				RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
		                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
				lp.setMargins(0, mTitleLayout.getHeight(), 0, mBottomLayout.getHeight());
				mListView.setLayoutParams(lp);
				return false;
			}
		});
		mListView.setOnItemClickListener(commentItemClickListener);
		
		// Inflated here and first added as the list footer when a page finishes loading.
		emptyCommentView = inflater.inflate(R.layout.empty_comment, null);
		mListView.setOnItemLongClickListener(new OnItemLongClickListener() {

			@SuppressLint("NewApi")
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,
					int position, long id) {
				// the first two rows are the header views
				if (commentList.size() > 0 && position > 1){
					// position - 2 maps a list row to a commentList index, so position 2 is
					// commentList[0]. Returning true keeps a normal click from firing after the
					// long press.
					ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
					cmb.setText(commentList.get(position-2).content);
					ToastUtils.show("评论内容已复制到剪切板");
				}
				return true;
			}
		});
		
		mErrorLayout.setOnLayoutClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Retrying needs a network; otherwise only a toast is shown.
				if (!CommonUtils.isNetworkAvailable(context)) {
					ToastUtils.show("网络不可用");
				} else {
					mErrorLayout.setErrorType(2);
					loadComments("", false);
				}
			}
		});
	}
    
	/**
	 * The first press arms a three-second window, and a second press inside it sets cancelUpload.
	 * Since uploadNextImage checks that flag only after an image finishes, the image in flight
	 * still completes. The TimerTask clears the flag on the timer's thread.
	 */
	private void handleBackPress() {
		// 做一次提示，再按一次则取消上传
		if (!backPressed) {
			backPressed = true;
			// Show toast
			ToastUtils.show("再按一次取消上传");
			// Prepare timer task
			TimerTask task = new TimerTask() {
				@Override
				public void run() {
					backPressed = false;
				}
			};
			// Prepare timer
			Timer timer = new Timer();
			// Schedule task
			timer.schedule(task, 3000L);
		}else {
			cancelUpload = true;
		}
	}

	private ImageView addPicButton;
	
	/**
	 * Opens the reply thread of the tapped comment, passing its id and the post title. Header rows
	 * are skipped.
	 */
	private OnItemClickListener commentItemClickListener = new OnItemClickListener() {
		
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// the first two rows are the header views
			if (commentList.size() > 0 && position > 1){
				Intent intent = new Intent(context, HomeThirdReplyActivity.class);
				intent.putExtra("commentid", commentList.get(position-2).commentId);
				intent.putExtra("themetitle", themeTitle);
				intent.putExtra("type", 1);
				startActivity(intent);	
			}
		}
	};
	
	/**
	 * Row geometry keyed by adapter position and filled by onScroll. Rows never seen stay absent
	 * and count as height 0.
	 */
	private SparseArray itemPositions = new SparseArray(0);
	
	/**
	 * Height and top of one list row as last seen on screen.
	 */
	class ItemOffset {
		int height = 0;
		int top = 0;
	}

    private int firstVisibleItem = 0;
	
	/**
	 * Adds the heights of all rows above the first visible one, then subtracts that row's top,
	 * which is zero or negative. Heights 300, 100, 100 with row 3 at top -40 give 500 + 40 = 540
	 * pixels.
	 */
	private int computeScrollOffset() {
		int lastKeyHeight = 0;
		for (int i=0; i<firstVisibleItem; i++) {
			ItemOffset objOffsetY = (ItemOffset) itemPositions.get(i);
			if (objOffsetY == null) {
				objOffsetY = new ItemOffset();
			}
			lastKeyHeight += objOffsetY.height;
		}
		ItemOffset objOffsetY = (ItemOffset) itemPositions.get(firstVisibleItem);
		if (objOffsetY == null) {
			objOffsetY = new ItemOffset();
		}
		return (lastKeyHeight - objOffsetY.top);
	}
	
	/**
	 * Tab type of the last selected tab, reused when the scroll listener asks for further pages.
	 */
	private String currentTabType;
	
	/**
	 * Requests one page of 20 comments for the given tab type. Page 1 replaces commentList, later
	 * pages append to it, and each response rebuilds the tab list. Failed requests retry after 300
	 * ms.
	 */
	private void loadComments(final String type, final boolean scrollToTop){
		
		// Row 1 is tabView, so a fresh tab load puts the tab strip at the top of the list.
		if (currentPage == 1 && scrollToTop){
			mListView.setSelection(1);
		}
		
		RequestParams requestParams = new RequestParams();
		requestParams.put("themeid", themeId);
		requestParams.put("userid", userOpenId);
		requestParams.put("page", String.valueOf(currentPage));
		requestParams.put("count", String.valueOf(20));
		requestParams.put("type", type);
		// Seconds since the epoch, sent as nwtime and also fed into the signature, so both come
		// from this one value.
		long time = System.currentTimeMillis() / 1000;
		requestParams.put("nwtime", "" + time);
		requestParams.put("sign", SignUtils.sign("YOUR_SIGN_SALT" + time));
		requestParams.put("os", "android");
		requestParams.put("version", String.valueOf(CommonUtils.getVersionCode(HMSQApplication.getInstance())));
		requestParams.put("channel", CommonUtils.getChannel());
		requestParams.put("pkgname", getPackageName());
		// Sends one of two fixed codes, depending on CommonUtils.isWkEnabled.
		requestParams.put("wk", (CommonUtils.isWkEnabled(this) ? 378 : 478) + "");
		requestParams.put("network", CommonUtils.getNetworkType(this));
		requestParams.put("ime", CommonUtils.getImei(this));
		requestParams.put("ishome", "1");

		HttpClient httpClient = new HttpClient();
		httpClient.request(context, com.evrovex.hmq.util.AdReportUtil.host() + "/api/comment/queryComment.do", requestParams, new JsonResponseHandler() {

			@Override
			public void onSuccess(final String response) {
				super.onSuccess(response);
				
				// An empty body changes nothing on screen.
				if (!TextUtils.isEmpty(response)){
					commentsLoaded = true;
					try {
						JSONObject object = new JSONObject(response);
						
						totalComments = JsonUtils.getInt(object, "total", 0);
						// With no comments, the hint is picked from the first six entries of
						// COMMENT_HINTS; otherwise from the first four.
						if (totalComments == 0){
							mCommentContent.setHint(HintUtil.COMMENT_HINTS[new Random().nextInt(6)]);
						}else{
							mCommentContent.setHint(HintUtil.COMMENT_HINTS[new Random().nextInt(4)]);
						}
						
						JSONArray jsonArray = object.getJSONArray("data");
						JSONArray tabArray = object.getJSONArray("tab");
						
						// An empty first page shows the total and the empty footer. Any non-empty
						// page removes the footer.
						if (jsonArray.length() == 0 && currentPage == 1){
							commentTabText.setText("留言(" + CommonUtils.formatCount(totalComments) + ")");
							extraComment.setText("留言(" + CommonUtils.formatCount(totalComments) + ")");
							emptyCommentView.setVisibility(View.VISIBLE);
						}else{
							mListView.removeFooterView(emptyCommentView);
							emptyCommentView.setVisibility(View.GONE);
						}
						
						// A page shorter than the requested 20 means this was the last page, and
						// it keeps the scroll listener from asking again.
						if (20 > jsonArray.length()){
							noMoreComments = true;
						}else{
							noMoreComments = false;
						}
						
						// Tabs are rebuilt from every response, not only the first.
						if (tabList.size() > 0){
							tabList.clear();
						}
						
						for (int index = 0; index < tabArray.length(); index++) {
							JSONObject tabObject = tabArray.getJSONObject(index);
							String keyName = JsonUtils.getString(tabObject, "keyname", "");
							int keyValue = JsonUtils.getInt(tabObject, "keyvalue", 0);
							tabList.add(new TabItem(keyName, keyValue, ""));
						}
						
						tabAdapter.notifyDataSetChanged();
						
						// Page 1 replaces the list, so a tab switch or refresh never mixes old
						// comments with new ones.
						if (currentPage == 1 && commentList.size() > 0){
							commentList.clear();
						}
						
						for (int index = 0; index < jsonArray.length(); index++) {
							JSONObject jsonObject = jsonArray.getJSONObject(index);
							String addTime = JsonUtils.getString(jsonObject, "addtime", "");
							String areaInfo = JsonUtils.getString(jsonObject, "areainfo", "");
							String commentId = JsonUtils.getString(jsonObject, "commentid", "");
							String content = JsonUtils.getString(jsonObject, "content", "");
							String floor = JsonUtils.getString(jsonObject, "floor", "");
							String imageList = JsonUtils.getString(jsonObject, "imagelist", "");
							String isZan = JsonUtils.getString(jsonObject, "iszan", "");
							String lshowImg = JsonUtils.getString(jsonObject, "lshowimg", "");
							int plNum = JsonUtils.getInt(jsonObject, "plnum", 0);
							String phoneInfo = JsonUtils.getString(jsonObject, "phoneinfo", "");
							String themeId = JsonUtils.getString(jsonObject, "themeid", "");
							String title = JsonUtils.getString(jsonObject, "title", "");
							String userId = JsonUtils.getString(jsonObject, "userid", "");
							String userImg = JsonUtils.getString(jsonObject, "userimg", "");
							String userName = JsonUtils.getString(jsonObject, "username", "");
							int zanNum = JsonUtils.getInt(jsonObject, "zannum", 0);
							String level = JsonUtils.getString(jsonObject, "level", "");
							
							// getJSONArray throws if an item has no childcomment array. The catch
							// then ends parsing: items already added stay, but the adapter is not
							// notified.
							JSONArray childCommentArray = jsonObject.getJSONArray("childcomment");
							ArrayList<ChildComment> childCommentList = new ArrayList<ChildComment>();
							for (int cindex = 0; cindex < childCommentArray.length(); cindex++){
								JSONObject cobject = childCommentArray.getJSONObject(cindex);
								String caddTime = JsonUtils.getString(cobject, "addtime", "");
								String ccommentId = JsonUtils.getString(cobject, "commentid", "");
								String ccontent = JsonUtils.getString(cobject, "content", "");
								String crepCommentId = JsonUtils.getString(cobject, "repcommentid", "");
								String crepUserId = JsonUtils.getString(cobject, "repuserid", "");
								String crepUserName = JsonUtils.getString(cobject, "repusername", "");
								String cuserId = JsonUtils.getString(cobject, "userid", "");
								String cuserName = JsonUtils.getString(cobject, "username", "");
								ChildComment child = new ChildComment(caddTime, ccommentId, ccontent, crepCommentId,
										crepUserId, crepUserName, cuserId, cuserName);
								childCommentList.add(child);
							}
							
							CommentItem2 commentItem = new CommentItem2(addTime, areaInfo, commentId, content,
									floor, imageList, isZan, lshowImg, plNum, phoneInfo, themeId, title, userId, 
									userImg, userName, zanNum, childCommentList, level);
							commentList.add(commentItem);
						}
						
						// Count labels are refreshed here only for a non-empty first page; the
						// empty case was handled above.
						if (currentPage == 1 && commentList.size() > 0){
							commentTabText.setText("留言(" + CommonUtils.formatCount(totalComments) + ")");
							extraComment.setText("留言(" + CommonUtils.formatCount(totalComments) + ")");
						}
						commentAdapter.notifyDataSetChanged();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			
			@Override
			public void onFailure(Throwable error) {
				super.onFailure(error);
				commentRetryCount++;
				// Retries with the same type and scroll flag while the counter is at most 3; later
				// failures leave the screen as it is.
				if (commentRetryCount <= 3){
					Handler handler = new Handler();
					handler.postDelayed(new Runnable() {
						
						@Override
						public void run() {
							loadComments(type, scrollToTop);
						}
					}, 300);
				}
			}
		});
	}
	
    /**
     * OK results go to the share SDK. A non-OK result with data is read as the image picker's
     * return and its paths are appended. Request codes 0 and 1 then complete a pending page file
     * chooser.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    	super.onActivityResult(requestCode, resultCode, data);

		if (resultCode == Activity.RESULT_OK){
			UMShareAPI.get(HomeReplyActivity.this).onActivityResult(requestCode, resultCode, data);
		}else{
			if (data != null){
				Bundle bundle = data.getBundleExtra("bundle");
				List<SelectedImage> imageList = (ArrayList<SelectedImage>) bundle.getSerializable("mSelectedPicArrayList");
				for (int index = 0; index < imageList.size(); index++){
					selectedImagePaths.add(imageList.get(index).path);					
				}
				refreshSelectedImages();
			}
		}
		
		// Request code 0 is used both by the add-picture button and by openFileChooser. For the
		// picker, fileUploadCallback is null and the method returns here.
		if(requestCode == 0) {
			if (this.fileUploadCallback == null) {
				return;
			}

			Uri result = null;
			// -1 is Activity.RESULT_OK.
			if (data != null && resultCode == -1) {
				result = data.getData();
			}

			// With no data returned, a captured camera file is used as the result, and a media
			// scan broadcast makes it visible to other apps.
			if (result == null && data == null
					&& resultCode == Activity.RESULT_OK && cameraFilePath != null) {
				File cameraFile = new File(cameraFilePath);
				if (cameraFile.exists()) {
					result = Uri.fromFile(cameraFile);
					activity
							.sendBroadcast(new Intent(
									Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
									result));
				}
			}
			
		    // The callback is answered once and then cleared, so the next chooser request starts
		    // fresh.
		    fileUploadCallback.onReceiveValue(result);
		    fileUploadCallback = null ;
		} else if (requestCode == 1) {
			if (this.multiFileUploadCallback == null) {
				return;
			}

			Uri[] results = new Uri[1];
			Uri result = null;
			if (data != null && resultCode == -1) {
				result = data.getData();
			}

			if (result == null && data == null
					&& resultCode == Activity.RESULT_OK && cameraFilePath != null) {
				File cameraFile = new File(cameraFilePath);
				if (cameraFile.exists()) {
					Uri cameraUri = Uri.fromFile(cameraFile);
					results[0] = cameraUri;
					activity
							.sendBroadcast(new Intent(
									Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
									cameraUri));
				}
			} else {
				results[0] = result;
			}

			// Passes null rather than an array holding null when nothing was chosen.
			multiFileUploadCallback.onReceiveValue(results[0] == null ? null : results);
			multiFileUploadCallback = null;
		}
    }

	/**
	 * Lays all selected images out in one row of 100 dp columns with 10 dp gaps. Three images at
	 * density 2 give a grid (300 + 20) × 2 = 640 px wide, with 200 px columns.
	 */
	private void refreshSelectedImages() {
		int width = (int) ((selectedImagePaths.size() * 100 + (selectedImagePaths.size() - 1) * 10) * density);  
		int columnWidth = (int) (100 * density); 
		LayoutParams params = new LayoutParams(width, LayoutParams.WRAP_CONTENT);
		picGridView.setLayoutParams(params);
		picGridView.setColumnWidth(columnWidth);  
	    picGridView.setStretchMode(GridView.NO_STRETCH);  
	    picGridView.setNumColumns(selectedImagePaths.size());
	    
	    // The label shows the count out of 9.
	    picNumText.setText(selectedImagePaths.size() + "/9");
	    
	    choosedImageAdapter.notifyDataSetChanged();
	    mChoosedNum.setText(String.valueOf(selectedImagePaths.size()));
	    
	    // The badge and grid are hidden when no image is selected.
	    if (selectedImagePaths.size() == 0){
	    	mChoosedNum.setVisibility(View.GONE);
	    	picGridView.setVisibility(View.GONE);
	    }else{
	    	mChoosedNum.setVisibility(View.VISIBLE);
	    	picGridView.setVisibility(View.VISIBLE);
	    }
	}

	private LinearLayout topView;
	
	private LinearLayout topWebViewLayout;
	
	private LinearLayout topPicLayout;
	
	/**
	 * Message 1 opens the picture panel. The choose-picture click sends it 50 ms after asking the
	 * keyboard to hide.
	 */
	private Handler picLayoutHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				mPicLayout.setVisibility(View.VISIBLE);
				break;
			default:
				break;
			}
		};
	};
	
	@SuppressLint("InlinedApi")
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.share:
			shareTheme();
			break;
		case R.id.back:
			finish();
			break;
		case R.id.back_totop_layout:
			// Scrolls to the very first row and hides the button right away, without waiting for
			// onScroll.
			mListView.smoothScrollToPositionFromTop(0, 0);   
			mBackToTop.setVisibility(View.GONE);
			mBackToTopLayout.setOnClickListener(null);
			break;
		case R.id.addpic:
			// Passes the current count to the picker; the result comes back through
			// onActivityResult.
			Intent intent = new Intent(context, ChooseImageActivity.class);
			intent.putExtra("num", selectedImagePaths.size());
			startActivityForResult(intent, 0);
			break;
		case R.id.zan_layout:
			// Status 0 asks to add a like and 4 to remove it; updateZanState reads the result the
			// same way.
			if (TextUtils.isEmpty(zanState) || zanState.equals("false")){
				updateZanState(0);
			}else if (zanState.equals("true")){
				updateZanState(4);
			}
			break;
		case R.id.choose_pic:
			CommonUtils.hideSoftInput(activity);
			picLayoutHandler.sendEmptyMessageDelayed(1, 50);
			break;
		case R.id.music_anim:
			Intent intent1;
			// Opens the online playlist screen, with its item and track lists, or the local one,
			// and passes the player's current position and source.
			if (OSTService.isOnlinePlaylist()){
				intent1 = new Intent(context, OSTCollectionActivity.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("commonItemArrayList", OSTService.getCommonItemList());
				bundle.putSerializable("ostList", OSTService.getOstList());
				intent1.putExtras(bundle);
			}else{
				intent1 = new Intent(context, LocalOSTActivity.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("commonItemArrayList", OSTService.getCommonItemList());
				intent1.putExtras(bundle);
			}
			intent1.putExtra("title", OSTService.getTitle());
			intent1.putExtra("currentPlayPosition", OSTService.getCurrentPlayPosition());
			intent1.putExtra("cardPosition", OSTService.getCardPosition());
			intent1.putExtra("playType", OSTService.getPlayType());
			intent1.putExtra("playSource", OSTService.getPlaySource());
			context.startActivity(intent1);
			break;
		case R.id.send_comment:
			// Sending needs a login; without one, the login screen opens instead.
			if (TextUtils.isEmpty(userOpenId)){
				ToastUtils.show("请先登录");
				Intent loginIntent = new Intent(context, LekuLoginActivity.class);
				startActivity(loginIntent);
			}else{
				// Text is required, so images alone cannot be sent.
				if (mCommentContent.getText().toString().equals("")){
					ToastUtils.show("您还没有填写内容！");
					return;
				}
				loadingText.setText("正在上传...");
				loadingDialog.show();
				// The button stays disabled until the chain ends; every ending path in the three
				// steps re-enables it.
				mSendComment.setClickable(false);
				sendRetryCount = 0;
				fetchUploadToken();
			}
			break;
		default:
			break;
		}
	}
	
	public void shareTheme(){
		// Shares htmlContent as the link, so this is meaningful only for URL posts; share is
		// hidden in picture mode.
		ShareUtils.share(this, themeTitle, themeTitle+" ", htmlContent, new UMImage(activity, R.drawable.hmsq_icon));

	}

	/**
	 * First step of sending: asks the server for an upload token. Images are uploaded only when
	 * the response code is "1"; a failed request is retried up to the shared limit.
	 */
	private void fetchUploadToken() {
		String nowTime = String.valueOf(System.currentTimeMillis() / 1000);
		String sign = "";

		try {
			sign = SignUtils.sign("YOUR_SIGN_SALT" + nowTime);
		} catch (Exception e) {
			e.printStackTrace();
		}

		RequestParams requestParams = new RequestParams();
		requestParams.put("sign", sign);
		requestParams.put("nwtime", nowTime);
		requestParams.put("os", "android");
		requestParams.put("version", String.valueOf(CommonUtils.getVersionCode(HMSQApplication.getInstance())));
		requestParams.put("channel", CommonUtils.getChannel());
		requestParams.put("pkgname", activity.getPackageName());
		requestParams.put("userid", CommonUtils.getUserId());
		requestParams.put("wk", (CommonUtils.isWkEnabled(context) ? 378 : 478) + "");
		requestParams.put("network", CommonUtils.getNetworkType(context));
		requestParams.put("ime", CommonUtils.getImei(context));

		HttpClient httpClient = new HttpClient();
		httpClient.request(activity, com.evrovex.hmq.util.AdReportUtil.host() + "/api/getToken.do", requestParams, new JsonResponseHandler() {

			@Override
			public void onSuccess(final String response) {
				super.onSuccess(response);

				try {
					JSONObject object = new JSONObject(response);
					String code = JsonUtils.getString(object, "code", "");
					uploadToken = JsonUtils.getString(object, "token", "");
					// The key prefix is the user id followed by a fourteen-digit timestamp, so
					// keys from separate sends do not collide. Any other code posts the comment
					// with an empty prefix.
					if (code.equals("1")){
						uploadKeyPrefix = CommonUtils.getUserId() + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System
								.currentTimeMillis()));
						// Clears a cancel left over from an earlier send before the new upload
						// starts.
						cancelUpload = false;
						uploadNextImage();
					}else{
						submitComment("");
					}
				}catch (Exception e){
					e.printStackTrace();
					if (loadingDialog.isShowing()) {
						loadingDialog.dismiss();
					}
					mSendComment.setClickable(true);
				}
			}

			@Override
			public void onFailure(Throwable error) {
				super.onFailure(error);
				sendRetryCount++;
				if (sendRetryCount <= 3) {
					Handler handler = new Handler();
					handler.postDelayed(new Runnable() {

						@Override
						public void run() {
							fetchUploadToken();
						}
					}, 300);
				}else{
					if (loadingDialog.isShowing()) {
						loadingDialog.dismiss();
					}
					mSendComment.setClickable(true);
				}
			}
		});
	}

	/**
	 * Uploads the image at uploadIndex, then calls itself from the completion handler until the
	 * last one is done, which leads to submitComment. With no images, 0 is not below 0, so it goes
	 * straight to submitComment with an empty prefix.
	 */
	private void uploadNextImage() {
		final int totalNum = selectedImagePaths.size();
		if (uploadIndex < totalNum) {
			loadingText.setText("正在上传第" + (uploadIndex + 1) + "张图片");
			final int index = uploadIndex;
			if (!TextUtils.isEmpty(selectedImagePaths.get(index))) {
							// Each image is compressed before upload. Its key keeps the .gif
							// extension for GIF paths and uses .jpg otherwise; a GIF third image
							// gets prefix + "2.gif".
							ImageCompressor.with(context).load(selectedImagePaths.get(uploadIndex))
											.launch(new ImageCompressor.OnCompressListener() {
												@Override
												public void onSuccess(File file) {
													uploadManager.put(
																	file,
																	uploadKeyPrefix
																					+ uploadIndex
																					+ (selectedImagePaths
																									.get(index)
																									.endsWith(".gif") ? ".gif" : ".jpg"),
																	uploadToken, new UpCompletionHandler() {
																		@Override
																		public void complete(String key, ResponseInfo info,
																						JSONObject response) {
																			// Success on the last index submits the comment with
																			// the prefix; earlier indexes move on unless a
																			// cancel was requested.
																			if (info.isOK()) {
																				if (index == selectedImagePaths.size() - 1) {
																					uploadIndex = 0;
																					submitComment(uploadKeyPrefix);
																				} else {
																					uploadIndex++;
																					if (!cancelUpload) {
																						uploadNextImage();
																					} else {
																						mSendComment.setClickable(true);
																						uploadIndex = 0;
																						ToastUtils.show("上传取消了");
																						if (loadingDialog.isShowing()) {
																							loadingDialog.dismiss();
																						}
																					}
																				}
																			} else {
																				if (loadingDialog.isShowing()) {
																					loadingDialog.dismiss();
																				}
																				ToastUtils.show("上传图片失败");
																				mSendComment.setClickable(true);
																				uploadIndex = 0;
																			}
																		}

																	}, null);
												}
											@Override
											public void onError(Throwable error) {
												error.printStackTrace();
												if (loadingDialog.isShowing()) {
													loadingDialog.dismiss();
												}
												mSendComment.setClickable(true);
												uploadIndex = 0;
											}
			});
			}
		} else {
			submitComment("");
		}
	}

	/**
	 * Final step: posts the text and links to the uploaded images. The links are built from the
	 * same prefix and index naming uploadNextImage used, and sent both as a ";"-separated
	 * imagelist and inside Base64 HTML. A success appends the comment locally instead of
	 * reloading.
	 */
	private void submitComment(final String keyPrefix){
		final String areaInfo = HMSQApplication.configInfo.areaInfo;
		final String phoneInfo = CommonUtils.getPhoneInfo(this);
		RequestParams requestParams = new RequestParams();
		requestParams.put("userid", userOpenId);
		requestParams.put("themeid", themeId);
		requestParams.put("title", mCommentContent.getText().toString());
		requestParams.put("ishome", "1");
		String imageList = "";
		// The configured referer is the base URL for the image links; without it, a fixed host is
		// used.
		final String referer = (String) HMSQApplication.serverConfig.get("referer");
		for (int index = 0; index < selectedImagePaths.size(); index++){
			if (referer != null){
				// Each entry ends with ";", so two JPEGs give "R/P0.jpg;R/P1.jpg;".
				imageList = imageList + referer + "/" + keyPrefix + index + (selectedImagePaths.get(index).endsWith(".gif") ? ".gif;" : ".jpg;");
			}else{
				imageList = imageList + "http://images.example/" + keyPrefix + index + (selectedImagePaths.get(index).endsWith(".gif") ? ".gif;" : ".jpg;");
			}
		}
		String content = "<html>";
		// Newlines become <br/>. Text "hi\nyo" with one JPEG gives <html>hi<br/>yo<img
		// src="R/P0.jpg"></html>; images after the first are separated by two breaks.
		if (!TextUtils.isEmpty(mCommentContent.getText().toString()))
			content = "<html>" + mCommentContent.getText().toString().replaceAll("\n", "<br/>");
		for (int index = 0; index < selectedImagePaths.size(); index++) {
			if (referer != null){
				if (index == selectedImagePaths.size() - 1)
					content = content + "<img src=\"" + referer + "/" + keyPrefix + index + (selectedImagePaths.get(index).endsWith(".gif") ? ".gif" : ".jpg") + "\">";
				else
					content = content + "<img src=\"" + referer + "/" + keyPrefix + index + (selectedImagePaths.get(index).endsWith(".gif") ? ".gif" : ".jpg") + "\"><br/><br/>";
			}else{
				if (index == selectedImagePaths.size() - 1)
					content = content + "<img src=\"" + "http://images.example/" + keyPrefix + index + (selectedImagePaths.get(index).endsWith(".gif") ? ".gif" : ".jpg") + "\">";
				else
					content = content + "<img src=\"" + "http://images.example/" + keyPrefix + index + (selectedImagePaths.get(index).endsWith(".gif") ? ".gif" : ".jpg") + "\"><br/><br/>";
			}
		}
		content = content + "</html>";
		requestParams.put("imagelist", imageList);
		// The HTML is encoded from the platform's default charset bytes.
		requestParams.put("bigcontent", Base64.encodeToString(content.getBytes(), Base64.DEFAULT));
		requestParams.put("areainfo", areaInfo);
		requestParams.put("phoneinfo", phoneInfo);
		String sign = "";
		String timeString = String.valueOf((System.currentTimeMillis() / 1000));
		try {
			sign = SignUtils.sign("YOUR_SIGN_SALT" + timeString);
		} catch (Exception e) {
			e.printStackTrace();
		}
		requestParams.put("nwtime", timeString);
		requestParams.put("sign", sign);
		requestParams.put("version", String.valueOf(CommonUtils.getVersionCode(HMSQApplication.getInstance())));
		requestParams.put("channel", CommonUtils.getChannel());
		requestParams.put("pkgname", context.getPackageName());
		requestParams.put("wk", (CommonUtils.isWkEnabled(context) ? 378 : 478) + "");
		requestParams.put("network", CommonUtils.getNetworkType(context));
		requestParams.put("os", "android");
		requestParams.put("ime", CommonUtils.getImei(context));
		HttpClient httpClient = new HttpClient();
		final String imageListCopy = imageList;
		httpClient.request(context, com.evrovex.hmq.util.AdReportUtil.host() + "/api/comment/addComment.do", requestParams, new JsonResponseHandler(){
			
			@Override
			public void onSuccess(String response) {
				super.onSuccess(response);
				
				try {
					JSONObject object = new JSONObject(response);
					String code = JsonUtils.getString(object, "code", "");
					JSONArray jsonArray = object.getJSONArray("data");
					// If data holds several items, the last one's values are kept.
					String isShow = "", showContent = "", commentId = "",addTime = "";
					for (int index = 0; index < jsonArray.length(); index++){
						JSONObject jsonObject = jsonArray.getJSONObject(index);
						isShow = JsonUtils.getString(jsonObject, "isshow", "");
						showContent = JsonUtils.getString(jsonObject, "showcontent", "");
						commentId = JsonUtils.getString(jsonObject, "commentid", "");
						addTime = JsonUtils.getString(jsonObject, "addtime", "");
					}
					// Only the code "sucess" counts as success; any other code shows a failure
					// toast.
					if (code.equals("sucess")){
						if (loadingDialog.isShowing()) {
							loadingDialog.dismiss();
						}
						
						if (isShow.equals("true")){
							ToastUtils.show("回复成功, 积分" + showContent);
						}else{
							ToastUtils.show("回复成功");
						}

						CommonUtils.hideSoftInput(activity);
						mPicLayout.setVisibility(View.GONE);
						
						if (commentList.size() == 0){
							mListView.removeFooterView(emptyCommentView);
							emptyCommentView.setVisibility(View.GONE);
						}
						
						// The new comment is built locally, with floor = current size + 1, not
						// liked, zero counts and no child comments. imageListCopy fills both of
						// its image fields.
						CommentItem2 commentItem = new CommentItem2(addTime, areaInfo, commentId, mCommentContent.getText().toString(), String.valueOf(commentList.size() + 1), imageListCopy, "false", imageListCopy, 0, phoneInfo, themeId, mCommentContent.getText().toString(), userOpenId, userIcon, userNickname, 0, null, "");
						commentList.add(commentItem);

						commentAdapter.notifyDataSetChanged();
						
						totalComments++;
						commentTabText.setText("留言(" + CommonUtils.formatCount(totalComments) + ")");
						extraComment.setText("留言(" + CommonUtils.formatCount(totalComments) + ")");
						// Other listeners get the new total as the post's reply count.
						EventBus.getDefault().post(new PraiseEvent2(themeId, zanState, zanNum, totalComments, ""));
						
						// The input and selected images are cleared only after success, so a
						// failure keeps them for another try.
						mCommentContent.setText("");
						selectedImagePaths.clear();
						refreshSelectedImages();
					} else {
						if (loadingDialog.isShowing()) {
							loadingDialog.dismiss();
						}
						ToastUtils.show("回复失败");
					}
				} catch (Exception e) {
					if (loadingDialog.isShowing()) {
						loadingDialog.dismiss();
					}
					ToastUtils.show("回复失败");
					e.printStackTrace();
				}finally{
					// Runs on every success-side path, including parse failures.
					mSendComment.setClickable(true);
				}
			}
			
			@Override
			public void onFailure(Throwable error) {
				super.onFailure(error);
				sendRetryCount++;
				// A retry rebuilds the request from the current text box and image list.
				if (sendRetryCount <= 3){
					Handler handler = new Handler();
					handler.postDelayed(new Runnable() {
						
						@Override
						public void run() {
							submitComment(keyPrefix);
						}
					}, 300);
				}else{
					if (loadingDialog.isShowing()) {
						loadingDialog.dismiss();
					}
					ToastUtils.show("回复失败");
					mSendComment.setClickable(true);
				}
			}
		});
		
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {		
		// Back first closes the picture panel, and only a second back leaves the screen.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mPicLayout.getVisibility() == View.VISIBLE) {  
                mPicLayout.setVisibility(View.GONE);
                return true;
            } else{
            	return super.onKeyDown(keyCode, event);
            }
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	/**
	 * Checked in onActivityResult as the fallback result when a chooser returns no data.
	 */
	private String cameraFilePath = null;
	
	/**
	 * Handles page file inputs. The older single-file form uses request code 0; the array form
	 * uses code 1 and refuses a new request while one is still pending.
	 */
	private WebChromeClient fileChooserClient = new WebChromeClient(){

		@Override
		public void openFileChooser(ValueCallback<Uri> uploadMsg,String acceptType, String capture) {
			if (uploadMsg != null) {
				fileUploadCallback = uploadMsg;

				Intent i = new Intent(Intent.ACTION_GET_CONTENT);
				i.addCategory(Intent.CATEGORY_OPENABLE);
				i.setType("image/*");
				startActivityForResult(Intent.createChooser(i, "File Chooser"), 0);
			}
		}

		@Override
		public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams){
			if (multiFileUploadCallback != null) {
				return false;
			}
			multiFileUploadCallback = filePathCallback;
			Intent i = new Intent(Intent.ACTION_GET_CONTENT);
			i.addCategory(Intent.CATEGORY_OPENABLE);
			i.setType("*/*");
			startActivityForResult(Intent.createChooser(i, "File Chooser"), 1);
			return true;
		}
	};
	
	private ValueCallback<Uri> fileUploadCallback;

	private ValueCallback<Uri[]> multiFileUploadCallback;
	
	/**
	 * Sends a like (0) or unlike (4) for the post, disabling the control until the reply arrives.
	 * On reCode "0", the count, icon, stored state and a PraiseEvent2 are updated: a count of 5
	 * becomes 6 for status 0.
	 */
	private void updateZanState(final int status){
		zanLayout.setClickable(false);
		RequestParams requestParams = new RequestParams();
		requestParams.put("status", String.valueOf(status));
		requestParams.put("themeid", themeId);
		// Without a login, the anonymous id stands in as userid.
		if (!TextUtils.isEmpty(userOpenId)){
			requestParams.put("userid", userOpenId);
		}else{
			requestParams.put("userid", anonymityId);
		}
		 
		long time = System.currentTimeMillis() / 1000;
		requestParams.put("nwtime", "" + time);
		requestParams.put("sign", SignUtils.sign("YOUR_SIGN_SALT" + time));
		requestParams.put("os", "android");
		requestParams.put("version", String.valueOf(CommonUtils.getVersionCode(HMSQApplication.getInstance())));
		requestParams.put("channel", CommonUtils.getChannel());
		requestParams.put("pkgname", getPackageName());
		requestParams.put("wk", (CommonUtils.isWkEnabled(this) ? 378 : 478) + "");
		requestParams.put("network", CommonUtils.getNetworkType(this));
		requestParams.put("ime", CommonUtils.getImei(this));

		HttpClient httpClient = new HttpClient();
		httpClient.request(context, com.evrovex.hmq.util.AdReportUtil.host() + "/api/quanzi/theme_dynzan", requestParams, new JsonResponseHandler() {

			@Override
			public void onSuccess(final String response) {
				super.onSuccess(response);
				zanLayout.setClickable(true);
				try {
					JSONObject object = new JSONObject(response);
					String code = JsonUtils.getString(object, "reCode", "");
					
					if (code.equals("0")){
						if (status == 0){
							zanNum++;
							zanNumText.setText(CommonUtils.formatCount(zanNum));
							zanImage.setBackgroundResource(R.drawable.zaned);
							zanState = "true";
							prefsEditor.putString(themeId, "true");
							prefsEditor.commit();
							EventBus.getDefault().post(new PraiseEvent2(themeId, "true", zanNum, replyNum, ""));
						}else if (status == 4){
							zanNum--;
							zanNumText.setText(CommonUtils.formatCount(zanNum));
							zanImage.setBackgroundResource(R.drawable.zan);
							zanState = "false";
							prefsEditor.putString(themeId, "false");
							prefsEditor.commit();
							EventBus.getDefault().post(new PraiseEvent2(themeId, "false", zanNum, replyNum, ""));
						}
					}else{
						ToastUtils.show("点赞失败");
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			
			@Override
			public void onFailure(Throwable error) {
				// A network failure only gives the control back; no toast is shown.
				zanLayout.setClickable(true);
				super.onFailure(error);
			}
		});
	}

	@Override
	public void finish() {
		super.finish();
	}

	private ImageDownloadTask imageDownloadTask;
	
	/**
	 * Background download of the picture page's images into the image cache. Each finished, failed
	 * or https URL is reported through progress, so the page can switch its img source.
	 */
	public class ImageDownloadTask extends AsyncTask<String, String, Void> {

		@Override
		protected Void doInBackground(String... imgUrl) {
			return downloadImages(imgUrl);
		}

		@Override
		protected void onPostExecute(Void result) {
			onDownloadFinished(result);
		}

		@Override
		protected void onProgressUpdate(String... values) {
			onImageProgress(values);
		}

		/**
		 * Runs scripts in the page that find the img whose ori_link equals the reported URL.
		 * split("#") removes the suffix marker first.
		 */
		protected void onImageProgress(String... values) {
			super.onProgressUpdate(values);
			if (null == picContentWebView)
				return;
			// Failed downloads show webview_error.png in the picture page.
			if (values[0].contains(downloadErrorSuffix)) {
				values[0] = values[0].split("#")[0];
				DebugLog.log("values[0] = " + values[0]);
				picContentWebView
						.loadUrl("javascript:(function(){var objs = document.getElementsByTagName(\"img\"); for(var i=0;i<objs.length;i++)  {    var imgSrc = objs[i].getAttribute(\"src_link\");     var imgOriSrc = objs[i].getAttribute(\"ori_link\");  if(imgOriSrc == \""
								+ HomeThirdReplyActivity.toJsStringContent(values[0])
								+ "\"){     objs[i].setAttribute(\"src\",\"webview_error.png\");}}})()");
			}else if (null != contentWebView && values[0].contains(httpsSuffix)) {
				values[0] = values[0].split("#")[0];
				contentWebView
						.loadUrl("javascript:(function(){var objs = document.getElementsByTagName(\"img\"); for(var i=0;i<objs.length;i++)  {    var imgSrc = objs[i].getAttribute(\"src_link\");     var imgOriSrc = objs[i].getAttribute(\"ori_link\");  if(imgOriSrc == \""
								+ HomeThirdReplyActivity.toJsStringContent(values[0])
								+ "\"){     objs[i].setAttribute(\"src\",\""+ HomeThirdReplyActivity.toJsStringContent(values[0]) + "\");}}})()");
			} else {
				// A cached or newly downloaded image gets its src from the img's own src_link
				// attribute.
				picContentWebView
						.loadUrl("javascript:(function(){var objs = document.getElementsByTagName(\"img\"); for(var i=0;i<objs.length;i++)  {    var imgSrc = objs[i].getAttribute(\"src_link\");     var imgOriSrc = objs[i].getAttribute(\"ori_link\");  if(imgOriSrc == \""
								+ HomeThirdReplyActivity.toJsStringContent(values[0])
								+ "\"){     objs[i].setAttribute(\"src\",imgSrc);}}})()");
			}
		}

		protected void onDownloadFinished(Void result) {
			super.onPostExecute(result);
		}

		/**
		 * Compares canonical paths against the directory plus a trailing separator. With base
		 * /data/cache, the file /data/cache/../x resolves to /data/x and fails, and /data/cache2/a
		 * fails too.
		 */
		private boolean isInsideDir(File dir, File file) throws IOException {
			String base = dir.getCanonicalPath();
			if (!base.endsWith(File.separator)) {
				base = base + File.separator;
			}
			return file.getCanonicalPath().startsWith(base);
		}

		/**
		 * Walks the URLs in order, skipping work for https and already cached files. Each download
		 * is streamed into the cache file, and every URL is reported with or without a suffix.
		 */
		protected Void downloadImages(String... paths) {

			okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();
			OutputStream os = null;
			InputStream inputStream = null;

			String fileName = "";
			if (paths.length == 0)
				return null;

			File cacheDir = new File(CommonUtils.getImageCacheDir(context));
			// mkdir creates only the last directory level.
			if (!cacheDir.exists()) {
				cacheDir.mkdir();
			}

			for (String path : paths) { // 循环处理接收到的图片URL
				File partialFile = null;
				try {
					// an empty entry ends the whole batch
					if (TextUtils.isEmpty(path)) {
						return null;
					}
					if (path.startsWith("https")) {
						publishProgress(path + httpsSuffix);
						continue;
					}

					fileName = CommonUtils.getFileName(path);
					File destinationFile = new File(CommonUtils.getImageCacheDir(context) + "/" + fileName);
					// File names that would resolve outside the cache directory are rejected as a
					// failure for that URL.
					if (!isInsideDir(cacheDir, destinationFile)) {
						throw new IOException("Invalid file name: " + fileName);
					}

					// A cached file longer than 13 bytes counts as done; shorter ones are
					// downloaded again.
					if (destinationFile.exists()
							&& destinationFile.length() > 13) {
						publishProgress(path);
						continue;
					}

					try {
						destinationFile.createNewFile();
					} catch (IOException e) {
						e.printStackTrace();
					}
					// Set only once the file exists, so a failure before this point deletes
					// nothing.
					partialFile = destinationFile;

					okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder().url(
							path);
					String referer = (String) HMSQApplication.serverConfig.get("referer");
					// The Referer header is added only for URLs on the configured referer host.
					if (null != referer && path.contains(referer)
							&& referer.length() > 0) { // 给防盗链图片添加referer头信息
						requestBuilder.header("Referer", referer);
					}

					okhttp3.Response response = client.newCall(requestBuilder.build())
							.execute();
					okhttp3.ResponseBody body = response.body();
					// A non-2xx status is treated like any other download error.
					if (!response.isSuccessful()) {
						response.close();
						throw new IOException("Request failed with code: "
								+ response.code());
					}

					long contentLength = body.contentLength();
					// Wraps the body stream together with its declared length before copying it
					// out in 1 KB chunks.
					inputStream = ContentLengthInputStream.obtain(
							body.byteStream(), contentLength);
					os = new FileOutputStream(destinationFile);

					byte data[] = new byte[1024];
					int count;
					while ((count = inputStream.read(data)) > 0) {
						os.write(data, 0, count);
					}
					os.flush();
					publishProgress(path);
				} catch (Exception e) {
					// The partial file is deleted so a later run does not take it for a cached
					// image.
					if (partialFile != null) {
						partialFile.delete();
					}
					publishProgress(path + downloadErrorSuffix);
					e.printStackTrace();
				} finally {
					if (inputStream != null) {
						try {
							inputStream.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
					if (os != null) {
						try {
							os.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
			}

			return null; // return null表示不需要返回results
		}

	}
	
	/**
	 * Markers appended to URLs passed through publishProgress to choose the script branch; both
	 * start with "#", so split("#")[0] gets the bare URL back.
	 */
	public String downloadErrorSuffix = "#download_error";
	public String httpsSuffix = "#https";
	
	/**
	 * Receives image taps from the picture page and opens the full-screen viewer.
	 */
	public class ImageJsBridge {

		private Context context;

		public ImageJsBridge(Context context) {
			this.context = context;
		}

		@android.webkit.JavascriptInterface
		public void openImage(String image) {
			String[] imgs;
			if(image == null) {
				return;
			} else {
				int position = 0;
				imgs = new String[] { image };

				if (null != imageUrls && null != image) {
					position = 0;
					for (int index = 0; index < imageUrls.size(); index++) {
						if (image.equals(imageUrls.get(index))) {
							imgs = imageUrls.toArray(imgs);
							position = index;
						}
					}
				}

				Intent intent = new Intent(HomeReplyActivity.this.context, LookPictureActivity.class);
				intent.putExtra("position", position);
				intent.putExtra("imagelist", imgs);
				context.startActivity(intent);
			}
		}
	}

	/**
	 * Gives each img present when it runs an onclick that passes its ori_link attribute to
	 * android.openImage. Images added to the page later get no handler.
	 */
	public void injectImageClickScript() {
		picContentWebView.loadUrl("javascript:(function(){"
				+ "var objs = document.getElementsByTagName(\"img\"); "
				+ "for(var i=0;i<objs.length;i++)  " + "{ " // 遍历所有的img标签，并添加onClick函数，函数的功能是在图片点击的时候调用本地java接口并传递url过去
				+ "   objs[i].onclick=function() " + "     { "
				+ "         android.openImage(this.getAttribute(\"ori_link\"));"
				+ // 这里why要用this.getAttribute
				// 而不是直接使用this.src呢，是因为js
				// 代码是动态注入的，而img的src是延迟加载，
				// 所以只有这样才能在webview页面加载完之后填起来的src值
				"      }  " + "}" + "})()");
	}

}

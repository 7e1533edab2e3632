/*
 * Shows a paged grid of content cards for one content type, with up to four rows of selectable
 * filter tabs in a header above the grid. onCreate reads the type and card name from the intent,
 * builds the header and grid, then calls loadFilters; its success handler fills the four tab lists
 * and indicators, may preselect tabs, and calls loadData for the first page. Picking a tab clears
 * the items, resets the page counter and reloads, while scrolling to the end at rest fetches the
 * next page through loadMore. The items list, page, loading, requesting and the four selected
 * filter values are shared by the listeners and both HTTP callbacks. A broadcast receiver,
 * registered in onCreate and unregistered in onDestroy, shows or hides a title-bar animation.
 */
package com.evrovex.hmq.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.apache.http.message.BasicNameValuePair;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.evrovex.hmq.R;
import com.evrovex.hmq.adapter.BaseRecyclerAdapter;
import com.evrovex.hmq.adapter.CardItem;
import com.evrovex.hmq.adapter.GridHeaderAdapter;
import com.evrovex.hmq.adapter.HRMoreGridAdapter;
import com.evrovex.hmq.application.HMSQApplication;
import com.evrovex.hmq.util.CommonUtils;
import com.evrovex.hmq.util.ImeUtil;
import com.evrovex.hmq.util.JsonUtils;
import com.evrovex.hmq.util.SignUtils;
import com.evrovex.hmq.util.StatUtils;
import com.evrovex.hmq.util.ToastUtils;
import com.evrovex.hmq.widget.EmptyLayout;
import com.evrovex.hmq.widget.GridDividerDecoration;
import com.evrovex.hmq.widget.WrapGridLayoutManager;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.shizhefei.view.indicator.Indicator;
import com.shizhefei.view.indicator.Indicator.OnItemSelectedListener;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.util.ArrayList;
import java.util.List;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

import org.json.JSONArray;
import org.json.JSONObject;

/***
 * 有排序功能的更多
 */
public class HRMoreActivity extends SwipeBackActivity implements OnClickListener, BaseRecyclerAdapter.ItemClickListener{
	/**
	 * Both are set to this before super.onCreate, and are then used to build request URLs and to
	 * start activities.
	 */
	private Context context;
	private Activity activity;
	private View titleBar;//标题栏
	private ImageView backButton;//返回按钮
	private RecyclerView gridView;
	private HRMoreGridAdapter gridAdapter;

	private GridHeaderAdapter headerGridAdapter;
	private EmptyLayout emptyLayout;
	private TextView titleBarText;
	/**
	 * Read from the "type" extra, with 0 when it is missing; only 33 and 34 set a title text, and
	 * the value is sent as type and vtype in both requests.
	 */
	private int contentType;//34电视剧，33电影
	private String cardName;//传过来卡片名字，用来确定是哪一个Tab
	/**
	 * Passed to the grid adapter when it is built; every change to it here is followed by a notify
	 * call on the adapter in use, and onItemClick indexes into it.
	 */
	private ArrayList<CardItem> items = new ArrayList<CardItem>();
	/**
	 * A value of 3 selects HRMoreGridAdapter and a page size of 21, which is seven full rows of
	 * three; any other value selects GridHeaderAdapter and a page size of 20.
	 */
	private int spanCount = 3;
	/**
	 * Set to true after every response, success or failure, and cleared by the scroll listener
	 * just before it calls loadMore.
	 */
	private boolean loading = false;//加载更多的时候用
	/**
	 * loadData increments this before building the URL, so a reset to 0 makes the next request ask
	 * for page 1; a failed request decrements it so the retry asks for the same page.
	 */
	private int page = 0;
	/**
	 * Counts failed data requests over the life of the activity; once it passes 3, failures show a
	 * toast instead of retrying.
	 */
	private int retryCount = 0;
	/**
	 * These four lists are filled by loadFilters, and each is index-aligned with its indicator, so
	 * a selected tab position maps directly to the value that is sent.
	 */
	private ArrayList<String> filterList = new ArrayList<String>();
	private ArrayList<String> dramaTypeList = new ArrayList<String>();
	private ArrayList<String> yearList = new ArrayList<String>();
	private ArrayList<String> stateList = new ArrayList<String>();
	/**
	 * Replaced once for each group parsed; each indicator keeps the adapter it was given.
	 */
	private FilterAdapter indicatorAdapter;
	
	//header
	private View headerView;
	private LinearLayout filterLayout;
	private LinearLayout dramaTypeLayout;
	private LinearLayout yearLayout;
	private LinearLayout stateLayout;
	private TextView filterTitle;
	private TextView dramaTypeTitle;
	private TextView yearTitle;
	private TextView stateTitle;
	private ScrollIndicatorView filterIndicator;//过滤条件
	private ScrollIndicatorView dramaTypeIndicator;//剧情类型
	private ScrollIndicatorView yearIndicator;//年代
	private ScrollIndicatorView stateIndicator;//区域
	/**
	 * Each of these stays null until a tab in its group is selected, and loadData sends a null
	 * value as an empty parameter.
	 */
	private String filter;//过滤条件
	private String dramaType;//剧情类型
	private String year;//年代
	private String state;//区域
	/**
	 * True from the start of loadData until a response has been handled; while it is true and page
	 * is 1, the touch listener consumes touches on the grid.
	 */
	private boolean requesting = false;//是否请求
	
	private ImageView musicAnimImage;
	/**
	 * Taken from the image background set in initTitleBar, so starting or stopping it animates
	 * that image.
	 */
	private AnimationDrawable musicAnimDrawable;
	/***音乐*/
	private BroadcastReceiver musicReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("com.evrovex.hmsq.nextmusic.action")) {
				musicAnimImage.setVisibility(View.VISIBLE);
				musicAnimDrawable.start();
			} else if (intent.getAction().equals("com.evrovex.hmsq.previousmusic.action")) {
				musicAnimImage.setVisibility(View.VISIBLE);
				musicAnimDrawable.start();
			} else if (intent.getAction().equals("com.evrovex.hmsq.pausemusic.action")) {
				musicAnimDrawable.stop();
			} else if (intent.getAction().equals("com.evrovex.hmsq.resumemusic.action")) {
				musicAnimImage.setVisibility(View.VISIBLE);
				musicAnimDrawable.start();
			} else if (intent.getAction().equals("com.evrovex.hmsq.stopmusic.action")) {
				musicAnimImage.setVisibility(View.GONE);
			} else if (intent.getAction().equals("com.evrovex.hmsq.playmusic.action")) {
				musicAnimImage.setVisibility(View.VISIBLE);
				musicAnimDrawable.start();
			}
		}
	};
	
	/**
	 * Must be paired with the unregisterReceiver call in onDestroy; it runs after initTitleBar, so
	 * the image and drawable the receiver touches already exist.
	 */
	private void registerMusicReceiver(){
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.evrovex.hmsq.nextmusic.action");
		intentFilter.addAction("com.evrovex.hmsq.previousmusic.action");
		intentFilter.addAction("com.evrovex.hmsq.pausemusic.action");
		intentFilter.addAction("com.evrovex.hmsq.resumemusic.action");
		intentFilter.addAction("com.evrovex.hmsq.stopmusic.action");
		intentFilter.addAction("com.evrovex.hmsq.playmusic.action");
		registerReceiver(musicReceiver, intentFilter);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The window feature is requested before setContentView, because Android rejects such
		// requests once content has been added.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		context = this;
		activity = this;
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_more_list);
		
		// initTitleBar must run first because it reads contentType from the intent, and initViews
		// must run before loadFilters because the response handlers write to the header views and
		// to emptyLayout.
		initTitleBar();
		initViews();
		loadFilters(contentType);
		
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			setTranslucentStatus(true);
	    }
		
		SystemBarTintManager tintManager = new SystemBarTintManager(this);
		tintManager.setStatusBarTintEnabled(true);
		tintManager.setStatusBarTintResource(R.color.app_theme);
		
		registerMusicReceiver();
	}
	
	@Override
	protected void onDestroy(){
		super.onDestroy();
		// Without this the activity would stay registered as a receiver after it is destroyed.
		unregisterReceiver(musicReceiver);
	}
	
	/**
	 * 初始化控件
	 */
	private void initViews(){
		// Selected and normal sizes are equal, so a selected tab differs from the others only by
		// color.
		int selectTextSize = 15;
		int textSize = 15;
		int selectedColor = getResources().getColor(R.color.app_theme);
		int normalColor = getResources().getColor(R.color.second_page_textcolor);
		
		// The header is inflated with no parent and handed to the adapter as its first row, so
		// item i of items sits at adapter position i + 1.
		headerView = LayoutInflater.from(this).inflate(R.layout.activity_more_list_header, null);
		this.filterLayout = (LinearLayout)headerView.findViewById(R.id.layout1);
		this.filterTitle = (TextView)headerView.findViewById(R.id.title1);//过滤条件
		this.filterIndicator = (ScrollIndicatorView) headerView.findViewById(R.id.filter_indicator);
		filterIndicator.setOnTransitionListener(new OnTransitionTextListener(selectTextSize, textSize, selectedColor, normalColor));
		// The listener fields are instance initializers, so they are already assigned before
		// onCreate runs.
		filterIndicator.setOnItemSelectListener(filterListener);

		this.dramaTypeLayout = (LinearLayout)headerView.findViewById(R.id.layout2);
		this.dramaTypeTitle = (TextView)headerView.findViewById(R.id.title2);//剧情类型
		this.dramaTypeIndicator = (ScrollIndicatorView) headerView.findViewById(R.id.drama_type_indicator);	
		dramaTypeIndicator.setOnTransitionListener(new OnTransitionTextListener(selectTextSize, textSize, selectedColor, normalColor));
		dramaTypeIndicator.setOnItemSelectListener(dramaTypeListener);
		
		this.yearLayout = (LinearLayout)headerView.findViewById(R.id.layout3);
		this.yearTitle = (TextView)headerView.findViewById(R.id.title3);//年代
		this.yearIndicator = (ScrollIndicatorView) headerView.findViewById(R.id.year_indicator);
		yearIndicator.setOnTransitionListener(new OnTransitionTextListener(selectTextSize, textSize, selectedColor, normalColor));
		yearIndicator.setOnItemSelectListener(yearListener);

		this.stateLayout = (LinearLayout)headerView.findViewById(R.id.layout4);
		this.stateTitle = (TextView)headerView.findViewById(R.id.title4);//区域
		this.stateIndicator = (ScrollIndicatorView) headerView.findViewById(R.id.state_indicator);
		stateIndicator.setOnTransitionListener(new OnTransitionTextListener(selectTextSize, textSize, selectedColor, normalColor));
		stateIndicator.setOnItemSelectListener(stateListener);
		
		emptyLayout = (EmptyLayout) findViewById(R.id.empty_layout);
		// Error type 2 is set here and again before a retry from the empty layout; the filter
		// response switches it to 4, and failures switch it to 1.
		emptyLayout.setErrorType(2);
		gridView = (RecyclerView) findViewById(R.id.activity_more_grid);
		// Declared final so the scroll listener below can ask it for the last visible position.
		final WrapGridLayoutManager layoutManager = new WrapGridLayoutManager(this, spanCount);
		gridView.setLayoutManager(layoutManager);
		Drawable dr = getResources().getDrawable(R.drawable.recycler_grid_decoration);
		gridView.addItemDecoration(new GridDividerDecoration(this, true, dr));
		// spanCount is initialized to 3 and never reassigned in the shown code, so the first
		// branch is the one taken.
		if (spanCount == 3) {
			gridAdapter = new HRMoreGridAdapter(items, this);
			gridAdapter.setHeaderView(headerView);
			gridAdapter.setOnItemClickListener(this);
	    	gridView.setAdapter(gridAdapter);
		} else {
			headerGridAdapter = new GridHeaderAdapter(items, spanCount, this);
			headerGridAdapter.setHeaderView(headerView);//把headerView添加进去
	    	gridView.setAdapter(headerGridAdapter);
	    	headerGridAdapter.setOnItemClickListener(this);
		}
		
		
		gridView.addOnScrollListener(new RecyclerView.OnScrollListener() {

			// Updated on every onScrolled call, so it holds the latest position when scrolling
			// comes to rest.
			int lastVisiblePosition = 0;
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView,newState);
				// With the header as one row in front of the items, the last item sits at adapter
				// position items.size(). Reaching it and coming to rest asks for the next page, once the
				// last request has answered.
				if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisiblePosition == items.size() && loading) {
					loading = false;
					loadMore();
				}
			}

			@Override
			public void onScrolled(RecyclerView recyclerView, int i, int j) {
				super.onScrolled(recyclerView,i,j);
				lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
			}
		});
		
		gridView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Returning true consumes the touch, which blocks scrolling while the first page
				// of a new selection is loading; later pages do not block.
				if (requesting && page == 1) {
					return true;
				}
				return false;
			}
		});
		
		emptyLayout.setOnLayoutClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Without a network only a toast is shown; otherwise the loading state is restored
				// and the filter request runs again.
				if (!CommonUtils.isNetworkAvailable(HRMoreActivity.this)) {
					ToastUtils.showToast("\u7f51\u7edc\u4e0d\u53ef\u7528");
				} else {
					emptyLayout.setErrorType(2);
					loadFilters(contentType);
				}
			}
		});
	}
	
	/** 使得状态栏透明。API要求至少为19 */
	@TargetApi(Build.VERSION_CODES.KITKAT)
    private void setTranslucentStatus(boolean on) {
        // The translucent-status bit is ORed in when on is true and masked out with its complement
        // when on is false, and the attributes are then written back to the window.
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }
	
	private void initTitleBar(){
		// cardName may be null when the extra is missing; loadFilters then skips tab preselection.
		contentType = getIntent().getIntExtra("type", 0);
		cardName = getIntent().getStringExtra("cardname");
		titleBarText = (TextView) findViewById(R.id.comment_titlebar);
		switch (contentType) {
		case 33:
			titleBarText.setText("\u7535\u5f71");
			break;
		case 34:
			titleBarText.setText("\u7535\u89c6\u5267");
			break;
		}
		titleBar = (View) findViewById(R.id.title_bar);
		backButton = (ImageView) titleBar.findViewById(R.id.back);
		backButton.setOnClickListener(new OnClickListener() {	
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		musicAnimImage = (ImageView) titleBar.findViewById(R.id.music_anim);
		musicAnimImage.setBackground(getResources().getDrawable(R.drawable.music_anim));
		musicAnimDrawable = (AnimationDrawable) musicAnimImage.getBackground();
		// Playing shows the image and animates it, paused shows a still image, and any other state
		// leaves the layout's default visibility.
		if (OSTService.isPlaying()) {
			musicAnimImage.setVisibility(View.VISIBLE);
			musicAnimDrawable.start();
		} else if (OSTService.isPaused()) {
			musicAnimImage.setVisibility(View.VISIBLE);
		}
		// Clicks on the image are routed to this activity's onClick.
		musicAnimImage.setOnClickListener(this);
	}
	
	/**
	 * Clearing items and notifying first removes the old cards at once, and resetting page to 0
	 * makes loadData request page 1; the other three groups keep their current values. For
	 * example, selecting index 2 with filterList [A, B, C] sets filter to C.
	 */
	private Indicator.OnItemSelectedListener filterListener = new OnItemSelectedListener(){
		@Override
		public void onItemSelected(View selectItemView, int select, int preSelect) {
			items.clear();
			gridView.getAdapter().notifyDataSetChanged();
			page = 0;
			filter = filterList.get(select);
			
			loadData(contentType, dramaType, year, state, filter);
		}
	};
	
	/**
	 * Same steps as filterListener, but the selected position sets dramaType.
	 */
	private Indicator.OnItemSelectedListener dramaTypeListener = new OnItemSelectedListener(){
		@Override
		public void onItemSelected(View selectItemView, int select, int preSelect) {
			items.clear();
			gridView.getAdapter().notifyDataSetChanged();
			page = 0;
			dramaType = dramaTypeList.get(select);
			
			loadData(contentType, dramaType, year, state, filter);
		}
	};
	
	/**
	 * Same steps as filterListener, but the selected position sets year.
	 */
	private Indicator.OnItemSelectedListener yearListener = new OnItemSelectedListener(){
		@Override
		public void onItemSelected(View selectItemView, int select, int preSelect) {
			items.clear();
			gridView.getAdapter().notifyDataSetChanged();
			page = 0;
			year = yearList.get(select);
			
			loadData(contentType, dramaType, year, state, filter);
		}
	};
	
	/**
	 * Same steps as filterListener, but the selected position sets state.
	 */
	private Indicator.OnItemSelectedListener stateListener = new OnItemSelectedListener(){
		@Override
		public void onItemSelected(View selectItemView, int select, int preSelect) {
			items.clear();
			gridView.getAdapter().notifyDataSetChanged();
			page = 0;
			state = stateList.get(select);
			loadData(contentType, dramaType, year, state, filter);
		}
	};
	
	private void loadFilters(final int type) {
		// The timestamp is in seconds, and the same value feeds the sign and is sent as the nwtime
		// parameter.
		String nwtime = String.valueOf(System.currentTimeMillis() / 1000L);
		String sign = SignUtils.getSign("SIGN_SALT_PLACEHOLDER" + nwtime);
		
		String url = com.evrovex.hmq.util.AdReportUtil.host() + "/servers/Korean_Info.ashx?method=get_tab_mark&type="+type
				+"&os=android"
				+"&version=" + CommonUtils.getVersionName(activity)
				+"&channel=" + CommonUtils.getChannel()
				+"&pkgname=" + getPackageName()
				+"&wk=" + (CommonUtils.isWkEnabled(activity) ? 378 : 478)
				+"&network=" + CommonUtils.getNetworkType(activity)
				+"&ime2=" + ImeUtil.getIme2()
				+"&ime=" + CommonUtils.getImei(activity)
				+"&sign=" + sign
				+"&nwtime=" + nwtime
				+"&userid=" + CommonUtils.getUserId();
		
		AsyncHttpClient httpClient = new AsyncHttpClient();
		httpClient.get(activity, url, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(String response) {
				super.onSuccess(response);
				// The error state is switched to 4 before parsing, so it changes even when parsing
				// then fails.
				emptyLayout.setErrorType(4);			
				try {
					JSONObject responseObj = new JSONObject(response);
					JSONArray jsonArray = responseObj.getJSONArray("data");
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject obj = jsonArray.getJSONObject(i);
						String title = JsonUtils.getString(obj, "title", "");
						// A group's "type" field picks its header row: 0 for filter, 1 for drama
						// type, 2 for year and 3 for area; a missing field counts as 1, and any
						// other value is skipped.
						int tabColor = JsonUtils.getInt(obj, "type", 1);
						// Throws if a group has no typelist, which sends control to the catch
						// block below.
						JSONArray typeArr = obj.getJSONArray("typelist");
						
						if (tabColor == 0) {//过滤
							filterTitle.setText(title);
							for (int j = 0; j < typeArr.length(); j++) {
								JSONObject typeObj = typeArr.getJSONObject(j);
								String name = JsonUtils.getString(typeObj, "name", "");
								filterList.add(name);
							}
							indicatorAdapter = new FilterAdapter(filterList);
							filterIndicator.setAdapter(indicatorAdapter);
						} else if (tabColor == 1) {//剧情类型
							dramaTypeTitle.setText(title);
							for (int j = 0; j < typeArr.length(); j++) {
								JSONObject typeObj = typeArr.getJSONObject(j);
								String name = JsonUtils.getString(typeObj, "name", "");
								dramaTypeList.add(name);
							}
							indicatorAdapter = new FilterAdapter(dramaTypeList);
							dramaTypeIndicator.setAdapter(indicatorAdapter);
						} else if (tabColor == 2) {//年代
							yearTitle.setText(title);
							for (int j = 0; j < typeArr.length(); j++) {
								JSONObject typeObj = typeArr.getJSONObject(j);
								String name = JsonUtils.getString(typeObj, "name", "");
								yearList.add(name);
							}
							indicatorAdapter = new FilterAdapter(yearList);
							yearIndicator.setAdapter(indicatorAdapter);
						} else if (tabColor == 3) {//区域
							stateTitle.setText(title);
							for (int j = 0; j < typeArr.length(); j++) {
								JSONObject typeObj = typeArr.getJSONObject(j);
								String name = JsonUtils.getString(typeObj, "name", "");
								stateList.add(name);
							}
							indicatorAdapter = new FilterAdapter(stateList);
							stateIndicator.setAdapter(indicatorAdapter);
						}
					}
					
					// Selects the filter tab whose name equals cardName and resets the other three
					// groups to their first tab; if the loop ends without a match, the first tab
					// in all groups is selected. For example, with [X, Y, Z] and cardName Y, index
					// 1 is selected; an empty filterList selects nothing.
					if (!TextUtils.isEmpty(cardName)) {//传过来卡片名字，用来确定是哪一个Tab
						boolean hasSelectedTab = false;
						for (int i = 0; i < filterList.size(); i++) {
							if (filterList.get(i).equals(cardName)) {
								filterIndicator.setCurrentItem(i, true);//滚到对应的Tab
								
								dramaTypeIndicator.setCurrentItem(0, true);
								yearIndicator.setCurrentItem(0, true);
								stateIndicator.setCurrentItem(0, true);
								
								hasSelectedTab = true;
							}
							
							//如果没有匹配的就默认选中第一个
							if (i == filterList.size() - 1 && !hasSelectedTab) {
								filterIndicator.setCurrentItem(0, true);

								dramaTypeIndicator.setCurrentItem(0, true);
								yearIndicator.setCurrentItem(0, true);
								stateIndicator.setCurrentItem(0, true);
							}
						}
					}
					
					// A group that came back with no entries has its whole row hidden.
					if (filterList.size() == 0) {
						filterLayout.setVisibility(View.GONE);
					}
					if (dramaTypeList.size() == 0) {
						dramaTypeLayout.setVisibility(View.GONE);
					}
					if (yearList.size() == 0) {
						yearLayout.setVisibility(View.GONE);
					}
					if (stateList.size() == 0) {
						stateLayout.setVisibility(View.GONE);
					}
					
				} catch (Exception e) {
					// Any parse error hides all four rows and requests data with whatever
					// selections are currently set.
					e.printStackTrace();
					filterLayout.setVisibility(View.GONE);
					dramaTypeLayout.setVisibility(View.GONE);
					yearLayout.setVisibility(View.GONE);
					stateLayout.setVisibility(View.GONE);
					loadData(type, dramaType, year, state, filter);
				}
				
				// Passes the current field values, which are still null for any group whose tab
				// has not been selected.
				loadData(type, dramaType, year, state, filter);
			}
			
			@Override
			public void onFailure(Throwable error) {
				super.onFailure(error);
				// Only the error state is shown; no data request follows a failed filter request.
				emptyLayout.setErrorType(1);
			}
		});
	}
	
	
    /**
     * The arguments are used for this request, but a retry after failure reads the fields instead,
     * so a tab chosen in the meantime is used.
     */
    public void loadData(final int type, String dramaType, String year, String state, String filter){
    	requesting = true;
    	
    	final int pageSize = spanCount == 3 ? 21 : 20;
		page++;
		
		String sign = "";
		String nwtime = String.valueOf(System.currentTimeMillis() / 1000L);
		try {
			// If signing throws, the request is still sent without a computed sign.
			sign = SignUtils.getSign("SIGN_SALT_PLACEHOLDER" + nwtime);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// Each null filter value is sent as an empty parameter.
		String url = com.evrovex.hmq.util.AdReportUtil.host() + "/servers/Korean_Info.ashx?method=getfilterdata" + "&Page=" + page 
				+ "&count=" + pageSize 
				+ "&vtype=" + type 
				+ "&mtype=" + (dramaType == null ? "" : dramaType) 
				+ "&year=" + (year == null ? "" : year) 
				+ "&&par1=" + (state == null ? "" : state) 
				+ "&par2=" + (filter == null ? "" : filter) 
				+ "&os=android" 
				+ "&version=" + CommonUtils.getVersionName(activity) 
				+ "&wk=" + (CommonUtils.isWkEnabled(activity) ? 378 : 478) 
				+ "&network=" + CommonUtils.getNetworkType(activity) 
				+ "&channel=" + CommonUtils.getChannel() 
				+ "&pkgname=" + getPackageName() 
				+ "&ime2=" + ImeUtil.getIme2() 
				+ "&ime=" + CommonUtils.getImei(activity) 
				+ "&sign=" + sign 
				+ "&nwtime=" + nwtime
				+"&userid=" + CommonUtils.getUserId();
		
		AsyncHttpClient httpClient = new AsyncHttpClient();
		// Uses the application context rather than the activity for this request.
		httpClient.get(HMSQApplication.getContext(), url, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(String response) {
				super.onSuccess(response);
				try {
					JSONObject rootObject = new JSONObject(response);
					JSONArray dataArray = rootObject.getJSONArray("data");//数据
					int length = dataArray.length();
					// An empty page only shows a toast; the flags below are still reset, so the
					// list can be scrolled again.
					if (length == 0) {
						ToastUtils.showToast("\u4eb2~\u5c31\u8fd9\u4e48\u591a\u7ed3\u679c\u4e86!");
					}
					CardItem item = null;
					List<CardItem> carditems = new ArrayList<CardItem>();
					for (int i = 0; i < length; i++) {
						JSONObject obj = dataArray.getJSONObject(i);
						String id= JsonUtils.getString(obj, "id", "");//资源id
						String name = JsonUtils.getString(obj, "name", "");//资源名字
						String pich = JsonUtils.getString(obj, "pic_h", "");
						String picv = JsonUtils.getString(obj, "pic_v", "");
						String pich2p1 = JsonUtils.getString(obj, "pic_h_2p1", "");
						String pich4p1 = JsonUtils.getString(obj, "pic_h_4p1", "");
						String themeid = JsonUtils.getString(obj, "themeid", "");
						String html = JsonUtils.getString(obj, "html", "");
						String updateTip = JsonUtils.getString(obj, "updateTip", "");
						String score = JsonUtils.getString(obj, "score", "");//分数
						int cardType = JsonUtils.getInt(obj, "type", 0);//类型
						String bigthemecount = JsonUtils.getString(obj, "bigthemecount", "");
						// Only the parsed fields vary; every other CardItem argument is a fixed
						// empty string, zero or false.
						item = new CardItem(cardType, name, "", updateTip, score, id, html, picv, pich, pich2p1,pich4p1, 0, themeid, "", "", "",false, bigthemecount, "", "");
						carditems.add(item);
					}
					// Re-arms the scroll listener so that reaching the end again loads the next
					// page.
					loading = true;
					items.addAll(carditems);
					requesting = false;//加载完成
					if (spanCount == 3) {
						// The first new item's adapter position allows for the header row. For
						// example, 21 items plus 21 new ones gives size 42, so insertion starts at
						// 42 - 21 + 1 = 22 with a count of 21.
						gridAdapter.notifyItemRangeInserted(items.size() - carditems.size() + 1, carditems.size());//添加时需要+1
				    } else {
				    	headerGridAdapter.notifyItemRangeInserted(items.size() - carditems.size() + 1, carditems.size());
				    }
				} catch (Exception e) {
					// A malformed body only shows the error state.
					emptyLayout.setErrorType(1);
				}
			}
			
			@Override
			public void onFailure(Throwable error, String content) {
				super.onFailure(error, content);
				// Rolling page back makes the retry fetch the same page, and clearing the flags
				// lets scrolling and touches work again.
				page--;
				loading = true;
				requesting = false;
				retryCount++;
				// The first three failures each schedule a retry 300 ms later; the fourth and
				// every later failure only show a toast.
				if (retryCount <= 3) {
		    		new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							loadData(contentType, HRMoreActivity.this.dramaType, HRMoreActivity.this.year, HRMoreActivity.this.state, HRMoreActivity.this.filter);
						}
					}, 300);
		    	} else {
	            	ToastUtils.showToast("\u83b7\u53d6\u6570\u636e\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5\uff01");
	            }
			}
		});
	}
	
	/**
	 * Reads the current selections from the fields, so the next page matches the active tabs.
	 */
	private void loadMore() {
		loadData(contentType, dramaType, year, state, filter);
	}
	
	//点击卡片时的统计
	private void sendStat(String resId, String resName, int resType, String position){
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("id", resId));
		params.add(new BasicNameValuePair("name", resName));
		params.add(new BasicNameValuePair("type", resType+""));
		params.add(new BasicNameValuePair("more", position));
		StatUtils.report(params);
	}


	@Override
	public void onClick(View v) {
		// Only the music image is handled; collection mode passes both the item list and the OST
		// list, the other mode only the item list, and both add the same five extras.
		switch (v.getId()) {
		case R.id.music_anim:
			Intent intent;
			if (OSTService.isCollectionMode()) {
				intent = new Intent(context, OSTCollectionActivity.class);
				Bundle mBundle = new Bundle();
				mBundle.putSerializable("commonItemArrayList", OSTService.getCommonItemList());
				mBundle.putSerializable("ostList", OSTService.getOstList());
				intent.putExtras(mBundle);
			} else {
				intent = new Intent(context, LocalOSTActivity.class);
				Bundle mBundle = new Bundle();
				mBundle.putSerializable("commonItemArrayList", OSTService.getCommonItemList());
				intent.putExtras(mBundle);
			}
			intent.putExtra("title", OSTService.getTitle());
			intent.putExtra("currentPlayPosition", OSTService.getCurrentPlayPosition());
			intent.putExtra("cardPosition", OSTService.getCardPosition());
			intent.putExtra("playType", OSTService.getPlayType());
			intent.putExtra("playSource", OSTService.getPlaySource());
			context.startActivity(intent);
			break;
		}
	}
	
	/**
	 * Keeps a reference to one of the four tab lists, and getCount reads its size on each call.
	 */
	private class FilterAdapter extends Indicator.IndicatorAdapter {
		private ArrayList<String> items;
		
		public FilterAdapter(ArrayList<String> items) {
			this.items = items;
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if (convertView == null) {
				// A new row is inflated only when no view is recycled, and its label is cached in
				// the tag so later calls skip findViewById.
				convertView = LayoutInflater.from(HMSQApplication.getContext()).inflate(R.layout.tab_top, null);
				holder = new ViewHolder();
				holder.label = ((TextView) convertView.findViewById(R.id.nav_name));
				// Adds 41 pixels of right padding as a gap between tabs.
				holder.label.setPadding(0, 0, 41, 0);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			holder.label.setText(items.get(position));
			return convertView;
		}

		private final class ViewHolder {
			TextView label;
		}
	}

	@Override
	public void onItemClick(int position, Object data, View view) {
		// The position is used directly as an index into items for both the click handling and the
		// stat report.
		CardItem.handleClick(this, items.get(position));
		sendStat(items.get(position).id, items.get(position).name, items.get(position).type, "more");
	}
}

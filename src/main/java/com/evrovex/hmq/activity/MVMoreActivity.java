/*
 * Shows a paged, filterable list of video cards for one content type given in the launching
 * intent. onCreate reads the intent into the type and four filter values, then loadTabs fetches
 * tab names from the server, fills up to four indicator rows, moves them to the requested value
 * and requests the first page. Each loadMovies call advances pageNumber, asks for 20 items and
 * appends them to the items list shared with MovieAdapter. Reaching the bottom of the scroll view
 * loads the next page while hasMore is set. A filter change clears the list, bumps loadGeneration
 * and restarts paging, and tapping a card opens the player and reports a click.
 */
package com.evrovex.hmq.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrovex.hmq.R;
import com.evrovex.hmq.adapter.CardItem;
import com.evrovex.hmq.adapter.MovieAdapter;
import com.evrovex.hmq.application.HMSQApplication;
import com.evrovex.hmq.util.AdReportUtil;
import com.evrovex.hmq.util.CommonUtils;
import com.evrovex.hmq.util.ImeUtil;
import com.evrovex.hmq.util.JsonUtils;
import com.evrovex.hmq.util.SignUtils;
import com.evrovex.hmq.util.StatUtils;
import com.evrovex.hmq.util.ToastUtils;
import com.evrovex.hmq.video.IjkVideoActivity;
import com.evrovex.hmq.widget.BorderScrollView;
import com.evrovex.hmq.widget.ListViewOnScrollView;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import org.apache.http.message.BasicNameValuePair;
import me.imid.swipebacklayout.lib.app.SwipeBackActivity;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.shizhefei.view.indicator.Indicator;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Handles taps on the search icon and on list rows itself; swipe-back behaviour comes from
 * SwipeBackActivity.
 */
public class MVMoreActivity extends SwipeBackActivity implements View.OnClickListener,AdapterView.OnItemClickListener{
	
	/**
	 * Same object as this, assigned at the very start of onCreate so anonymous handlers and
	 * utility calls can pass it as a Context.
	 */
	private Activity activity;
	
	private int type;//标题类型 1(电影),2(电视剧),3(综艺),4(MV),5(明星),6(娱乐新闻)
	/**
	 * Decides which one of the four filter fields initViews fills from the "mtype" extra; the
	 * other three stay null until a tab selection sets them, and encodeQueryValue sends null as an
	 * empty value.
	 */
	private String searchType;//初始筛选项 0:筛选类型 1:类别 2:年份 其他:状态
	private String dramaType,year,filterType,stateType;//分别为 类别，年份，筛选类型，状态
	
	private TextView titleText;
	
	private MovieAdapter adapter;
	private ArrayList<CardItem> items = new ArrayList<CardItem>();
	/**
	 * Gate for onBottomReached: it is cleared just before a page request and set again when a page
	 * returns at least one item or a request fails, so one bottom event starts at most one
	 * request.
	 */
	private boolean hasMore = false;
	/**
	 * Last requested page. loadMovies increments it before building the URL, so 0 means the next
	 * request asks for page 1, and a failed request decrements it so the retry asks for the same
	 * page.
	 */
	private int pageNumber = 0;
	/**
	 * Counts failed requests; once it passes 3, onFailure shows a toast instead of scheduling
	 * another attempt.
	 */
	private int retryCount = 0;
	/**
	 * Bumped by every filter change. Each loadMovies call captures its value, and responses or
	 * retries whose captured value differs are dropped, so pages for an older filter never land in
	 * the freshly cleared list.
	 */
	private int loadGeneration = 0;
	
	private View titleBar;
	private ImageView searchImage;
	
	private ImageView backImage;
	
	private ListViewOnScrollView movieList;
	
	private BorderScrollView scrollView;
	
	/**
	 * bottomLoadView is shown while a next page is loading; bottomMoreView is shown only after a
	 * page that came back with 20 items.
	 */
	private LinearLayout bottomLoadView, bottomMoreView;
	
	private ScrollIndicatorView filterIndicator;
	private ScrollIndicatorView dramaTypeIndicator;
	private ScrollIndicatorView yearIndicator;
	private ScrollIndicatorView stateIndicator;
	
	/**
	 * Reassigned for each row that loadTabs fills; every indicator keeps its own adapter instance,
	 * so this field ends up holding only the last one.
	 */
	private FilterAdapter tabAdapter;
	
	/**
	 * Filled by loadTabs from the server's typelist arrays. The listeners map a selected index
	 * straight back into these lists, so their order must match the indicator item order.
	 */
	private ArrayList<String> filterItems = new ArrayList<String>();
	private ArrayList<String> dramaTypeItems = new ArrayList<String>();
	private ArrayList<String> yearItems = new ArrayList<String>();
	private ArrayList<String> stateItems = new ArrayList<String>();
	
	/**
	 * Registered on filterIndicator in onCreate; the chosen name becomes filterType, which
	 * loadMovies sends as par2.
	 */
	private Indicator.OnItemSelectedListener filterListener = new Indicator.OnItemSelectedListener () {
		
		@Override
		public void onItemSelected(View selectItemView, int select, int preSelect) {
			// Every filter row follows the same pattern: drop the loaded cards, restart paging at
			// 0, then reload with the new value. A response for an earlier filter is ignored.
			items.clear();
			adapter.notifyDataSetChanged();
			loadGeneration++;
			pageNumber = 0;
			filterType = filterItems.get(select);
			loadMovies(type, dramaType, year, stateType, filterType);
		}
	};
	
	/**
	 * Registered on dramaTypeIndicator; the chosen name becomes dramaType, sent as the mtype query
	 * value.
	 */
	private Indicator.OnItemSelectedListener dramaTypeListener = new Indicator.OnItemSelectedListener () {
		
		@Override
		public void onItemSelected(View selectItemView, int select, int preSelect) {
			items.clear();
			adapter.notifyDataSetChanged();
			loadGeneration++;
			pageNumber = 0;
			dramaType = dramaTypeItems.get(select);
			loadMovies(type, dramaType, year, stateType, filterType);
		}
	};
	
	/**
	 * Registered on yearIndicator; the chosen name is sent as the year query value.
	 */
	private Indicator.OnItemSelectedListener yearListener = new Indicator.OnItemSelectedListener () {
		
		@Override
		public void onItemSelected(View selectItemView, int select, int preSelect) {
			items.clear();
			adapter.notifyDataSetChanged();
			loadGeneration++;
			pageNumber = 0;
			year = yearItems.get(select);
			loadMovies(type, dramaType, year, stateType, filterType);
		}
	};
	
	/**
	 * Registered on stateIndicator; the chosen name becomes stateType, sent as par1.
	 */
	private Indicator.OnItemSelectedListener stateListener = new Indicator.OnItemSelectedListener () {
		
		@Override
		public void onItemSelected(View selectItemView, int select, int preSelect) {
			items.clear();
			adapter.notifyDataSetChanged();
			loadGeneration++;
			pageNumber = 0;
			stateType = stateItems.get(select);
			loadMovies(type, dramaType, year, stateType, filterType);
		}
	};
	
    @Override
	protected void onCreate(Bundle savedInstanceState) {
    	// A window feature must be requested before any content is set, so this comes first.
    	requestWindowFeature(Window.FEATURE_NO_TITLE);
		activity = this;
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mv_more_list);
		// initViews must run before loadTabs and setupBorderListener because both use the filter
		// values, scrollView and the footer views it assigns. The indicators and adapter set
		// further down are used only in the HTTP callbacks, which run later on the main thread.
		initViews();
		loadTabs(type);
		setupBorderListener();
		
		// Selected and unselected text sizes are both 14, so switching tabs only changes the text
		// colour.
		int selectedColor = getResources().getColor(R.color.app_theme);//事先配置的取色为R中的文件
        int unSelectColor = getResources().getColor(R.color.second_page_textcolor2);
        float unSelectSize = 14;
        float selectSize = 14;
        filterIndicator = (ScrollIndicatorView) findViewById(R.id.filter_indicator);
        filterIndicator.setOnTransitionListener(new OnTransitionTextListener(selectSize, unSelectSize, selectedColor, unSelectColor));
        filterIndicator.setOnItemSelectListener(filterListener);
		
        dramaTypeIndicator = (ScrollIndicatorView) findViewById(R.id.drama_type_indicator);
        dramaTypeIndicator.setOnTransitionListener(new OnTransitionTextListener(selectSize, unSelectSize, selectedColor, unSelectColor));
        dramaTypeIndicator.setOnItemSelectListener(dramaTypeListener);
        
        yearIndicator = (ScrollIndicatorView) findViewById(R.id.year_indicator);
        yearIndicator.setOnTransitionListener(new OnTransitionTextListener(selectSize, unSelectSize, selectedColor, unSelectColor));
        yearIndicator.setOnItemSelectListener(yearListener);
        
        stateIndicator = (ScrollIndicatorView) findViewById(R.id.state_indicator);
        stateIndicator.setOnTransitionListener(new OnTransitionTextListener(selectSize, unSelectSize, selectedColor, unSelectColor));
        stateIndicator.setOnItemSelectListener(stateListener);
        
        movieList = (ListViewOnScrollView)findViewById(R.id.moive);
        // The adapter wraps the same items list, so appending in loadMovies and calling
        // notifyDataSetChanged is how new pages appear.
        adapter = new MovieAdapter(items, activity, 0);
        movieList.setAdapter(adapter);
        movieList.setOnItemClickListener(this);
        // Starts the outer scroll view at the top, and keeping the nested list unfocusable stops
        // it from taking focus and pulling the scroll position down to itself.
        scrollView.scrollTo(0, 0);
        movieList.setFocusable(false);
        
		// FLAG_TRANSLUCENT_STATUS exists only from API 19; the tint manager below then paints the
		// theme colour behind the status bar.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			setTranslucentStatus(true);
		}

		SystemBarTintManager tintManager = new SystemBarTintManager(this);
		tintManager.setStatusBarTintEnabled(true);
		tintManager.setStatusBarTintResource(R.color.app_theme);//通知栏所需颜色
		
	}
    
    
    /**
     * Sets or clears the translucent-status bit on the window's layout params; the edited flags
     * take effect only when setAttributes is called.
     */
    @TargetApi(19)
	private void setTranslucentStatus(boolean on) {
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
    
    private void initViews() {
    	
		// A missing "type" extra gives 0, which matches no title case and leaves the layout's
		// title text as it is.
		type = getIntent().getIntExtra("type", 0);
		searchType = getIntent().getStringExtra("searchtype");
		// Normalising null to "" lets the equals chain run. Any value other than "0", "1" or "2",
		// including "", lands in the last branch; for example searchtype "1" with mtype "X" sets
		// dramaType to "X" and leaves the other three null.
		if (searchType == null) {
			searchType="";
		}
		if (searchType.equals("0")) {
			filterType = getIntent().getStringExtra("mtype");
			if (filterType == null) {
				filterType = "";
			}
		} else if (searchType.equals("1")) {
			dramaType = getIntent().getStringExtra("mtype");
			if (dramaType == null) {
				dramaType = "";
			}
		} else if (searchType.equals("2")) {
			year = getIntent().getStringExtra("mtype");
			if (year == null) {
				year = "";
			}
		} else {
			stateType = getIntent().getStringExtra("mtype");
			if (stateType == null) {
				stateType = "";
			}
		}
		
		titleText = (TextView)findViewById(R.id.comment_titlebar);
		switch (type) {
		case 4:
			titleText.setText("MV");
			break;
		case 3:
			titleText.setText("综艺");
			break;
		case 5:
			titleText.setText("明星");
			break;
		case 6:
			titleText.setText("娱乐新闻");
			break;
		case 1:
			titleText.setText("电影");
			break;
		case 2:
			titleText.setText("电视剧");
			break;
		default:
			break;
		}
		
		titleBar = findViewById(R.id.title_bar);
		// The search and back icons are looked up inside the title bar view rather than the whole
		// layout.
		searchImage = (ImageView) titleBar.findViewById(R.id.search_img);
		searchImage.setOnClickListener(this);
		
		backImage = (ImageView) titleBar.findViewById(R.id.back);
		backImage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
			
		scrollView = (BorderScrollView)findViewById(R.id.scroll_view);
		bottomLoadView = (LinearLayout)findViewById(R.id.bottom_load_view);
		bottomMoreView = (LinearLayout)findViewById(R.id.bottom_more_view);
	}
	
    /**
     * Entries in the response's "data" array carry a type code: 0 fills the filter row, 1 the
     * category row, 2 the year row, 3 the state row, and other codes are skipped. The first page
     * is requested from the success handler after parsing, even when parsing throws, and also from
     * the failure handler.
     */
    private void loadTabs(final int type) {
    	//初始网络数据
    	String nwtime = String.valueOf(System.currentTimeMillis() / 1000L);
		// Signs a fixed salt joined with the current Unix time in seconds; the same nwtime is sent
		// beside the signature.
		String sign = SignUtils.sign("SIGN_SALT" + nwtime);
		AsyncHttpClient httpClient = new AsyncHttpClient();
		String url = AdReportUtil.host() + "/servers/Korean_Info.ashx?method=get_tab_mark&type=" + type
				+ "&os=android&version=" + CommonUtils.getVersion((Context) activity) + "&channel=" + CommonUtils.getChannel()
				+ "&pkgname=" + getPackageName() + "&ime2=" +ImeUtil.getIme2() + "&wk="
				+ (CommonUtils.isWk(activity) ? 378
						: 478) + "&network="
				+ CommonUtils.getNetworkType(activity) + "&ime=" + CommonUtils.getIme(activity)
				+ "&sign=" + sign + "&nwtime=" + nwtime + "&userid=" + CommonUtils.getUserId();
		
		httpClient.get(this, url, new AsyncHttpResponseHandler(){
			@Override
			public void onFailure(Throwable e) {
				super.onFailure(e);
				loadMovies(type, dramaType, year, stateType, filterType);
			}
			@Override
			public void onSuccess(String response) {
				super.onSuccess(response);
				JSONObject object;
				try {
					object = new JSONObject(response);
					JSONArray array = object.getJSONArray("data");
					for(int i =0;i < array.length();i++){
						JSONObject jsonObject = array.getJSONObject(i);
						JsonUtils.getString(jsonObject, "title", "");
						// An entry without a "type" field defaults to 1 and goes to the category
						// row.
						int urlType = JsonUtils.getInt(jsonObject, "type", 1);
						JSONArray typelist = jsonObject.getJSONArray("typelist");
						// Each branch appends the names of its typelist, then gives that row a new
						// FilterAdapter over the filled list.
						if(urlType == 0){				
							for(int j = 0; j < typelist.length(); j++){
								JSONObject typeObject = typelist.getJSONObject(j);
								String name = JsonUtils.getString(typeObject, "name", "");
								filterItems.add(name);
							}
							tabAdapter = new FilterAdapter(filterItems);
							filterIndicator.setAdapter(tabAdapter);
						}else if(urlType == 1){
							for(int j = 0; j < typelist.length(); j++){
								JSONObject typeObject = typelist.getJSONObject(j);
								String name = JsonUtils.getString(typeObject, "name", "");
								dramaTypeItems.add(name);
							}
							tabAdapter = new FilterAdapter(dramaTypeItems);
							dramaTypeIndicator.setAdapter(tabAdapter);
						}else if (urlType == 2) {
							for(int j = 0; j < typelist.length(); j++){
								JSONObject typeObject = typelist.getJSONObject(j);
								String name = JsonUtils.getString(typeObject, "name", "");
								yearItems.add(name);
							}
							tabAdapter = new FilterAdapter(yearItems);
							yearIndicator.setAdapter(tabAdapter);
						} else if (urlType == 3) {
							for(int j = 0; j < typelist.length(); j++){
								JSONObject typeObject = typelist.getJSONObject(j);
								String name = JsonUtils.getString(typeObject, "name", "");
								stateItems.add(name);
							}
							tabAdapter = new FilterAdapter(stateItems);
							stateIndicator.setAdapter(tabAdapter);
						}
					}
					// For searchType "0" to "3" it finds the tab whose name equals the value from
					// the intent, moves that row to it and resets the other three rows to their
					// first tab; if no name matches, no row is moved.
					if (!TextUtils.isEmpty(searchType)) {
						if (searchType.equals("0")) {
							for (int i = 0; i < filterItems.size(); i++) {
								if(filterItems.get(i).equals(filterType)) {
									filterIndicator.setCurrentItem(i, true);
									dramaTypeIndicator.setCurrentItem(0, true);
									yearIndicator.setCurrentItem(0, true);
									stateIndicator.setCurrentItem(0, true);
								}
							}
						} else if(searchType.equals("1")) {
							for(int i = 0; i < dramaTypeItems.size(); i++) {
								if (dramaTypeItems.get(i).equals(dramaType)) {
									filterIndicator.setCurrentItem(0, true);
									dramaTypeIndicator.setCurrentItem(i, true);
									yearIndicator.setCurrentItem(0, true);
									stateIndicator.setCurrentItem(0, true);
								}
							}
						} else if(searchType.equals("2")) {
							for(int i = 0; i < yearItems.size(); i++) {
								if (yearItems.get(i).equals(year)) {
									filterIndicator.setCurrentItem(0, true);
									dramaTypeIndicator.setCurrentItem(0, true);
									yearIndicator.setCurrentItem(i, true);
									stateIndicator.setCurrentItem(0, true);
								}
							}
						} else if (searchType.equals("3")) {
							for(int i = 0; i < stateItems.size(); i++) {
								if (stateItems.get(i).equals(stateType)) {
									filterIndicator.setCurrentItem(0, true);
									dramaTypeIndicator.setCurrentItem(0, true);
									yearIndicator.setCurrentItem(0, true);
									stateIndicator.setCurrentItem(i, true);
								}
							}
						}else {
							// Any other non-empty searchType takes the first filter name. With no
							// filter names this throws, the catch swallows it, the empty-row
							// hiding below is skipped, and loadMovies still runs.
							filterType = filterItems.get(0);
						}
					}
					// Rows that received no names are hidden so only rows with tabs take space.
					if (yearItems.size() == 0){
						yearIndicator.setVisibility(View.GONE);
					}
					if (dramaTypeItems.size() == 0) {
						dramaTypeIndicator.setVisibility(View.GONE);
					}
					if (filterItems.size() == 0) {
						filterIndicator.setVisibility(View.GONE);
					}
					if (stateItems.size() == 0) {
						stateIndicator.setVisibility(View.GONE);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Requests page 1 with whatever filter values initViews and the preselection left
				// in the fields.
				loadMovies(type, dramaType, year, stateType, filterType);
			}

		});
    }
	
    /**
     * 加载影视数据的方法
     * 
     * @param vType  类型
     * @param mType  类别
     * @param timeType  年份
     * @param localType   状态(par1)
     * @param orderType   筛选类型(par2)
     */
	public void loadMovies(int vType, String mType, String timeType, String localType, String orderType) {

		// For example, after a filter change resets pageNumber to 0 this request asks for Page=1,
		// and the next bottom scroll asks for Page=2.
		pageNumber++;
		String nwtime = String.valueOf(System.currentTimeMillis() / 1000L);
		String sign = "";
		// If signing throws, sign stays "" and the request is still sent.
		try {
			sign = SignUtils.sign("SIGN_SALT" + nwtime);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Captured value compared in both handlers and in the retry, so work belonging to an older
		// filter is discarded.
		final int generation = loadGeneration;
		AsyncHttpClient httpClient = new AsyncHttpClient();
		// The page size sent as count is 20, the same number the size < 20 check below uses to
		// decide whether to offer more. Filter values are URL-encoded and null ones become empty.
		String url = AdReportUtil.host() + "/servers/Korean_Info.ashx?method=getfilterdata&Page="
				+ pageNumber + "&count=" + 20 + "&vtype=" + vType
				+ "&mtype=" + encodeQueryValue(mType) + "&year="
				+ encodeQueryValue(timeType) + "&&par1="
				+ encodeQueryValue(localType) + "&par2="
				+ encodeQueryValue(orderType) + "&os=android&version="
				+ CommonUtils.getVersion((Context) activity) + "&wk="
				+ (CommonUtils.isWk(activity) ? 378 : 478)
				+ "&network=" + CommonUtils.getNetworkType(activity) + "&ime2=" + ImeUtil.getIme2() + "&ime="
				+ CommonUtils.getIme(activity) + "&sign=" + sign + "&nwtime=" + nwtime + "&userid=" + CommonUtils.getUserId();
		
		// Sent with the application context rather than this activity.
		httpClient.get(HMSQApplication.getAppContext(), url,
				new AsyncHttpResponseHandler() {
					@Override
					public void onSuccess(String response) {
						super.onSuccess(response);
						// A response for an earlier filter arrives after the list was cleared;
						// dropping it keeps old cards out of the new results.
						if (generation != loadGeneration) {
							return;
						}
						try {
							JSONObject object = new JSONObject(response);
							JSONArray array = object.getJSONArray("data");
							int size = array.length();
							// An empty page hides both footers and shows the end-of-results toast;
							// hasMore stays false, so bottom scrolls stop loading.
							if (size == 0) {
								bottomLoadView.setVisibility(View.GONE);
								bottomMoreView.setVisibility(View.GONE);
								ToastUtils.show("亲~就这么多结果了!");
							}
							for(int i =0;i < size ;i++){
								JSONObject movieJson = array.getJSONObject(i);
								String articleId = JsonUtils.getString(movieJson, "id", "");
								String title = JsonUtils.getString(movieJson, "name", "");
								String bigPic = JsonUtils.getString(movieJson, "pic_h", "");
								String smallPic = JsonUtils.getString(movieJson, "pic_v", "");
								String narrowPic = JsonUtils.getString(movieJson, "pic_h_2p1", "");
								String widePic = JsonUtils.getString(movieJson, "pic_h_4p1", "");
								String subjectId = JsonUtils.getString(movieJson, "themeid", "");
								String html = JsonUtils.getString(movieJson, "html", "");
								String updatetip = JsonUtils.getString(movieJson, "updatetip", "");
								String score = JsonUtils.getString(movieJson, "score", "");
								int type = JsonUtils.getInt(movieJson, "type", 0);
								String bigthemecount = JsonUtils.getString(movieJson, "bigthemecount", "");
								
								items.add(new CardItem(type, title, "", updatetip,
										score, articleId, html, smallPic, bigPic, narrowPic, widePic, 0, subjectId, "", "", "", false, bigthemecount, "", ""));
								// Set on every item, with the same outcome each time: a page of 13
								// hides the more footer, a page of 20 shows it.
								if (bottomLoadView.getVisibility() != View.GONE) {
									bottomLoadView.setVisibility(View.GONE);
								}
								if (size < 20) {
									bottomMoreView.setVisibility(View.GONE);
								} else {
									bottomMoreView.setVisibility(View.VISIBLE);
								}
								// Set for any non-empty page, even a short one, so one more bottom
								// scroll can request the next page; if that page is empty the
								// branch above ends paging.
								hasMore = true;
							}
							adapter.notifyDataSetChanged();
						} catch (Exception e) {
							ToastUtils.show("亲~解析数据失败!");
						}
					}

					@Override
					public void onFailure(Throwable error,
							String content) {
						super.onFailure(error, content);
						if (generation != loadGeneration) {
							return;
						}
						// Rolls back the page advanced by this request so the retry, or a later
						// bottom scroll now allowed by hasMore, asks for the same page.
						pageNumber--;
						hasMore = true;
						retryCount++;
						// 失败后最多重试3次
						if (retryCount <= 3) {
							// The retry runs after 300 ms and only if no filter change happened
							// meanwhile; it reads the current fields rather than the original
							// arguments.
							Handler handler = new Handler();
							handler.postDelayed(new Runnable() {
								@Override
								public void run() {
									if (generation == loadGeneration) {
										loadMovies(type, dramaType, year,stateType, filterType);
									}
								}
							}, 300);
						} else {
							ToastUtils.show("获取数据失败，请重试！");
						}
					}
				});
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position indexes items directly, so list rows and items must stay in the same order.
		Intent intent = new Intent(activity, IjkVideoActivity.class);
		ArrayList<String> bakUrls = new ArrayList<String>();
		bakUrls.add(items.get(position).html);
		// The player gets the card's html value as the single entry of the "liveback" list, the
		// card name as the program, empty start and end times and vod_mode 1.
		intent.putExtra("liveback", bakUrls);
		intent.putExtra("program", items.get(position).name);
		intent.putExtra("start_time", "");
		intent.putExtra("end_time", "");
		intent.putExtra("vod_mode", 1);
		// After launching the player, the click is reported with the card's id, name and type and
		// the location "more".
		activity.startActivity(intent);
		/**
		 * 统计内容
		 */
		sendClickStatistics(items.get(position).id,items.get(position).name,items.get(position).type,"more");
	}
	
	/**
	 * Returns "" for null, otherwise the UTF-8 form encoding, so "a b&c" becomes "a+b%26c"; the
	 * raw value is returned only if the encoding is unsupported.
	 */
	private static String encodeQueryValue(String value) {
		if (value == null) {
			return "";
		}
		try {
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return value;
		}
	}
	
	private void setupBorderListener() {
		// onBottomReached clears hasMore before loading, so repeated bottom events while a page is
		// in flight do nothing. Reaching the top does nothing.
		scrollView.setOnBorderListener(new BorderScrollView.OnBorderListener() {
			@Override
			public void onBottomReached() {
				if (hasMore) {
					hasMore = false;
					loadNextPage();
				}
			}
			
			@Override
			public void onTopReached() {
				
			}
		});
	}
	
	/**
	 * Shows the loading footer and hides the more footer, then requests the page after pageNumber
	 * with the current filters.
	 */
	private void loadNextPage() {
		if (bottomLoadView.getVisibility() != View.VISIBLE) {
			bottomLoadView.setVisibility(View.VISIBLE);
		}
		
		if (bottomMoreView.getVisibility() != View.GONE) {
			bottomMoreView.setVisibility(View.GONE);
		}
		loadMovies(type, dramaType, year, stateType, filterType);
	}
	
	/**
	 * 统计点击内容
	 */
	private void sendClickStatistics(String id,String name,int type,String location) {
		 // Sends four name/value pairs to StatUtils; the type goes as a decimal string and the
		 // location under the key "more".
		 List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		 params.add(new BasicNameValuePair("id", id));
		 params.add(new BasicNameValuePair("name", name));
		 params.add(new BasicNameValuePair("type", type + ""));
		 params.add(new BasicNameValuePair("more", location));
		 StatUtils.report(params);
	}

	@Override
	public void onClick(View v) {
		// Only the search icon is routed here; the back icon has its own listener set in
		// initViews.
		switch (v.getId()) {
		case R.id.search_img:
			startActivity(new Intent(activity, VideoSearchActivity.class));
			break;

		default:
			break;
		}
	}

	/**
	 * Keeps the list it was given rather than a copy, so getCount and getView reflect the row's
	 * list as loadTabs filled it.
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
			ViewHolder holder = null;
			if (convertView == null) {
				// Inflates with the application context and no parent. The ViewHolder stored in
				// the tag lets recycled views skip findViewById, and the 41-pixel right padding
				// spaces the tabs apart.
				convertView = LayoutInflater.from(HMSQApplication.getAppContext()).inflate(R.layout.tab_top, null);
				holder = new ViewHolder();
				holder.nameView = (TextView) convertView.findViewById(R.id.nav_name);
				holder.nameView.setPadding(0, 0, 41, 0);//边距
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			holder.nameView.setText(items.get(position));
			return convertView;
		}

		private final class ViewHolder {
			TextView nameView;
		}
	}
}

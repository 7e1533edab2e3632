/*
 * Shows a pull-to-refresh list of content cards fetched page by page from a server endpoint.
 * onCreate reads the stored user id and the screen density, builds the views and starts the first
 * load. Pull-to-refresh, load-more and a tap on the empty layout all re-enter loadCards. loadCards
 * blocks overlapping calls with the loading flag, bumps page and a request sequence number, and
 * posts signed parameters; only the reply to the newest sequence number is parsed. parseResponse
 * turns the "card" array into CardInfo objects, replacing the list on page 1 and appending on
 * later pages, and SubjectCardAdapter draws each card by its type, "8" or "9".
 */
package com.evrovex.hmq.activity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnLoadMoreListener;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evrovex.hmq.R;
import com.evrovex.hmq.adapter.CardInfo;
import com.evrovex.hmq.adapter.StatInfo;
import com.evrovex.hmq.adapter.TvGridAdapter;
import com.evrovex.hmq.application.HMSQApplication;
import com.evrovex.hmq.util.CommonUtils;
import com.evrovex.hmq.util.JsonUtils;
import com.evrovex.hmq.util.PrefsUtils;
import com.evrovex.hmq.util.SignUtils;
import com.evrovex.hmq.util.ToastUtils;
import com.evrovex.hmq.util.image.ImageLoader;
import com.evrovex.hmq.widget.EmptyLayout;
import com.evrovex.hmq.widget.GridViewOnScrollView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class SubjectListActivity extends me.imid.swipebacklayout.lib.app.SwipeBackActivity implements
		OnClickListener {

	/**
	 * The activity itself, kept so anonymous listeners and callbacks can pass it to utilities and
	 * cast it back to Activity.
	 */
	private Context context;
	@Bind(R.id.pullToRefreshListView)
	PullToRefreshListView mPullToRefreshListView;
	@Bind(R.id.empty_layout)
    EmptyLayout mEmptyLayout;
	/**
	 * Built from the activity context; the adapter uses it for the per-type card views, while each
	 * row shell is inflated from the application context.
	 */
	private LayoutInflater inflater;
	/**
	 * Display density scale, used by getView to turn the 143-unit column width and the 10-unit
	 * gaps into pixels.
	 */
	private float density;
	private SubjectCardAdapter adapter;
	/**
	 * Backing list for SubjectCardAdapter; parseResponse clears it on page 1 and appends to it on
	 * later pages.
	 */
	private ArrayList<CardInfo> cards = new ArrayList<CardInfo>();
	/**
	 * Failures in a row for the current page, compared against 3 in onFailure.
	 */
	private int failCount = 0;
	/**
	 * Number of the last requested page: loadCards increments it before sending, so a value of 0
	 * makes the next request ask for page 1, and the failure paths decrement it so a retry asks
	 * for the same page again.
	 */
	private int page = 0;
	/**
	 * True while a request is in flight; loadCards does nothing while it is set, and it is cleared
	 * in onFailure and in the finally block of parseResponse.
	 */
	private boolean loading = false;
	/**
	 * Incremented for each request sent; each callback captures its own value and drops its result
	 * once a newer request has started.
	 */
	private int requestSeq = 0;
	/**
	 * Set by parseResponse from whether the latest "card" array was empty, then passed inverted to
	 * setHasMore.
	 */
	private boolean noMoreData = false;
	private ListView listView;
	private SharedPreferences preferences;
	private String userOpenId;
	private DisplayMetrics displayMetrics;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		inflater = LayoutInflater.from(context);
		setContentView(R.layout.subject_list);
		ButterKnife.bind(this);
		preferences = PrefsUtils.getPreferences(context);
		// Empty string when no id is stored; the value is sent as the userid parameter.
		userOpenId = preferences.getString("user_openid", "");
		
		// Metrics are read before initViews and loadCards so that density is set before the
		// adapter draws any row.
		displayMetrics = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay()
				.getMetrics(displayMetrics);
		density = displayMetrics.density;
		// initViews must run first because parseResponse calls notifyDataSetChanged on the adapter
		// that initViews creates.
		initViews();
		loadCards();
	}

	private void initViews() {
		findViewById(R.id.back).setOnClickListener(this);

		// Type 2 is the same state the retry click sets before it reloads, so it is in place while
		// the first load runs.
		mEmptyLayout.setErrorType(2);
		
		mPullToRefreshListView
		.setOnRefreshListener(new OnRefreshListener<ListView>() {

			@Override
			public void onRefresh(
					PullToRefreshBase<ListView> refreshView) {
				// Stamps the pull header with the current date and time in abbreviated form before
				// reloading.
				String label = DateUtils.formatDateTime(context,
						System.currentTimeMillis(),
						DateUtils.FORMAT_SHOW_TIME
								| DateUtils.FORMAT_SHOW_DATE
								| DateUtils.FORMAT_ABBREV_ALL);
				refreshView.getLoadingLayoutProxy()
						.setLastUpdatedLabel(label);
				// Calls HMSQApplication.initPlatformServices when HMSQApplication.configInfo is
				// still null.
				if (null == HMSQApplication.configInfo) {
					HMSQApplication.initPlatformServices();
				}
				// Page 0 makes loadCards request page 1, so parseResponse replaces the list
				// instead of appending. Clearing loading lets the refresh go out even while an
				// earlier request is pending, and the sequence check then discards that earlier
				// reply.
				page = 0;
				loading = false;
				loadCards();
			}
		});
		listView = mPullToRefreshListView.getRefreshableView();
		adapter = new SubjectCardAdapter();
		listView.setAdapter(adapter);
		listView.setDividerHeight(0);
		// Load-more leaves page as it is, so loadCards asks for the next page; while a request is
		// in flight the call is ignored.
		mPullToRefreshListView.setOnLoadMoreListener(new OnLoadMoreListener<ListView>() {
			@Override
			public void onLoadMore(PullToRefreshBase<ListView> refreshView) {
				loadCards();
			}
		});
		mEmptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// With no network only a toast is shown and nothing reloads; otherwise the list
				// restarts from page 1.
				if (!CommonUtils.isNetworkAvailable(context)) {
					ToastUtils.showToast("网络不可用");
				} else {
					mEmptyLayout.setErrorType(2);
					page = 0;
					loadCards();
				}
			}
		});
	}

	/**
	 * Sends one request for the next page unless one is already loading; a reply goes to
	 * parseResponse, and a failure goes through the retry logic in onFailure.
	 */
	private void loadCards() {
		if (!loading) {
			page++;
			loading = true;
			// The captured seq lets each callback tell whether a newer request has been sent
			// since.
			final int seq = ++requestSeq;
			com.loopj.android.http.RequestParams params = new com.loopj.android.http.RequestParams();
			String sig = "";

			// Unix time in seconds, sent as nwtime and folded into the signature so both use the
			// same value.
			String time = String.valueOf(System.currentTimeMillis() / 1000);
			// If SignUtils.encrypt throws, the stack trace is printed and the request still goes
			// out with an empty sign.
			try {
				sig = SignUtils.encrypt(
						"SIGN_SALT_PLACEHOLDER" + time);
			} catch (Exception e) {
				e.printStackTrace();
			}
			params.put("userid", userOpenId);
			params.put("page", String.valueOf(page));
			// Each page asks for 20 cards.
			params.put("count", String.valueOf(20));
			params.put("type", 19 + "");
			params.put("nwtime", time);
			params.put("sign", sig);
			params.put("version", "" + CommonUtils.getVersionCode(HMSQApplication.getAppContext()));
			params.put("channel", CommonUtils.getChannel());
			params.put("pkgname", context.getPackageName());
			params.put(
					"wk",
					(CommonUtils.isLowWk(context) ? 378
							: 478) + "");
			params.put("network", CommonUtils.getNetworkType(context));
			params.put("ime", CommonUtils.getImei(context));
			params.put("os", "android");
			// A new client is built for each request; the URL is the host from AdReportUtil plus
			// /app/main/childpage.
			com.loopj.android.http.AsyncHttpClient client = new com.loopj.android.http.AsyncHttpClient();
			client.post(context, com.evrovex.hmq.util.AdReportUtil.host() + "/app/main/childpage",
					params, new com.loopj.android.http.AsyncHttpResponseHandler() {

						@SuppressWarnings("deprecation")
						@Override
						public void onSuccess(String message) {
							// Type 4 is set before the sequence check, so it is applied for stale
							// replies too.
							mEmptyLayout.setErrorType(4);
							super.onSuccess(message);
							// A reply from a superseded request is dropped here so it cannot
							// overwrite the newer page.
							if (seq != requestSeq) {
								return;
							}
							parseResponse(message);
						}

						@Override
						public void onFailure(Throwable error,
								String content) {
							super.onFailure(error, content);
							if (seq != requestSeq) {
								return;
							}
							// Each failure counts toward a limit of three retries, and failCount
							// returns to zero once a response reaches parseResponse or the retries give up. Failures
							// 1, 2 and 3 schedule a retry after 300 ms; the fourth gives up and
							// shows the error layout.
							failCount++;
							// Cleared so the delayed retry's call to loadCards gets past the
							// guard.
							loading = false;
							if (failCount <= 3) {
								Handler handler = new Handler();
								handler.postDelayed(new Runnable() {
									@Override
									public void run() {
										// Checked again after the delay because a refresh within
										// those 300 ms starts a newer request.
										if (seq != requestSeq) {
											return;
										}
										// loadCards increments page again, so stepping it back
										// makes the retry ask for the same page: page 3 fails,
										// becomes 2, and loadCards turns it back into 3.
										page--;
										loadCards();
									}
								}, 300);
							} else {
								// After giving up, page is rolled back so the next load-more asks
								// for the failed page again.
								page--;
								failCount = 0;
								onRefreshDone();
								mEmptyLayout.setErrorType(1);
							}
						}
					});
		}
	}

	/**
	 * Any exception, including a missing "card" or "data" array or an element that is not an
	 * object, shows error type 1. The finally block always ends the refresh indicator and clears
	 * loading so the next load can start.
	 */
	@SuppressWarnings("unchecked")
	private void parseResponse(String responseString) {
		try {
			JSONObject subObject = new JSONObject(
					responseString);
			JSONArray cardsArray = subObject.getJSONArray("card");
			ArrayList<CardInfo> newCards = new ArrayList<CardInfo>();
			// An empty "card" array marks the end of the data and turns load-more off; a non-empty
			// one turns it back on.
			if (cardsArray.length() > 0) {
				noMoreData = false;
			} else {
				noMoreData = true;
			}
			mPullToRefreshListView.setHasMore(!noMoreData);
			for (int i = 0; i < cardsArray.length(); i++) {
				JSONObject card = cardsArray
						.getJSONObject(i);
				// Missing fields come back as empty strings through the default passed to
				// JsonUtils.getString.
				String cardType = JsonUtils.getString(
						card, "cardtype", "");
				String cardName = JsonUtils.getString(
						card, "cardname", "");
				String cardLength = JsonUtils.getString(
						card, "themecount", "");
				String cardHotness = JsonUtils.getString(
						card, "hotness", "");
				String cardAddYesterday = JsonUtils.getString(
						card, "addyesterday", "");
				String cardAdName = JsonUtils.getString(
						card, "name", "");
				JSONArray dataArray = card.getJSONArray("data");
				ArrayList<StatInfo> dataList = new ArrayList<StatInfo>();
				ArrayList<StatInfo> tvList = new ArrayList<StatInfo>();
				// Type 8 cards sort their items by pictype: pic_16p9 items go to tvList, whose
				// first entry supplies the headline image, and pic_s items go to dataList, which
				// fills the grid. Items with any other pictype are dropped.
				if (cardType.equals("8")) {// 电视剧卡
					for (int j = 0; j < dataArray.length(); j++) {
						JSONObject data = dataArray
								.getJSONObject(j);
						String type = JsonUtils.getString(data,
								"type", "");
						String clickType = JsonUtils
								.getString(data, "clicktype", "");
						String id = JsonUtils.getString(data, "id",
								"");
						String title = JsonUtils.getString(data,
								"title", "");
						String picType = JsonUtils.getString(data,
								"pictype", "");
						String imageList = JsonUtils
								.getString(data, "imagelist", "");
						String lshowimg = JsonUtils
								.getString(data, "lshowimg", "");
						String lekuId = JsonUtils.getString(data,
								"lekuid", "");
						String themeId = JsonUtils.getString(data,
								"themeid", "");
						String circleId = JsonUtils.getString(data,
								"circleid", "");
						String sub = JsonUtils.getString(data, "sub",
								"");
						String dec = JsonUtils.getString(data, "dec",
								"");
						String updateTip = JsonUtils.getString(data,
								"updatetip", "");
						// An empty score becomes "0" here; the type 9 branch keeps an empty score
						// as it is.
						String score = JsonUtils.getString(data,
								"score", "").equals("") ? "0" : JsonUtils.getString(
										data, "score", "");
						String subjectId = JsonUtils.getString(data,
								"subjectid", "");
						String tag = JsonUtils.getString(data, "tag",
								"");
						String year = JsonUtils.getString(data,
								"year", "");
						String actor = JsonUtils.getString(data,
								"actor", "");
						String mType = JsonUtils.getString(data,
								"mtype", "");
						String html = JsonUtils.getString(data,
								"html", "");
						String hotness = JsonUtils.getString(data,
								"hotness", "");
						String zanNum = JsonUtils.getString(data,
								"zannum", "").equals("") ? "0" : JsonUtils
								.getString(data, "zannum", "");
						String plNum = JsonUtils.getString(data,
								"plnum", "").equals("") ? "0" : JsonUtils
								.getString(data, "plnum", "");
						String isPb = JsonUtils.getString(data,
								"ispb", "");
						String addTime = JsonUtils.getString(data,
								"addtime", "");
						String cardTabName = JsonUtils
								.getString(data, "card_tab_name",
										"");
						String cardTabType = JsonUtils
								.getString(data, "card_tab_type",
										"");
						String isZan = JsonUtils.getString(data,
								"iszan", "");
						String isCollection = JsonUtils.getString(
								data, "iscollection", "");

						if (picType.equals("pic_16p9"))// 16:9的图
						{
							tvList.add(new StatInfo(type, clickType,
									id, title, picType, imageList,
									lshowimg, lekuId, themeId,
									circleId, sub, dec, updateTip,
									score, subjectId, tag, year,
									actor, mType, html, hotness,
									zanNum, plNum, isPb, addTime,
									cardTabName, cardTabType, "",
									isZan, isCollection));
						} else if (picType.equals("pic_s"))
						{
							dataList.add(new StatInfo(type, clickType,
									id, title, picType, imageList,
									lshowimg, lekuId, themeId,
									circleId, sub, dec, updateTip,
									score, subjectId, tag, year,
									actor, mType, html, hotness,
									zanNum, plNum, isPb, addTime,
									cardTabName, cardTabType, "",
									isZan, isCollection));
						}

					}
					// The card is added even when both lists are empty; getView then adds the type
					// 8 view without binding any data to it.
					newCards.add(new CardInfo(cardName, cardType,
								dataList, tvList, cardLength,
								cardHotness, cardAddYesterday, cardAdName));
				} else if (cardType.equals("9")) {// 视频卡 留言卡
					for (int j = 0; j < dataArray.length(); j++) {
						JSONObject objItem = dataArray
								.getJSONObject(j);
						String itemType = JsonUtils.getString(
								objItem, "type", "");
						String itemClickType = JsonUtils.getString(
								objItem, "clicktype", "");
						String itemId = JsonUtils.getString(objItem,
								"id", "");
						String itemTitle = JsonUtils.getString(
								objItem, "title", "");
						String itemPicType = JsonUtils.getString(
								objItem, "pictype", "");
						String itemImageList = JsonUtils.getString(
								objItem, "imagelist", "");
						String itemLshowimg = JsonUtils.getString(
								objItem, "lshowimg", "");
						String itemLekuId = JsonUtils.getString(
								objItem, "lekuid", "");
						String itemThemeId = JsonUtils.getString(
								objItem, "themeid", "");
						String itemCircleId = JsonUtils.getString(
								objItem, "circleid", "");
						String itemSub = JsonUtils.getString(
								objItem, "sub", "");
						String itemDec = JsonUtils.getString(
								objItem, "dec", "");
						String itemUpdateTip = JsonUtils.getString(
								objItem, "updatetip", "");
						String itemScore = JsonUtils.getString(
								objItem, "score", "");
						String itemSubjectId = JsonUtils.getString(
								objItem, "subjectid", "");
						String itemTag = JsonUtils.getString(
								objItem, "tag", "");
						String itemYear = JsonUtils.getString(
								objItem, "year", "");
						String itemActor = JsonUtils.getString(
								objItem, "actor", "");
						String itemMType = JsonUtils.getString(
								objItem, "mtype", "");
						String itemHtml = JsonUtils.getString(
								objItem, "html", "");
						String itemHotness = JsonUtils.getString(
								objItem, "hotness", "");
						// Empty zannum and plnum become "0", as in the type 8 branch.
						String itemZanNum = JsonUtils.getString(objItem,
								"zannum", "").equals("") ? "0"
								: JsonUtils.getString(objItem, "zannum", "");
						String itemPlNum = JsonUtils.getString(objItem,
								"plnum", "").equals("") ? "0"
								: JsonUtils.getString(objItem, "plnum",
										"");
						String itemIsPb = JsonUtils.getString(
								objItem, "ispb", "");
						String itemAddTime = JsonUtils.getString(
								objItem, "addtime", "");
						String itemCardTabName = JsonUtils.getString(
								objItem, "card_tab_name", "");
						String itemCardTabType = JsonUtils.getString(
								objItem, "card_tab_type", "");
						String itemIsZan = JsonUtils.getString(
								objItem, "iszan", "");
						String itemIsCollection = JsonUtils.getString(
								objItem, "iscollection", "");
						// Every item goes into dataList whatever its pictype, and the card is
						// built with the three-argument CardInfo constructor.
						dataList.add(new StatInfo(itemType,
								itemClickType, itemId, itemTitle,
								itemPicType, itemImageList,
								itemLshowimg, itemLekuId, itemThemeId,
								itemCircleId, itemSub, itemDec,
								itemUpdateTip, itemScore,
								itemSubjectId, itemTag, itemYear,
								itemActor, itemMType, itemHtml,
								itemHotness, itemZanNum, itemPlNum,
								itemIsPb, itemAddTime,
								itemCardTabName, itemCardTabType,
								"", itemIsZan, itemIsCollection));
					}
					newCards.add(new CardInfo(cardName, cardType, dataList));
				}
			}
			// A page with no usable cards leaves the list unchanged, so a refresh whose reply is
			// empty keeps the old cards.
			if (newCards.size()>0) {
				// After pull-to-refresh, page is reset to 0 and loadCards makes it 1, so the old
				// cards are cleared here before the new ones are added.
				if (page == 1) {// 首次加载清空列表
					cards.clear();
					cards.addAll(newCards);
				} else {
					cards.addAll(newCards);
				}
			}
			adapter.notifyDataSetChanged();

		} catch (Exception e) {
			e.printStackTrace();
			mEmptyLayout.setErrorType(1);
			onRefreshDone();
		} finally {
			onRefreshDone();
			failCount = 0;
			// Clearing loading last lets the next load-more or refresh get past the guard in
			// loadCards.
			loading = false;
		}
	}

	/**
	 * Ends the pull-to-refresh and load-more indicator; the null check covers calls made before
	 * the view is bound.
	 */
	private void onRefreshDone() {
		if (mPullToRefreshListView != null) {
			mPullToRefreshListView.onRefreshComplete();
		}
	}

	/**
	 * Each row is a home_card_item shell whose card_item container is emptied and then refilled
	 * with the view for the row's card type.
	 */
	class SubjectCardAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return cards.size();
		}

		@Override
		public Object getItem(int position) {
			return cards.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@SuppressWarnings("unchecked")
		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {

			LayoutInflater inflater = LayoutInflater.from(HMSQApplication
					.getAppContext());
			CardViewHolder cardViewHolder = null;
			if (null == convertView) {
				cardViewHolder = new CardViewHolder();
				convertView = inflater.inflate(R.layout.home_card_item, null,
						false);
				cardViewHolder.cardContainer = (LinearLayout) convertView
						.findViewById(R.id.card_item);
				convertView.setTag(cardViewHolder);
			} else {
				cardViewHolder = (CardViewHolder) convertView.getTag();
			}
			CardInfo card = cards.get(position);

			// Recycled rows still hold the previous card's view, so the container is emptied
			// before a view is added; a view cannot be added while it still has a parent.
			if (cardViewHolder.cardContainer.getChildCount() > 0) {
				cardViewHolder.cardContainer.removeAllViews();
			}
			String cardType = card.cardType;
			final String cardName = card.cardName;
			final ArrayList<StatInfo> list = card.dataList;
			if (cardType.equals("8")) {
				// Each holder inflates its type 8 view once and reuses it when the same row is
				// bound again.
				if (cardViewHolder.tvView == null) {
					cardViewHolder.tvView = SubjectListActivity.this.inflater.inflate(
							R.layout.home_tv_view, null);
					cardViewHolder.cardName = (TextView) cardViewHolder.tvView
							.findViewById(R.id.card_name);
					cardViewHolder.image = (ImageView) cardViewHolder.tvView
							.findViewById(R.id.image);
					cardViewHolder.cardTitle = (TextView) cardViewHolder.tvView
							.findViewById(R.id.card_title);
					cardViewHolder.tvGridView = (GridViewOnScrollView) cardViewHolder.tvView
							.findViewById(R.id.tvGridView);
					cardViewHolder.tvView.setTag(cardViewHolder);
				} else {
					cardViewHolder = (CardViewHolder) cardViewHolder.tvView
							.getTag();
				}
				cardViewHolder.cardContainer.addView(cardViewHolder.tvView);

				// The header, image and grid are bound only when the card has at least one 16:9
				// item; the first of these supplies the title, the image and the click target.
				if (cards.get(position).tvList.size() > 0) {
					cardViewHolder.cardName.setText(cardName);
					// An empty title clears both the text and the background, so no blank label
					// box is shown.
					if (!cards.get(position).tvList.get(0).title.equals("")) {
						cardViewHolder.cardTitle
								.setBackgroundResource(R.drawable.article_text_bg);
						cardViewHolder.cardTitle.setText(cards.get(position).tvList
								.get(0).title);
					} else {
						cardViewHolder.cardTitle.setBackgroundResource(0);
						cardViewHolder.cardTitle.setText("");
					}
					if (cards.get(position).tvList.size() > 0) {
						ImageLoader.displayImage(context, cards.get(position).tvList.get(0).lshowimg,
								cardViewHolder.image);
						cardViewHolder.image.setVisibility(View.VISIBLE);
						cardViewHolder.image.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View v) {
								// Opens the first 16:9 item and logs a MobclickAgent event named
								// "card_" plus the card type, carrying the item title.
								StatInfo.openItem((Activity) context, cards.get(position).tvList.get(0));
								MobclickAgent.onEvent(context, "card_" + cards.get(position).cardType, cards.get(position).tvList.get(0).title);
							}
						});
					} else {
						cardViewHolder.image.setVisibility(View.GONE);
					}
					// The grid is sized to fit every pic_s item on one row: 143 units per column
					// plus 10 between columns, scaled by density. With 3 items at density 2.0 this
					// gives (429 + 20) * 2 = 898 px, with each column 286 px.
					int halfWidth = (int) ((143 * list.size() + (list.size() - 1) * 10) * density);
					int gridWidth = (int) (143 * density);

					LayoutParams paramsExample = new LayoutParams(
							halfWidth, LayoutParams.WRAP_CONTENT);
					cardViewHolder.tvGridView.setLayoutParams(paramsExample);
					cardViewHolder.tvGridView.setColumnWidth(gridWidth);
					cardViewHolder.tvGridView
							.setStretchMode(GridView.NO_STRETCH);
					// One column per item, with stretching off, keeps all items on a single row at
					// their fixed width.
					cardViewHolder.tvGridView.setNumColumns(list.size());
					cardViewHolder.tvGridView.setAdapter(new TvGridAdapter(list,
							context));
					cardViewHolder.tvGridView
							.setOnItemClickListener(new OnItemClickListener() {
								@Override
								public void onItemClick(AdapterView<?> parent,
										View view, int position, long id) {
									// The clicked item is read from the grid's own adapter; this
									// position parameter shadows the row's position.
									StatInfo moudleInfo = (StatInfo) parent
											.getAdapter().getItem(position);
									StatInfo.openItem((Activity) context, moudleInfo);
								}
							});
				}
			} else if (cardType.equals("9")) {
				// The type 9 view is likewise inflated once per holder and reused.
				if (cardViewHolder.videoView == null) {

					cardViewHolder.videoView = SubjectListActivity.this.inflater.inflate(
							R.layout.home_video_comment, null);
					cardViewHolder.videoImage = (ImageView) cardViewHolder.videoView
							.findViewById(R.id.image);
					cardViewHolder.videoName = (TextView) cardViewHolder.videoView
							.findViewById(R.id.card_name);
					cardViewHolder.videoTitle = (TextView) cardViewHolder.videoView
							.findViewById(R.id.title);
					cardViewHolder.videoDec = (TextView) cardViewHolder.videoView
							.findViewById(R.id.dec);
					cardViewHolder.videoView.setTag(cardViewHolder);
				} else {
					cardViewHolder = (CardViewHolder) cardViewHolder.videoView
							.getTag();
				}
				cardViewHolder.cardContainer
						.addView(cardViewHolder.videoView);
				// Only the first item of a type 9 card is shown, and a tap anywhere on the view
				// opens it.
				if (list.size() > 0) {
					cardViewHolder.videoView.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							StatInfo.openItem((Activity) context, list.get(0));
						}
					});

					cardViewHolder.videoName.setText(cardName);
					ImageLoader.displayImage(context, list.get(0).lshowimg,
							cardViewHolder.videoImage);
					cardViewHolder.videoTitle.setText(list.get(0).title);
					cardViewHolder.videoDec.setText(list.get(0).dec);
				}
			}
			// Returns the shell, new or recycled, which now holds the per-type view inside its
			// container.
			return convertView;
		}

		/**
		 * Holds the row container plus the lazily inflated views for each card type, so one row
		 * can switch between type 8 and type 9 cards without inflating them again.
		 */
		class CardViewHolder {
			private TextView cardName;
			private ImageView image;
			private TextView cardTitle;
			private View tvView;
			private GridViewOnScrollView tvGridView;

			private View videoView;
			private ImageView videoImage;
			private TextView videoTitle;
			private TextView videoName;
			private TextView videoDec;

			LinearLayout cardContainer;
		}
	}

	/**
	 * Only the back button is handled; it closes the activity.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		default:
			break;
		}
	}
}

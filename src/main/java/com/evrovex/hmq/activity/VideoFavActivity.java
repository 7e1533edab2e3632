/*
 * Shows the signed-in user's favorited videos in a paged list fetched from a remote service, and
 * lets the user select and delete them. onCreate reads the stored user id and calls loadFavorites,
 * which posts a signed request for one 50-row page and appends the parsed rows to items, the list
 * that FavAdapter renders. Letting the list come to rest on its last row asks for the next page.
 * An edit mode toggled from the title bar shows check boxes, and delete sends either the chosen
 * ids or a remove-all request, dropping rows from items only when the reply reports success. A
 * broadcast receiver and a clickable animation mirror music playback state from OSTService.
 */
package com.evrovex.hmq.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.evrovex.hmq.R;
import com.evrovex.hmq.adapter.FavoriteItem;
import com.evrovex.hmq.adapter.VideoItem;
import com.evrovex.hmq.application.HMSQApplication;
import com.evrovex.hmq.util.AdReportUtil;
import com.evrovex.hmq.util.CommonUtils;
import com.evrovex.hmq.util.SignUtils;
import com.evrovex.hmq.util.JsonUtils;
import com.evrovex.hmq.util.PrefsUtils;
import com.evrovex.hmq.util.ToastUtils;
import com.evrovex.hmq.util.image.ImageLoader;
import com.evrovex.hmq.video.IjkVideoActivity;
import com.evrovex.hmq.widget.EmptyLayout;

import java.util.ArrayList;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

import org.json.JSONArray;
import org.json.JSONObject;

public class VideoFavActivity extends SwipeBackActivity implements
		View.OnClickListener {
	private Activity activity;
	private Context context;
	private FavAdapter adapter;
	/**
	 * The same list instance is handed to FavAdapter, so every add, clear or remove here must be
	 * followed by notifyDataSetChanged for the rows to refresh.
	 */
	private ArrayList<FavoriteItem> items = new ArrayList<FavoriteItem>();
	/**
	 * Filled only when delete is pressed, then read by the delete callbacks to know which rows to
	 * drop once the server confirms.
	 */
	private ArrayList<FavoriteItem> selectedItems = new ArrayList<FavoriteItem>();
	private ListView listView;
	private TextView editButton;
	private ImageView backButton;
	private LinearLayout controlLayout;
	private TextView chooseButton;
	private TextView deleteButton;
	private ImageView musicAnimView;
	private AnimationDrawable musicAnimDrawable;
	private TextView titleView;

	/**
	 * Read by getView to decide whether check boxes are shown, so changing it needs an adapter
	 * refresh, as enterEditMode and exitEditMode do.
	 */
	private boolean editMode = false;
	/**
	 * Kept in step with the selection state: the choose button flips it, a row click recomputes
	 * it, and delete uses it to pick the remove-all request over the per-id one.
	 */
	private boolean allSelected = false;

	private SharedPreferences preferences;
	private EmptyLayout emptyLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before content is set, so this precedes
		// setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		activity = this;
		context = this;
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fav);

		editButton = (TextView) findViewById(R.id.edit_text);
		editButton.setOnClickListener(this);
		backButton = (ImageView) findViewById(R.id.back);
		backButton.setOnClickListener(this);
		controlLayout = (LinearLayout) findViewById(R.id.controll);
		chooseButton = (TextView) findViewById(R.id.choose);
		deleteButton = (TextView) findViewById(R.id.delete);
		musicAnimView = (ImageView) findViewById(R.id.music_anim);
		musicAnimView.setBackground(getResources().getDrawable(
				R.drawable.music_anim));

		// The drawable is read back from the view so that start and stop act on the instance that
		// is actually drawn.
		musicAnimDrawable = (AnimationDrawable) musicAnimView.getBackground();

		// A playing track shows the animation running; a paused track shows it without starting
		// it; otherwise the view keeps its layout visibility.
		if (OSTService.isPlaying()) {
			musicAnimView.setVisibility(View.VISIBLE);
			musicAnimDrawable.start();
		} else {
			if (OSTService.isPaused()) {
				musicAnimView.setVisibility(View.VISIBLE);
			}
		}
		musicAnimView.setOnClickListener(this);
		listView = (ListView) findViewById(R.id.listview);
		titleView = (TextView) findViewById(R.id.comment_titlebar);
		titleView.setText("我的收藏");

		adapter = new FavAdapter(activity, items);
		listView.setAdapter(adapter);

		listView.setOnItemClickListener(itemClickListener);

		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				switch (scrollState) {
				case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
					// Fires only when scrolling stops with the last row visible, which is what
					// drives paging.
					if (view.getLastVisiblePosition() == (view.getCount() - 1)) {
						if (!reachedEnd) {
							// Set before the request so further idle events at the bottom start no
							// second load while this one is in flight; onSuccess later sets the
							// real value from the page size.
							reachedEnd = true;
							loadFavorites(userOpenId);
						}
					}
					break;
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {

			}
		});

		emptyLayout = (EmptyLayout) findViewById(R.id.empty_layout);
		emptyLayout.setErrorType(2);
		
		preferences = PrefsUtils.getPreferences(activity);
		// Falls back to an empty id when none is stored, and that value is still sent as userid.
		userOpenId = preferences.getString("user_openid", "");
		// First page load; pageNumber goes from 0 to 1 inside loadFavorites.
		loadFavorites(userOpenId);

		emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!CommonUtils.isNetworkAvailable(VideoFavActivity.this)) {
					ToastUtils.show("网络不可用");
				} else {
					emptyLayout.setErrorType(2);
					// Resetting to 0 makes loadFavorites request page 1, and a non-empty page 1
					// clears items before appending, so a retry replaces the list rather than
					// duplicating it.
					pageNumber = 0;
					loadFavorites(userOpenId);
				}
			}
		});

		// Paired with unregisterReceiver in onDestroy; the receiver touches views, so it must not
		// outlive the activity.
		registerMusicReceiver();
	}

	/**
	 * Listens for the six playback actions handled in musicReceiver.
	 */
	private void registerMusicReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.evrovex.hmsq.nextmusic.action");
		filter.addAction("com.evrovex.hmsq.previousmusic.action");
		filter.addAction("com.evrovex.hmsq.pausemusic.action");
		filter.addAction("com.evrovex.hmsq.resumemusic.action");
		filter.addAction("com.evrovex.hmsq.stopmusic.action");
		filter.addAction("com.evrovex.hmsq.playmusic.action");
		registerReceiver(musicReceiver, filter);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Kept across calls because paging, retries and both delete requests all read the same id.
	 */
	private String userOpenId;
	private boolean reachedEnd = false;
	/**
	 * Holds the last requested page, so the first request sends 1.
	 */
	private int pageNumber = 0;

	/**
	 * Client details travel in the query string, while the signature, method, user and paging
	 * values go in the POST body.
	 */
	private void loadFavorites(String userId) {
		// Incremented before building the request so each call asks for the page after the last
		// one.
		pageNumber++;
		String url;
		url = 
				AdReportUtil.host() + "/hjq/Servers/korean_info.ashx?os=android"
						+ "&version=" + CommonUtils.getVersionCode(HMSQApplication.getContext())
						+ "&channel=" + CommonUtils.getChannel() + "&pkgname="
						+ activity.getPackageName() + "&wk="
						+ (CommonUtils.isWk(activity) ? 378 : 478)
						+ "&network=" + CommonUtils.getNetworkType(activity) + "&ime="
						+ CommonUtils.getImei(activity);

		RequestParams params = new RequestParams();
		String time = String.valueOf(System.currentTimeMillis() / 1000);
		// The signature covers a seconds timestamp, and that same value goes out as nwtime beside
		// it.
		String sign = SignUtils.sign("YOUR_SIGN_SALT" + time);
		params.put("nwtime", time);
		params.put("sign", sign);
		params.put("method", "get_collection");
		params.put("userid", userId);
		params.put("page", String.valueOf(pageNumber));
		// Page size of 50, which onSuccess compares against to detect the final page.
		params.put("count", String.valueOf(50));
		new AsyncHttpClient().post(activity, url, params,
				new AsyncHttpResponseHandler() {
					@Override
					public void onFailure(Throwable error, String content) {
						super.onFailure(error, content);
						// the failed page is requested again on retry
						pageNumber--;
						// Up to three retries of the same page; once exhausted, error type 1 is
						// shown. retryCount is reset to 0 only after a parsed success.
						if (retryCount < 3) {
							retryCount++;
							loadFavorites(userOpenId);
						} else {
							emptyLayout.setErrorType(1);
						}
					}

					@Override
					public void onSuccess(String response) {
						super.onSuccess(response);

						ArrayList<FavoriteItem> itemArray = new ArrayList<FavoriteItem>();
						// Set before parsing, then replaced by type 3 for an empty page or type 1
						// if parsing throws.
						emptyLayout.setErrorType(4);
						try {
							JSONObject jsonObject = new JSONObject(response);
							JSONArray jsonArray = jsonObject.getJSONArray("data");

							for (int i = 0; i < jsonArray.length(); i++) {
								JSONObject object = jsonArray.getJSONObject(i);
								String actor = JsonUtils.getString(object, "actor", "");
								// addtime is read as an int and widened to long.
								long addtime = JsonUtils.getInt(object, "addtime", 0);
								String html = JsonUtils.getString(object, "html", "");
								String lekuid = JsonUtils.getString(object, "lekuid", "");
								String mtype = JsonUtils.getString(object, "mtype", "");
								String pic_h = JsonUtils.getString(object, "pic_h", "");
								String score = JsonUtils.getString(object, "score", "");
								String seg = JsonUtils.getString(object, "seg", "");
								String title = JsonUtils.getString(object, "title", "");
								int type = JsonUtils.getInt(object, "type", 1);
								String updatetip = JsonUtils.getString(object, "updatetip", "");
								FavoriteItem item = new FavoriteItem(actor, addtime,
										html, lekuid, mtype, pic_h,
										score, seg, title, type, updatetip,
										false, allSelected);
								itemArray.add(item);
							}

							// A short page means no more data; for example, 120 favorites arrive
							// as pages of 50, 50 and 20, and the third one sets reachedEnd so
							// scrolling stops requesting.
							if (itemArray.size() < 50) {
								reachedEnd = true;
							} else {
								reachedEnd = false;
							}

							// Only a non-empty first page clears the old rows; an empty page
							// leaves items as they were and shows error type 3.
							if (itemArray.size() > 0) {
								if (pageNumber == 1) {
									items.clear();
								}
							} else {
								emptyLayout.setErrorType(3);
							}
							items.addAll(itemArray);
							adapter.notifyDataSetChanged();
							retryCount = 0;
						} catch (Exception e) {
							e.printStackTrace();
							emptyLayout.setErrorType(1);
						}
					}
				});
	}

	private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {

			// In edit mode a tap toggles selection instead of opening the video, and the clicked
			// row's check box drawable is swapped directly without a full adapter refresh.
			if (editMode) {
				if (items.get(position).selected) {
					items.get(position).selected = false;
					view.findViewById(R.id.check_box).setBackgroundResource(
							R.drawable.ic_check_off);
					// Clearing any one row means not everything is selected, so no scan is needed
					// on this branch.
					allSelected = false;
					chooseButton.setText("全选");
					chooseButton.setTextColor(getResources().getColor(
							R.color.second_page_textcolor3));
				} else {
					items.get(position).selected = true;
					view.findViewById(R.id.check_box).setBackgroundResource(
							R.drawable.ic_check_on);
					// After selecting, assume all are selected, then scan every item and clear the
					// flag if any row is still unselected.
					allSelected = true;
					for (int i = 0; i < items.size(); i++) {
						if (!items.get(i).selected) {
							allSelected = false;
						}
					}

					if (!allSelected) {
						chooseButton.setText("全选");
						chooseButton.setTextColor(getResources().getColor(
								R.color.second_page_textcolor3));
					} else {
						chooseButton.setText("取消全选");
						chooseButton.setTextColor(getResources().getColor(
								R.color.app_theme));
					}
				}
			} else {
				FavoriteItem item = items.get(position);
				// Type 36 rows open the player with the html field as the single entry of the
				// liveback list and all times at zero; every other type goes through
				// VideoItem.openVideo with the lekuId.
				if (item.type == 36) {
					Intent intent = new Intent(activity,
							IjkVideoActivity.class);
					ArrayList<String> videoList = new ArrayList<String>();
					videoList.add(item.html);
					intent.putExtra("liveback", videoList);
					intent.putExtra("program", item.title);
					intent.putExtra("seek_time", 0L);
					intent.putExtra("start_time", 0L);
					intent.putExtra("end_time", 0L);
					intent.putExtra("vod_mode", 1);
					startActivity(intent);
				} else {
					VideoItem.openVideo(activity, item.lekuId);
				}
			}

		}
	};
	private int retryCount = 0;

	/**
	 * Renders the shared items list, reusing row views through a ViewHolder stored in each view's
	 * tag.
	 */
	private class FavAdapter extends BaseAdapter {

		private ArrayList<FavoriteItem> items;
		private LayoutInflater inflater;

		public FavAdapter(Context context, ArrayList<FavoriteItem> items) {
			this.items = items;
			this.inflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The position doubles as the id, since rows carry no numeric key here.
			return position;
		}

		@Override
		public View getView(int position, View view, ViewGroup parent) {
			ViewHolder holder;
			// Inflate and look up child views only for a new row; recycled rows reuse the holder
			// found in the tag.
			if (view == null) {
				view = inflater.inflate(R.layout.my_collection_item, null);
				holder = new ViewHolder();
				holder.nameView = (TextView) view.findViewById(R.id.video_name);
				holder.updateTipView = (TextView) view.findViewById(R.id.updatetip);
				holder.checkBox = (ImageView) view.findViewById(R.id.check_box);
				holder.imageView = (ImageView) view.findViewById(R.id.image);
				view.setTag(holder);
			} else {
				holder = (ViewHolder) view.getTag();
			}
			FavoriteItem item = items.get(position);
			holder.nameView.setText(item.title);
			// Type 1 shows the score, while types 2, 3 and 36 show the update tip; for any other
			// type the tip view is not set here.
			if (item.type == 1) {
				holder.updateTipView.setText(item.score);
			} else if (item.type == 2) {
				holder.updateTipView.setText(item.updateTip);
			} else if (item.type == 3) {
				holder.updateTipView.setText(item.updateTip);
			} else if (item.type == 36) {
				holder.updateTipView.setText(item.updateTip);
			}
			ImageLoader.loadImage(VideoFavActivity.this, item.picUrl, holder.imageView);
			// Check boxes appear only in edit mode, with the drawable following each item's
			// selected flag so recycled rows show the right state.
			if (editMode) {
				holder.checkBox.setVisibility(View.VISIBLE);
				if (item.selected) {
					holder.checkBox.setBackgroundResource(R.drawable.ic_check_on);
				} else {
					holder.checkBox.setBackgroundResource(R.drawable.ic_check_off);
				}
			} else {
				holder.checkBox.setVisibility(View.GONE);
			}
			return view;
		}

		private class ViewHolder {
			ImageView imageView;
			TextView nameView;
			TextView updateTipView;
			ImageView checkBox;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.edit_text:
			// Leaving edit mode clears every row's selection and the allSelected flag and hides
			// the choose and delete bar; entering shows the bar.
			if (editMode) {
				exitEditMode();
				editButton.setText("编辑");
				allSelected = false;
				controlLayout.setVisibility(View.GONE);
			} else {
				enterEditMode();
				editButton.setText("取消");
				chooseButton.setTextColor(getResources().getColor(
						R.color.second_page_textcolor3));
				controlLayout.setVisibility(View.VISIBLE);
			}
			break;
		case R.id.back:
			finish();
			break;
		case R.id.choose:
			// Toggles every row at once and flips the label, then refreshes the adapter so visible
			// check boxes follow.
			if (allSelected) {
				allSelected = false;
				for (FavoriteItem item : items) {
					item.selected = false;
				}
				chooseButton.setText("全选");
				chooseButton.setTextColor(getResources().getColor(
						R.color.second_page_textcolor3));
			} else {
				allSelected = true;
				for (FavoriteItem item : items) {
					item.selected = true;
				}
				chooseButton.setText("取消全选");
				chooseButton.setTextColor(getResources().getColor(
						R.color.app_theme));
			}

			adapter.notifyDataSetChanged();
			break;
		case R.id.delete:
			// Ids are joined with a trailing separator; for selected rows with lekuIds a and b the
			// string becomes "a;b;".
			String videoNumIds = "";
			selectedItems.clear();
			boolean isSelected = false;
			for (int i = 0; i < items.size(); i++) {
				if (items.get(i).selected) {
					isSelected = true;
					videoNumIds = videoNumIds + items.get(i).lekuId + ";";
					selectedItems.add(items.get(i));
				}
			}

			if (isSelected) {
				// When every row is selected the remove-all endpoint is used; otherwise only the
				// collected ids are sent.
				if (allSelected) { // 全部删除
					deleteAllFavorites();
				} else {
					deleteFavorites(videoNumIds);
				}
			} else {
				ToastUtils.show("您还没有选择要删除的视频");
			}
			break;
		case R.id.music_anim:
			Intent intent;
			// Opens the playback screen matching the current source: the collection screen gets
			// both the common item list and the ost list, the local one only the common list, and
			// both get the same title and position extras.
			if (OSTService.isCollectionSource()) { // 收藏
				intent = new Intent(context, OSTCollectionActivity.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("commonItemArrayList",
						OSTService.getCommonItemList());
				bundle.putSerializable("ostList",
						OSTService.getOstList());
				intent.putExtras(bundle);
			} else { // 本地
				intent = new Intent(context, LocalOSTActivity.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("commonItemArrayList",
						OSTService.getCommonItemList());
				intent.putExtras(bundle);
			}
			intent.putExtra("title", OSTService.getTitle());
			intent.putExtra("currentPlayPosition",
					OSTService.getCurrentPlayPosition());
			intent.putExtra("cardPosition",OSTService.getCardPosition());
			intent.putExtra("playType", OSTService.getPlayType());
			intent.putExtra("playSource", OSTService.getPlaySource());
			context.startActivity(intent);
			break;
		default:
			break;
		}
	}

	/**
	 * Keeps the animation in step with playback: next, previous, resume and play show and start
	 * it, pause stops it but leaves it visible, and stop hides it.
	 */
	private BroadcastReceiver musicReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("com.evrovex.hmsq.nextmusic.action")) {
				musicAnimView.setVisibility(View.VISIBLE);
				musicAnimDrawable.start();
			} else if (intent.getAction().equals(
					"com.evrovex.hmsq.previousmusic.action")) {
				musicAnimView.setVisibility(View.VISIBLE);
				musicAnimDrawable.start();
			} else if (intent.getAction().equals(
					"com.evrovex.hmsq.pausemusic.action")) {
				musicAnimDrawable.stop();
			} else if (intent.getAction().equals(
					"com.evrovex.hmsq.resumemusic.action")) {
				musicAnimView.setVisibility(View.VISIBLE);
				musicAnimDrawable.start();
			} else if (intent.getAction().equals(
					"com.evrovex.hmsq.stopmusic.action")) {
				musicAnimView.setVisibility(View.GONE);
			} else if (intent.getAction().equals(
					"com.evrovex.hmsq.playmusic.action")) {
				musicAnimView.setVisibility(View.VISIBLE);
				musicAnimDrawable.start();
			}
		}
	};

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Undoes the registration made in onCreate.
		unregisterReceiver(musicReceiver);
	}

	private void enterEditMode() {
		editMode = true;
		adapter.notifyDataSetChanged();
		// The choose and delete buttons respond only in edit mode; exitEditMode detaches them
		// again.
		chooseButton.setOnClickListener(this);
		deleteButton.setOnClickListener(this);
	}

	private void exitEditMode() {
		editMode = false;
		// Every selected flag is cleared so that re-entering edit mode starts with nothing
		// checked.
		if (items != null) {
			for (FavoriteItem item : items) {
				item.selected = false;
			}
		}
		adapter.notifyDataSetChanged();
		chooseButton.setOnClickListener(null);
		deleteButton.setOnClickListener(null);
	}

	/**
	 * Sends the joined ids with method "collection" and status "4"; unlike loadFavorites, all
	 * client details go in the POST body rather than the query string.
	 */
	private void deleteFavorites(String videoNumIds) {
		RequestParams params = new RequestParams();
		params.put("method", "collection");
		params.put("lekuid", videoNumIds);
		params.put("userid", userOpenId);
		params.put("status", "4");
		String sign = "";
		String time = String.valueOf(System.currentTimeMillis() / 1000);
		try {
			// If signing throws, the request still goes out with an empty sign value.
			sign = SignUtils.sign("YOUR_SIGN_SALT" + time);
		} catch (Exception e) {
			e.printStackTrace();
		}
		params.put("nwtime", time);
		params.put("sign", sign);
		params.put("version", String.valueOf(CommonUtils.getVersionCode(HMSQApplication.getContext())));
		params.put("channel", CommonUtils.getChannel());
		params.put("pkgname", context.getPackageName());
		params.put("wk", ((CommonUtils.isWk(context)) ? 378 : 478) + "");

		params.put("network", CommonUtils.getNetworkType(context));
		params.put("os", "android");
		params.put("ime", CommonUtils.getImei(context));
		new AsyncHttpClient()
				.post(this,
						AdReportUtil.host() + "/hjq/Servers/korean_info.ashx",
						params, new AsyncHttpResponseHandler() {
							@Override
							public void onFailure(Throwable error, String content) {
								super.onFailure(error, content);
							}

							@Override
							public void onSuccess(String response) {
								super.onSuccess(response);
								// Only code "0" removes the rows. Any other code, or a body that
								// fails to parse, leaves the list unchanged.
								String code = "";
								try {
									code = JsonUtils.getString(new JSONObject(response), "code", "");
								} catch (Exception e) {
									e.printStackTrace();
								}
								if (!code.equals("0")) {
									ToastUtils.show("删除异常");
									return;
								}
								// Removes the entries gathered in selectedItems at click time; if
								// the list becomes empty, error type 3 is shown.
								items.removeAll(selectedItems);
								if (items.size() == 0) {
									emptyLayout.setErrorType(3);
								}
								adapter.notifyDataSetChanged();
								ToastUtils.show("已成功删除");
							}
						});
	}

	/**
	 * Asks a separate endpoint to clear everything for the user, sending type "2" and an empty
	 * videotype.
	 */
	private void deleteAllFavorites() {
		RequestParams params = new RequestParams();
		params.put("type", "2");
		params.put("userid", userOpenId);
		params.put("videotype", "");

		String sign = "";
		String time = String.valueOf(System.currentTimeMillis() / 1000);
		try {
			sign = SignUtils.sign("YOUR_SIGN_SALT" + time);
		} catch (Exception e) {
			e.printStackTrace();
		}
		params.put("nwtime", time);
		params.put("sign", sign);
		params.put("version", String.valueOf(CommonUtils.getVersionCode(HMSQApplication.getContext())));
		params.put("channel", CommonUtils.getChannel());
		params.put("pkgname", context.getPackageName());
		params.put("wk", ((CommonUtils.isWk(context)) ? 378 : 478) + "");

		params.put("network", CommonUtils.getNetworkType(context));
		params.put("os", "android");
		params.put("ime", CommonUtils.getImei(context));
		new AsyncHttpClient()
				.post(this,
						AdReportUtil.host() + "/hjq/mycenter/removeallhistory",
						params, new AsyncHttpResponseHandler() {
							@Override
							public void onFailure(Throwable error, String content) {
								super.onFailure(error, content);
							}

							@Override
							public void onSuccess(String response) {
								super.onSuccess(response);
								try {
									JSONObject jsonObject = new JSONObject(
											response);
									// This endpoint's reply is checked under "reCode", not "code"
									// as in deleteFavorites.
									String reCode = JsonUtils.getString(jsonObject, "reCode", "");
									if (reCode.equals("0")) {
										// Removes the rows collected at click time, which here are
										// all rows that were loaded.
										items.removeAll(selectedItems);
										if (items.size() == 0) {
											emptyLayout.setErrorType(3);
										}
										adapter.notifyDataSetChanged();
										ToastUtils.show("已成功删除");
									} else {
										ToastUtils.show("删除异常");
									}
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						});
	}
}

/*
 * Shows the viewing history as a list, read from the local database when no user id is stored in
 * the user prefs, and fetched page by page from the server otherwise. allItems keeps the loaded
 * records and visibleItems is the filtered subset that RecentVideoAdapter draws. The top bar
 * switches a filter that drops type 36 entries. Edit mode marks items as selected, gathers them
 * into pendingDeletes, and removes them locally or through a server call. A broadcast receiver
 * keeps the music icon in step with OSTService and reposts its state on the EventBus.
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
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.async.http.client.HttpParams;
import com.async.http.client.HttpRequestClient;
import com.async.http.client.HttpResponseCallback;
import com.evrovex.hmq.R;
import com.evrovex.hmq.adapter.FavoriteItem;
import com.evrovex.hmq.adapter.MusicStateEvent;
import com.evrovex.hmq.adapter.OstCollection;
import com.evrovex.hmq.adapter.MusicItem;
import com.evrovex.hmq.adapter.VideoItem;
import com.evrovex.hmq.application.HMSQApplication;
import com.evrovex.hmq.db.DbManager;
import com.evrovex.hmq.db.PORecentVideoItem;
import com.evrovex.hmq.util.CommonUtils;
import com.evrovex.hmq.util.JsonUtils;
import com.evrovex.hmq.util.PrefsUtils;
import com.evrovex.hmq.util.SignUtils;
import com.evrovex.hmq.util.ToastUtils;
import com.evrovex.hmq.util.image.ImageLoader;
import com.evrovex.shortvideo.HotVideoActivity;
import com.evrovex.hmq.widget.EmptyLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

public class RecentWatchActivity extends SwipeBackActivity implements OnClickListener{
	private Activity activity;
	private Context context;
	private RecentVideoAdapter adapter;
	private LinearLayout topLayout;
	private EmptyLayout remoteEmptyLayout;
	private EmptyLayout localEmptyLayout;
	private TextView editButton;
	private TextView titleText;
	private ImageView backButton;
	private ListView listView;
	private LinearLayout controlLayout;
	private TextView chooseButton;
	private TextView deleteButton;
	private ImageView selectedIcon;
	private SharedPreferences userPrefs;
	/**
	 * Maps a video title to a saved long; loadLocalHistory multiplies it by 1000 to get each local
	 * item's time.
	 */
	private SharedPreferences lastWatchPrefs;
	private ImageView musicAnimView;
	private AnimationDrawable musicAnimation;

	private int retryCount = 0;// 重试次数
	/**
	 * Every record from the last load, unfiltered; the top-bar filter rebuilds visibleItems from
	 * this list.
	 */
	private ArrayList<FavoriteItem> allItems = new ArrayList<FavoriteItem>();
	/**
	 * Backs the adapter and every position-based lookup in the click listener, so it must be
	 * changed only together with adapter.notifyDataSetChanged().
	 */
	private ArrayList<FavoriteItem> visibleItems = new ArrayList<FavoriteItem>();
	/**
	 * Refilled by the delete button with the very objects selected in visibleItems, so removeAll
	 * on that list drops exactly those rows.
	 */
	private ArrayList<FavoriteItem> pendingDeletes = new ArrayList<FavoriteItem>();
	private boolean editMode = false;
	/**
	 * Drives the text of the choose button; it is recomputed on each item click and reset by the
	 * edit, choose and top-bar handlers.
	 */
	private boolean allSelected = false;
	/**
	 * An empty id selects the local path for both loading and deleting history.
	 */
	private String userId;
	/**
	 * Boxed Boolean, unboxed on each toggle; it starts false, so it is never null when read.
	 */
	private Boolean showVideosOnly = false;
	/**
	 * Raised before each remote request, so the first request asks for page 1.
	 */
	private int pageNumber = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		activity = this;
		context = this;
		// Window features must be requested before content is added, so this comes before
		// super.onCreate and setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recentwatch);
		userPrefs = PrefsUtils.getUserPrefs(activity);
		userId = userPrefs.getString("user_openid", "");
		lastWatchPrefs = context.getSharedPreferences("last_watch_pos", Context.MODE_PRIVATE);
		// Views and the adapter must exist before either loader runs, because both call
		// adapter.notifyDataSetChanged().
		initViews();
		// Registered here and unregistered in onDestroy; the two calls are a pair over the
		// activity's life.
		registerMusicReceiver();
		if(TextUtils.isEmpty(userId)){
			loadLocalHistory();
		}else{
			loadRemoteHistory();
		}
	}
	
	@SuppressWarnings("deprecation")
	private void initViews(){
		topLayout = findViewById(R.id.top_layout);
		topLayout.setOnClickListener(this);
		selectedIcon = findViewById(R.id.video_selected);
		localEmptyLayout = findViewById(R.id.empty_layout);
		localEmptyLayout.setErrorType(2);
		listView  = findViewById(R.id.listview);
		titleText = findViewById(R.id.comment_titlebar);
		titleText.setText("观看记录");
		musicAnimView = findViewById(R.id.music_anim);
		// The icon shows animated while music plays, shows on a still frame when paused, and stays
		// as laid out otherwise.
		musicAnimView.setBackground(getResources().getDrawable(R.drawable.music_anim));
		musicAnimation = (AnimationDrawable)musicAnimView.getBackground();
		if (OSTService.isPlaying()) {
			musicAnimView.setVisibility(View.VISIBLE);
			musicAnimation.start();
		} else if (OSTService.isPaused()) {
			musicAnimView.setVisibility(View.VISIBLE);
		}
		musicAnimView.setOnClickListener(this);
		editButton = findViewById(R.id.edit_text);
		editButton.setOnClickListener(this);
		backButton = findViewById(R.id.back);
		backButton.setOnClickListener(this);
		controlLayout = findViewById(R.id.controll);
		chooseButton = findViewById(R.id.choose);
		deleteButton = findViewById(R.id.delete);
		adapter = new RecentVideoAdapter(activity);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(itemClickListener);
		// Looked up by the same id as localEmptyLayout, so both fields refer to one view and calls
		// on either one set the same error type.
		remoteEmptyLayout = findViewById(R.id.empty_layout);
		remoteEmptyLayout.setErrorType(2);
	}
	
	private BroadcastReceiver musicReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Each branch reports to EventBus only when OSTService.getPlaySource() is 0; otherwise
			// it just updates the icon.
			if(intent.getAction().equals("com.evrovex.hmsq.nextmusic.action")){
				musicAnimView.setVisibility(View.VISIBLE);
				musicAnimation.start();
				if(OSTService.getPlaySource() == 0){
					ArrayList<OstCollection> ostList = OSTService.getOstList();
					int cardPosition = OSTService.getCardPosition();
					ArrayList<MusicItem> musicList = OSTService.getMusicList();
					// The index the next track will have, wrapping to the start: with 5 tracks and
					// current index 4, 5 exceeds 4, so it becomes 0.
					int currentIndex = OSTService.getCurrentIndex() + 1;
					if(currentIndex > musicList.size()-1){
						currentIndex = 0;
					}
					EventBus.getDefault().post(new MusicStateEvent(ostList.get(cardPosition)
							.id, true, musicList.get(currentIndex).id, currentIndex));
				}
			}else if(intent.getAction().equals("com.evrovex.hmsq.previousmusic.action")){
				musicAnimView.setVisibility(View.VISIBLE);
				musicAnimation.start();
				if(OSTService.getPlaySource() == 0){
					ArrayList<OstCollection> ostList = OSTService.getOstList();
					int cardPosition = OSTService.getCardPosition();
					ArrayList<MusicItem> musicList = OSTService.getMusicList();
					// Wraps the other way: from index 0 in a 5-track list it becomes 4.
					int currentIndex = OSTService.getCurrentIndex() - 1;
					if(currentIndex<0){
						currentIndex = musicList.size() - 1;
					}
					EventBus.getDefault().post(new MusicStateEvent(ostList.get(cardPosition)
							.id, true, musicList.get(currentIndex).id, currentIndex));
				}
			}else if(intent.getAction().equals("com.evrovex.hmsq.pausemusic.action")){
				// The view stays visible while paused; only the animation stops.
				musicAnimation.stop();
				if(OSTService.getPlaySource() == 0){
					ArrayList<OstCollection> ostList = OSTService.getOstList();
					int cardPosition = OSTService.getCardPosition();
					ArrayList<MusicItem> musicList = OSTService.getMusicList();
					int currentIndex = OSTService.getCurrentIndex();
					EventBus.getDefault().post(new MusicStateEvent(ostList.get(cardPosition)
							.id, false, musicList.get(currentIndex).id, currentIndex));
				}
			}else if(intent.getAction().equals("com.evrovex.hmsq.resumemusic.action")){
				musicAnimView.setVisibility(View.VISIBLE);
				musicAnimation.start();
				if(OSTService.getPlaySource() == 0){
					ArrayList<OstCollection> ostList = OSTService.getOstList();
					int cardPosition = OSTService.getCardPosition();
					ArrayList<MusicItem> musicList = OSTService.getMusicList();
					int currentIndex = OSTService.getCurrentIndex();
					EventBus.getDefault().post(new MusicStateEvent(ostList.get(cardPosition)
							.id, true, musicList.get(currentIndex).id, currentIndex));
				}
			}else if(intent.getAction().equals("com.evrovex.hmsq.stopmusic.action")){
				musicAnimView.setVisibility(View.GONE);
				if(OSTService.getPlaySource() == 0){
					ArrayList<OstCollection> ostList = OSTService.getOstList();
					int cardPosition = OSTService.getCardPosition();
					ArrayList<MusicItem> musicList = OSTService.getMusicList();
					int currentIndex = OSTService.getCurrentIndex();
					// Stop sends -1 as the index instead of the current one, unlike the other
					// branches.
					EventBus.getDefault().post(new MusicStateEvent(ostList.get(cardPosition)
							.id, false, musicList.get(currentIndex).id, -1));
				}
			}else if(intent.getAction().equals("com.evrovex.hmsq.playmusic.action")){
				musicAnimView.setVisibility(View.VISIBLE);
				musicAnimation.start();
				if(OSTService.getPlaySource() == 0){
					ArrayList<OstCollection> ostList = OSTService.getOstList();
					int cardPosition = OSTService.getCardPosition();
					ArrayList<MusicItem> musicList = OSTService.getMusicList();
					int currentIndex = OSTService.getCurrentIndex();
					EventBus.getDefault().post(new MusicStateEvent(ostList.get(cardPosition)
							.id, true, musicList.get(currentIndex).id, currentIndex));
				}
			}
		}
	};
	
	private void registerMusicReceiver(){
		IntentFilter musicIntentFilter = new IntentFilter();
		musicIntentFilter.addAction("com.evrovex.hmsq.nextmusic.action");
		musicIntentFilter.addAction("com.evrovex.hmsq.previousmusic.action");
		musicIntentFilter.addAction("com.evrovex.hmsq.pausemusic.action");
		musicIntentFilter.addAction("com.evrovex.hmsq.resumemusic.action");
		musicIntentFilter.addAction("com.evrovex.hmsq.stopmusic.action");
		musicIntentFilter.addAction("com.evrovex.hmsq.playmusic.action");
		// Registered on the activity's own context, which is the object that onDestroy unregisters
		// from.
		context.registerReceiver(musicReceiver, musicIntentFilter);
	}
	

	
	private OnItemClickListener itemClickListener = new OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view,
				final int position, long id) {
			if (editMode) {
				// Positions index into visibleItems, the same list the adapter draws, so a
				// filtered list still maps clicks to the right item.
				if (visibleItems.get(position).selected) {
					visibleItems.get(position).selected = false;
					// Only the tapped row's check box is redrawn; the adapter is not notified
					// here.
					view.findViewById(R.id.check_box).setBackgroundResource(R.drawable.ic_check_off);
					allSelected = false;
					chooseButton.setText("全选");
					chooseButton.setTextColor(getResources().getColor(R.color.second_page_textcolor3));
				} else {
					visibleItems.get(position).selected = true;
					view.findViewById(R.id.check_box).setBackgroundResource(R.drawable.ic_check_on);
					// Assumed true and then cleared by a full scan: with 3 rows where two are
					// selected, selecting the third leaves it true and the button offers to clear
					// all.
					allSelected = true;
					for(int i=0;i<visibleItems.size();i++){
						if(visibleItems.get(i).selected == false){
							allSelected = false;
						}
					}
					if(!allSelected){
						chooseButton.setText("全选");
						chooseButton.setTextColor(getResources().getColor(R.color.second_page_textcolor3));
					}else{
						chooseButton.setText("取消全选");
						chooseButton.setTextColor(getResources().getColor(R.color.app_theme));
					}
				}
			} else {
				// Type 36 opens the short-video screen; every other type goes through
				// VideoItem.openVideo with the id and a fromType of "h".
				if(visibleItems.get(position).type == 36){
					Intent intent = new Intent(activity, HotVideoActivity.class);
					intent.putExtra("lekuid", visibleItems.get(position).lekuId);
					intent.putExtra("statistics", "观看记录");
					startActivity(intent);
				}else{
					Map<String, String> map = new HashMap<String, String>();
					map.put("lekuid", visibleItems.get(position).lekuId);
					map.put("fromType", "h");
					VideoItem.openVideo(context, map);
				}
			}
		}
	};
	
	private void enterEditMode() {
		editMode = true;
		// Rebinding makes getView show the check boxes, since it reads editMode for every row.
		adapter.notifyDataSetChanged();
		// The choose and delete buttons get listeners only in edit mode and lose them in
		// exitEditMode, so they do nothing otherwise.
		chooseButton.setOnClickListener(this);
		deleteButton.setOnClickListener(this);
	}
	
	private void exitEditMode(){
		editMode = false;
		if(visibleItems != null){
			for(FavoriteItem item:visibleItems){
				// Clears all selections so the next edit session starts with nothing marked.
				item.selected = false;
			}
		}
		adapter.notifyDataSetChanged();
		chooseButton.setOnClickListener(null);
		deleteButton.setOnClickListener(null);
	}
	
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(musicReceiver);
    }
	
    private class RecentVideoAdapter extends BaseAdapter {
		private LayoutInflater inflater;
		
		public RecentVideoAdapter(Context context) {
			this.inflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return visibleItems.size();
		}

		@Override
		public Object getItem(int position) {
			return visibleItems.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The position serves as the id, so ids follow the current order of visibleItems.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// Rows are reused through the ViewHolder stored in the tag, which avoids repeated
			// findViewById calls.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.my_collection_item, null);
				holder = new ViewHolder();
				holder.videoName = convertView.findViewById(R.id.video_name);
				holder.updateTip = convertView.findViewById(R.id.updatetip);
				holder.checkBox = convertView.findViewById(R.id.check_box);
				holder.image = convertView.findViewById(R.id.image);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			FavoriteItem item = visibleItems.get(position);
			// An empty title falls back to fallbackTitle.
			if(!TextUtils.isEmpty(item.title)){
				holder.videoName.setText(item.title);
			}else{
				holder.videoName.setText(item.fallbackTitle);
			}
			holder.updateTip.setText("观看至"+CommonUtils.formatTime(item.time));
			ImageLoader.loadImage(RecentWatchActivity.this, item.picUrl, holder.image);
			// Recycled rows can carry an old check state, so each bind sets both visibility and
			// icon from editMode and item.selected.
			if(editMode){
				holder.checkBox.setVisibility(View.VISIBLE);
				if(item.selected){
					holder.checkBox.setBackgroundResource(R.drawable.ic_check_on);
				}else{
					holder.checkBox.setBackgroundResource(R.drawable.ic_check_off);
				}
			}else{
				holder.checkBox.setVisibility(View.GONE);
			}
			return convertView;
		}
		private class ViewHolder {
			TextView videoName;
			TextView updateTip;
			ImageView image;
			ImageView checkBox;
		}
	}
    
	private void loadLocalHistory(){
	    List<PORecentVideoItem> recentVideos = DbManager.getRecentVideos();
	    allItems.clear();
	    for (PORecentVideoItem item : recentVideos) {  
	    	if(item.videoTitle != null){
	    		// Items with a null title are skipped; a title with no saved entry gives time 0.
	    		long time = lastWatchPrefs.getLong(item.videoTitle, 0);
	    		// Two separate FavoriteItem objects are built for the two lists, unlike the remote
	    		// path, which adds one object to both.
	    		allItems.add(new FavoriteItem("",time*1000, item.videoHtml, item.showId, "", item.dummyString1,
	    				"",item.videoTitle,item.videoTitle,item.videoType,"",false,false));
	    		visibleItems.add(new FavoriteItem("",time*1000, item.videoHtml, item.showId, "", item.dummyString1,
	    				"",item.videoTitle,item.videoTitle,item.videoType,"",false,false));
	    	}
	    }
	    localEmptyLayout.setErrorType(4);
	    adapter.notifyDataSetChanged();
	}
	
	//加载远端观看记录
	private void loadRemoteHistory() {
		// Incremented first so the request carries the new page; onFailure undoes this before
		// retrying so the same page is requested again.
		pageNumber ++;
		// Client and device details go in the URL query, while the method, user and paging fields
		// go in the POST body below.
		String url = com.evrovex.hmq.util.AdReportUtil.host() + "/app/Servers/korean_info.ashx"+ "?os=android&version="+
				CommonUtils.getVersion(HMSQApplication.getAppContext())+"&"+
				"channel="+CommonUtils.getChannel()+"&"+"pkgname="
				+ activity.getPackageName()+ "&"+ "wk=" + (CommonUtils.isWk(activity)? 378:478)+"&"
				+ "network=" + CommonUtils.getNetworkType(activity)
				+ "&" + "ime=" + CommonUtils.getDeviceId(activity);
		HttpParams param = new HttpParams();
		param.put("method", "get_history");
		param.put("userid", userId);
		// Seconds since the epoch; this same string is both signed and sent as nwtime.
		String nwtime = String.valueOf(System.currentTimeMillis()/1000);
		String sign = SignUtils.sign("SIGN_SALT_PLACEHOLDER"+nwtime);
		param.put("nwtime", nwtime);
		param.put("sign", sign);
		param.put("page", String.valueOf(pageNumber));
		// Each request asks for at most 50 records.
		param.put("count", String.valueOf(50));
		HttpRequestClient client = new HttpRequestClient();
		client.post(this, url, param, new HttpResponseCallback() {
			@Override
			public void onSuccess(String content) {
				super.onSuccess(content);
				ArrayList<FavoriteItem> items = new ArrayList<FavoriteItem>();
				// Set before parsing, then replaced with 3 for an empty data array or 1 on any
				// parse exception.
				remoteEmptyLayout.setErrorType(4);
				try {
					JSONObject jsonObject = new JSONObject(content);
					// A reply without a "data" array throws here and falls to the catch below.
					JSONArray array = jsonObject.getJSONArray("data");
					for(int i=0;i<array.length();i++){
						JSONObject child = array.getJSONObject(i);
						String actor = JsonUtils.getString(child,"actor", "");
						JsonUtils.getLong(child,"addtime", 0L);
						String html = JsonUtils.getString(child,"html", "");
						String lekuId = JsonUtils.getString(child,"lekuid", "");
						String mtype = JsonUtils.getString(child,"mtype", "");
						String picH = JsonUtils.getString(child, "pic_h", "");
						String score= JsonUtils.getString(child,"score", "");
						String seg = JsonUtils.getString(child,"seg", "");
						long time = JsonUtils.getLong(child,"time", 0L);
						String title = JsonUtils.getString(child,"title", "");
						// A missing type defaults to 1, so such items are never treated as type
						// 36.
						int type = JsonUtils.getInt(child,"type", 1);
						String updatetip = JsonUtils.getString(child,"updatetip", "");
						items.add(new FavoriteItem(actor, time, html, lekuId, mtype, picH, score,seg,title,type,updatetip,false,false));
					}
					// allItems is cleared only when the page has records, so an empty page keeps
					// what was shown before.
					if(items.size()>0){
						allItems.clear();
					}else{
						remoteEmptyLayout.setErrorType(3);
					}
					allItems.addAll(items);
					// Appended without clearing, and without applying the showVideosOnly filter.
					visibleItems.addAll(items);
					adapter.notifyDataSetChanged();
					// A success resets the counter so later failures get a fresh three retries.
					retryCount = 0;
				} catch (Exception e) {
					e.printStackTrace();
					remoteEmptyLayout.setErrorType(1);
				}
			}

			@Override
			public void onFailure(Throwable error, String content) {
				super.onFailure(error, content);
				// Up to three retries, so at most four attempts per page before the error state is
				// shown.
				if (retryCount < 3) {
					retryCount++;
					pageNumber--;
					loadRemoteHistory();
				} else {
					remoteEmptyLayout.setErrorType(1);
				}
			}
		});
	}
	
	private void deleteLocalHistory(){
		// Each selected id goes to DbManager in its own single-element list under the "showId"
		// column.
		for(int i=0;i<pendingDeletes.size();i++){
			ArrayList<String> showIds = new ArrayList<String>();
			showIds.add(pendingDeletes.get(i).lekuId);
		    DbManager.deleteRecentVideos("showId", showIds);
		}
		// Removal relies on FavoriteItem.equals, since the objects in allItems differ from those
		// in pendingDeletes on this path.
		allItems.removeAll(pendingDeletes);
		visibleItems.removeAll(pendingDeletes);
		adapter.notifyDataSetChanged();
		ToastUtils.show("已成功删除");
	}
	
	/**
	 * lekuIds is the semicolon-terminated list built in onClick, such as "a;c;".
	 */
	private void deleteRemoteHistory(String lekuIds) {
		HttpParams param = new HttpParams();
		param.put("method", "history");
		param.put("lekuid", lekuIds);
		param.put("userid",userId);
		param.put("status", "4");
		String nwtime = String.valueOf(System.currentTimeMillis() / 1000);
		String sign = "";
		try {
			 // If signing throws, the request is still sent with an empty sign.
			 sign = SignUtils.sign("SIGN_SALT_PLACEHOLDER" + nwtime);
		} catch (Exception e) {
			e.printStackTrace();
		}
		param.put("nwtime", nwtime);
		param.put("sign", sign);
		param.put("version", String.valueOf(CommonUtils.getVersion(HMSQApplication.getAppContext())));
		param.put("channel", CommonUtils.getChannel());
		param.put("pkgname", context.getPackageName());
		param.put("wk", (CommonUtils.isWk(context)? 378:478)+"");
		param.put("network", CommonUtils.getNetworkType(context));
		param.put("os", "android");
		param.put("ime", CommonUtils.getDeviceId(context));
		HttpRequestClient client = new HttpRequestClient();
		client.post(this, com.evrovex.hmq.util.AdReportUtil.host() + "/app/Servers/korean_info.ashx", param, new HttpResponseCallback() {
			@Override
			public void onSuccess(String content) {
				super.onSuccess(content);
				// The lists change only after the server accepts the request, so a failed call
				// leaves the rows in place.
				allItems.removeAll(pendingDeletes);
				visibleItems.removeAll(pendingDeletes);
				// Only the remote empty state is set here, once the last visible row is gone.
				if(visibleItems.size() == 0){
					remoteEmptyLayout.setErrorType(3);
				}
				adapter.notifyDataSetChanged();
				ToastUtils.show("已成功删除");
			}

			@Override
			public void onFailure(Throwable error, String content) {
				super.onFailure(error, content);
				// Clearing the pending list means the next delete must collect its selection
				// again.
				pendingDeletes.clear();
				ToastUtils.show("删除失败，请重试");
			}
		});
		
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.back:
			finish();
			break;
		case R.id.edit_text:
			// The edit button works as a toggle: leaving edit mode also resets allSelected and
			// hides the control bar, and entering it resets the choose button text.
			if(editMode){
				exitEditMode();
				editButton.setText("编辑");
				allSelected = false;
				controlLayout.setVisibility(View.GONE);
			}else{
				enterEditMode();
				editButton.setText("取消");
				chooseButton.setText("全选");
				chooseButton.setTextColor(getResources().getColor(R.color.second_page_textcolor3));
				controlLayout.setVisibility(View.VISIBLE);
			}
			break;
		case R.id.choose:
			// Choose flips between selecting and clearing every visible row, and then rebinds the
			// list so the check boxes match.
			if(allSelected){
				allSelected = false;
				for(FavoriteItem item:visibleItems){
					item.selected = false;
				}
				chooseButton.setText("全选");
				chooseButton.setTextColor(getResources().getColor(R.color.second_page_textcolor3));
			}else{
				allSelected = true;
				for(FavoriteItem item:visibleItems){
					item.selected = true;
				}
				chooseButton.setText("取消全选");
				chooseButton.setTextColor(getResources().getColor(R.color.app_theme));
			}
			adapter.notifyDataSetChanged();
			break;
		case R.id.delete:
			// Selected rows are joined with a trailing ";": if rows A and C out of A, B, C are
			// selected, this gives "A;C;" and pendingDeletes holds A and C.
			String lekuIds = "";
			boolean hasSelected = false;
			pendingDeletes.clear();
			for(int i=0;i<visibleItems.size();i++){
				if(visibleItems.get(i).selected == true){
					lekuIds += visibleItems.get(i).lekuId+";";
					pendingDeletes.add(visibleItems.get(i));
					hasSelected = true;
				}
			}
			if(hasSelected){
				// Uses the same empty-user test as onCreate, so deletion goes to the same store
				// the list was loaded from.
				if(TextUtils.isEmpty(userId)){
					deleteLocalHistory();
				}else{
					deleteRemoteHistory(lekuIds);
				}
			}else{
				ToastUtils.show("您还没有选择要删除的视频");
			}
			break;
		case R.id.top_layout:
			// Selections are cleared before the filter changes, so hidden rows cannot stay marked.
			allSelected = false;
			for(FavoriteItem item:visibleItems){
				item.selected = false;
			}
			chooseButton.setText("全选");
			chooseButton.setTextColor(getResources().getColor(R.color.second_page_textcolor3));
			
			showVideosOnly = !showVideosOnly;
			// On shows every item whose type is not 36; off restores all of allItems, and in both
			// cases the empty state is set to 3 when nothing is left.
			if (showVideosOnly) {
				localEmptyLayout.setErrorType(4);
				selectedIcon.setBackgroundResource(R.drawable.video_selected);
				visibleItems.clear();
				for(int i=0;i<allItems.size();i++){
					if(allItems.get(i).type != 36){
						visibleItems.add(allItems.get(i));
					}
				}
				if(visibleItems.size()==0){
					localEmptyLayout.setErrorType(3);
				}
				adapter.notifyDataSetChanged();
			} else {
				localEmptyLayout.setErrorType(4);
				selectedIcon.setBackgroundResource(R.drawable.video_noselected);
				visibleItems.clear();
				for(int i=0;i<allItems.size();i++){
					visibleItems.add(allItems.get(i));
				}
				if(visibleItems.size()==0){
					localEmptyLayout.setErrorType(3);
				}
				adapter.notifyDataSetChanged();
			}
			break;
		case R.id.music_anim:
			// Online playback opens the collection screen with the OST list; otherwise the local
			// screen gets the same extras without that list.
			if (OSTService.isOnline()) {
				Intent intent = new Intent(context,
						OSTCollectionActivity.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("commonItemArrayList",
						OSTService.getMusicList());
				bundle.putSerializable("ostList", OSTService.getOstList());
				intent.putExtras(bundle);
				intent.putExtra("title", OSTService.getTitle());
				intent.putExtra("currentPlayPosition",
						OSTService.getCurrentIndex());
				intent.putExtra("cardPosition",
						OSTService.getCardPosition());
				intent.putExtra("playType", OSTService.getPlayType());
				intent.putExtra("playSource", OSTService.getPlaySource());
				context.startActivity(intent);
			}else {
				Intent intent = new Intent(context,
						LocalOSTActivity.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("commonItemArrayList",
						OSTService.getMusicList());
				intent.putExtras(bundle);
				intent.putExtra("title", OSTService.getTitle());
				intent.putExtra("currentPlayPosition",
						OSTService.getCurrentIndex());
				intent.putExtra("cardPosition",
						OSTService.getCardPosition());
				intent.putExtra("playType", OSTService.getPlayType());
				intent.putExtra("playSource", OSTService.getPlaySource());
				context.startActivity(intent);
			}
			break;
		}
	}
}

/*
 * Shows one subject's list of videos. onCreate reads the title and subject id from the intent and
 * the user open id from preferences, then initViews attaches an adapter over the shared items list
 * and loadSubjects posts a signed form request. A successful response parses the data array into
 * SubjectItem rows appended to items and refreshes the adapter. A failure retries after 300 ms, at
 * most three times over the activity's life. Tapping a row either plays its html url in
 * IjkVideoActivity for types 1, 4 and 6, or passes its lekuId to VideoItem.openVideo.
 */
package com.evrovex.hmq.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evrovex.hmq.R;
import com.evrovex.hmq.adapter.ScoreAdapter;
import com.evrovex.hmq.adapter.VideoItem;
import com.evrovex.hmq.application.HMSQApplication;
import com.evrovex.hmq.util.CommonUtils;
import com.evrovex.hmq.util.JsonUtils;
import com.evrovex.hmq.util.PrefsUtils;
import com.evrovex.hmq.util.SignUtils;
import com.evrovex.hmq.util.image.ImageLoader;
import com.evrovex.hmq.video.IjkVideoActivity;
import com.evrovex.hmq.widget.GridViewOnScrollView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class SubjectActivity extends me.imid.swipebacklayout.lib.app.SwipeBackActivity implements View.OnClickListener {
	private Context context;
	private String title;
	private SharedPreferences prefs;
	/**
	 * Empty string when no open id is stored; it is sent as the userid parameter either way.
	 */
	private String userId;
	private String subjectId;
	/**
	 * 网络错误重试次数
	 */
	private int retryCount = 0;
	@Bind(R.id.back) ImageView mBack;
	@Bind(R.id.title) TextView mTitle;
	@Bind(R.id.listView) ListView mVideoListView;

	private SubjectAdapter adapter;
	private ArrayList<SubjectItem> items = new ArrayList<SubjectItem>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.subject);
		
		context = this;
		title = getIntent().getStringExtra("title");
		subjectId = getIntent().getStringExtra("subjectid");
		prefs = PrefsUtils.getPreferences(context);
		userId = prefs.getString("user_openid", "");
		ButterKnife.bind(this);

		initViews();
		loadSubjects();
	}

	@Override
	public void finish() {
		// Every close through finish, including the back arrow, reports result code 1 to the
		// caller.
		setResult(1);
		super.finish();
	}
	
	private void initViews() {
		mTitle.setText(title);
		mBack.setOnClickListener(this);
		adapter = new SubjectAdapter(context, items);
		mVideoListView.setAdapter(adapter);
		mVideoListView.setOnItemClickListener(itemClickListener);
	}

	private void loadSubjects() {
		// Timestamp in whole seconds since the epoch; the signature is computed over a fixed
		// prefix plus this value, and both are sent. If signing throws, sign stays empty and the
		// request is still posted.
		String nwtime = String.valueOf(System.currentTimeMillis() / 1000);
		String sign = "";
		try {
			sign = SignUtils.sign("YOUR_SIGN_SALT" + nwtime);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		com.loopj.android.http.RequestParams params = new com.loopj.android.http.RequestParams();
		params.put("nwtime", nwtime);
		params.put("sign", sign);
		params.put("version", String.valueOf(CommonUtils.getVersionCode(HMSQApplication.getAppContext())));
		params.put("channel", CommonUtils.getChannel());
		params.put("pkgname", context.getPackageName());
		// Sends 378 when CommonUtils.isWkEnabled is true and 478 otherwise.
		params.put("wk", (CommonUtils.isWkEnabled(context) ? 378 : 478) + "");
		params.put("network", CommonUtils.getNetworkType(context));
		params.put("ime", CommonUtils.getImei(context));
		params.put("subjectid", subjectId);
		params.put("userid", userId);
		params.put("os", "android");

		String url = com.evrovex.hmq.util.AdReportUtil.host() + "/app/main/subject";

		new com.loopj.android.http.AsyncHttpClient().post(context, url, params, new com.loopj.android.http.AsyncHttpResponseHandler() {

			@Override
			public void onSuccess(String json) {
				super.onSuccess(json);
				try {
					// Any parse error jumps to the catch: rows appended before it stay in items,
					// but notifyDataSetChanged is skipped for that response.
					JSONObject response = new JSONObject(json);
					JSONArray array = response.getJSONArray("data");
					for (int i = 0; i < array.length(); i++) {
						JSONObject item = array.getJSONObject(i);
						int rowNum = JsonUtils.getInt(item, "c_rownum", 0);
						String title = JsonUtils.getString(item, "title", "");
						String lekuId = JsonUtils.getString(item, "lekuid", "");
						String subjectId = JsonUtils.getString(item, "subjectid", "");
						String picH = JsonUtils.getString(item, "pic_h", "");
						String picV = JsonUtils.getString(item, "pic_v", "");
						String picH2p1 = JsonUtils.getString(item, "pic_h_2p1", "");
						String picH4p1 = JsonUtils.getString(item, "pic_h_4p1", "");
						String actor = JsonUtils.getString(item, "actor", "");
						String director = JsonUtils.getString(item, "director", "");
						String mtype = JsonUtils.getString(item, "mtype", "");
						String sub = JsonUtils.getString(item, "sub", "");
						String dec = JsonUtils.getString(item, "dec", "");
						String orderNum = JsonUtils.getString(item, "ordernum", "");
						String year = JsonUtils.getString(item, "year", "");
						String type = JsonUtils.getString(item, "type", "");
						// An empty score becomes "0" so that getView can parse it as a number.
						String score = JsonUtils.getString(item, "score", "").equals("") ? "0" : JsonUtils.getString(item, "score", "");
						String hotness = JsonUtils.getString(item, "hotness", "");
						String html = JsonUtils.getString(item, "html", "");
						String isCollection = JsonUtils.getString(item, "iscollection", "");
						// Rows are only ever appended; a retried or repeated load adds to whatever
						// is already in the list.
						items.add(new SubjectItem(rowNum, title, lekuId, subjectId, picH,
								picV, picH2p1, picH4p1, actor, director, mtype, sub, dec, orderNum, year, type, score, hotness, html, isCollection));
					}
					adapter.notifyDataSetChanged();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(Throwable error) {
				super.onFailure(error);
				// The counter is never reset, so failures one to three each schedule a retry and
				// the fourth failure gives up.
				retryCount++;
				if (retryCount <= 3) {
					// The Handler binds to the calling thread's looper and reruns the whole
					// request, including a fresh timestamp and signature, after 300 ms.
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							loadSubjects();
						}
					}, 300);
				}
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		}
	}

	/**
	 * Holds the same list object as the activity, so rows appended in onSuccess show up after
	 * notifyDataSetChanged.
	 */
	public class SubjectAdapter extends BaseAdapter {
		Context context;
		ArrayList<SubjectItem> items;

		public SubjectAdapter(Context context, ArrayList<SubjectItem> items) {
			this.context = context;
			this.items = items;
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
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parten) {
			// Inflates and binds views only for a new row and caches the holder in the view's tag;
			// recycled rows reuse the cached holder.
			ViewHolder h = null;
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(R.layout.subject_item, null);
				h = new ViewHolder(convertView);
				convertView.setTag(h);
			} else {
				h = (ViewHolder) convertView.getTag();
			}

			//图片
			ImageLoader.load(context, items.get(position).picV, h.video_image);
			//是否可播放
			if (items.get(position).type.equals("1") || items.get(position).type.equals("4") || items.get(position).type.equals("6")) {
				h.video_play.setVisibility(View.VISIBLE);
			} else {
				h.video_play.setVisibility(View.GONE);
			}

			//剧名
			h.video_name.setText(items.get(position).title);
			//主演
			h.video_actor.setText("主演: " + items.get(position).actor);
			//类型
			h.video_mtype.setText("类型: " + items.get(position).mtype);
			//年份
			h.video_year.setText("年份: " + items.get(position).year);

			//剧评分
			if (items.get(position).score.contains("分")) {
				if (items.get(position).score.split("分").length == 0) {
					ScoreAdapter adapter = new ScoreAdapter(context, 5, 0);
					h.starGridView.setAdapter(adapter);
				} else {
					int star = items.get(position).score.equals("") ? 0 : (int) Float.parseFloat(items.get(position).score.split("分")[0]);
					ScoreAdapter adapter = new ScoreAdapter(context, 5, star);
					h.starGridView.setAdapter(adapter);
				}
			} else {
				int score = items.get(position).score.equals("") ? 0 : (int) Float.parseFloat(items.get(position).score);
				ScoreAdapter adapter = new ScoreAdapter(context, 5, score);
				h.starGridView.setAdapter(adapter);
			}

			//剧描述
			h.video_dec.setText(items.get(position).dec);
			return convertView;
		}

		class ViewHolder {
			@Bind(R.id.video_image) ImageView video_image;
			@Bind(R.id.video_name) TextView video_name;
			@Bind(R.id.video_play) ImageView video_play;
			@Bind(R.id.starGridView) GridViewOnScrollView starGridView;
			@Bind(R.id.score) TextView score;
			@Bind(R.id.hotness) TextView hotness;
			@Bind(R.id.video_actor) TextView video_actor;
			@Bind(R.id.video_mtype) TextView video_mtype;
			@Bind(R.id.video_year) TextView video_year;
			@Bind(R.id.video_dec) TextView video_dec;

			public ViewHolder(View convertView) {
				ButterKnife.bind(this, convertView);
			}
		}
	}

	/**
	 * Types 1, 4 and 6, the same set that shows the play icon, are played directly. The html value
	 * is passed as a one-element list under "liveback", with empty start and end times and
	 * vod_mode 1.
	 */
	private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			if(items.get(position).type.equals("1") || items.get(position).type.equals("4") || items.get(position).type.equals("6")){
				SubjectItem item = items.get(position);
				Intent intent = new Intent(context, IjkVideoActivity.class);

				ArrayList<String> videos = new ArrayList<String>();
				videos.add(item.html);
				intent.putExtra("liveback", videos);
				intent.putExtra("program", item.title);
				intent.putExtra("start_time", "");
				intent.putExtra("end_time", "");
				intent.putExtra("vod_mode", 1);
				context.startActivity(intent);
			}else{
				VideoItem.openVideo(context,items.get(position).lekuId);
			}
		}
	};
	
	/**
	 * Plain row holder whose package-private fields are read directly by the adapter and the click
	 * listener; each field comes from one JSON key, and score is already defaulted to "0".
	 */
	public class SubjectItem {
		int rowNum;
		String title;
		String lekuId;
		String subjectId;
		String picH;
		String picV;
		String picH2p1;
		String picH4p1;
		String actor;
		String director;
		String mtype;
		String sub;
		String dec;
		String orderNum;
		String year;
		String type;
		String score;
		String hotness;
		String html;
		String isCollection;

		public SubjectItem(int rowNum, String title, String lekuId, String subjectId, String picH, String picV, String picH2p1, String picH4p1, String actor, String director, String mtype, String sub, String dec, String orderNum, String year, String type, String score, String hotness, String html, String isCollection) {
			this.rowNum = rowNum;
			this.title = title;
			this.lekuId = lekuId;
			this.subjectId = subjectId;
			this.picH = picH;
			this.picV = picV;
			this.picH2p1 = picH2p1;
			this.picH4p1 = picH4p1;
			this.actor = actor;
			this.director = director;
			this.mtype = mtype;
			this.sub = sub;
			this.dec = dec;
			this.orderNum = orderNum;
			this.year = year;
			this.type = type;
			this.score = score;
			this.hotness = hotness;
			this.html = html;
			this.isCollection = isCollection;
		}
	}
}

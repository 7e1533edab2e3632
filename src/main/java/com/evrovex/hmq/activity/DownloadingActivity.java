/*
 * Lists the downloads received by broadcast and lets the user pause, start or delete them, while a
 * bar shows how much of the storage is used. Commands go out as service intents carrying an
 * integer "cmd" and a list of titles. The state comes back as a "com.evrovex.hmsq.RECEIVER"
 * broadcast whose "list" extra DownloadReceiver converts into items, filtered by the "type" extra,
 * before DownloadAdapter redraws. The mode field switches the two bottom buttons and row taps
 * between per-item pause/start (edit mode) and check-box selection for deletion (select mode).
 * Views must be bound and the adapter created before the receiver is registered, since every
 * broadcast calls notifyDataSetChanged.
 */
package com.evrovex.hmq.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StatFs;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evrovex.hmq.R;
import com.evrovex.hmq.application.HMSQApplication;
import com.evrovex.hmq.tou_tiao_ad.TouTiaoAdManager2;
import com.evrovex.hmq.util.CommonUtils;
import com.evrovex.hmq.util.FormatUtils;
import com.evrovex.hmq.util.TextUtil;
import com.evrovex.hmq.util.ToastUtils;
import com.evrovex.hmq.util.ad.ListAdHelper;
import com.evrovex.hmq.util.image.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;

public class DownloadingActivity extends me.imid.swipebacklayout.lib.app.SwipeBackActivity
		implements View.OnClickListener {

	@Bind(R.id.controller)
	TextView mController;
	@Bind(R.id.choose_btn)
	TextView mChooseBtn;
	@Bind(R.id.delete_btn)
	TextView mDeleteBtn;
	@Bind(R.id.progress)
	ProgressBar mProgressBar;
	@Bind(R.id.storage_data)
	TextView mStorageData;
	@Bind(R.id.back)
	ImageView mBack;
	@Bind(R.id.downloading_listview)
	ListView mDownloadingListView;

	private Activity activity;

	private DownloadAdapter adapter;
	/**
	 * Rows in the order the last broadcast delivered them. The receiver clears and refills this
	 * same list, so the adapter and the click handlers read its current contents.
	 */
	private ArrayList<DownloadItem> items = new ArrayList<>();

	/**
	 * In edit mode (1), row taps and the bottom buttons pause or start downloads, and check boxes
	 * are hidden. In select mode (2), row taps toggle checked and the bottom buttons select all or
	 * delete. The item click handler tests mode against the literal 1, which equals modeEdit.
	 */
	private final int modeEdit = 1;
	private final int modeSelect = 2;
	private int mode = modeEdit;

	private final int modeNone = 0;

	private final int modeDefault = modeEdit;
	private LayoutInflater inflater;

	/**
	 * Read from the intent extra "type" (default 0). With 0, only entries whose origin type is 0
	 * are listed, showing their title. With 1, the other entries are listed, showing displayName.
	 * Any other value makes the receiver keep no rows.
	 */
	private int type;
	private DownloadReceiver receiver;
	private Context context;
	private ListAdHelper downloadHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Must come before setContentView, because a window feature can no longer be requested
		// once content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		activity = this;
		context = this;
		// The inflater has to exist before initListeners creates the adapter, which uses it in
		// getView.
		inflater = LayoutInflater.from(activity);
		setContentView(R.layout.downloading);
		ButterKnife.bind(this);

		type = getIntent().getIntExtra("type", 0);

		initListeners();
		// Registered after the adapter exists, since every broadcast ends with
		// adapter.notifyDataSetChanged().
		registerReceiver();
		resumeUnfinishedDownloads();
		startRefresh();

		// Ads load only on Wi-Fi. The "qq" channel goes through ListAdHelper, which is given
		// showAd as its callback; every other channel shows the header ad directly. Any exception
		// is printed, so an ad failure cannot stop the screen from opening.
		try {
			if (CommonUtils.isWifiConnected(HMSQApplication.getAppContext())) {
				if ("qq".equals(CommonUtils.getChannelType(8))) {
					startDownloadHelper();
				} else {
					showAd();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Adds an empty white FrameLayout as a list header and asks TouTiaoAdManager2 to fill it; the
	 * callback passed in removes that header again. Because headers occupy list positions,
	 * onItemClick subtracts the header count.
	 */
	private void showAd() {
		FrameLayout adContainer = new FrameLayout(this);
		adContainer.setBackgroundResource(R.color.white);
		try {
			mDownloadingListView.addHeaderView(adContainer);
		} catch (Exception e) {
			e.printStackTrace();
		}
		TouTiaoAdManager2.loadAd(this, adContainer,
				TouTiaoAdManager2.getAdSlotId(), "dl",
				() -> removeAd(adContainer));
	}

	private void removeAd(FrameLayout adContainer) {
		mDownloadingListView.removeHeaderView(adContainer);
	}

	/**
	 * The helper is kept in a field so onDestroy can release it.
	 */
	private void startDownloadHelper() {
		downloadHelper = new ListAdHelper(activity, mDownloadingListView, () -> showAd());
		downloadHelper.start();
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("DownloadingActivity");
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("DownloadingActivity");
		MobclickAgent.onPause(this);
	}

	private void initListeners() {
		mBack.setOnClickListener(this);
		mController.setOnClickListener(this);
		mChooseBtn.setOnClickListener(this);
		mDeleteBtn.setOnClickListener(this);

		adapter = new DownloadAdapter();
		mDownloadingListView.setAdapter(adapter);
		mDownloadingListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// A header ad shifts list positions by the header count. A negative index, from
				// tapping a header, is ignored.
				int realPosition = position - mDownloadingListView.getHeaderViewsCount();
				if (realPosition < 0 || realPosition >= items.size()) {
					return;
				}
				DownloadItem item = items.get(realPosition);
				// Each local state goes with one command: state 1 is sent as cmd 1 and state 0 as
				// cmd 2. For example, a queued row (state 3) becomes 0 and sends cmd 2, while a
				// row in state 0 becomes 1 and sends cmd 1. A finished row (state 5) takes the
				// same branch as state 0.
				if (mode == 1) {
					// a running download is paused; a paused, interrupted or queued one is started
					if (item.state != 1 && item.state != 3 && item.state != 2) {
						item.state = 1;
						sendCommand(1, item.title);
					} else {
						item.state = 0;
						sendCommand(2, item.title);
					}
				} else {
					if (item.checked) {
						item.checked = false;
						((ImageView) (view
								.findViewById(R.id.check_box))).setBackgroundResource(R.drawable.ic_check_off);
					} else {
						item.checked = true;
						((ImageView) (view.findViewById(R.id.check_box))).setBackgroundResource(R.drawable.ic_check_on);
					}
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
			case R.id.choose_btn:
				// In edit mode this button reads "全部暂停" and marks every row paused with cmd 1. In
				// select mode it toggles between checking and unchecking every row.
				if (mode == modeEdit) {
					selectAllItems();
				} else if (mode == modeSelect) {
					// With selectAll at 1, this press checks rows: the flag becomes 0, the label
					// changes to "取消全选", and selectAllItemsByFlag(0) checks every row. The next
					// press sets it back to 1 and unchecks them.
					if (selectAll == 1) {
						selectAll = 0;
						mChooseBtn.setText("取消全选");
					} else if (selectAll == 0) {
						selectAll = 1;
						mChooseBtn.setText("全选");
					}
					selectAllItemsByFlag(selectAll);
				}
				break;
			case R.id.controller:
				// Leaving select mode restores the pause-all/start-all labels, and setMode clears
				// every check. Entering select mode resets selectAll to 1, so the first 全选 press
				// checks all rows.
				if (mode == modeSelect) {
					mChooseBtn.setText("全部暂停");
					mDeleteBtn.setText("全部开始");
					setMode(modeEdit);
					mChooseBtn.setTextColor(getResources().getColor(R.color.app_theme));
					mDeleteBtn.setTextColor(getResources().getColor(R.color.app_theme));
					mode = modeDefault;
					mController.setText(R.string.edit);
				} else if (mode == modeEdit) {
					mChooseBtn.setText("全选");
					mDeleteBtn.setText("删除");
					setMode(modeSelect);
					selectAll = 1;
					mode = modeSelect;
					mController.setText(R.string.finish);
					mChooseBtn.setTextColor(getResources().getColor(R.color.app_theme));
					mDeleteBtn.setTextColor(getResources().getColor(R.color.app_theme));
				}
				break;
			case R.id.delete_btn:
				// In edit mode this button reads "全部开始" and marks every row downloading with cmd
				// 2. In select mode it deletes the checked rows and then broadcasts the
				// delete-video action, whether or not any row was checked.
				if (mode == modeEdit) {
					deselectAllItems();
				} else if (mode == modeSelect) {
					deleteSelected(activity);
					Intent in = new Intent("com.evrovex.hmsq.deletevideo.action");
					sendBroadcast(in);
				}
				break;
			default:
				break;
		}
	}

	/**
	 * 1 means the next select-mode press checks all rows; 0 means it unchecks them.
	 */
	private int selectAll = 1;

	/**
	 * Sends one cmd 1 intent per row, so a list of n rows starts the service n times.
	 */
	private void selectAllItems() {
		for (DownloadItem item : items) {
			item.state = 1;
			sendCommand(1, item.title);
		}
	}

	private void deselectAllItems() {
		for (DownloadItem item : items) {
			item.state = 0;
			sendCommand(2, item.title);
		}
	}

	/**
	 * The receiver is unregistered and the refresh loop stopped, so neither touches the views
	 * after the activity is gone.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver();
		stopRefresh();

		if (downloadHelper != null) {
			downloadHelper.release();
		}
	}

	/**
	 * Removes the pending repost, then drops both references. The null checks make a second call
	 * do nothing.
	 */
	private void stopRefresh() {
		if (handler != null) {
			if (refreshRunnable != null) {
				handler.removeCallbacks(refreshRunnable);
				refreshRunnable = null;
				handler = null;
			}
		}
	}

	/**
	 * Only 1 or 2 change the mode. Any other value leaves the mode as it is, but still clears
	 * every check and redraws, which hides or shows the check boxes.
	 */
	private void setMode(int mode) {
		if (mode == modeEdit) {
			this.mode = modeEdit;
		} else if (mode == modeSelect) {
			this.mode = modeSelect;
		}
		// 切换模式时清除所有已选择的条目
		for (DownloadItem item : items) {
			item.checked = false;
		}
		adapter.notifyDataSetChanged();
	}

	/**
	 * Per-row data built by DownloadReceiver. checked is the only field this screen carries over
	 * from one broadcast to the next.
	 */
	private class DownloadItem {
		String title;
		public String displayName;
		long totalSize;
		long downloadedSize;
		int percent;
		String filePath;
		boolean checked;
		long speed;
		// 0 downloading, 1 paused, 2 interrupted, 3 queued, 5 finished
		int state;
		String imageUrl;

		public DownloadItem(String title, String displayName, long totalSize, long downloadedSize, int percent,
							String filePath, boolean checked, long speed, int state, String imageUrl) {
			this.title = title;
			this.displayName = displayName;
			this.totalSize = totalSize;
			this.downloadedSize = downloadedSize;
			this.percent = percent;
			this.filePath = filePath;
			this.checked = checked;
			this.speed = speed;
			this.state = state;
			this.imageUrl = imageUrl;
		}
	}

	public class DownloadAdapter extends BaseAdapter {

		public class ViewHolder {

			ImageView pictureView;           // 视频截图ImageView
			TextView nameView;                // 视频名字TextView
			ImageView checkBox;            // 是否被选择的CheckBox
			ProgressBar progressBar;            // 已下载百分比的ProgressBar
			TextView stateView;                // 下载状态（正下载或已下载）
			ImageView downloadButton;
			TextView downloadText;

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

		/**
		 * Rows are recycled through a ViewHolder stored in the view tag, so each branch below
		 * resets the views it can hide or change.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder;
			if (convertView == null) {
				viewHolder = new ViewHolder();
				convertView = inflater.inflate(R.layout.downloading_item_info, null);
				viewHolder.pictureView = (ImageView) convertView.findViewById(R.id.video_picture);
				viewHolder.nameView = (TextView) convertView.findViewById(R.id.video_name);
				viewHolder.checkBox = (ImageView) convertView.findViewById(R.id.check_box);
				viewHolder.progressBar = (ProgressBar) convertView.findViewById(R.id.download_seekbar);
				viewHolder.progressBar.setMax(100);
				viewHolder.progressBar.setOnTouchListener(new View.OnTouchListener() {
					@Override
					public boolean onTouch(View v, MotionEvent event) {
						return false;
					}
				});
				viewHolder.stateView = (TextView) convertView.findViewById(R.id.video_state);
				viewHolder.downloadButton = (ImageView) convertView.findViewById(R.id.download_btn);
				viewHolder.downloadText = (TextView) convertView.findViewById(R.id.download_text);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}

			DownloadItem item = items.get(position);

			ImageLoader.load(context, item.imageUrl, viewHolder.pictureView);
			if (type == 0) {
				viewHolder.nameView.setText(item.title);
			} else {
				viewHolder.nameView.setText(item.displayName);
			}
			if (mode == modeEdit) {
				viewHolder.checkBox.setVisibility(View.GONE);
			} else {
				viewHolder.checkBox.setVisibility(View.VISIBLE);
				if (item.checked) {
					viewHolder.checkBox.setBackgroundResource(R.drawable.ic_check_on);
				} else {
					viewHolder.checkBox.setBackgroundResource(R.drawable.ic_check_off);
				}
			}
			// Rows in state 5 show only "已完成" and hide the progress bar, button and text. Other
			// states show downloaded/total size and percent, with a pause icon for state 0 and a
			// download icon for 1, 2 and 3. For example, percent 25 puts the bar at 25 out of its
			// max of 100.
			if (item != null && item.state != 5) {
				String totalSize = FormatUtils.formatSize(item.totalSize);
				viewHolder.downloadButton.setVisibility(View.VISIBLE);
				viewHolder.downloadText.setVisibility(View.VISIBLE);
				switch (item.state) {
					case 1:
						viewHolder.downloadButton.setBackgroundResource(R.drawable.download);
						viewHolder.downloadText.setText("暂停中");
						break;
					case 0:
						viewHolder.downloadButton.setBackgroundResource(R.drawable.pause);
						viewHolder.downloadText.setText(TextUtil.formatSpeed(item.speed) + "/s");
						break;
					case 3:
						viewHolder.downloadButton.setBackgroundResource(R.drawable.download);
						viewHolder.downloadText.setText("排队中");
						break;
					case 2:
						viewHolder.downloadButton.setBackgroundResource(R.drawable.download);
						viewHolder.downloadText.setText("中断了");
						break;
					case 5:
						viewHolder.downloadText.setText("已完成");
						break;
				}
				viewHolder.stateView.setText(
						"已下载: "
								+ FormatUtils.formatSize(item.downloadedSize)
								+ "/" + totalSize + "    "
								+ item.percent + "%");
				viewHolder.progressBar.setVisibility(View.VISIBLE);
				viewHolder.progressBar.setProgress(item.percent);
			} else {
				viewHolder.stateView.setText("已完成");
				viewHolder.progressBar.setVisibility(View.GONE);
				viewHolder.downloadButton.setVisibility(View.GONE);
				viewHolder.downloadText.setVisibility(View.GONE);
			}
			return convertView;
		}
	}

	/**
	 * Linear scans by title; with duplicate titles the first match wins. The receiver uses both to
	 * carry the checked flag over.
	 */
	private boolean containsTitle(String title) {
		for (DownloadItem item : items) {
			if (title.equals(item.title)) {
				return true;
			}
		}
		return false;
	}

	private DownloadItem findItem(String title) {
		DownloadItem result = null;
		for (DownloadItem item : items) {
			if (title.equals(item.title)) {
				result = item;
				break;
			}
		}
		return result;
	}

	private void registerReceiver() {
		receiver = new DownloadReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.evrovex.hmsq.RECEIVER");
		context.registerReceiver(receiver, filter);
	}

	public class DownloadReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Each broadcast replaces the whole list. The checked flag is copied from the existing
			// row with the same title, so a refresh during selection keeps the user's checks. Rows
			// are kept only when their origin type matches the screen's type.
			if (intent.getAction().equals("com.evrovex.hmsq.RECEIVER")) {
				@SuppressWarnings("unchecked")
				ArrayList<MyDownloadActivity.DownloadItem> originTemp = (ArrayList<MyDownloadActivity.DownloadItem>) intent
						.getSerializableExtra("list");
				ArrayList<DownloadItem> temp = new ArrayList<>();
				for (MyDownloadActivity.DownloadItem origin : originTemp) {
					boolean checked = false;
					if (DownloadingActivity.this.containsTitle(origin.title)) {
						checked = DownloadingActivity.this.findItem(origin.title).checked;
					}
					if (type == 0
							&& origin.type == 0) {
						temp.add(new DownloadItem(origin.title,
								origin.path, origin.totalSize,
								origin.downloadedSize, origin.progress,
								origin.url, checked, origin.createTime,
								origin.status, origin.coverUrl));
					} else if (type == 1
							&& origin.type != 0) {
						temp.add(new DownloadItem(origin.title,
								origin.path, origin.totalSize,
								origin.downloadedSize, origin.progress,
								origin.url, checked, origin.createTime,
								origin.status, origin.coverUrl));
					}
				}

				if (items != null) {
					items.clear();
					items.addAll(temp);
				}
				adapter.notifyDataSetChanged();
			}
		}
	}

	/**
	 * Wraps one title in a list, the same "titles" format deleteSelected uses for several. From
	 * Android 8.0 (O) on, startForegroundService is used because plain background service starts
	 * are restricted there.
	 */
	private void sendCommand(int cmd, String title) {
		ArrayList<String> temp = new ArrayList<>();
		temp.add(title);
		Intent intent = new Intent(activity, VideoDownloadService.class);
		intent.putExtra("cmd", cmd);
		intent.putExtra("titles", temp);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			activity.startForegroundService(intent);
		} else {
			activity.startService(intent);
		}
	}

	/**
	 * unregisterReceiver throws IllegalArgumentException for a receiver that is not registered;
	 * that is caught and printed.
	 */
	private void unregisterReceiver() {
		if (receiver != null) {
			try {
				context.unregisterReceiver(receiver);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Flag 0 checks every row and flag 1 unchecks every row. Outside select mode nothing happens.
	 */
	private void selectAllItemsByFlag(int flag) {
		if (mode == modeSelect) {
			if (flag == 0) {
				for (DownloadItem item : items) {
					item.checked = true;
				}
			} else if (flag == 1) {
				for (DownloadItem item : items) {
					item.checked = false;
				}
			}
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Collects the titles of checked rows. If there is at least one, it deletes each title's .txt
	 * file in the danmu download directory, sends cmd 3 with all titles in one intent, clears the
	 * checks and shows a toast. The rows stay until the next broadcast replaces items. With
	 * nothing checked, it only shows a toast naming music (type 0) or video (type 1).
	 */
	private void deleteSelected(Activity context) {
		boolean check = false;
		ArrayList<String> temp = new ArrayList<>();
		for (DownloadItem item : items) {
			if (item.checked) {
				check = true;
				temp.add(item.title);
			}
		}

		if (check) {
			deleteFiles(temp);
			Intent intent = new Intent(context, VideoDownloadService.class);
			intent.putExtra("cmd", 3);
			intent.putExtra("titles", temp);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				context.startForegroundService(intent);
			} else {
				context.startService(intent);
			}

			if (items != null) {
				for (DownloadItem item : items) {
					item.checked = false;
				}
			}
			adapter.notifyDataSetChanged();
			ToastUtils.show("已成功删除");
		} else {
			if (type == 0) {
				ToastUtils.show("您还没有选择要删除的音乐");
			} else if (type == 1) {
				ToastUtils.show("您还没有选择要删除的视频");
			}
		}
	}

	private void deleteFiles(ArrayList<String> list) {
		for (String title : list) {
			FormatUtils.deleteFile(HMSQApplication.danmuDownloadDir + title + ".txt");
		}
	}

	/**
	 * Any entry in the music or video directory without a "playlist" file inside sets restart, and
	 * then a single cmd 1 intent with isPause true is sent. listFiles returns null for a missing
	 * directory, which the null checks skip. Each path is the directory string with the entry name
	 * appended.
	 */
	private void resumeUnfinishedDownloads() {
		File[] music = new File(CommonUtils.getMusicDir()).listFiles();
		boolean restart = false;
		if (music != null) {
			for (File file : music) {
				if (!new File(CommonUtils.getMusicDir() + file.getName() + "/playlist").exists()) {
					restart = true;
				}
			}
		}

		File[] video = new File(CommonUtils.getVideoDir()).listFiles();
		if (video != null) {
			for (File file : video) {
				if (!new File(CommonUtils.getVideoDir() + file.getName() + "/playlist").exists()) {
					restart = true;
				}
			}
		}

		if (restart) {
			Intent intent = new Intent(activity, VideoDownloadService.class);
			intent.putExtra("cmd", 1);
			intent.putExtra("isPause", true);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				activity.startForegroundService(intent);
			} else {
				activity.startService(intent);
			}
		}
	}

	private Handler handler = new Handler();
	private Runnable refreshRunnable;
	private int refreshInterval = 2000; // default 2 seconds

	/**
	 * Refreshes once now; after that the runnable reposts itself every refreshInterval ms (2000)
	 * on the activity's Handler until stopRefresh removes it.
	 */
	private void startRefresh() {
		mProgressBar.setMax(100);
		refreshRunnable = new Runnable() {
			public void run() {
				refreshStorageInfo();
				handler.postDelayed(this, refreshInterval);
			}
		};
		refreshStorageInfo();
		handler.postDelayed(refreshRunnable, refreshInterval);
	}

	/**
	 * Used percent is (total − available) × blockSize over total bytes, times 100, truncated. For
	 * example, blockSize 4096 with 1000 blocks and 250 available gives 3,072,000 / 4,096,000 × 100
	 * = 75. A zero total gives NaN, which the int cast turns into 0. Any exception, such as from
	 * StatFs on a bad path, leaves the previous display.
	 */
	private void refreshStorageInfo() {
		try {
			StatFs stat = new StatFs(CommonUtils.getStoragePath());
			long blockSize = stat.getBlockSize();
			long totalBlocks = stat.getBlockCount();
			long availableBlocks = stat.getAvailableBlocks();

			String spaceText = "总空间" + FormatUtils.formatSize(blockSize
					* totalBlocks) + "/ " + "剩余"
					+ FormatUtils.formatSize(availableBlocks * blockSize);
			int progress = (int) ((blockSize * totalBlocks - blockSize
					* availableBlocks)
					/ ((blockSize * totalBlocks) * 1.0) * 100);
			mProgressBar.setProgress(progress);
			mStorageData.setText(spaceText);
		} catch (Exception e) {
			// ignore
		}
	}
}

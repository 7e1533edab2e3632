/*
 * Shows a full-width popup that lists one show's episodes in two grids, a main source and a backup
 * source, and lets the user queue one episode or all of them for download at a chosen definition.
 * onCreate reads the episode lists and show details from the launching intent and marks each
 * episode's state by scanning the download directories. It also registers a broadcast receiver
 * whose progress lists update those states and the queued count. A tap goes through
 * EpisodeClickListener to startDownload, which hands the episode to VideoDownloadService and
 * reports it. A Handler refreshes the storage bar every two seconds until onDestroy stops it and
 * unregisters the receiver.
 */
package com.evrovex.hmq.activity;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StatFs;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evrovex.hmq.R;
import com.evrovex.hmq.adapter.AlbumItem;
import com.evrovex.hmq.application.HMSQApplication;
import com.evrovex.hmq.download.DownloadTask;
import com.evrovex.hmq.util.CommonUtils;
import com.evrovex.hmq.util.DebugLog;
import com.evrovex.hmq.util.FormatUtils;
import com.evrovex.hmq.util.TextUtil;
import com.evrovex.hmq.util.ToastUtils;
import com.evrovex.hmq.widget.ConfirmDialog;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;

/**
 * AlbumItem.downloadState is shared by the grids, the receiver and the disk scan: 0 shows no
 * status, 1 shows queued or downloading, and 2 shows downloaded.
 */
@SuppressWarnings({"CanBeFinal", "FieldCanBeLocal"})
public class DownloadPopActivity extends Activity implements View.OnClickListener {
    private LinearLayout closeButton;
    private TextView chooseAllText;
    private LinearLayout downloadManagerButton;
    private TextView downloadNumText;
    private TextView standardDefButton;
    private TextView sdButton;
    private TextView hdButton;
    private TextView chooseAlbumText;

    private GridView albumGrid;
    private TextView sourceNameText;
    private ScrollView scrollView;

    private RelativeLayout rootView;

    private GridView bakAlbumGrid;
    private TextView bakSourceNameText;
    private AlbumAdapter bakAlbumAdapter;
    private Activity activity = null;

    // Download type from the intent extra "type", 1 when absent. It is forwarded unchanged as the
    // service's "type" extra, which is separate from the per-grid source type.
    private int type = 1;
    private String picture = "";
    private String lekuId = "";
    // 0 makes "choose all" queue episodes from first to last; any other value queues them from
    // last to first.
    private int orderType;
    private String title;
    private String totalNum;
    private String sourceName = "";
    private String bakSourceName = "";

    // Both lists are replaced in onCreate by the serialized lists from the intent extras. The
    // adapters, click listeners and receiver all hold and change these same instances.
    private ArrayList<AlbumItem> albumList = new ArrayList<>();
    private ArrayList<AlbumItem> bakAlbumList = new ArrayList<>();
    private AlbumAdapter albumAdapter;
    private int defaultIndex = 0;

    final ArrayList<String> titles = new ArrayList<>();

    // Display names of the three definitions, lowest first. They also end the download folder
    // names that are searched when an existing download is overwritten.
    private final String[] definitionNames = new String[]{"标清", "高清", "超清"};
    // Replaced in onCreate by the saved preference and later by the definition buttons. The
    // current value is sent with every download.
    private String definition = definitionNames[1];

    private AdapterView.OnItemSelectedListener definitionSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            definition = definitionNames[position];
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };

    private SharedPreferences prefs;

    // Reused buffer for the x and y position that pathMeasure writes on each animation frame.
    private float[] posTan = new float[2];
    private PathMeasure pathMeasure;

    // Put in place of the last space of an episode title before it is compared with download
    // folder names.
    private String separator = "-";
    private DownloadReceiver downloadReceiver;

    private ProgressBar progressBar;
    private TextView storageText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.download_popup_view);
        activity = this;

        Intent intent = getIntent();
        orderType = intent.getIntExtra("ordertype", 0);
        title = intent.getStringExtra("title");
        Bundle bundle = intent.getExtras();
        albumList = (ArrayList<AlbumItem>) bundle.getSerializable("mAlbumDataList");
        bakAlbumList = (ArrayList<AlbumItem>) bundle.getSerializable("mBakAlbumDataList");

        // 播放列表中可能有重复的集数，需要在标题后追加集数加以区分
        appendEpisodeSuffix(albumList);
        appendEpisodeSuffix(bakAlbumList);

        picture = intent.getStringExtra("picture");
        lekuId = intent.getStringExtra("lekuid");
        type = intent.getIntExtra("type", 1);
        totalNum = intent.getStringExtra("totalNum");

        sourceName = intent.getStringExtra("sourcename");
        bakSourceName = intent.getStringExtra("baksourcename");

        Display dr = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();

        // Stretches the popup window to the full display width; the height is left as the layout
        // sets it.
        lp.width = dr.getWidth();

        getWindow().setAttributes(lp);

        // Runs before the other views are bound, so the storage bar is filled and the two-second
        // refresh is scheduled right away.
        initStorageInfo();

        scrollView = (ScrollView) findViewById(R.id.scroll_view);
        albumGrid = (GridView) findViewById(R.id.album_list);
        bakAlbumGrid = (GridView) findViewById(R.id.bak_album_list);
        sourceNameText = (TextView) findViewById(R.id.source_name);
        bakSourceNameText = (TextView) findViewById(R.id.bak_source_name);
        albumAdapter = new AlbumAdapter(albumList);
        bakAlbumAdapter = new AlbumAdapter(bakAlbumList);
        albumGrid.setAdapter(albumAdapter);
        bakAlbumGrid.setAdapter(bakAlbumAdapter);
        // The second argument becomes the "scourcetype" extra: 1 for the backup grid, 0 for the
        // main grid.
        bakAlbumGrid.setOnItemClickListener(new EpisodeClickListener(bakAlbumList, 1));
        albumGrid.setOnItemClickListener(new EpisodeClickListener(albumList, 0));

        closeButton = (LinearLayout) findViewById(R.id.close);
        closeButton.setOnClickListener(this);

        chooseAllText = (TextView) findViewById(R.id.choose_all);
        chooseAllText.setOnClickListener(this);
        downloadManagerButton = (LinearLayout) findViewById(R.id.download_manager);
        downloadManagerButton.setOnClickListener(this);
        downloadNumText = (TextView) findViewById(R.id.download_num);
        sdButton = (TextView) findViewById(R.id.sd);
        hdButton = (TextView) findViewById(R.id.hd);
        standardDefButton = (TextView) findViewById(R.id.standard_definition);
        sdButton.setOnClickListener(this);
        hdButton.setOnClickListener(this);
        standardDefButton.setOnClickListener(this);

        chooseAlbumText = (TextView) findViewById(R.id.choose_album);
        chooseAlbumText.setText(title);
        rootView = (RelativeLayout) findViewById(R.id.root_view);

        sourceNameText.setText(sourceName);
        bakSourceNameText.setText(bakSourceName);

        // Saved download definition: "flv" selects standard, "mp4" (also the default when unset)
        // selects high, and any other value selects super. Each select method sets definition
        // itself and highlights the matching button.
        prefs = HMSQApplication.getAppContext().getSharedPreferences(CommonUtils.getPrefsName(), Context.MODE_MULTI_PROCESS);
        String definitionName = prefs.getString("list_def_down", "mp4");
        if (definitionName.equals("flv")) {
            definition = getResources().getString(R.string.standarddefinition);
            selectStandardDefinition();
        } else if (definitionName.equals("mp4")) {
            definition = getResources().getString(R.string.reslutions);
            selectHdDefinition();
        } else {
            definition = getResources().getString(R.string.superdefinition);
            selectSuperDefinition();
        }

        for (int i = 0; i < definitionNames.length; i++) {
            titles.add(definitionNames[i]);
        }

        albumGrid = (GridView) findViewById(R.id.album_list);

        // Without a title the disk scan is skipped. The grids have not been drawn yet, so the
        // adapters need no notification after the scan.
        if (title != null) {
            refreshDownloadState();
        }
        registerDownloadReceiver();//注册广播接收器

        // Delayed by 100 ms so the scroll reset runs after the grids' first layout rather than
        // before it.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                scrollView.scrollTo(0, 0);
            }
        }, 100);
    }

    /**
     * 播放列表有重复集数时，在标题后追加集数加以区分
     */
    private void appendEpisodeSuffix(ArrayList<AlbumItem> newAlbumList) {
        // Any exception, such as a null episode passed to contains, stops the loop and leaves the
        // remaining items without a suffix.
        try {
            if (CommonUtils.isNotEmpty(newAlbumList)) {
                // Example: title "Show" with episode "3" becomes "Show 3". A title that already
                // holds its episode, such as "Show 3" with episode "3", gets the suffix only when
                // the next item (or, for the last item, the previous one) lacks its own episode.
                // So "Show 3" followed by "Extra" with episode "4" becomes "Show 3 3". Null or
                // empty titles are left alone.
                for (int i = 0; i < newAlbumList.size(); i++) {
                    AlbumItem item = newAlbumList.get(i);
                    if (!TextUtils.isEmpty(item.title)) {
                        if (!item.title.contains(item.episode)) {
                            item.title = item.title + " " + item.episode;
                        } else {
                            //标题已包含集数时，根据相邻条目是否包含集数决定是否追加
                            if (i + 1 < newAlbumList.size()) {
                                AlbumItem albumItem = newAlbumList.get(i + 1);
                                if (!albumItem.title.contains(albumItem.episode)) {
                                    item.title = item.title + " " + item.episode;
                                }
                            } else if (i - 1 >= 0) {
                                AlbumItem albumItem = newAlbumList.get(i - 1);
                                if (!albumItem.title.contains(albumItem.episode)) {
                                    item.title = item.title + " " + item.episode;
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Starts analytics page and session timing; onPause ends both.
    protected void onResume() {
        super.onResume();

        MobclickAgent.onPageStart("DownloadPopActivity"); //统计页面
        MobclickAgent.onResume(this);          //统计时长
    }

    protected void onPause() {
        super.onPause();

        MobclickAgent.onPageEnd("DownloadPopActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs after any result, including the return from the download manager opened with
        // request code 1. Deletions or completions made there then show up in the grids.
        reloadDownloadState();
    }

    // Binds AlbumItem entries to album_item cells. Each cell shows the episode label, an optional
    // source tag, a status icon for downloadState and an unavailable marker.
    public class AlbumAdapter extends BaseAdapter {

        private final class ViewHolder {
            TextView titleView;
            ImageView statusView;
            ImageView supportView;
            TextView tagView;
            /**
             * The cell's original title background, kept so a recycled cell that was greyed out
             * can be restored when it shows a downloadable episode.
             */
            Drawable titleBackground;
        }

        private ArrayList<AlbumItem> items = new ArrayList<>();

        public AlbumAdapter(ArrayList<AlbumItem> items) {
            // Keeps the caller's list itself, so changes to the activity's lists appear after
            // notifyDataSetChanged.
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
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                // Inflated without a parent, so the root's layout attributes are ignored and the
                // GridView supplies default layout parameters.
                convertView = LayoutInflater.from(HMSQApplication.getAppContext()).inflate(R.layout.album_item, null);
                holder = new ViewHolder();
                holder.titleView = ((TextView) convertView.findViewById(R.id.album_info));
                holder.titleBackground = holder.titleView.getBackground();
                holder.statusView = ((ImageView) convertView.findViewById(R.id.album_status));
                holder.supportView = ((ImageView) convertView.findViewById(R.id.support_info));
                holder.tagView = ((TextView) convertView.findViewById(R.id.tag_from));
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // 显示条目的来源标签
            String tagFrom = items.get(position).tagFrom;
            // Only the empty string hides the tag. A null tag leaves the tag view visible with no
            // text.
            if ("".equals(tagFrom)) {
                holder.tagView.setVisibility(View.GONE);
            } else {
                holder.tagView.setVisibility(View.VISIBLE);
                holder.tagView.setText(items.get(position).tagFrom);
            }

            holder.titleView.setText(items.get(position).episode);

            // 1 shows the downloading icon and 2 the downloaded icon. 0 and any other value hide
            // the status icon.
            switch (items.get(position).downloadState) {
                case 0:
                    holder.statusView.setVisibility(View.GONE);
                    break;
                case 1:
                    holder.statusView.setVisibility(View.VISIBLE);
                    holder.statusView.setBackgroundResource(R.drawable.ic_downloading);
                    break;
                case 2:
                    holder.statusView.setVisibility(View.VISIBLE);
                    holder.statusView.setBackgroundResource(R.drawable.ic_downloaded);
                    break;
                default:
                    holder.statusView.setVisibility(View.GONE);
                    break;
            }
            // Both branches set every view because a recycled convertView may still show the other
            // state from an earlier position.
            if (items.get(position).downloadable) {
                holder.supportView.setVisibility(View.GONE);
                holder.titleView.setBackgroundDrawable(holder.titleBackground);
            } else {
                holder.supportView.setVisibility(View.VISIBLE);
                holder.titleView.setBackgroundResource(R.color.drama_divider_color);
                holder.supportView.setBackgroundResource(R.drawable.unavailable);
            }
            return convertView;
        }
    }

    // Handles a tap on a grid cell. It gives feedback, then starts the download, or asks before
    // restarting an episode that is already downloaded. type is the source of the list this
    // listener was built for.
    class EpisodeClickListener implements AdapterView.OnItemClickListener {

        private ArrayList<AlbumItem> episodes = new ArrayList<>();
        private int type;

        public EpisodeClickListener(ArrayList<AlbumItem> episodes, int type) {
            this.episodes = episodes;
            this.type = type;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

            // This chain only gives feedback; the chain below decides whether anything is
            // downloaded. The flying-icon animation plays only for a downloadable episode that is
            // neither queued nor downloaded, and only on Wi-Fi or when mobile downloads are
            // enabled.
            if (episodes.get(position).downloadState == 1) {
                ToastUtils.show("该视频已经在下载队列了呦~");
            } else if (episodes.get(position).downloadState == 2) {
                ToastUtils.show("该视频已经缓存好了哟~");
            } else if (!episodes.get(position).downloadable) {
                ToastUtils.show("该视频暂不支持下载呦~");
            } else if ("wifi".equals(CommonUtils.getNetworkType(DownloadPopActivity.this)) || CommonUtils.isMobileDownloadEnabled()) {
                animateDownloadIcon(view);
            }

            // State 2 asks before overwriting. State 1 and episodes that cannot be downloaded do
            // nothing further.
            if (episodes.get(position).downloadState == 2) {
                final ConfirmDialog confirmDialog = new ConfirmDialog(activity, title + episodes.get(position).episode + "已经下载，确定要覆盖吗", "确定", "取消");
                confirmDialog.show();
                confirmDialog.setCallback(new ConfirmDialog.ConfirmDialogCallback() {
                    @Override
                    public void onLeftClick() {
                        try {
                            String desFileName = "";
                            boolean canMerge = false;
                            // Looks for the existing download folder, named sanitized title +
                            // episode + "-" + definition name. Each definition is tried in order,
                            // checking hmsqDownloadDir before downloadPath. Example: title "My
                            // Show" and episode "3" give "MyShow3-" followed by the definition
                            // name. The first folder found is deleted and the episode is
                            // downloaded again; if none exists, nothing restarts.
                            for (int j = 0; j < definitionNames.length; j++) {
                                File des = new File(HMSQApplication.hmsqDownloadDir + title.replaceAll(" ", "").replaceAll("[\\\\/:*?\"'<>|\\s]", "") + episodes.get(position).episode + "-" + definitionNames[j]);

                                if (des.exists()) {
                                    desFileName = HMSQApplication.hmsqDownloadDir + title.replaceAll(" ", "").replaceAll("[\\\\/:*?\"'<>|\\s]", "") + episodes.get(position).episode + "-" + definitionNames[j];
                                    canMerge = true;
                                    break;
                                } else {
                                    File desdownloadPath = new File(HMSQApplication.downloadPath + title.replaceAll(" ", "").replaceAll("[\\\\/:*?\"'<>|\\s]", "") + episodes.get(position).episode +
                                            "-" + definitionNames[j]);
                                    if (desdownloadPath.exists()) {
                                        desFileName = HMSQApplication.downloadPath + title.replaceAll(" ", "").replaceAll("[\\\\/:*?\"'<>|\\s]", "") + episodes.get(position).episode +
                                                "-" + definitionNames[j];
                                        canMerge = true;
                                        break;
                                    }
                                }
                            }
                            if (canMerge) {
                                CommonUtils.deleteFile(new File(desFileName));
                                startDownload(episodes.get(position), type);
                            }
                            // Skipped if the deletion or the download throws, which leaves the
                            // dialog open.
                            confirmDialog.dismiss();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public void onRightClick() {
                        confirmDialog.dismiss();
                    }
                });
            } else if (episodes.get(position).downloadState != 1 && episodes.get(position).downloadable) {
                startDownload(episodes.get(position), type);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered before teardown so no later broadcast reaches this activity's views.
        unregisterDownloadReceiver();
        super.onDestroy();
        // Removes the pending storage refresh. Without this the runnable would keep rescheduling
        // itself through the handler after the activity is gone.
        stopRefresh();
    }

    // Clearing both references makes any later call return early.
    private void stopRefresh() {
        if (handler == null || refreshRunnable == null) {
            return;
        }
        handler.removeCallbacks(refreshRunnable);
        refreshRunnable = null;
        handler = null;
    }

    // Flies a 12 dp downloading icon from the centre of the tapped cell to the download counter.
    // Positions are taken in window coordinates and made relative to rootView. The icon is added
    // to rootView at its top-left corner and moved only by translation.
    private void animateDownloadIcon(View view) {
        final View statusView = view.findViewById(R.id.album_status);
        final ImageView ivDownload = new ImageView(DownloadPopActivity.this);
        ivDownload.setBackgroundResource(R.drawable.ic_downloading);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(dpToPx(12.0f),
                dpToPx(12.0f));
        ivDownload.setLayoutParams(layoutParams);
        rootView.addView(ivDownload);
        int[] parentPoint = new int[2];
        rootView.getLocationInWindow(parentPoint);
        int[] startPoint = new int[2];
        view.getLocationInWindow(startPoint);
        int[] endPoint = new int[2];
        downloadNumText.getLocationInWindow(endPoint);
        float startX = startPoint[0] - parentPoint[0] + view.getWidth() / 2;
        float startY = startPoint[1] - parentPoint[1] + view.getHeight() / 2;
        float toX = endPoint[0] - parentPoint[0] + downloadNumText.getWidth() / 5;
        float toY = endPoint[1] - parentPoint[1];
        Path path = new Path();
        path.moveTo(startX, startY);
        // The control point sits 200 dp straight above the start. The icon therefore rises before
        // arcing down to a point one fifth of the way across the counter.
        path.quadTo(startX, startY - dpToPx(200.0f), toX, toY);
        pathMeasure = new PathMeasure(path, false);
        // Animates the distance along the path over 1000 ms; each frame turns that distance into a
        // point with getPosTan.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, pathMeasure.getLength());
        valueAnimator.setDuration(1000);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                pathMeasure.getPosTan(value, posTan, null);
                ivDownload.setTranslationX(posTan[0]);
                ivDownload.setTranslationY(posTan[1]);
            }
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The cell's own status icon is hidden while the copy is in flight and shown again
                // when it lands.
                statusView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The temporary icon is removed so repeated taps do not pile up views in rootView.
                rootView.removeView(ivDownload);
                statusView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        valueAnimator.start();
    }

    // On a "4g" network with mobile downloads disabled, nothing starts and a dialog offers the
    // settings instead. Otherwise the episode's url, both titles, the current definition and the
    // show fields go to VideoDownloadService.
    private void startDownload(AlbumItem albumItem, int type) {
        if ("4g".equals(CommonUtils.getNetworkType(this)) && !CommonUtils.isMobileDownloadEnabled()
                ) {
            showMobileDownloadDialog();
        } else {
            if ("4g".equals(CommonUtils.getNetworkType(this))) {
                ToastUtils.show("您正在使用2G/3G/4G数据下载，请注意流量");
            }
            Intent intent = new Intent(activity, VideoDownloadService.class);

            intent.putExtra("html", albumItem.url);
            // The activity's type field; the parameter below goes out separately as "scourcetype".
            intent.putExtra("type", this.type);
            intent.putExtra("totalNum", totalNum);
            intent.putExtra("title", albumItem.title);
            intent.putExtra("showtitle", title);
            intent.putExtra("definition", definition);
            intent.putExtra("paid", false);
            intent.putExtra("cmd", 0);
            intent.putExtra("picture", picture);
            intent.putExtra("isPause", false);
            intent.putExtra("lekuid", lekuId);
            intent.putExtra("seg", albumItem.episode);
            intent.putExtra("scourcetype", type);

            // Android 8.0 (API 26) and later restrict starting background services, so there the
            // service is started as a foreground service.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                activity.startForegroundService(intent);
            } else {
                activity.startService(intent);
            }
            // Reported only after the service was started, so a download blocked by the mobile
            // setting is not reported.
            reportDownload(albumItem.episode, albumItem.title);
        }
    }

    // Replaces the last space of the episode title with "-" before building the DownloadTask, so
    // "My Show 3" becomes "My Show-3". A title without spaces passes unchanged.
    private void reportDownload(final String episode, final String episodeTitle) {
        String title = episodeTitle;
        if (episodeTitle.contains(" ")) {
            int index = episodeTitle.lastIndexOf(" ");
            StringBuilder mStringBuilder = new StringBuilder(episodeTitle);
            mStringBuilder.replace(index, index + 1, "-");
            title = mStringBuilder.toString();
        }

        new DownloadTask(this, lekuId, episode, title, definition);
    }

    // The right button dismisses the dialog and opens SetupActivity; the left button only
    // dismisses. Tapping outside also cancels it.
    private void showMobileDownloadDialog() {
        final ConfirmDialog downloadSetNetDialog = new ConfirmDialog(this, getString(R.string.open_mobile_download), "取消", "去打开");
        downloadSetNetDialog.show();
        downloadSetNetDialog.setCallback(new ConfirmDialog.ConfirmDialogCallback() {
            @Override
            public void onLeftClick() {
                downloadSetNetDialog.dismiss();
            }

            @Override
            public void onRightClick() {
                downloadSetNetDialog.dismiss();
                Intent intent = new Intent(activity, SetupActivity.class);
                startActivity(intent);
            }
        });
        downloadSetNetDialog.setCancelable(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close:
                finish();
                break;
            case R.id.choose_all:
                // Queues every downloadable episode of the main list as source 0, whatever its
                // current state; the backup list is not queued. The toast appears however many
                // downloads were actually started.
                if (orderType == 0) {
                    for (int i = 0; i < albumList.size(); i++) {
                        if (albumList.get(i).downloadable) {
                            startDownload(albumList.get(i), 0);
                        }
                    }
                } else {
                    for (int i = albumList.size() - 1; i >= 0; i--) {
                        if (albumList.get(i).downloadable) {
                            startDownload(albumList.get(i), 0);
                        }
                    }
                }
                ToastUtils.show("<<" + title + ">>的所有剧集已添加到下载队列~");
                break;
            case R.id.download_manager:
                Intent intent = new Intent(activity, MyDownloadActivity.class);
                // Request code 1; onActivityResult rescans the disk when the download manager
                // returns.
                activity.startActivityForResult(intent, 1);
                break;
            // The sd button selects the super definition, hd the high definition and
            // standard_definition the standard one.
            case R.id.sd: {
                selectSuperDefinition();
            }
            break;
            case R.id.hd: {
                selectHdDefinition();
            }
            break;
            case R.id.standard_definition: {
                selectStandardDefinition();
            }
            break;
            default:
                break;
        }
    }

    // Milliseconds between storage refreshes.
    private static final int refreshInterval = 2000;
    private Handler handler;

    private void initStorageInfo() {
        progressBar = (ProgressBar) findViewById(R.id.progress);
        storageText = (TextView) findViewById(R.id.storage_data);
        progressBar.setMax(100);
        updateStorageInfo();
        handler = new Handler();
        // refreshRunnable is a field initializer, so it already exists at this point even though
        // it is declared below.
        handler.postDelayed(refreshRunnable, refreshInterval);
    }

    // Reschedules itself after each update, so a single post keeps the refresh running until
    // stopRefresh removes it.
    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            updateStorageInfo();
            handler.postDelayed(this, refreshInterval);
        }
    };

    /**
     * 获得存储空间数据
     */
    private void updateStorageInfo() {
        // Any failure, such as an unreadable storage path, is ignored and the previous bar and
        // text stay on screen.
        try {
            // Total bytes are block size × block count and free bytes are block size × available
            // blocks; the bar shows the used share as a percentage. Example: 1,000,000 blocks with
            // 250,000 available gives (1,000,000 − 250,000) / 1,000,000 × 100 = 75.
            StatFs stat = new StatFs(CommonUtils.getStoragePath());
            long blockSize = stat.getBlockSize();
            long totalBlocks = stat.getBlockCount();
            long availableBlocks = stat.getAvailableBlocks();
            CharSequence tempLong = FormatUtils.formatSize(blockSize * totalBlocks);
            availableBlocks = availableBlocks * blockSize;
            CharSequence temp = FormatUtils.formatSize(availableBlocks);

            String info = "总空间" + tempLong + "/ 剩余" + temp;
            progressBar.setProgress((int) ((blockSize * totalBlocks - availableBlocks) / (blockSize * totalBlocks * 1.0) * 100));
            storageText.setText(info);
        } catch (Exception ex) {
        }
    }

    /**
     * 注册广播接收器
     */
    private void registerDownloadReceiver() {
        downloadReceiver = new DownloadReceiver();
        IntentFilter filter = new IntentFilter();
        // Broadcasts with this action carry the download list under "list" and a completion flag
        // under "allDone".
        filter.addAction("com.evrovex.hmsq.RECEIVER"); // 只有持有相同的action的接受者才能接收此广播
        activity.registerReceiver(this.downloadReceiver, filter);
    }

    /**
     * 反注册广播接收器
     */
    public void unregisterDownloadReceiver() {
        // Skips unregistering when registration never ran.
        if (downloadReceiver != null) {
            activity.unregisterReceiver(downloadReceiver);
        }
    }

    // Applies each broadcast's download list to both grids and shows how many matching entries are
    // queued or downloading.
    public class DownloadReceiver extends BroadcastReceiver {
        @SuppressWarnings("unchecked")
        public void onReceive(Context context, Intent intent) {
            ArrayList<MyDownloadActivity.DownloadItem> datas = (ArrayList<MyDownloadActivity.DownloadItem>) intent.getSerializableExtra("list");

            boolean isFinish = intent.getBooleanExtra("allDone", false);
            // When "allDone" is set, states are first rebuilt from disk, so the list entries below
            // overlay fresh values.
            if (isFinish) {
                refreshDownloadState();
            }

            // Counted once per matching album entry, so an episode that appears in both lists is
            // counted twice.
            int downloadCount = 0;
            for (MyDownloadActivity.DownloadItem item : datas) {
                for (AlbumItem album : albumList) {
                    String matchTitle = replaceLastSpace(album.title);
                    String matchTitle1 = matchTitle.replaceAll(" ", "");
                    String matchTitle2 = matchTitle1.replaceAll("[\\\\/:*?\"'<>|\\s]", "");
                    // An entry matches when its title minus the last three characters equals the
                    // album title with its last space replaced by "-" and with spaces, whitespace
                    // and the characters \ / : * ? " ' < > | removed. Example: "My Show 3" becomes
                    // "MyShow-3".
                    String matchIntentTitle = item.title.substring(0, item.title.length() - 3);
                    if (matchTitle2.equals(matchIntentTitle)) {
                        DebugLog.log("==========matchIntentTitle " + matchIntentTitle + item.status);
                        // Statuses 0, 1 and 3 mark the episode queued (1) and count it. Status 5
                        // marks it downloaded (2). Status 2 and any other value clear it to 0.
                        switch (item.status) {
                            case 0:
                                downloadCount++;
                                album.downloadState = 1;
                                break;
                            case 1:
                                downloadCount++;
                                album.downloadState = 1;
                                break;
                            case 2:
                                album.downloadState = 0;
                                break;
                            case 3:
                                downloadCount++;
                                album.downloadState = 1;
                                break;
                            case 5:
                                album.downloadState = 2;
                                break;
                            default:
                                album.downloadState = 0;
                                break;
                        }
                    }
                }

                // Same matching and status mapping for the backup list; the count keeps adding to
                // the same total.
                for (AlbumItem bakAlbum : bakAlbumList) {
                    String matchTitle = replaceLastSpace(bakAlbum.title);
                    String matchTitle1 = matchTitle.replaceAll(" ", "");
                    String matchTitle2 = matchTitle1.replaceAll("[\\\\/:*?\"'<>|\\s]", "");
                    String matchIntentTitle = item.title.substring(0, item.title.length() - 3);
                    if (matchTitle2.equals(matchIntentTitle)) {
                        DebugLog.log("==========matchIntentTitle " + matchIntentTitle + item.status);
                        switch (item.status) {
                            case 0:
                                downloadCount++;
                                bakAlbum.downloadState = 1;
                                break;
                            case 1:
                                downloadCount++;
                                bakAlbum.downloadState = 1;
                                break;
                            case 2:
                                bakAlbum.downloadState = 0;
                                break;
                            case 3:
                                downloadCount++;
                                bakAlbum.downloadState = 1;
                                break;
                            case 5:
                                bakAlbum.downloadState = 2;
                                break;
                            default:
                                bakAlbum.downloadState = 0;
                                break;
                        }
                    }
                }
            }
            // Both grids are redrawn and the counter set after every broadcast, even when nothing
            // matched; with no matches the counter shows 0.
            albumAdapter.notifyDataSetChanged();
            bakAlbumAdapter.notifyDataSetChanged();
            downloadNumText.setText(String.valueOf(downloadCount));
        }
    }

    // Resets every episode to 0, then scans the download directories so only what is on disk is
    // marked. hmsqDownloadDir is scanned before downloadPath, and a later match overwrites an
    // earlier state. downloadPath is skipped when empty. Callers must notify the adapters
    // themselves.
    public void refreshDownloadState() {
        for (AlbumItem albumItem : albumList) {
            albumItem.downloadState = 0;
        }
        for (AlbumItem bakAlbumItem : bakAlbumList) {
            bakAlbumItem.downloadState = 0;
        }
        if (!TextUtil.isEmpty(HMSQApplication.downloadPath)) {
            markDownloadedEpisodes(HMSQApplication.hmsqDownloadDir, albumList);
            markDownloadedEpisodes(HMSQApplication.downloadPath, albumList);
            markDownloadedEpisodes(HMSQApplication.hmsqDownloadDir, bakAlbumList);
            markDownloadedEpisodes(HMSQApplication.downloadPath, bakAlbumList);
        } else {
            markDownloadedEpisodes(HMSQApplication.hmsqDownloadDir, albumList);
            markDownloadedEpisodes(HMSQApplication.hmsqDownloadDir, bakAlbumList);
        }
    }

    // For each directory entry whose name contains the sanitized show title, a "playlist" file
    // inside marks matching episodes as downloaded (2); otherwise they are marked in progress (1).
    // The last three characters of the entry name are dropped. The rest goes through
    // formatTitleFromInfo so it can carry the same "-" as the episode title. downloadPath is
    // joined to names directly, so it has to end with a separator.
    private void markDownloadedEpisodes(String downloadPath, ArrayList<AlbumItem> albumItems) {
        if (title == null) {
            // A null title becomes empty, and every entry name contains the empty string, so all
            // entries are compared.
            title = "";
        }
        File dir = new File(downloadPath);
        File[] files = dir.listFiles();
        // listFiles returns null when the directory is missing or unreadable; nothing is marked
        // then.
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.getName().contains(title.replaceAll(" ", "").replaceAll("[\\\\/:*?\"'<>|\\s]", ""))) {
                if (new File(downloadPath + file.getName() + "/playlist").exists()) {
                    for (AlbumItem albumItem : albumItems) {
                        String matchTitle = replaceLastSpace(albumItem.title);
                        matchTitle = matchTitle.replaceAll(" ", "");
                        matchTitle = matchTitle.replaceAll("[\\\\/:*?\"'<>|\\s]", "");
                        String fileName = formatTitleFromInfo(file.getName().substring(0, file.getName().length() - 3), file, downloadPath);
                        if (matchTitle.equals(fileName)) {
                            //下载完成
                            albumItem.downloadState = 2;
                        }
                    }
                } else {
                    // No playlist yet, so a matching episode counts as still downloading.
                    for (AlbumItem albumItem : albumItems) {
                        String replaceTitle = replaceLastSpace(albumItem.title);
                        replaceTitle = replaceTitle.replaceAll(" ", "");
                        replaceTitle = replaceTitle.replaceAll("[\\\\/:*?\"'<>|\\s]", "");
                        String fileName = formatTitleFromInfo(file.getName().substring(0, file.getName().length() - 3), dir, downloadPath);
                        if (replaceTitle.equals(fileName)) {
                            //正在下载中
                            albumItem.downloadState = 1;
                        }
                    }
                }
            }
        }
    }

    /* 把标题中最后一个空格替换为分隔符 */
    private void reloadDownloadState() {
        // Rescans the disk and redraws both grids.
        refreshDownloadState();
        albumAdapter.notifyDataSetChanged();
        bakAlbumAdapter.notifyDataSetChanged();
    }

    /* 把标题中最后一个空格替换为分隔符 */
    private String replaceLastSpace(String title) {
        // Example: "My Show 3" gives "My Show-3"; a title with no space comes back as is.
        if (title.contains(" ")) {
            int index = title.lastIndexOf(" ");
            StringBuilder mStringBuilder = new StringBuilder(title);
            title = mStringBuilder.replace(index, index + 1, separator).toString();
        }
        return title;
    }

    /* 按 info 文件中记录的集数在标题中插入分隔符 */
    private String formatTitleFromInfo(String strTitle, File file, String downloadPath) {
        // Only a name without "-" whose folder holds a playlist is changed. The ninth
        // ";"-separated field of the folder's info file, read from its first 1024 bytes, sets how
        // many trailing characters follow the inserted "-". Example: name "MyShow3" with field "3"
        // gives "MyShow-3". A field longer than the name, or any read error, leaves the name
        // unchanged.
        String fileTitle = strTitle;

        try {
            if (!strTitle.contains("-")) {
                if (new File(downloadPath + file.getName() + "/playlist").exists()) {
                    String infoFileName = downloadPath + file.getName() + "/info";
                    File infoFile = new File(infoFileName);
                    if (infoFile.exists()) {
                        byte[] data = new byte[1024];
                        FileInputStream fis = null;
                        try {
                            fis = new FileInputStream(infoFile);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                        // If the stream could not be opened, fis stays null and this read throws;
                        // the outer catch then returns the name unchanged.
                        int len = fis.read(data);
                        fis.close();
                        if (len > 0) {
                            // Decoded with the platform default charset.
                            String info = new String(data, 0, len);

                            if (!TextUtils.isEmpty(info)) {
                                String[] infos = info.split(";");
                                if (infos.length > 8) {
                                    String strInfo = infos[8];
                                    StringBuilder mStringBuilder = new StringBuilder(strTitle);
                                    mStringBuilder.insert(strTitle.length() - strInfo.length(), "-");
                                    fileTitle = mStringBuilder.toString();
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fileTitle;
    }

    // Each of the three select methods sets definition from its string resource and highlights
    // only its own button, so exactly one button appears selected.
    private void selectSuperDefinition() {
        definition = getResources().getString(R.string.superdefinition);
        sdButton.setTextColor(getResources().getColor(R.color.app_theme));
        standardDefButton.setTextColor(getResources().getColor(R.color.second_page_textcolor));
        hdButton.setTextColor(getResources().getColor(R.color.second_page_textcolor));
        sdButton.setBackgroundResource(R.drawable.round_download);
        hdButton.setBackgroundResource(R.drawable.round_download_unselect);
        standardDefButton.setBackgroundResource(R.drawable.round_download_unselect);
    }

    private void selectHdDefinition() {
        definition = getResources().getString(R.string.reslutions);
        sdButton.setTextColor(getResources().getColor(R.color.second_page_textcolor));
        standardDefButton.setTextColor(getResources().getColor(R.color.second_page_textcolor));
        hdButton.setTextColor(getResources().getColor(R.color.app_theme));
        sdButton.setBackgroundResource(R.drawable.round_download_unselect);
        hdButton.setBackgroundResource(R.drawable.round_download);
        standardDefButton.setBackgroundResource(R.drawable.round_download_unselect);
    }

    private void selectStandardDefinition() {
        definition = getResources().getString(R.string.standarddefinition);
        sdButton.setTextColor(getResources().getColor(R.color.second_page_textcolor));
        standardDefButton.setTextColor(getResources().getColor(R.color.app_theme));
        hdButton.setTextColor(getResources().getColor(R.color.second_page_textcolor));
        sdButton.setBackgroundResource(R.drawable.round_download_unselect);
        hdButton.setBackgroundResource(R.drawable.round_download_unselect);
        standardDefButton.setBackgroundResource(R.drawable.round_download);
    }

    public int dpToPx(final float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: at density 2.625, 12 dp is
        // 31.5 and becomes 32.
        return (int) (getResources().getDisplayMetrics().density * dp + 0.5f);
    }

}

/*
 * Shows downloaded content as an album list, or as the download tasks of one selected album,
 * switched by the view model's index (2 shows tasks, any other value shows albums). LiveData
 * observers for the album list, task list, edit flag and index update the two adapters, the title,
 * the manage button, the empty view and the clear/delete and free-space containers. Free space is
 * redrawn by a delayed handler message. EventBus is registered in onCreate and unregistered in
 * onDestroy, and its events reload tasks, refresh space, invalidate albums or close the screen.
 * Storage statistics are sent to analytics once per creation.
 */
package com.app.mine.download;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.R;
import com.app.TvApplication;
import com.app.base.activity.StatusActivity;
import com.app.data.entity.DownloadItem;
import com.app.databinding.ActivityDownloadcenterBinding;
import com.app.downloadcenter.DownloadEvent;
import com.app.downloadcenter.DownloadHelper;
import com.app.downloadcenter.DownloadManager;
import com.app.event.EventMessage;
import com.app.mine.download.viewmodel.DownloadCenterActivityViewModel;
import com.app.util.DialogUtils;
import com.app.util.EventBusUtils;
import com.app.util.Log;
import com.app.util.ResourceUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 下载中心Activity
 */
public final class DownloadListActivity extends StatusActivity implements View.OnClickListener {

    public ActivityDownloadcenterBinding mBinding;
    public DownloadCenterActivityViewModel viewModel;

    public DownloadAdapter mDownLoadAdapter;
    public AlbumAdapter mAlbumAdapter;
    public View mHeader;
    public View mDownloadMore;
    public boolean mIsPlayer; //是否从播放器跳转过来
    public static String ITEMCLICKDLCACT = "item_click_listener_dlcact";
    public static int KEY_DOWNLONGING = -1;
    public final static int DOWNLOAD_COMPLETED = 1;

    /**
     * Each message, whatever its what value, recomputes free space by dividing by 1024 three times
     * and shows it with one decimal. The span starts at 4, the length of the four-character
     * prefix, so only the number and G are tinted. For example, 12.34 gives "可用空间12.3G", tinted
     * from 4 to 9.
     */
    public final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            float size = (float) DownloadHelper.Companion.getSdAvailableSize() / 1024 / 1024 / 1024;
            String text = "可用空间" + String.format("%.1f", size) + "G";
            SpannableString spannable = new SpannableString(text);
            spannable.setSpan(new ForegroundColorSpan(ResourceUtil.INSTANCE.getColor(R.color.theme_color)), 4, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mBinding.spaceText.setText(spannable);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding and view model must exist before init, which uses both; EventBus is
        // registered after init, so events find the adapters already built.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_downloadcenter);
        viewModel = ViewModelProviders.of(this).get(DownloadCenterActivityViewModel.class);
        mIsPlayer = getIntent().getBooleanExtra("isPlayer", false);
        Log.INSTANCE.e(TAG, "onCreate: "+mIsPlayer);
        init();
        EventBusUtils.INSTANCE.register(this);
        reportStorageInfo();
    }

    private void reportStorageInfo() {
        // Total size is rounded to a nominal capacity bucket: each threshold is 1.5 times the
        // bucket below it, so 29.1 falls under 48 and reports 32.
        float totalSize = (float) DownloadHelper.Companion.getSdTotalSize() / 1024 / 1024 / 1024;
        int sdLevel;
        if (totalSize < 24) {
            sdLevel = 16; //ROM为16G
        } else if (totalSize < 48) {
            sdLevel = 32; //ROM为32G
        } else if (totalSize < 96) {
            sdLevel = 64; //ROM为64G
        } else if (totalSize < 192) {
            sdLevel = 128; //ROM为128G
        } else {
            sdLevel = 256; //ROM为256G
        }

        // Free space is capped at 10; anything below is truncated, so 3.7 reports 3 and 57.2
        // reports 10.
        float size = (float) DownloadHelper.Companion.getSdAvailableSize() / 1024 / 1024 / 1024;
        int sdAvailable = 10;
        if (size < 10) {
            sdAvailable = (int) size; //ROM剩余空间
        }

        int sdCount = DownloadManager.Companion.getInstance().EtDownloadSdCards().size(); //挂载的SD Card数量

        Log.INSTANCE.i(TAG, "reportStorageInfo  " + sdLevel + " " + sdAvailable + " " + sdCount);
        Map<String, String> params = new HashMap<>();
        params.put("level", String.valueOf(sdLevel));
        params.put("available", String.valueOf(sdAvailable));
        params.put("sd", String.valueOf(sdCount));
        // Joins the three values as count-level-available, for example "1-32-3" for one card, a 32
        // bucket and 3 free.
        params.put("summary", sdCount + "-" + sdLevel + "-" + sdAvailable);
        MobclickAgent.onEventObject(TvApplication.Companion.getApplication(), "storage_info_new", params);
    }

    @SuppressLint("NewApi")
    private void init() {
        mBinding.titleLayout.btnRight.setVisibility(View.VISIBLE);
        // Toggles edit mode: the new value is true only when the current value is exactly false,
        // so a null value stays false.
        mBinding.titleLayout.btnRight.setOnClickListener(v -> {
            Log.INSTANCE.e(TAG, "onClick: txt_delete");
            viewModel.isEdit().setValue(Boolean.FALSE.equals(viewModel.isEdit().getValue()));
        });
        mBinding.titleLayout.btnBack.setOnClickListener(v -> onBack());

        mBinding.titleLayout.textRight.setText(ResourceUtil.INSTANCE.getString(R.string.title_manager));
        mBinding.titleLayout.title.setText(ResourceUtil.INSTANCE.getString(R.string.download));
        mBinding.noData.tvEmpty.setText(ResourceUtil.INSTANCE.getString(R.string.no_followed_info));
        mBinding.noData.ivEmpty.setImageDrawable(ResourceUtil.INSTANCE.getDrawable(R.drawable.icn_no_record));

        // These observers are attached before the adapters are created further down. LiveData
        // delivers values only once the activity is started, so the adapters and mDownloadMore
        // exist by the first callback.
        viewModel.getAlbumList().observe(this, list -> {
            mAlbumAdapter.setNewData(list);
            judge();
        });
        viewModel.getDownloadList().observe(this, list -> {
            mDownLoadAdapter.setNewData(list);
            judge();
        });
        // Edit mode swaps the free-space row for the clear/delete row, passes the flag to reStart
        // and relabels the button as done or manage.
        viewModel.isEdit().observe(this, b -> {
            if (b) {
                mBinding.activityDlcClearContainer.setVisibility(View.VISIBLE);
                mBinding.spaceContainer.setVisibility(View.GONE);
                viewModel.reStart(true);
                mBinding.titleLayout.textRight.setText(ResourceUtil.INSTANCE.getString(R.string.title_done));
            } else {
                mBinding.activityDlcClearContainer.setVisibility(View.GONE);
                mBinding.spaceContainer.setVisibility(View.VISIBLE);
                viewModel.reStart(false);
                mBinding.titleLayout.textRight.setText(ResourceUtil.INSTANCE.getString(R.string.title_manager));
            }
            refreshSpaceText();
        });

        // Index 2 shows the selected album's tasks under its name, hiding the download-more header
        // for an album of the downloading type. Any other value, null included, returns to the
        // album list and the default title.
        viewModel.getIndex().observe(this, integer -> {
            if (integer != null && integer == 2) {
                mBinding.rvDownload.setVisibility(View.VISIBLE);
                mBinding.rvAlbum.setVisibility(View.GONE);
                mBinding.titleLayout.title.setText(viewModel.getSelectAlbum().getName());


                if (viewModel.getSelectAlbum().getType() == Album.Companion.getTYPE_DOWNLODING()) {
                    mDownloadMore.setVisibility(View.GONE);
                } else {
                    mDownloadMore.setVisibility(View.VISIBLE);
                }

            } else {
                mBinding.rvAlbum.setVisibility(View.VISIBLE);
                mBinding.rvDownload.setVisibility(View.GONE);
                mBinding.titleLayout.title.setText(ResourceUtil.INSTANCE.getString(R.string.download));
            }
            refreshSpaceText();
        });

        // Queued here as well, so the space text is drawn even before any observer runs.
        refreshSpaceText();
        mBinding.activityDlcClear.setOnClickListener(this);
        mBinding.activityDlcDelete.setOnClickListener(this);
        mDownLoadAdapter = new DownloadAdapter(new ArrayList<>(), this);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ResourceUtil.INSTANCE.getDrawable(R.drawable.custom_divider));
        mBinding.rvDownload.addItemDecoration(itemDecoration);
        mBinding.rvDownload.setLayoutManager(new LinearLayoutManager(this));
        mHeader = View.inflate(this, R.layout.download_header, null);
        mDownloadMore = mHeader.findViewById(R.id.download_more);
        mDownloadMore.setOnClickListener(v -> showDownloadMore());
        mDownLoadAdapter.addHeaderView(mHeader);
        mBinding.rvDownload.setAdapter(mDownLoadAdapter);
        mAlbumAdapter = new AlbumAdapter(new ArrayList<>(), this);
        mAlbumAdapter.setViewModel(viewModel);
        mBinding.rvAlbum.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rvAlbum.setAdapter(mAlbumAdapter);
        mBinding.ivQuestion.setOnClickListener(v -> DialogUtils.INSTANCE.getDownloadHelpDialog(DownloadListActivity.this));
        // These starting values reach the observers at start, so the screen always opens on the
        // album list outside edit mode.
        viewModel.getIndex().setValue(1);
        viewModel.isEdit().setValue(false);
    }

    public void showDownloadMore() {
        // The selected album is wrapped in a DownloadItem and passed under the "channel" extra.
        Intent intent = new Intent(this, DownloadMoreActivity.class);
        Album album = viewModel.getSelectAlbum();
        DownloadItem historyItem = new DownloadItem(album);
        intent.putExtra("channel", historyItem);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_dlc_clear:
                // Both buttons act on tasks for any index other than 1, null included, and on
                // albums only when the index is 1.
                if (viewModel.getIndex().getValue() == null || viewModel.getIndex().getValue() != 1) {
                    viewModel.selectAllTask();
                } else
                    viewModel.selectAllAlbum();
                break;
            case R.id.activity_dlc_delete:
                if (viewModel.getIndex().getValue() == null || viewModel.getIndex().getValue() != 1) {
                    viewModel.deleteTask();
                } else
                    viewModel.deleteAlbum();

                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the task list each time the screen becomes visible again, for example after
        // returning from DownloadMoreActivity.
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.INSTANCE.unRegister(this);
    }

    private void initData() {
        //手动刷新
        viewModel.getTaskList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventDwn(EventMessage<?> event) {
        if (KEY_REFRESH_DWN.equals(event.mTag)) {
            //手动刷新
            Log.INSTANCE.e(TAG, "onEventDwn: 执行刷新");
            initData();
        } else if (KEY_REFRESH_SPACE_TEXT.equals(event.mTag)) {
            // Uses the same 500 ms delay as refreshSpaceText, so several requests close together
            // each schedule their own redraw.
            handler.sendEmptyMessageDelayed(0, 500);
        } else if (KEY_UPDATE_STATE.equals(event.mTag)) {
            viewModel.getTaskList();
        } else if ("message_switch_forum".equals(event.mTag)) {
            // Both switch messages close this screen.
            finish();
        } else if ("message_switch_main".equals(event.mTag)) {
            finish();
        }
    }


    /**
     * Priority 1 makes EventBus deliver each DownloadEvent here before subscribers of lower
     * priority on the same posting thread.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void onEventgetDownloadList(DownloadEvent message) {
        viewModel.invalidateAlbum(message);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the Back key is consumed here and treated as a back press.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /*
     *@brief  回退监听
     */
    private void onBack() {
        // Back undoes one level at a time: it first leaves edit mode, then returns from the task
        // list to the album list, and closes the screen only from the album list or an unset
        // index.
        if (Boolean.TRUE.equals(viewModel.isEdit().getValue())) {
            viewModel.isEdit().setValue(false);
        } else if (viewModel.getIndex().getValue() == null || viewModel.getIndex().getValue() != 2) {
            finish();
        } else {
            backToMainIndex();
        }
    }

    /**
     * 返回专辑列表
     */
    private void backToMainIndex() {
        // The index observer does not call judge, so it is called here to reset the manage button
        // and empty view for the album list.
        viewModel.getIndex().setValue(1);
        judge();
    }

    public void refreshSpaceText() {
        // The 500 ms delay lets the space figure reflect deletions or downloads triggered just
        // before.
        handler.sendEmptyMessageDelayed(0, 500);
    }


    //判断页面是否为空
    private void judge() {
        // On the task list only the manage button follows emptiness, and the empty view keeps its
        // previous state. On the album list, an empty list hides the button and shows the empty
        // view, and a non-empty one does the reverse.
        if ((viewModel.getIndex().getValue() == null || viewModel.getIndex().getValue() != 1)) {
            if (mDownLoadAdapter.getData() == null || mDownLoadAdapter.getData().isEmpty()) {
                mBinding.titleLayout.btnRight.setVisibility(View.GONE);
            } else {
                mBinding.titleLayout.btnRight.setVisibility(View.VISIBLE);

            }

        } else {
            if (mAlbumAdapter.getData() == null || mAlbumAdapter.getData().isEmpty()) {
                mBinding.titleLayout.btnRight.setVisibility(View.GONE);
                mBinding.noData.getRoot().setVisibility(View.VISIBLE);
            } else {
                mBinding.titleLayout.btnRight.setVisibility(View.VISIBLE);
                mBinding.noData.getRoot().setVisibility(View.GONE);
            }
        }
    }


    public static final Companion Companion = new Companion();


    /**
     * The getters read the static fields at call time, so they return current values even though
     * those fields are declared and initialised after the Companion instance.
     */
    public final static class Companion {

        public Companion() {
        }

        public final String getITEMCLICKDLCACT() {
            return ITEMCLICKDLCACT;
        }

        public final int getKEY_DOWNLONGING() {
            return KEY_DOWNLONGING;
        }

        public final String getKEY_REFRESH_DWN() {
            return KEY_REFRESH_DWN;
        }

        public final String getKEY_REFRESH_SPACE_TEXT() {
            return KEY_REFRESH_SPACE_TEXT;
        }

        public final String getKEY_UPDATE_STATE() {
            return KEY_UPDATE_STATE;
        }

        public final String getTAG() {
            return TAG;
        }

        public final String getTAG_DLCVM() {
            return TAG_DLCVM;
        }
    }

    /**
     * These tags are compared with EventMessage.mTag in onEventDwn to pick the action.
     */
    public static String KEY_REFRESH_DWN = "key_refresh_dwn_center";

    public static String KEY_REFRESH_SPACE_TEXT = "key_refresh_space_text";

    public static String KEY_UPDATE_STATE = "UPDATE_STATE";

    public static String TAG = "DownloadListActivity";

    public static String TAG_DLCVM = "缓存视频";

}

/*
 * Lets the user pick tracks from a list passed in the launching intent and queue them for
 * download. Each track is wrapped in a DownloadItem with a selection flag. Taps toggle one flag,
 * the select-all row sets every flag, and selectedCount holds the total shown on screen. Pressing
 * download starts the download service once for each selected track, in list order.
 */
package com.evrovex.hmq.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evrovex.hmq.R;
import com.evrovex.hmq.adapter.MusicDownLoadAdapter;
import com.evrovex.hmq.adapter.MusicItem;
import com.evrovex.hmq.util.ToastUtils;

import java.util.ArrayList;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

public class OSTDownLoadActivity extends SwipeBackActivity implements View.OnClickListener {
    private Context context;
    @Bind(R.id.ost_list)
    ListView mOstListView;
    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.back)
    ImageView mBack;
    @Bind(R.id.check_layout)
    LinearLayout mCheckLayout;
    @Bind(R.id.download)
    TextView mDownload;
    @Bind(R.id.all_check)
    ImageView mAllCheck;
    @Bind(R.id.all_check_text)
    TextView mAllCheckText;
    @Bind(R.id.selected_num)
    TextView mSelectedNumText;

    private String title;
    /**
     * Number of selected items: single taps change it by one, and select-all sets it outright.
     */
    private int selectedCount;

    private MusicDownLoadAdapter adapter;
    private ArrayList<DownloadItem> items = new ArrayList<>();
    private ArrayList<MusicItem> musicList;
    /**
     * 0 while the select-all row offers to select everything, 1 while it offers to clear; single
     * taps never change it.
     */
    private int checkState = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ost_download);
        context = this;
        title = getIntent().getStringExtra("title");
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            // musicList stays null when no bundle is passed, and initViews then builds an empty
            // list.
            musicList = (ArrayList<MusicItem>) bundle.getSerializable("musicArrayList");
        }
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        mTitle.setText(title);
        if (null != musicList) {
            for (int i = 0; i < musicList.size(); i++) {
                items.add(new DownloadItem(musicList.get(i), false));
            }
        }
        adapter = new MusicDownLoadAdapter(context, items);
        mOstListView.setAdapter(adapter);
        mOstListView.setOnItemClickListener(itemClickListener);

        mBack.setOnClickListener(this);
        mCheckLayout.setOnClickListener(this);
        mDownload.setOnClickListener(this);
    }

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Toggles one item and moves the counter by one either way; for example, 3 selected
            // plus a tap on an unselected item gives 4.
            if (items.get(position).selected) {
                items.get(position).selected = false;
                --selectedCount;
            } else {
                items.get(position).selected = true;
                ++selectedCount;
            }
            mSelectedNumText.setText(selectedCount + "首");
            adapter.notifyDataSetChanged();
        }
    };

    private void startDownload(MusicItem musicItem) {
        Intent intent = new Intent(context, VideoDownloadService.class);
        intent.putExtra("html", musicItem.html);
        intent.putExtra("title", musicItem.title);
        intent.putExtra("type", 0);
        intent.putExtra("duration", musicItem.duration);
        intent.putExtra("actor", musicItem.actor);
        intent.putExtra("showtitle", title);
        intent.putExtra("definition", "");
        intent.putExtra("paid", false);
        intent.putExtra("cmd", 0);
        intent.putExtra("picture", musicItem.picture);
        intent.putExtra("isPause", false);
        // totalNum is the size of the whole passed list, not the number selected.
        intent.putExtra("totalNum", String.valueOf(musicList.size()));
        intent.putExtra("lekuid", musicItem.accountId);
        //适配8.0服务的启动方式
        if (Build.VERSION.SDK_INT >= 26) {
            // From API 26 a service started from here must use startForegroundService, and the
            // service must then call startForeground promptly.
            startForegroundService(intent);
        } else {
            startService(intent);
        }
        ToastUtils.show("<<" + musicItem.title + ">>" + "已添加到下载队列~");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.check_layout:
                // Select-all sets the count to the item count and clear-all sets it to 0,
                // replacing whatever single taps had produced.
                if (checkState == 0) {
                    for (int i = 0; i < items.size(); i++) {
                        items.get(i).selected = true;
                    }
                    checkState = 1;
                    mAllCheck.setImageResource(R.drawable.ic_check_on);
                    mAllCheckText.setText("取消全选");
                    selectedCount = items.size();
                } else {
                    for (int i = 0; i < items.size(); i++) {
                        items.get(i).selected = false;
                    }
                    checkState = 0;
                    mAllCheck.setImageResource(R.drawable.ic_check_off);
                    mAllCheckText.setText("全选");
                    selectedCount = 0;
                }
                mSelectedNumText.setText(selectedCount + "首");
                adapter.notifyDataSetChanged();
                break;
            case R.id.download:
                int count = 0;
                // Starts one service request per selected item. Selections are not cleared
                // afterwards.
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).selected) {
                        ++count;
                        startDownload(items.get(i).music);
                    }
                }
                if (count == 0) {
                    ToastUtils.show("您还没有选择需要下载的单曲");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Inner class pairing one track with its selection flag. The items list of these is what the
     * adapter receives, and selection changes are followed by notifyDataSetChanged.
     */
    public class DownloadItem {
        public MusicItem music;
        public boolean selected;

        public DownloadItem(MusicItem music, boolean selected) {
            this.music = music;
            this.selected = selected;
        }
    }
}

/*
 * Shows the downloaded or in-progress items of one album, passed in as a serialized extra, and
 * lets the user select and delete them in an edit mode. onCreate reads the album into the view
 * model, then wires views to two LiveData values: the download list fills the adapter, and the
 * edit flag switches between the delete bar and the free-space bar. EventBus events refresh the
 * album's list, repaint the free-space label or close the screen. A Handler fills the free-space
 * label 500 ms after each request, and storage size buckets go to analytics once per creation.
 */
package com.app.mine.download

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.app.R
import com.app.TvApplication
import com.app.base.activity.StatusActivity
import com.app.data.entity.DownloadItem
import com.app.databinding.ActivityDownloadcenterBinding
import com.app.downloadcenter.DownloadEvent
import com.app.downloadcenter.DownloadHelper
import com.app.downloadcenter.DownloadManager
import com.app.event.EventMessage
import com.app.mine.download.viewmodel.DownloadDetailViewModel
import com.app.util.DialogUtils
import com.app.util.EventBusUtils
import com.app.util.Log
import com.app.util.ResourceUtil
import com.umeng.analytics.MobclickAgent

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DownloadDetailActivity : StatusActivity(), View.OnClickListener {
    companion object {
        /**
         * FLAG_ACTIVITY_NEW_TASK lets a non-Activity context, such as the application, start this
         * screen.
         */
        fun open(album: Album, context: Context) {
            val intent =
                Intent(context, DownloadDetailActivity::class.java).apply {
                    putExtra("album", album)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            context.startActivity(intent)
        }

        val TAG: String = "DownloadDetailActivity"
    }

    private lateinit var mBinding: ActivityDownloadcenterBinding
    private lateinit var viewModel: DownloadDetailViewModel
    private lateinit var mAlbum: Album
    private var mIsPlayer = false
    private lateinit var mDownLoadAdapter: DownloadAdapter
    private lateinit var mHeader: View
    private lateinit var mDownloadMore: View


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityDownloadcenterBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        viewModel = ViewModelProvider(this)[DownloadDetailViewModel::class.java]
        // mIsPlayer is only read here and logged; nothing else in this class branches on it.
        mIsPlayer = intent.getBooleanExtra("isPlayer", false)
        Log.e(TAG, "onCreate: $mIsPlayer")
        // initData must run before init, because init reads viewModel.getSelectAlbum() for the
        // title and the header button. Registering with EventBus afterwards means events only
        // arrive once the view model and adapter are ready.
        initData()
        init()
        EventBusUtils.register(this)
        reportStorageInfo()
    }

    @SuppressLint("NewApi")
    private fun init() {
        mBinding.titleLayout.btnRight.setVisibility(View.VISIBLE)
        mBinding.titleLayout.btnRight.setOnClickListener { view ->
            Log.e(TAG, "onClick: txt_delete")
            // Toggles edit mode. A null value counts as not-false, so the first tap from an unset
            // state writes false rather than true.
            viewModel.isEdit().setValue(viewModel.isEdit().value == false)

        }
        mBinding.titleLayout.btnBack.setOnClickListener { view -> onBack() }
        mBinding.titleLayout.textRight.text = ResourceUtil.getString(R.string.title_manager)
        mBinding.titleLayout.title.text = ResourceUtil.getString(R.string.download)
        mBinding.noData.tvEmpty.text = ResourceUtil.getString(R.string.no_followed_info)
        viewModel.getDownloadList().observe(this, Observer { downloadBeans ->
            mDownLoadAdapter.setNewData(downloadBeans)
            judge()
        })
        viewModel.isEdit().observe(this, Observer<Boolean> { selectAll ->
            if (selectAll) {
                mBinding.activityDlcClearContainer.setVisibility(View.VISIBLE)
                mBinding.spaceContainer.setVisibility(View.GONE)
                viewModel.reStart(true)
                mBinding.titleLayout.textRight.text = ResourceUtil.getString(R.string.title_done)
            } else {
                mBinding.activityDlcClearContainer.setVisibility(View.GONE)
                mBinding.spaceContainer.setVisibility(View.VISIBLE)
                viewModel.reStart(false)
                mBinding.titleLayout.textRight.text = ResourceUtil.getString(R.string.title_manager)
            }
            refreshSpaceText()
        })
        // Schedules the first free-space repaint; the edit observer schedules another on every
        // mode change.
        refreshSpaceText()
        mBinding.activityDlcClear.setOnClickListener(this)
        mBinding.activityDlcDelete.setOnClickListener(this)
        mDownLoadAdapter = DownloadAdapter(mutableListOf(), this)
        val itemDecoration =
            DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        val divider = ResourceUtil.getDrawable(R.drawable.custom_divider)
        itemDecoration.setDrawable(divider!!);
        mBinding.rvDownload.addItemDecoration(itemDecoration)
        mBinding.rvDownload.setLayoutManager(LinearLayoutManager(this))
        mHeader = View.inflate(this, R.layout.download_header, null)
        mDownloadMore = mHeader.findViewById(R.id.download_more)
        mDownloadMore.setOnClickListener { showDownloadMore() }
        // The header holds the "download more" entry and scrolls as the adapter's first row.
        mDownLoadAdapter.addHeaderView(mHeader)
        mBinding.rvDownload.setAdapter(mDownLoadAdapter)
        mBinding.ivQuestion.setOnClickListener { DialogUtils.getDownloadHelpDialog(this) }

        viewModel.isEdit().setValue(false)
        mBinding.titleLayout.title.text = viewModel.getSelectAlbum().name
        // An album of TYPE_DOWNLODING holds only in-progress tasks, so the link to download more
        // episodes is hidden for it.
        if (viewModel.getSelectAlbum().type ==
            Album.TYPE_DOWNLODING
        ) { //正在下载
            mDownloadMore.setVisibility(View.GONE)
        } else {
            mDownloadMore.setVisibility(View.VISIBLE)
        }
    }

    private fun initData() {
        mAlbum = intent.getSerializableExtra("album") as Album
        viewModel.selectAlbum(mAlbum)

    }

    private fun judge() {
        val data = mDownLoadAdapter.getData()
        // An empty list hides the manage button, shows the empty view and leaves edit mode, so the
        // user is never left in edit mode with nothing to select.
        if (data == null || data.isEmpty()) {
            mBinding.titleLayout.btnRight.setVisibility(View.GONE)
            mBinding.noData.getRoot().setVisibility(View.VISIBLE)
            if (viewModel.isEdit().value == true) {
                viewModel.isEdit().setValue(false);
            }
        } else {
            mBinding.titleLayout.btnRight.setVisibility(View.VISIBLE)
            mBinding.noData.getRoot().setVisibility(View.GONE)
        }
    }


    private fun onBack() {
        // Back leaves edit mode first; only a second back, outside edit mode, closes the screen.
        if (viewModel.isEdit().value == true) {
            viewModel.isEdit().setValue(false)
        } else {
            finish()
        }
    }

    private fun reportStorageInfo() {
        val total = DownloadHelper.getSdTotalSize()
        // Rounds the total card size up to a nominal capacity bucket: for example, 60 GB is at
        // least 48 and below 96, so sdLevel is 64; anything of 192 GB or more is 256.
        val totalG = total / 1024f / 1024f / 1024f
        var sdLevel = 0
        if (totalG < 24) {
            sdLevel = 16
        } else if (totalG < 48) {
            sdLevel = 32
        } else if (totalG < 96) {
            sdLevel = 64
        } else if (totalG < 192) {
            sdLevel = 128
        } else {
            sdLevel = 256
        }
        val available = DownloadHelper.getSdAvailableSize()
        val availableG = available.toFloat() / 1024f / 1024f / 1024f
        // available space in whole GB, capped at 10
        var availableLevel = 10
        if (availableG < 10) {
            // toInt truncates, so 3.7 GB available gives 3, and anything under 1 GB gives 0.
            availableLevel = availableG.toInt()
        }
        val extSize: Int = DownloadManager.getInstance().EtDownloadSdCards().size
        Log.i(
            TAG, "reportStorageInfo  "
                    + sdLevel + " " + availableLevel + " " + extSize
        )

        val  map: HashMap<String, String> = HashMap<String, String>()
        map["level"] = sdLevel.toString()
        map["available"] = availableLevel.toString()
        map["sd"] = extSize.toString()
        // For example, one extra card, a 64 bucket and 3 GB free give the summary "1-64-3".
        map["summary"] = extSize.toString() + "-" + sdLevel + "-" + availableLevel
        MobclickAgent.onEventObject(
            TvApplication.Companion.getApplication(),
            "storage_info_new",
            map
        )
    }

    override fun onClick(v: View) {
        when (v.id) {
            // The clear button selects every task through the view model; the delete button
            // removes the selected ones.
            R.id.activity_dlc_clear -> {
                viewModel.selectAllTask()
            }

            R.id.activity_dlc_delete -> {
                viewModel.deleteTask()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusUtils.unRegister(this)
    }

    @SuppressLint("HandlerLeak")
    val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Formats the available size in GB to one decimal place, so 12.34 GB becomes "12.3".
            var g = String.format(
                "%.1f",
                DownloadHelper.getSdAvailableSize() / 1024f / 1024f / 1024f
            )
            var text: String = "可用空间" + g
            text += "G"
            val ss = SpannableString(text)
            // The span starts at index 4, just past the four-character label, so only the number
            // and the "G" take the theme colour.
            ss.setSpan(
                ForegroundColorSpan(ResourceUtil.getColor(R.color.theme_color)), 4, text.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            mBinding.spaceText.text = ss

        }
    }

    /**
     * EventBus delivers on the main thread, so the handler and finish() may be called directly
     * here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventDwn(event: EventMessage<*>) {
        if (DownloadListActivity.KEY_REFRESH_SPACE_TEXT == event.mTag) {
            // The 500 ms delay lets a deletion free its space before the size is read; several
            // requests in a row each queue one repaint.
            handler.sendEmptyMessageDelayed(0, 500)
        } else if ("message_switch_forum" == event.mTag) {
            finish()
        } else if ("message_switch_main" == event.mTag) {
            finish()
        }
    }

    /**
     * Priority 1 makes EventBus deliver DownloadEvent to this subscriber before subscribers of
     * default priority on the same posting thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 1)
    fun onEventgetDownloadList(message: DownloadEvent) {
        viewModel.invalidateAlbum(message)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back is routed through onBack so it leaves edit mode first. Other keys return false
        // without calling super, so this method consumes none of them.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBack()
            return true
        }
        return false
    }

    override fun onResume() {
        super.onResume()
    }

    fun refreshSpaceText() {
        // Uses the same delayed, empty message as the event path, so every caller gets the same
        // 500 ms wait.
        handler.sendEmptyMessageDelayed(0, 500)
    }


    fun showDownloadMore() {
        val intent = Intent(this, DownloadMoreActivity::class.java)
        val selectAlbum = viewModel.getSelectAlbum()
        // The selected album is wrapped in a DownloadItem and passed to the next screen under the
        // "channel" key.
        intent.putExtra("channel", DownloadItem(selectAlbum))
        startActivity(intent)
    }
}

/*
 * Binds each DownloadBean to a row of the download list and turns a row click into a play, pause
 * or resume action. convert hands every row to setData, which shows the edit checkbox, the last
 * play position and either a finished layout (state 4) or a progress layout. That layout has a
 * status label, a percent and a progress bar. A click toggles the check flag while editing.
 * Otherwise it goes to setStatusForItemClick, which plays state 4, pauses state 3 and logs an
 * analytics event, or resumes states 2 and 5 after network checks. Every resume passes through
 * downloadTask, which checks storage space first.
 */
package com.app.mine.download

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.text.format.Formatter
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.app.R
import com.app.TvApplication
import com.app.analytics.v3.AnalyticsTracker
import com.app.base.BaseAdapter
import com.app.base.BaseViewHolder
import com.app.db.DbBizService
import com.app.downloadcenter.DownloadBean
import com.app.downloadcenter.DownloadHelper
import com.app.downloadcenter.DownloadManager
import com.app.extended.toast
import com.app.networkutils.dns.DnsUtils
import com.app.util.AppUtils
import com.app.util.DateUtils
import com.app.util.DialogUtils
import com.app.util.LinkVideoMemoryUtil
import com.app.util.Log
import com.app.util.ResourceUtil
import com.app.util.SharedPreferencesUtils
import com.app.util.ToastUtils
import com.facebook.drawee.view.SimpleDraweeView
import java.text.NumberFormat

class DownloadAdapter(data: List<DownloadBean>, var mActivity: Activity) :
    BaseAdapter<DownloadBean>(R.layout.item_download_list, data) {

    /**
     * Replaced on each call to getDialog.
     */
    var mDialogDownload :Dialog? =null
    /**
     * Clears the task in DownloadManager, deletes its database row by id, and removes it from the
     * manager's downloaded tasks; getDialog calls it only when isReDownload is true.
     */
    private fun deleteSingleTask(bean: DownloadBean) {
        Log.e(DownloadListActivity.TAG, "deleteSingleTask: ${bean.downloadUrl}")
        DownloadManager.instance.clear(bean)
        DbBizService.get().deleteDownloadTask(bean.id)
        DownloadManager.instance.removeDownloadedTask(bean)
    }

    /**
     * Nothing is queued when DownloadHelper.isDownload rejects the task's totalBytes; the user
     * only sees a toast asking to free storage.
     */
    private fun downloadTask(bean: DownloadBean) {
        val isCanDown = DownloadHelper.isDownload(bean.totalBytes)
        if (isCanDown) {
            DownloadManager.instance.download(bean)
        } else {
            ("存储空间不足，请释放空间后再下载").toast()

        }
    }

    //获取进度比例
    private fun getPercent(bean: DownloadBean): String {
        // Avoids dividing by zero when the total size is still unknown.
        if (0L == bean.totalBytes) return "0.00%"
        // For 512 of 2048 bytes this is 0.25, which the formatter below renders as 25.00%.
        val percent = (bean.soFarBytes.toDouble() / bean.totalBytes)

        // The percent instance multiplies by 100 and uses the default locale's symbols, so the
        // exact text depends on the device locale.
        val format = NumberFormat.getPercentInstance()
        format.minimumFractionDigits = 2
        return format.format(percent)
    }

    private fun play(bean: DownloadBean) {
        // Hands playback of the downloaded episode to LinkVideoMemoryUtil, using the activity as
        // context.
        LinkVideoMemoryUtil.judgeVideoAndPlay(mActivity, bean.showId, 1, bean.id, true)
    }

    /**
     * Called only when the user pauses an active download, which is why isPauseOrSuccess is fixed
     * to "0" below.
     */
    private fun sendEvents(bean: DownloadBean) {
        //埋点下载情况
        val map = HashMap<String, String?>()
        map["videoId"] = "" + bean.id.toString()
        map["videoName"] = bean.name
        // Only the host of the download URL is reported, not the full URL.
        map["domain"] = DnsUtils.getUrlHost(bean.downloadUrl) //域名
        map["showId"] = "" + bean.showId.toString()
        map["showName"] = bean.showName
        map["isPauseOrSuccess"] = "0" //是主动暂停流量       1 下载完成
        AnalyticsTracker.sendEvent(mActivity, "download_traffic", map)
    }

    private fun setData(helper: BaseViewHolder, item: DownloadBean) {
        // The listener is set again on every bind because rows are reused. In edit mode a click
        // only flips the check flag and the checkbox, and never starts, pauses or plays anything.
        helper.getView<View>(R.id.download_cell).setOnClickListener {
            if (item.isEdit) {
                item.isCheck = !item.isCheck
                helper.setSelect(R.id.item_act_dcl_delCheck, item.isCheck)
            } else {
                setStatusForItemClick(item)
            }
        }

        // Both checkbox visibility and state are reset on every bind so a reused row never keeps
        // another item's selection.
        helper.setVisible(R.id.item_act_dcl_delCheck, item.isEdit)
        helper.setSelect(R.id.item_act_dcl_delCheck, item.isCheck)
        helper.setVisible(R.id.free_flag, false)
        helper.setVisible(R.id.item_act_dcl_fileNum, false)

        val tvDownloadStatus = helper.getView<TextView>(R.id.item_act_dcl_status)
        val tvFileSize = helper.getView<TextView>(R.id.item_act_dcl_fileSize)
        val tvPercent = helper.getView<TextView>(R.id.item_act_dcl_percent)
        val progressBar = helper.getView<ProgressBar>(R.id.item_progress)
        val mLastPosition = helper.getView<TextView>(R.id.item_act_dcl_last_position)
        mLastPosition.visibility = View.VISIBLE

        //获取视频的播放进度
        val playPosition = SharedPreferencesUtils.getLastPlayPosition(
            TvApplication.application,
            item.name + item.id
        )

        // 0 shows the has_read text and -1 shows no_read; any other value is formatted as a time
        // by DateUtils.getPlayTime.
        if (playPosition == 0) {
            mLastPosition.setText( R.string.has_read)
        }else if (playPosition == -1){
            mLastPosition.setText( R.string.no_read)
        } else {
            mLastPosition.setText("上次播放 : " + DateUtils.getPlayTime(playPosition))
        }

        // State 4 is the finished layout: progress, percent and status are hidden and only the
        // total file size is shown.
        if (4 == item.downLoadState) {
            helper.setVisible(R.id.layout_download_fileSize, false)
            helper.setVisible(R.id.item_fileSize_downloaded, true)
            helper.setVisible(R.id.con, false)
            helper.setText(R.id.item_act_dcl_fileName,"第"+ item.name + "集")
            helper.setVisible(R.id.item_progress, false)
            tvDownloadStatus.text = "下载完成"
            tvDownloadStatus.visibility = View.GONE
            tvPercent.visibility = View.GONE
            helper.setText(
                R.id.item_fileSize_downloaded,
                Formatter.formatFileSize(mContext, item.totalBytes)
            )
            helper.setVisible(R.id.iv_shade, false)
            helper.setVisible(R.id.free_flag, false)
        } else {
            helper.setVisible(R.id.layout_download_fileSize, true)
            helper.setVisible(R.id.item_fileSize_downloaded, false)
            helper.setVisible(R.id.con, true)
            val itemThumb = helper.getView<SimpleDraweeView>(R.id.item_act_dcl_thumb)
            itemThumb.setImageURI(item.imageUrl)
            helper.setText(R.id.item_act_dcl_fileName, item.showName + " " + item.name)
            tvDownloadStatus.visibility = View.VISIBLE
            helper.setVisible(R.id.iv_shade, true)
            helper.setVisible(R.id.item_progress, true)
            mLastPosition.visibility = View.GONE
            // Only states 1, 2, 3 and 5 set a label here. Paused states also get the pause
            // drawable and state 3 gets the normal one, while other states leave the label and
            // drawable untouched.
            when (item.downLoadState) {
                1 -> tvDownloadStatus.text = "等待缓存"

                2, 5 -> {
                    tvDownloadStatus.text = "已暂停"
                    setProgressDrawable(R.drawable.download_progress_pause_bg, progressBar)
                }
                3 -> {
                    tvDownloadStatus.text = "正在下载"
                    setProgressDrawable(R.drawable.download_progress_bg, progressBar)

                }
                else -> {
                }
            }
            val percentStr = getPercent(item)
            tvPercent.text = percentStr
            tvPercent.visibility = View.VISIBLE
            tvFileSize.text = Formatter.formatFileSize(mContext, item.totalBytes)
            // A max of 10000 keeps two decimal places of percent, matching getPercent. For
            // example, 512 of 2048 bytes gives progress 2500.
            progressBar.max = 10000
            progressBar.progress = if (item.totalBytes > 0L) (item.soFarBytes.toDouble() / item.totalBytes * 10000).toInt() else 0
        }
    }


    private fun setProgressDrawable(id: Int, progressBar: ProgressBar) {
        progressBar.progressDrawable = ResourceUtil.getDrawable(id)
    }

    /**
     * Confirm dismisses the dialog and, when isReDownload is true, resets downloadUrl to
     * orgDownloadUrl and deletes the task before calling downloadTask. Cancel only dismisses.
     */
    fun getDialog(task: DownloadBean, isReDownload: Boolean) {
        mDialogDownload = DialogUtils.getNormalDialog(mActivity, true, false,
            DialogInterface.OnClickListener { dialog, _ ->
                dialog?.dismiss()
                if (isReDownload) {
                    task.downloadUrl = task.orgDownloadUrl
                    deleteSingleTask(task)

                }
                downloadTask(task)
            },DialogInterface.OnClickListener { dialog, _ ->
                dialog?.dismiss()
            })
    }


    /**
     * Clicks on state 1 (waiting) or any unlisted state do nothing.
     */
    fun setStatusForItemClick(task: DownloadBean) {
        when (task.downLoadState) {
            4 -> play(task)

            3 ->  {
                Log.e(DownloadListActivity.TAG, "setStatusForItemClick: pasuse")
                // Pauses first, then records the pause as an analytics event.
                DownloadManager.instance.pause(task)
                sendEvents(task)

            }
            2, 5->{
                Log.e(DownloadListActivity.TAG, "setStatusForItemClick: resume")
                //1.重新下载-无网络，不能下载
                if (!AppUtils.isNetworkAvailable(mActivity)) {
                    ("网络无连接").toast()
                } else if (!AppUtils.isNetWorkWifi(mActivity)) {// 非wifi情况下
                    //2.流量下载开关打开则直接下载，关闭则弹窗询问
                    if (SharedPreferencesUtils.getMobileDownloadSwitch()) {
                        ToastUtils.show(R.string.using_mobile_traffic_download)//提示使用流量下载
                        downloadTask(task)
                    } else {
                        getDialog(task, false)
                    }
                } else {// 4.wifi情况下，直接走下载逻辑
                    downloadTask(task)
                }

            }

        }
    }

    /**
     * Implement this method and use the helper to adapt the view to the given item.
     *
     * @param helper A fully initialized helper.
     * @param item   The item that needs to be displayed.
     */
    override fun convert(helper: BaseViewHolder, item: DownloadBean) {
        // Rendering and click handling both live in setData.
        setData(helper, item)
    }
}

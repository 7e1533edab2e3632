/*
 * Binds each Album row of the download center list, reusing one layout for three row styles:
 * multi-episode folder, single video and in-progress download. convert hands every row to setData,
 * which wires the click handler and the delete checkbox, then shows or hides views per style, and
 * finally fills the thumbnail, name and progress. Clicks either flip selection in edit mode, play
 * a single video, or pass the album to the shared view model. That view model must be assigned to
 * viewModel after construction for album clicks to do anything.
 */
package com.app.mine.download

import android.app.Activity
import android.text.format.Formatter
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.app.R
import com.app.TvApplication
import com.app.base.BaseAdapter
import com.app.base.BaseViewHolder
import com.app.downloadcenter.DownloadBean
import com.app.mine.download.viewmodel.DownloadCenterActivityViewModel
import com.app.util.DateUtils
import com.app.util.LinkVideoMemoryUtil
import com.app.util.ResourceUtil
import com.app.util.SharedPreferencesUtils
import com.facebook.drawee.view.SimpleDraweeView

/**
 * 下载中心专辑列表adapter
 */
class AlbumAdapter(data: List<Album>,  var mActivity: Activity): BaseAdapter<Album>(R.layout.item_album_list, data) {

    /**
     * Left null by the constructor; while null, tapping a non-single album outside edit mode does
     * nothing.
     */
    var viewModel: DownloadCenterActivityViewModel? = null

    private fun setData(helper: BaseViewHolder, item: Album) {
        // The listener captures this item, and setData runs on every bind, so a recycled row's
        // listener always refers to the album currently shown.
        helper!!.getView<View>(R.id.album_cell).setOnClickListener{
            if (item.isEdit) {
                // In edit mode a tap only toggles isCheck and redraws the checkbox at once,
                // without a full rebind.
                item.isCheck = !item.isCheck
                helper.setSelect(R.id.item_act_dcl_delCheck, item.isCheck)
            } else {
                if(item.type == Album.TYPE_SINGLE) {
                    // Single albums play their first download, so this path needs at least one
                    // entry in downloadList.
                    var bean = item.downloadList[0] as DownloadBean
                    LinkVideoMemoryUtil.judgeVideoAndPlay(mActivity,bean.showId,1,bean.id,true)
                } else {
                    viewModel?.selectAlbum(item)
                }
            }
        }

        helper.setVisible(R.id.item_act_dcl_delCheck, item.isEdit)
        helper.setSelect(R.id.item_act_dcl_delCheck, item.isCheck)

        // 多话  单话 正在下载三种style写成一个adapter的，看起来有点庞大
        // 这里在重用item_始终为同一个布局，因此显示与隐藏要根据不同的style做不同的处理
        // TODO 将item按style重构为不同的item
        if(item.type == Album.TYPE_MULTIPLE) {
            helper!!.setVisible(R.id.container_corner, false)
            helper!!.setVisible(R.id.item_act_dcl_play, false)
            helper!!.setVisible(R.id.item_act_dcl_status,  false)
            helper!!.setVisible(R.id.iv_shade,  false)
            helper!!.setVisible(R.id.dwn_num,  false)
            helper!!.setVisible(R.id.folder,  true)
            // The folder row shows a count and a total size, e.g. fileNum 3 gives "3个视频".
            helper!!.setText(R.id.item_act_dcl_fileNum, item.fileNum.toString() + "个视频").setVisible(R.id.item_act_dcl_fileNum,  true)
            helper!!.setText(R.id.item_act_dcl_fileSize, Formatter.formatFileSize(mContext, item.fileSize)).setVisible(R.id.item_act_dcl_fileSize,  true)
            helper!!.setVisible(R.id.item_progress, false)
            helper!!.setVisible(R.id.item_downloading,false)
        } else if(item.type == Album.TYPE_DOWNLODING) {
            helper!!.setVisible(R.id.iv_shade,  false)
            helper!!.setVisible(R.id.container_corner,  true)
            helper!!.setBackgroundRes(R.id.item_act_dcl_play, R.drawable.icon_download).setVisible(R.id.item_act_dcl_play,true)
            helper!!.setVisible(R.id.item_act_dcl_status,  true).setText(R.id.item_act_dcl_status, "正在下载")
            // dwn_num receives the count but stays hidden; the count is shown in the text_corner
            // badge instead.
            helper!!.setVisible(R.id.dwn_num, false).setText(R.id.dwn_num, "" + item.fileNum.toString())
            helper!!.setVisible(R.id.text_corner, true).setText(R.id.text_corner, "" + item.fileNum.toString())
            helper!!.setVisible(R.id.folder,  true)
            helper!!.setVisible(R.id.item_act_dcl_fileNum,  false)
            helper!!.setVisible(R.id.item_act_dcl_fileSize,  false)
            helper!!.setVisible(R.id.item_progress,  true)
            helper!!.setVisible(R.id.item_downloading,  true)
            // The active drawable is reset on every downloading bind, so a recycled paused row
            // does not keep the pause look; the paused branch below overrides it.
            setProgressDrawable(R.drawable.download_progress_bg,helper!!.getView(R.id.item_progress) as ProgressBar)
        } else if(item.type == Album.TYPE_SINGLE) {
            helper!!.setVisible(R.id.container_corner,  false)
            helper!!.setVisible(R.id.item_act_dcl_play, false)
            helper!!.setVisible(R.id.item_act_dcl_status,  false)
            helper!!.setVisible(R.id.iv_shade,  false)
            helper!!.setVisible(R.id.dwn_num, false)
            helper!!.setVisible(R.id.folder,  false)
            helper!!.setVisible(R.id.item_act_dcl_fileNum,  true)
            var textView  = helper!!.getView(R.id.item_act_dcl_fileNum) as TextView
            var bean = item.downloadList[0] as DownloadBean
            // The position is stored under name plus id: 0 shows has_read, -1 shows no_read, and
            // any other value is formatted by DateUtils.getPlayTime.
            var pos = SharedPreferencesUtils.getLastPlayPosition(TvApplication.application, bean.name + bean.id)
            if (pos == 0) {
                textView.setText(R.string.has_read)
            } else if (pos == -1) {
                textView.setText(R.string.no_read)
            } else {
                textView.setText( "上次播放 : "+ DateUtils.getPlayTime(pos))
            }
            helper!!.setText(R.id.item_act_dcl_fileSize, Formatter.formatFileSize(mContext, item.fileSize)).setVisible(R.id.item_act_dcl_fileSize,  true)
            helper!!.setVisible(R.id.item_progress, false)
            helper!!.setVisible(R.id.item_downloading,false)
        }
        val draw: SimpleDraweeView = helper!!.getView(R.id.item_act_dcl_thumb)
        helper!!.setText(R.id.item_act_dcl_fileName, item.name)
        // A live task takes precedence: its bytes, image and names drive the row. Without one but
        // with a stored first entry, the row is drawn as paused.
        if (item.type == Album.TYPE_DOWNLODING && item!!.downloadingTask != null) {
            val bean = item.downloadingTask!!
            val fileSize = Formatter.formatFileSize(mContext, bean.totalBytes)

            // The size text is set but kept hidden, matching the downloading branch above.
            helper!!.setVisible(R.id.item_act_dcl_fileSize,  false).setText(R.id.item_act_dcl_fileSize, fileSize)
            draw.setImageURI(bean.imageUrl)
            val pb = helper!!.getView(R.id.item_progress) as ProgressBar
            pb.max = 10000
            // Progress uses a 0..10000 scale for finer steps: 25 MB of 100 MB gives 0.25 * 10000 =
            // 2500. A non-positive total shows 0 rather than dividing by it.
            pb.progress = if (bean.totalBytes > 0L) (bean.soFarBytes.toDouble() / bean.totalBytes * 10000).toInt() else 0
            helper!!.setText(R.id.item_downloading, bean.showName + " " + bean.name)
            helper!!.setBackgroundRes(R.id.item_act_dcl_play, R.drawable.icn_download).setVisible(R.id.item_act_dcl_play,true)
        } else if (item.type == Album.TYPE_DOWNLODING && item.downloadList.size != 0) {
            //暂停任务
            val bean = item.downloadList[0] as DownloadBean
            val fileSize = Formatter.formatFileSize(mContext, bean.totalBytes)
            helper!!.setVisible(R.id.item_act_dcl_fileSize,  false).setText(R.id.item_act_dcl_fileSize, fileSize)
            draw.setImageURI(bean.imageUrl)
            val pb = helper!!.getView(R.id.item_progress) as ProgressBar
            pb.max = 10000
            pb.progress = if (bean.totalBytes > 0L) (bean.soFarBytes.toDouble() / bean.totalBytes * 10000).toInt() else 0
            helper!!.setText(R.id.item_downloading, bean.showName + " " + bean.name)
            helper!!.setBackgroundRes(R.id.item_act_dcl_play, R.drawable.icn_download).setVisible(R.id.item_act_dcl_play,true)
            // Replaces the "正在下载" status set earlier in the style branch.
            helper!!.setVisible(R.id.item_act_dcl_status,  true).setText(R.id.item_act_dcl_status, "已暂停")
            setProgressDrawable(R.drawable.download_progress_pause_bg, pb)
        } else {
            // Folder and single rows, and downloading rows with neither a task nor stored entries,
            // use the album's own image.
            draw.setImageURI(item.imageUrl)
        }
    }

    private fun setProgressDrawable(id: Int, pb: ProgressBar) {
        pb.progressDrawable = ResourceUtil.getDrawable(id)
    }

    override fun convert(helper: BaseViewHolder, item: Album) {
        setData(helper, item)
    }
}

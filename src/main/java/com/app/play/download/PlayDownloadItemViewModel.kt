/*
 * Backs one episode row in the play screen's download list. bindItem stores the row's ChannelDwn,
 * picks a state icon from its dwnType and selects the ChannelUrl for the requested level.
 * judgeState is the click path: it logs analytics, then checks completion, login, VIP status and
 * gold before posting a JUDGE_STATE EventBus message that carries the row position. When gold is
 * needed and sufficient, a confirm dialog leads to buyDownload, which marks the URL downloadable
 * and posts the same message. Call setChannel, setPosition and bindItem before judgeState.
 */
package com.app.play.download

import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.app.R
import com.app.TvApplication
import com.app.analytics.v3.AnalyticsTracker
import com.app.customevent.EventPost
import com.app.data.entity.ChannelDwn
import com.app.data.entity.DownloadItem
import com.app.event.EventMessage
import com.app.extended.toast
import com.app.libuser.bean.UserInfoUtil
import com.app.login.UserService
import com.app.route.RouterManager
import com.app.service.CallBack
import com.app.service.response.RspEmpty
import com.app.topic.EventService
import com.app.types.ChannelUrl
import com.app.util.DialogUtils
import com.app.util.ResourceUtil
import com.app.util.ToastUtils
import com.umeng.analytics.MobclickAgent
import java.util.HashMap
import org.greenrobot.eventbus.EventBus

class PlayDownloadItemViewModel(mContext: Context) {
    val channel = ObservableField<DownloadItem>()
    /**
     * Assigned only inside bindItem's loop, so at least one of the episode's channelUrls must
     * match the level passed there.
     */
    private lateinit var mDownloadChannelUrl: ChannelUrl
    val channelDwn = ObservableField<ChannelDwn>()
    val stateDrawable = ObservableField<Drawable>()
    val type = ObservableField<Int>()
    val downloadGoldValue = ObservableField<String>()
    val downloadable = ObservableBoolean(false)
    private val mContext = mContext
    private var mPosition: Int = 0
    private var mLevel: Int = 0

    fun bindItem(channelDwn: ChannelDwn, type: Int, level: Int) {
        this.channelDwn.set(channelDwn)
        this.type.set(type)
        mLevel = level
        showState(channelDwn)
        // Takes the first URL whose level equals mLevel; later matches are ignored.
        for (channelUrl in channelDwn.mEpisode.channelUrls) {
            if (mLevel == channelUrl.level) {
                mDownloadChannelUrl = channelUrl
                break
            }
        }
        // Reading the lateinit field here throws on the first bind if no URL matched the level.
        downloadable.set(mDownloadChannelUrl.downloadable)
        downloadGoldValue.set(mDownloadChannelUrl.downloadGold.toString())
    }

    private fun showState(downloadItem: ChannelDwn) {
        // Any dwnType other than 0 or 4 gets the in-progress icon, for example 2 maps to dwn_ing.
        when (downloadItem.dwnType) {
            0 -> //未下载
                run {
                    if (downloadItem.mEpisode.isVipOnly) {
                        stateDrawable.set(ResourceUtil.getDrawable(R.drawable.dwn_vip))
                    } else {
                        stateDrawable.set(null)
                    }
                }
            4 -> //已下载
                stateDrawable.set(ResourceUtil.getDrawable(R.drawable.dwn_complete))
            else -> //正在下载 等待下载
                stateDrawable.set(ResourceUtil.getDrawable(R.drawable.dwn_ing))
        }
    }

    fun judgeState() {
        MobclickAgent.onEvent(TvApplication.application, EventPost.CON_CLICK_DOWNLOAD)
        // The Umeng event above is already sent when either field is unset, but the custom
        // analytics event and all checks are skipped.
        val downloadItem = channelDwn.get() ?: return
        val vod = channel.get() ?: return
        val hashMap = HashMap<String, String>()
        hashMap["videotype"] = vod.getPlayType().toString()
        hashMap["videoid"] = vod.getVideoId().toString()
        hashMap["videoname"] = vod.getVideoName()
        hashMap[EventPost.ORIENTATION] = EventPost.PORTRAIT
        AnalyticsTracker.sendEvent(mContext, EventPost.CLICK_DOWNLOAD, hashMap)
        // Completed items stop here, before the login check, so a logged-out user still sees this
        // toast.
        if (downloadItem.dwnType == 4) {
            ToastUtils.show("该剧集已缓存完毕")
            return
        }
        if (!UserInfoUtil.checkLogin()) {
            return
        }
        // A VIP user on a VIP-only episode posts JUDGE_STATE but does not return, so the gold
        // check below still runs.
        if (downloadItem.mEpisode.isVipOnly) {
            if (!UserInfoUtil.isVip()) {
                ToastUtils.show("该影片仅提供VIP下载")
                return
            } else {
                EventBus.getDefault().post(EventMessage(PlayDownloadListViewModel.JUDGE_STATE, 0, mPosition))
            }
        }
        // Equal gold counts as enough: with downloadGold 50, gold 60 or 50 opens the confirm
        // dialog, while 30 opens the task dialog.
        if (!mDownloadChannelUrl.downloadable) {
            val userGold = UserInfoUtil.getGold()
            if (userGold >= mDownloadChannelUrl.downloadGold) {
                showExpenditureDialog()
            } else {
                showDoTaskDialog()
            }
        } else {
            EventBus.getDefault().post(EventMessage(PlayDownloadListViewModel.JUDGE_STATE, 0, mPosition))
        }
    }

    private fun buyDownload(id: Int) {
        EventService().buyDownload(id.toLong(), object : CallBack<RspEmpty> {
            override fun response(rsp: RspEmpty) {
                // Only a non-null err_code of 0 counts as success; anything else shows the server
                // message and leaves downloadable unchanged.
                if (null == rsp.err_code || rsp.err_code != 0) {
                    toast(rsp.err_msg)
                    return
                }
                // Setting the local flag makes the next judgeState skip the gold dialogs and post
                // JUDGE_STATE directly.
                mDownloadChannelUrl.downloadable = true
                //更新list ui
                EventBus.getDefault().post(EventMessage(PlayDownloadListViewModel.JUDGE_STATE, 0, mPosition))
                //更新积分
                UserService().getUser()
            }

            // On failure only a network toast is shown and no state changes.
            override fun onError(throwable: Throwable) {
                toast(ResourceUtil.getString(R.string.detect_network))
            }
        })
    }

    /**
     * description 积分不足 弹出提示
     */
    private fun showDoTaskDialog() {
        // The resource string is a format that receives the required gold amount.
        val tip = String.format(ResourceUtil.getString(R.string.tip_title_download_gold_insufficient), mDownloadChannelUrl.downloadGold)
        val doTask = ResourceUtil.getString(R.string.integral_title)
        val cancel = ResourceUtil.getString(R.string.cancle)
        // Confirming routes to the integral scheme; the cancel listener does nothing beyond
        // closing.
        DialogUtils.getCustomDialog(mContext, true, true, tip, doTask, cancel, DialogInterface.OnClickListener { _, _ ->
            RouterManager.handleScheme("hjsq://integral") }, DialogInterface.OnClickListener { _, _ ->  })
    }

    //description 下载确定
    private fun showExpenditureDialog() {
        val tip = String.format(ResourceUtil.getString(R.string.tip_title_download_gold_sufficient), mDownloadChannelUrl.downloadGold)
        val downloadNow = ResourceUtil.getString(R.string.jump_confirm)
        val downloadNo = ResourceUtil.getString(R.string.cancle)
        // The purchase id is read from mDownloadChannelUrl when confirm is clicked, so it uses the
        // URL from the latest bindItem.
        DialogUtils.getCustomDialog(
                mContext,
                true,
                true,
                tip,
                downloadNow,
                downloadNo,
                DialogInterface.OnClickListener { dialogInterface, i -> buyDownload(mDownloadChannelUrl.urlId) },
                DialogInterface.OnClickListener { dialogInterface, i -> })
    }

    /**
     * Sent as the third argument of every JUDGE_STATE message this row posts.
     */
    fun setPosition(position: Int) {
        mPosition = position
    }

    /**
     * judgeState returns right after the Umeng event unless this has been called.
     */
    fun setChannel(downloadItem: DownloadItem) {
        this.channel.set(downloadItem)
    }
}

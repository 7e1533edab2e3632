/*
 * Builds the header shown above an on-demand video page and binds it to one ChannelVod. The
 * constructor inflates the layout with no parent and embeds a banner ad view, and the caller
 * attaches root() to its own hierarchy. updateChannel must run before any other action, because it
 * sets the lateinit channel that the report, share, download, favorite, episode and introduction
 * actions read. Episode and introduction panels are added as fragments into player_page_container2
 * of the owning activity. The caller forwards banner lifecycle through bannerStatus and onDestroy.
 */
package com.app.play.ondemandinfo

import android.content.Intent
import android.graphics.BitmapFactory
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity

import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.onekeyshare.OnekeyShare
import cn.sharesdk.tencent.qq.QQ

import com.app.Config
import com.app.R
import com.app.TvApplication
import com.app.ad.placement.portraitbanner.PortraitBannerAdView
import com.app.customevent.EventPost
import com.app.data.entity.ChannelVod
import com.app.data.entity.DownloadItem
import com.app.databinding.FragmentOndemandHeaderBinding
import com.app.extended.context
import com.app.extended.toast
import com.app.integral.IntegralToastUtils
import com.app.integral.QuestRewardService
import com.app.mine.download.DownloadMoreActivity
import com.app.play.ChannelManager
import com.app.play.episode.EpisodeFragment
import com.app.play.episode.IntroductionFragment
import com.app.route.RouterManager
import com.app.service.CallBack
import com.app.service.response.RspEmpty
import com.app.service.response.RspQuestReward
import com.app.topic.EventService
import com.app.util.ResourceUtil
import com.app.util.SharedPreferencesUtils
import com.app.ad.utils.PhoNetInfo
import com.umeng.analytics.MobclickAgent

class OndemandInfoHeader(activity: FragmentActivity) {
    /**
     * Inflated with a null parent, so the root gets layout params only when the caller adds root()
     * to a container.
     */
    private lateinit var mBinding: FragmentOndemandHeaderBinding
    var activity: FragmentActivity = activity
    private lateinit var mPortraitBannerAdView: PortraitBannerAdView

    init {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.fragment_ondemand_header, null, false)

        // The banner ad is created with the activity, placed in the adBanner slot, then
        // initialised; bannerStatus and onDestroy drive it afterwards.
        mPortraitBannerAdView = PortraitBannerAdView(this.activity)
        mBinding.adBanner.addView(mPortraitBannerAdView)
        mPortraitBannerAdView.init()
    }

    /**
     * Set only by updateChannel; calling openEpisode, openIntroduction, collectVideo or
     * downloadVideo first throws UninitializedPropertyAccessException.
     */
    private lateinit var mCh: ChannelVod
    /**
     * Keeps the last opened introduction fragment so that renderIntroduction can remove it when a
     * new channel is bound.
     */
    private var mIntroFragment: IntroductionFragment? = null

    /**
     * Each call replaces every click listener; the listeners read mCh when clicked, so they act on
     * the most recently bound channel.
     */
    fun updateChannel(channel: ChannelVod) {
        mCh = channel
        mBinding.videoName.text = mCh.showName
        mBinding.feedBackVideo.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Report parameters are contentType 3, the channel URL's urlId (or null when
                // channelUrl is missing) and the video name.
                RouterManager.handleScheme("hjsq://report", RouterManager.Params().add("contentType", 3.toString())
                        .add("contentId", if (mCh.channelUrl != null) mCh.channelUrl!!.urlId.toString() else null)
                        .add("title", mCh.videoName))
            }
        })
        // The share button is hidden when there is no share URL, so its listener only runs with a
        // non-empty shareVideoUrl.
        mBinding.videoShare.visibility = if (mCh.shareVideoUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
        mBinding.videoShare.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Captures the channel at click time, so the share text and the reward request
                // still use it even if updateChannel swaps mCh before the share finishes.
                val ch = mCh
                var url = ch.shareVideoUrl
                // Appends installation id, OS type, app version and app key with '&' separators
                // directly onto the share URL.
                url = url + "&device_id=" + SharedPreferencesUtils.getInstallationId() + "&os_type=" + Config.OS_TYPE +
                        "&app_version=" + PhoNetInfo.getAppVersion(TvApplication.application) + "&app_key=" + Config.APP_KEY

                var oks: OnekeyShare = OnekeyShare()
                // QQ is left out of the platform list offered to the user.
                oks.addHiddenPlatform(QQ.NAME)
                oks.title = "《" + ch.showName + "》已更新至" + ch.currentEpisode + "集 · 一起来发弹幕吐槽吧~"
                oks.text = "韩剧TV-高清想看就看"
                oks.setImageData(BitmapFactory.decodeResource(context().resources, R.mipmap.ic_launcher))
                oks.url = url
                oks.callback = object : PlatformActionListener {
                    override fun onComplete(platform: Platform?, action: Int, result: HashMap<String, Any>?) {
                        // Only a completed share requests the quest reward, passing 8, 1 and the
                        // video id; a toast appears only when the response carries a reward, and
                        // errors or cancels do nothing.
                        QuestRewardService().fetchQuestReward(8, 1, ch.videoId,
                                object : CallBack<RspQuestReward> {
                                    override fun response(t: RspQuestReward) {
                                        var reward = t.data.reward
                                        if (reward != null) {
                                            IntegralToastUtils.toast(reward.desc, reward.amount)
                                        }
                                    }

                                    override fun onError(throwable: Throwable) {

                                    }
                                })
                    }

                    override fun onCancel(platform: Platform?, action: Int) {

                    }

                    override fun onError(platform: Platform?, action: Int, throwable: Throwable?) {

                    }

                }
                oks.show(context())
            }
        })

        mBinding.videoDownload.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                downloadVideo()
            }
        })

        mBinding.videoFav.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                collectVideo()
            }
        })
        // The favorite icon starts from the channel's favorited flag; collectVideo later toggles
        // it from the view state.
        refreshFav(mCh.favorited)
        mBinding.videoIntroduction.setOnClickListener { openIntroduction() }
        renderIntroduction(mCh)
    }

    fun root(): View {
        return mBinding.root
    }

    /**
     * 分数、全集、简介布局显示
     */
    private fun renderIntroduction(vod: ChannelVod) {
        try {
            var scoreStr = vod.score.toString() + "分 "
            if (vod.totalEpisode > 1) {
                if (vod.currentEpisode == vod.totalEpisode) {
                    scoreStr += "全" + vod.totalEpisode + "集"
                } else {
                    scoreStr += "更新至" + vod.currentEpisode + "集 全" + vod.totalEpisode + "集"
                }

            }
            val span = SpannableString(scoreStr)
            val colorSpan = ForegroundColorSpan(ResourceUtil.getColor(R.color.score_video))
            // The first space follows "分", so only the score and its unit are coloured, e.g.
            // "8.5分".
            val end = scoreStr.indexOf(" ")
            if (end != -1) {
                span.setSpan(colorSpan, 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            mBinding.tvDesc.text = span
            // Closes an introduction panel left open from the previous channel; the field still
            // holds the removed fragment afterwards.
            mIntroFragment?.let {
                activity?.supportFragmentManager?.beginTransaction()?.remove(it)?.commit()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

    }

    fun openEpisode() {
        // Added with a back-stack entry, so Back pops the episode panel instead of leaving the
        // page.
        activity?.supportFragmentManager?.beginTransaction()?.add(R.id.player_page_container2, EpisodeFragment.newInstance(mCh))?.addToBackStack(null)?.commit()
    }

    fun openIntroduction() {
        // Remembered in mIntroFragment so a later channel change can remove this panel.
        mIntroFragment = IntroductionFragment.newInstance(mCh)
        activity?.supportFragmentManager?.beginTransaction()?.add(R.id.player_page_container2, mIntroFragment!!)?.addToBackStack(null)?.commit()
    }

    /**
     * Sends the current selected state with the show id; success is only err_code exactly 0, while
     * a null or non-zero code shows err_msg and keeps the icon unchanged.
     */
    fun collectVideo() {
        var ids: ArrayList<Int> = ArrayList()
        ids.add(mCh.showId)
        EventService().addFavorite(ids, mBinding.videoFav.isSelected, object : CallBack<RspEmpty> {
            override fun response(t: RspEmpty) {
                if (t.err_code == null || t.err_code != 0) {
                    toast(t.err_msg)
                    return
                }
                // The view's selected flag, not mCh.favorited, decides the new state; it is also
                // written to ChannelManager.currentChannel when one exists.
                var nowFav = !mBinding.videoFav.isSelected
                ChannelManager.currentChannel?.favorited = nowFav
                refreshFav(nowFav)
                if (nowFav) {
                    toast("已加入追剧列表")
                } else {
                    toast("已取消追剧")
                }
            }

            override fun onError(throwable: Throwable) {
                toast(throwable.message)
            }
        })
    }

    /**
     * Keeps the selected flag and icon in step, since collectVideo reads isSelected as the current
     * favorite state.
     */
    private fun refreshFav(nowFav: Boolean) {
        mBinding.videoFav.isSelected = nowFav
        mBinding.videoFav.setImageResource(if (nowFav) R.drawable.icn_collect_success else R.drawable.icn_collect_empty)

    }

    fun bannerStatus(start: Boolean) {
        if (start) {
            mPortraitBannerAdView.onStart()
        } else {
            mPortraitBannerAdView.onStop()
        }
    }

    fun downloadEnable(enable: Boolean) {
        mBinding.videoDownload.visibility = if (enable) View.VISIBLE else View.GONE
    }

    fun downloadVideo() {
        // The channel travels to the download screen wrapped in a DownloadItem under the "channel"
        // extra, after an analytics click event.
        val dItem = DownloadItem(mCh)
        MobclickAgent.onEvent(TvApplication.application, EventPost.CON_CLICK_DOWNLOAD)
        var intent = Intent(activity, DownloadMoreActivity::class.java)
        intent.putExtra("channel", dItem)
        activity.startActivity(intent)
    }

    fun onDestroy() {
        // Must be called when the owning page is destroyed so the banner ad can release its
        // resources.
        mPortraitBannerAdView.onDestroy()
    }
}

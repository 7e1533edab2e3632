/*
 * Keeps the remote-control channel, its EPG for several days and an offset between the local and
 * server clocks as process-wide state in a singleton. getEpgsOfDays requests one date per day,
 * stores the parsed per-date map and a flat list, works out the live programme using the clock
 * offset, and then posts 7340037 so the fragment can redraw. setCurrentChannel starts the clock
 * request that fills the offset; until it answers, the previous offset stays in use.
 * onRemoteControlExit resets all of this, so a later session starts empty.
 */
package com.app.controller

import io.reactivex.android.schedulers.AndroidSchedulers
import com.app.data.entity.Channel
import com.app.data.entity.EPG
import com.app.data.parser.LehooParser
import com.app.event.EventMessage
import com.app.play.ChannelManagerLive
import com.app.service.NetworkService
import com.app.service.ParamsBuilder
import com.app.service.request.CurrentTimeRequest
import com.app.service.request.EpgListRequest
import com.app.service.response.RspEpgList
import io.reactivex.schedulers.Schedulers
import com.app.util.DateUtils
import org.greenrobot.eventbus.EventBus

/*
 * 遥控模式下当前频道及其Epg的管理。
 */
object RemoteControlChannelManager {

    private var mCurrentChannel: Channel? = null

    /**
     * Compared by id in isCurrentEpg to choose the highlighted row; set to the live programme
     * after each successful EPG load.
     */
    var currentEpg: EPG? = null
    private var mLivingEpg: EPG? = null
    /**
     * Maps a date string to that day's programmes; it is replaced as a whole on each load and read
     * by the fragment.
     */
    var epgMap: HashMap<String,List<EPG>> = HashMap()
        private set
    /**
     * The flat list that getLivingEPG searches.
     */
    private var mEpgList :MutableList<EPG> = mutableListOf()
    //本地与服务器时间差：毫秒
    private var mExtraMils: Long = 0


    fun setCurrentChannel(channel: Channel?) {
        mCurrentChannel = channel
        // A null channel only clears the field and sends no time request.
        if (channel != null) {
            getCurrentTime()
        }
    }

    fun getCurrentChannel(): Channel? {
        return mCurrentChannel
    }

    /**
     * 根据对时得到的系统时间，计算正在直播的Epg
     */
    fun getLivingEPG(): EPG?{
        //遍历当前epg列表，返回正在直播节目
        for(epg in mEpgList ){
            //对时后的当前时间毫秒
            val time1 = System.currentTimeMillis() + mExtraMils
            // time1 is local time shifted by the server offset; the first entry whose comparison
            // gives 1 is returned, and null comes back when none matches or the list is empty.
            val p = DateUtils.compareCurrMillSec(epg.getStartTimeAsLong(),epg.getEndTimeAsLong(),time1)
            if (p == 1)return epg
        }
        return null
    }

    private fun getCurrentTime() {
        val paramsBuilder = ParamsBuilder()
        // Falls back to 0 when there is no channel or id.
        paramsBuilder.add("stream_id",mCurrentChannel?.showId?:0)
        NetworkService.get().create(CurrentTimeRequest::class.java)
            .getCurrentTime(paramsBuilder.requestBody)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(
            { time ->
                val serverTime = time?.data
                // A null payload keeps the old offset, and a parse result of 0 resets it; server
                // 1,000,500 ms against local 1,000,000 gives +500. Request errors are ignored.
                if (serverTime != null) {
                    val currentTimeMils: Long = DateUtils.getMilsFromRFC(serverTime)
                    if (currentTimeMils != 0L) {
                        mExtraMils = currentTimeMils - System.currentTimeMillis()
                    } else {
                        mExtraMils = 0L
                    }
                }
            }
        ) { throwable -> }
    }
    /*
     * 获取频道多日Epg列表
     */
    fun getEpgsOfDays(channel: Channel?) {
        //记录当前频道
        mCurrentChannel = channel

        // With EPG_DAYS 3 this requests offsets 2, 1 and 0 in that order, as date strings from
        // getFormerlyTime2.
        val dayList = (ChannelManagerLive.EPG_DAYS - 1 downTo 0)
            .map{
            //得到EPG日期
            DateUtils.getFormerlyTime2(it)
        }

        var paramsBuilder = ParamsBuilder()
        paramsBuilder.add("stream_id",channel?.showId.toString())
        paramsBuilder.addAll("date",dayList)

        NetworkService.get().create(EpgListRequest::class.java)
            .getEpgList(paramsBuilder.build())
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .map { rspEpgList: RspEpgList ->
                val epgData: List<RspEpgList.DataBean>? = rspEpgList.data
                // Empty data or no channel leaves epgMap and mEpgList as they were.
                if (epgData.isNullOrEmpty() || channel == null) {
                    return@map null
                }

                epgMap = LehooParser.getEpgMapFromData(epgData.toMutableList(), channel)
                val epgListToday:List<EPG>? = LehooParser.getEpgFromData(epgData, channel)
                //将EpgList放入mEpgList,用作判断当前正在播放Epg
                mEpgList = epgListToday as MutableList<EPG>
                return@map mEpgList
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { data ->
                    data?.let{
                        //获取当前正在播放节目
                        mLivingEpg = getLivingEPG()
                        // Runs on the main thread after the new list is stored, so the live
                        // programme is worked out before the fragment is told to redraw.
                        currentEpg = mLivingEpg
                        EventBus.getDefault().post(EventMessage(7340037,
                            mEpgList) )
                    }
                }
            ) { throwable ->
                //获取EPG数据异常时不处理
            }
    }

    fun isCurrentEpg(epg: EPG?): Boolean {
        if (epg != null) {
            val id = epg.getId()
            // False whenever either side is null; the ids are compared with ==.
            if (currentEpg != null && id == currentEpg?.getId()) {
                return true
            }
        }
        return false
    }

    fun onRemoteControlExit() {
        mCurrentChannel = null
        currentEpg = null
        mLivingEpg = null
        mExtraMils = 0
        // The collections are emptied in place rather than replaced.
        mEpgList.clear()
        epgMap.clear()
    }

}

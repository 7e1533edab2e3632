/*
 * Converts network response objects into the app's list rows, items and playback models. getMenu
 * walks the sections of the first menu entry and dispatches on each section's layout code to a
 * parse helper. Each helper appends ChannelRow objects to one shared output list, in section
 * order, usually a header row followed by content rows. Each feed becomes an item through
 * getChannelFromFeed. The detail methods build ChannelVod, ChannelSeries or ChannelLive objects
 * with their episodes and ChannelUrls, the EPG methods copy channel fields onto each schedule
 * entry, and the remaining parse methods wrap list entries while skipping nulls.
 */
package com.app.data.parser

import android.text.TextUtils
import androidx.databinding.ObservableList
import com.app.R
import com.app.ad.common.AdManager
import com.app.data.entity.AdItem
import com.app.data.entity.BaseItem
import com.app.data.entity.Channel
import com.app.data.entity.ChannelDwn
import com.app.data.entity.ChannelLive
import com.app.data.entity.ChannelRow
import com.app.data.entity.ChannelSeries
import com.app.data.entity.ChannelVod
import com.app.data.entity.EPG
import com.app.data.entity.EmptyItem
import com.app.data.entity.Episode
import com.app.data.entity.EpisodeItem
import com.app.data.entity.LittleVideoItem
import com.app.data.entity.LiveItem
import com.app.data.entity.PageItem
import com.app.data.entity.ThreadItem
import com.app.data.entity.TopicItem
import com.app.data.entity.VideoItem
import com.app.data.entity.VodItem
import com.app.data.entity.WebItem
import com.app.home.lehoo.NavIconBean
import com.app.service.response.RspAllStream
import com.app.service.response.RspEpgList
import com.app.service.response.RspHotStream
import com.app.service.response.RspLiveDetail
import com.app.service.response.RspMenuDetail
import com.app.service.response.RspRank
import com.app.service.response.RspScheduleList
import com.app.service.response.RspSearchResult
import com.app.service.response.RspThreadList
import com.app.service.response.RspTopicList
import com.app.service.response.RspVideoDetail
import com.app.types.ChannelUrl
import com.app.util.AppUtils
import com.app.util.DateUtils
import com.app.util.Log
import com.app.util.ResourceUtil
import com.app.util.SharedPreferencesUtils

object LehooParser {

    /**
     * Layout codes compared against a section's style.layout in getMenu. FLATX and FLATY are also
     * the per-row item counts that parseLine uses (2 and 3).
     */
    const val LAYOUT_TYPE_FLATX = 2
    const val LAYOUT_TYPE_FLATY = 3

    //风格，1 表示轮播 2 表示横排 3 表示竖排 4 表示导航 5 表示猜你喜欢（图标按row计） 7.表示1行1个,
    const val LAYOUT_TYPE_SLIDE = 1
    const val LAYOUT_TYPE_GUESS_YOU_LIKE = 5
    const val LAYOUT_TYPE_NAV = 4
    const val LAYOUT_TYPE_ONE_FLAT = 7

    /**
     * Returns an AdItem only when AdManager has a config for the feed's content_id and says that
     * page and type should show. Otherwise it returns null, and every caller skips null items, so
     * the ad slot disappears from the row.
     */
    private fun getAdItem(bean: RspMenuDetail.DataBean.SectionsBean.FeedsBean): BaseItem? {
        var item: AdItem? = null
        val id = bean.content_id
        val adConfig = AdManager.get().getConfigBean(id)
        if (adConfig != null && AdManager.get().shouldShowAd(adConfig.page, adConfig.type)) {
            Log.i("getChannelFromFeed", "getChannelFromFeed, AdPage = ${adConfig.page}, AdType = ${adConfig.type}")
            item = AdItem(bean)
        }
        return item
    }

    /**
     * Maps the feed's content_type code to an item class, and any code not listed falls back to
     * PageItem. The EmptyItem initial value is always replaced by the when. Only the ad branch can
     * yield null.
     */
    private fun getChannelFromFeed(bean: RspMenuDetail.DataBean.SectionsBean.FeedsBean): BaseItem? {
        var item: BaseItem? = EmptyItem()
        when (bean.content_type) {
            1 -> item = VodItem(bean)
            2 -> item = EpisodeItem(bean)
            4 -> item = LiveItem(bean)
            14 -> item = WebItem(bean)
            15 -> item = LittleVideoItem(bean)
            23 -> item = getAdItem(bean)
            else -> item = PageItem(bean)
        }
        return item
    }

    /**
     * Builds one VodInfo per show-level property, in order. Returns an empty list when data or
     * properties are null or empty.
     */
    private fun getChannelInfosFromDetail(data: RspVideoDetail): List<VodInfo> {
        val infos = mutableListOf<VodInfo>()
        val properties = data.data?.properties
        if (properties != null && properties.isNotEmpty()) {
            for (itemBeans in properties) {
                infos.add(parseChannelInfo(itemBeans))
            }
        }
        return infos as List<VodInfo>
    }

    /**
     * Episode-level counterpart of getChannelInfosFromDetail. It gives one VodInfo per episode
     * property and an empty list when there are none.
     */
    private fun getEpisodeInfosFromEpisode(bean: RspVideoDetail.DataBean.EpisodesBean): List<VodInfo> {
        val infos = mutableListOf<VodInfo>()
        val properties = bean.properties

        if (properties != null && properties.isNotEmpty()) {
            for (itemBeans in properties) {
                infos.add(parseEpisodeInfo(itemBeans))
            }
        }
        return infos as List<VodInfo>
    }

    /**
     * Quality 5 gets the video_quality_5 label, and every other value, including 0 or unknown
     * codes, gets the video_quality_4 label.
     */
    private fun getTitleFromQuality(quality: Int): String =
        if (quality == 5) ResourceUtil.getString(R.string.video_quality_5) else ResourceUtil.getString(R.string.video_quality_4)

    /**
     * The value is the tag names joined with "/", so tags A and B build "A/B/" and become "A/B".
     * With no tags the value stays "", because lastIndexOf returns -1.
     */
    private fun parseChannelInfo(bean: RspVideoDetail.DataBean.PropertiesBean): VodInfo {
        val info = VodInfo()
        info.title = bean.name
        var values = ""
        val categories = bean.tags
        if (categories != null && !categories.isEmpty()) {
            for (category in categories) {
                values += category.name + "/"
            }
        }
        // drop the trailing separator
        val end: Int = values.lastIndexOf("/")
        info.value = if (end >= 0) values.substring(0, end) else values

        return info
    }

    /**
     * Both the play and download URLs take the first entry of urls. An empty list throws inside
     * get(0), which is caught, so url, urlDownload and urlP2p all keep ChannelUrl's defaults. The
     * remaining fields are still copied.
     */
    private fun parseChannelUrl(bean: RspVideoDetail.DataBean.EpisodesBean.PlayUrlsBean): ChannelUrl {
        val url = ChannelUrl()
        try {
            url.url = bean.urls?.get(0)
            url.urlDownload = bean.urls?.get(0)
            url.urlP2p = bean.p2p_url
        } catch (e: Exception) {

        }
        url.level = bean.quality
        url.title = bean.quality_name
        url.urlId = bean.id
        url.isVipOnly = bean.vip_only
        url.titlesTime = bean.start
        url.trailerTime = bean.end
        url.provider = bean.provider

        url.downloadable = bean.downloadable
        url.downloadGold = bean.download_gold
        url.watchable = bean.watchable
        url.watchGold = bean.watch_gold


        return url
    }

    /**
     * Builds one Episode from an episode bean. showId and category come from the owning show. The
     * show-level channelInfo list is shared by every episode that has no properties of its own.
     */
    private fun parseChannelUrlList(
        bean: RspVideoDetail.DataBean.EpisodesBean,
        id: Int,
        channelInfo: List<VodInfo>,
        channelCategory: Int
    ): Episode {
        val video = Episode()
        video.videoId = bean.id
        video.showId = id
        video.category = channelCategory
        video.sort = bean.sort
        video.title = bean.title ?: ""
        video.alias = bean.number ?: ""
        video.duration = bean.duration
        video.channelUrls = ArrayList<ChannelUrl>()
        video.isVipOnly = bean.vip_only
        video.preview = bean.preview
        video.new = bean.new
        video.recommend = bean.nominate ?: ""
        val properties = bean.properties
        // Episode properties take priority, and only an episode without them falls back to the
        // show-level infos.
        video.mVodInfos = if (properties != null && properties.isNotEmpty()) {
            getEpisodeInfosFromEpisode(bean)
        } else channelInfo

        val items = bean.play_urls

        // Gives one ChannelUrl per play_urls entry, in server order. channelUrls stays an empty
        // list when there are none.
        if (items != null && !items.isEmpty()) {
            for (itemBeans in items) {
                video.channelUrls.add(parseChannelUrl(itemBeans))
            }
        }
        return video
    }

    /**
     * Same join-by-slash logic as parseChannelInfo, applied to an episode property.
     */
    private fun parseEpisodeInfo(bean: RspVideoDetail.DataBean.EpisodesBean.PropertiesBean): VodInfo {
        val info = VodInfo()
        info.title = bean.name
        var values = ""
        val categories = bean.tags
        if (categories != null && !categories.isEmpty()) {
            for (category in categories) {
                values += category.name + "/"
            }
        }
        // drop the trailing separator
        val end: Int = values.lastIndexOf("/")
        info.value = if (end >= 0) values.substring(0, end) else values

        return info
    }

    /**
     * The header row comes before the item rows. A null style gives layout 0, but getMenu only
     * routes layouts 2 and 3 here.
     */
    private fun parseFlat(
        m1: ArrayList<ChannelRow>,
        bean: RspMenuDetail.DataBean.SectionsBean
    ) {
        parseSectionHead(bean, m1)
        val mFlat = bean.feeds
        val type = bean.style?.layout ?: 0
        parseLine(m1, mFlat, type)
    }

    /**
     * Puts every feed into a single row of kind 8, whatever the count. Hidden ads are dropped, and
     * the row is added even when it ends up empty.
     */
    private fun parseGuessYouLike(
        m1: ArrayList<ChannelRow>,
        bean: RspMenuDetail.DataBean.SectionsBean
    ) {
        parseSectionHead(bean, m1)
        val channelRow = ChannelRow(8)
        val beans = bean.feeds
        if (beans != null) {
            for (recBean in beans) {
                getChannelFromFeed(recBean)?.let { item ->
                    channelRow.mItems.add(item)
                }
            }
        }
        m1.add(channelRow)
    }

    /**
     * Header rows are kind 1. Null arguments become empty strings, so the row's title, jump title
     * and jump URL are never null.
     */
    private fun parseHead(
        m1: ArrayList<ChannelRow>,
        headTitle: String?,
        jumpTitle: String?,
        url: String?
    ) {
        val headRow = ChannelRow(1)
        headRow.mHeaderTitle = headTitle ?: ""
        headRow.mJumpTitle = jumpTitle ?: ""
        headRow.mJumpUrl = url ?: ""
        m1.add(headRow)
    }

    /**
     * Splits the feeds into rows of n items. With n = 3 and five visible feeds, one full row of
     * three is added inside the loop and the trailing row of two after it. Feeds that yield null
     * do not count toward filling a row.
     */
    private fun parseLine(
        m1: ArrayList<ChannelRow>,
        mFlat: List<RspMenuDetail.DataBean.SectionsBean.FeedsBean>?,
        type: Int
    ) {

        if (mFlat != null) {
            // the row type is also the number of items per row
            val n = when (type) {
                LAYOUT_TYPE_FLATX -> 2
                LAYOUT_TYPE_FLATY -> 3
                else -> 0
            }

            var row = ChannelRow(n)

            for (bean in mFlat) {
                val item = getChannelFromFeed(bean)
                item?.let { it1 ->
                    if (it1 is LittleVideoItem) {
                        // Any little-video item in a row gives the whole row two title lines.
                        row.mTitleLines = 2
                    }

                    row.mItems.add(it1)
                }

                if (row.mItems.size == n) {
                    m1.add(row)
                    // A fresh row starts only after a full one has been stored. The earlier
                    // ChannelRow object must not be reused once it is in the output list.
                    row = ChannelRow(n)
                }
            }

            if (row.mItems.size > 0) {
                m1.add(row)
            }


        }
    }

    /**
     * When data is null the result is a bare ChannelUrl with no fields set. vip_only comes from
     * the live detail as a whole and is the same for every quality.
     */
    private fun parseLiveChannelUrl(
        bean: RspLiveDetail.DataBean.PlayUrlsBean,
        data: RspLiveDetail.DataBean?
    ): ChannelUrl {
        val url = ChannelUrl()
        if (data != null) {
            // url takes the first entry even if it is blank. m3u8Url takes the first non-empty
            // entry, so for urls ["", "x"] url is "" and m3u8Url is "x".
            url.url = if (!bean.urls.isNullOrEmpty()) bean.urls?.get(0) else ""
            url.level = bean.quality
            url.urlP2p = bean.new_p2p_url2
            url.title = getTitleFromQuality(bean.quality)
            url.urlId = bean.id
            url.isVipOnly = data.vip_only
            url.shareable = bean.sharable
            url.provider = bean.provider

            val urls = bean.urls
            if (!urls.isNullOrEmpty()) {
                urls.firstOrNull { !TextUtils.isEmpty(it) }?.let { url.m3u8Url = it }
            }

        }
        return url
    }

    /**
     * The navigation row (kind 7) is added only when at least one icon was built, but the section
     * header is added either way.
     */
    private fun parseNavIcon(
        m1: ArrayList<ChannelRow>,
        bean: RspMenuDetail.DataBean.SectionsBean
    ) {
        parseSectionHead(bean, m1)
        val navIconList = parseNavIconList(bean)
        if (!AppUtils.isCollectionEmpty(navIconList)) {
            val channelRow = ChannelRow(7)
            channelRow.mNavList = navIconList
            m1.add(channelRow)
        }
    }

    /**
     * Makes one NavIconBean per feed. Returns an empty list for a null section or no feeds.
     */
    private fun parseNavIconList(bean: RspMenuDetail.DataBean.SectionsBean?): List<NavIconBean> {
        val navIconList = mutableListOf<NavIconBean>()
        if (bean != null && !AppUtils.isCollectionEmpty(bean.feeds)) {
            val beans = bean.feeds
            if (beans != null) {
                for (recBean in beans) {
                    navIconList.add(NavIconBean(recBean))
                }
            }
        }
        return navIconList as List<NavIconBean>
    }

    /**
     * Uses only the first feed, and the section gets no header row. The row (kind 5) is added even
     * when there is no feed or the first one is a hidden ad.
     */
    private fun parseOneFlat(
        m1: ArrayList<ChannelRow>,
        bean: RspMenuDetail.DataBean.SectionsBean
    ) {
        val channelRow = ChannelRow(5)
        val beans = bean.feeds
        if (beans != null) {
            val recBean = beans.firstOrNull()
            if (recBean != null) {
                getChannelFromFeed(recBean)?.let {
                    channelRow.mItems.add(it)
                }
            }
        }
        m1.add(channelRow)
    }

    /**
     * A header is added only for a named section. Only the first jump is used, and a section
     * without jumps gets a header with empty jump title and URL.
     */
    private fun parseSectionHead(
        bean: RspMenuDetail.DataBean.SectionsBean,
        m1: ArrayList<ChannelRow>
    ) {
        if (!(TextUtils.isEmpty(bean.name))) {
            if (!AppUtils.isCollectionEmpty(bean.jumps)) {
                parseHead(
                    m1, bean.name, bean.jumps?.get(0)?.name, bean.jumps?.get(0)?.url
                )
            } else {
                parseHead(m1, bean.name, "", "")
            }
        }
    }

    /**
     * All feeds go into one row. It is constructed with 0 and then given mType 6, which the other
     * builders do not set. The row is added even when empty.
     */
    private fun parseSlide(m: ArrayList<ChannelRow>, bean: RspMenuDetail.DataBean.SectionsBean) {
        val row = ChannelRow(0)
        row.mType = 6
        val feeds = bean.feeds
        if (feeds != null) {
            for (feed in feeds) {
                val item = getChannelFromFeed(feed)
                item?.let { it1 ->
                    row.mItems.add(it1)
                }
            }
        }
        m.add(row)
    }

    /**
     * Returns an empty ChannelVod when data is null. This method writes the red-packet title to
     * shared preferences as a side effect.
     */
    fun getChannelFromDetail(rspVideoDetail: RspVideoDetail): ChannelVod {
        val video = ChannelVod()
        rspVideoDetail.data?.let { data ->
            video.videoId = data.id
            video.videoName = data.title
            // When episodes exist, videoId and videoName point at the first episode, and the show
            // id and title are kept separately in showId and showName.
            if (!data.episodes.isNullOrEmpty()) {
                video.videoId = data.episodes?.get(0)?.id ?: 0
                video.videoName = data.episodes?.get(0)?.title ?: ""
            }
            video.showId = data.id
            video.showName = data.title
            video.image = data.thumb_x ?: ""
            video.playType = 1
            video.isVipOnly = data.vip_only
            video.isDownloadable = data.downloadable
            video.shareVideoUrl = data.share_url
            video.category = getCategory(data.total_episode)
            video.redPacket = data.red_packet ?: ""
            video.totalEpisode = rspVideoDetail.data?.total_episode ?: 0
            video.score = rspVideoDetail.data?.score ?: 0f
            video.update = rspVideoDetail.data?.update ?: ""
            video.type = rspVideoDetail.data?.type ?: 0
            video.currentEpisode = rspVideoDetail.data?.current_episode ?: 0
            SharedPreferencesUtils.saveRedPacketTitle(data.red_packet_title)
            video.topic = rspVideoDetail.data?.topic
            video.favorited = rspVideoDetail.data?.favorited ?: false

            val infos = getChannelInfosFromDetail(rspVideoDetail)

            // mEpisodes stays null when the response has no episodes list, and is an empty
            // ArrayList when the list is empty.
            video.mEpisodes = data.episodes?.mapTo(ArrayList<Episode>()) {
                parseChannelUrlList(it, data.id, infos, getCategory(data.total_episode))
            }

            video.mVodInfos = infos
        }
        return video
    }

    /**
     * Requires data and episodes to be non-null, otherwise the !! operators throw
     * NullPointerException. mChannelDwns is derived from the same episode list, so the two stay in
     * the same order.
     */
    fun getChannelSeriesFromDetail(rspVideoDetail: RspVideoDetail): ChannelSeries {
        val infos = getChannelInfosFromDetail(rspVideoDetail)
        val series = ChannelSeries()
        val videos = ArrayList<Episode>()
        val data = rspVideoDetail.data!!
        for (bean in data.episodes!!) {
            videos.add(
                parseChannelUrlList(
                    bean,
                    rspVideoDetail.data!!.id,
                    infos,
                    getCategory(rspVideoDetail.data!!.total_episode)
                )
            )
        }
        series.mEpisodes = videos
        series.mChannelDwns = ChannelDwn.parseChannelLocal(videos)
        return series
    }

    // a show with a single episode is category 1, anything else 0
    fun getCategory(total_episode: Int): Int = if (total_episode == 1) 1 else 0

    /**
     * Flattens the entries of every day into one list, in response order. The channel's show,
     * video and play type are copied onto each EPG, and a blocked entry becomes isReviewAllowed =
     * false.
     */
    fun getEpgFromData(dataBeanList: List<RspEpgList.DataBean>, channel: Channel): List<EPG> {
        val epgs = mutableListOf<EPG>()
        for (dataBean in dataBeanList) {
            if (dataBean.epg != null) {
                val beans: List<RspEpgList.DataBean.EpgBean> = dataBean.epg!!
                for (bean in beans) {
                    val e = EPG()
                    e.id = bean.id
                    e.name = bean.title ?: ""
                    e.startTimeAsLong = DateUtils.getMilsFromRFC(bean.start)
                    e.endTimeAsLong = DateUtils.getMilsFromRFC(bean.end)
                    e.showId = bean.stream_id
                    e.showName = channel.showName
                    e.videoId = channel.videoId
                    e.isReviewAllowed = !bean.blocked
                    e.videoName = channel.videoName
                    e.playType = channel.playType
                    epgs.add(e)
                }
            }
        }

        return epgs as List<EPG>
    }

    /**
     * Groups entries by day. A null date becomes the "" key, and a repeated date replaces the list
     * stored earlier for that key. Unlike the flat version, it also copies jump_url.
     */
    fun getEpgMapFromData(
        dataBeanList: List<RspEpgList.DataBean>,
        channel: Channel
    ): HashMap<String, List<EPG>> {
        val map = HashMap<String, List<EPG>>()
        for (dataBean in dataBeanList) {
            if (dataBean.epg != null) {
                // A day whose epg list is present but empty still gets a key with an empty list.
                // Days whose epg is null get no key.
                val epgs = mutableListOf<EPG>();
                dataBean.epg?.forEach {
                    val e = EPG()
                    e.id = it.id
                    e.name = it.title ?: ""
                    e.startTimeAsLong = DateUtils.getMilsFromRFC(it.start)
                    e.endTimeAsLong = DateUtils.getMilsFromRFC(it.end)
                    e.showId = it.stream_id
                    e.showName = channel.showName
                    e.videoId = channel.videoId
                    e.isReviewAllowed = !it.blocked
                    e.videoName = channel.videoName
                    e.playType = channel.playType
                    e.jump_url = it.jump_url ?: ""
                    epgs.add(e)
                }
                map.put(dataBean.date ?: "", epgs)
            }
        }
        return map
    }

    /**
     * Gives one ChannelUrl per play_urls entry, in order. Returns an empty list when data or
     * play_urls is null or empty.
     */
    fun getLiveChannelUrls(rspLiveDetail: RspLiveDetail): ArrayList<ChannelUrl> {
        val urls = ArrayList<ChannelUrl>()
        if (rspLiveDetail.data?.play_urls != null && rspLiveDetail.data?.play_urls!!.isNotEmpty()) {
            val urlBeans = rspLiveDetail.data?.play_urls!!
            for (urlBean in urlBeans) {
                urls.add(parseLiveChannelUrl(urlBean, rspLiveDetail.data))
            }
        }
        return urls
    }

    /**
     * Only data[0] is read. Sections whose layout is null or not one of the listed codes add
     * nothing. The returned list is empty when there is no data or no sections.
     */
    fun getMenu(rspMenuDetail: RspMenuDetail): ArrayList<ChannelRow> {
        val m1 = ArrayList<ChannelRow>()

        if (rspMenuDetail.data.isNullOrEmpty()) {
            return m1
        }
        val sectionsBeans = rspMenuDetail.data!![0].sections

        if (sectionsBeans != null) {
            for (bean in sectionsBeans) {
                val type = bean.style?.layout

                when (type) {
                    LAYOUT_TYPE_SLIDE -> parseSlide(m1, bean)
                    LAYOUT_TYPE_FLATX, LAYOUT_TYPE_FLATY -> parseFlat(m1, bean)
                    LAYOUT_TYPE_NAV -> parseNavIcon(m1, bean)
                    LAYOUT_TYPE_GUESS_YOU_LIKE -> parseGuessYouLike(m1, bean)
                    LAYOUT_TYPE_ONE_FLAT -> parseOneFlat(m1, bean)
                }
            }
        }

        return m1
    }

    /**
     * Null entries are skipped, so the result can be shorter than the input, and order is kept.
     */
    fun parseRank(list: List<RspRank.Data?>): ArrayList<VodItem> {
        var channelList = ArrayList<VodItem>()
        for (data in list) {
            var channel = data?.let { VodItem(it) }
            if (channel != null)
                channelList.add(channel)
        }
        return channelList

    }

    /**
     * Wraps each non-null schedule feed in a VodItem and skips nulls.
     */
    fun parseSchedule(list: List<RspScheduleList.Data.Feed?>): ArrayList<VodItem> {
        var channelList = ArrayList<VodItem>()
        for (data in list) {
            var channel = data?.let { VodItem(it) }
            if (channel != null)
                channelList.add(channel)
        }
        return channelList
    }

    /**
     * Every search result here is wrapped as a LiveItem, while parseVideosBeansToChannels wraps
     * the same data type as VodItem. The caller picks the method by list.
     */
    fun parseStreamBeansToChannels(liveChannels: ObservableList<RspSearchResult.Data>): ArrayList<VideoItem> {
        var channelList = ArrayList<VideoItem>()
        for (data in liveChannels) {
            channelList.add(LiveItem(data))
        }
        return channelList
    }

    /**
     * Wraps non-null entries in ThreadItem objects, keeping order.
     */
    fun parseThread(list: List<RspThreadList.Data?>): ArrayList<ThreadItem> {
        var channelList = ArrayList<ThreadItem>()
        for (data in list) {
            var channel = data?.let { ThreadItem(it) }
            if (channel != null)
                channelList.add(channel)
        }
        return channelList
    }

    /**
     * Wraps non-null entries in TopicItem objects, keeping order.
     */
    fun parseTopic(list: List<RspTopicList.Data?>): ArrayList<TopicItem> {
        var channelList = ArrayList<TopicItem>()
        for (data in list) {
            var channel = data?.let { TopicItem(it) }
            if (channel != null)
                channelList.add(channel)
        }
        return channelList
    }

    fun parseVideosBeansToChannels(list: ObservableList<RspSearchResult.Data>): ArrayList<VideoItem> {
        var channelList = ArrayList<VideoItem>()
        for (data in list) {
            channelList.add(VodItem(data))
        }
        return channelList
    }

    /**
     * Fills only id, name, start time and showId. The end time and the channel fields stay at
     * EPG's defaults.
     */
    fun getEpgFromData(epgBean: RspAllStream.DataBean.SectionsBean.FeedsBean.EpgsBean): EPG {
        val e = EPG()
        e.id = epgBean.id
        e.name = epgBean.title ?: ""
        e.startTimeAsLong = DateUtils.getMilsFromRFC(epgBean.start)
        e.showId = epgBean.stream_id
        return e
    }

    /**
     * Same reduced mapping as the RspAllStream overload, applied to a hot-stream entry.
     */
    fun getEpgFromData(epgBean: RspHotStream.DataBean.EpgsBean): EPG {
        val e = EPG()
        e.id = epgBean.id
        e.name = epgBean.title ?: ""
        e.startTimeAsLong = DateUtils.getMilsFromRFC(epgBean.start)
        e.showId = epgBean.stream_id
        return e
    }

    /**
     * Returns null only when data is null. If a step throws, the exception is caught and the
     * partly filled ChannelLive is still returned. videoId and showId both take the live id, and
     * playType is 4.
     */
    fun getChannelFromDetail(rspLiveDetail: RspLiveDetail): ChannelLive? {
        var channel: ChannelLive? = null
        rspLiveDetail.data?.let { data ->
            try {
                channel = ChannelLive()
                channel!!.videoId = data.id
                channel!!.videoName = data.title
                channel!!.showId = data.id
                channel!!.showName = data.title
                channel!!.image = data.thumb ?: ""
                channel!!.playType = 4
                channel!!.channelUrls = getLiveChannelUrls(rspLiveDetail)
                channel!!.channelCategory = data.category ?: ""
            } catch (e: Exception) {

            }

        }
        return channel
    }
}

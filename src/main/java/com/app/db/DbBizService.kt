/*
 * Turns each database request the app makes into a task object and starts it with execute(). The
 * requests cover favourite channels, play durations, search keywords, config, user info, episodes,
 * recently played channels, bookmarks, cast history, downloads, diggs and programme reservations.
 * Most methods only build a named task class. The rest define an anonymous DBTaskRx whose
 * doInBackground calls DbService and returns a BizResult: succeed starts false, is set true once
 * the work is done, and data is filled where there is something to return. One shared instance is
 * reached through get(), and every reservation row is keyed by getReservePrimaryKey, so insert,
 * lookup and delete build the same key from the same video id and start time.
 */
package com.app.db

import android.database.SQLException
import android.text.TextUtils
import android.util.Log
import com.app.data.entity.Channel
import com.app.data.entity.ChannelLive
import com.app.data.entity.ChannelVod
import com.app.data.entity.EPG
import com.app.db.dao.ReserveDao
import com.app.db.entity.BookMark
import com.app.db.entity.CastHistory
import com.app.db.entity.DownloadTaskGreen
import com.app.db.entity.Reserve
import com.app.db.entity.SearchKeywordHistory
import com.app.db.entity.UserGreen
import com.app.downloadcenter.DownloadBean
import com.app.libuser.bean.User
import com.app.service.BizCallback
import com.app.service.BizResult
import com.app.service.BusinessId
import com.app.service.response.RspConfig
import com.app.util.SerializationUtils
import java.io.Serializable

/**
 * Keeps no mutable state of its own; all persistence goes through DbService, so any number of
 * callers can share the single instance.
 */
class DbBizService {

    /**
     * Holds the one eagerly created instance, which companion get() hands out.
     */
    object Inner {
        private val instance = DbBizService()
        fun getInstance(): DbBizService {
            return instance
        }
    }

    companion object {

        @JvmField
        var TAG = "DbBizService"

        val HISTORY_MAX_COUNT = 30

        val DIGGS_MAX_COUNT = 30

        fun get(): DbBizService {
            return Inner.getInstance()
        }
    }

    fun insertFavCNL(cnl: Channel, id: Long, callback: BizCallback<*>?) {
        InsertFavCnlTask(cnl, id, callback, callback).execute()
    }

    fun deleteFavChannel(id: Long, callback: BizCallback<*>?) {
        DeleteFavChannelTask(id, callback).execute()
    }

    /**
     * 查询频道是否收藏
     */
    fun isFavChannel(cnl: Channel, callback: BizCallback<*>?) {
        IsFavChannelTask(cnl, callback, callback).execute()
    }

    fun insertFavCNLList(results: ArrayList<Channel>, callback: BizCallback<*>?) {
        InsertFavCnlListTask(results, callback, callback).execute()
    }

    /**
     * The lock is held on this instance only while getFAVCNLs builds and starts its task; it does
     * not cover the work the task does.
     */
    @Synchronized
    fun getAllFAV(id: Int, callback: BizCallback<*>?) {
        get().getFAVCNLs(id, callback)
    }

    /**
     * 获取收藏频道
     */
    fun getFAVCNLs(id: Int, callback: BizCallback<*>?) {
        GetFavCnlsByTypeTask(id, callback).execute()
    }



    /**
     * Same pattern as the id-taking overload, but it runs GetFavCnlsTask, which takes no id.
     */
    @Synchronized
    fun getAllFAV(callback: BizCallback<*>?) {
        get().getFAVCNLs(callback)
    }

    fun getFAVCNLs(callback: BizCallback<*>?) {
        GetFavCnlsTask(callback).execute()
    }



    fun insertPlayDuration(id: Int, type: Int, time: Long, callback: BizCallback<*>?) {
        InsertPlayDurationTask(id, type, time, callback, callback).execute()
    }

    fun isPlayDurationSaved(id: Int, type: Int, callback: BizCallback<*>?) {
        IsPlayDurationSavedTask(id, type, callback, callback).execute()
    }

    fun getPlayDuration(callback: BizCallback<*>?) {
        GetPlayDurationTask(callback, callback).execute()
    }

    fun updatePlayDuration(vodId: Int, videoId: Int, time: Long) {
        UpdatePlayDurationTask(vodId, videoId, time).execute()
    }



    fun insertSearchKeyword(id: Long, keyword: String, callback: BizCallback<*>?) {
        InsertSearchKeywordTask(id, keyword, callback, callback).execute()
    }

    fun isKeywordsSaved(keyword: String, callback: BizCallback<*>?) {
        IsKeywordsSavedTask(keyword, callback, callback).execute()
    }

    fun deleteKeyword(keyword: String, callback: BizCallback<*>?) {
        DeleteKeywordTask(keyword, callback).execute()
    }

    /**
     * Removes every SearchKeywordHistory row, not just one keyword; deleteKeyword is the
     * single-entry variant.
     */
    fun deleteAllKeywords(callback: BizCallback<*>?) {
        object : DBTaskRx(callback) {
            override fun doInBackground(): BizResult {
                // Starts as a failure, so any exception caught below reaches the callback with
                // succeed still false.
                val result = BizResult(BusinessId.DEIETE_ALL_KEYWORDS_FROM_DB).apply {
                    succeed = false
                }
                try {
                    DbService.getInstance().deleteAllNote(SearchKeywordHistory::class.java)
                    result.succeed = true
                } catch (e: Exception) {
                    Log.e(TAG, "deleteAllKeywords() e = " + e.message)
                }
                return result
            }
        }.execute()
    }

    fun queryKeywordsByTimeDesc(callback: BizCallback<*>?) {
        QueryKeywordsByTimeDescTask(callback, callback).execute()
    }



    fun insertConfigInfo(config: RspConfig, callback: BizCallback<*>?) {
        InsertConfigInfoTask(config, callback, callback).execute()
    }

    fun getConfigInfo(callback: BizCallback<in RspConfig>?) {
        GetConfigInfoTask(callback).execute()
    }



    fun insertUserInfo(user: User, callback: BizCallback<*>?) {
        InsertUserInfoTask(user, callback, callback).execute()
    }

    fun updateUserInfo(id: Int, key: String, value: String) {
        UpdateUserInfoTask(id, key, value).execute()
    }

    fun getUserInfo(callback: BizCallback<in User>?) {
        GetUserInfoTask(callback, callback).execute()
    }

    /**
     * Wipes the whole UserGreen table; the callback learns through succeed whether deleteAllNote
     * threw.
     */
    fun clearUserInfo(callback: BizCallback<*>?) {
        object : DBTaskRx(callback) {
            override fun doInBackground(): BizResult {
                val result = BizResult(BusinessId.CLEAR_USER_INFO_FROM_DB).apply {
                    succeed = false
                }
                try {
                    DbService.getInstance().deleteAllNote(UserGreen::class.java)
                    result.succeed = true
                } catch (e: Exception) {
                    Log.e(TAG, "clearUserInfo() e = " + e.message)
                }
                return result
            }
        }.execute()

    }



    fun getEpisodeVideoId(id: Int, callback: BizCallback<*>?) {
        GetEpisodeVideoIdTask(id, callback).execute()
    }

    fun insertEpisodeStatus(vodId: Int, vod: ChannelVod?, callback: BizCallback<*>?) {
        InsertEpisodeStatusTask(vod, vodId, callback, callback).execute()
    }

    fun updateEpisodeTime(vodId: Int, time: Long) {
        UpdateEpisodeTimeTask(vodId, time).execute()
    }



    /**
     * Goes through get(), which returns this same shared instance, so it ends up in
     * insertRecordCNL on the singleton.
     */
    @Synchronized
    fun insertChannel(cnl: Channel, callback: BizCallback<*>?) {
        get().insertRecordCNL(cnl, callback)
    }


    fun getEpisodeChannel(id: Int, callback: BizCallback<*>?) {
        GetEpisodeChannelTask(id, callback).execute()
    }

    fun getChannelVod(videoId: Int, callback: BizCallback<*>?) {
        GetChannelVodTask(videoId, callback).execute()
    }





    /**
     * Performs an upsert in two hops: it looks up the channel first, then inserts or updates from
     * inside the lookup callback. The insert or update therefore runs only after that lookup has
     * reported back, not before this method returns.
     */
    @Synchronized
    fun updateRecordCNL_PlayTime(cnl: Channel, play_time: Long) {
        Log.i(TAG, "updateRecordCNL_PlayTime cnl.videoId =" + cnl.videoId + ", cnl.videoName" + cnl.videoName)
        // Live channels are looked up by videoId, while VOD channels are looked up by showId in
        // the branch below. Any other Channel subtype is ignored.
        if (cnl is ChannelLive) {
            getChannel(cnl.videoId, object : BizCallback<Any> {
                // A failed lookup is taken to mean no stored record, so the whole channel is
                // inserted with no callback of its own.
                override fun onFailed(errorMsg: String, bizResult: BizResult) {
                    Log.i(com.app.db.DbBizService.TAG, "getChannellive onFailed! there is no this vod!")
                    insertChannel(cnl, null)
                }

                // A record exists, so only its play time is updated, keyed by videoId widened to
                // Long.
                override fun onSucceed(o: Any?, bizResult: BizResult) {
                    Log.i(com.app.db.DbBizService.TAG, "getChannellive onSucceed! already has this vod!")
                    com.app.db.DbBizService.get().updateCNL_PlayTime(cnl.videoId.toLong(), play_time)
                }
            })
        } else if (cnl is ChannelVod) {
            // The VOD lookup uses showId, but the update passes the whole Channel, so
            // UpdateCnlPlayTimeVodTask chooses its own key from it.
            getChannelVod(cnl.showId, object : BizCallback<Any> {
                override fun onFailed(errorMsg: String, bizResult: BizResult) {
                    Log.i(com.app.db.DbBizService.TAG, "getChannelVod onFailed! there is no this vod!")
                    insertChannel(cnl, null)
                }

                override fun onSucceed(o: Any?, bizResult: BizResult) {
                    Log.i(com.app.db.DbBizService.TAG, "getChannelVod onSucceed! already has this vod!")
                    com.app.db.DbBizService.get().updateCNL_PlayTimeVod(cnl, play_time)
                }
            })
        }
    }

    fun updateCNL_PlayTime(videoId: Long, startPlayTime: Long) {
        com.app.db.UpdateCnlPlayTimeTask(videoId, startPlayTime).execute()

    }

    fun updateCNL_PlayTimeVod(cnl: Channel, startPlayTime: Long) {
        com.app.db.UpdateCnlPlayTimeVodTask(cnl, startPlayTime).execute()
    }

    fun updateCNL_Duration(videoId: Long, duration: Long) {
        com.app.db.UpdateCnlDurationTask(videoId, duration).execute()
    }


    fun getBookMarks(callback: BizCallback<*>?) {
        com.app.db.GetBookMarksTask(callback).execute()
    }

    fun insertBookMark(title: String, link: String, callback: BizCallback<*>?) {
        com.app.db.InsertBookMarkTask(link, title, callback, callback).execute()
    }

    /**
     * Fire-and-forget: there is no callback, and doInBackground returns null, so the caller gets
     * no result either way.
     */
    fun deleteBookMark(id: Long) {
        object : DBTaskRx() {
            override fun doInBackground(): BizResult? {
                try {
                    // Loads the row first and deletes that entity. If no row has this id,
                    // loadNote's result is still passed to deleteNote, and any exception is logged
                    // and swallowed.
                    val bookMark: BookMark? = DbService.getInstance().loadNote(id, BookMark::class.java)
                    DbService.getInstance().deleteNote(bookMark, BookMark::class.java)
                } catch (e: Exception) {
                    Log.e(TAG, "deleteRecentlyCNL() e = " + e.message)
                }
                return null
            }
        }.execute()
    }

    fun getCastHistory(callback: BizCallback<*>?) {
        com.app.db.GetCastHistoryTask(callback).execute()
    }

    fun insertCastHistory(title: String, link: String, callback: BizCallback<*>?) {
        Log.i("insertCastHistory", "title: $title link: $link")
        com.app.db.InsertCastHistoryTask(link, title, callback, callback).execute()
    }

    /**
     * Mirrors deleteBookMark for CastHistory: load by id, delete the loaded entity, report nothing
     * back.
     */
    fun deleteCastHistory(id: Long) {
        object : DBTaskRx() {
            override fun doInBackground(): BizResult? {
                try {
                    val history: CastHistory? = DbService.getInstance().loadNote(id, CastHistory::class.java)
                    DbService.getInstance().deleteNote(history, CastHistory::class.java)
                } catch (e: Exception) {
                    Log.e(TAG, "deleteRecentlyCNL() e = " + e.message)
                }
                return null
            }
        }.execute()
    }

    fun insertDownloadTask(downloadTask: DownloadBean) {
        com.app.db.InsertDownloadTaskFromBeanTask(downloadTask).execute()
    }

    fun insertDownloadTaskGreen(downloadTaskGreen: DownloadTaskGreen) {
        InsertDownloadTaskGreenTask(downloadTaskGreen).execute()
    }

    fun getDownTasks(callback: BizCallback<*>?) {
        GetDownTasksTask(callback).execute()
    }

    fun updateFileSize(videoId: Int, fileSize: Long, type: Int) {
        UpdateFileSizeTask(videoId, fileSize).execute()
    }

    fun updateFileSizeStatus(videoId: Int, fileStatus: Int) {
        UpdateFileSizeStatusTask(videoId, fileStatus).execute()
    }
    fun getFileStatus(videoId: Int, callback: BizCallback<*>?) {
        GetFileStatusTask(videoId, callback).execute()
    }

    /**
     * Reads one download row by primary key and delivers it as a DownloadBean in result.data.
     */
    fun getDownloadTask(id: Long, callback: BizCallback<in DownloadBean>?) {
        object : DBTaskRx(callback) {
            override fun doInBackground(): BizResult {
                val result = BizResult(BusinessId.GET_DOWNLOAD_TASK_FROM_DB).apply {
                    succeed = false
                }
                try {
                    val downloadTaskGreen: DownloadTaskGreen? =
                            DbService.getInstance().loadNote(id, DownloadTaskGreen::class.java)
                    // A missing row is not an error: succeed stays false and data stays unset, so
                    // the callback cannot tell "not found" from a caught exception.
                    if (downloadTaskGreen != null) {
                        val download: DownloadBean = getDownloadInfo(downloadTaskGreen)
                        result.succeed = true
                        result.data = download
                    }
                } catch (e: Exception) {
                    Log.e(TAG, "getDownloadTask() e = " + e.message)
                }
                return result
            }
        }.execute()
    }

    /**
     * Wraps the stored entity in the bean type that callers use, through DownloadBean's own
     * constructor.
     */
    private fun getDownloadInfo(green: DownloadTaskGreen): DownloadBean {
        return DownloadBean(green)
    }

    /**
     * Deletes by key without loading first; sign is widened to Long to match the DownloadTaskGreen
     * primary key.
     */
    fun deleteDownloadTask(sign: Int) {
        object : DBTaskRx() {
            override fun doInBackground(): BizResult? {
                try {
                    DbService.getInstance().deleteNote(sign.toLong(), DownloadTaskGreen::class.java)
                } catch (e: Exception) {
                    Log.e(TAG, "deleteDownloadTask() e = " + e.message)
                }
                return null
            }
        }.execute()
    }

    fun getChannel(videoId: Int, callback: BizCallback<*>?) {
        com.app.db.GetChannelTask(videoId, callback).execute()
    }

    fun getRecentPlayChannels(channelType: Int, callback: BizCallback<*>?) {
        GetRecentPlayChannelsTask(channelType, callback, callback).execute()
    }

    fun getRecentPlayChannels(channelType: Int, count: Int, callback: BizCallback<*>?) {
        GetRecentPlayChannelsByTypeTask(count, channelType, callback, callback).execute()
    }

    fun insertDigg(videoId: Long, callback: BizCallback<*>?) {
        com.app.db.InsertDiggTask(videoId, callback, callback).execute()
    }

    fun getDiggs(callback: BizCallback<*>?) {
        com.app.db.GetDiggsTask(callback).execute()
    }

    fun insertRecordCNL(cnl: Channel, callback: BizCallback<*>?) {
        InsertRecordCnlTask(cnl, callback, callback).execute()
    }

    fun deleteRecentlyCNL(videoId: Long) {
        DeleteRecentlyCnlTask(videoId).execute()
    }

    /**
     * Stores one reservation. The row keeps a few EPG fields as columns, for querying and sorting,
     * plus the whole serialized EPG, which getAllReserved later reads back.
     */
    fun insertReserve(epgItem: EPG, name: String, time: Long, callback: BizCallback<Any?>?) {
        object : DBTaskRx(callback) {
            override fun doInBackground(): BizResult {
                val result = BizResult(BusinessId.INSERT_RESERVE_FROM_DB).apply {
                    succeed = false
                }
                // Mutates the caller's EPG object before it is serialized, so the stored copy and
                // the caller's instance both carry the fallback name.
                if (TextUtils.isEmpty(epgItem.videoName)) {
                    epgItem.videoName = name
                }
                try {
                // The key comes from videoId and startTimeAsLong; for example, videoId 12 and
                // start 1700000000000 give 121700000000000. The time argument fills the tenth
                // constructor slot.
                val reserve = Reserve(getReservePrimaryKey(epgItem.videoId, epgItem.startTimeAsLong),
                        epgItem.videoId.toLong(),
                        epgItem.videoName,
                        epgItem.playType,
                        epgItem.name,
                        epgItem.columnid,
                        epgItem.columnName,
                        epgItem.startTimeAsLong,
                        epgItem.endTimeAsLong,
                        time,
                        SerializationUtils.serialize(epgItem))
                // The key and the serialized data are built inside this try. An exception from
                // either one leaves succeed = false here.
                    com.app.util.Log.i("DBAdapter", "DbBizService insertReserve()! epgItem.startTimeAsLong = " + epgItem.startTimeAsLong + ", epg.videoId = " + epgItem.videoId +
                            ", epg.Name = " + epgItem.name)
                    // With this key, saving the same programme slot again targets the same primary
                    // key.
                    DbService.getInstance().saveNote(reserve, Reserve::class.java)
                    result.succeed = true
                } catch (e: Exception) {
                    Log.e(TAG, "insertReserve() e = " + e.message)
                }
                return result
            }
        }.execute()
    }

    /**
     * Batch form of insertReserve. Names are not filled in here, and the tenth Reserve slot
     * receives endTimeAsLong rather than a separate time value.
     */
    fun insertReserveList(results: ArrayList<EPG>, callback: BizCallback<Any?>?) {
        object : DBTaskRx(callback) {
            override fun doInBackground(): BizResult {
                val result = BizResult(BusinessId.INSERT_RESERVES_TO_DB).apply {
                    succeed = false
                }
                val reserves: ArrayList<Reserve> = ArrayList<Reserve>()
                // The Reserve objects are built outside the try, so an exception from
                // getReservePrimaryKey or serialize is not caught in this method and succeed is
                // never set.
                for (epg in results) {
                    reserves.add(Reserve(getReservePrimaryKey(epg.videoId, epg.startTimeAsLong),
                            epg.videoId.toLong(),
                            epg.videoName,
                            epg.playType,
                            epg.name,
                            epg.columnid,
                            epg.columnName,
                            epg.startTimeAsLong,
                            epg.endTimeAsLong,
                            epg.endTimeAsLong,
                            SerializationUtils.serialize(epg)))
                }
                com.app.util.Log.i("DBAdapter", "DbBizService insertReserveList()! reserveList size = " + reserves.size)
                // All rows are written in one saveNoteLists call; an empty input list still
                // reaches it and reports success if no exception is thrown.
                try {
                    DbService.getInstance().saveNoteLists(reserves, Reserve::class.java)
                    result.succeed = true
                } catch (e: Exception) {
                    Log.e("DBAdapter", "insertReserveList error! e = " + e.message)
                }
                return result
            }
        }.execute()
    }

    /**
     * 获取预约表数据
     */
    fun getAllReserved(callback: BizCallback<*>?) {
        // Returns the deserialized EPG objects rather than Reserve rows, newest start time first,
        // and prunes stale reservations as it reads.
        object : DBTaskRx(callback) {
            override fun doInBackground(): BizResult {
                val result = BizResult(BusinessId.GET_ALL_RESERVE_FROM_DB).apply {
                    succeed = false
                }
                val epgs: ArrayList<Serializable> = ArrayList<Serializable>()
                try {
                    // The cast assumes DbService returns the generated ReserveDao for Reserve; the
                    // query builder is needed here for ordering on the Starttime column.
                    val dao: ReserveDao = DbService.getInstance().getNoteDao(Reserve::class.java) as ReserveDao
                    //按照时间降序排列
                    val qbReserves = dao.queryBuilder().orderDesc(ReserveDao.Properties.Starttime)

                    // Only a non-null list leads to success; an empty list still gives succeed =
                    // true with an empty epgs as data.
                    val reserves: List<Reserve?>? = qbReserves.build().list()
                    if (reserves != null) {
                        Log.i("DBAdapter", "reserve list size = " + reserves.size)
                        for (reserve in reserves) {
                            // Every row is cast to Reserve and its blob deserialized; a blob that
                            // is not an EPG is skipped silently.
                            val deserialized: Serializable? = SerializationUtils.deserialize((reserve as Reserve).data)
                            // The cutoff is now minus 86,400,000 ms. With now = 1,000,000,000 the
                            // cutoff is 913,600,000, so a start of 900,000,000 is deleted and one
                            // of 950,000,000 is returned. The delete is a separate task started
                            // here and not awaited.
                            if (deserialized is EPG) {
                                // 已过期超过一天的预约直接删除
                                if (deserialized.startTimeAsLong < (System.currentTimeMillis() - 24 * 3600 * 1000)) {
                                    deleteReserve(deserialized.videoId, deserialized.startTimeAsLong, null)
                                } else {
                                    epgs.add(deserialized)
                                }
                            }
                        }

                        // epgs is set as data even when every row was pruned, so callers receive a
                        // list, never null, on success.
                        result.data = epgs
                        result.succeed = true
                    }
                } catch (e: Exception) {
                    Log.e(TAG, "getAllReserved() e = " + e.message)
                }
                return result
            }
        }.execute()
    }

    /**
     * Deletes by rebuilding the same composite key that insertReserve used, so the same videoId
     * and startTime must be passed.
     */
    fun deleteReserve(videoId: Int, startTime: Long, callback: BizCallback<*>?) {
        // Non-positive ids return at once without starting a task, so a supplied callback is never
        // called in that case.
        if (videoId <= 0) {
            return
        }
        object : DBTaskRx(callback) {
            override fun doInBackground(): BizResult? {
                Log.i(TAG, "doInBackground")
                val result = BizResult(BusinessId.DELETE_RESERVE_FROM_DB).apply {
                    succeed = false
                }
                try {
                    // A Reserve carrying only the key is enough for deleteNote here; no load
                    // happens first.
                    val reserve = Reserve(getReservePrimaryKey(videoId, startTime))
                    DbService.getInstance().deleteNote(reserve, Reserve::class.java)
                    result.succeed = true
                } catch (e: Exception) {
                    Log.e(TAG, "deleteReserve() e = " + e.message)
                }
                return result
            }
        }.execute()
    }

    /**
     * DbBizService获取预约状态
     */
    fun isReserved(videoId: Int, startTime: Long, callback: BizCallback<*>?) {
        // Reports a reservation through succeed alone: true when a row exists under the composite
        // key, false otherwise, and data is never set.
        object : DBTaskRx(callback) {
            override fun doInBackground(): BizResult? {
                val result = BizResult(BusinessId.IS_RESERVE_FROM_DB).apply {
                    succeed = false
                }

                try {
                    // Key building sits inside the try, so a start time or id that makes the
                    // concatenated string unparsable as a Long lands in the NumberFormatException
                    // catch below.
                    val reserve: Reserve? = DbService.getInstance().loadNote(getReservePrimaryKey(videoId, startTime),
                            Reserve::class.java)

                    if (reserve != null) {
                        result.succeed = true
                    }
                } catch (e: SQLException) {
                    Log.e(TAG, "isReserved() e = " + e.message)
                } catch (e: NumberFormatException) {
                    Log.e(TAG, "isReserved() e = " + e.message)
                }

                return result
            }
        }.execute()
    }

    /**
     * Joins the decimal strings of both values and parses the result. For example, 7 and
     * 1700000000000 give "71700000000000", which parses to 71700000000000. A joined string too
     * long for a Long, or a negative start time such as 7 and -5 giving "7-5", throws
     * NumberFormatException.
     */
    private fun getReservePrimaryKey(vodId: Int, startTimeAsLong: Long): Long {
        return ((vodId.toString() + "" + startTimeAsLong.toString()).toLong())
    }

}

/*
 * Turns details of the current channel into a heart-beat event map, and sends analytics maps to
 * the server. reportAnalytics packs the given map into a ParamsBuilder request body and posts it
 * through the AnalyticsRequest service on an IO thread; the outcome is only logged, on the main
 * thread. The shared instance is built on demand from the application context and kept in the
 * inherited mInstance slot.
 */
package com.app.analytics

import android.content.Context
import com.app.TvApplication
import io.reactivex.android.schedulers.AndroidSchedulers
import com.app.analytics.v3.AnalyticsManager
import com.app.analytics.v3.AnalyticsTracker
import io.reactivex.disposables.Disposable
import com.app.service.NetworkService
import com.app.service.ParamsBuilder
import com.app.service.request.AnalyticsRequest
import io.reactivex.schedulers.Schedulers
import com.app.types.ChannelInfo
import com.app.util.Log

class AnalyticsChildManager(context: Context):AnalyticsManager(){

    var mTimer : Disposable? = null

    init {
        mContext = context
    }

    fun startHeartBeat() {}

    fun stopHeartBeat() {}

    private fun sendHeartBeat() {
        val heartBeatMap = getHeartBeatMap(channelInfo)
        AnalyticsTracker.sendEvent(mContext, "heart_beat", heartBeatMap)
    }

    /**
     * Returns an empty map when info is null. Otherwise every value is turned into a string, and
     * videoName and the URL fall back to an empty string when null.
     */
    private fun getHeartBeatMap(info: ChannelInfo?): HashMap<String, String> {
        val map = HashMap<String, String>()
        if(info != null) {
            map["p2p"] = isP2p(info).toString()
            map["quality"] = info.channelUrl.level.toString()
            map["content_type"] = info.playType.toString()
            map["content_id"] = info.videoId.toString()
            map["content_title"] = info.videoName ?: ""
            map["url"] = info.channelUrl.url ?: ""
            map["show_id"] = info.showId.toString()
            map["show_name"] = info.showName
        }
        return map
    }


    companion object {
        val instance:AnalyticsChildManager get() {
            // mInstance is replaced whenever it holds anything other than an
            // AnalyticsChildManager, null included, so the cast below succeeds after this check.
            if(mInstance !is AnalyticsChildManager) {
                mInstance =
                    AnalyticsChildManager(
                        TvApplication.getApplication()
                    )
            }
            return mInstance as AnalyticsChildManager
        }
    }

    override fun reportAnalytics(map: HashMap<String, Any>) {
        Log.d("AnalyticsManager", "Analytics data : $map")
        val builder = ParamsBuilder()
        map.let { builder.addAll(it) }
        // The subscription is not kept, and failures only reach the debug log, so the caller gets
        // no result either way.
        NetworkService.get().create(AnalyticsRequest::class.java)
            .reportAnalytics(builder.requestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Log.d("AnalyticsManager", "Analytics Success")
            }, {
                Log.d("AnalyticsManager", "Analytics Error ："+ it)
            })
    }
}

/*
 * Fetches stream data for a list of channel ids and removes every section whose style layout is
 * not 2. It then broadcasts the trimmed response on the default EventBus. The network call runs on
 * the io scheduler, while filtering and posting run on the main thread, so subscribers receive
 * data that is already filtered. Errors are only logged, so no event is posted when the request
 * fails.
 */
package com.app.data.source

import io.reactivex.android.schedulers.AndroidSchedulers
import com.app.event.EventMessage
import com.app.service.NetworkService
import com.app.service.ParamsBuilder
import com.app.service.request.AllStreamRequest
import com.app.service.response.RspAllStream
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import com.app.util.AppUtils
import com.app.util.Log

import org.greenrobot.eventbus.EventBus

class PlayerRepository {

    companion object {
        private var TAG = "PlayerRepository"
        var KEY_CHANNEL_URL_LIST = "key_channel_url_list"
            private set
    }

    /**
     * 请求所有频道的流数据
     * idStr：频道Id列表
     * event：请求成功后，广播的EventMessage消息码
     */
    @JvmOverloads
    fun getAllChannels(idStr: List<String>, event: Int = 5246983) {
        // An empty id list returns at once, with no request and no event.
        if (AppUtils.isCollectionEmpty(idStr)) {
            return
        }

        val builder = ParamsBuilder()
        builder.addAll("id", idStr)
        // The request runs on the Schedulers.io() scheduler, and the results are delivered on AndroidSchedulers.mainThread().
        NetworkService.get().create(AllStreamRequest::class.java).getAllStream(builder.build())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<RspAllStream> {
                    Log.i(TAG, "getAllChannels() accept rspAllStream!")
                    //过滤非Slide页面
                    clearStyleSlideType(it)
                    // Subscribers match on this event code, so a caller can pass its own code to
                    // tell its response apart from other requests.
                    EventBus.getDefault().post(EventMessage(event, it))
                }, Consumer<Throwable> {
                    Log.i(TAG, "getAllChannels() accept throwable! message = " + it.message)
                })
    }

    /**
     * Changes the response in place by removing entries through each section list's iterator. A
     * section with a null style does not equal layout 2, so it is removed as well. Data beans with
     * null or empty section lists are left as they are.
     */
    private fun clearStyleSlideType(rspAllStream: RspAllStream) {
        try {
            if (rspAllStream.data == null || rspAllStream.data.isEmpty()) {
                return
            }
            for (dataBean in rspAllStream.data) {
                val sectionsBeans = dataBean.sections
                if (sectionsBeans == null || sectionsBeans.isEmpty()) {
                    continue
                }
                val iterator = sectionsBeans.iterator()
                while (iterator.hasNext()) {
                    val sectionsBean = iterator.next()
                    if (sectionsBean.style?.layout != 2 ) {
                        iterator.remove()
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception stops the filtering and is only logged, so the response that is then
            // posted may be only partly filtered.
            Log.i(TAG, "clearStyleSlideType e = " + e.message)
        }

    }

}

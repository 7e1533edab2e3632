/*
 * Wraps the thread and post endpoints. Each method packs its arguments into a ParamsBuilder body
 * and passes the matching request() call to the inherited call helper, which reports to the given
 * CallBack. upload differs: it builds a multipart map and subscribes itself with RxJava.
 */
package com.app.thread

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import com.app.service.BaseService
import com.app.service.CallBack
import com.app.service.ParamsBuilder
import com.app.service.response.RspEmpty
import com.app.service.response.RspMyPostList
import com.app.service.response.RspMyThreadList
import com.app.service.response.RspPost
import com.app.service.response.RspPostList
import com.app.service.response.RspThread
import com.app.service.response.RspThreadList
import com.app.service.response.RspUpload
import com.app.util.EmojiUtil
import com.app.utils.FileUtils
import com.luck.picture.lib.entity.LocalMedia
import okhttp3.MediaType
import okhttp3.RequestBody
import java.io.File
import java.util.LinkedHashMap

class ThreadService : BaseService() {
    /**
     * 作者的话题
     */
    fun getMyThreadList(page: Int, callBack: CallBack<RspMyThreadList>) {
        val builder = ParamsBuilder()
        builder.add("page", page)
        call(request().myThread(builder.requestBody), callBack)
    }

    /**
     * 我回复的帖子和@我的帖子 (type: which of the two lists)
     */
    fun getMyPostList(type: Int, page: Int, callBack: CallBack<RspMyPostList>) {
        val builder = ParamsBuilder()
        builder.add("type", type)
        builder.add("page", page)
        call(request().myPost(builder.requestBody), callBack)
    }

    fun getPost(id: Int, callBack: CallBack<RspPost>) {
        val builder = ParamsBuilder()
        builder.add("id", id)
        call(request().post(builder.requestBody), callBack)
    }

    fun getPostList(threadId: Int, page: Int, callBack: CallBack<RspPostList>) {
        val builder = ParamsBuilder()
        builder.add("thread_id", threadId)
        builder.add("page", page)
        call(request().postList(builder.requestBody), callBack)
    }

    /**
     * 单主题
     */
    fun getThread(id: Int, callBack: CallBack<RspThread>) {
        val builder = ParamsBuilder()
        builder.add("id", id)
        call(request().thread(builder.requestBody), callBack)
    }

     /**
     * source:查询源
     * page:页码
     * topic_id:话题ID
     */
    fun getThreadList(source: Int, page: Int, topicId:Int = 0, callBack: CallBack<RspThreadList>) {
        // topic_id is always sent, as 0 when left at its default. Because callBack follows it
        // without a default, callers that skip topicId must pass callBack by name.
        val builder = ParamsBuilder()
        builder.add("source", source)
        builder.add("page", page)
        builder.add("topic_id", topicId)
        call(request().threadList(builder.requestBody), callBack)
    }


    /**
     * 发布评论
     */
    fun savePost(threadId: Int, replyId: Int, content: String, callBack: CallBack<RspEmpty>) {
        // reply_id is included only for a non-zero replyId, so 0 leaves it out of the request.
        // Content goes through EmojiUtil.maskEmoji here, while saveThread sends its content
        // unchanged.
        val builder: ParamsBuilder = ParamsBuilder()
        builder.add("thread_id", threadId)
        if (replyId != 0)
            builder.add("reply_id", replyId)
        builder.add("content", EmojiUtil.maskEmoji(content))
        call(request().postSave(builder.requestBody), callBack)
    }

    /**
     * 创建话题
     */
    fun saveThread(
        topicId: Int,
        title: String,
        content: String,
        urls: List<String>?,
        callBack: CallBack<RspEmpty>
    ) {
        val builder: ParamsBuilder = ParamsBuilder()
        builder.add("topic_id", topicId)
        builder.add("title", title)
        builder.add("content", content)
        // A null urls list omits the key entirely, while an empty list still goes to addAll.
        if (urls != null) {
            builder.addAll("urls", urls)
        }

        call(request().threadSave(builder.requestBody), callBack)
    }


    fun upload(selectList: List<LocalMedia>, listener: CallBack<RspUpload>) {
        // An empty selection returns without calling the listener at all, so neither callback ever
        // fires.
        if (selectList.isEmpty()) {
            return
        }

        val map: MutableMap<String, RequestBody> = LinkedHashMap()
        for (media: LocalMedia in selectList) {
            // Uses the compressed file only when the media was compressed and is not a GIF; GIFs
            // always upload from their original path.
            val file = File(if (media.isCompressed && media.mimeType != "image/gif") media.compressPath else media.path)
            // The first file whose FileUtils.getFileSizeFormat value exceeds 5 aborts the whole
            // upload with onError on the calling thread, before any request is made.
            if (FileUtils.getFileSizeFormat(file) > 5) {
                listener.onError(Throwable("请选择单个小于5MB的图片"))
                return
            }
            val requestBody =
                RequestBody.create(MediaType.parse("multipart/form-data"), file)
            // The key closes the quoted part name and appends a filename attribute, so the part
            // carries the file's name. Two files with the same name share a key, and the later one
            // replaces the earlier.
            map["file\"; filename=\"" + file.name] = requestBody
        }

        // Subscribed on the io scheduler and observed on the main thread, so these callbacks run
        // on the UI thread, unlike the size-check error above.
        request().uploadImages(false, ParamsBuilder().build(), map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<RspUpload> { data -> listener.response(data) },
                Consumer<Throwable> {
                    listener.onError(
                        it
                    )
                })
    }
}

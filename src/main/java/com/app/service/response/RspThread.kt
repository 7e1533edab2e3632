/*
 * Holds a thread-detail response as a nullable Data payload plus err_code, and every field has a
 * default, so a no-argument instance carries an empty Data and err_code 0.
 */
package com.app.service.response



/**
 * app 话题详情
 *
 */
data class RspThread(var data: Data? = Data(),
                       var err_code: Int? = 0) {

    /**
     * Only topic defaults to null, reusing RspThreadList's TopicBean type, so it needs a null
     * check even when other fields hold empty defaults.
     */
    data class Data(
            var avatar:String? = "",
            var content:String? = "",
            var favorited:Boolean? = false,
            var highlighted:Boolean? = false,
            var id:Int? = 0,
            var posts:Int? = 0,
            var ups:Int? = 0,
            var nickname:String? = "",
            var sticky:Boolean? = false,
            var title:String? = "",
            var created_at:String? = "",
            var topic_id:Int? = 0,
            var type:Int? = 0,
            var uped:Boolean? = false,
            var urls:List<String>? = emptyList(),
            var user_id:Int? = 0,
            var topic: RspThreadList.Data.TopicBean? = null)
}

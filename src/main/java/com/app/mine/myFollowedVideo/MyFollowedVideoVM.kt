/*
 * Loads the followed-video list through FollowedVideoService and publishes the result as LiveData.
 * Both success and error set loading to false and mIsLoadDataEnd to true. isEmpty is always worked
 * out from the current value of data.
 */
package com.app.mine.myFollowedVideo

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.app.service.CallBack
import com.app.service.response.RspFollowedVideo

class MyFollowedVideoVM(application: Application) : AndroidViewModel(application) {

    val loading = MutableLiveData<Boolean>()
    val isEmpty = MutableLiveData<Boolean>()
    var mIsLoadDataEnd = MutableLiveData<Boolean>()

    val data = MutableLiveData<List<RspFollowedVideo.DataBean>>()

    private fun onSuccessRsp(list: MutableList<RspFollowedVideo.DataBean>) {
        data.value = list
        loading.value = false
        mIsLoadDataEnd.value = true

        // A null list and an empty list both count as empty.
        isEmpty.value = data.value.isNullOrEmpty()
    }

    fun onErrorRsp() {
        loading.value = false
        mIsLoadDataEnd.value = true
        // An error does not change data, so isEmpty reflects the last successful load, or true if
        // nothing has loaded yet.
        isEmpty.value = data.value.isNullOrEmpty()
    }

    fun requestData() {
        val service = FollowedVideoService()
        service.getFollowedVideo(object : CallBack<RspFollowedVideo> {
            override fun onError(throwable: Throwable) {
                onErrorRsp()
            }

            override fun response(t: RspFollowedVideo) {
                // Any non-zero err_code is handled the same way as a failed request.
                when (t.err_code) {
                    0 -> {
                        onSuccessRsp(t.data as MutableList<RspFollowedVideo.DataBean>)
                    }
                    else -> {
                        onErrorRsp()
                    }
                }
            }
        })
    }
}

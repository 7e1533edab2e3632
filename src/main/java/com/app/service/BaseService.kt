/*
 * Base for service classes. call runs an Rx Observable on the IO scheduler and delivers its result
 * or error to an optional CallBack on the Android main thread, while create and request obtain
 * Retrofit interfaces from NetworkService. Errors also pass through onError, where an HTTP 403
 * clears the stored user info.
 */
package com.app.service

import android.annotation.SuppressLint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.Observable
import com.app.libuser.bean.UserInfoUtil
import com.app.service.request.Request
import com.app.util.Log

abstract class BaseService {

    companion object {
        @JvmField
        var TAG = "BaseTask"
    }

    open fun getTag() = ""

    @SuppressLint("CheckResult")
    fun <T> call(observable: Observable<T>, callback: CallBack<T>? = null) {
        // The returned Disposable is dropped, so the subscription cannot be cancelled from here;
        // with a null callback only the 403 handling and logging below take effect.
        observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result ->
                    callback?.response(result)
                },
                { throwable ->
                    callback?.onError(throwable)
                    onError(throwable)
                    Log.e(TAG, "error ${throwable.message}")
                }
            )
    }

    /**
     * 创建外部service接口
     */
    fun <T> create(c: Class<T>): T {
        return NetworkService.get().create(c)
    }

    fun onError(e: Throwable) {
        // 返回403时清空user info
        if (e is retrofit2.HttpException) {
            if (e.code() == 403) {
                UserInfoUtil.clearUserInfo()
            }
        }
    }

    /**
     * 获取Request
     */
    fun request(): Request {
        return NetworkService.get().create(Request::class.java)
    }
}

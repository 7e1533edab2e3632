/*
 * Wraps the user endpoints of BaseService: each method builds a request body with ParamsBuilder,
 * sends it through call or an RxJava chain, stores the result through UserInfoUtil and then
 * reports to a CallBack or ResponseListener. Login saves the returned token and then fetches the
 * profile with getUser, passing the caller's callback on, so the caller hears success only once
 * the profile is loaded and stored. Avatar uploads post the image first and then send the returned
 * address to updateUser, yielding a User that holds only the result code and the avatar.
 */
package com.app.login

import android.text.TextUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import com.app.integral.IntegralToastUtils
import com.app.libuser.bean.User
import com.app.libuser.bean.UserInfoUtil
import io.reactivex.Observable
import com.app.service.BaseService
import com.app.service.CallBack
import com.app.service.ParamsBuilder
import com.app.service.ResponseListener
import com.app.service.response.RspLogin
import com.app.service.response.RspUpload
import com.app.service.response.RspUser
import io.reactivex.ObservableSource
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import com.app.utils.Log
import com.luck.picture.lib.entity.LocalMedia
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

class UserService  : BaseService() {

    /**
     * The callback is optional; the parsed profile is stored through UserInfoUtil.updateUser
     * before it is passed on.
     */
    fun getUser(back: CallBack<User>? = null) {
        call(request().userInfo(ParamsBuilder().getRequestBody()),
            object : CallBack<RspUser> {
                override fun onError(throwable: Throwable) {
                    back?.onError(throwable)
                }

                override fun response(t: RspUser) {
                    val data = User.Companion().parse(t)
                    UserInfoUtil.updateUser(data)
                    back?.response(data)
                }

        })
    }



    fun login(provider: Int, open_id: String, access_token: String, listener: CallBack<User>) {
        val builder = ParamsBuilder()
        builder.add("provider", provider)
        builder.add("open_id", open_id)
        builder.add("access_token", access_token)
        // The country code is fixed; only provider, open_id and access_token come from the caller.
        builder.add("country_code", "+86")
        call(request().login(builder.getRequestBody()),
            object : CallBack<RspLogin> {

                override fun onError(throwable: Throwable) {
                    listener.onError(throwable)
                }

                override fun response(t: RspLogin) {
                    // Without a token nothing is saved and the listener receives onError. The
                    // token is saved before getUser is called.
                    if (t.data?.token == null) {
                        listener.onError(Throwable("login failed"))
                    }
                    t.data?.token?.let {
                        saveToken(it)
                        getUser(listener)
                        // The reward toast is shown only when a token came back, after the profile
                        // request has been sent.
                        t.data?.reward?.let { r ->
                            IntegralToastUtils.toast(r.desc,r.amount)
                        }
                    }
                }

            })


    }




    fun updateUser(param: ParamsBuilder, listener: ResponseListener<RspUser>) {
        call(request().updateUser(param.getRequestBody()),
            object : CallBack<RspUser> {
                override fun onError(throwable: Throwable) {
                    listener.onFail(throwable)
                }

                override fun response(t: RspUser) {
                    // The profile is stored before the listener runs, so the listener reads the
                    // updated values; saveUser skips storing on a non-zero code, missing data or
                    // an empty phone, yet onSuccess is still called.
                    saveUser(t)
                    listener.onSuccess(t)
                    t.data?.reward?.let { r ->
                        IntegralToastUtils.toast(r.desc,r.amount)
                    }
                }

            })

    }


    fun getData(listener: ResponseListener<User>) {
        // Built only from locally stored values, with no request, and delivered synchronously.
        val user = User()
        user.city = UserInfoUtil.getCity()
        user.username = UserInfoUtil.getUserName()
        user.phone = UserInfoUtil.getPhoneNum()
        user.birthday = UserInfoUtil.getBirthday()
        user.gender = UserInfoUtil.getGander()
        user.avatar = UserInfoUtil.getAvatar()
        user.auths = UserInfoUtil.getAuths()
        listener.onSuccess(user)
    }

    private fun bindLifecycle(observable: Observable<RspUser>) {}

    /**
     * 先上传图片，再用返回的地址更新头像
     */
    fun upload(
        select : LocalMedia,
        listener: CallBack<User>) {
        try {
            // Errors building the file or part are caught below, printed and passed to the
            // listener's error callback.
            val file = File(select.compressPath)
            var avater: String? = ""
            val part = MultipartBody.Part.createFormData("file", "blob.jpg",
                RequestBody.create(MediaType.parse("multipart/form-data"), file))

            // flatMap turns a non-zero upload code into an error and otherwise sends the first
            // returned address as the avatar; the chain runs on the io scheduler and reports on
            // the main thread.
            request().upload(false,ParamsBuilder().build(),part).flatMap(Function<RspUpload, ObservableSource<RspUser>> { rspUpload: RspUpload ->
                if (rspUpload.err_code != 0) {
                    return@Function Observable.error(Throwable(rspUpload.err_msg))
                }
                // avater is written here before updateUser is subscribed, so the success consumer
                // reads the uploaded address; null data leaves it null, and an empty list throws
                // inside the mapper, which RxJava routes to the error consumer.
                avater = rspUpload.data?.get(0)
                val param = ParamsBuilder()
                param.add("avatar",avater)
                request().updateUser(param.getRequestBody())
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer {
                listener.response(parseResponse(it,avater)) },Consumer{
                listener.onError(it) })

        }catch (e: Exception){
            println(e.message)
            listener.onError(e)
        }

    }



    /**
     * code falls back to 0 when err_code is null; other fields stay at User's defaults.
     */
    private fun parseResponse(rspUser: RspUser,  avatar: String?):User {
        val user = User()
        user.code = rspUser.err_code ?: 0
        user.avatar = avatar
        return user
    }

    /**
     * 先上传图片，再用返回的地址更新头像
     */
    fun upload(
        arrayByte: ByteArray,
        listener: ResponseListener<User>) {
        var avater: String? = ""
        val part = MultipartBody.Part.createFormData("file", "blob.jpg",
            RequestBody.create(MediaType.parse("image/jpeg"), arrayByte))
        request().upload(false,ParamsBuilder().build(),part).flatMap(Function<RspUpload, ObservableSource<RspUser>> { rspUpload: RspUpload ->
            if (rspUpload.err_code != 0) {
                return@Function Observable.error(Throwable(rspUpload.err_msg))
            }
            avater = rspUpload.data?.get(0)
            val param = ParamsBuilder()
            param.add("avatar",avater)
            request().updateUser(param.getRequestBody())
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer {
            listener.onSuccess(parseResponse(it,avater)) },Consumer{
            listener.onFail(it) })

    }




    private fun saveToken(token: String?) {
        UserInfoUtil.saveToken(token)
    }

    private fun saveUser(user: RspUser) {
        Log.e("LoginModel", "save")
        // Only a zero code with data is parsed, and a parsed user without a phone is not stored.
        if (user.err_code == 0 && user.data != null) {
            val user1 = User.Companion().parse(user)
            if (!TextUtils.isEmpty(user1.phone)) {
                UserInfoUtil.updateUser(user1)
            }
        }
    }

    private fun getToken(): String? {
        return UserInfoUtil.getToken()
    }

}

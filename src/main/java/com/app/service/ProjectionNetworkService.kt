/*
 * Keeps one Retrofit instance for the projection service, which sits on the host of
 * Config.currentServer but on its own port. get() derives the base URL on each call and rebuilds
 * the Retrofit, with BaseRetrofit.genericClient(), only when that URL changes.
 */
package com.app.service

import android.text.TextUtils
import com.app.Config
import com.app.util.Log
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class ProjectionNetworkService : BaseRetrofit() {

    companion object {

        private var mBaseUrl: String? = null
        /** Port of the projection service on the server host; tests point it at a loopback stand-in. */
        @JvmStatic var mProjectionPort = 16883
        /** Host used when no server is configured; tests point it at loopback. */
        @JvmStatic var fallbackServer = "http://203.0.113.10"
        private var mRetrofit: Retrofit? = null

        private fun getBaseUrl(): String {
            val server = Config.currentServer
            return if (!TextUtils.isEmpty(server)) {
                if (server.split(":".toRegex()).dropLastWhile { it.isEmpty() }
                        .toTypedArray().size == 3) {
                    server.substring(0, server.lastIndexOf(":"))
                } else {
                    server
                }
            } else {
                fallbackServer
            }
        }

        fun get(): Retrofit {
            try {
                if (mRetrofit == null || !TextUtils.equals(mBaseUrl, "${getBaseUrl()}:$mProjectionPort")) {
                    mBaseUrl = "${getBaseUrl()}:$mProjectionPort"
                    mRetrofit = Retrofit.Builder()
                        .addConverterFactory(GsonConverterFactory.create())
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .baseUrl(mBaseUrl!!)
                        .client(genericClient())
                        .build()
                }
            } catch (e: Exception) {
                Log.e("ProjectionNetworkServic", "msg : ${e.message}")
                mBaseUrl = null
            }
            return mRetrofit!!
        }
    }
}

/*
 * Builds the shared OkHttp client that Retrofit services use. Its single interceptor adds a
 * user-agent and token header to each request. When the current server is the main host and the
 * request does not set Encrypt to false, it also replaces the body with an AES-encoded JSON body
 * and decodes the response body using the timestamp the server sends back. The private
 * encode/decode helpers and the user-agent cleaner are reached only through that interceptor.
 * Connect, read and write timeouts are each 30 seconds, and proxies are bypassed.
 */
package com.app.service

import android.os.Build
import android.webkit.WebSettings
import com.androidyuan.aesjni.AESEncrypt
import com.app.Config
import com.app.TvApplication
import com.app.extended.context
import com.app.libuser.bean.UserInfoUtil
import com.app.util.Log
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer
import java.io.IOException
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.SocketTimeoutException
import java.net.URI
import java.util.Collections
import java.util.concurrent.TimeUnit

abstract class BaseRetrofit {

    companion object {

        @Synchronized
        private fun decrypt(str: String, timestamp: Long): String {
            if (str.isEmpty())
                return str
            val data = AESEncrypt.decode(context(), str, timestamp)
            val result = String(data)
            Log.i("cipher", "decrypt result $result")
            return result
        }

        /**
         * Encodes the UTF-8 bytes of the text, but falls back to the plain text when the native
         * call gives null, an empty string or UNSIGNATURE. In that case the request goes out
         * unencoded while still carrying the Timestamp and Version headers.
         */
        @Synchronized
        private fun encrypt(str: String, timestamp: Long): String {
            if (str.isEmpty())
                return str
            val data = AESEncrypt.encode(context(), str.toByteArray(), timestamp)
            val result = data ?: str
            Log.i("cipher", "encrypt result $data")
            return if (result == "UNSIGNATURE" || result.isNullOrEmpty()) {
                str
            } else {
                result
            }
        }

        /**
         * Prefers the WebView default user agent. It falls back to the http.agent system property
         * below API 17 or if that call throws, and returns an empty string when neither yields a
         * value.
         */
        private fun getUserAgent(): String {
            val userAgent: String? = if (Build.VERSION.SDK_INT >= 17) {
                try {
                    WebSettings.getDefaultUserAgent(TvApplication.application)
                } catch (e: Exception) {
                    System.getProperty("http.agent")
                }
            } else {
                System.getProperty("http.agent")
            }
            if (userAgent != null) {
                val sb = StringBuilder()
                val length = userAgent.length
                var i = 0
                while (i < length) {
                    val c = userAgent[i]
                    if (c > '\u001f' && c < '\u007f')
                        sb.append(c)
                    else
                        sb.append(String.format("\\u%04x", c.toInt()))
                    i++
                }
                return sb.toString()
            }
            return ""
        }

        /**
         * 通用
         */
        fun genericClient(): OkHttpClient {
            // A new client is built on every call, and the interceptor reads the token and current
            // server per request, not at build time.
            return OkHttpClient.Builder().addInterceptor { chain ->
                var request = chain.request()
                val requestBuilder = request.newBuilder()
                    .addHeader("User-Agent", getUserAgent()) // 动态获取
                    .addHeader("Authorization", UserInfoUtil.getToken()) // user token
                // A request opts out by setting its Encrypt header to false; the same flag decides
                // whether the response is decoded.
                val encrypt = request.header("Encrypt")
                if (Config.currentServer == "https://main.example" && encrypt != "false") {
                    // The original body must be read before it is replaced, and the request is
                    // resent as POST with a JSON body whatever its method was.
                    val str = requestBodyToString(request.body())
                    val timestamp = System.currentTimeMillis()
                    val e = encrypt(str, timestamp)
                    val requestBody = RequestBody.create(MediaType.parse("application/json"), e)
                    // Carries the millisecond value passed to encrypt so the server can decode
                    // with the same input.
                    requestBuilder.addHeader("Timestamp", timestamp.toString())
                    requestBuilder.addHeader("Version", "1")
                    requestBuilder.addHeader("Content-Type", "application/json")
                    requestBuilder.post(requestBody)
                }
                request = requestBuilder.build()
                // Only a socket timeout is caught: it becomes a synthetic 200 response with body
                // {"err_code": -1}, so callers parse an error code, while other IOExceptions still
                // propagate.
                var response = try {
                    chain.proceed(request)
                } catch (e: SocketTimeoutException) {
                    android.util.Log.e("BaseRetrofit", "SocketTimeoutException")
                    Response.Builder().request(request).protocol(Protocol.HTTP_1_1)
                        .code(200).body(ResponseBody.create(null, "{\"err_code\": -1}"))
                        .message("SocketTimeoutException").build()
                }
                if (Config.currentServer == "https://main.example" && encrypt != "false") {
                    val responseBody = response.body()
                    // A missing Timestamp header, as on the synthetic timeout response, gives 0.
                    val timestamp = response.header("Timestamp", "0")?.toLong() ?: 0L
                    // string() consumes the whole body, which is why it is rebuilt below as a
                    // text/plain body holding the decoded text.
                    val source = responseBody?.string() ?: ""
                    responseBody?.close()
                    val decrypt = decrypt(source, timestamp)
                    val body = ResponseBody.create(
                        MediaType.parse("text/plain; charset=utf-8"),
                        decrypt
                    )
                    response = response.newBuilder().body(body).build()
                    response.close()
                }
                response
            }.connectTimeout(30L, TimeUnit.SECONDS)
                .readTimeout(30L, TimeUnit.SECONDS)
                .writeTimeout(30L, TimeUnit.SECONDS)
                .proxy(Proxy.NO_PROXY)
                .proxySelector(object : ProxySelector() {
                    override fun select(uri: URI): List<Proxy> {
                        return Collections.singletonList(Proxy.NO_PROXY)
                    }

                    override fun connectFailed(uri: URI, sa: SocketAddress, ioe: IOException) {
                        // Empty
                    }

                })
                .build()
        }

        /**
         * Writes the body into an in-memory okio Buffer and reads it back as UTF-8; a null body
         * gives an empty string, which encrypt passes through unchanged.
         */
        fun requestBodyToString(requestBody: RequestBody?): String {
            return if (requestBody != null) {
                val buffer = Buffer()
                requestBody.writeTo(buffer)
                buffer.readUtf8()
            } else {
                ""
            }
        }

    }

}

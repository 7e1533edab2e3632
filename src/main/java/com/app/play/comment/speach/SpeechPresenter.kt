/*
 * Runs one round of cloud speech recognition. start saves and mutes the music stream, shows the
 * volume dialog and begins listening. The listener passes volume levels to the dialog and collects
 * partial results. The final result is joined and handed to the SpeechInterface given to init.
 * stop, an error and a final non-empty result each restore the saved volume and close the dialog,
 * and destroy releases the recognizer. init must be called before results arrive, or they are
 * dropped.
 */
package com.app.play.comment.speach

import android.content.Context
import android.content.Context.AUDIO_SERVICE
import android.media.AudioManager
import android.media.AudioManager.STREAM_MUSIC
import android.os.Bundle
import com.app.R
import com.app.extended.toast
import com.app.util.Log
import com.app.util.SpeechJsonParser
import com.iflytek.cloud.InitListener
import com.iflytek.cloud.RecognizerListener
import com.iflytek.cloud.RecognizerResult
import com.iflytek.cloud.SpeechConstant
import com.iflytek.cloud.SpeechError
import com.iflytek.cloud.SpeechRecognizer
import org.json.JSONException
import org.json.JSONObject

class SpeechPresenter(private val mContext: Context) {

    //语音配置对象初始化
    private var mIat: SpeechRecognizer? = null
    /**
     * Set only by init; while it is null, a finished result is not delivered anywhere.
     */
    private var mSpeechInterface: SpeechInterface? = null
    /**
     * Partial texts keyed by their sn field. The linked map keeps insertion order, so joining its
     * values rebuilds the sentence, and a repeated sn replaces its text in its first position.
     */
    private val mIatResults = LinkedHashMap<String?, String?>()
    /**
     * Music level saved by switchVolume(false) and written back by switchVolume(true).
     */
    private var mCurrentVolume = 0
    private var mVolumeDialog: SpeechVolumeDialog? = null
    private val mRecoListener = object : RecognizerListener {
        override fun onVolumeChanged(volume: Int, data: ByteArray) {
            Log.e(TAG, "onVolumeChanged" + volume.toString())
            mVolumeDialog?.updateVolume(volume)
        }

        override fun onEvent(eventType: Int, arg1: Int, arg2: Int, obj: Bundle?) {
        }

        override fun onResult(result: RecognizerResult?, isLast: Boolean) {
            Log.e(TAG, "onResult$result")
            if (result != null) {
                printResult(result, isLast)
            }
        }

        override fun onBeginOfSpeech() {
            Log.e(TAG, "onBeginOfSpeech")
            // Drops fragments from an earlier session so they are not joined into the new text.
            mIatResults.clear()
        }

        override fun onEndOfSpeech() {
            Log.e(TAG, "onEndOfSpeech")
        }

        override fun onError(error: SpeechError) {
            Log.e(TAG, "onError" + error.getPlainDescription(true))
            val text = error.getPlainDescription(true)
            // Closes the session the same way stop does, then shows the error description to the
            // user.
            switchVolume(true)
            mVolumeDialog?.dismiss()
            toast(text)
        }
    }

    init {
        initSpeech()
    }

    private fun initSpeech() {
        mIat = SpeechRecognizer.createRecognizer(mContext, InitListener { code -> Log.e(TAG, "initSpeech$code") })
        // 语音识别配置

        if (mIat != null) {
            mIat?.setParameter(SpeechConstant.LANGUAGE, "zh_cn")
        }
        if (mIat != null) {
            mIat?.setParameter(SpeechConstant.ACCENT, "mandarin ")
        }
        if (mIat != null) {
            mIat?.setParameter(SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_CLOUD)
        }

        mVolumeDialog = SpeechVolumeDialog(mContext, R.style.speechVolumDialog)
    }

    /**
     * If the JSON can't be parsed, sn stays null, so all such results share one key and each
     * overwrites the previous one. Example: sn "1" gives "hello" and sn "2" with isLast gives
     * "world", so "helloworld" is delivered.
     */
    private fun printResult(result: RecognizerResult?, isLast: Boolean) {
        val text = SpeechJsonParser.parseIatResult(result?.resultString)
        var sn: String? = null
        // 读取json结果中的sn字段
        try {
            val resultJson = JSONObject(result?.resultString)
            sn = resultJson.optString("sn")
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        mIatResults[sn] = text

        val resultBuffer = StringBuilder()
        for (key in mIatResults.keys) {
            resultBuffer.append(mIatResults[key])
        }

        // Output is delivered only on the last result with non-empty joined text.
        if (isLast && resultBuffer.isNotEmpty()) {
            mSpeechInterface?.showSpeechResult(resultBuffer.toString())
            switchVolume(true)
            mVolumeDialog?.dismiss()
        }
    }

    fun destroy() {
        Log.e(TAG, "destroy$mIat")
        // Volume is restored here only while still listening, since stop, an error or a final
        // result has already put it back.
        if (mIat?.isListening == true) {
            switchVolume(true)
        }
        mVolumeDialog?.dismiss()
        if (mIat != null) {
            mIat?.cancel()
        }
        if (mIat != null) {
            mIat?.destroy()
        }
    }

    fun cansel() {

    }

    /**
     * With open false, it saves the current music level and sets it to 0. With open true, it sets
     * the saved level back.
     */
    private fun switchVolume(open: Boolean) {
        val audioManager = mContext.getSystemService(AUDIO_SERVICE) as AudioManager
        if (open) {
            audioManager.setStreamVolume(STREAM_MUSIC, mCurrentVolume, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE)
        } else {
            mCurrentVolume = audioManager.getStreamVolume(STREAM_MUSIC)
            audioManager.setStreamVolume(STREAM_MUSIC, 0, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE)
        }
    }

    fun init(speechInterface: SpeechInterface) {
        mSpeechInterface = speechInterface
    }

    fun start() {
        // Muting comes before listening so the level saved is the user's own, which stop and
        // onError later restore.
        switchVolume(false)
        val ret = mIat?.startListening(mRecoListener)
        Log.e(TAG, "" + ret)
        mVolumeDialog?.show()
    }

    fun stop() {

        Log.e(TAG, "stop$mIat")
        mIat?.stopListening()
        switchVolume(true)
        mVolumeDialog?.dismiss()
    }

    companion object {
        var TAG = "SpeechPresenter"
    }
}

/*
 * Hosts the About screen: it binds activity_about to an AboutViewModel through data binding,
 * routes the agreement and policy links through RouterManager, and copies the installation id when
 * the app name is long-pressed. showPopupMenu lets the user pick the release or test server. A
 * long press on the title's right button, armed once that menu has been shown, opens a dialog for
 * a custom test URL. Both paths end in selectServer, which wipes cached config and user state and
 * restarts MainActivity in a fresh task. The other private methods load an interstitial ad and
 * build RxJava streams and a Fresco request.
 */
package com.app.mine.setting

import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.widget.EditText
import android.widget.PopupMenu
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import com.app.Config
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.Observable
import io.reactivex.Observer
import com.app.R
import com.app.ad.utils.Utils
import com.app.base.activity.StatusActivity
import com.app.data.source.AppConfigManager
import com.app.databinding.ActivityAboutBinding
import com.app.extended.toast
import com.app.libuser.bean.UserInfoUtil
import com.app.main.MainActivity
import com.app.mine.setting.viewmodel.AboutViewModel
import com.app.route.RouterManager
import com.app.util.Log
import com.app.util.SharedPreferencesUtils
import com.baidu.mobads.AdSize
import com.baidu.mobads.InterstitialAd
import com.baidu.mobads.InterstitialAdListener
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.request.ImageRequestBuilder
import java.util.Arrays
import java.util.concurrent.TimeUnit

class AboutActivity : StatusActivity() {
    private lateinit var mBinding: ActivityAboutBinding
    /**
     * Created at most once by initBaiduPreInsertAd and kept for the activity's lifetime, so later
     * calls reuse the same ad and its listener.
     */
    private var mBaiduInterAd: InterstitialAd? = null
    /**
     * Read only by the log lines of the observer built in test().
     */
    var a: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent and then set as the content, so the binding's root becomes the
        // whole window content.
        mBinding = DataBindingUtil.inflate<ActivityAboutBinding>(
            LayoutInflater.from(this),
            R.layout.activity_about,
            null,
            false
        )
        setContentView(mBinding.root)

        var model = AboutViewModel(this)
        mBinding.aboutViewModel = model
        model.renderView()

        mBinding.agreement.setOnClickListener(View.OnClickListener {
            RouterManager.handleScheme(
                Config.AGREEMENT_URL
            )
        })
        mBinding.policy.setOnClickListener(View.OnClickListener {
            RouterManager.handleScheme(
                Config.POLICY_URL
            )
        })

        // A long press copies SharedPreferencesUtils.getInstallationId() as plain text and shows a
        // toast saying the device id was copied. Returning true consumes the press, so no click
        // fires after it.
        mBinding.textAppName.setOnLongClickListener { v ->
            val clipData = ClipData.newPlainText("Label", SharedPreferencesUtils.getInstallationId().toString())
            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as (ClipboardManager)
            clipboard.setPrimaryClip(clipData)
            toast("设备id复制成功")

            true
        }
    }

    private fun initBaiduPreInsertAd() {
        // Inflated without a parent and appended to rootView on every call.
        var baiduAdContainer = LayoutInflater.from(this).inflate(R.layout.preinsert_ad_baidu, null) as RelativeLayout
        var closeBtn =  baiduAdContainer.findViewById<View>(R.id.ad_close_btn)!!
        closeBtn.setOnClickListener(View.OnClickListener {
        })
        mBinding.rootView.addView(baiduAdContainer)

        // The ad and its listener are built only on the first call. onAdReady makes the container
        // visible and renders the ad into its ad_content_view child.
        if (mBaiduInterAd == null) {
            mBaiduInterAd = InterstitialAd(this, AdSize.InterstitialForVideoPausePlay, "6394106")
            if (null != mBaiduInterAd) {
                mBaiduInterAd!!.setListener(object : InterstitialAdListener {
                    override fun onAdReady() {
                        // 广告准备好后显示
                        baiduAdContainer.visibility = View.VISIBLE
                        if (null != mBaiduInterAd) {
                            mBaiduInterAd!!.showAdInParentForVideoApp(this@AboutActivity, baiduAdContainer.findViewById<View>(R.id.ad_content_view) as RelativeLayout)
                        }
                    }

                    override fun onAdPresent() {
                    }

                    override fun onAdClick(interstitialAd: InterstitialAd) {
                    }

                    override fun onAdFailed(s: String) {
                    }

                    override fun onAdDismissed() {
                    }
                })
            }
        }

        // Square load size of 250dp, converted to pixels for this screen's density.
        val imageHeight: Int = Utils.dip2px(this@AboutActivity, 250f)
        // An ad that has already loaded is shown at once. Otherwise a load starts, and display
        // waits for onAdReady.
        if (mBaiduInterAd != null && mBaiduInterAd!!.isAdReady) {
            if (null != mBaiduInterAd) {
                mBaiduInterAd!!.showAdInParentForVideoApp(this@AboutActivity,  baiduAdContainer.findViewById<View>(R.id.ad_content_view) as RelativeLayout)
            }
        } else {
            if (mBaiduInterAd != null) {
                mBaiduInterAd!!.loadAdForVideoApp(imageHeight, imageHeight)
            }
        }
    }

    /**
     * Order matters here. The new server is set in memory and persisted, then the config cache,
     * the installation id (reset to 0) and the user info are cleared. Only then does MainActivity
     * start, so the restarted app begins on the new server with no state tied to the old one.
     */
    private fun selectServer(server: String) {
        Config.server = server
        SharedPreferencesUtils.saveServer(server)

        AppConfigManager.getInstance().clearCache()
        SharedPreferencesUtils.setInstallationId(0)
        UserInfoUtil.clearUserInfo()

        val intent = Intent(this, MainActivity::class.java)
        // CLEAR_TASK together with NEW_TASK finishes every activity in the task, this one
        // included, and starts MainActivity as its single root.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    private fun showDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("请输入")
        builder.setIcon(android.R.drawable.btn_star)
        val edit = EditText(this)
        builder.setView(edit)
        builder.setPositiveButton("确认") { _, _ ->
            val server = edit.text.toString()
            if (server.isEmpty() || !(server.startsWith("http://") || server.startsWith("https://"))) {
                return@setPositiveButton
            }

            // Saved both in Config and in SharedPreferencesUtils before switching, so the TEST
            // entry of showPopupMenu shows this URL.
            Config.SERVER_TEST = edit.text.toString()
            SharedPreferencesUtils.testServer = Config.SERVER_TEST

            selectServer(Config.SERVER_TEST)
        }

        builder.setNegativeButton("取消") { _, _ ->
            toast("你点了取消")
        }
        builder.setCancelable(true)
        val dialog = builder.create()
        // Back and touches outside the dialog both dismiss it without changing the server.
        dialog.setCanceledOnTouchOutside(true)
        dialog.show()
    }
    fun showPopupMenu() {
        val anchorView: View = mBinding.root.findViewById<View>(R.id.text_right)!!
        val popupMenu = PopupMenu(this, anchorView)
        val menu: Menu = popupMenu.menu
        // Item ids are 1 and 2, but the click handler decides by order. Order 0 picks the release
        // URL, and any other order picks the current Config.SERVER_TEST.
        menu.add(0, 1, 0, "RELEASE:" + "https://api.release.example")
        menu.add(0, 2, 1, "TEST:" + Config.SERVER_TEST)

        popupMenu.setOnMenuItemClickListener { item ->
            selectServer(if (item.order == 0) "https://api.release.example" else Config.SERVER_TEST)
            // Returning false leaves the click unconsumed, and the menu still closes after
            // selectServer.
            false
        }

        popupMenu.setOnDismissListener {
        }
        popupMenu.show()
        // The long-press route to showDialog exists only after this method has run once.
        mBinding.lytTitle.btnRight.setOnLongClickListener {
            showDialog()
            true
        }
    }

    /**
     * Assigned only in test(), so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var observable : Observable<Int>

    private fun test() {
        // On subscription it emits 1, blocks the subscribing thread for five seconds, then emits
        // 2. If the sleep is interrupted, the error goes to onError while the emitter is live, and
        // RxJava then drops the later onNext(2) because the stream has terminated. onComplete is
        // never called.
        observable = Observable.create { emitter ->
            Log.i("yian", "emitter 1")
            emitter.onNext(1)
            try {
                Thread.sleep(5000)
            } catch (e: Exception) {
                if (!emitter.isDisposed) {
                    emitter.onError(e)
                }
            }

            Log.i("yian", "emitter 2")
            emitter.onNext(2)
            Log.i("yian", "emitter complete")
        }

        object : Observer<Int> {
            override fun onSubscribe(d: Disposable) {
                Log.i("yian", "onSubscribe " + " a " + a);
            }

            override fun onNext(t: Int) {
                Log.i("yian", "onNext $t a $a");
            }

            override fun onError(e: Throwable) {
                Log.i("yian", "onError " + " a " + a);
            }

            override fun onComplete() {
                Log.i("yian", "onComplete " + " a " + a);
            }
        }

    }

    private fun test2() {
        //定时器
        Log.i("yian", "start timer")
        // Emits a single value after five seconds on RxJava's computation scheduler, so the
        // logging lambda runs off the main thread.
        Observable.timer(5, TimeUnit.SECONDS)
            .subscribe({
                Log.i("yian", "accept timer")})

    }

    private fun test3() {
        val strings = Arrays.asList("one", "two", "three", "four", "five")
        val observer = object : Observer<Long> {
            // Stored in onSubscribe so that onNext can cancel the interval.
            internal lateinit var mDisposable : Disposable
            override fun onSubscribe(d: Disposable) {
                Log.i("yian", "onSubscribe")
                mDisposable = d
            }

            override fun onNext(t: Long) {
                Log.i("yian", "l = $t")
                // interval emits 0, 1, 2 and so on, every two seconds, and strings serves only for
                // its size of 5. When t reaches 5, which is the sixth value at about twelve
                // seconds, the subscription is disposed and onComplete is called directly, because
                // a disposed interval never sends it.
                if (t.toInt() == strings.size) {
                    Log.i("yian", "dispose")
                    mDisposable.dispose()
                    onComplete()
                }
            }

            override fun onError(e: Throwable) {
            }

            override fun onComplete() {
                Log.i("yian", "oncomplete")
            }
        }

        // 间隔一定的时间(2s)发送一个事件，发送的数据从0开始无限+1，且通过设置第一次事件延迟发送时间（2s），达到间隔2s操作一次的功能
        //并在主线程（UI线程）中对读取的事件进行处理
        Observable.interval(2, 2, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * Builds a request for url with progressive rendering, which lets progressive JPEGs appear in
     * rising quality, and fetches Fresco's shared image pipeline.
     */
    private fun test4(url : String) {
        val imageRequest = ImageRequestBuilder
            .newBuilderWithSource(Uri.parse(url))
            .setProgressiveRenderingEnabled(true)
            .build()

        val imagePipeline = Fresco.getImagePipeline()

    }
    override fun onDestroy() {
        // Logs before super, so the entry comes before the base class's teardown.
        Log.i("yian", "onDestroy ")
        super.onDestroy()
    }
}

/*
 * Holds the state for a product detail screen as data-binding observables. initData starts a
 * detail request on the IO scheduler, and its result arrives on the main thread. The result is
 * stored in mProduct and rendered by renderItem. A shop-rating request follows, and the detail
 * page URL is posted after it. copyTitle, requestCoupon, openShare and onResume all work from
 * mProduct, so they copy an empty title or do nothing until a detail response has been stored.
 * Rating values are first stored as plain strings, and renderShopScore then turns them into
 * labels.
 */
package com.app.mall.detail

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import com.alibaba.baichuan.android.trade.model.OpenType
import com.app.R

import com.app.libuser.bean.UserInfoUtil
import io.reactivex.schedulers.Schedulers
import com.app.mall.AliTradeManager
import com.app.mall.MallRequest
import com.app.mall.custom.CenterAlignImageSpan
import com.app.mall.custom.MallConfig
import com.app.mall.data.Product
import com.app.mall.netservice.MallParamsBuilder
import com.app.mall.netservice.MallRetrofit
import io.reactivex.functions.Consumer
import com.app.service.response.RspMallCoupon
import com.app.service.response.RspMallProductDetail
import com.app.service.response.RspMallUserRate
import com.app.toolbar.ViewTitleViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import com.app.util.AppUtils
import com.app.util.DateUtils
import com.app.util.DimensionUtils
import com.app.util.Log
import com.app.util.ToastUtils

/**
 * mActivity is the Context for the clipboard, the title image spans, ViewTitleViewModel and
 * AliTradeManager, and it is held for as long as this object lives.
 */
class MallDetailViewModel(private val mActivity: Activity) {
    private val TAG = "MallDetailViewModel"

    /**
     * Null until a successful detail response is stored, and every later action reads the product
     * from here.
     */
    var mProduct: Product? = null

    var sourceId: Long = 0

    var cover = ObservableField<String>() // 封面
    var title = ObservableField<SpannableString>() // 标题
    val titleViewModel = ViewTitleViewModel(mActivity)

    var netPrice = ObservableField<SpannableString>() // 实付金额
    var coupon = ObservableField<String>("")  // 优惠券
    var price = ObservableField<String>("") //原价
    var sold = ObservableField<String>("")  // 月销量
    var recommend = ObservableField<String>("") // 推荐语
    var couponVisible = ObservableBoolean(false)

    var video = ObservableField<String>("")
    var thumb = ObservableField<String>("")
    /**
     * Takes one of the STATE_ constants from the companion object, and only playOrPause changes it
     * here.
     */
    var playState = ObservableInt(STATE_IDLE)
    var showPlayIcon = ObservableBoolean(true)
    var isVideo = ObservableBoolean(false)
    var loadDataSuccess = ObservableBoolean(false)

    var durationInfo = ObservableField<String>("")
    var buyInfo = ObservableField<String>("")   // 省钱 ￥ 金额
    var shareInfo = ObservableField<String>("")  //分享赚 ￥ 金额

    var isFavorite = ObservableBoolean(false)

    /**
     * Filled from the detail response's pictures. Nothing in this class clears it.
     */
    var coverImageList = ArrayList<String>()
    var commissionPrice = ObservableField<String>("")
    var commissionPriceVisible = ObservableBoolean(false)

    var showShare = ObservableBoolean(false)

    var hasCoupon = ObservableBoolean(false) // 是否有券

    //店铺信息
    var shopType = ObservableInt(1) // 店铺类型，天猫or淘宝
    var shopTitle = ObservableField<String>("")
    var shopPicture = ObservableField<String>("")

    /**
     * The six score strings stay "0" until requestShopScore's response overwrites them. The
     * Compare values choose the 低/平/高 labels in renderShopScore.
     */
    var average: String = "0"
    var averageCompare: String = "0"
    var service: String = "0"
    var serviceCompare: String = "0"
    var logistic: String = "0"
    var logisticCompare: String = "0"

    var averageInfo = ObservableField<String>("")
    var serviceInfo = ObservableField<String>("")
    var logisticInfo = ObservableField<String>("")

    var averageState = ObservableField<String>("")
    var serviceState = ObservableField<String>("")
    var logisticState = ObservableField<String>("")

    /**
     * Holds the detail page URL built by requestImageDetail. It is set with value, so it must be
     * written from the main thread.
     */
    var detailUrl = MutableLiveData<String>()

    companion object {
        const val STATE_IDLE = 0
        const val STATE_PLAYING = 1
        const val STATE_PAUSED = 2
        const val STATE_COMPLETED = 3
    }

    /**
     * 复制标题
     */
    fun copyTitle(): Boolean {
        // With no product loaded this copies an empty string, but the toast still reports success,
        // and the method returns true in every case.
        val text = mProduct?.title ?: ""
        val clip = ClipData.newPlainText("Label", text)
        val clipboard = mActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(clip)
        ToastUtils.show("复制标题成功")
        return true
    }

    /**
     * 打开优惠券
     */
    private fun openCoupon(url: String?) {
        // A null or empty URL only shows the illegal-params toast. Otherwise the page opens
        // through AliTradeManager with OpenType.Native and "taobao".
        if (!url.isNullOrEmpty()) {
            AliTradeManager.open(url, mActivity, OpenType.Native, "taobao")
        } else {
            ToastUtils.show(R.string.illegal_params)
        }
    }

    /**
     * 渲染店铺等级分数
     */
    private fun renderShopScore() {
        try {
            // The "-" check comes first, so a value such as "-0.3" gives 低. "0.00" gives 平 and
            // "1.25" gives 高. An empty string matches neither check and gives 高.
            when {
                averageCompare.contains("-") -> {
                    averageState.set("低")
                }
                averageCompare.startsWith("0") -> {
                    averageState.set("平")
                }
                else -> {
                    averageState.set("高")
                }
            }
            averageInfo.set("宝贝描述：$average")

            // Uses the same three-way rule as the description score, applied to the service
            // comparison.
            when {
                serviceCompare.contains("-") -> {
                    serviceState.set("低")
                }
                serviceCompare.startsWith("0") -> {
                    serviceState.set("平")
                }
                else -> {
                    serviceState.set("高")
                }
            }
            serviceInfo.set("卖家服务：$service")

            // Uses the same three-way rule again, applied to the logistics comparison.
            when {
                logisticCompare.contains("-") -> {
                    logisticState.set("低")
                }
                logisticCompare.startsWith("0") -> {
                    logisticState.set("平")
                }
                else -> {
                    logisticState.set("高")
                }
            }
            logisticInfo.set("物流服务：$logistic")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun requestImageDetail(product: Product?) {
        if (product != null) {
            // Appends the query pairs to MallConfig.PRODUCT_DETAIL. For example, platform 1 and
            // source_id 42 add "&platform=1&source_id=42". It uses the product passed to initData,
            // not the one rebuilt from the response.
            val url =
                MallConfig.PRODUCT_DETAIL + "&platform=" + product.platform + "&source_id=" + product.source_id
            // Reached only from the detail callback, which runs on the main thread after
            // observeOn, so setting value directly is allowed here.
            detailUrl.value = url
        }
    }

    /**
     * 请求商品详情
     */
    @SuppressLint("CheckResult")
    private fun requestProductDetail(product: Product?) {
        val builder = MallParamsBuilder()
        // A null product still sends a request, with 0, "" and false as the defaults.
        builder.add("id", product?.id ?: 0L)
        builder.add("source_id", product?.source_id ?: 0L)
        builder.add("platform", product?.platform ?: 0)
        builder.add("title", product?.title ?: "")
        builder.add("coupon", product?.hasCoupon ?: false)
        MallRetrofit.get().create(MallRequest::class.java)
            .getMallProductDetail(builder.build())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<RspMallProductDetail> {
                override fun accept(mallProductDetail: RspMallProductDetail) {
                    if (mallProductDetail.err_code == 0) {
                        // The check for err_code 0 is not enough on its own. A response with null
                        // data changes nothing, and loadDataSuccess stays false.
                        if (mallProductDetail.data != null) {
                            // This return exits accept, not requestProductDetail, so a null seen
                            // here simply skips the rest of the callback.
                            mProduct = Product(mallProductDetail.data ?: return)
                            // This appends rather than replaces. When pictures is null, the
                            // fallback list from listOf("") is appended instead.
                            coverImageList.addAll(mProduct?.pictures ?: listOf(""))
                            renderItem(mProduct)
                            loadDataSuccess.set(true)
                            // This must run after mProduct is assigned above, because
                            // requestShopScore reads seller_id from it. Without that order it
                            // would send "0".
                            requestShopScore()
                            requestImageDetail(product)
                        }
                    } else {
                        Log.e(TAG, "requestProductDetail. err_code = ${mallProductDetail.err_code}")
                    }
                }
            }, object : Consumer<Throwable> {
                override fun accept(throwable: Throwable) {
                    Log.e(TAG, "requestProductDetail. msg = ${throwable.message}")
                }
            })
    }

    /**
     * 请求店铺信息
     */
    @SuppressLint("CheckResult")
    private fun requestShopScore() {
        val param = HashMap<String, Any>()
        // The seller id is sent as a string, and "0" is used when there is no product or seller
        // id.
        param["user_id"] = mProduct?.seller_id?.toString() ?: "0"
        MallRetrofit.get().create(MallRequest::class.java)
                .getMallUserRate(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<RspMallUserRate> {
                    override fun accept(mallUserRate: RspMallUserRate) {
                        // All six strings are stored before renderShopScore runs, because that
                        // method only reads these fields.
                        average = mallUserRate.shop1.ds.value
                        averageCompare = mallUserRate.shop1.ds.compare
                        service = mallUserRate.shop1.ss.value
                        serviceCompare = mallUserRate.shop1.ss.compare
                        logistic = mallUserRate.shop1.sq.value
                        logisticCompare = mallUserRate.shop1.sq.compare
                        renderShopScore()
                    }
                }, object : Consumer<Throwable> {
                    override fun accept(throwable: Throwable) {
                        Log.e(TAG, "requestShopScore, msg: ${throwable.message}")
                    }
                })
    }

    /**
     * 更新店铺信息
     */
    @SuppressLint("CheckResult")
    private fun updateShopInfo() {
        val builder = MallParamsBuilder()
        // Sends seller_id under the key "source_id", together with whatever rating strings are
        // stored at call time. Those are "0" until requestShopScore has completed.
        builder.add("source_id", mProduct?.seller_id ?: 0L)
        builder.add("platform", mProduct?.platform ?: 0)
        builder.add("shop_title", mProduct?.shop_title ?: "")
        builder.add("average", average)
        builder.add("service", service)
        builder.add("logistic", logistic)
        MallRetrofit.get().create(MallRequest::class.java)
            .updateMallShopInfo(builder.getRequestBody())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe()
    }

    fun initData(product: Product?) {
        // Starts the whole loading chain: detail, then render, then shop score, then detail URL.
        requestProductDetail(product)
    }

    fun onResume() {
        // The share amount is recomputed through UserInfoUtil each time, so it follows the user's
        // current rate. It is skipped until a product has loaded.
        mProduct?.let {
            shareInfo.set(UserInfoUtil.getRateCommission(it.commission))
        }
        renderFavoriteIcon()
    }

    /**
     * 分享
     */
    @SuppressLint("CheckResult")
    fun openShare() {
        // Returns at once when UserInfoUtil.checkLogin fails, before any request is sent.
        if (!UserInfoUtil.checkLogin()) return
        mProduct?.let { product ->
            val builder = MallParamsBuilder()
            builder.add("title", product.title)
            builder.add("platform", product.platform)
            builder.add("source_id", product.source_id)
            builder.add("coupon", product.hasCoupon)
            builder.add("type", "1")
            MallRetrofit.get().create(MallRequest::class.java)
                    .getMallCoupon(builder.build())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Consumer<RspMallCoupon> {
                        override fun accept(mallCoupon: RspMallCoupon) {
                            if (mallCoupon.err_code == 0) {
                                if (mallCoupon != null && mallCoupon.data != null) {
                                    // Sharing goes ahead only when both qr_code and tpwd are
                                    // non-empty. If either is missing, the failure toast is shown.
                                    if (mallCoupon.data?.qr_code?.isNotEmpty() == true && mallCoupon.data?.tpwd != null && mallCoupon.data?.tpwd?.isNotEmpty() == true) {
                                        ToastUtils.show("MallShareActivity")
                                    } else {
                                        ToastUtils.show("获取口令失败，无法分享")
                                    }
                                }
                            } else {
                                ToastUtils.show("获取口令失败，无法分享")
                            }
                        }
                    }, object : Consumer<Throwable> {
                        override fun accept(throwable: Throwable) {
                            ToastUtils.show("获取口令失败，无法分享")
                        }
                    })
        }
    }

    fun playOrPause() {
        when (playState.get()) {
            // IDLE, COMPLETED and PAUSED all move to PLAYING, and only PLAYING moves to PAUSED.
            // Any other value leaves the state unchanged.
            STATE_IDLE, STATE_COMPLETED -> {
                playState.set(STATE_PLAYING)
            }
            STATE_PAUSED -> {
                playState.set(STATE_PLAYING)
            }
            STATE_PLAYING -> {
                playState.set(STATE_PAUSED)
            }
        }
        // The icon is shown in every state except PLAYING, so it is hidden right after a play and
        // shown again after a pause.
        showPlayIcon.set(playState.get() != STATE_PLAYING)
    }

    fun renderItem(product: Product?) {
        if (product != null) {
            Log.d("mallDebug", "contentId = ${product.id}")

            cover.set(product.thumb) // 封面
            shopType.set(product.shop_type)
            shopTitle.set(product.shop_title)
            shopPicture.set(product.shop_picture)
            hasCoupon.set(product.hasCoupon)

            // The two leading spaces leave room for the image: the span replaces the first
            // character, and the second stays as a gap before the title. Type 1 uses img_mall and
            // 天猫价, type 2 uses img_t and 淘宝价. Any other type gets a plain title with 淘宝价.
            if (product.shop_type == 1) {
                val span = CenterAlignImageSpan(mActivity, R.drawable.img_mall)
                val builder = SpannableString("  ${product.title}")
                builder.setSpan(span, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                title.set(builder)
                price.set("天猫价¥ ${AppUtils.centToYuan(product.price)}")
            } else if (product.shop_type == 2) {
                val span = CenterAlignImageSpan(mActivity, R.drawable.img_t)
                val builder = SpannableString("  ${product.title}")
                builder.setSpan(span, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                title.set(builder)
                price.set("淘宝价¥ ${AppUtils.centToYuan(product.price)}")
            } else {
                title.set(SpannableString(product.title))
                price.set("淘宝价¥ ${AppUtils.centToYuan(product.price)}")
            }

            // The size span runs from index 1 to the end. It covers the space and the amount and
            // leaves the leading "¥" at the default size.
            val spanText = SpannableString("¥ ${AppUtils.centToYuan(product.net_price)}")
            spanText.setSpan(
                AbsoluteSizeSpan(DimensionUtils.dip2px(20f)),
                1,
                spanText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            netPrice.set(spanText)

            coupon.set("${AppUtils.formatPrice(product.coupon_price)}元券")  // 优惠券
            sold.set("月销：${product.volume}")
            recommend.set(product.description)

            titleViewModel.title.set("商品详情")

            // Set to true for every product, whatever hasCoupon holds.
            couponVisible.set(true)
            // An empty video string marks the product as having no video.
            isVideo.set(product.video.isNotEmpty())
            video.set(product.video)

            durationInfo.set("使用期限 ${DateUtils.converCouponDate(product.coupon_start)} - ${DateUtils.converCouponDate(product.coupon_end)}")
            buyInfo.set(AppUtils.formatPrice(product.coupon_price))
            // shareInfo and commissionPrice both come from the same getRateCommission result.
            // commissionPrice is hidden when UserInfoUtil.getRate() returns 0.
            shareInfo.set(UserInfoUtil.getRateCommission(product.commission))
            commissionPrice.set("预估佣金 ¥${UserInfoUtil.getRateCommission(product.commission)}")
            if (UserInfoUtil.getRate() == 0) {
                commissionPriceVisible.set(false)
            } else {
                commissionPriceVisible.set(true)
            }
            showShare.set(UserInfoUtil.isAgent())

            renderFavoriteIcon()
        }
    }

    /**
     * 领券
     */
    fun requestCoupon() {
        mProduct?.let { product ->
            val builder = MallParamsBuilder()
            builder.add("title", product.title)
            builder.add("platform", product.platform)
            builder.add("source_id", product.source_id)
            builder.add("type", "1")
            builder.add("coupon", product.hasCoupon)
            MallRetrofit.get().create(MallRequest::class.java)
                    .getMallCoupon(builder.build())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Consumer<RspMallCoupon> {
                        override fun accept(mallCoupon: RspMallCoupon) {
                            if (mallCoupon.err_code == 0) {
                                // Prefers coupon_url when it is non-empty and otherwise falls back
                                // to click_url. If both are empty, openCoupon shows the
                                // illegal-params toast instead of opening a page.
                                if (mallCoupon?.data?.coupon_url?.isNotEmpty() == true) {
                                    openCoupon(mallCoupon?.data?.coupon_url)
                                } else {
                                    openCoupon(mallCoupon?.data?.click_url)
                                }
                            } else {
                                // A response with a non-zero err_code and a request that fails
                                // both end in the same 领券失败 toast, and each is also logged.
                                Log.e(TAG, "getMallCoupon err_code = ${mallCoupon.err_code}")
                                ToastUtils.show("领券失败~")
                            }
                        }
                    }, object : Consumer<Throwable> {
                        override fun accept(throwable: Throwable) {
                            Log.e(TAG, "getMallCoupon errMsg = ${throwable.message}")
                            ToastUtils.show("领券失败~")
                        }
                    })
        }
    }

    fun collect() {
    }

    fun renderFavoriteIcon() {
    }
}

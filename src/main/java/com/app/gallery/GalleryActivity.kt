/*
 * Full-screen image viewer. The static start() stores the start position and url list in companion
 * fields and then launches the activity. onCreate sets up the immersive bar, binds the layout,
 * builds the pager and fills the adapter: one image page per url, plus one trailing ad page when
 * GalleryAd allows it. EventBus messages posted by the long-press/menu dialog then save or share
 * the url of the current page. The hideMenu flag is shared state: taps toggle it, and
 * onPageSelected reads it to decide the more button.
 */
package com.app.gallery

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Animatable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.gyf.immersionbar.ImmersionBar
import me.relex.photodraweeview.OnPhotoTapListener
import com.app.R
import com.app.ad.placement.gallery.GalleryAd
import com.app.databinding.GalleryActivityBinding
import com.app.databinding.GalleryItemBinding
import com.app.event.EventMessage
import com.app.extended.context
import com.app.extended.toast
import com.app.util.AppUtils
import com.app.util.EventBusUtils
import com.app.util.FrescoUtil
import com.app.util.ShareUtils
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.generic.GenericDraweeHierarchy
import com.facebook.imagepipeline.image.ImageInfo
import me.relex.photodraweeview.PhotoDraweeView
import org.greenrobot.eventbus.Subscribe

/**
 * 图片浏览
 */
class GalleryActivity : Activity(), ViewPager.OnPageChangeListener {
    /**
     * 日志打印标签
     */
    private val TAG = "GalleryActivity"
    /**
     * 图片浏览页面的ViewPager
     */
    private var mViewPager: MultiTouchViewPager? = null

    /**
     * viewpager的数据适配器
     */
    private lateinit var mAdapter: DraweePagerAdapter

    /**
     * 广告view
     */
    private var galleryAdView: GalleryAdView? = null


    /**
     * 是否隐藏菜单
     */
    var hideMenu = false

    /**
     * 长按显示顶部的popMenu
     */
    private var dialog: GalleryDialog? = null
    /**
     * Assigned in onCreate before initView runs; any access before setContentView would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: GalleryActivityBinding

    /**
     * Flips the shared flag and shows or hides both toolbar buttons together; the photo tap
     * listener calls this first and then syncs the page counters to the new flag value.
     */
    fun hideMenu() {
        hideMenu = !hideMenu
        if (hideMenu) {
            binding.ivClose.visibility = View.GONE
            binding.ivMore.visibility = View.GONE
        } else {
            binding.ivClose.visibility = View.VISIBLE
            binding.ivMore.visibility = View.VISIBLE

        }
    }

    /**
     * 工具栏
     */
    private fun initToolBar() {
        //左上角返回
        binding.ivClose.setOnClickListener {
            // Goes through the overridden finish below, so closing also plays the fade-out
            // animation.
            finish()
        }
        //右上角菜单
        binding.ivMore.setOnClickListener {
            showPopupMenu()
        }
    }

    /**
     * 初始化View
     */
    private fun initView() {
        initToolBar()
        //viewpager
        mViewPager = findViewById<View>(R.id.view_pager) as MultiTouchViewPager
        mViewPager?.addOnPageChangeListener(this)
        mAdapter = DraweePagerAdapter()
        mViewPager?.setAdapter(mAdapter)
        // 数据
        initData()
    }

    /**
     * Builds the page list: each url becomes a type-0 image bean, and an optional type-1 ad bean
     * with an empty cover is appended last. With 3 urls and an ad, pages 0..2 are images, page 3
     * is the ad, and the count is 4.
     */
    private fun onGetGallery() {
        val mData = ArrayList<GalleryBean>()
        //原本的图片
        for (url in urls) {
            if (url != null) {
                mData.add(GalleryBean(url, "", 0))
            }
        }
        //广告
        if (GalleryAd.shouldShowAd()) {
            mData.add(GalleryBean("", "", 1))
        }
        mAdapter.setData(mData)
        // ViewPager clamps out-of-range values to the adapter's range, but index itself is passed
        // unchanged to onPageSelected below.
        mViewPager?.setCurrentItem(index)
        // Called directly because ViewPager only dispatches onPageSelected when the item changes,
        // so with index 0 no callback would set the more button's initial state.
        this.onPageSelected(index)
    }

    /**
     * 数据
     */
    fun initData() {
        requestData()
    }

    /**
     * 请求图片
     */
    private fun requestData() {
        this.onGetGallery()
    }


    override fun finish() {
        super.finish()
        // No enter animation (0) for the next screen; this activity fades out with
        // gallery_alpha_out.
        this.overridePendingTransition(0, R.anim.gallery_alpha_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs only on API 26, and before super.onCreate.
        if (Build.VERSION.SDK_INT == 26) {
            AppUtils.fixOrientation(this)
        }
        super.onCreate(savedInstanceState)
        //沉浸式
        val immersiveHelper = ImmersionBar.with(this)
        immersiveHelper.init()
        // The dark status-bar font is set between two init() calls; ImmersionBar applies its
        // settings on init(), so the second call makes the font setting take effect.
        immersiveHelper.statusBarDarkFont(true, 0.2f)
        immersiveHelper.init()
        // Must precede initView, because initToolBar and onPageSelected dereference binding.
        binding = DataBindingUtil.setContentView(this, R.layout.gallery_activity)
        this.initView()
        //eventbus
        EventBusUtils.register(this)

    }

    /**
     * Unregisters from EventBus to balance onCreate's register, and releases the single ad view
     * the adapter may have created.
     */
    override fun onDestroy() {
        // ImmersionBar.with(this).destroy(): ImmersionBar 3 releases the bar itself when the activity is destroyed
        // This pairs with the register call made in onCreate.
        EventBusUtils.unRegister(this);
        galleryAdView?.onDestroy()
        super.onDestroy()
    }

    /**
     * item的数据类
     */
    class GalleryBean(

        var cover: String,
        //描述 图片浏览暂时没用
        var desc: String,
        //区分图片(0)和广告(1)
        var i: Int
    )

    /**
     * Each branch reads the pager's current item (0 if the pager is null) and the bean at it.
     * getItem returns null past the end, so that case does nothing. GIF urls are handled
     * separately because they are saved from the file cache rather than decoded to a Bitmap.
     */
    @Subscribe
    fun onEvent(eventMessage: EventMessage<String>) {
        if (eventMessage.mTag == GalleryDialog.SAVE_IMAGE) {

            //保存到本地
            var position = if (mViewPager != null) mViewPager!!.getCurrentItem() else 0
            val bean = mAdapter.getItem(position)
            if (bean != null) {
                val cover = bean!!.cover
                if (cover != null) {
                    if (cover!!.endsWith(".gif")) {
                        FrescoUtil.saveGifFromMainFileCache(
                            cover!!,
                            Environment.getExternalStorageDirectory().toString() + "/" + context().getPackageName() + "/" + URLUtil.guessFileName(
                                cover,
                                null,
                                null
                            )
                        )
                    } else {
                        // Non-GIF images are fetched as a Bitmap asynchronously; the save happens
                        // only inside the callback, once decoding finishes.
                        FrescoUtil.loadImage(cover!!, object : FrescoUtil.OnGetBitmap {
                            override fun onResult(bitmap: Bitmap) {
                                val fileName = URLUtil.guessFileName(cover, null, null)
                                FrescoUtil.saveBitmapToSdCard(context(), bitmap, fileName)
                            }
                        })

                    }
                }
            }
        } else if (eventMessage.mTag == GalleryDialog.SHARE_IMAGE) {
            //分享图片
            var position = if (mViewPager != null) mViewPager!!.getCurrentItem() else 0
            val bean = mAdapter.getItem(position)
            if (bean != null) {
                val cover = bean!!.cover
                if (cover != null) {
                    // Animated images are not shared; a toast tells the user to save the image
                    // first instead.
                    if (cover!!.endsWith(".gif")) {
                        toast("动图无法直接分享，可保存到本地后在微信中使用")
                    } else {
                        ShareUtils.shareWechatImage(cover!!)
                    }
                }
            }
        } else if (eventMessage.mTag == GalleryDialog.SHARE_IMAGE_MOMENT) {
            //分享到朋友圈
            var position = if (mViewPager != null) mViewPager!!.getCurrentItem() else 0
            val bean = mAdapter.getItem(position)
            if (bean != null) {
                val cover = bean!!.cover
                if (cover != null) {
                    if (cover!!.endsWith(".gif")) {
                        toast("动图无法直接分享，可保存到本地后在微信中使用")
                    } else {
                        ShareUtils.shareWechatMoments(cover!!)
                    }
                }
            }
        }
    }

    /**
     * Required by OnPageChangeListener; scroll progress is not used.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    /**
     * The more button is shown only on image pages. Image pages occupy positions 0 until
     * urls.size, so with 3 urls, position 3 (the ad) hides it. A hidden menu keeps it hidden on
     * every page.
     */
    override fun onPageSelected(position: Int) {
        if (hideMenu) {
            binding.ivMore.visibility = View.GONE
        } else {
            binding.ivMore.visibility = if (position < urls.size) View.VISIBLE else View.GONE
        }
    }

    /**
     * The dialog is created lazily once and reused for later long presses and taps on the more
     * button.
     */
    fun showPopupMenu() {
        if (dialog == null) {
            dialog = GalleryDialog(this)
        }
        dialog?.show()
    }

    /**
     * Inner class so pages can reach the activity's urls, hideMenu, galleryAdView and finish.
     */
    inner class DraweePagerAdapter : PagerAdapter() {

        private val mDatas = ArrayList<GalleryBean>()

        /**
         * Collects the page counter of every image page instantiated, so a single tap can hide or
         * show all counters at once.
         */
        val mPageViewList = ArrayList<TextView>()

        override fun getCount(): Int {
            return mDatas.size
        }

        fun getItem(position: Int): GalleryBean? {
            // Returns null instead of throwing when position is at or past the end.
            return if (mDatas.size > position) mDatas.get(position) else null
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            // Each page's root view is its own key, because instantiateItem returns the view it
            // adds.
            return view === `object`
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

        override fun instantiateItem(viewGroup: ViewGroup, position: Int): Any {
            // The bean's type (0 image, anything else ad) chooses the layout.
            val item = mDatas.get(position)
            if (item.i == 0) {
                //图片
                val itemViewBinding = DataBindingUtil.inflate<GalleryItemBinding>(
                    LayoutInflater.from(context()),
                    R.layout.gallery_item,
                    null,
                    false
                )
                //设置页码
                mPageViewList.add(itemViewBinding.tvPage)
                // Label counts only image pages: position 0 with 3 urls shows "1/3", and the ad
                // page gets no label.
                itemViewBinding.tvPage.text = "${position + 1}/" + urls.size
                val photoDraweeView = itemViewBinding.photoDrawaee
                val hierarchy = photoDraweeView.getHierarchy() as GenericDraweeHierarchy
                photoDraweeView.setHierarchy(hierarchy)
                // Long press opens the same dialog as the more button; returning true consumes the
                // event.
                photoDraweeView.setOnLongClickListener(object : View.OnLongClickListener {
                    override fun onLongClick(v: View?): Boolean {
                        //显示菜单
                        showPopupMenu()
                        return true
                    }
                })
                photoDraweeView.setOnPhotoTapListener(object : OnPhotoTapListener {

                    /**
                     * 点击图片，显示/隐藏菜单和页码
                     */
                    override fun onPhotoTap(view: View, x: Float, y: Float) {
                        hideMenu()
                        for (v in mPageViewList) {
                            v.visibility = if (hideMenu) View.GONE else View.VISIBLE
                        }
                    }
                })

                photoDraweeView.setDragListener(object : PhotoDraweeView.OnDragListener {

                    // When the drag-to-dismiss animation starts, the activity finishes 200 ms
                    // later.
                    override fun onAnimationStart() {
                        val runnable = Runnable { finish() }
                        photoDraweeView.postDelayed(runnable, 200)

                    }

                    override fun onDrag(f: Float) {
                        // Only drag fractions in [0, 1) fade the background: alpha = 0.5 + (1 −
                        // |f|) × 0.5, so f = 0 gives 1.0 and f = 0.6 gives 0.7; other values leave
                        // alpha unchanged.
                        if (f < 1f && f >= 0) {
                            val alpha = 0.5f + (1 - Math.abs(f)) * 0.5f
                            val bg = itemViewBinding.photoBackground
                            bg.alpha = alpha
                        }
                    }
                })
                //设置url
                val controller = Fresco.newDraweeControllerBuilder()
                controller.setUri(Uri.parse(item.cover))
                // Passing the old controller lets Fresco reuse it instead of building a new one
                // from scratch.
                controller.setOldController(photoDraweeView.getController())
                controller.setControllerListener(object : BaseControllerListener<ImageInfo>() {
                    override fun onFinalImageSet(
                        id: String?,
                        imageInfo: ImageInfo?,
                        animatable: Animatable?
                    ) {
                        super.onFinalImageSet(id, imageInfo, animatable)
                        if (imageInfo == null) {
                            return
                        }
                        // Once the final image arrives, its real width and height are passed to
                        // the zoomable view; a null ImageInfo is skipped.
                        photoDraweeView.update(imageInfo.width, imageInfo.height)
                    }
                })
                controller.setAutoPlayAnimations(true) //自动播放gif动画
                photoDraweeView.setController(controller.build());
                // -1, -1 is MATCH_PARENT for both width and height.
                viewGroup.addView(itemViewBinding.root, -1, -1)
                return itemViewBinding.root
            } else {
                //广告
                if (galleryAdView != null) {
                    galleryAdView?.onDestroy()
                }
                galleryAdView = GalleryAdView(this@GalleryActivity)
                viewGroup.addView(galleryAdView!!.getRoot(), -1, -1)
                return galleryAdView!!.getRoot()!!
            }
        }

        /**
         * 设置数据集合
         *
         * @param data
         */
        fun setData(data: ArrayList<GalleryBean>) {
            //清除所有数据
            mDatas.clear()
            // Data is copied into the adapter's own list; null or empty input leaves the pager
            // with zero pages before notifyDataSetChanged.
            if (!AppUtils.isCollectionEmpty(data)) {
                mDatas.addAll(data)
            }
            this.notifyDataSetChanged()
        }


    }


    /**
     * Static state hands the start position and urls from start() to the activity without Intent
     * extras. onGetGallery, onPageSelected and instantiateItem read these fields, so a later
     * start() call overwrites them.
     */
    companion object {

        //当前要显示的图片位置
        var index = 0

        //图片的集合
        var urls: List<String> = emptyList()

        /**
         * 开始
         *
         * @param index
         * @param coverList
         */
        fun start(index: Int, coverList: List<String>?) {
            // A null list launches nothing and leaves the previous index and urls in place.
            coverList?.let {
                this.index = index
                this.urls = coverList
                val intent = Intent(context(), GalleryActivity::class.java)
                // NEW_TASK lets startActivity work even when the context from context() is not an
                // Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context().startActivity(intent)
            }
        }
    }
}

/*
 * Feeds a RecyclerView with thread cards, inserts an optional header view, and places feed ads
 * wherever an item has a positive ad_id. When a header exists, adapter positions are one ahead of
 * the data positions, and getItem hides that offset from getItemViewType and onBindViewHolder.
 * Thread cards fill text, images, like, topic and menu controls straight from RspThreadList.Data.
 * Ad cards get their ad from the shared FeedsAdManager, which is keyed by this adapter's hashCode,
 * and draw it through one of two SDK renderers. The owner must call destroy when the list goes
 * away so the ad manager is released.
 */
package com.app.thread

import android.app.Activity
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.app.R
import com.app.ad.common.AdManager
import com.app.ad.feed.FeedsAdData
import com.app.ad.feed.FeedsAdManager
import com.app.base.BaseSimpleAdapter
import com.app.data.entity.ThreadMoreEntity
import com.app.databinding.ItemThreadBinding
import com.app.databinding.ItemThreadOfAdBinding
import com.app.extended.context
import com.app.extended.setImageURIGif
import com.app.extended.textEmoji
import com.app.extended.toast
import com.app.gallery.GalleryActivity
import com.app.integral.IntegralToastUtils
import com.app.libuser.bean.UserInfoUtil
import com.app.play.PlayActivity
import com.app.route.RouterManager
import com.app.service.CallBack
import com.app.service.response.RspEmpty
import com.app.service.response.RspThreadList
import com.app.thread.threaddetail.ThreadDetailFragment2
import com.app.topic.EventService
import com.app.util.ImageChooseStrategy
import com.app.util.LinkVideoMemoryUtil
import com.app.util.Log
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.TTNativeAd
import com.facebook.drawee.view.SimpleDraweeView
import com.qq.e.ads.nativ.NativeADEventListener
import com.qq.e.ads.nativ.NativeUnifiedADData
import com.qq.e.comm.util.AdError

/**
 * Base items come from BaseSimpleAdapter, and every position lookup here goes through the
 * overridden getItem so that the header offset is applied in one place.
 */
class ThreadListAdapter(val mActivity: Activity) : BaseSimpleAdapter<RspThreadList.Data>(mActivity) {

    companion object {
        /**
         * These view-type constants are returned by getItemViewType and checked in
         * onCreateViewHolder.
         */
        const val ITEM = 0
        const val AD_ITEM = 1
        const val HEADER = 2
        const val TAG = "ThreadListAdapter"
    }

    /**
     * Read on each bind, so changing it only affects rows that are bound again later.
     */
    var hideTopic: Boolean = false

    /**
     * Holds the vertical LinearLayout wrapper, not the caller's view; a null value means the list
     * has no header row.
     */
    private var mHeaderView: View? = null

    /**
     * Keeps at most one header: a wrapper created earlier is reused and emptied, so a second call
     * replaces the first view instead of stacking it. Reusing the same wrapper keeps any
     * HeadViewHolder that already holds it valid.
     */
    fun addHeaderView(view: View) {
        val wrapper = mHeaderView as? LinearLayout ?: LinearLayout(mActivity)
        wrapper.removeAllViews()
        wrapper.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        wrapper.orientation = LinearLayout.VERTICAL
        wrapper.addView(view)
        mHeaderView = wrapper
        // A full refresh is needed because adding the header moves every data position down by
        // one.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // Example: 10 threads with a header gives 11 rows, with the header at row 0.
        return if (mHeaderView == null) super.getItemCount() else 1 + super.getItemCount()
    }

    override fun getItemViewType(position: Int): Int {
        // The header check must come first, because getItem(0) returns null when a header is
        // present.
        if (position == 0 && mHeaderView != null) {
            return HEADER
        }
        val data = getItem(position)
        // A missing ad_id counts as 0, so the row becomes a normal thread card.
        val adId = data?.ad_id ?: 0
        if (adId > 0) {
            return AD_ITEM
        }

        return ITEM
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The header row has no data, so it returns here and its holder is never bound.
        val data = getItem(position) ?: return
        if (holder is ThreadListItemViewHolder) {
            holder.bind(data)
        }

        if (holder is ThreadListAdItemViewHolder) {
            holder.bind(data)
        }
    }

    /**
     * Shared by every ad holder in this adapter; ads are stored and requested under this adapter's
     * hashCode, so all ad rows in one list draw from the same slot.
     */
    private var feedsManager: FeedsAdManager = FeedsAdManager(mActivity)

    fun destroy() {
        feedsManager.destroy()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == AD_ITEM) {
            return ThreadListAdItemViewHolder(
                ItemThreadOfAdBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }

        if (viewType == HEADER) {
            // Falls back to a blank view if a HEADER type arrives without a header set.
            return HeadViewHolder(mHeaderView ?: View(mActivity))
        }

        return ThreadListItemViewHolder(
            ItemThreadBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    /**
     * Turns an adapter position into a data position. Example: with a header, position 3 reads
     * data index 2 and position 0 returns null; without a header the position passes through
     * unchanged.
     */
    override fun getItem(position: Int): RspThreadList.Data? {
        var pos = position
        if (mHeaderView != null) {
            pos--
            if (position == 0) return null
        }
        return super.getItem(pos)
    }

    inner class ThreadListItemViewHolder(val binding: ItemThreadBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(data: RspThreadList.Data) {
            renderThread(binding, data)
        }

        /**
         * Opens the thread page through the app's router scheme; a null data gives an id of null
         * in the query.
         */
        private fun openDetail(data: RspThreadList.Data?) {

            RouterManager.handleScheme("hjsq://thread_detail" + "?id=${data?.id}")
        }

        /**
         * Opens the gallery at the tapped image when that index exists in urls, and opens the
         * thread page otherwise. Example: with two urls, index 2 goes to the detail page.
         */
        private fun openGallery(index: Int, data: RspThreadList.Data) {
            if (index < (data.urls?.size ?: 0)) {
                GalleryActivity.start(index, data.urls)
            } else {
                openDetail(data)
            }
        }

        /**
         * Every visibility, ratio, text and listener is set on each call, whatever branch is
         * taken, because recycled holders keep the state left by the previous thread.
         */
        private fun renderThread(
            binding: ItemThreadBinding,
            data: RspThreadList.Data,
        ) {
            if (data.title.isNullOrEmpty()) {
                binding.tvTitle.visibility = View.GONE
            } else {
                binding.tvTitle.visibility = View.VISIBLE
                binding.tvTitle.textEmoji(data.title)
            }
            binding.tvContent.textEmoji(data.content)
            binding.tvContent.visibility = if (data.content.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.item.setOnClickListener {
                // Inside PlayActivity the detail fragment is added over the player container and
                // put on the back stack, so Back returns to the player; elsewhere the router opens
                // it.
                if (mContext is PlayActivity) {
                    (mContext as PlayActivity).supportFragmentManager.beginTransaction()
                        .add(
                            R.id.player_page_container2,
                            ThreadDetailFragment2.newInstance(data.id ?: 0)
                        ).addToBackStack(null).commit()
                } else {
                    openDetail(data)
                }
            }
            val topic = data.topic
            // Shows the topic name after a hash sign; the row is hidden below when there is no
            // topic or hideTopic is set.
            binding.tvTopic.textEmoji("#${topic?.name}")
            binding.tvTopic.setOnClickListener {
                data.topic?.apply {
                    // Routing by content_type: type 1 plays the linked video, type 14 opens the
                    // actor page by content_id, and any other type opens the topic page by its id.
                    if (content_type != 14 && content_type != 1) {
                        RouterManager.handleScheme("hjsq://topic_detail?id=${id}")
                    } else if (content_type == 1) {//播放历史动态也能打开播放
                        content_id?.let {
                            LinkVideoMemoryUtil.judgeVideoAndPlay(context(), it.toInt(), 1)
                        }
                    } else {
                        RouterManager.handleScheme("hjsq://actor?id=${content_id}")
                    }
                }
            }
            binding.tvTopic.visibility =
                if (hideTopic || data.topic == null) View.GONE else View.VISIBLE
            // This local is captured by the click listener and read again there, so the count is
            // taken from the current data at the time of the tap.
            var ups = data.ups ?: 0
            // A count of zero or less shows empty text rather than "0".
            binding.tvLike.text = if (ups > 0) "${data.ups}" else ""
            binding.tvLike.isSelected = data.uped == true
            binding.tvLike.setOnClickListener {
                // The state before the tap decides the request and how the count moves once the
                // server confirms it.
                val isUped = data.uped ?: false
                EventService().upThread(data.id ?: 0, isUped, object : CallBack<RspEmpty> {
                    override fun onError(t: Throwable) {
                        toast(t.message)
                    }

                    override fun response(rsp: RspEmpty) {
                        // Local state changes only when err_code is 0. Example: ups 5 and not
                        // liked becomes liked with 6; liked with 1 becomes not liked with 0, which
                        // shows as empty text.
                        if (rsp.err_code == 0) {
                            data.uped = !isUped
                            binding.tvLike.isSelected = data.uped == true
                            ups = data.ups ?: 0
                            data.ups = ups + (if (isUped) -1 else 1)
                            binding.tvLike.text = if ((data.ups ?: 0) > 0) "${data.ups}" else ""
                            // A reward, if the response carries one, is shown with its description
                            // and amount.
                            val reward = rsp.data?.reward
                            reward?.let {
                                IntegralToastUtils.toast(it.desc, it.amount)
                            }
                        } else {
                            toast(rsp.err_msg)
                        }
                        Log.i("yian", "rsp${rsp.err_code}")
                    }
                })
            }
            // A comment count of zero or missing shows empty text.
            binding.tvComment.text = if ((data.posts ?: 0) == 0) "" else "${data.posts}"
            // Layout by url count: three or more shows all three cells square; two shows two 16:10
            // cells; one shows a single 16:10 cell, with cell two INVISIBLE so it keeps its space;
            // none hides all three.
            if ((data.urls?.size ?: 0) > 0) {
                binding.ivImg1.visibility = View.VISIBLE

                binding.ivImg2.visibility = View.VISIBLE
                binding.ivImg3.visibility = View.VISIBLE

                // Listeners are set for all three cells even when a cell is hidden; openGallery
                // checks the index against the list size.
                binding.ivImg1.setOnClickListener {
                    openGallery(0, data)
                }

                binding.ivImg2.setOnClickListener {
                    openGallery(1, data)
                }

                binding.ivImg3.setOnClickListener {
                    openGallery(2, data)
                }

                if ((data.urls?.size ?: 0) >= 3) {

                    binding.ivImg2.visibility = View.VISIBLE
                    binding.ivImg3.visibility = View.VISIBLE

                    (binding.ivImg1.layoutParams as ConstraintLayout.LayoutParams).apply {
                        // Only cells one and two get a ratio in this branch; the ratio of cell
                        // three is left to the layout.
                        dimensionRatio = "1:1"
                        binding.ivImg1.layoutParams = this
                    }
                    (binding.ivImg2.layoutParams as ConstraintLayout.LayoutParams).apply {
                        dimensionRatio = "1:1"
                        binding.ivImg2.layoutParams = this
                    }
                } else {
                    (binding.ivImg1.layoutParams as ConstraintLayout.LayoutParams).apply {
                        dimensionRatio = "16:10"
                        binding.ivImg1.layoutParams = this
                    }
                    (binding.ivImg2.layoutParams as ConstraintLayout.LayoutParams).apply {
                        dimensionRatio = "16:10"
                        binding.ivImg2.layoutParams = this
                    }

                    if ((data.urls?.size ?: 0) < 2) {
                        binding.ivImg2.visibility = View.INVISIBLE
                    } else {
                        binding.ivImg2.visibility = View.VISIBLE
                    }

                    binding.ivImg3.visibility = View.GONE

                }

            } else {
                binding.ivImg1.visibility = View.GONE
                binding.ivImg2.visibility = View.GONE
                binding.ivImg3.visibility = View.GONE
            }
            // Clears the images first so a recycled cell does not show the previous thread's
            // picture while the new one loads.
            binding.ivImg1.setImageURI(Uri.parse(""), null)
            binding.ivImg2.setImageURI(Uri.parse(""), null)
            binding.ivImg3.setImageURI(Uri.parse(""), null)
            // Only the first three urls are drawn, and only the first goes through the GIF loader.
            data.urls?.forEachIndexed { index, s ->
                when (index) {
                    0 -> {
                        setImage(binding.ivImg1, s, true)
                    }
                    1 -> {
                        setImage(binding.ivImg2, s, false)
                    }
                    2 -> {
                        setImage(binding.ivImg3, s, false)
                    }
                }
            }
            binding.tvTime.text = data.update
            binding.avatar.setImageURI(Uri.parse(data.avatar ?: ""), null)
            binding.tvNickname.textEmoji(data.nickname)

            // Regular users see the menu only on their own threads, and a user_id of 0 always
            // hides it; moderators see it on every thread.
            if (!UserInfoUtil.getModerator()) {
                binding.ivMore.visibility =
                    if (data.user_id == 0) View.GONE else if (data.user_id == UserInfoUtil.getUserId()) View.VISIBLE else View.GONE
            } else {
                binding.ivMore.visibility = View.VISIBLE
            }

            binding.ivMore.setOnClickListener {
                val entity =
                    ThreadMoreEntity(data.id, 8, data.user_id, data.top)
                // The entity carries the thread id, user id and top flag into the dialog.
                ThreadMoreDialog(mContext as Activity, entity, true).show()
            }
        }

        /**
         * Asks ImageChooseStrategy for the thumbnail form of the url, with null passed as an empty
         * string, then loads it either as a GIF or as a still image.
         */
        fun setImage(
            view: SimpleDraweeView, s: String?, isNeedGif: Boolean,
        ) {
            val url = ImageChooseStrategy.chooseUrl(
                s ?: "",
                ImageChooseStrategy.ImageType.TYPE_THUMB_NAIL
            )
            if (isNeedGif) {
                view.setImageURIGif(url)
            } else {
                view.setImageURI(url)
            }
        }
    }

    /**
     * Ad rows ignore the thread data and use only its ad_id, which drives event reporting and the
     * ad config lookup.
     */
    inner class ThreadListAdItemViewHolder(val binding: ItemThreadOfAdBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(data: RspThreadList.Data) {
            bindAd(binding, data.ad_id)
        }

        /**
         * First draws any ad already cached for this adapter, then asks for a new one if the
         * manager says a request is due. The request stops when there is no config for adId or
         * when AdManager's shouldShowAd check fails.
         */
        private fun bindAd(binding: ItemThreadOfAdBinding, adId: Int?) {
            renderAd(binding, adId)
            val needRequest = needRequest()
            Log.i(TAG, "needRequest:$needRequest, adapter:${this@ThreadListAdapter.hashCode()}")
            if (needRequest) {
                val rspAdConfig = AdManager.get().getConfigBean(adId ?: 0) ?: return
                if (AdManager.get().shouldShowAd(rspAdConfig.page, rspAdConfig.type)) {
                    val adBean = AdManager.get().getAdBean(rspAdConfig.page, rspAdConfig.type)
                    feedsManager.requestFeed(
                        this@ThreadListAdapter.hashCode(),
                        adBean,
                        object : FeedsAdManager.OnAdListener<FeedsAdData> {
                            override fun onGetAd(ad: FeedsAdData) {
                                // The root tag is set only by the two renderers, so a holder that
                                // already shows an ad is not drawn again when a later ad arrives.
                                if (binding.root.tag == null) {
                                    renderAd(binding, adId)
                                }
                            }
                        })
                }
            }
        }

        /**
         * The decision belongs to the shared manager and uses the adapter-wide key, so it applies
         * to all ad rows together, not to this row alone.
         */
        private fun needRequest() = feedsManager.needRequest(this@ThreadListAdapter.hashCode())

        fun renderAd(
            binding: ItemThreadOfAdBinding,
            adId: Int?,
        ) {
            try {
                // Returns without touching the views when nothing is cached. Any exception from
                // the SDK renderers is caught and only printed, so the row stays as it was.
                val data = feedsManager.getAd(this@ThreadListAdapter.hashCode()) ?: return
                when (data.providerType) {
                    6->{//头条
                        data.ttAd?.apply { renderTTAd(this, binding, adId) }
                    }

                    2 -> { //广点通
                        data.gdtAd?.apply { renderGDTAd(this, binding, adId) }
                    }

                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        private fun renderGDTAd(
            data: NativeUnifiedADData,
            binding: ItemThreadOfAdBinding,
            adId: Int?,
        ) {
            // Marks the holder as rendered; onGetAd checks this tag.
            binding.root.tag = data
            // Each renderer shows its own container and hides the other one, because the same ad
            // row can show either provider after recycling.
            binding.itemTt.itemRoot.visibility = View.GONE
            binding.itemGdt.gdtContainer.visibility = View.VISIBLE

            binding.itemGdt.avatar.setImageURI(Uri.parse(data.iconUrl), null)
            binding.itemGdt.tvNickname.text = data.title
            binding.itemGdt.tvTitle.text = data.desc
            Log.i(TAG, "renderGDTAd ${binding.itemGdt.tvTitle.text}")

            binding.itemGdt.ivImg1.setImageURI(Uri.parse(""), null)
            binding.itemGdt.ivImg2.setImageURI(Uri.parse(""), null)
            binding.itemGdt.ivImg3.setImageURI(Uri.parse(""), null)
            // pattern type 3: three-image ad
            if (data.adPatternType == 3) {
                // Pattern 3 fills the three cells from imgList; any other pattern loads only
                // imgUrl into the first cell.
                data.imgList.forEachIndexed { index, s ->
                    when (index) {
                        0 -> {
                            setAdImage(binding.itemGdt.ivImg1, s)
                        }
                        1 -> {
                            setAdImage(binding.itemGdt.ivImg2, s)
                        }
                        2 -> {
                            setAdImage(binding.itemGdt.ivImg3, s)
                        }
                    }
                }
            } else {
                binding.itemGdt.ivImg1.setImageURI(Uri.parse(data.imgUrl), null)
            }
            // Visibility and ratios follow imgList size with the same rules as thread cards; the
            // elvis binds tighter than the comparison, so a null list counts as 0.
            if (data.imgList?.size ?: 0 >= 3) {

                binding.itemGdt.ivImg2.visibility = View.VISIBLE
                binding.itemGdt.ivImg3.visibility = View.VISIBLE

                (binding.itemGdt.ivImg1.layoutParams as ConstraintLayout.LayoutParams).apply {
                    dimensionRatio = "1:1"
                    binding.itemGdt.ivImg1.layoutParams = this
                }
                (binding.itemGdt.ivImg2.layoutParams as ConstraintLayout.LayoutParams).apply {
                    dimensionRatio = "1:1"
                    binding.itemGdt.ivImg2.layoutParams = this
                }
            } else {
                (binding.itemGdt.ivImg1.layoutParams as ConstraintLayout.LayoutParams).apply {
                    dimensionRatio = "16:10"
                    binding.itemGdt.ivImg1.layoutParams = this
                }
                (binding.itemGdt.ivImg2.layoutParams as ConstraintLayout.LayoutParams).apply {
                    dimensionRatio = "16:10"
                    binding.itemGdt.ivImg2.layoutParams = this
                }

                if (data.imgList?.size ?: 0 < 2) {
                    binding.itemGdt.ivImg2.visibility = View.INVISIBLE
                } else {
                    binding.itemGdt.ivImg2.visibility = View.VISIBLE
                }

                binding.itemGdt.ivImg3.visibility = View.GONE
            }

            // Binds the ad to the GDT container and registers the item root as its click view.
            data.bindAdToView(
                context(), binding.itemGdt.gdtContainer, null, arrayListOf<View>(
                    binding.itemGdt.itemRoot
                )
            )
            data.setNativeAdEventListener(object : NativeADEventListener {
                // Exposure and click are reported to AdManager with this row's adId; a null adId
                // reports nothing.
                override fun onADExposed() {
                    Log.i(TAG, "onADExposed ${this@ThreadListAdapter.hashCode()}")
                    adId?.apply {
                        AdManager.get()
                            .reportAdEvent(
                                this,
                                2,
                                2
                            )
                    }
                }

                override fun onADClicked() {
                    Log.i(TAG, "onADClicked")
                    adId?.apply {
                        AdManager.get()
                            .reportAdEvent(
                                this,
                                3,
                                2
                            )
                    }
                }

                override fun onADError(error: AdError?) {
                    Log.i(TAG, "onADError")
                }

                override fun onADStatusChanged() {
                    Log.i(TAG, "onADStatusChanged")
                }
            })
        }

        private fun renderTTAd(
            ad: TTFeedAd,
            binding: ItemThreadOfAdBinding,
            adId: Int?,
        ) {
            // Same tagging and container switching as the GDT path, for the TTFeedAd layout.
            binding.root.tag = ad
            binding.itemTt.itemRoot.visibility = View.VISIBLE
            binding.itemGdt.gdtContainer.visibility = View.GONE

            binding.itemTt.avatar.setImageURI(Uri.parse(ad.icon?.imageUrl), null)
            binding.itemTt.tvNickname.text = ad.title
            binding.itemTt.tvTitle.text = ad.description

            binding.itemTt.ivImg1.setImageURI(Uri.parse(""), null)
            binding.itemTt.ivImg2.setImageURI(Uri.parse(""), null)
            binding.itemTt.ivImg3.setImageURI(Uri.parse(""), null)

            Log.i(TAG, "renderTTAd ${binding.itemTt.tvTitle.text}")

            // Up to three images are taken from imageList, and any beyond the third are ignored.
            ad.imageList?.forEachIndexed { index, image ->
                when (index) {
                    0 -> {
                        setAdImage(binding.itemTt.ivImg1, image.imageUrl)
                    }
                    1 -> {
                        setAdImage(binding.itemTt.ivImg2, image.imageUrl)
                    }
                    2 -> {
                        setAdImage(binding.itemTt.ivImg3, image.imageUrl)
                    }
                }
            }

            // A null imageList counts as 0, which gives the single-cell 16:10 layout with cell two
            // INVISIBLE and cell three GONE.
            if (ad.imageList?.size ?: 0 >= 3) {

                binding.itemTt.ivImg2.visibility = View.VISIBLE
                binding.itemTt.ivImg3.visibility = View.VISIBLE

                (binding.itemTt.ivImg1.layoutParams as ConstraintLayout.LayoutParams).apply {
                    dimensionRatio = "1:1"
                    binding.itemTt.ivImg1.layoutParams = this
                }
                (binding.itemTt.ivImg2.layoutParams as ConstraintLayout.LayoutParams).apply {
                    dimensionRatio = "1:1"
                    binding.itemTt.ivImg2.layoutParams = this
                }
            } else {
                (binding.itemTt.ivImg1.layoutParams as ConstraintLayout.LayoutParams).apply {
                    dimensionRatio = "16:10"
                    binding.itemTt.ivImg1.layoutParams = this
                }
                (binding.itemTt.ivImg2.layoutParams as ConstraintLayout.LayoutParams).apply {
                    dimensionRatio = "16:10"
                    binding.itemTt.ivImg2.layoutParams = this
                }

                if (ad.imageList?.size ?: 0 < 2) {
                    binding.itemTt.ivImg2.visibility = View.INVISIBLE
                } else {
                    binding.itemTt.ivImg2.visibility = View.VISIBLE
                }

                binding.itemTt.ivImg3.visibility = View.GONE
            }

            // Passed empty, so no separate creative buttons are registered; the item root is the
            // only click view.
            val mCreativeButtonList: ArrayList<View> = ArrayList<View>()
            ad.registerViewForInteraction(
                binding.itemTt.itemRoot, arrayListOf<View>(
                    binding.itemTt.itemRoot
                ), mCreativeButtonList,
                object : TTNativeAd.AdInteractionListener {
                    // A plain click and a creative click are reported with the same event values.
                    override fun onAdClicked(view: View?, nativeAd: TTNativeAd?) {
                        adId?.apply {
                            AdManager.get()
                                .reportAdEvent(
                                    this,
                                    3,
                                    6
                                )
                        }
                    }

                    override fun onAdCreativeClick(view: View?, nativeAd: TTNativeAd?) {
                        adId?.apply {
                            AdManager.get()
                                .reportAdEvent(
                                    this,
                                    3,
                                    6
                                )
                        }
                    }

                    override fun onAdShow(nativeAd: TTNativeAd?) {
                        adId?.apply {
                            AdManager.get()
                                .reportAdEvent(
                                    this,
                                    2,
                                    6
                                )
                        }
                    }

                }
            )
        }

        /**
         * Loads the url as given, without the thumbnail choice that setImage makes for thread
         * images.
         */
        fun setAdImage(
            view: SimpleDraweeView, s: String?
        ) {
            view.setImageURI(s)
        }
    }

    /**
     * Wraps the header LinearLayout and binds nothing; onBindViewHolder returns before reaching
     * it.
     */
    inner class HeadViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}

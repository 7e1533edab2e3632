/*
 * Turns one filtered video item into observable fields for a data-bound list cell. bindItem must
 * run before playVideo, because it stores the item that playVideo later reads. From that item,
 * bindItem derives the image URL, the permission badge flags, the score visibility and text, the
 * title and the intro. playVideo hands the stored item's id and play type to the playback helper.
 */
package com.app.videofilter.viewmodel

import android.content.Context
import android.text.TextUtils
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.app.data.entity.FilterVodItem
import com.app.util.ImageChooseStrategy
import com.app.util.LinkVideoMemoryUtil
import com.app.util.TimeUtils
import java.util.Date

class ItemFilteredVideoViewModel(private val mContext: Context) {

    /**
     * Lateinit, so reading it before bindItem has run throws.
     */
    lateinit var mFilterVodItem: FilterVodItem

    var mVideoNameText = ObservableField<String>("")
    var mImageUrl = ObservableField<String>("")
    var mPermissionVisibility = ObservableBoolean(false)
    var mPermissionImageRes = ObservableBoolean(false)
    var mScoreTextColor = ObservableBoolean(false)
    var mScoreText = ObservableField<CharSequence>("")
    var mInfo = ObservableField<CharSequence>("")
    var mScoreVisibility = ObservableBoolean(false)

    fun bindItem(filterVodItem: FilterVodItem, position: Int) {
        this.mFilterVodItem = filterVodItem

        this.mImageUrl.set(ImageChooseStrategy.chooseUrl(filterVodItem.videoImageY, ImageChooseStrategy.ImageType.TYPE_THREE_IN_A_ROW))

        /**
         * 设置VIP图片标志及显示逻辑
         */
        if (filterVodItem.permission > 0) {
            mPermissionVisibility.set(true)
            val isVipExpired: Boolean
            val releaseTime: Date?
            val expiredTime: Date?
            val now: Long
            // With permission 2 and both times parsed, the flag is false only while now lies
            // between releaseTime and expiredTime inclusive. For example, with release 100 and
            // expiry 200, now 150 gives false and now 250 gives true. Any other positive
            // permission, a missing time or an unparsable time sets it true.
            if (filterVodItem.permission == 2 && !TextUtils.isEmpty(filterVodItem.expiredTime) && !TextUtils.isEmpty(filterVodItem.releaseTime)) {
                releaseTime = TimeUtils.getDateFromRFC(filterVodItem.releaseTime)
                expiredTime = TimeUtils.getDateFromRFC(filterVodItem.expiredTime)
                if (null != releaseTime && null != expiredTime) {
                    now = System.currentTimeMillis()
                    isVipExpired = now < releaseTime.time || now > expiredTime.time
                    mPermissionImageRes.set(isVipExpired)
                } else {
                    mPermissionImageRes.set(true)
                }
            } else {
                mPermissionImageRes.set(true)
            }
        } else {
            mPermissionVisibility.set(false)
        }

        /**
         * 显示片名
         */
        mVideoNameText.set(filterVodItem.title)

        /**
         * 显示评分文本及颜色
         */
        val score = filterVodItem.score
        // TextUtils.isEmpty treats null as empty. When the score is empty, only the visibility is
        // cleared, so mScoreText keeps the previous item's value.
        if (!TextUtils.isEmpty(score)) {
            mScoreVisibility.set(true)
            mScoreText.set(score)
            mScoreTextColor.set(true)
        } else {
            mScoreVisibility.set(false)
        }

        /**
         * 显示简介信息
         */
        mInfo.set(filterVodItem.intro)

    }

    fun playVideo() {
        // Uses the item from the most recent bindItem call.
        LinkVideoMemoryUtil.judgeVideoAndPlay(mContext, mFilterVodItem.showId, mFilterVodItem.playType)
    }

}

/*
 * Supplies one fragment and one title per tab for a view pager, choosing both from the tab's name
 * and from the type of the channel passed in. getItem and getPageTitle switch on the same tab
 * constants, so a new tab needs a case in each. Unknown names fall back to a comment fragment with
 * an empty title.
 */
package com.app.play.container

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.app.R
import com.app.data.entity.Channel
import com.app.data.entity.ChannelLive
import com.app.data.entity.ChannelVod
import com.app.home.WebFragment
import com.app.play.comment.CommentsFragment
import com.app.play.littlevideo.LittleVideoPageFragment
import com.app.play.ondemandinfo.OndemandInfoFragment1
import com.app.thread.ThreadListFragment
import com.app.util.ResourceUtil
import com.app.util.SharedPreferencesUtils

class VideoPagerAdapter(fm: FragmentManager, val context: Context, tabs: List<String>, private val mCh: Channel?) :
    FragmentStatePagerAdapter(fm) {
    /**
     * Copy of the tab names built once in init, so later changes to the caller's list don't change
     * the page count.
     */
    private var mTabs = mutableListOf<String>()

    init {
        initTabs(tabs)
    }

    private fun initTabs(tabs: List<String>) {
        mTabs.clear()
        for (item in tabs) {
            mTabs.add(String(item.toCharArray()))
        }
    }

    /**
     * Runs the base finishUpdate under a lock on this adapter, so it can't overlap another block
     * synchronized on the same instance.
     */
    override fun finishUpdate(container: ViewGroup) {
        synchronized(this) {
            super.finishUpdate(container)
        }
    }

    override fun getCount() = mTabs.size

    override fun getItem(position: Int): Fragment {
        return when (mTabs[position]) {
            VideoContainerViewModel.TAB_DETAIL -> {
                // On-demand channels get the info page; live, other or null channels get
                // CommentsFragment.
                if (mCh is ChannelVod) {
                    OndemandInfoFragment1.newInstance(mCh)
                } else {
                    CommentsFragment.newInstance(mCh)
                }
            }
            VideoContainerViewModel.TAB_COMMENT -> {

                val f = ThreadListFragment()
                // With no channel, the fragment gets no arguments and keeps its default mId.
                // Otherwise source is set to 4, and mId is the on-demand topic id, or 0 when the
                // channel isn't on-demand or has no topic.
                if (mCh != null) {
                    val bundle = Bundle().apply {
                        putInt("source", 4)
                    }
                    f.arguments = bundle
                    val topicId = (mCh as? ChannelVod)?.topic?.id ?: 0
                    f.mId = topicId
                }
                f
            }
            // A missing channel or link becomes an empty string passed to WebFragment.
            VideoContainerViewModel.TAB_RED_PACKET -> WebFragment.newInstance(mCh?.redPacket ?: "")
            VideoContainerViewModel.TAB_LITTLE_VIDEO -> LittleVideoPageFragment.Companion().newInstance(mCh?.showId)
            else -> {
                CommentsFragment.newInstance(mCh)
            }
        }
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return when (mTabs[position]) {
            // The title depends on the channel type; a null or other channel gets an empty title.
            VideoContainerViewModel.TAB_DETAIL ->
                when (mCh) {
                    is ChannelLive -> ResourceUtil.getString(R.string.lookback_reservation)
                    is ChannelVod -> ResourceUtil.getString(R.string.detail)
                    else -> ""
                }
            VideoContainerViewModel.TAB_COMMENT -> ResourceUtil.getString(R.string.chat_and_chat)
            // This title is read from shared preferences rather than from string resources.
            VideoContainerViewModel.TAB_RED_PACKET -> SharedPreferencesUtils.getRedPacketTitle()
            VideoContainerViewModel.TAB_LITTLE_VIDEO -> ResourceUtil.getString(R.string.arounds)
            else -> ""
        }
    }
}

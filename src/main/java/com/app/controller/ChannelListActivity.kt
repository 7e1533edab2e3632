/*
 * Hosts a two-page channel screen: it reads an optional Channel from the "channel" intent extra,
 * binds a ChannelListViewModel to the layout, and starts the view model only when that channel is
 * present. Event bus messages switch the pager page by tag or finish the activity. The event bus
 * registration in onCreate is paired with unregistering in onDestroy, which runs after the view
 * model is destroyed.
 */
package com.app.controller

import android.os.Bundle

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity

import com.app.R
import com.app.controller.viewmodel.ChannelListViewModel
import com.app.data.entity.Channel
import com.app.databinding.ActivityChannelListBinding
import com.app.event.EventMessage
import com.app.util.EventBusUtils

import org.greenrobot.eventbus.Subscribe

/**
 * 频道列表
 * @see ChannelListFragment
 */
class ChannelListActivity : FragmentActivity() {

    companion object {
        /**
         * Event tag that makes onEvent finish this activity.
         */
        val CHANNEL_LIST_ACTIVITY_QUIT = "channel_list_activity_quit"
    }

    private lateinit var mViewModel : ChannelListViewModel
    private lateinit var mBinding : ActivityChannelListBinding

    private var mChannel : Channel ?= null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        EventBusUtils.register(this)

        mChannel = intent.getSerializableExtra("channel") as? Channel

        mBinding = DataBindingUtil.setContentView(this,R.layout.activity_channel_list)
        mViewModel = ChannelListViewModel(this)


        mBinding.viewModel = mViewModel

        // The view model always receives the channel, even when it is null, but it is started only
        // when a channel exists.
        mViewModel.setChannel(mChannel)
        if(mChannel != null){
            mViewModel.start()
        }
    }

    override fun onBackPressed() {
        // Back on page 1 returns to page 0 first, so a second back press is needed to leave the
        // screen.
        if (mBinding.viewpager.currentItem == 1){
            mBinding.viewpager.currentItem = 0
        }else{
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mViewModel.destroy()
        EventBusUtils.unRegister(this)
    }

    @Subscribe
    fun onEvent(eventMessage: EventMessage<*>){
        // Tags are compared in order, and a tag that matches none of them is ignored.
        if(eventMessage.mTag == EpgListFragment.TO_CHANNELLIST){
            mBinding.viewpager.currentItem = 0
        }else if(eventMessage.mTag == ChannelListFragment.TO_EPGLIST){
            mBinding.viewpager.currentItem = 1
        }else if(eventMessage.mTag == CHANNEL_LIST_ACTIVITY_QUIT){
            finish()
        }
    }

}

/*
 * Shows an EpisodeFragment for the ChannelVod passed in the intent's "channel" extra, adding it to
 * the fragment container once during onCreate. The activity listens on the event bus from onCreate
 * until onDestroy and finishes itself when a message arrives carrying either of two specific
 * codes.
 */
package com.app.play.episode

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.app.R
import com.app.base.activity.StatusActivity
import com.app.data.entity.ChannelVod
import com.app.event.EventMessage
import com.app.util.EventBusUtils
import org.greenrobot.eventbus.Subscribe

class EpisodeActivity : StatusActivity() {
    private lateinit var mItem: ChannelVod

    @SuppressLint("ResourceType")
    private fun addFragment(fragment: Fragment, tag: String) {
        val fm = supportFragmentManager
        val transaction = fm.beginTransaction()
        //将fragment添加到Activity界面中
        transaction.add(R.id.fragment_container, fragment, tag)
        transaction.commit()
    }

    private fun initData() {
        val o = intent.getSerializableExtra("channel")
        if (null != o) {
            mItem = o as ChannelVod
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBusUtils.register(this)
        setContentView(R.layout.activity_download_more)
        init()
        // initData must run before initView, because initView passes the lateinit mItem that is
        // assigned here into the fragment.
        initData()
        initView()
    }


    override fun onDestroy() {
        EventBusUtils.unRegister(this)
        super.onDestroy()
    }
     fun initView() {
         addFragment(EpisodeFragment.newInstance(mItem), "download")
    }

    private fun init() {
    }

    @Subscribe
    fun onEventFromItemClick(msg: EventMessage<*>) {
        // The first code equals EpisodeFragment's default change-episode code, which that fragment
        // hands to its adapter and view model, so that event also closes this activity.
        if (msg.mCode == 6291492
                || msg.mCode == 7340034) {
            finish()
        }
    }

    companion object{
        var MY_CACHE: String = "my_cahce"
    }
}

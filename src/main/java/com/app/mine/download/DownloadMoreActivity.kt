/*
 * Hosts one DownloadFragment built from the DownloadItem passed in the intent under "channel" and
 * added with the tag "download". The activity registers with EventBus in onCreate and unregisters
 * in onDestroy, and it finishes when a forum or main switch message arrives.
 */
package com.app.mine.download

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.app.R
import com.app.base.activity.StatusActivity
import com.app.data.entity.DownloadItem
import com.app.event.EventMessage
import com.app.play.download.DownloadFragment
import com.app.util.EventBusUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DownloadMoreActivity : StatusActivity() {
    lateinit var mItem: DownloadItem

    private fun addFragment(fragment: Fragment, tag: String) {
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        transaction.add(R.id.fragment_container, fragment, tag)
        transaction.commit()
    }

    private fun initData() {
        // The cast throws if the extra is missing or has another type.
        mItem = intent.getSerializableExtra("channel") as DownloadItem
    }

    fun initView() {
        addFragment(DownloadFragment.newInstance(mItem, MY_CACHE), "download")

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBusUtils.register(this)
        setContentView(R.layout.activity_download_more)
        initData()
        // After a recreation the fragment manager restores the earlier fragment, so adding it
        // again would stack a duplicate.
        if (savedInstanceState == null) {
            initView()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusUtils.unRegister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventDownloadMoreMessage(event: EventMessage<*>) {
        // Either switch tag closes this screen.
        if ("message_switch_forum" == event.mTag
            || "message_switch_main" == event.mTag
        ) {
            finish()
        }
    }


    companion object {
        val MY_CACHE = "my_cahce"//我的缓存
    }
}

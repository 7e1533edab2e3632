/*
 * Shows, for one channel in remote-control mode, a horizontal strip of dates and the EPG list for
 * the chosen date. The channel comes from newInstance or from EventBus messages carrying a
 * LiveItem. Each channel change asks RemoteControlChannelManager to fetch several days of EPG, and
 * the manager's 7340037 reply makes the fragment read epgMap for one date and highlight the
 * current programme. Date picks arrive as 7340041 with a strip position, which is turned back into
 * a day offset. The subscriber stays registered from onCreate to onDestroy, and every update
 * writes through mBinding, which is assigned only in onCreateView.
 */
package com.app.controller

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.R
import com.app.controller.adapter.LiveDateAdapter
import com.app.controller.adapter.LiveEpgAdapter
import com.app.data.entity.Channel
import com.app.data.entity.EPG
import com.app.data.entity.LiveItem
import com.app.databinding.FragmentEpglistBinding
import com.app.event.EventMessage
import com.app.play.ChannelManagerLive
import com.app.util.DateUtils
import com.app.util.EventBusUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 遥控模式下当前频道的Epg列表，按日期查看节目。
 */
class EpgListFragment : Fragment() {

    private lateinit var mBinding: FragmentEpglistBinding

    /**
     * Set only by newInstance or the LiveItem messages, and read for the title and for the first
     * EPG request in onViewCreated.
     */
    private var mChannel: Channel? = null

    private var mLiveEpgAdapter: LiveEpgAdapter? = null
    private var mLiveDateAdapter: LiveDateAdapter? = null


    companion object {
        /**
         * Sent as the message code when layoutPre is clicked; anyone can read it, but only this
         * class can reassign it.
         */
        var TO_CHANNELLIST = "to_channellist"
            private set
        open fun newInstance(channel: Channel?): EpgListFragment {
            var fragment: EpgListFragment = EpgListFragment()
            // Stores the given channel, possibly null, straight on the new instance before it is
            // attached.
            fragment.mChannel = channel
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the unRegister in onDestroy, so the subscription lasts as long as the
        // fragment.
        EventBusUtils.register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_epglist, container, false)
        return mBinding.root
    }

    override fun onDestroy() {
        EventBusUtils.unRegister(this)
        super.onDestroy()
    }

    @Subscribe
    fun onEventMessage(message: EventMessage<*>) {
        when (message.mCode) {
            // Rebuilds the channel from the LiveItem, updates the title and refetches EPG; 7340048
            // runs the same steps.
            7340039 -> {
                val liveItem = message.mObj as LiveItem
                mChannel = Channel(liveItem)
                mBinding.title.text = mChannel?.showName
                RemoteControlChannelManager.getEpgsOfDays(mChannel)
            }
            // Epg数据已更新
            7340037 -> {
                // Shows day offset 1 and highlights strip position EPG_DAYS - 2, which holds the
                // value 1 in getData's descending list, so the list and the strip agree.
                updateEpg(1)
                mLiveDateAdapter?.setSelect(ChannelManagerLive.EPG_DAYS - 2)
            }
            // 选择了日期
            7340041 -> {
                // The cast binds tighter than the minus, so this is (EPG_DAYS - 1) - position;
                // with 3 days, position 0 becomes offset 2, matching getData's [2, 1, 0].
                updateEpg(
                    ChannelManagerLive.EPG_DAYS - 1 - message.mObj as Int
                )
            }
            7340048 -> {
                val liveItem = message.mObj as LiveItem
                mChannel = Channel(liveItem)
                mBinding.title.text = mChannel?.showName
                RemoteControlChannelManager.getEpgsOfDays(mChannel)
            }
            else -> {
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // The request comes after initView because the reply is drawn through the adapters that
        // initView creates.
        RemoteControlChannelManager.getEpgsOfDays(mChannel)
    }
    private fun initView() {
        mBinding.layoutPre.setOnClickListener {
            EventBus.getDefault().post(EventMessage(TO_CHANNELLIST))
        }

        mBinding.title.text = mChannel?.showName
        val dateLayoutManager = LinearLayoutManager(context).apply { orientation = LinearLayoutManager.HORIZONTAL }
        mBinding.recyclerViewDate.layoutManager = dateLayoutManager
        // Without a context this returns before the EPG list gets a layout manager or an adapter.
        context?.let {
            mLiveDateAdapter = LiveDateAdapter(it)
            mLiveDateAdapter?.setDatas(getData(ChannelManagerLive.EPG_DAYS))
            mBinding.recyclerViewDate.adapter = mLiveDateAdapter
        } ?: return
        mBinding.recyclerViewEpg.layoutManager = LinearLayoutManager(context)
        context?.let {
            mLiveEpgAdapter = LiveEpgAdapter(it)
            mBinding.recyclerViewEpg.adapter = mLiveEpgAdapter
        }
    }
    /**
     * @param dateIndex 距今的天数
     */
    private fun updateEpg(dateIndex: Int) {

        // Clears the old highlight first, so a date that lacks the current programme shows none.
        mLiveEpgAdapter?.setSelect(-1)
        val time:String = DateUtils.getFormerlyTime2(dateIndex)
        // Keyed by the same getFormerlyTime2 strings that the manager used when it requested
        // dates; a date with no data gives null.
        val list:List<EPG>?=  RemoteControlChannelManager.epgMap[time]

        mLiveEpgAdapter?.setDatas(list)
        // 选中并滚动到当前节目
        if(list != null && list.isNotEmpty()) {
            // Highlights and scrolls to the first entry whose id matches the manager's currentEpg.
            for (idx in list.indices) {
                if (RemoteControlChannelManager.isCurrentEpg(list[idx])) {
                    mLiveEpgAdapter?.setSelect(idx)
                    mBinding.recyclerViewEpg.scrollToPosition(idx)
                    break
                }
            }
        }
    }

    private fun getData(dayNum:Int): MutableList<Int?> {
        var data: MutableList<Int?> = ArrayList<Int?>()
        // Inserting each value at the front gives a descending list: dayNum 3 yields [2, 1, 0], so
        // position p holds dayNum - 1 - p.
        for (x in 0..(dayNum-1)) {
            data.add(0,x)
        }
        return data
    }
}

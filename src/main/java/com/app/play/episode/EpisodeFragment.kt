/*
 * Shows a channel's episodes as a grid and keeps the highlighted item in step with a view model.
 * newInstance packs the channel and its episode list into arguments. onCreateView inflates the
 * binding, and initView reads the arguments back, picks a two- or five-column grid and builds the
 * adapter. A PlayEpisodeListViewModel is then bound, and each change of its current position
 * selects that item and scrolls to it. The fragment is on the event bus from onCreate to
 * onDestroy, and the back button, a landscape-tagged message and the back key all pop the back
 * stack.
 */
package com.app.play.episode

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.databinding.ObservableInt
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.app.R
import com.app.base.animation.MoveAnimation
import com.app.customview.SpaceItemDecoration
import com.app.data.entity.Channel
import com.app.data.entity.ChannelVod
import com.app.data.entity.Episode
import com.app.databinding.FragmentEpisodeBinding
import com.app.event.EventMessage
import com.app.play.PlayActivity
import com.app.play.ondemandinfo.EpisodeAdapter
import com.app.play.ondemandinfo.OndemandInfoFragment
import com.app.play.ondemandinfo.PlayEpisodeListViewModel
import com.app.util.EventBusUtils
import com.app.utils.Utils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class EpisodeFragment : Fragment() {

    companion object {
        public const val KEY_CHANNEL = "key_channel"
        public const val KEY_EPISODES = "key_episodes"
        const val DURATION :Int = 300
        fun newInstance(ch: ChannelVod): EpisodeFragment {
            val bundle: Bundle = Bundle()
            bundle.putSerializable(KEY_CHANNEL, ch)
            bundle.putSerializable(KEY_EPISODES, ch.mEpisodes)
            val fragment: EpisodeFragment = EpisodeFragment()
            fragment.arguments = bundle
            return fragment
        }
        /**
         * These codes live only in fields, not in the arguments bundle, so a fragment that the
         * system recreates from its arguments starts with the default codes below.
         */
        fun newInstance(ch: ChannelVod, changeEpisodePositionEvent: Int, switchChannelEvent: Int): EpisodeFragment {
            val fragment = newInstance(ch)
            fragment.mChangeEpisodePositionEvent = changeEpisodePositionEvent
            fragment.mSwitchChannelEvent = switchChannelEvent
            return fragment
        }
    }
    private var mIsShow: Boolean = false
    lateinit var mBinding: FragmentEpisodeBinding
    lateinit var mChannel: Channel
    lateinit var mEpisodes: ArrayList<Episode>
    /**
     * Both codes go to the adapter, while the view model receives only the change-position code.
     */
    private var mChangeEpisodePositionEvent: Int = 6291492
    private var mSwitchChannelEvent: Int = 393271
    private lateinit var mEpisodeAdapter: EpisodeAdapter

    private fun initView() {
        mChannel = arguments?.getSerializable(KEY_CHANNEL) as Channel
        val tempList = arguments?.getSerializable(KEY_EPISODES) as ArrayList<Episode>
        mEpisodes = tempList
        // For example, aliases "1" and "12" give five columns and adapter type 1, while any alias
        // longer than three characters, such as "Ep 10", gives two columns and type 4; the spacing
        // decoration's column count matches in each case.
        if (isNeedTwoColunms(mEpisodes)) {
            mBinding.recyclerView.setLayoutManager(GridLayoutManager(activity, 2))
            mBinding.recyclerView.addItemDecoration(
                SpaceItemDecoration(
                    Utils.dip2px(context, 8f), 2))
            mEpisodeAdapter = EpisodeAdapter(context ?: return, mEpisodes, mChannel, 4)
        } else {
            mBinding.recyclerView.setLayoutManager(GridLayoutManager(activity, 5))
            mBinding.recyclerView.addItemDecoration(
                SpaceItemDecoration(
                    Utils.dip2px(context, 8f), 5))
            mEpisodeAdapter = EpisodeAdapter(
                context ?: return,
                mEpisodes,
                mChannel,
                1
            )
        }
        mEpisodeAdapter.setChangeEpisodePositionEvent(mChangeEpisodePositionEvent)
        mEpisodeAdapter.setSwitchChannelEvent(mSwitchChannelEvent)
        mBinding.recyclerView.adapter = mEpisodeAdapter
        mBinding.back.setOnClickListener { fragmentManager?.popBackStack()}
    }

    private fun isNeedTwoColunms(episodes: ArrayList<Episode>) : Boolean{
        // An empty list gives false and therefore the five-column layout.
        if (episodes.isNullOrEmpty()) {
            return false
        }
        for (item in episodes){
            // Returns true at the first alias longer than three characters, without checking the
            // rest of the list.
            if (item.alias.length > 3) {
                return true
            }
        }
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBusUtils.register(this)
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        var anim: MoveAnimation
        // mIsShow flips on each call, so the first animation uses mode 1 and the next one uses
        // mode 2, alternating from then on.
        if (mIsShow) {
            mIsShow = false
            anim =MoveAnimation.create(2, enter, 300)
        }else{
            mIsShow = true
            anim = MoveAnimation.create(1, enter, 300)
        }
        return anim
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // initView needs the binding, so it must follow inflation, and the view-model block reads
        // mChannel, mEpisodes and mEpisodeAdapter, which initView sets.
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(activity),
            R.layout.fragment_episode,
            container,
            false)
        initView()
        activity?.let {
            val viewModel = PlayEpisodeListViewModel(it, mChannel)
            viewModel.setChangeEpisodePositionEvent(mChangeEpisodePositionEvent)
            mBinding.setViewModel(viewModel)
            // The callback is registered before initEpisode, so a position change made during that
            // call is also applied to the list.
            viewModel.curEpisodePos.addOnPropertyChangedCallback(object: Observable.OnPropertyChangedCallback(){
                override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                    val pos = (sender as ObservableInt).get()
                    mEpisodeAdapter.setSelectedPosition(pos)
                    // A full rebind redraws both the previously selected item and the newly
                    // selected one.
                    mEpisodeAdapter.notifyDataSetChanged()
                    mBinding.recyclerView.scrollToPosition(pos)
                }
            })
            viewModel.initEpisode(mEpisodes)
        }
        return mBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The destroy code comes from OndemandInfoFragment, and it is posted while this fragment
        // is still registered.
        EventBus.getDefault().post(EventMessage<View>(OndemandInfoFragment.EPISODE_FRAGMENT_DESTROY))
        EventBusUtils.unRegister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventonReturn(eventMessage: EventMessage<*>) {
        // Only the KEY_LANDSPACE tag acts, and ThreadMode.MAIN delivers the message on the main
        // thread, where the back-stack pop runs.
        when(eventMessage.mTag){
            PlayActivity.KEY_LANDSPACE -> {
                fragmentManager?.popBackStack()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The view may be null, in which case nothing is set; otherwise the listeners are
        // reinstalled on every resume.
        view?.apply {
            // 通过设置setOnTouchListener禁止点击穿过fragment向下
            setOnTouchListener { v, event ->
                true
            }
            //获取焦点
            isFocusableInTouchMode = true
            // The view needs focus so that the key listener below receives the back key.
            requestFocus()
            // Both the down and the up events of the back key are consumed, so the activity does
            // not handle them as well; the pop happens only on up, once per press.
            setOnKeyListener{ v, keyCode, event ->
                if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    fragmentManager?.popBackStack()
                    true
                } else
                    event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK
            }
        }
    }
}

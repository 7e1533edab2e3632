/*
 * Shows the details of a video channel. It reads a ChannelVod from the fragment arguments,
 * requests that show's info from VideoService, and fills the data-bound layout with a colored
 * score and episode line, a tag line, the description and a horizontal cast list. onCreateView
 * must assign mBinding before initView starts the request, because the response writes into the
 * binding. The fragment is registered with the event bus from onCreate to onDestroy, and it
 * removes itself from the back stack on certain events and on the back key.
 */
package com.app.play.episode

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.R
import com.app.base.animation.MoveAnimation
import com.app.data.entity.ChannelVod
import com.app.data.parser.VodInfo
import com.app.databinding.IntroductionFragmentBinding
import com.app.event.EventMessage
import com.app.extended.toast
import com.app.play.PlayActivity
import com.app.play.ondemandinfo.OndemandInfoFragment
import com.app.service.CallBack
import com.app.service.VideoService
import com.app.service.response.RspVideoInfo
import com.app.util.EventBusUtils
import com.app.util.ResourceUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class IntroductionFragment : Fragment() {

    lateinit var mBinding: IntroductionFragmentBinding
    lateinit var mChannel: ChannelVod
    /**
     * Flipped on every onCreateAnimation call, so successive calls alternate between the two
     * MoveAnimation variants, starting with variant 1.
     */
    private var mIsShow = false;
    /**
     * Defaults apply unless the three-argument newInstance overwrites these on the instance.
     */
    private var mChangeEpisodePositionEvent = 0x600024
    private var mSwitchChannelEvent = 0x60037


    /**
     * Joins each item as "title：value" and separates items with newlines, leaving no trailing
     * newline; for example, two items give "A：1\nB：2". A null or empty list returns an empty
     * string.
     */
    private fun getArrowDwn(list: List<VodInfo>?): String {
        val builder = StringBuilder()
        if (null == list || list.isEmpty()) return builder.toString()
        var size = list.size
        for (index in 0 until size) {
            val vodInfo = list[index]
            if (index == size - 1) {
                builder.append(vodInfo.title).append("：").append(vodInfo.value)
            } else {
                builder.append(vodInfo.title)
                        .append("：")
                        .append(vodInfo.value)
                        .append("\n")
            }

        }
        return builder.toString();
    }

    fun initView() {
        // When the arguments or the channel are missing, it returns before mChannel, the request,
        // the title and the back listener are set.
        val arg = arguments ?: return
        mChannel = (arg.getSerializable(KEY_CHANNEL) ?: return) as ChannelVod
        updateDescription()
        val title = mBinding.title
        title.text = mChannel.showName;
        mBinding.back.setOnClickListener {
            fragmentManager?.popBackStack()
        }
    }


    /**
     * Builds "score分 " and adds episode text only when total_episode is above 1, with null counted
     * as 0. For example, score 8.5, total 20 and current 12 give "8.5分 更新至12集 · 全20集", while
     * current 20 gives "8.5分 全20集".
     */
    fun renderView(data: RspVideoInfo.Data?) {
        data?.let { it ->
            var hh = it.score.toString() + "分 "
            if ((it.total_episode ?: 0) > 1) {
                hh = if (it.total_episode == it.current_episode) {
                    hh + "全" + it.total_episode + "集"
                } else {
                    hh + "更新至" + it.current_episode + "集 · 全" + it.total_episode + "集"
                }
            }
            val sp: Spannable = SpannableString(hh)
            val span = ForegroundColorSpan(
                    ResourceUtil.getColor(R.color.score_video)
            )
            // the score part ends at the first space
            val index = hh.indexOf(" ")
            // The first space follows "分", so the colored span covers the score and "分" but not
            // the trailing text.
            if (-1 != index) {

                sp.setSpan(
                        span,
                        0, index,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            mBinding.episodeInfo.setText(sp);
            val videoInfo = StringBuilder()
            // Each property's tags are joined with "/", and a space follows that property's last
            // tag, so [Drama, Crime] and [US] give "Drama/Crime US ". A null tag name adds nothing
            // but still gets a separator.
            it.properties?.let {
                for ((index, property) in it.withIndex()) {
                    property?.let {
                        it.tags?.let {
                            for ((index, tags) in it.withIndex()) {
                                videoInfo.append(tags?.name ?: "")
                                if (index == it.size - 1) {
                                    videoInfo.append(" ")
                                } else {
                                    videoInfo.append("/")
                                }
                            }
                        }
                    }
                }
            }


            mBinding.videoInfo.setText(videoInfo.toString());

            mBinding.detailTitle.text = it.desc;

            // If the fragment is no longer attached when the response arrives, the fields above
            // are already filled but the cast list is skipped.
            val act = activity ?: return
            val layoutManager = LinearLayoutManager(act)
            layoutManager.orientation = LinearLayoutManager.HORIZONTAL
            // Each render builds a fresh adapter and layout manager rather than reusing earlier
            // ones.
            val adapter = CastAdapter(act)
            mBinding.rvCast.layoutManager = layoutManager;
            mBinding.rvCast.adapter = adapter
            adapter.setData(it.persons);
            return
        }
    }

    private fun updateDescription() {
        VideoService().getVideoInfo(
                mChannel.showId,
                object : CallBack<RspVideoInfo> {
                    override fun response(t: RspVideoInfo) {
                        // A null or nonzero err_code is treated as failure and shows err_msg. Only
                        // a code of 0 renders the data.
                        if (t.err_code == null || t.err_code!!.toInt() != 0) {
                            toast(t.err_msg);
                        } else {
                            renderView(t.data)
                        }
                    }

                    override fun onError(throwable: Throwable) {
                        toast(throwable.message ?: throwable.toString())
                    }
                })

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here rather than with the view, so events reach this fragment for its whole
        // lifetime. The matching unRegister is in onDestroy.
        EventBusUtils.register(this);
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        return if (mIsShow) {
            mIsShow = false
            MoveAnimation.create(
                    2,
                    enter,
                    DURATION.toLong()
            )
        } else {
            mIsShow = true
            MoveAnimation.create(1, enter, DURATION.toLong())
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        mBinding = DataBindingUtil.inflate<IntroductionFragmentBinding>(
                LayoutInflater.from(activity),
                R.layout.introduction_fragment,
                container,
                false
        )
        // Must run after mBinding is assigned, since initView and the later renderView write into
        // it.
        initView();
        return mBinding.root;
    }

    override fun onDestroy() {
        super.onDestroy()
        // Posted before unregistering, so other subscribers learn that this fragment is gone.
        EventBus.getDefault().post(
                EventMessage<Any>(OndemandInfoFragment.EPISODE_FRAGMENT_DESTROY)
        );

        EventBusUtils.unRegister(this)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventonReturn(event: EventMessage<*>) {
        // Runs on the main thread and pops the back stack when the tag matches KEY_LANDSPACE or
        // the code matches 0x500003.
        if (PlayActivity.KEY_LANDSPACE == event.mTag || event.mCode == 0x500003
        ) {
            fragmentManager?.popBackStack();
        }
    }

    override fun onResume() {
        super.onResume()
        view?.run {
            // Consuming every touch on the root keeps it from falling through to views behind this
            // fragment.
            setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                    return true;
                }
            })
            // The root must hold focus for the key listener below to receive the back key.
            isFocusableInTouchMode = true;
            requestFocus();
            setOnKeyListener(object : View.OnKeyListener {
                override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
                    // Back is handled on key-up by popping. The matching key-down is also consumed
                    // so nothing else acts on it, and every other key is left unhandled.
                    return if ((event.action == KeyEvent.ACTION_UP
                                    && keyCode == KeyEvent.KEYCODE_BACK)
                    ) {
                        fragmentManager?.popBackStack();
                        true;
                    } else if (event.action == KeyEvent.ACTION_DOWN
                            && keyCode == KeyEvent.KEYCODE_BACK
                    ) {
                        true;
                    } else {
                        false;
                    }
                }
            })
        }
    }

    companion object {
        /**
         * Stores the channel under KEY_CHANNEL, which initView reads back, and its episodes under
         * KEY_EPISODES. Both must be Serializable.
         */
        fun newInstance(ch: ChannelVod): IntroductionFragment {

            val arg = Bundle()
            arg.putSerializable(KEY_CHANNEL, ch)
            arg.putSerializable(KEY_EPISODES, ch.mEpisodes)
            val fragment = IntroductionFragment()
            fragment.arguments = arg
            return fragment
        }

        /**
         * Builds through the one-argument version, then sets the two event codes directly on the
         * instance, not in its arguments.
         */
        fun newInstance(
                ch: ChannelVod,
                mChangeEpisodePositionEvent: Int,
                mSwitchChannelEvent: Int
        ): IntroductionFragment {
            val newInstance = newInstance(ch)
            newInstance.mChangeEpisodePositionEvent = mChangeEpisodePositionEvent
            newInstance.mSwitchChannelEvent = mSwitchChannelEvent
            return newInstance
        }

        const val KEY_CHANNEL = "key_channel"
        const val KEY_EPISODES = "key_episodes"
        const val DURATION = 300
    }
}

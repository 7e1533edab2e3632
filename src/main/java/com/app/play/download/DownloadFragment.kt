/*
 * Shows the download picker for one video item: definition tabs, a grid of episodes, free storage
 * space, and a bottom popup for choosing quality. Its arguments are read before a
 * PlayDownloadListViewModel is built, and the view then follows that model's observable fields. A
 * level change recolours the tabs, a new series fills the grid, new URLs refill the quality list,
 * and a popup flag opens the popup. The back key and two event bus messages close the screen, and
 * the fragment posts its own destroy event on the bus.
 */
package com.app.play.download

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.databinding.ObservableList
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.R
import com.app.base.BaseAdapter
import com.app.base.BaseViewHolder
import com.app.customview.SpaceItemDecoration
import com.app.data.entity.ChannelDwn
import com.app.data.entity.ChannelSeries
import com.app.data.entity.DownloadItem
import com.app.databinding.FragmentDownloadBinding
import com.app.downloadcenter.DownloadHelper
import com.app.event.EventMessage
import com.app.mine.download.DownloadMoreActivity
import com.app.play.PlayActivity
import com.app.play.container.VideoContainerViewModel
import com.app.play.ondemandinfo.OndemandInfoFragment
import com.app.types.ChannelUrl
import com.app.util.EventBusUtils
import com.app.util.ResourceUtil
import com.app.utils.Utils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DownloadFragment : androidx.fragment.app.Fragment() {
    private lateinit var mBinding: FragmentDownloadBinding
    private lateinit var mPlayDownloadListViewModel: PlayDownloadListViewModel
    private var mDownloadAdapter: DownloadAdapter? = null
    private lateinit var mFrom: String
    /**
     * Holds the view model's URLs plus one extra trailing entry; QualityAdapter keeps this same
     * list, so refilling it in place is what the popup shows after notifyDataSetChanged.
     */
    private val mQualitys = ArrayList<ChannelUrl>()


    private var mIsShow: Boolean = false
    private var popWindow: PopupWindow? = null
    lateinit var mAdapter: QualityAdapter

    lateinit var mItem: DownloadItem
    private var mChannelSeries: ChannelSeries? = null

    companion object {
        private var KEY_CHANNEL = "key_channel"
        private var KEY_FROM = "key_from"
        private var KEY_SERIES = "key_series"
        val DURATION = 300
        /**
         * Builds the fragment without a series, so onCreateView asks the view model to load the
         * download list itself.
         */
        fun newInstance(downloadItem: DownloadItem, from: String): DownloadFragment {
            val args = Bundle()
            args.putSerializable(KEY_CHANNEL, downloadItem)
            args.putString(KEY_FROM, from)
            val fragment = DownloadFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * Passes a series that is already known; onCreateView gives it to the view model instead
         * of loading the list.
         */
        fun newInstance(downloadItem: DownloadItem, from: String, series: ChannelSeries): DownloadFragment {
            val args = Bundle()
            args.putSerializable(KEY_CHANNEL, downloadItem)
            args.putString(KEY_FROM, from)
            args.putSerializable(KEY_SERIES, series)
            val fragment = DownloadFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // initView must run before the view model is built, because it fills mItem and mFrom from
        // the arguments that newInstance stored.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.fragment_download, container, false)
        initView()
        activity?.let {
            mPlayDownloadListViewModel = PlayDownloadListViewModel(it, mItem, mFrom!!)
            mBinding.viewModel = mPlayDownloadListViewModel
            mPlayDownloadListViewModel.showProgress()
            // The view model asks the fragment to add or clear definition tabs, because the tab
            // views belong to this layout.
            mPlayDownloadListViewModel.setOnAddTitleListener(object : AddDefinitionTitleListener {
                override fun onAddTitle(text: String, int: Int) {
                    addButton(text, int)
                }

                override fun onRemoveAllTitle() {
                    mBinding.llLevel.removeAllViews()
                }
            })


            // A level change only recolours the tabs already added; the grid's level is updated
            // when a series arrives.
            mPlayDownloadListViewModel.mLevel.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    val observableInt = sender as ObservableInt?
                    observableInt?.let {
                        val level = observableInt.get()
                        refreshTvButtonColor()
                    }
                }
            })

            // Sets up the episode grid from each series the view model publishes. With `context ?:
            // return` the handler stops when the fragment has no context.
            mPlayDownloadListViewModel.channelSeries.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                    val channelSeries = (sender as ObservableField<ChannelSeries>).get()
                    channelSeries?.let {
                        val channelDwns = channelSeries.mChannelDwns
                        // The layout manager, decoration and adapter are built once per view, on the first
                        // series that arrives. Later series only update level and data, so the
                        // column count never changes, and the spacing decoration is never added
                        // twice.
                        if (mDownloadAdapter == null) {
                            // An episode alias longer than 3 characters selects the 2-column grid;
                            // otherwise 5 columns are used, for example when every alias is 1 to 3
                            // characters.
                            if (isNeedTwoColunms(channelDwns)) {
                                mBinding.recyclerView.layoutManager = GridLayoutManager(activity, 2)
                                mBinding.recyclerView.addItemDecoration(SpaceItemDecoration(Utils.dip2px(context ?: return, 8f), 2))
                                mDownloadAdapter = DownloadAdapter(context ?: return, mItem, 4)
                            } else {
                                mBinding.recyclerView.layoutManager = GridLayoutManager(activity, 5)
                                mBinding.recyclerView.addItemDecoration(SpaceItemDecoration(Utils.dip2px(context ?: return, 8f), 5))
                                mDownloadAdapter = DownloadAdapter(context ?: return, mItem, 1)
                            }
                            mBinding.recyclerView.adapter = mDownloadAdapter
                        }
                        val level = mPlayDownloadListViewModel!!.mLevel.get()
                        mDownloadAdapter?.setLevel(level)
                        mDownloadAdapter?.setDatas(channelSeries.mChannelDwns)
                    }

                }
            })
            // Only insertions are handled. The whole list is copied rather than just the inserted
            // range, and the quality index goes back to 0.
            mPlayDownloadListViewModel.mUrls.addOnListChangedCallback(object : ObservableList.OnListChangedCallback<ObservableList<ChannelUrl>>() {
                override fun onItemRangeInserted(sender: ObservableList<ChannelUrl>, positionStart: Int, itemCount: Int) {
                    mPlayDownloadListViewModel.setQuality(0)
                    mQualitys.clear()
                    mQualitys.addAll(sender)
                    // This extra last entry is the one that the popup's click handler refuses to
                    // pass to setQuality. For example, 3 URLs give 4 rows, and a tap on row 3 only
                    // closes the popup.
                    val t = ChannelUrl()
                    t.title = "取消"
                    mQualitys.add(t)

                }

                override fun onItemRangeRemoved(sender: ObservableList<ChannelUrl>, positionStart: Int, itemCount: Int) {
                }

                override fun onChanged(sender: ObservableList<ChannelUrl>) {
                }

                override fun onItemRangeChanged(sender: ObservableList<ChannelUrl>, positionStart: Int, itemCount: Int) {
                }

                override fun onItemRangeMoved(sender: ObservableList<ChannelUrl>, fromPosition: Int, toPosition: Int, itemCount: Int) {
                }
            })
            // Opens the popup only when the flag turns true. The popup's dismiss listener sets the
            // flag back to false, so a later true is a new change and fires again.
            mPlayDownloadListViewModel.isShowPopupWindow.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                    if (mPlayDownloadListViewModel.isShowPopupWindow.get()!!) {
                        showPopupWindow()
                    }
                }
            })
            // Every callback is attached before data is requested or set here, so a result that
            // arrives right away still reaches them.
            if (mChannelSeries == null) {
                mPlayDownloadListViewModel.getDownloadList()
            } else {
                mChannelSeries?.let { series -> mPlayDownloadListViewModel.setmChannelSeries(series) }
            }

        }
        return mBinding.root
    }

    /**
     * Lets the view model add one tab per definition with its index, or clear them all, without
     * holding the layout.
     */
    interface AddDefinitionTitleListener {
        fun onAddTitle(text: String, int: Int)
        fun onRemoveAllTitle()
    }

    override fun onResume() {
        super.onResume()
        // The touch and key listeners go on the root view, which is given focus so that it gets
        // key events while this fragment is shown.
        view?.let {
            // Swallow touches so they do not reach views underneath
            it.setOnTouchListener { v, event -> true }
            it.isFocusableInTouchMode = true
            it.requestFocus()
            // Both the down and the up events of the back key are consumed, and the action runs on
            // the up event. Opened from the cache screen, it finishes the activity; opened from
            // anywhere else, it pops this fragment off the back stack.
            it.setOnKeyListener { v, keyCode, event ->
                if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    if (DownloadMoreActivity.MY_CACHE == mFrom) {
                        activity?.finish()
                    } else {
                        fragmentManager?.popBackStack()
                    }
                    return@setOnKeyListener true
                } else if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                    return@setOnKeyListener true
                }
                false
            }
        }
    }

    /**
     * The tab that matches the current level is drawn in white on the theme colour, and the others
     * are drawn in the muted pair. refreshTvButtonColor uses the same two pairs.
     */
    private fun addButton(text: String, index: Int) {
        val btn = LayoutInflater.from(context).inflate(R.layout.tv_video_download_definition_tab, null, false) as TextView
        btn.text = text
        if (mPlayDownloadListViewModel.mLevel.get() == index) {
            btn.setTextColor(ResourceUtil.getColor(R.color.white))
            btn.setBackgroundColor(resources.getColor(R.color.theme_color))
        } else {
            btn.setTextColor(ResourceUtil.getColor(R.color.text_tip))
            btn.setBackgroundColor(resources.getColor(R.color.bg_sub_title))
        }
        val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        // Weight 1 on every tab splits the row into equal widths.
        layoutParams.weight = 1f
        layoutParams.gravity = Gravity.CENTER
        btn.layoutParams = layoutParams
        btn.setOnClickListener { view -> mPlayDownloadListViewModel.showDefinitionList(index) }
        // The index stored as the tag is what refreshTvButtonColor compares with the level.
        btn.tag = index
        mBinding.llLevel.addView(btn)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view model's bus registration ends with the view, and the grid adapter is cleared,
        // so the next onCreateView builds a new adapter and layout manager.
        mPlayDownloadListViewModel.unregisterEventBus()
        mDownloadAdapter = null

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate and unregistered in onDestroy, so bus events are received for the
        // fragment's whole life, even while it has no view.
        EventBusUtils.register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventonReturn(event: EventMessage<*>) {
        // Each of the two tags closes the picker by popping the back stack.
        if (event.mTag == PlayActivity.KEY_LANDSPACE) {
            fragmentManager?.popBackStack()
        } else if (event.mTag == VideoContainerViewModel.HIDE_DOWNLOAD_MENU) {
            fragmentManager?.popBackStack()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The destroy event is posted before this fragment unregisters from the bus.
        EventBus.getDefault().post(EventMessage<Any>(OndemandInfoFragment.DOWNLOAD_FRAGMENT_DESTROY))
        EventBusUtils.unRegister(this)
    }


    private fun initView() {
        val bundle = arguments
        // Without arguments the method returns early and mItem and mFrom stay unset, so the
        // fragment must be created through newInstance.
        bundle ?: return
        mItem = bundle.getSerializable(KEY_CHANNEL) as DownloadItem
        mFrom = bundle.getString(KEY_FROM).toString()
        mChannelSeries = bundle.getSerializable(KEY_SERIES) as ChannelSeries?
        refreshSpaceText()
    }

    /**
     * Turns the free SD space from bytes into gigabytes with one decimal. For example, 5368709120
     * bytes gives 5.0.
     */
    fun refreshSpaceText() {
        val video = DownloadHelper.getSdAvailableSize() / 1024f / 1024f / 1024f
        val s = String.format("%.1f", video)
        val sb = StringBuilder()
        sb.append("可用空间").append(s).append("G")
        val style = SpannableString(sb)
        // The span starts at index 4, right after the 4-character label, so only the number and
        // "G" are drawn in the theme colour.
        style.setSpan(ForegroundColorSpan(ResourceUtil.getColor(R.color.theme_color)), 4, sb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        mBinding.spaceText.text = style
    }

    private fun isNeedTwoColunms(list: List<ChannelDwn>): Boolean {
        for (item in list) {
            // Returns on the first episode whose alias is longer than 3 characters; an empty list
            // gives false and so the 5-column grid.
            if (item.mEpisode != null && item.mEpisode!!.alias!!.length > 3) {
                return true
            }
        }
        return false
    }

    /**
     * The popup, its adapter and its click handler are built once and reused. Each show refreshes
     * the rows from mQualitys and starts dimming the window.
     */
    private fun showPopupWindow() {
        if (popWindow == null) {
            val mLayoutInflater = activity?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val contentView = mLayoutInflater.inflate(R.layout.popupwindow_quality, null, false)
            popWindow = PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
            popWindow!!.animationStyle = R.style.PopupWindowBottomFade
            popWindow!!.isFocusable = true
            popWindow!!.isOutsideTouchable = true
            popWindow!!.update()
            popWindow!!.setBackgroundDrawable(ColorDrawable(0x00000000))
            // Dismissal, from a row tap or from a touch outside, resets the popup flag and fades
            // the window back to full opacity.
            popWindow!!.setOnDismissListener {
                mPlayDownloadListViewModel.isShowPopupWindow.set(false)
                dismissAnimator().start()
            }
            val recyclerView = contentView.findViewById<View>(R.id.recyclerView) as RecyclerView
            mAdapter = QualityAdapter(mQualitys)
            mAdapter?.setOnRecyclerViewItemClickListener(BaseAdapter.OnRecyclerViewItemClickListener { view, position ->
                if (position != mQualitys.size - 1) {
                    mPlayDownloadListViewModel.setQuality(position)
                }
                popWindow!!.dismiss()
            })
            recyclerView.layoutManager = LinearLayoutManager(activity)
            recyclerView.adapter = mAdapter
        }
        mAdapter?.notifyDataSetChanged()
        if (popWindow != null) {
            popWindow!!.showAtLocation(mBinding.root, Gravity.BOTTOM, 0, 0)
        }
        showAnimator().start()

    }

    /**
     * Dims the activity window from full opacity to half over DURATION, 300 ms.
     */
    private fun showAnimator(): ValueAnimator {
        val alphaAnimator = ValueAnimator.ofFloat(1f, 0.5f)
        alphaAnimator.addUpdateListener { valueAnimator ->
            val value = valueAnimator.animatedValue as Float
            backgroundAlpha(value)
        }
        alphaAnimator.duration = DURATION.toLong()
        return alphaAnimator
    }

    /**
     * Mirror of showAnimator: brings the window back from half to full opacity over the same 300
     * ms.
     */
    private fun dismissAnimator(): ValueAnimator {
        val alphaAnimator = ValueAnimator.ofFloat(0.5f, 1f)
        alphaAnimator.addUpdateListener { valueAnimator ->
            val value = valueAnimator.animatedValue as Float
            backgroundAlpha(value)
        }
        alphaAnimator.duration = DURATION.toLong()
        return alphaAnimator
    }

    /**
     * Writes the alpha into the activity window's attributes and applies them again. Nothing
     * happens when the fragment has no activity.
     */
    private fun backgroundAlpha(bgAlpha: Float) {

        activity?.let {
            val lp = it.window.attributes
            lp.alpha = bgAlpha //0.0-1.0
            it.window.attributes = lp
        }

    }

    /**
     * Lists the entries of mQualitys, with the selected quality in red and the rest in black.
     */
    inner class QualityAdapter(data: List<ChannelUrl>) : BaseAdapter<ChannelUrl>(R.layout.item_popwindow_quality, data) {

        override fun convert(helper: BaseViewHolder, item: ChannelUrl) {
            helper.setText(R.id.popup_text, item.title)
            if (helper.adapterPosition == mPlayDownloadListViewModel.mQualityIndex) {
                helper.setTextColor(R.id.popup_text, Color.RED)
            } else {
                helper.setTextColor(R.id.popup_text, Color.BLACK)
            }
            // The divider is hidden on the last row, which is the extra entry appended after the
            // URLs.
            if (helper.adapterPosition == mData.size - 1) {
                helper.setVisible(R.id.popup_line, false)
            } else {
                helper.setVisible(R.id.popup_line, true)
            }
        }
    }

    /**
     * Matches each tab's tag, which addButton set to its index, against the current level. Each
     * tab is recoloured in place rather than rebuilt.
     */
    private fun refreshTvButtonColor() {
        val childCount = mBinding.llLevel.childCount
        for (i in 0 until childCount) {
            val txt = mBinding.llLevel.getChildAt(i) as TextView
            val level = txt.tag
            if (level == mPlayDownloadListViewModel.mLevel.get()) {
                txt.setTextColor(ResourceUtil.getColor(R.color.white))
                txt.setBackgroundColor(resources.getColor(R.color.theme_color))
            } else {
                txt.setTextColor(ResourceUtil.getColor(R.color.text_tip))
                txt.setBackgroundColor(resources.getColor(R.color.bg_sub_title))
            }
        }
    }


}

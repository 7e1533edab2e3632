/*
 * Runs the search screen: a tabbed panel of top-search lists and a history area, with a result
 * fragment swapped in when a keyword is searched. Most control passes through EventBus: search()
 * posts ON_SEARCH, the subscriber turns that into SHOW_SEARCH_RESULT and saves the keyword, and
 * SHOW_SEARCH_HISTORY or the back key hides the results again. The view model holds the state
 * bound to the layout, and its top-search list feeds the tab pager through a list callback. The
 * activity listens on the bus from onCreate until onDestroy, and initTopBar must run before
 * search() can be used.
 */
package com.app.search

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.ScaleAnimation
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableList
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.app.R
import com.app.TvApplication
import com.app.base.activity.StatusActivity
import com.app.cast.CastHomeActivity
import com.app.customevent.EventPost
import com.app.data.entity.VideoItem
import com.app.data.parser.ParserCurrEpg
import com.app.data.parser.UpdateEpgListener
import com.app.data.source.AppConfigManager
import com.app.databinding.ActivitySearchBinding
import com.app.databinding.SearchResultTabPageBinding
import com.app.event.EventMessage
import com.app.extended.context
import com.app.search.result.ResultOfSearchFragment
import com.app.search.viewmodel.SearchActivityViewModel
import com.app.service.response.RspHotSearch
import com.app.service.response.RspTopSearchList
import com.app.util.DialogUtils
import com.app.util.EventBusUtils
import com.app.util.LinkVideoMemoryUtil
import com.app.util.ResourceUtil
import com.app.utils.Utils
import com.umeng.analytics.MobclickAgent

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 搜索界面
 */
class SearchActivity : StatusActivity() {
    companion object {
        /**
         * Tab indices into mPages and into the pager; 0 is the live page and 1 the column page,
         * matching the title order in CustomPagerAdapter.
         */
        private const val TAB_LIVE = 0
        private var TAB_COLUMN = 1
        /**
         * Intent extra key that onCreate reads for the starting keyword handed to the view model;
         * getStringExtra gives null when the extra is absent.
         */
        var INIT_SEARCH_WORD = ""

        /**
         * Event tags carried in EventMessage.mTag; onEventReceiveViewEvent matches them by string
         * equality, so any sender must post exactly these values.
         */
        var DIALOG_DISMISS = "dialog_dismiss"
        var ON_HOT_SEARCH_ITEM_CLICKED = "on_hot_search_item_clicked"
        var SHOW_SEARCH_HISTORY = "show_search_history"
        var SHOW_SEARCH_RESULT = "show_search_result"
        var ON_SEARCH = "on_search"
        var ON_SEARCH_RESULT_RESPONSE = "on_search_result_response"
        var SELECT_RESULT_LIVE_PAGE = "select_result_live_page"
        var SELECT_RESULT_VOD_PAGE = "select_result_vod_page"
        var ON_CLICK_ZY = "on_click_zy"
        var GET_CHANNEL_INFO_TO_PAY = "get_channel_info_to_pay"
        var GET_CHANNEL_INFO_TO_PLAY = "get_channel_info_to_play"
        var GET_ZY_INFO_MODEL = "get_zy_info_model"
        var INTENT_TO_PLAY = "intent_to_play"
        var ON_UPDATE_EPG_RESPONSE = "on_update_epg_response"
        var SEARCHRESULT_NULL_DATA = "searchresult_null_data"
        var SERCH_NO_RESULT_ERROE = "search_no_result_error"
        var SERCH_NO_RESULT_SUCCESS = "search_no_result_success"

        var ON_REQUEST_CURRENT_EPG = "on_request_current_epg"
        var HISTORY_LIST_ITEM_LONG_CLICK = "history_list_item_long_click"

        const val DATA_CHANNEL = "DATA_CHANNEL"
    }

    private var mSearchHistoryAdapter: SearchHistoryAdapter? = null
    /**
     * Last keyword that search() acted on; a repeat of it is ignored, and it starts as null, so
     * even a first empty search counts as new.
     */
    private var mSearchStr: String? = null
    private var mLiveAdapter: SearchResultAdapter? = null
    private var mVodAdapter: SearchResultAdapter? = null
    private var mHotAdapter: SearchHotAdapter? = null
    var mDeleteHistoryDialog: Dialog? = null
    private lateinit var mBinding: ActivitySearchBinding
    lateinit var mViewModel: SearchActivityViewModel
    var mProgressBar: ProgressBar? = null
    private var zyProgressBar: RelativeLayout? = null
    private var zyTip: TextView? = null
    /**
     * Result tab page bindings indexed by TAB_LIVE and TAB_COLUMN; the page-select events do
     * nothing while it is empty.
     */
    private val mPages = ArrayList<SearchResultTabPageBinding>()
    private var mSearchPageAdapter: SearchPageAdapter? = null
    lateinit var mViewPager: ViewPager
    private lateinit var mEditText: EditText
    /**
     * Created on the first showResult and then reused, so later searches go through its search()
     * instead of a new fragment.
     */
    private var mResultOfSearchFragment: ResultOfSearchFragment? = null
    lateinit var mImm: InputMethodManager


    /**
     * Builds a scale animation between the given start and end factors around the given pivot,
     * decelerating over 400 ms.
     */
    private fun getScaleAnimation(
        scaleBeforeX: Float, scaleAfterX: Float,
        scaleBeforeY: Float, scaleAfterY: Float,
        pivotXType: Int, pivotXValue: Float,
        pivotYType: Int, pivotYValue: Float
    ): Animation {
        val scaleAnimation = ScaleAnimation(
            scaleBeforeX, scaleAfterX, scaleBeforeY, scaleAfterY, pivotXType, pivotXValue,
            pivotYType, pivotYValue
        )
        scaleAnimation.interpolator = DecelerateInterpolator()
        scaleAnimation.duration = 400
        return scaleAnimation
    }

    /**
     * Hides the result container; the fragment is hidden too only if showResult has already
     * created it, otherwise it returns after the container change.
     */
    private fun hideResult() {
        mBinding.containerLayoutResult.visibility = View.GONE
        val resultOfSearchFragment = mResultOfSearchFragment ?: return
        supportFragmentManager.beginTransaction().hide(resultOfSearchFragment).commit()
    }

    private fun initSearchData() {
        mViewModel.requestTopSearchList()
    }

    /**
     * initSearchView registers the list callback before initSearchData requests the list, so the
     * inserted items reach the pager adapter.
     */
    private fun initSearchPanel() {
        initSearchView()

        initSearchData()
    }

    private fun initSearchView() {
        mBinding.psts?.setUnderlineColor(Color.TRANSPARENT)
        mBinding.psts?.indicatorColor = ResourceUtil.getColor(R.color.theme_color)
        mBinding.psts?.indicatorHeight = ResourceUtil.getDimensionPixelSize(R.dimen.indicator_height)
        mBinding.psts?.setAllCaps(false)
        mBinding.psts?.dividerColor = Color.TRANSPARENT
        mBinding.psts?.setTypeface(null, Typeface.NORMAL, 1)

        mBinding.psts?.setTextColor(ResourceUtil.getColor(R.color.home_top_tab_text_color))
        mBinding.psts?.setSelectedTextColor(ResourceUtil.getColor(R.color.theme_color))
        mBinding.psts?.overScrollMode = View.OVER_SCROLL_NEVER
        mBinding.psts?.setBackgroundColor(ResourceUtil.getColor(R.color.white))
        mBinding.psts?.setTabPaddingLeftRight(ResourceUtil.getDimensionPixelSize(R.dimen.tab_padding))
        // The size is converted from 14 dp to pixels with the screen density before it is given to
        // the tab strip.
        mBinding.psts?.textSize = Utils.dip2px(context(), 14f)

        mSearchPageAdapter = SearchPageAdapter(supportFragmentManager)
        mBinding.vp.adapter = mSearchPageAdapter

        // Only insertions are acted on: the inserted list is handed to the pager adapter and the
        // tab strip is bound to the pager again so its tabs are rebuilt; other changes are
        // ignored.
        mViewModel.mList.addOnListChangedCallback(object :
            ObservableList.OnListChangedCallback<ObservableList<RspTopSearchList.DataBean>>() {
            override fun onChanged(sender: ObservableList<RspTopSearchList.DataBean>?) {

            }

            override fun onItemRangeChanged(
                sender: ObservableList<RspTopSearchList.DataBean>?,
                positionStart: Int, itemCount: Int
            ) {

            }

            override fun onItemRangeRemoved(
                sender: ObservableList<RspTopSearchList.DataBean>?,
                positionStart: Int, itemCount: Int
            ) {

            }

            override fun onItemRangeInserted(
                sender: ObservableList<RspTopSearchList.DataBean>?,
                positionStart: Int, itemCount: Int
            ) {
                sender?.let {
                    mSearchPageAdapter?.setData(it)
                    mBinding.psts?.setViewPager(mBinding.vp)
                }

            }

            override fun onItemRangeMoved(
                sender: ObservableList<RspTopSearchList.DataBean>?,
                fromPosition: Int,
                toPosition: Int, itemCount: Int
            ) {

            }
        })

    }

    /**
     * Caches the input box and the input method service that search() needs to read text and hide
     * the keyboard.
     */
    private fun initTopBar() {
        mEditText = mBinding.inputBox
        mImm = mEditText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    }

    /**
     * The first call hands the keyword over through fragment arguments. Later calls reuse the
     * instance and call search(keyword) before it is put back in the container.
     */
    private fun showResult(keyword: String) {
        mBinding.containerLayoutResult.visibility = View.VISIBLE
        val tran = supportFragmentManager.beginTransaction()
        if (mResultOfSearchFragment == null) {
            mResultOfSearchFragment = ResultOfSearchFragment()
            val bundle = Bundle()
            bundle.putString("keyword", keyword)
            mResultOfSearchFragment!!.arguments = bundle
        } else {
            mResultOfSearchFragment!!.search(keyword)
        }
        // replace attaches the fragment to the container, and show undoes any hide that hideResult
        // applied earlier.
        tran.replace(R.id.container_layout_result, mResultOfSearchFragment!!)
        tran.show(mResultOfSearchFragment!!)
        tran.commit()
    }

    /**
     * Hands the list to the shared EPG parser; when it calls back, the same list is posted as
     * ON_UPDATE_EPG_RESPONSE, which this activity answers by refreshing mLiveAdapter.
     */
    private fun updateEpg(list: ArrayList<VideoItem>) {
        ParserCurrEpg.INSTANCE.addData(list, object : UpdateEpgListener {
            override fun update() {
                EventBus.getDefault().post(EventMessage(ON_UPDATE_EPG_RESPONSE, list))
            }
        })
    }

    /**
     * While results are shown, back returns to the history panel through SHOW_SEARCH_HISTORY
     * instead of closing the activity.
     */
    override fun onBackPressed() {
        if (mBinding.containerLayoutResult.visibility == View.VISIBLE) {
            EventBus.getDefault().post(EventMessage(SHOW_SEARCH_HISTORY))
        } else {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        EventBusUtils.register(this)
        val searchWord = intent.getStringExtra(INIT_SEARCH_WORD)
        // The binding is inflated without a parent and then set as the content view, so the view
        // model is attached before the views appear.
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(this),
            R.layout.activity_search, null, false
        )
        mViewModel = SearchActivityViewModel(this, searchWord)
        mViewModel.onCreate()
        mBinding.viewModel = mViewModel
        setContentView(mBinding.root)

        initTopBar()
        initSearchPanel()

        // Opens CastHomeActivity with the current input box text under search_word, which is an
        // empty string when nothing has been typed.
        mBinding.searchWeb.setOnClickListener {
            var conStr: String? = mEditText.text.toString()
            if (TextUtils.isEmpty(conStr)) conStr = ""
            val intent = Intent(this, CastHomeActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("search_word", conStr)
            startActivity(intent)
        }

        // The button shows only when the config chain resolves to enabled == true; a null config
        // or missing field leaves it hidden.
        mBinding.searchWeb.visibility = if (AppConfigManager.getInstance().configInfo?.data?.search?.enabled == true) View.VISIBLE else View.GONE
    }

    override fun onDestroy() {
        // Unregisters before the view model is torn down, so no bus event reaches it after its
        // onDestroy.
        EventBusUtils.unRegister(this)
        mViewModel.onDestroy()
        super.onDestroy()
    }

    /**
     * Delivered on the main thread, so handlers here can touch views; priority 1 puts it ahead of
     * subscribers of lower priority on the same thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 1)
    fun onEventReceiveViewEvent(event: EventMessage<*>) {
        val tag = event.mTag
        if (tag == SHOW_SEARCH_RESULT) {
            // Hides the search panel, puts the keyword into the input box, then shows or refreshes
            // the result fragment.
            val keyword = event.mObj as String
            mViewModel.setIsSearchVisible(false)
            mViewModel.inputBoxText.set(keyword)
            showResult(keyword)
        } else if (tag == SHOW_SEARCH_HISTORY) {
            mViewModel.setIsSearchVisible(true)
            hideResult()
        } else if (tag == ON_SEARCH) {
            // Re-posts the keyword as SHOW_SEARCH_RESULT, which this same handler then processes,
            // and stores the keyword in the search history.
            val keyword = event.mObj as String
            EventBus.getDefault().post(EventMessage(SHOW_SEARCH_RESULT, keyword))
            SearchModel.get().saveKeyword(keyword)
        } else if (tag == DIALOG_DISMISS) {
            mDeleteHistoryDialog?.dismiss()
        } else if (tag == ON_HOT_SEARCH_ITEM_CLICKED) {
            val dataBean = event.mObj as RspHotSearch.DataBean
            val contentId = dataBean.content_id
            // Plays the hot-search item by its content id and content type.
            LinkVideoMemoryUtil.judgeVideoAndPlay(this, contentId, dataBean.content_type)
        } else if (tag == SELECT_RESULT_LIVE_PAGE && mPages.isNotEmpty()) {
            // Selects the live tab and shows the TV prompt on the page at TAB_COLUMN only when the
            // view model's vodChannels list is empty.
            mViewPager.currentItem = TAB_LIVE
            val data = mViewModel.resultViewModel.vodChannels
            val tabPageBinding = mPages[TAB_COLUMN]
            var viewModel = tabPageBinding.viewModel
            viewModel?.setIsTvPromtVisible(data.isEmpty())
        } else if (tag == SELECT_RESULT_VOD_PAGE && mPages.isNotEmpty()) {
            // Selects the column tab and always clears the TV prompt on the live page.
            mViewPager.currentItem = TAB_COLUMN
            val tabPageBinding = mPages[TAB_LIVE]
            var viewModel = tabPageBinding.viewModel
            viewModel?.setIsTvPromtVisible(false)
        } else if (tag == GET_CHANNEL_INFO_TO_PAY || tag == GET_CHANNEL_INFO_TO_PLAY) {
            return
        } else if (tag == ON_UPDATE_EPG_RESPONSE) {
            mLiveAdapter?.notifyDataSetChanged()
        } else if (tag == SEARCHRESULT_NULL_DATA) {
            // Both the empty-data and the error tag call the same isLastVisibility on the result
            // view model.
            mBinding.viewModel?.resultViewModel?.isLastVisibility()
        } else if (tag == SERCH_NO_RESULT_ERROE) {
            mBinding.viewModel?.resultViewModel?.isLastVisibility()
        } else if (tag == SERCH_NO_RESULT_SUCCESS) {
            return
        } else if (tag == ON_REQUEST_CURRENT_EPG) {
            // The EPG request carries its items in mList, not mObj.
            val list = event.mList as ArrayList<VideoItem>
            updateEpg(list)
        } else if (tag == HISTORY_LIST_ITEM_LONG_CLICK) {
            val keyword = event.mObj as String
            // The dialog is kept in mDeleteHistoryDialog so a later DIALOG_DISMISS event can close
            // it; the confirm button deletes this keyword from history, and both buttons dismiss.
            mDeleteHistoryDialog = Dialog(this, R.style.dialog)
            mDeleteHistoryDialog = DialogUtils.getSearchDialog(this, DialogInterface.OnClickListener { dialog, _ ->
                SearchModel.get().deleteHistory(keyword)
                dialog.dismiss()
            }, DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() })
        }
    }

    /**
     * Takes the typed text, or when that is empty the hint, unless the hint is empty or equals the
     * default search_hint text; for example, an empty box with hint "news" searches "news".
     */
    fun search() {
        var keyword = mEditText.text.toString()
        val hintStr = mEditText.hint.toString()
        if (TextUtils.isEmpty(keyword)) {
            if (TextUtils.isEmpty(hintStr) || getString(R.string.search_hint) == hintStr) {
                keyword = ""
            } else keyword = hintStr
        }

        // A keyword equal to mSearchStr is dropped without hiding the keyboard. A new empty
        // keyword is still recorded and hides the keyboard, but posts nothing and logs no
        // analytics.
        if (!TextUtils.equals(keyword, mSearchStr)) {
            mSearchStr = keyword
            if (!TextUtils.isEmpty(keyword)) {
                // The keyword is posted as typed, so the ON_SEARCH handler saves and shows the
                // raw text, and analytics below gets the same raw text.
                EventBus.getDefault().post(EventMessage(ON_SEARCH, keyword))

                val map = hashMapOf<String, Any>(Pair("keyword", keyword))
                // Sends a CON_SEARCH analytics event whose map holds the keyword.
                MobclickAgent.onEventObject(TvApplication.application, EventPost.CON_SEARCH, map)
            }

            mImm.hideSoftInputFromWindow(mEditText.windowToken, 0)
        }
    }

    /**
     * Serves the bindings in mPages as pages, using each page's root view as the key for that
     * page.
     */
    inner class CustomPagerAdapter : PagerAdapter() {
        val tabTitles = arrayOf(resources.getString(R.string.live), resources.getString(R.string.vod))

        override fun getPageTitle(position: Int): CharSequence? {
            // Titles are picked by position, 0 for live and 1 for vod.
            return tabTitles[position]
        }

        override fun getCount(): Int {
            return mPages.size
        }

        /**
         * A page matches only its own root view, by identity, as instantiateItem returns that
         * view.
         */
        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object`
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val page = mPages[position]
            val view = page.root
            // A root view that still has a parent is not added again, because addView rejects a
            // child that is already attached elsewhere.
            if (view.parent == null) container.addView(view)
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            val page = mPages[position]
            val view = page.root
            container.removeView(view)
        }
    }

    /**
     * Reacts to no page change, as all three callbacks are empty.
     */
    inner class CustomOnPageChangeListener : ViewPager.OnPageChangeListener {
        override fun onPageSelected(position: Int) {
        }

        override fun onPageScrollStateChanged(state: Int) {}

        override fun onPageScrolled(position: Int, positionOffset: Float,
                                    positionOffsetPixels: Int) {
        }
    }
}

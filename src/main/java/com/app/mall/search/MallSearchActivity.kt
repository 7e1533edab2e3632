/*
 * Runs the mall search screen. It inflates a data-bound layout backed by
 * MallSearchActivityViewModel and feeds the view model's observable hot-keyword and related-word
 * lists into views. It then reacts to EventBus messages whose tags are the companion's strings.
 * Typed queries, related-word taps and search() all post MALL_ON_SEARCH, which the subscriber
 * turns into a launch of MallProductListActivity, while the show-history and show-result tags
 * switch the view model's visibility flags. The activity registers with EventBusUtils at the start
 * of onCreate and unregisters first in onDestroy, so events are handled only between those calls.
 */
package com.app.mall.search

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableList
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.R
import com.app.TvApplication
import com.app.base.activity.StatusActivity
import com.app.databinding.MallActivitySearchBinding
import com.app.event.EventMessage
import com.zhouyou.recyclerview.adapter.BaseRecyclerViewAdapter
import com.app.mall.custom.MallSchemeHandler
import com.app.mall.product.MallProductListActivity
import com.app.mall.search.vm.MallSearchActivityViewModel
import com.app.service.response.RspMallHotSearch
import com.app.util.EventBusUtils
import com.umeng.analytics.MobclickAgent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MallSearchActivity : StatusActivity() {

    /**
     * Tag strings carried in EventMessage.mTag. The subscriber compares them with ==, which for
     * Kotlin strings compares content, so an equal string built elsewhere also matches.
     */
    companion object {
        val MALL_SHOW_SEARCH_HISTORY = "mall_show_search_history"
        val MALL_SHOW_SEARCH_RESULT = "mall_show_search_result"
        val MALL_ON_SEARCH = "mall_on_search"
        val MALL_HISTORY_LIST_ITEM_LONG_CLICK = "mall_history_list_item_long_click"
        val MALL_ON_HOT_SEARCH_ITEM_CLICKED = "mall_on_hot_search_item_clicked"
        val MALL_SERCH_NO_RESULT_ERROE = "mall_search_no_result_error"
        val MALL_SERCH_NO_RESULT_SUCCESS = "mall_search_no_result_success"
        val MALL_DIALOG_DISMISS = "mall_dialog_dismiss"
        val MALL_ON_UPDATE_EPG_RESPONSE = "mall_on_update_epg_response" //更新epg
        val MALL_ON_REQUEST_CURRENT_EPG = "mall_on_request_current_epg"
        val MALL_SEARCHRESULT_NULL_DATA = "mall_searchresult_null_data"
    }

    private lateinit var mBinding: MallActivitySearchBinding
    private lateinit var mEditText: EditText
    private lateinit var mImm: InputMethodManager
    /**
     * Nullable because the MALL_DIALOG_DISMISS branch dismisses it through a safe call; while it
     * is null that event does nothing.
     */
    private var mDeleteHistoryDialog: Dialog? = null
    private lateinit var mViewModel: MallSearchActivityViewModel
    private lateinit var mWordAdapter: MallRelatedWordAdapter
    /**
     * Holds the last non-empty query that search() accepted.
     */
    private var mSearchStr: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBusUtils.register(this)
        // Inflated with no parent and not attached, then installed as the whole content view by
        // setContentView below.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.mall_activity_search, null, false)
        mViewModel = MallSearchActivityViewModel(this)
        mViewModel.onCreate()
        mBinding.viewModel = mViewModel
        setContentView(mBinding.root)
        // initTopBar must run before initSearchPanel, because the hot-keyword click handler and
        // search() both read mEditText, which is lateinit and would throw if read first.
        initTopBar()
        initSearchPanel()

        MobclickAgent.onEvent(TvApplication.application, "enter_mall_search")
    }

    /**
     * Unregistering before the view model is torn down keeps events from reaching a destroyed view
     * model.
     */
    override fun onDestroy() {
        EventBusUtils.unRegister(this)
        mViewModel.onDestroy()
        super.onDestroy()
    }

    private fun initTopBar() {
        mEditText = mBinding.inputBox
        // Used by search() to hide the keyboard tied to the input box's window token.
        mImm = mEditText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    }

    private fun initSearchPanel() {
        initSearchView()
        initSearchData()
    }

    private fun initSearchView() {
        mViewModel.searchViewModel.keywords.addOnListChangedCallback(object :
                ObservableList.OnListChangedCallback<ObservableList<String>>() {
            override fun onChanged(strings: ObservableList<String>) {
            }

            override fun onItemRangeRemoved(strings: ObservableList<String>, positionStart: Int, itemCount: Int) {
            }

            override fun onItemRangeMoved(strings: ObservableList<String>, fromPosition: Int, toPosition: Int, itemCount: Int) {
            }

            override fun onItemRangeInserted(strings: ObservableList<String>, positionStart: Int, itemCount: Int) {
            }

            override fun onItemRangeChanged(strings: ObservableList<String>, positionStart: Int, itemCount: Int) {
            }
        })
        mViewModel.searchViewModel.hotKeywords.addOnListChangedCallback(object :
                ObservableList.OnListChangedCallback<ObservableList<RspMallHotSearch.DataBean>>() {
            override fun onChanged(hotKeywords: ObservableList<RspMallHotSearch.DataBean>) {
            }

            override fun onItemRangeRemoved(hotKeywords: ObservableList<RspMallHotSearch.DataBean>, positionStart: Int, itemCount: Int) {
            }

            override fun onItemRangeMoved(hotKeywords: ObservableList<RspMallHotSearch.DataBean>, fromPosition: Int, toPosition: Int, itemCount: Int) {
            }

            // Only insertions rebuild the hot layout, and they rebuild it from the whole list
            // rather than from the inserted range. For example, an addAll of 5 items fires this
            // once, convert yields 5 titles, and all 5 are laid out. Clears, removals and
            // replacements leave the earlier views in place.
            override fun onItemRangeInserted(hotKeywords: ObservableList<RspMallHotSearch.DataBean>, positionStart: Int, itemCount: Int) {
                // Null titles become "" so the array has one entry per list item, which keeps
                // click positions aligned with hotKeywords indexes.
                val hotSearch = hotKeywords.convert()
                mBinding.layoutHistory.hotLayout.initViews(hotSearch, object : MallOnItemClick {
                    override fun onClick(position: Int) {
                        // The list is read at click time, so the title and url come from the
                        // current list contents. The caret goes to the end of the title, or to 0
                        // when the title is null, before the url is handed to MallSchemeHandler.
                        mEditText.setText(hotKeywords[position].title)
                        mEditText.setSelection(hotKeywords[position].title?.length ?: 0)
                        MallSchemeHandler.handleScheme(hotKeywords[position].url, this@MallSearchActivity)
                    }
                }, true)
            }

            override fun onItemRangeChanged(hotKeywords: ObservableList<RspMallHotSearch.DataBean>, positionStart: Int, itemCount: Int) {
            }
        })

        mBinding.wordList.layoutManager = LinearLayoutManager(this)
        mWordAdapter = MallRelatedWordAdapter(this)
        mBinding.wordList.adapter = mWordAdapter
        // Only insert and move notifications push the full sender list into the adapter. The other
        // callbacks leave the adapter's current contents as they are.
        mViewModel.wordList.addOnListChangedCallback(object : ObservableList.OnListChangedCallback<ObservableList<String>>() {
            override fun onChanged(sender: ObservableList<String>?) {
            }

            override fun onItemRangeRemoved(sender: ObservableList<String>?, positionStart: Int, itemCount: Int) {
            }

            override fun onItemRangeMoved(sender: ObservableList<String>?, fromPosition: Int, toPosition: Int, itemCount: Int) {
                mWordAdapter.setListAll(sender)
            }

            override fun onItemRangeInserted(sender: ObservableList<String>?, positionStart: Int, itemCount: Int) {
                mWordAdapter.setListAll(sender)
            }

            override fun onItemRangeChanged(sender: ObservableList<String>?, positionStart: Int, itemCount: Int) {

            }
        })

        mWordAdapter.setOnItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener<String> {
            override fun onItemClick(view: View, item: String, position: Int) {
                // A related-word tap goes through the same MALL_ON_SEARCH path as search(), so it
                // fills the box and opens the product list the same way.
                EventBus.getDefault().post(EventMessage(MALL_ON_SEARCH, item))
            }
        })
    }

    private fun initSearchData() {
        // Rendered data reaches the screen through the list callbacks, so initSearchView has to
        // register them first, as initSearchPanel does.
        mViewModel.searchViewModel.renderView()
    }

    private fun initSearchResultPanel(item: String) {
        initSearResultData(item)
    }

    private fun initSearResultData(item: String) {
        mViewModel.resultViewModel.renderView(item)
    }

    /**
     * Delivered on the main thread. Priority 1 puts it ahead of default-priority subscribers in
     * the same thread mode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 1)
    fun onEventReceiveViewEvent(event: EventMessage<*>) {
        if (event.mTag == MALL_SHOW_SEARCH_RESULT) {
            // A null or non-String payload makes this cast throw.
            val item: String = event.mObj as String
            mViewModel.setIsSearchVisible(false)
            mViewModel.setIsResultVisible(true)
            // Mirrors the query into the bound input text before the result view model renders
            // results for it.
            mViewModel.inputBoxText.set(item)
            initSearchResultPanel(item)
        } else if (event.mTag == MALL_SHOW_SEARCH_HISTORY) {
            mViewModel.setIsSearchVisible(true)
            mViewModel.setIsResultVisible(false)
        } else if (event.mTag == MALL_ON_SEARCH) {
            val item: String = event.mObj as String
            mEditText.setText(item)
            // The caret goes to the end of the query; for "shoes" the selection is 5.
            mEditText.setSelection(item.length)
            val intent = Intent(this, MallProductListActivity::class.java)
            intent.putExtra("search_word", item)
            intent.putExtra("library_type", 3)
            // Starts the product list with the word and library_type 3. This activity is not
            // finished, so back returns to the search screen.
            this.startActivity(intent)
        } else if (event.mTag == MALL_DIALOG_DISMISS) {
            mDeleteHistoryDialog?.dismiss()
        } else if (event.mTag == MALL_SEARCHRESULT_NULL_DATA) {
            // Both the null-data tag and the error tag call the same result view model method. The
            // safe calls turn this into a no-op when the binding has no view model.
            mBinding.viewModel?.resultViewModel?.isLastVisibility()
        } else if (event.mTag == MALL_SERCH_NO_RESULT_ERROE) {
            mBinding.viewModel?.resultViewModel?.isLastVisibility()
        }
    }

    /**
     * Gives the hot layout plain strings in the same order as the data beans.
     */
    private fun List<RspMallHotSearch.DataBean>.convert(): Array<String> {
        return map { it.title ?: "" }.toTypedArray()
    }

    fun search() {
        val key = mEditText.text.toString()
        // An empty box closes the screen instead of searching; "" leads to finish().
        if (TextUtils.isEmpty(key)) {
            finish()
        } else {
            mSearchStr = key
            if (!TextUtils.isEmpty(key)) {
                // When search() runs on the main thread, the MAIN-mode subscriber is invoked
                // directly. The product list is therefore started before the keyboard is hidden
                // below.
                EventBus.getDefault().post(EventMessage(MALL_ON_SEARCH, key))
                val map = HashMap<String, String>()
                map.put("keyword", key)
            }
            // Only the non-empty path hides the keyboard. The empty path finishes the activity
            // instead.
            mImm.hideSoftInputFromWindow(mEditText.windowToken, 0)
        }
    }

}

/*
 * Holds the data-binding state and listeners for the search screen: two child view models, a
 * search service, observable fields for the input box, cancel label, hint and top-search list, and
 * the click, editor and text listeners. Construction creates every observable first and then calls
 * renderView, which sets the initial text and assigns the listeners. onCreate and onDestroy
 * forward to searchViewModel, so its event-bus registration follows this object's lifecycle.
 * requestTopSearchList fills mList later, from the service callback. The cancel label and the
 * keyboard search action both call the hosting SearchActivity's search().
 */
package com.app.search.viewmodel

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import com.app.R
import com.app.databinding.BaseViewModel
import com.app.event.EventMessage
import com.app.search.SearchActivity
import com.app.service.CallBack
import com.app.service.SearchService
import com.app.service.response.RspTopSearchList
import com.app.util.ResourceUtil

import org.greenrobot.eventbus.EventBus

/**
 * mActivity must really be a SearchActivity, because the cancel and editor-action listeners cast
 * it. mInitWord, when non-empty, is shown as the hint in place of the default text.
 */
class SearchActivityViewModel(
    private val mActivity: Activity,
    private val mInitWord: String?
) : BaseViewModel() {

    //subViewModel
    var searchViewModel: SearchViewModel
        private set
    var resultViewModel: ResultViewModel
        private set

    //service
    var mService: SearchService

    //model
    val isSearchVisible: ObservableBoolean
    val cancelText: ObservableField<String>
    val inputBoxText: ObservableField<String>
    val searchHint: ObservableField<String>
    var mList: ObservableArrayList<RspTopSearchList.DataBean>

    //listener
    lateinit var actionClearClickListener: View.OnClickListener
        private set
    lateinit var tvCancelClickListener: View.OnClickListener
        private set
    lateinit var editorActionListener: TextView.OnEditorActionListener
        private set
    lateinit var textWatcher: TextWatcher
        private set

    init {
        searchViewModel = SearchViewModel()
        resultViewModel = ResultViewModel()

        mService = SearchService()

        isSearchVisible = ObservableBoolean(true)
        cancelText = ObservableField()
        inputBoxText = ObservableField()
        searchHint = ObservableField()
        mList = ObservableArrayList()

        // This call must stay last in init, because renderView writes into the observable fields
        // created above.
        renderView()
    }

    private fun renderView() {
        cancelText.set(ResourceUtil.getString(R.string.search))
        // A null mInitWord and an empty one both fall back to the resource hint.
        if (mInitWord.isNullOrEmpty()) {
            searchHint.set(ResourceUtil.getString(R.string.search_hint))
        } else {
            searchHint.set(mInitWord)
        }

        // Clearing resets the hint to the default resource text even when mInitWord was given. It
        // then posts SHOW_SEARCH_HISTORY on the default EventBus.
        actionClearClickListener = object : View.OnClickListener {
            override fun onClick(v: View?) {
                inputBoxText.set("")
                searchHint.set(ResourceUtil.getString(R.string.search_hint))
                EventBus.getDefault().post(EventMessage<Any>(SearchActivity.SHOW_SEARCH_HISTORY))
            }
        }

        tvCancelClickListener = object : View.OnClickListener {
            override fun onClick(v: View?) {
                (mActivity as SearchActivity).search()
            }
        }

        editorActionListener = object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only IME_ACTION_SEARCH starts a search. The listener returns true for every
                // action id, so other editor actions are also reported as handled.
                when (actionId) {
                    EditorInfo.IME_ACTION_SEARCH ->
                        (mActivity as SearchActivity).search()
                }
                return true
            }
        }

        // All three callbacks are empty, so typing by itself triggers nothing here.
        textWatcher = object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {

            }

            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {

            }
        }
    }

    override fun onCreate() {
        super.onCreate()

        // Forwarding lets the child view model register with the event bus when this one is
        // created.
        searchViewModel.onCreate()
    }

    override fun onDestroy() {
        super.onDestroy()
        searchViewModel.onDestroy()
    }

    fun requestTopSearchList() {
        mService.requestTopSearchList(object : CallBack<RspTopSearchList> {
            override fun response(t: RspTopSearchList) {
                // The list is replaced only when err_code is 0 and data is non-null. Any other
                // response leaves the previous contents of mList in place.
                if (t.err_code == 0 && t.data != null) {
                    mList.clear()
                    mList.addAll(t.data!!)
                }
            }

            // Errors are swallowed, so a failed request also leaves mList unchanged.
            override fun onError(throwable: Throwable) {
            }
        })
    }

    fun setIsSearchVisible(isSearchVisible: Boolean) {
        this.isSearchVisible.set(isSearchVisible)
    }
}

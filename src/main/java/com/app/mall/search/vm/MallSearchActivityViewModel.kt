/*
 * Backs the data binding of the mall search screen with observable visibility flags, button and
 * input texts, a suggestion list, and listeners for the input box, its clear action and the
 * cancel/search button. Typing drives the flow. Non-empty text switches the button to "search" and
 * requests related words, whose first entries fill wordList. Empty text restores "back", clears
 * suggestions and posts an event to show search history. Searching is handed to the hosting
 * activity, so mActivity must be a MallSearchActivity. onCreate and onDestroy are forwarded to
 * searchViewModel only.
 */
package com.app.mall.search.vm

import android.annotation.SuppressLint
import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.app.R
import com.app.databinding.BaseViewModel
import com.app.event.EventMessage
import com.app.mall.MallRequest
import com.app.mall.netservice.MallRetrofit
import com.app.mall.search.MallSearchActivity
import com.app.service.response.RspMallRelatedWord
import com.app.util.Log
import com.app.util.ResourceUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus

class MallSearchActivityViewModel(val mActivity: Activity) : BaseViewModel() {
    private val TAG = "MallSearchActivityViewModel"

    /**
     * Holds the last query sent, so a reply for any other word is dropped and an older reply can't
     * overwrite newer suggestions; it is set to null on empty input so late replies are ignored.
     */
    private var latestRelatedWord: String? = null

    val isSearchVisible = ObservableBoolean(true)
    val isResultVisible = ObservableBoolean(true)
    val isCancelButtonVisible = ObservableBoolean(false)

    val cancelText: ObservableField<String> = ObservableField()
    val inputBoxText: ObservableField<String> = ObservableField()

    lateinit var textWatcher: TextWatcher

    var wordList = ObservableArrayList<String>()

    lateinit var actionClearClickListener: View.OnClickListener

    lateinit var tvCancelClickListener: View.OnClickListener

    lateinit var editorActionListener: TextView.OnEditorActionListener

    val searchViewModel = MallSearchViewModel()

    val resultViewModel = MallResultViewModel()

    // Runs after the properties above are initialized, since renderView() uses them
    init {
        renderView()
    }

    private fun renderView() {
        cancelText.set(ResourceUtil.getString(R.string.back))

        actionClearClickListener = View.OnClickListener {
            inputBoxText.set("")
            EventBus.getDefault()
                .post(EventMessage(null, MallSearchActivity.MALL_SHOW_SEARCH_HISTORY))
        }

        tvCancelClickListener = View.OnClickListener {
            (mActivity as MallSearchActivity).search()
        }

        // Returns true for every IME action, so all actions count as handled, while only the
        // search action starts a search.
        editorActionListener = TextView.OnEditorActionListener { _, actionId, _ ->
            if (EditorInfo.IME_ACTION_SEARCH == actionId) {
                (mActivity as MallSearchActivity).search()
            }
            true
        }

        textWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Empty text returns the screen to its starting state: back label, hidden cancel
                // button, no pending query and no suggestions.
                if (s.toString().isEmpty()) {
                    cancelText.set(ResourceUtil.getString(R.string.back))
                    isCancelButtonVisible.set(false)
                    latestRelatedWord = null
                    wordList.clear()

                    EventBus.getDefault()
                        .post(EventMessage(null, MallSearchActivity.MALL_SHOW_SEARCH_HISTORY))
                } else {
                    // Sends the request before the label changes; suggestions arrive later on the
                    // main thread through requestRelatedWord.
                    requestRelatedWord(s.toString())
                    cancelText.set(ResourceUtil.getString(R.string.search))
                    isCancelButtonVisible.set(true)
                }
            }
        }
    }

    override fun onCreate() {
        super.onCreate()

        searchViewModel.onCreate()
    }

    override fun onDestroy() {
        super.onDestroy()

        searchViewModel.onDestroy()
    }

    /**
     * The Disposable returned by subscribe is not stored, so the lint warning about an unused
     * result is suppressed.
     */
    @SuppressLint("CheckResult")
    fun requestRelatedWord(word: String) {
        latestRelatedWord = word
        MallRetrofit.get().create(MallRequest::class.java)
            .getMallRelatedWord(mapOf("code" to "utf-8", "q" to word))
            .throttleFirst(1000, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<RspMallRelatedWord> { response ->
                if (word == latestRelatedWord && !response.result.isNullOrEmpty()) {
                    // Keeps only the first element of each result entry; for example, entries
                    // ["shoe","a"] and ["shirt","b"] give the list ["shoe","shirt"].
                    wordList.clear()
                    response.result?.let { result -> wordList.addAll(result.map { words -> words[0] }) }
                }

            }, Consumer<Throwable> {
                // Errors are only logged, and the current suggestions stay on screen.
                Log.i(TAG, "getMallRelatedWord request error = ${it.message}")
            })
    }

    fun setIsSearchVisible(visible: Boolean) {
        // Lets the activity show or hide the search pane through the bound flag.
        isSearchVisible.set(visible)
    }

    fun setIsResultVisible(visible: Boolean) {
        isResultVisible.set(visible)
    }

}

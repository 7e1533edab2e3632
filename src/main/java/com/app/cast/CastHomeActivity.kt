/*
 * Shows a search box above a list of cast history entries and hands every search to
 * WebCastActivity. onCreate inflates the binding and gets the view model before init runs, so both
 * lateinit fields are set before init wires the listeners, the adapter and the LiveData observers.
 * A search starts from the keyboard's search action or from a non-empty "search_word" extra on the
 * launching intent. search() passes a valid URL through unchanged and turns any other text into a
 * query by appending a fixed suffix. It then starts WebCastActivity with the result as its own
 * "search_word" extra.
 */
package com.app.cast

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.R
import com.app.base.activity.StatusActivity
import com.app.cast.history.CastHistoryAdapter
import com.app.cast.history.CastHistoryItem
import com.app.cast.history.CastHistoryViewModel
import com.app.databinding.CastHomeActivityBinding
import com.app.extended.context
import com.app.extended.hideSoftInput
import com.app.util.CustomDecoration
import com.app.util.ResourceUtil
import com.tencent.smtt.sdk.URLUtil

class CastHomeActivity : StatusActivity() {

    companion object {
        const val RECORD_MAX_NUM = 20
    }

    lateinit var mBinding: CastHomeActivityBinding
    lateinit var mViewModel: CastHistoryViewModel
    lateinit var mAdapter: CastHistoryAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.cast_home_activity, null, false)
        mViewModel = ViewModelProviders.of(this).get(CastHistoryViewModel::class.java)
        setContentView(mBinding.root)
        init()
    }

    override fun onResume() {
        super.onResume()
        mViewModel.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        mViewModel.onDestroy()
        // mAdapter is assigned in init, which onCreate always calls, so it is initialised by the
        // time onDestroy runs.
        mAdapter.unregisterEventBus()
    }

    private fun init() {

        //点击输入框
        mBinding.rlSearch.setOnClickListener {
            // Tapping the search row opens WebCastActivity without a search_word extra, so that
            // screen starts with no query.
            context().startActivity(Intent(context(), WebCastActivity::class.java).apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) })
        }

        mAdapter = CastHistoryAdapter(this).apply {
            registerEventBus()
            // The editable state is copied from the view model once, when the adapter is built.
            setEditableFromViewModel(mViewModel.isEditable())
        }

        mBinding.rvHistory.apply {
            layoutManager = LinearLayoutManager(this@CastHomeActivity)
            addItemDecoration(CustomDecoration(ResourceUtil.getDimensionPixelSize(R.dimen.padding_list)))
            adapter = mAdapter
        }

        //搜索框监听
        mBinding.evSearch.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only the search action is consumed and returns true; any other action returns
                // false so the default handling still runs. Input that is blank after trimming is
                // swallowed without starting a search.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    val text = mBinding.evSearch.text.toString()
                    val clearText = text.trim().toString()
                    if (!clearText.isBlank()) {
                        search(clearText)
                    }
                    return true
                }
                return false
            }
        })

        mBinding.actionClear.setOnClickListener {
            mBinding.evSearch.setText("")
        }

        mViewModel.isLoading().observe(this, Observer {

        })
        // Each emitted list replaces the adapter's data as a whole.
        mViewModel.getDataList().observe(this, Observer<List<CastHistoryItem>> { datas ->
            mAdapter.setDatas(datas)
        })

        val header = CastHomeHeaderView(this)
        mAdapter.addHeaderView(header.root)

        // A non-empty extra triggers search straight away, so this screen forwards to
        // WebCastActivity as soon as it opens.
        intent.getStringExtra("search_word")?.let {
            if (it.isNotEmpty()) {
                search(it)
            }
        }
    }

    private fun search(text: String) {
        var url = text
        // For example, "abc" is not a valid URL and becomes "abc" followed by the suffix, while a
        // valid URL is sent as typed.
        if (!URLUtil.isValidUrl(text)) {
            url = if (text.isNotEmpty()) "$text 在线观看" else ""
        }

        // The keyboard is hidden before the next activity starts.
        hideSoftInput(mBinding.root)
        startActivity(Intent(this, WebCastActivity::class.java).putExtra("search_word", url))
    }
}

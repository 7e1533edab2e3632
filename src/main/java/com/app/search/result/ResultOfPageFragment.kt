/*
 * Lists search results for one page type inside a ListFragment, using ResultOfPageAdapter and a
 * ResultOfPageVM whose LiveData feeds showData. onCreateView reads the page type, keyword and
 * location from the fragment arguments, and initViewModel copies them into the view model. A
 * "search" event on the EventBus rewrites the arguments and the view model's fields, then
 * refreshes, so one fragment instance serves successive searches. initView sets up the list
 * decoration, the empty-state text and a watermark.
 */
package com.app.search.result

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.app.R
import com.app.base.BaseSimpleAdapter
import com.app.base.fragment.ListFragment
import com.app.data.source.AppConfigManager
import com.app.event.EventMessage
import com.app.service.response.RspSearchResult
import com.app.util.AppUtils
import com.app.util.CustomDecorationSearch3
import com.app.util.EncryptUtil
import com.app.util.EventBusUtils
import com.app.util.ResourceUtil
import com.app.util.SharedPreferencesUtils
import java.util.HashMap
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ResultOfPageFragment : ListFragment() {

    /**
     * Read from the page_type argument; the value 1 enables the extra empty-state hint in
     * initView.
     */
    private var mPageType = 0

    private var mKeyWord: String = ""

    private var mLocation = ""

    private var mVM: ResultOfPageVM? = null

    /**
     * Holds the adapter that initAdapter returns, so that showData can hand new lists to it; it
     * stays null if no activity was attached.
     */
    var adapter: BaseSimpleAdapter<RspSearchResult.Data>? = null


    override fun initAdapter(): BaseSimpleAdapter<RspSearchResult.Data>? {
        // Without an attached activity, no adapter is created and null goes back to the base
        // class.
        val act = activity
        if (act != null){
            adapter = ResultOfPageAdapter(act)
            return adapter
        }
        return null
    }

    override fun initView() {
        super.initView()
        mBinding?.root?.setBackgroundColor(ResourceUtil.getColor(R.color.white_f4))
        var tipsText = ResourceUtil.getString(R.string.no_related_contents)
        // For page type 1, the no-results text gains a second line, but only when the remote
        // config's search.enabled is true; a null anywhere along the config chain leaves the plain
        // text.
        if (mPageType == 1){
            val configInfo = AppConfigManager.getInstance().configInfo
            val data = configInfo?.data
            val enabled = data?.search?.enabled
            if (enabled == true){
                tipsText += "\n试试点击右下角的全网搜"
            }

        }

        // Pull-to-refresh is off, so reloading is driven only by onEventSearch calling onRefresh.
        mBinding?.swipeToLoadLayout?.isRefreshEnabled = false

        // Removing the decoration at index 0 first keeps a repeated initView call from stacking a
        // second spacing decoration onto the list.
        if (mBinding?.swipeTarget?.itemDecorationCount != 0)
            mBinding?.swipeTarget?.removeItemDecorationAt(0)
        mBinding?.swipeTarget?.addItemDecoration(CustomDecorationSearch3(AppUtils.dp2px(4f)))

        // Faint watermark with the installation id in base 62
        val idStr = EncryptUtil.numToRadix(SharedPreferencesUtils.getInstallationId().toString(), 62)
        val tips = SpannableString(idStr)
        // A text size of 0 and null colour lists leave the view's own size and colour in place, so
        // the span only switches the text to a bold monospace face.
        tips.setSpan(
            TextAppearanceSpan("monospace", Typeface.BOLD, 0, null, null),
            0,
            idStr.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        mBinding?.mark?.setTextColor(Color.parseColor("#f5f5f5"))
        mBinding?.mark?.text = tips
        mBinding?.mark2?.setTextColor(Color.parseColor("#f5f5f5"))
        mBinding?.mark2?.text = tips
        mBinding?.tvNodata?.text = tipsText
        mBinding?.imgNodata?.setImageDrawable(ResourceUtil.getDrawable(R.drawable.icn_no_search))
        mBinding?.layoutNoData?.isClickable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The fields are set before the base class's onCreateView runs; onEventSearch rewrites the
        // same argument keys, so a rebuilt view reads the latest search.
        arguments?.let {
            mPageType = it.getInt("page_type")
            mKeyWord = it.getString("keyword") ?: ""
            mLocation = it.getString("location") ?: ""
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering in onCreate and unregistering in onDestroy keeps search events arriving for
        // the fragment's whole lifetime, including while its view is destroyed.
        EventBusUtils.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusUtils.unRegister(this)
    }

    /**
     * Events arrive on the main thread, and priority 1 puts this subscriber ahead of
     * lower-priority subscribers to the same event.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    fun onEventSearch(event: EventMessage<HashMap<String, String>>) {
        if (event.mTag == "search") {
            // The event map uses the key keyWord while the arguments use keyword; missing entries
            // become empty strings.
            val searchParams = event.mObj as HashMap<String, String>
            arguments?.putString("keyword", searchParams["keyWord"] ?: "")
            arguments?.putString("location", searchParams["location"] ?: "")
            // The view model is updated as well, because initViewModel copied these values into it
            // only once.
            mVM?.apply {
                mKeyword = searchParams["keyWord"] ?: ""
            }
            mVM?.apply {
                mLocation = searchParams["location"] ?: ""
            }
            onRefresh()
        }
    }

    fun showData(list: MutableList<RspSearchResult.Data>?) {
        // The base class updates its own state first, then the adapter's list is replaced; a null
        // list is passed to setDatas unchanged.
        super.showData()
        adapter?.setDatas(list)
    }

    override fun initViewModel(): ResultOfPageVM {
        mVM = ViewModelProvider(this).get(ResultOfPageVM::class.java)
        // These are the values onCreateView read; if this ran before it, the view model would get
        // the defaults of 0 and empty strings.
        mVM?.mPageType = mPageType
        mVM?.mKeyword = mKeyWord
        mVM?.mLocation = mLocation
        // Each list posted to data is shown through showData, observed for the fragment's
        // lifecycle.
        mVM?.data?.observe(this, Observer { showData(it) })
        return mVM!!
    }
}

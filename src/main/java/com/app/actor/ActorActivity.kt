/*
 * Shows a profile screen for one topic, with a header, a follow button and a two-tab pager. It
 * reads launch params, asks ActorVM to load data, and fills the views each time the view model's
 * data emits. The pager adapter is set only inside that data observer, so tab fragments are built
 * after the data arrives and take their ids from the view model. An app-bar offset listener
 * switches between the expanded header and the collapsed title. The follow label changes on click,
 * then the isFollowed observer overwrites it.
 */
package com.app.actor

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.chenenyu.router.Router
import com.shizhefei.view.indicator.slidebar.ColorBar
import com.gyf.immersionbar.ImmersionBar
import com.shizhefei.view.indicator.IndicatorViewPager
import com.app.R
import com.app.base.activity.StatusActivity
import com.app.base.fragment.ListFragment
import com.app.databinding.ActivityActorBinding
import com.app.extended.context
import com.app.route.RouterManager
import com.app.service.response.RspPerson
import com.app.thread.ThreadListFragment
import com.app.thread.ThreadPage
import com.app.util.DimensionUtils
import com.app.util.FrescoUtil
import com.app.util.Log
import com.google.android.material.appbar.AppBarLayout

class ActorActivity : StatusActivity() {
    /**
     * getFragmentForPage picks the fragment type by these ids: 1 gives the thread list, and any
     * other id gives the production list.
     */
    private val tabs = arrayOf(
        ThreadPage("后援会", 1),
        ThreadPage("作品", 2),
    )

    lateinit var mBinding: ActivityActorBinding
    lateinit var viewModel: ActorVM
    var id: String? = null
    /**
     * "0" lets the post button show on the first tab; any other value hides it. This default stays
     * when the extra is absent.
     */
    var showPost: String = "0"
    /**
     * Last vertical offset seen, so repeated callbacks with the same offset do nothing.
     */
    private var lastOffset = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val immersive = ImmersionBar.with(this)
        immersive.transparentStatusBar()
        immersive.init()

        // Fills id and showPost from the intent, so it must run before either is read further
        // down.
        Router.injectParams(this)
        mBinding = ActivityActorBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        viewModel = ViewModelProviders.of(this).get(ActorVM::class.java)
        // With only two tabs, a limit of 2 keeps both fragments alive while switching.
        mBinding.viewPager.offscreenPageLimit = 2
        val indicator =
            ColorBar(context(), resources.getColor(R.color.theme_color), DimensionUtils.dip2px(2f))
                .apply {
                    setWidth(DimensionUtils.dip2px(25f))
                }
        mBinding.scrollIndicatorView.scrollBar = indicator
        mBinding.scrollIndicatorView.setSplitAuto(true)

        val indicatorPager = IndicatorViewPager(mBinding.scrollIndicatorView, mBinding.viewPager)
        // Shows the collapsed title only once the app bar is fully scrolled up
        mBinding.actorAppbarlayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
                if (lastOffset == verticalOffset) return
                lastOffset = verticalOffset
                Log.i("ActorActivity", "onOffsetChanged $verticalOffset")
                // With a scrollable app bar, the first change reveals a hidden toolbar; later
                // changes hide the title, which the block below then sets again.
                if (mBinding.actorAppbarlayout.totalScrollRange != 0) {
                    if (mBinding.toolbar.visibility == View.GONE) {
                        mBinding.toolbar.visibility = View.VISIBLE
                    } else {
                        mBinding.title.visibility = View.GONE
                    }
                }
                val abs = Math.abs(verticalOffset)
                // Example: with a range of 300, an offset of -300 gives 300, which equals the
                // range, so the title shows. An offset of -120 hides it. A zero range returns
                // early and leaves the title as it was.
                if (abs == mBinding.actorAppbarlayout.totalScrollRange) {
                    if (mBinding.actorAppbarlayout.totalScrollRange == 0) {
                        return
                    }
                    mBinding.title.visibility = View.VISIBLE
                } else {
                    mBinding.title.visibility = View.GONE
                    if (mBinding.toolbar.visibility == View.GONE) {
                        mBinding.toolbar.visibility = View.VISIBLE
                    }
                }
            }
        })
        mBinding.ivBack.setOnClickListener { finish() }
        mBinding.careBuluo.setOnClickListener {
            // Flips the label before follow() using the current value: true shows "关注", and false
            // or null shows "已关注". The isFollowed observer replaces it when the value emits.
            mBinding.careBuluo.text = if (viewModel.isFollowed.value == true) "关注" else "已关注"
            viewModel.follow()
        }
        // Sets the starting visibility for the first tab; the page listener below keeps it
        // updated.
        mBinding.post.visibility = if (showPost == "0") View.VISIBLE else View.GONE
        mBinding.post.setOnClickListener {
            RouterManager.handleScheme(
                "hjsq://thread_edit",
                RouterManager.Params().id(viewModel.mTopicId.toString())
            )
        }

        indicatorPager.setOnIndicatorPageChangeListener { preItem, currentItem ->
            if ((currentItem == 0) && (showPost == "0")) {
                mBinding.post.visibility = View.VISIBLE
            } else {
                mBinding.post.visibility = View.GONE
            }
        }
        viewModel.isFollowed.observe(this, Observer { isFollowed ->
            mBinding.careBuluo.isSelected = isFollowed
            mBinding.careBuluo.text = if (isFollowed) "已关注" else "+ 关注"
        })
        viewModel.data.observe(this, Observer { data ->
            mBinding.title.text = data.topic?.name
            mBinding.ivAvatar.setImageURI(Uri.parse(data.figure), null)
            FrescoUtil.showUrlBlur(
                mBinding.ivBackground, data.figure, 1, 5
            )
            mBinding.tvName.text = data.topic?.name
            mBinding.popularity.text = data.topic?.followers
            mBinding.threads.text = data.topic?.threads
            // Each data emission installs a new adapter, so the tabs are rebuilt with the latest
            // ids.
            indicatorPager.adapter = ActorAdapter(supportFragmentManager)

        })
        // A missing id becomes 0. The view model's id is set before loadData so the request uses
        // it.
        viewModel.mId = id?.toInt() ?: 0
        viewModel.loadData()
    }

    inner class ActorAdapter(fm: FragmentManager) :
        IndicatorViewPager.IndicatorFragmentPagerAdapter(fm) {
        override fun getCount(): Int {
            return tabs.size
        }

        override fun getFragmentForPage(position: Int): Fragment {
            // Tab id 1 gets a thread list with source 4 and the topic id. Other tabs get the
            // production list with data.id, or 0 if no data has arrived yet.
            val fragment: ListFragment = if (tabs[position].id == 1) {
                ThreadListFragment().apply {
                    val bundle = Bundle()
                    bundle.putInt("source", 4)
                    setArguments(bundle)
                    mId = this@ActorActivity.viewModel.mTopicId
                }
            } else {
                ProductionListFragment().apply {
                    var data = this@ActorActivity.viewModel.data.value
                    mId = data?.id ?: 0
                }
            }
            return fragment
        }

        override fun getViewForTab(position: Int, view: View?, container: ViewGroup): View {
            // Reuses the recycled tab view when one is passed in, and otherwise inflates a new
            // one.
            var tabView: View =
                view ?: LayoutInflater.from(context()).inflate(R.layout.tab_top_with_point, container, false)
            val textView: TextView = tabView.findViewById(R.id.tab_text)
            textView.text = tabs[position].name
            textView.setPadding(
                DimensionUtils.dip2px(6f), DimensionUtils.dip2px(12f),
                DimensionUtils.dip2px(6f), DimensionUtils.dip2px(12f)
            )
            val redPoint: View = tabView.findViewById(R.id.red_point)
            // The layout's red dot is never shown on these tabs.
            redPoint.visibility = View.GONE
            return tabView
        }
    }
}

/*
 * Shows the VIP purchase screen as one RecyclerView: a header view, up to six package rows, and a
 * footer holding a privilege grid. onCreate binds the view models, registers for EventBus, builds
 * the list views, then asks VipModel for the package list and, when logged in, a user refresh.
 * Results come back as main-thread events, not return values: a package list success fills the
 * rows and footer grid, and a failure hides the content. A refresh event redraws the header and
 * rows, and activity results for the known request codes reload user info.
 */
package com.app.mine.vip

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.GridView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.R
import com.app.base.activity.StatusActivity
import com.app.data.bean.VipPackageListBean
import com.app.data.source.VipModel
import com.app.databinding.ActivityVipBinding
import com.app.databinding.ActivityVipBottomViewBinding
import com.app.databinding.ActivityVipHeadViewBinding
import com.app.event.EventMessage
import com.app.libuser.bean.UserInfoUtil
import com.app.mine.MineFragment
import com.app.mine.vip.viewmodel.VipBottomViewModel
import com.app.mine.vip.viewmodel.VipHeaderViewModel
import com.app.mine.vip.viewmodel.VipItemViewModel
import com.app.mine.vip.viewmodel.VipViewModel
import com.app.toolbar.ViewTitleViewModel
import com.app.util.AppUtils
import com.app.util.EventBusUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VipActivity : StatusActivity() {

    lateinit var mActivityVipBinding: ActivityVipBinding
    lateinit var mViewTitleViewModel: ViewTitleViewModel
    lateinit var mVipViewModel: VipViewModel
    lateinit var mRootView: View

    lateinit var mBottomView: View
    lateinit var mListView: RecyclerView
    lateinit var mHeadView: View
    lateinit var mVipAdapter: VipAdapter

    lateinit var mPrivilegeAdapter: PrivilegeAdapter
    lateinit var mGridView: GridView

    /**
     * Pixel height of one privilege grid cell, measured once in initBottomView; until then it is
     * 0, so any grid height derived from it would be 0.
     */
    var mGridViewItemHeight = 0

    lateinit var mVipBottomViewModel: VipBottomViewModel
    lateinit var mVipHeaderViewModel: VipHeaderViewModel

    /**
     * Assigned only in updateData and capped at six entries, so it must not be read before the
     * first successful package event.
     */
    lateinit var mVipPackages: List<VipPackageListBean.VipPackageBean>
    /**
     * Used only as a request code in onActivityResult, alongside the companion's RESULT_CODE and
     * ZZR_REQUEST_CODE.
     */
    val VIP_STATUS = 4

    //开通会员的天数
    var mDays: String? = null

    companion object {
        const val TAG = "VipActivity"

        val VIP_STATUS_NOT_YET = 0
        var VIP_STATUS_EXPIRED = 1
        var VIP_STATUS_ALREADY = 2
        /**
         * Event tag that onEventUserEvent matches to hide the progress bar without redrawing
         * anything.
         */
        var HIDE_PROGRESSBAR = "vip_activity_hide_progressbar"

        var RESULT_CODE = 9
        var PAY_REQUEST_CODE = 10
        var ZZR_REQUEST_CODE = 11
    }

    /**
     * Request codes RESULT_CODE (9) and VIP_STATUS (4) reload user info only on RESULT_OK, while
     * ZZR_REQUEST_CODE (11) reloads it whatever the result code; other codes are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == RESULT_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                mVipViewModel.getUserInfo()
            }
        } else if (requestCode == VIP_STATUS) {
            if (resultCode == Activity.RESULT_OK) {
                mVipViewModel.getUserInfo()
            }
        } else if (requestCode == ZZR_REQUEST_CODE) {
            mVipViewModel.getUserInfo()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mActivityVipBinding = DataBindingUtil.setContentView(this, R.layout.activity_vip)
        mVipViewModel = VipViewModel()
        mViewTitleViewModel = ViewTitleViewModel(this)
        mActivityVipBinding.vipViewModel = mVipViewModel
        mActivityVipBinding.viewModel = mViewTitleViewModel
        mRootView = mActivityVipBinding.root
        // Registration comes before the model requests below, so their result events have a live
        // subscriber; it is undone in onDestroy.
        EventBusUtils.register(this)
        initView()
        val vipModel = VipModel()
        // The outcome arrives later as an EventMessage tagged GET_VIP_PACKAGE_SUCCESS or
        // GET_VIP_PACKAGE_ERROR, handled in onEventGetVipList.
        vipModel.getVipPackageList()
        if (UserInfoUtil.isLogin()) {
            vipModel.updateUser()
        }
        mVipViewModel.setVipModel(vipModel)
        mVipViewModel.showAllViewVisibility(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusUtils.unRegister(this)
    }

    /**
     * Under EventBus, a subscriber with a higher priority gets the event before lower-priority
     * ones on the same thread mode.
     */
    @Subscribe(priority = 6, threadMode = ThreadMode.MAIN)
    fun onEventGetVipList(eventMessage: EventMessage<VipPackageListBean.VipPackageBean>) {
        if (eventMessage.mTag == VipModel.GET_VIP_PACKAGE_SUCCESS) {
            // An empty or missing list is dropped here, which keeps updateData's vipPackages[0]
            // from failing; the screen keeps its prior state.
            if (!AppUtils.isCollectionEmpty(eventMessage.mList)) {
                updateData(eventMessage.mList)
            }
        } else if (eventMessage.mTag == VipModel.GET_VIP_PACKAGE_ERROR) {
            mVipViewModel.showAllViewVisibility(false)
        }
    }

    /**
     * MineFragment.REFRESH redraws the header and rebinds every row, so rows reflect changed user
     * state, then hides the progress bar.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventUserEvent(eventMessage: EventMessage<*>) {
        val tag = eventMessage.mTag
        when (tag) {
            MineFragment.REFRESH -> {
                showHeadView()
                mVipAdapter.notifyDataSetChanged()
                mVipViewModel.mProgressBarVisibility.set(false)
            }
            HIDE_PROGRESSBAR -> {
                mVipViewModel.mProgressBarVisibility.set(false)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventVipPay(eventMessage: EventMessage<String>) {
        // Stores the day count sent when a package's pay action is tapped; it is kept only as a
        // string and not read elsewhere in this class.
        if (eventMessage.mTag == VipItemViewModel.ON_CLICK_VIP_PAY) {
            mDays = eventMessage.mObj
        }
    }

    private fun initView() {
        mViewTitleViewModel.title.set("我的VIP会员")
        mListView = mRootView.findViewById<View>(com.evrovex.hmsq.R.id.swipe_target) as RecyclerView
        mListView.layoutManager = LinearLayoutManager(this)
        initHeadView()
        initBottomView()
        // Starts with no data; rows are filled only when updateData calls setNewData, while header
        // and footer show at once.
        mVipAdapter = VipAdapter(null, this)
        mVipAdapter.addHeaderView(mHeadView)
        mVipAdapter.addFooterView(mBottomView)
        mListView.adapter = mVipAdapter
    }

    private fun initBottomView() {
        val inflater = layoutInflater
        // Inflated with the list as parent but not attached, so its layout params suit the
        // RecyclerView, which adds it as a footer.
        val vipBottomViewBinding = DataBindingUtil.inflate<ActivityVipBottomViewBinding>(inflater, R.layout.activity_vip_bottom_view, mListView, false)
        mVipBottomViewModel = VipBottomViewModel(this)
        vipBottomViewBinding.vipBottomViewModel = mVipBottomViewModel
        mBottomView = vipBottomViewBinding.root

        mPrivilegeAdapter = PrivilegeAdapter(this)
        mGridView = vipBottomViewBinding.vipPrivilegeGridView
        mGridView.adapter = mPrivilegeAdapter
        val itemView = inflater.inflate(R.layout.item_vip_privilege, vipBottomViewBinding.vipPrivilegeGridView, false)
        // A measure spec of 0 means UNSPECIFIED with size 0, so the cell reports its natural
        // height, used as the per-row height of the grid.
        itemView.measure(0, 0)
        mGridViewItemHeight = itemView.measuredHeight
    }

    private fun initHeadView() {
        val inflater = layoutInflater
        val viewBinding = DataBindingUtil.inflate<ActivityVipHeadViewBinding>(inflater, R.layout.activity_vip_head_view, mListView, false)
        mVipHeaderViewModel = VipHeaderViewModel(this)
        viewBinding.vipHeaderViewModel = mVipHeaderViewModel
        mHeadView = viewBinding.root
    }

    private fun showHeadView() {
        mVipHeaderViewModel.showHeaderView()
    }

    private fun showBottomView(contents: List<VipPackageListBean.VipPackageBean.VipContentBean>?) {
        // The 3 is the number of cells per row; a null content list counts as 0 items and gives
        // the grid height 0.
        calGridViewHeight(3, contents?.count() ?: 0)
        mPrivilegeAdapter.setData(contents)
    }

    private fun updateData(vipPackages: List<VipPackageListBean.VipPackageBean>) {
        mVipViewModel.showAllViewVisibility(true)
        showHeadView()
        // With eight packages, only the first six become rows.
        mVipPackages = if (vipPackages.size > 6) vipPackages.subList(0, 6) else vipPackages
        mVipAdapter.setNewData(mVipPackages)
        // The footer grid always shows the first package's privileges, taken from the uncapped
        // list.
        showBottomView(vipPackages[0].content)
    }


    /**
     * 按行数和item高度设置gridview的高度
     */
    private fun calGridViewHeight(row: Int, count: Int) {
        // Ceiling division: seven items at three per row gives 7 / 3 + 1 = 3 lines, six items give
        // 2, zero gives 0; the height is that times mGridViewItemHeight.
        var line = if (count % row == 0) count / row else count / row + 1
        val itemHeight = mGridViewItemHeight * line
        val layoutParams = mGridView.layoutParams
        layoutParams.height = itemHeight
        mGridView.layoutParams = layoutParams
    }
}

/*
 * Holds the bound state for a credit task page: initData reads a serialized data bean from the
 * hosting activity's intent, puts its name into the toolbar title and copies its task list into an
 * observable list the layout can watch.
 */
package com.app.mine.credit.viewmodel

import android.app.Activity
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.databinding.ObservableList
import com.app.mine.credit.CreditTaskActivity
import com.app.service.response.RspCreditTaskList
import com.app.toolbar.ViewTitleViewModel

class CreditTaskActivityViewModel(val mActivity: Activity) {

    val earnCredit = ObservableField<String>()
    val creditTaskDetail: ObservableList<RspCreditTaskList.DataBean.CreditTask> = ObservableArrayList<RspCreditTaskList.DataBean.CreditTask>()
    val viewTitleViewModel = ViewTitleViewModel(mActivity)

    init {
        earnCredit.set("0")
    }

    fun initData() {
        // A missing extra makes this cast throw, since null cannot be cast to the non-null bean
        // type.
        val dataBean = mActivity.intent.getSerializableExtra(CreditTaskActivity.CREDIT_TASK_DATA) as RspCreditTaskList.DataBean
        viewTitleViewModel.title.set(dataBean.name)
        // A null or empty task list leaves creditTaskDetail as it was; each call appends, so
        // calling twice duplicates entries.
        if (dataBean.credit_task != null && !dataBean.credit_task.isEmpty()) {
            creditTaskDetail.addAll(dataBean.credit_task)
        }

    }
}

/*
 * Shows the user's check-in streak and a row of daily bonus cells. On create it binds the layout,
 * sets the title and observes detailData of CheckInVM, then asks the view model to fetch. Each
 * DataBean delivered to the observer rebuilds the row and shows a reward toast if the bean carries
 * a reward.
 */
package com.app.checkin;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.app.R;
import com.app.base.activity.StatusActivity;
import com.app.databinding.ActivityCheckinBinding;
import com.app.integral.IntegralToastUtils;
import com.app.service.response.RspCheckInDetail;
import com.app.toolbar.ViewTitleViewModel;

import java.util.List;
import java.util.Locale;

public class CheckInActivity extends StatusActivity {
    public ActivityCheckinBinding mBinding;
    public CheckInVM mCheckInVM;
    public ViewTitleViewModel mTitleViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_checkin);
        mTitleViewModel = new ViewTitleViewModel(this);
        mBinding.setViewModel(mTitleViewModel);
        mTitleViewModel.getTitle().set("签到");
        // ViewModelProviders scopes the view model to this activity, so it outlives configuration
        // changes.
        mCheckInVM = ViewModelProviders.of(this).get(CheckInVM.class);
        // LiveData replays its latest value to a newly registered observer, so after a rotation
        // the retained data re-renders the row and shows the reward toast again, in addition to
        // the fresh fetch below.
        mCheckInVM.detailData.observe(this, new Observer<RspCheckInDetail.DataBean>() {
            @Override
            public void onChanged(RspCheckInDetail.DataBean dataBean) {
                renderView(dataBean);
                initToast(dataBean.getReward());
            }
        });
        mCheckInVM.fetchCheckInDetail();
    }

    private void initToast(RspCheckInDetail.DataBean.RewardBean rewardBean) {
        // A null reward skips only the toast; the row is still rendered.
        if (rewardBean == null) {
            return;
        }
        IntegralToastUtils.toast(rewardBean.getDesc(), rewardBean.getAmount());
    }

    private void renderView(RspCheckInDetail.DataBean dataBean) {
        dataBean.isToday_checkin();
        int continuousDays = dataBean.getCheckin_days();
        mBinding.resultCheckin.setText(String.format(Locale.CHINA, "已连续签到%d天", continuousDays));
        List<Integer> checkedList = dataBean.getCheckin_bonus();
        // Cleared first so each update replaces the earlier cells instead of appending to them.
        mBinding.layoutSeven.removeAllViews();
        for (int i = 0; i < checkedList.size(); i++) {
            ItemCheckInBean itemCheckInBean = new ItemCheckInBean();
            itemCheckInBean.checkin_bonus = checkedList.get(i);
            // Cells whose 1-based position is at most index are checked; with index 3 and seven
            // bonuses, cells 1 to 3 are checked and cells 4 to 7 are not.
            itemCheckInBean.checked = (i + 1) <= dataBean.getIndex();
            // Only the cell at position index is labelled as today, and the others show their day
            // number, so index 3 gives day 1, day 2, today, day 4 and so on.
            itemCheckInBean.indexDay = (dataBean.getIndex() == (i + 1) ? "今天" : String.format(Locale.CHINA, "第%d天", (i + 1)));
            ItemCheckInView itemCheckInView = new ItemCheckInView(this, itemCheckInBean);
            RelativeLayout itemView = itemCheckInView.getView();
            // Each cell gets weight 1, so layoutSeven splits its space evenly among however many
            // bonuses arrive.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.weight = 1;
            itemView.setLayoutParams(layoutParams);
            mBinding.layoutSeven.addView(itemView);
        }
    }

}

/*
 * Shows the points screen: a balance header, a list of quest tasks, and title links to the details
 * and rules pages. onCreate binds the layout, gets IntegralVM, wires the views, and then observes
 * the view model's quest data. Each resume and each refresh event asks the view model to reload
 * and refetches the user, so the balance follows the server. Non-null quest data hides the empty
 * state and rebuilds the task rows; null shows the empty state, which retries when tapped. The
 * activity listens on the event bus from onCreate to onDestroy and closes itself on forum or main
 * switch events.
 */
package com.app.integral;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.app.Config;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.app.R;
import com.app.base.activity.StatusActivity;
import com.app.databinding.ActivityIntegralBinding;
import com.app.event.EventMessage;
import com.app.integraldetails.IntegralDetailsActivity;
import com.app.libuser.bean.User;
import com.app.libuser.bean.UserInfoUtil;
import com.app.login.UserService;
import com.app.service.CallBack;
import com.app.service.response.RspQuestList;
import com.app.util.EventBusUtils;
import com.app.util.ResourceUtil;
import com.app.webview.WebViewActivity;

import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class IntegralActivity extends StatusActivity {
    /**
     * Set in onCreate before initView and initData; every view method reads it, so none of them
     * may run earlier.
     */
    public ActivityIntegralBinding mBinding;
    public IntegralVM mVM;
    /**
     * Assigned in initView; renderTaskList relies on it, which is why onCreate calls initView
     * before initData.
     */
    public LinearLayout mLayoutContainerTask;
    /**
     * onEventIntegralRefresh checks for this same tag as a literal string.
     */
    public static final String MESSAGE_REFRESH_INTEGRAL = "message_refresh_integral";
    public static final IntegralActivity.Companion Companion = new IntegralActivity.Companion((DefaultConstructorMarker)null);

    private final void initData() {
        IntegralVM viewModel = this.mVM;

        // With the activity as lifecycle owner, LiveData delivers updates only while it is started
        // and drops the observer on destroy.
        viewModel.getData().observe(this, new Observer<RspQuestList>() {
            @Override
            public final void onChanged(RspQuestList list) {
                if (list != null) {
                    RelativeLayout layoutNoData = IntegralActivity.this.mBinding.layoutNoData;
                    // 8 is View.GONE and 0 is View.VISIBLE.
                    layoutNoData.setVisibility(8);
                    IntegralActivity.this.renderTaskList(list);
                } else {
                    RelativeLayout layoutNoData = IntegralActivity.this.mBinding.layoutNoData;
                    layoutNoData.setVisibility(0);
                }

            }
        });
    }

    private final void initHeaderView() {
        ActivityIntegralBinding binding = this.mBinding;

        TextView integralValue = binding.integralValue;
        StringBuilder textBuilder = new StringBuilder();
        UserInfoUtil userInfo = UserInfoUtil.INSTANCE;
        // The cached balance shows first; reloadUser shows the server's on resume and on the
        // refresh event.
        CharSequence text = textBuilder.append(String.valueOf(userInfo.getGold())).toString();
        integralValue.setText(text);
        binding = this.mBinding;

        binding.tvTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Intent intent = new Intent(IntegralActivity.this, WebViewActivity.class);
                Config config = Config.INSTANCE;
                // The rules page URL travels under the key "WebViewActivity", and the title goes
                // as a separate extra.
                intent.putExtra("WebViewActivity", config.getGOLD_RULE_URL());
                intent.putExtra("title", ResourceUtil.INSTANCE.getString(R.string.integral_tip));
                IntegralActivity.this.startActivity(intent);
            }
        });
    }

    private final void initTitleView() {
        ActivityIntegralBinding binding = this.mBinding;

        View dividerTitle = binding.layoutTitle.dividerTitle;
        dividerTitle.setVisibility(8);
        binding = this.mBinding;

        TextView title = binding.layoutTitle.title;
        title.setText(ResourceUtil.INSTANCE.getString(R.string.integral_title));
        binding = this.mBinding;

        binding.layoutTitle.textRight.setText(ResourceUtil.INSTANCE.getString(R.string.integral_detail));
        binding = this.mBinding;

        binding.layoutTitle.textRight.setTextColor(ResourceUtil.INSTANCE.getColor(R.color.white));
        binding = this.mBinding;

        binding.layoutTitle.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                IntegralActivity.this.finish();
            }
        });
        binding = this.mBinding;

        binding.layoutTitle.textRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Intent intent = new Intent(IntegralActivity.this, IntegralDetailsActivity.class);
                IntegralActivity.this.startActivity(intent);
            }
        });
    }

    private final void initView() {
        this.initTitleView();
        this.initHeaderView();
        ActivityIntegralBinding binding = this.mBinding;

        this.mLayoutContainerTask = binding.containerTask;

        // Tapping the empty state retries the request
        binding.layoutNoData.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                IntegralVM viewModel = IntegralActivity.this.mVM;

                viewModel.request();
            }
        });
    }

    private final void renderTaskList(RspQuestList list) {
        List<RspQuestList.DataBean> data = list.getData();
        if (data != null) {
            LinearLayout container = this.mLayoutContainerTask;

            // Clearing first makes each delivery replace the rows instead of appending; when data
            // is null, the old rows stay.
            container.removeAllViews();
            Iterator<RspQuestList.DataBean> iterator = data.iterator();

            while(iterator.hasNext()) {
                RspQuestList.DataBean bean = iterator.next();
                // Each DataBean gets its own IntegralTaskView, and the views are added in list
                // order.
                IntegralTaskView taskView = new IntegralTaskView(this, bean);
                container = this.mLayoutContainerTask;

                container.addView(taskView.getView());
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This registration is paired with unRegister in onDestroy, which limits event delivery to
        // the activity's lifetime.
        EventBusUtils.INSTANCE.register(this);
        ViewDataBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_integral);
        this.mBinding = (ActivityIntegralBinding)binding;
        ViewModel model = ViewModelProviders.of(this).get(IntegralVM.class);
        this.mVM = (IntegralVM)model;
        // initView must run before initData, because rendering the observed data uses
        // mLayoutContainerTask, which initView assigns.
        this.initView();
        this.initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.INSTANCE.unRegister(this);
    }

    /**
     * Runs on the main thread. The refresh tag reloads both the quests and the user. The forum or
     * main switch tags close this page, and any other tag is ignored.
     */
    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void onEventIntegralRefresh(EventMessage<?> message) {
        IntegralVM viewModel;
        if ("message_refresh_integral".equals(message.mTag)) {
            viewModel = this.mVM;

            viewModel.request();
            this.reloadUser();
        } else if ("message_switch_forum".equals(message.mTag) || "message_switch_main".equals(message.mTag)) {
            this.finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        IntegralVM viewModel = this.mVM;

        // Reloading on every resume means returning from the details or rules page refreshes both
        // the list and the balance.
        viewModel.request();
        this.reloadUser();
    }

    /** Reloads the signed-in user (gold changes with each reward) and shows the balance. */
    private final void reloadUser() {
        new UserService().getUser(new CallBack<User>() {
            @Override
            public void response(User user) {
                // The shown gold comes from UserInfoUtil, not from the user passed in.
                IntegralActivity.this.mBinding.integralValue.setText(String.valueOf(UserInfoUtil.getGold()));
            }

            @Override
            public void onError(Throwable throwable) {
            }
        });
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}

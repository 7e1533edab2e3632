/*
 * Shows the user's followed videos in a pull-to-refresh list, with an edit mode that reveals a bar
 * for select-all and delete, and an empty-state view. Each resume calls onRefresh, which asks
 * MyFollowedVideoVM to load. The view model's LiveData streams (loading, isEmpty, mIsLoadDataEnd,
 * data), observed in initView, drive the progress bar, the empty view, the refresh spinner and the
 * adapter. Select-all and delete are posted on the default EventBus with tags from the adapter's
 * companion, and this activity listens for the adapter's empty tag. onCreate must set mBinding and
 * mViewModel before initView, and initView must create mAdapter before the adapter registers with
 * the bus.
 */
package com.app.mine.myFollowedVideo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.R;
import com.app.TvApplication;
import com.app.base.activity.StatusActivity;
import com.app.customevent.EventPost;
import com.app.customview.swipetoload.OnRefreshListener;
import com.app.customview.swipetoload.SwipeToLoadLayout;
import com.app.databinding.ActivityMyFollowedVideoBinding;
import com.app.event.EventMessage;
import com.app.service.response.RspFollowedVideo;
import com.app.util.EventBusUtils;
import com.app.util.ResourceUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class MyFollowedVideoActivity extends StatusActivity implements OnRefreshListener {
    public ActivityMyFollowedVideoBinding mBinding;
    public MyFollowedVideoVM mViewModel;
    public MyFollowedVideoAdapter mAdapter;
    /**
     * Edit-mode flag. It sets adapter editability, the clear bar's visibility and the right
     * button's label, and is forced back to false whenever the list becomes empty.
     */
    public boolean mEditableStatus;

    /**
     * Reached from showListData on a non-null empty list and from the bus event carrying the
     * adapter's empty tag. It hides the edit button (8 is View.GONE), resets its label and leaves
     * edit mode.
     */
    private final void onFollowedVideoEmpty() {
        TextView textRight = this.mBinding.titleLayout.textRight;
        textRight.setVisibility(8);
        textRight.setText(ResourceUtil.INSTANCE.getString(R.string.edit));
        this.mEditableStatus = false;
        MyFollowedVideoAdapter adapter = this.mAdapter;
        if (adapter != null) {
            adapter.setEditable(false);
        }
        ViewDataBinding lytClear = this.mBinding.lytClear;
        View clearRoot = lytClear.getRoot();
        // mEditableStatus was just set to false, so this always hides the clear bar.
        clearRoot.setVisibility(this.mEditableStatus ? 0 : 8);
        ViewDataBinding noData = this.mBinding.noData;
        View noDataRoot = noData.getRoot();
        if (noDataRoot != null) {
            noDataRoot.setVisibility(0);
        }
    }

    private final void initView() {
        TextView title = this.mBinding.titleLayout.title;
        title.setText(ResourceUtil.INSTANCE.getString(R.string.my_favs));
        this.mBinding.titleLayout.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MyFollowedVideoActivity.this.finish();
            }
        });
        TextView textRight = this.mBinding.titleLayout.textRight;
        // The edit button starts hidden and is only shown by showListData once a non-empty or null
        // list arrives.
        textRight.setVisibility(8);
        TextView editButton = this.mBinding.titleLayout.textRight;
        editButton.setText(ResourceUtil.INSTANCE.getString(R.string.edit));
        this.mBinding.titleLayout.textRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MyFollowedVideoActivity activity = MyFollowedVideoActivity.this;
                MyFollowedVideoAdapter adapter = activity.mAdapter;
                // Each tap flips the mode. For example, false becomes true, which makes the
                // adapter editable, shows the clear bar and relabels the button with the finish
                // string; a second tap reverts all three.
                if (adapter != null) {
                    activity.mEditableStatus = !activity.mEditableStatus;
                    adapter.setEditable(activity.mEditableStatus);
                    ViewDataBinding lytClear = activity.mBinding.lytClear;
                    View clearRoot = lytClear.getRoot();
                    clearRoot.setVisibility(activity.mEditableStatus ? 0 : 8);
                    TextView textRight = activity.mBinding.titleLayout.textRight;
                    textRight.setText(activity.mEditableStatus ? ResourceUtil.INSTANCE.getString(R.string.finish) : ResourceUtil.INSTANCE.getString(R.string.edit));
                }
            }
        });
        // Select-all and delete go out as bus messages rather than direct adapter calls. The
        // adapter joins the bus in onCreate.
        this.mBinding.lytClear.clearSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                EventBus.getDefault().post(new EventMessage<>(MyFollowedVideoAdapter.Companion.getFOLLOWED_VIDEO_SELECT_ALL()));
            }
        });
        this.mBinding.lytClear.clearDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                EventBus.getDefault().post(new EventMessage<>(MyFollowedVideoAdapter.Companion.getFOLLOWED_VIDEO_DELETE()));
            }
        });
        SwipeToLoadLayout swipeToLoadLayout = this.mBinding.swipeToLoadLayout;
        if (swipeToLoadLayout != null) {
            swipeToLoadLayout.setOnRefreshListener(this);
        }
        // Only pull-to-refresh is used. It calls this.onRefresh, since load-more is turned off
        // here.
        SwipeToLoadLayout swipeLayout = this.mBinding.swipeToLoadLayout;
        if (swipeLayout != null) {
            swipeLayout.setLoadMoreEnabled(false);
        }
        RecyclerView recyclerView = this.mBinding.swipeTarget;
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
        }
        TextView tvEmpty = this.mBinding.noData.tvEmpty;
        tvEmpty.setText(ResourceUtil.INSTANCE.getString(R.string.no_followed_info));
        this.mBinding.noData.ivEmpty.setImageDrawable(ResourceUtil.INSTANCE.getDrawable(R.drawable.icn_no_record));
        ViewDataBinding noData = this.mBinding.noData;
        // Tapping the empty-state view retries the load.
        noData.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MyFollowedVideoActivity.this.onRefresh();
            }
        });
        // onCreate and onDestroy register and unregister this adapter with the bus, so it must
        // exist before initView returns.
        MyFollowedVideoAdapter adapter = new MyFollowedVideoAdapter(this);
        this.mAdapter = adapter;
        RecyclerView swipeTarget = this.mBinding.swipeTarget;
        if (swipeTarget != null) {
            swipeTarget.setAdapter(adapter);
        }
        this.mViewModel.getLoading().observe(this, new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean loading) {
                ProgressBar progressBar = MyFollowedVideoActivity.this.mBinding.progressBar;
                if (progressBar != null) {
                    // Boolean.TRUE.equals treats a null value as false, so the bar is hidden
                    // unless loading is exactly true.
                    progressBar.setVisibility(Boolean.TRUE.equals(loading) ? 0 : 8);
                }
            }
        });
        this.mViewModel.isEmpty().observe(this, new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean empty) {
                ViewDataBinding noData = MyFollowedVideoActivity.this.mBinding.noData;
                View view = noData.getRoot();
                if (view != null) {
                    view.setVisibility(Boolean.TRUE.equals(empty) ? 0 : 8);
                }
            }
        });
        this.mViewModel.getMIsLoadDataEnd().observe(this, new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean loadDataEnd) {
                // When the view model reports that loading ended, this stops any refresh or
                // load-more spinner. It then sets the flag back to false so the next true counts
                // as a new change; that false value re-enters this observer and does nothing.
                if (loadDataEnd) {
                    SwipeToLoadLayout swipeToLoadLayout = MyFollowedVideoActivity.this.mBinding.swipeToLoadLayout;
                    if (swipeToLoadLayout != null) {
                        if (swipeToLoadLayout.isRefreshing()) {
                            swipeToLoadLayout.setRefreshing(false);
                        }
                        if (swipeToLoadLayout.isLoadingMore()) {
                            swipeToLoadLayout.setLoadingMore(false);
                        }
                    }
                    MyFollowedVideoActivity.this.mViewModel.getMIsLoadDataEnd().setValue(false);
                }
            }
        });
        this.mViewModel.getData().observe(this, new Observer<List<RspFollowedVideo.DataBean>>() {
            @Override
            public final void onChanged(List<RspFollowedVideo.DataBean> list) {
                MyFollowedVideoActivity.this.showListData(list);
            }
        });
    }

    private final void report() {
        // Sends an analytics event once for each onCreate, not on every refresh.
        MobclickAgent.onEvent(TvApplication.Companion.getApplication(), EventPost.INSTANCE.getENTER_FOLLOWED_VIDEO());
    }

    /**
     * Stops the refresh spinner, hands the list to the adapter, then picks the visible state. An
     * empty list goes to onFollowedVideoEmpty and returns. A list of three items, or a null list,
     * skips that branch and shows the edit button.
     */
    private final void showListData(List<RspFollowedVideo.DataBean> list) {
        SwipeToLoadLayout swipeToLoadLayout = this.mBinding.swipeToLoadLayout;
        if (swipeToLoadLayout != null) {
            if (swipeToLoadLayout.isRefreshing()) {
                swipeToLoadLayout.setRefreshing(false);
            }
        }
        MyFollowedVideoAdapter adapter = this.mAdapter;
        if (adapter != null) {
            adapter.setDatas(list);
        }
        if (list != null && list.isEmpty()) {
            onFollowedVideoEmpty();
            return;
        }
        TextView textRight = this.mBinding.titleLayout.textRight;
        textRight.setVisibility(0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent, then installed with setContentView so the binding's root
        // becomes the whole screen.
        ViewDataBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_my_followed_video, null, false);
        ActivityMyFollowedVideoBinding binding = (ActivityMyFollowedVideoBinding) inflate;
        this.mBinding = binding;
        setContentView(binding.getRoot());
        // ViewModelProviders scopes the view model to this activity, so the same instance survives
        // configuration changes.
        ViewModel viewModel = ViewModelProviders.of(this).get(MyFollowedVideoVM.class);
        this.mViewModel = (MyFollowedVideoVM) viewModel;
        initView();
        report();
        // This runs after initView, so mAdapter already exists when it registers with the bus
        // below.
        EventBusUtils.INSTANCE.register(this);
        MyFollowedVideoAdapter adapter = this.mAdapter;
        if (adapter != null) {
            adapter.registerEventBus();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters both the activity and the adapter, matching the two registrations in
        // onCreate.
        EventBusUtils.INSTANCE.unRegister(this);
        MyFollowedVideoAdapter adapter = this.mAdapter;
        if (adapter != null) {
            adapter.unregisterEventBus();
        }
    }

    /**
     * ThreadMode.MAIN delivers on the main thread, so the handler can change views directly. The
     * null-aware comparison ignores any tag other than the adapter's empty tag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventFollowedVideoEmptyRecord(EventMessage<Object> eventMessage) {
        Object tag = eventMessage == null ? null : eventMessage.mTag;
        Object emptyTag = MyFollowedVideoAdapter.Companion.getFOLLOWED_VIDEO_EMPTY();
        if (tag == null ? emptyTag == null : tag.equals(emptyTag)) {
            onFollowedVideoEmpty();
        }
    }

    @Override
    public void onRefresh() {
        this.mViewModel.requestData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the screen comes to the foreground, including right after onCreate, so
        // onCreate itself never requests data.
        onRefresh();
    }
}

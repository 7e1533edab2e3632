/*
 * Shows one paged list of topics for a single source id, taken from the "source" argument set by
 * TopicFragment's pager. The id is stored before the base ListFragment builds the view, then
 * handed to a TopicPageVM whose data LiveData feeds the TopicAdapter through showData. Source 1
 * gets its own empty-state text and a button that, while the list is empty, posts the message that
 * makes TopicFragment jump to its recommended tab. Visibility changes report page start and end,
 * plus an entry event, to the analytics agent. Page names are set only for sources 1 and 3.
 */
package com.app.topic;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import com.app.R;
import com.app.TvApplication;
import com.app.base.BaseSimpleAdapter;
import com.app.base.fragment.ListFragment;
import com.app.base.fragment.ListPageVM;
import com.app.databinding.FragmentListBinding;
import com.app.event.EventMessage;
import com.app.service.response.RspTopicList;
import com.app.util.ResourceUtil;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public final class TopicListFragment extends ListFragment {
    /**
     * Set in setUserVisibleHint from mSource and passed to the analytics calls.
     */
    public String pageName;
    public String eventTag;
    /**
     * Holds 1 only until onCreateView overwrites it from the arguments.
     */
    public int mSource = 1;
    public TopicAdapter adapter;

    public final String getPageName() {
        return pageName;
    }

    public final void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public final String getEventTag() {
        return eventTag;
    }

    public final void setEventTag(String eventTag) {
        this.eventTag = eventTag;
    }

    public final int getMSource() {
        return mSource;
    }

    public final void setMSource(int mSource) {
        this.mSource = mSource;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Bundle arguments = this.getArguments();
        // With no arguments this falls back to 3. An arguments bundle without "source" yields 0,
        // because that is the default of getInt.
        int source = arguments != null ? arguments.getInt("source") : 3;
        this.mSource = source;
        // mSource is assigned before super.onCreateView, so anything the base class runs from
        // there sees the argument value rather than the default 1.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Sources other than 1 and 3 (such as 4 and 5 from the pager) leave pageName and eventTag
        // unchanged. They stay null if they were never set, and those values still go to the
        // analytics calls below.
        switch(this.mSource) {
            case 1:
                this.pageName = "部落-我的关注";
                this.eventTag = "enter_topic_mine";
                break;
            case 2:
            default:
                break;
            case 3:
                this.pageName = "部落-热门";
                this.eventTag = "enter_topic_hot";
                break;
        }

        if (isVisibleToUser) {
            MobclickAgent.onPageStart(this.pageName);
            MobclickAgent.onEvent(TvApplication.Companion.getApplication(), this.eventTag);
        } else {
            MobclickAgent.onPageEnd(this.pageName);
        }

    }

    public final TopicAdapter getAdapter() {
        return adapter;
    }

    public final void setAdapter(TopicAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void initView() {
        super.initView();
        FragmentListBinding binding = this.getMBinding();
        int decorationCount;
        if (binding != null && binding.swipeTarget != null) {
            RecyclerView swipeTarget = binding.swipeTarget;
            decorationCount = swipeTarget.getItemDecorationCount();
        } else {
            decorationCount = 0;
        }

        // Only the decoration at index 0 is removed, and only when at least one exists.
        if (decorationCount > 0) {
            binding = this.getMBinding();
            if (binding != null) {
                RecyclerView swipeTarget = binding.swipeTarget;
                if (swipeTarget != null) {
                    swipeTarget.removeItemDecorationAt(0);
                }
            }
        }

        // The follow tab gets its own empty-list hint. Every other source uses the common no-data
        // text.
        if (this.mSource == 1) {
            binding = this.getMBinding();
            if (binding != null) {
                TextView tvNodata = binding.tvNodata;
                if (tvNodata != null) {
                    tvNodata.setText(ResourceUtil.INSTANCE.getString(R.string.no_attention_topic_tip));
                }
            }

        } else {
            binding = this.getMBinding();
            if (binding != null) {
                TextView tvNodata = binding.tvNodata;
                if (tvNodata != null) {
                    tvNodata.setText(ResourceUtil.INSTANCE.getString(R.string.no_data_common));
                }
            }

        }

        // Observed with this fragment as lifecycle owner, so updates stop when the fragment is
        // destroyed.
        this.getViewModel().isEmpty().observe(this, new Observer<Boolean>() {
            @Override
            public final void onChanged(final Boolean it) {
                Intrinsics.checkNotNullExpressionValue(it, "it");
                // Shows the go-to-follow button only when the list is empty and the source is 1.
                // Any other combination hides it.
                if (it && TopicListFragment.this.getMSource() == 1) {
                    FragmentListBinding listBinding = TopicListFragment.this.getMBinding();
                    if (listBinding != null) {
                        TextView tvToAttention = listBinding.tvToAttention;
                        if (tvToAttention != null) {
                            tvToAttention.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    FragmentListBinding listBinding = TopicListFragment.this.getMBinding();
                    if (listBinding != null) {
                        TextView tvToAttention = listBinding.tvToAttention;
                        if (tvToAttention != null) {
                            tvToAttention.setVisibility(View.GONE);
                        }
                    }
                }

            }
        });
        binding = this.getMBinding();
        if (binding != null) {
            TextView tvToAttention = binding.tvToAttention;
            if (tvToAttention != null) {
                tvToAttention.setOnClickListener((new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        // Posts the tag that TopicFragment's subscriber matches, which switches
                        // the pager to the tab with id 3.
                        EventBus.getDefault().post(new EventMessage<>(TopicFragment.Companion.getMSG_TO_RECOMMEND()));
                    }
                }));
            }
        }

    }

    @Override
    public BaseSimpleAdapter<?> initAdapter() {
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            // Kept in the field so showData can push lists into it. Returns null when the fragment
            // is not attached to an activity.
            adapter = new TopicAdapter(activity);
            return adapter;
        }
        return null;
    }

    @Override
    public ListPageVM<?> initViewModel() {
        // Scoped to this fragment, so each tab page gets its own TopicPageVM.
        ViewModel model = ViewModelProviders.of(this).get(TopicPageVM.class);
        Intrinsics.checkNotNullExpressionValue(model, "ViewModelProviders.of(th…(TopicPageVM::class.java)");
        TopicPageVM vm = (TopicPageVM)model;
        // The source is given to the view model before its data is observed.
        vm.setMSource(this.mSource);
        vm.getData().observe(this, new Observer<List<RspTopicList.Data>>() {
            @Override
            public final void onChanged(List<RspTopicList.Data> list) {
                // Each emitted list goes to the base list handling first, then into the adapter.
                TopicListFragment.this.showData(list);
            }
        });
        return (ListPageVM)vm;
    }

    public final void showData(List<RspTopicList.Data> datas) {
        // The base class's own handling runs before the adapter is given the new list. A null
        // adapter skips the second step.
        super.showData();
        BaseSimpleAdapter topicAdapter = this.adapter;
        if (topicAdapter != null) {
            topicAdapter.setDatas(datas);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the analytics page under whatever pageName holds at destruction.
        MobclickAgent.onPageEnd(pageName);
    }

}

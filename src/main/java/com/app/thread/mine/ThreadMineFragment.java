/*
 * Shows the thread list produced by ThreadMineListPageVM: initViewModel gets the view model scoped
 * to this fragment and observes its data, and each emitted list flows through showData into the
 * adapter that initAdapter built. The fragment is on the event bus only between onStart and
 * onStop.
 */
package com.app.thread.mine;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.app.base.BaseSimpleAdapter;
import com.app.base.fragment.ListFragment;
import com.app.event.EventMessage;
import com.app.service.response.RspMyThreadList;
import com.app.util.EventBusUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class ThreadMineFragment extends ListFragment {
    public ThreadMineAdapter adapter;

    @Override
    public void onStart() {
        super.onStart();
        // Registered in onStart and unregistered in onStop, so events are delivered only while the
        // fragment is started.
        EventBusUtils.INSTANCE.register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBusUtils.INSTANCE.unRegister(this);
    }

    @Subscribe
    public final void onEventMessage(EventMessage<?> event) {
        int mCode = event.mCode;
    }


    public final ThreadMineAdapter getAdapter() {
        return this.adapter;
    }

    public final void setAdapter(ThreadMineAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Runs the base showData first, then hands the list to the adapter; if initAdapter ran without
     * an activity the adapter is null and the list is not shown.
     */
    public final void showData(List<RspMyThreadList.Data> data) {
        super.showData();
        BaseSimpleAdapter currentAdapter = this.adapter;
        if (currentAdapter != null) {
            currentAdapter.setDatas(data);
        }
    }

    @Override
    public ThreadMineListPageVM initViewModel() {
        // ViewModelProviders.of(this) scopes the view model to this fragment, so repeated calls
        // and configuration changes get the same instance.
        ViewModel model = ViewModelProviders.of(this).get(ThreadMineListPageVM.class);
        ThreadMineListPageVM vm = (ThreadMineListPageVM) model;
        // With the fragment as lifecycle owner, updates arrive only while it is at least started
        // and the observer is removed when it is destroyed.
        vm.getData().observe(this, new Observer<List<RspMyThreadList.Data>>() {
            @Override
            public final void onChanged(List<RspMyThreadList.Data> it) {
                ThreadMineFragment.this.showData(it);
            }
        });
        return vm;
    }

    @Override
    public ThreadMineAdapter initAdapter() {
        // getActivity is null before the fragment is attached; then no adapter is built and null
        // goes back to the base class.
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            ThreadMineFragment.this.adapter = new ThreadMineAdapter(activity);
            return ThreadMineFragment.this.adapter;
        } else {
            return null;
        }
    }
}

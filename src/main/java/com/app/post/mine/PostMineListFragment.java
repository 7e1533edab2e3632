/*
 * Shows one tab's list. It builds a PostMineAdapter using its mId as the type, with mIsDetail set
 * to true, and gets a PostMinePageVM set to the same mId, whose data LiveData feeds each new list
 * into showData. Between onStart and onStop it listens on the event bus and reloads when a
 * matching event arrives.
 */
package com.app.post.mine;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.app.base.BaseSimpleAdapter;
import com.app.base.fragment.ListFragment;
import com.app.event.EventMessage;
import com.app.service.response.RspMyPostList;
import kotlin.collections.CollectionsKt;
import com.app.util.EventBusUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 我回复的帖子和@我的帖子
 */
public final class PostMineListFragment extends ListFragment {

    public PostMineAdapter adapter;

    @Override
    public PostMineAdapter initAdapter() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // getMId returns the value the parent pager set, 1 or 2, which decides where a row tap
            // goes.
            PostMineAdapter adapter = new PostMineAdapter(activity, getMId());
            this.adapter = adapter;
            if (adapter != null) {
                adapter.setMIsDetail(true);
            }

            return this.adapter;
        } else {
            // Returns null when the fragment has no activity.
            return null;
        }
    }

    public final PostMineAdapter getAdapter() {
        return this.adapter;
    }

    public final void setAdapter(PostMineAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public PostMinePageVM initViewModel() {
        // ViewModelProviders.of(this) gives each tab fragment its own view model instance.
        PostMinePageVM it = ViewModelProviders.of(this).get(PostMinePageVM.class);
        it.setMId(getMId());
        // The fragment is the lifecycle owner, so updates reach showData only while it is active.
        it.getData().observe(this, new Observer<List<RspMyPostList.Data>>() {
            @Override
            public final void onChanged(List<RspMyPostList.Data> datas) {
                PostMineListFragment.this.showData(datas);
            }
        });
        return it;
    }

    public final void showData(List<RspMyPostList.Data> datas) {
        // Runs the base list handling before the adapter gets the new items.
        super.showData();
        BaseSimpleAdapter adapter = this.adapter;
        if (adapter != null) {
            // A null list clears the adapter data; otherwise the list passes through CollectionsKt.b first.
            adapter.setDatas(datas != null ? CollectionsKt.filterNotNull((Iterable) datas) : null);
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered in onStart and removed in onStop, so events come only while the fragment is
        // started.
        EventBusUtils.INSTANCE.register((Object) this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBusUtils.INSTANCE.unRegister((Object) this);
    }

    @Subscribe
    public final void onEventMessage(EventMessage<?> event) {
        // Only this event code triggers a reload; any other event is ignored.
        if (event.mCode == 8388610) {
            this.onRefresh();
        }
    }
}

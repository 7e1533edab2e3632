/*
 * Plugs the invitation list into the shared list screen. initAdapter creates the adapter and keeps
 * it in a field. initViewModel creates MyFriendsVM and observes its data. Each list the view model
 * emits goes through showData into the adapter.
 */
package com.app.integral.share.friend;

import android.content.Context;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.app.base.BaseSimpleAdapter;
import com.app.base.fragment.ListFragment;
import com.app.base.fragment.ListPageVM;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;
import com.app.service.response.RspInvitationList;

import java.util.List;

@Metadata
public final class MyFriendsFragment extends ListFragment {

    public MyFriendsAdapter adapter;

    /**
     * Calls the base showData first, then replaces the adapter's items. If the adapter was never
     * created because there was no context, the list is dropped.
     */
    private final void showData(List<RspInvitationList.Data> itemData) {
        super.showData();
        MyFriendsAdapter myFriendsAdapter = this.adapter;
        if (myFriendsAdapter != null) {
            myFriendsAdapter.setDatas(itemData);
        }
    }

    @Override
    public BaseSimpleAdapter<?> initAdapter() {
        Context context = getContext();
        if (context != null) {
            this.adapter = new MyFriendsAdapter(context);
            return this.adapter;
        }
        // With no attached context, no adapter is built and the field stays null.
        return null;
    }

    @Override
    public ListPageVM<?> initViewModel() {
        // Builds a new MyFriendsVM straight from the default factory on each call, not one kept in
        // the fragment's ViewModel store.
        ViewModel viewModel = getDefaultViewModelProviderFactory().create(MyFriendsVM.class);
        Intrinsics.checkExpressionValueIsNotNull(viewModel, "defaultViewModelProvider\u2026(MyFriendsVM::class.java)");
        MyFriendsVM myFriendsVM = (MyFriendsVM) viewModel;
        // Observing with the fragment as lifecycle owner removes the observer when the fragment is
        // destroyed.
        myFriendsVM.getData().observe(this, new Observer<List<RspInvitationList.Data>>() {
            @Override
            public final void onChanged(List<RspInvitationList.Data> itemData) {
                MyFriendsFragment.this.showData(itemData);
            }
        });
        return myFriendsVM;
    }
}

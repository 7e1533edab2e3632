/*
 * Shows a person's content as a three-column grid. initViewModel gets the fragment-scoped
 * ProductionListPageVM and observes its data. Each emitted list goes through showData, which wraps
 * every item in a VodItem and hands the new list to the VideoAdapter that initAdapter created.
 * initView restyles the inherited list layout with grid spacing and side padding.
 */
package com.app.actor;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.app.base.fragment.ListFragment;
import com.app.data.entity.VideoItem;
import com.app.data.entity.VodItem;
import com.app.databinding.FragmentListBinding;
import com.app.schedule.VideoAdapter;
import com.app.service.response.RspPersonContent;
import com.app.util.CustomDecorationSearch2;
import com.app.util.DimensionUtils;

import java.util.ArrayList;
import java.util.List;

public class ProductionListFragment extends ListFragment {

    public VideoAdapter adapter;

    @Override
    public void initView() {
        super.initView();
        FragmentListBinding mBinding = getMBinding();
        if (mBinding != null && mBinding.swipeTarget != null)
            mBinding.swipeTarget.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // Removes the first existing decoration, if any, so the 4dp grid spacing is not stacked on
        // top of it.
        if (mBinding != null && mBinding.swipeTarget != null && mBinding.swipeTarget.getItemDecorationCount() > 0)
            mBinding.swipeTarget.removeItemDecorationAt(0);
        if (mBinding != null && mBinding.swipeTarget != null)
            mBinding.swipeTarget.addItemDecoration(new CustomDecorationSearch2(DimensionUtils.INSTANCE.dip2px(4)));
        if (mBinding != null && mBinding.rlContainer != null)
            mBinding.rlContainer.setPadding(DimensionUtils.INSTANCE.dip2px(8), 0, DimensionUtils.INSTANCE.dip2px(8), 0);
    }

    public final VideoAdapter getAdapter() {
        return adapter;
    }

    public final void setAdapter(VideoAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Runs the parent's showData first. If initAdapter returned null the list is dropped, and a
     * null list reaches the adapter as null. For example, three items become three VodItems in the
     * same order.
     */
    public final void showData(List<RspPersonContent.Data> list) {
        super.showData();
        if (adapter != null) {
            List<VideoItem> newList;
            if (list != null) {
                newList = new ArrayList<>(list.size());
                for (RspPersonContent.Data data : list) {
                    newList.add(new VodItem(data));
                }
            } else {
                newList = null;
            }

            adapter.setDatas(newList);
        }
    }

    @Override
    public VideoAdapter initAdapter() {
        // Returns null when the fragment has no activity; the adapter field then keeps whatever it
        // held before.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            adapter = new VideoAdapter(activity);
            return adapter;
        }
        return null;
    }

    @Override
    public ProductionListPageVM initViewModel() {
        // ViewModelProviders.of(this) scopes the model to this fragment, and the observer is bound
        // to the fragment's lifecycle.
        ViewModel viewModel = ViewModelProviders.of(this).get(ProductionListPageVM.class);
        ProductionListPageVM pageVM = (ProductionListPageVM) viewModel;
        pageVM.getData().observe(this, new Observer<List<RspPersonContent.Data>>() {
            @Override
            public final void onChanged(List<RspPersonContent.Data> it) {
                showData(it);
            }
        });
        return pageVM;
    }
}

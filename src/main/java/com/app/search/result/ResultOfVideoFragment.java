/*
 * One tab of search results, used for all three content types despite its name. onCreateView
 * stores "page_type" and "keyword" from the arguments before delegating to ListFragment.
 * initAdapter picks a row adapter by that type, and initViewModel gets a ResultOfVideoVM, gives it
 * the type and keyword, and routes its LiveData into showData. Between onCreate and onDestroy the
 * fragment is registered on EventBus, and a "search" event sets a new keyword on the view model
 * and refreshes the list.
 */
package com.app.search.result;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.app.R;
import com.app.base.BaseSimpleAdapter;
import com.app.base.fragment.ListFragment;
import com.app.data.source.AppConfigManager;
import com.app.databinding.FragmentListBinding;
import com.app.event.EventMessage;
import com.app.service.response.RspConfig;
import com.app.service.response.RspSearchResult;
import com.app.util.AppUtils;
import com.app.util.CustomDecorationSearch2;
import com.app.util.EventBusUtils;
import com.app.util.ResourceUtil;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class ResultOfVideoFragment extends ListFragment {
    /**
     * Stays null for a page type other than 1, 7 or 8, or when there is no activity.
     */
    public BaseSimpleAdapter<RspSearchResult.Data> adapter;
    /**
     * 0 when there are no arguments, and 0 matches no adapter in initAdapter.
     */
    public int mPageType;
    public String mKeyWord = "";
    public ResultOfVideoVM mVM;

    public final BaseSimpleAdapter<RspSearchResult.Data> getAdapter() {
        return this.adapter;
    }

    @Override
    public BaseSimpleAdapter<?> initAdapter() {
        int i = this.mPageType;
        if (i != 1) {
            if (i != 7) {
                if (i == 8) {
                    FragmentActivity activity = getActivity();
                    this.adapter = activity != null ? new ResultOfThreadAdapter(activity) : null;
                }
            } else {
                FragmentActivity activity2 = getActivity();
                this.adapter = activity2 != null ? new ResultOfTopicAdapter(activity2) : null;
            }
        } else {
            FragmentActivity activity3 = getActivity();
            this.adapter = activity3 != null ? new ResultOfVideoAdapter(activity3) : null;
        }
        return this.adapter;
    }

    @Override
    public void initView() {
        super.initView();
        String string = ResourceUtil.INSTANCE.getString(R.string.no_related_contents);
        if (this.mPageType == 1) {
            FragmentListBinding mBinding = getMBinding();
            RecyclerView recyclerView;
            if (!(mBinding == null || (recyclerView = mBinding.swipeTarget) == null)) {
                // Three spans, and orientation 1 is VERTICAL, so videos form a three-column grid
                // with 4 dp spacing from the decoration below.
                recyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, 1));
            }
            FragmentListBinding mBinding2 = getMBinding();
            RecyclerView recyclerView2;
            if (!(mBinding2 == null || (recyclerView2 = mBinding2.swipeTarget) == null)) {
                recyclerView2.addItemDecoration(new CustomDecorationSearch2(AppUtils.INSTANCE.dp2px(4.0f)));
            }
            FragmentListBinding mBinding3 = getMBinding();
            RecyclerView recyclerView3;
            if (!(mBinding3 == null || (recyclerView3 = mBinding3.swipeTarget) == null)) {
                recyclerView3.setAdapter(getMAdapter());
            }
            RspConfig configInfo = AppConfigManager.Companion.getInstance().getConfigInfo();
            RspConfig.DataBean configData;
            RspConfig.DataBean.SearchBean search = (configInfo != null && (configData = configInfo.getData()) != null) ? configData.getSearch() : null;
            // Boolean.TRUE.equals also covers a missing config, data, search entry or flag, all of
            // which leave the text unchanged; only an explicit true adds the hint line.
            if (Boolean.TRUE.equals(search != null ? search.getEnabled() : null)) {
                string = string + "\n试试点击右下角的全网搜";
            }
        }
        FragmentListBinding mBinding4 = getMBinding();
        TextView textView;
        if (!(mBinding4 == null || (textView = mBinding4.tvNodata) == null)) {
            textView.setText(string);
        }
        FragmentListBinding mBinding5 = getMBinding();
        ImageView imageView;
        if (mBinding5 != null && (imageView = mBinding5.imgNodata) != null) {
            imageView.setImageDrawable(ResourceUtil.INSTANCE.getDrawable(R.drawable.icn_no_search));
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Registration here is matched by the unregister in onDestroy, so events stop once the
        // fragment is destroyed.
        EventBusUtils.INSTANCE.register(this);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Bundle arguments = getArguments();
        String str;
        this.mPageType = arguments != null ? arguments.getInt("page_type") : 0;
        Bundle arguments2 = getArguments();
        // A missing bundle or key gives "", which initViewModel then passes to the view model.
        if (arguments2 == null || (str = arguments2.getString("keyword")) == null) {
            str = "";
        }
        this.mKeyWord = str;
        return super.onCreateView(layoutInflater, viewGroup, bundle);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.INSTANCE.unRegister(this);
    }

    /**
     * Runs on the main thread. Every registered page receives the event, so all tabs reload with
     * the new keyword. If mVM is still null, onRefresh runs with the old keyword.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public final void onEventSearch(EventMessage<String> eventMessage) {
        if ("search".equals(eventMessage.mTag)) {
            ResultOfVideoVM resultOfVideoVM = this.mVM;
            if (resultOfVideoVM != null) {
                resultOfVideoVM.setMKeyword(eventMessage.mObj);
            }
            onRefresh();
        }
    }

    public final void setAdapter(BaseSimpleAdapter<RspSearchResult.Data> baseSimpleAdapter) {
        this.adapter = baseSimpleAdapter;
    }

    /**
     * The no-argument showData of ListFragment runs first, then the list, which may be null, is
     * handed to the adapter unchanged.
     */
    public final void showData(List<RspSearchResult.Data> list) {
        super.showData();
        BaseSimpleAdapter<RspSearchResult.Data> baseSimpleAdapter = this.adapter;
        if (baseSimpleAdapter != null) {
            baseSimpleAdapter.setDatas(list);
        }
    }

    @Override
    public ResultOfVideoVM initViewModel() {
        LiveData<List<RspSearchResult.Data>> data;
        // ViewModelProviders.of(this) scopes the view model to this fragment; the type and keyword
        // are written again on each call, and observe(this) ties delivery to the fragment's
        // lifecycle.
        this.mVM = (ResultOfVideoVM) ViewModelProviders.of(this).get(ResultOfVideoVM.class);
        ResultOfVideoVM resultOfVideoVM2 = this.mVM;
        if (resultOfVideoVM2 != null) {
            resultOfVideoVM2.setMPageType(this.mPageType);
        }
        ResultOfVideoVM resultOfVideoVM3 = this.mVM;
        if (resultOfVideoVM3 != null) {
            resultOfVideoVM3.setMKeyword(this.mKeyWord);
        }
        ResultOfVideoVM resultOfVideoVM4 = this.mVM;
        if (!(resultOfVideoVM4 == null || (data = resultOfVideoVM4.getData()) == null)) {
            data.observe(this, new Observer<List<RspSearchResult.Data>>() {
                @Override
                public void onChanged(List<RspSearchResult.Data> list) {
                    ResultOfVideoFragment.this.showData(list);
                }
            });
        }
        return this.mVM;
    }
}

/*
 * Shows a paged list of groups, each a header picture followed by its child entries, with
 * pull-to-refresh, load-more and a back-to-top button. The loading listener and onRetryClick set
 * page, then loadData fetches that page on an io thread and hands it, on the main thread, to
 * onDataLoaded or onLoadError. onDataLoaded flattens each group with toListItems, replaces or
 * appends rows, and turns load-more on or off by comparing the reply with the page size. An
 * optional "id" extra names one entry, and the first load that returns rows tries once to jump to
 * it. The scroll listener and the back-to-top click share firstVisiblePosition and
 * scrollToTopPending.
 */
package com.evrovex.hmq.activity;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.evrovex.hmq.R;
import com.evrovex.hmq.adapter.HanYuHuiAdapter;
import com.evrovex.hmq.api.ApiClient;
import com.evrovex.hmq.entity.HanYuHuiListDataBean;
import com.evrovex.hmq.entity.HanYuHuiListEntity;
import com.evrovex.hmq.util.CommonUtils;
import com.evrovex.hmq.util.ToastUtils;
import com.evrovex.hmq.widget.EmptyLayout;

import java.util.ArrayList;
import java.util.List;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HanYuHuiActivity extends SwipeBackActivity {
    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.recyclerView)
    XRecyclerView mRecyclerView;
    @Bind(R.id.emptyLayout)
    EmptyLayout mEmptyLayout;
    @Bind(R.id.tv_back_top)
    TextView mBackTopTV;

    private HanYuHuiAdapter adapter;
    private int page = 1;
    /**
     * Counts groups, not rows. For example, a page of 3 groups with 2 children each gives 9 rows,
     * and a reply with fewer than 3 groups ends load-more.
     */
    private int pageSize = 3;
    private String targetId;
    /**
     * Cleared by the first scrollToTargetItem attempt, whether or not the target is found, so
     * later pages never move the list again.
     */
    private boolean scrollPending = true;

    /**
     * Set only by the back-to-top tap. While it is set, every stop still past position 1 starts
     * another smooth scroll to the top.
     */
    private boolean scrollToTopPending;
    /**
     * Updated on every scroll, and stays -1 until the first onScrolled call.
     */
    private int firstVisiblePosition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_han_yu_hui);
        ButterKnife.bind(this);
        // May be absent, and then no jump to a target entry happens.
        targetId = getIntent().getStringExtra("id");
        mTitle.setText("韩娱汇");
        initEmptyLayout();
        initRecyclerView();
        initScrollListener();

        // Puts the empty layout into the same state that onRetryClick uses before each fresh load.
        mEmptyLayout.setErrorType(2);
        loadData();
    }

    private void initEmptyLayout() {
        mEmptyLayout.setOnLayoutClickListener(this::onRetryClick);
    }

    /**
     * Restarts from the first page, so the reply replaces the rows rather than appending to them.
     */
    private void onRetryClick(View view) {
        mEmptyLayout.setErrorType(2);
        page = 1;
        loadData();
    }

    /**
     * 处理滚动监听
     */
    private void initScrollListener() {
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Example: after a tap at position 20, if the scroll stops at 0 the button hides
                // and the flag clears. If it stops at 5 with the flag still set, another scroll to
                // 0 starts.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (firstVisiblePosition > 1) {
                        if (scrollToTopPending) {
                            mRecyclerView.smoothScrollToPosition(0);
                        }
                    } else {
                        mBackTopTV.setVisibility(View.GONE);
                        scrollToTopPending = false;
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
                    // This only shows the button. Hiding happens in onScrollStateChanged, once
                    // scrolling stops with position 1 or less first on screen.
                    firstVisiblePosition = manager.findFirstVisibleItemPosition();
                    if (firstVisiblePosition > 1) {
                        mBackTopTV.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    @OnClick({R.id.back, R.id.tv_back_top})
    public void OnViewClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_back_top:
                scrollToTopPending = true;
                mRecyclerView.smoothScrollToPosition(0);
                break;
            default:
                break;
        }
    }

    private void loadData() {
        // Reads page at call time, so callers set page first. The subscription is added to
        // subscriptions.
        Subscription s = ApiClient.hanYuHuiApi().getHanYuHuiList(page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onDataLoaded, this::onLoadError);

        subscriptions.add(s);
    }


    private void onDataLoaded(HanYuHuiListEntity entity) {
        // Runs for every reply, whatever its code, and ends both the refresh and the load-more
        // indicators.
        mEmptyLayout.setErrorType(4);
        mRecyclerView.refreshComplete();
        mRecyclerView.loadMoreComplete();
        // Only reCode "0" changes the rows. Any other code shows reMsg and keeps what is on
        // screen.
        if (TextUtils.equals("0", entity.reCode)) {
            if (CommonUtils.isNotEmpty(entity.data)) {
                // Page 1 comes from the first load, a refresh or a retry, and replaces all rows.
                // Later pages append.
                if (page == 1) {
                    adapter.setItems(toListItems(entity.data));
                } else {
                    adapter.addItems(toListItems(entity.data));
                }
                if (entity.data.size() < pageSize) {
                    mRecyclerView.setLoadingMoreEnabled(false);
                    adapter.setNoMoreData(true);
                } else {
                    mRecyclerView.setLoadingMoreEnabled(true);
                    adapter.setNoMoreData(false);
                }
                // Called after the rows are in the adapter, so the search sees the new page.
                scrollToTargetItem();
            } else {
                // An empty success reply leaves the existing rows and stops further load-more.
                mRecyclerView.setLoadingMoreEnabled(false);
                adapter.setNoMoreData(true);
            }
        } else {
            ToastUtils.showToast(entity.reMsg);
        }
    }

    private void onLoadError(Throwable throwable) {
        mEmptyLayout.setErrorType(4);
        throwable.printStackTrace();
        // Undoes the increment from onLoadMore so the next load-more asks for the same page. Page
        // 1 stays 1.
        if (page > 1) {
            page = page - 1;
        }
        mRecyclerView.refreshComplete();
        mRecyclerView.loadMoreComplete();
        ToastUtils.cancelToast();
        // The empty layout takes over only when no rows are on screen, and its click runs
        // onRetryClick.
        if (adapter != null && adapter.getItemCount() == 0) {
            mEmptyLayout.setErrorType(1);
        }
    }

    /**
     * Flattens each group into one parent row (aid, pic) followed by one row per child. For
     * example, groups with 2 and 0 children give 3 rows. An exception partway through returns the
     * rows built so far.
     */
    private List<HanYuHuiListDataBean> toListItems(List<HanYuHuiListEntity.DataBean> dataBeanList) {
        List<HanYuHuiListDataBean> itemList = new ArrayList<>();
        try {
            for (HanYuHuiListEntity.DataBean dataBean : dataBeanList) {
                HanYuHuiListDataBean parentItem = new HanYuHuiListDataBean();
                parentItem.isParent = true;
                parentItem.aid = dataBean.aid;
                parentItem.pic = dataBean.pic;
                itemList.add(parentItem);
                if (CommonUtils.isNotEmpty(dataBean.childdata)) {
                    for (HanYuHuiListEntity.DataBean.ChilddataBean childiBean : dataBean.childdata) {
                        HanYuHuiListDataBean childItem = new HanYuHuiListDataBean();
                        childItem.isParent = false;
                        childItem.id = childiBean.id;
                        childItem.clicktype = childiBean.clicktype;
                        childItem.title = childiBean.title;
                        childItem.dec = childiBean.dec;
                        childItem.imagelist = childiBean.imagelist;
                        childItem.plnum = childiBean.plnum;
                        childItem.addtime = childiBean.addtime;
                        childItem.themeid = childiBean.themeid;
                        itemList.add(childItem);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return itemList;
    }

    private void scrollToTargetItem() {
        if (!scrollPending || TextUtils.isEmpty(targetId)) {
            return;
        }
        scrollPending = false;
        for (int i = 0; i < adapter.getItems().size(); i++) {
            HanYuHuiListDataBean dataBean = (HanYuHuiListDataBean) adapter.getItems().get(i);
            if (dataBean == null) continue;
            if (TextUtils.equals(targetId, dataBean.id)) {
                // Moves one row past the match unless the match is the last row. For example, a
                // match at index 4 of 10 rows scrolls to 5.
                if (i < adapter.getItemCount() - 1) {
                    i = i + 1;
                }
                // The smooth scroll is followed at once by scrollToPositionWithOffset(i, 0), which
                // places that row at the top edge.
                mRecyclerView.smoothScrollToPosition(i);
                ((LinearLayoutManager) mRecyclerView.getLayoutManager()).scrollToPositionWithOffset(i, 0);
                break;
            }
        }
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new HanYuHuiAdapter(this);
        mRecyclerView.setAdapter(adapter);
        // Refresh restarts at page 1. Load-more increments page before loading, and onLoadError
        // undoes that increment on failure.
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadData();
            }

            @Override
            public void onLoadMore() {
                page = page + 1;
                loadData();
            }
        });
    }
}

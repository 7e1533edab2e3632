/*
 * Shows the user's gold transaction history as a paged list with pull-to-refresh and load-more.
 * onCreate builds the views and calls onRefresh, which resets the mLastId cursor to 0 and fetches
 * the first page. onLoadMore fetches the next page using the cursor as it stands. Each response
 * reaches renderView on the main thread, which replaces or appends adapter rows, moves the cursor
 * to the last received id, stops both spinners and enables load-more only while the server reports
 * more pages.
 */
package com.app.integraldetails;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.R;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.app.base.activity.StatusActivity;
import com.app.customview.swipetoload.OnLoadMoreListener;
import com.app.customview.swipetoload.OnRefreshListener;
import com.app.customview.swipetoload.SwipeToLoadLayout;
import com.app.service.NetworkService;
import com.app.service.ParamsBuilder;
import com.app.service.request.Request;
import com.app.service.response.RspGoldList;
import io.reactivex.schedulers.Schedulers;
import com.app.util.AppUtils;
import com.app.util.Log;
import com.app.util.ResourceUtil;

import java.util.List;

public class IntegralDetailsActivity extends StatusActivity implements OnRefreshListener, OnLoadMoreListener {
  public SwipeToLoadLayout    mSwipeToLoadLayout;
  /**
   * Paging cursor sent as last_id. A value of 0 asks for the first page; otherwise it holds the id
   * of the last item received. renderView also reads 0 as the signal to replace the list rather
   * than append to it.
   */
  public int                  mLastId;
  public IntegralDetailsAdapter mAdapter;

  public IntegralDetailsActivity() {
    mLastId = 0;
  }

  @SuppressLint("CheckResult")
  private void initData() {
    ParamsBuilder builder = new ParamsBuilder();
    builder.add("last_id", mLastId);
    // The request runs on the IO scheduler and both callbacks run on the main thread, since each
    // of them touches views.
    NetworkService.Companion.get().create(Request.class).goldList(builder.getRequestBody()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(rspGoldList -> {
      this.renderView(rspGoldList);
    } , throwable -> {
      Log.INSTANCE.e("IntegralDetailsActivity", throwable.getMessage());
      if (this.mSwipeToLoadLayout.isRefreshing()) {
        this.mSwipeToLoadLayout.setRefreshing(false);
      }
      if (this.mSwipeToLoadLayout.isLoadingMore()) {
        this.mSwipeToLoadLayout.setLoadingMore(false);
      }
    });
  }

  private void initTitleView() {
    ((TextView) this.findViewById(R.id.title)).setText(ResourceUtil.INSTANCE.getString(R.string.integral_detail));
    // 8 is View.GONE, which hides the right-hand title text.
    this.findViewById(R.id.text_right).setVisibility(8);
    this.findViewById(R.id.img_back).setOnClickListener(view -> finish());
  }

  private void initView() {
    this.initTitleView();
    this.mSwipeToLoadLayout = (SwipeToLoadLayout) this.findViewById(R.id.swipeToLoadLayout);
    this.mSwipeToLoadLayout.setOnRefreshListener(this);
    this.mSwipeToLoadLayout.setOnLoadMoreListener(this);
    // Load-more stays off until a response reports has_more.
    this.mSwipeToLoadLayout.setLoadMoreEnabled(false);
    RecyclerView recyclerView = (RecyclerView) this.findViewById(R.id.swipe_target);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    this.mAdapter = new IntegralDetailsAdapter();
    recyclerView.setAdapter(this.mAdapter);
    // 1 is the vertical orientation. If the custom drawable cannot be loaded, the decoration keeps
    // its default divider.
    DividerItemDecoration divider = new DividerItemDecoration(this, 1);
    Drawable leftDrawable = ResourceUtil.INSTANCE.getDrawable(R.drawable.custom_divider);
    if (leftDrawable != null) {
      divider.setDrawable(leftDrawable);
    }
    recyclerView.addItemDecoration(divider);
  }

  private void renderView(RspGoldList rspGoldList) {
    List<RspGoldList.DataBean> listGoDetails = rspGoldList.getData();
    // An empty or missing page leaves both the adapter rows and the cursor as they were, even on a
    // refresh.
    if (!AppUtils.INSTANCE.isCollectionEmpty(listGoDetails)) {
      if (this.mLastId == 0) {
        this.mAdapter.setData(listGoDetails);
      } else {
        this.mAdapter.addData(listGoDetails);
      }
      // Example: a page whose items have ids 50, 49, 48 sets mLastId to 48, and the next load-more
      // sends last_id 48.
      this.mLastId = listGoDetails.get((listGoDetails.size() - 1)).getId();
    }
    if (this.mSwipeToLoadLayout.isRefreshing()) {
      this.mSwipeToLoadLayout.setRefreshing(false);
    }
    if (this.mSwipeToLoadLayout.isLoadingMore()) {
      this.mSwipeToLoadLayout.setLoadingMore(false);
    }
    // When the server reports no more pages, load-more is disabled and any pending load-more state
    // is cleared as well.
    boolean hasMore = rspGoldList.getHas_more();
    this.mSwipeToLoadLayout.setLoadMoreEnabled(hasMore);
    if (!hasMore) {
      this.mSwipeToLoadLayout.setLoadingMore(false);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setContentView(R.layout.activity_integral_details);
    this.initView();
    this.onRefresh();
  }

  @Override
  public void onLoadMore() {
    this.initData();
  }

  @Override
  public void onRefresh() {
    // The reset must come before initData, so the request sends last_id 0 and renderView replaces
    // the rows rather than appending.
    this.mLastId = 0;
    this.initData();
  }
}

/*
 * Holds the visibility flags of a mall search result screen and loads the first page of results
 * for a keyword. renderView turns every flag off except the progress bar, then requestSearchResult
 * sends the query on an IO thread and handles the reply on the main thread. A reply with data goes
 * to onSearchKeyWordResponse. A null reply, empty data or any error ends in isLastVisibility,
 * which leaves only the input prompt shown.
 */
package com.app.mall.search.vm;

import androidx.databinding.ObservableBoolean;

import com.app.databinding.BaseViewModel;
import io.reactivex.schedulers.Schedulers;
import com.app.mall.MallRequest;
import com.app.mall.netservice.MallParamsBuilder;
import com.app.mall.netservice.MallRetrofit;
import io.reactivex.functions.Consumer;
import kotlin.Metadata;
import com.app.service.response.RspMallSearchResult;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.app.util.Log;

import java.util.Collection;

@Metadata
public final class MallResultViewModel extends BaseViewModel {
  public final String TAG = "MallResultViewModel";
  public final ObservableBoolean isRecommendVisible = new ObservableBoolean(false);// 显示推荐
  public final ObservableBoolean isTabViewVisible = new ObservableBoolean(false);// 显示Tab条
  public final ObservableBoolean isPromptVisible = new ObservableBoolean(false);// 显示输入提示
  public final ObservableBoolean isImgNoDataVisible = new ObservableBoolean(false);// 显示无数据
  public final ObservableBoolean isProgressBarVisible = new ObservableBoolean(false);// 显示加载中
  /**
   * This is the only flag that starts true, so the pager shows until renderView first runs.
   */
  public final ObservableBoolean isViewPagerVisible = new ObservableBoolean(true);// 显示ViewPager

  public final ObservableBoolean isImgNoDataVisible() {
    return isImgNoDataVisible;
  }

  public final ObservableBoolean isProgressBarVisible() {
    return isProgressBarVisible;
  }

  public final ObservableBoolean isPromptVisible() {
    return isPromptVisible;
  }

  public final ObservableBoolean isRecommendVisible() {
    return isRecommendVisible;
  }

  public final ObservableBoolean isTabViewVisible() {
    return isTabViewVisible;
  }

  public final ObservableBoolean isViewPagerVisible() {
    return isViewPagerVisible;
  }

  public final void renderView(String keyword){
    isRecommendVisible.set(false);
    isTabViewVisible.set(false);
    isPromptVisible.set(false);
    isImgNoDataVisible.set(false);
    isProgressBarVisible.set(true);
    isViewPagerVisible.set(false);

    requestSearchResult(keyword);
  }

  /**
   * Builds the query with the keyword as title, always page 1, ordered by "index" descending; the
   * other fixed values are sent as given.
   */
  private final void requestSearchResult(String keyword) {
    MallParamsBuilder paramsBuilder = new MallParamsBuilder();
    paramsBuilder.add("title", keyword);//关键字
    paramsBuilder.add("page", 1);//起始页
    paramsBuilder.add("type", 1);//类型

    paramsBuilder.add("content_type", 1);
    paramsBuilder.add("order", "index");//搜索结果的排列方式
    paramsBuilder.add("sort", "desc");//升序或降序
    // The Retrofit call runs on Schedulers.io, and observeOn moves both callbacks to the Android
    // main thread, where the bound flags are set.
    MallRetrofit.Companion.get().create(MallRequest.class).getMallSearchResult( paramsBuilder.build()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        .subscribe((Consumer<RspMallSearchResult>)(new Consumer<RspMallSearchResult>() {
          @Override
          public final void accept(RspMallSearchResult result) {
            // A null result and a null or empty data collection both fall through to
            // isLastVisibility.
            if (result != null) {
              Collection data = result.getData();
              if (data != null && !data.isEmpty()) {
                onSearchKeyWordResponse(result);
                return;
              }
            }

            isLastVisibility();
          }
        }), (Consumer<Throwable>)(new Consumer<Throwable>() {
          @Override
          public final void accept(Throwable throwable) {
            // The message is logged with no separator after the method name. The screen then falls
            // back the same way as for empty data.
            Log.INSTANCE.e(TAG,"getMallSearchResult" + throwable.getMessage());

            isLastVisibility();
          }
        }));
  }

  private final void onSearchKeyWordResponse(RspMallSearchResult result) {

  }

  public final void isLastVisibility() {
    isImgNoDataVisible.set(false);
    isTabViewVisible.set(false);
    isViewPagerVisible.set(false);
    isProgressBarVisible.set(false);
    isRecommendVisible.set(false);
    isPromptVisible.set(true);
  }
}

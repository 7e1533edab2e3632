/*
 * Backs the mall search start screen: bound lists for history keywords and hot keywords, plus two
 * visibility flags. renderView fetches hot keywords with an empty parameter set. The request runs
 * on an IO thread and the reply is handled on the main thread.
 */
package com.app.mall.search.vm;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableList;

import com.app.databinding.BaseViewModel;
import io.reactivex.schedulers.Schedulers;
import com.app.mall.MallRequest;
import com.app.mall.netservice.MallParamsBuilder;
import com.app.mall.netservice.MallRetrofit;
import io.reactivex.functions.Consumer;
import kotlin.Metadata;
import com.app.service.response.RspMallHotSearch;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.app.util.AppUtils;

import java.util.List;

@Metadata
public final class MallSearchViewModel extends BaseViewModel {
  /**
   * keywords and isHistoryVisible are only exposed here; no method of this class changes them.
   */
  public final ObservableList<String> keywords = new ObservableArrayList<String>();
  /**
   * An ObservableArrayList, so views bound to it are notified of clear and addAll.
   */
  public final ObservableList<RspMallHotSearch.DataBean> hotKeywords = new ObservableArrayList<RspMallHotSearch.DataBean>();
  public final ObservableBoolean isHistoryVisible = new ObservableBoolean(false);
  public final ObservableBoolean isHotVisible = new ObservableBoolean(false);

  public final ObservableList<String> getKeywords() {
    return this.keywords;
  }

  public final ObservableList<RspMallHotSearch.DataBean> getHotKeywords() {
    return this.hotKeywords;
  }

  public final ObservableBoolean isHistoryVisible() {
    return this.isHistoryVisible;
  }

  public final ObservableBoolean isHotVisible() {
    return this.isHotVisible;
  }

  @Override
  public void onCreate() {
    super.onCreate();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  public final void renderView(){
    requestHotKeywords();
  }

  private final void requestHotKeywords() {
    MallRetrofit.Companion.get().create(MallRequest.class).getMallHotSearch(
        new MallParamsBuilder().build()
    ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((Consumer<RspMallHotSearch>) (new Consumer<RspMallHotSearch>() {
      @Override public void accept(RspMallHotSearch search) {
        // Only a reply with a non-empty list changes state. An empty or null reply leaves the hot
        // section and its old items as they were, and the section stays hidden until the first
        // non-empty reply.
        if (search != null && !AppUtils.INSTANCE.isCollectionEmpty(search.getData())) {
          isHotVisible().set(true);
          // Clears before adding, so a repeated renderView replaces the list instead of appending
          // duplicates.
          getHotKeywords().clear();
          List<RspMallHotSearch.DataBean> data = search.getData();
          if(data != null) {
            getHotKeywords().addAll(data);
          }
        }
      }
    }), (Consumer<Throwable>) (new Consumer<Throwable>() {
          // errors are ignored
          @Override
          public final void accept(Throwable throwable) {
          }
        }
    ));
  }

}

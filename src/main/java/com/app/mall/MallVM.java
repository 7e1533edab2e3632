/*
 * Holds the mall screen state as LiveData for observers: loading, empty and the list of MallPage
 * items. getMallConfig drives it by asking MallService for the config. On success it stores the
 * shop id in AppConfigManager and turns the first page's sub-pages into MallPage objects. The
 * owner should call release when done, so a pending request is disposed and its callback cannot
 * update the LiveData afterwards.
 */
package com.app.mall;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.app.data.source.AppConfigManager;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;
import com.app.service.CallBack;
import com.app.service.response.RspMallConfig;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

@Metadata
public final class MallVM extends AndroidViewModel {

    /**
     * True while a config request is in flight.
     */
    public MutableLiveData<Boolean> loading;
    public MutableLiveData<Boolean> empty;
    /**
     * Holds no value until a response arrives, and null when the response has no first page or
     * that page has no sub-pages.
     */
    public MutableLiveData<List<MallPage>> mallPageList;

    /**
     * Owns the request handle; release forwards to it.
     */
    public final MallService mService;


    public final void release() {
        mService.release();
    }

    public final MutableLiveData<Boolean> getLoading() {
        return this.loading;
    }

    /**
     * Rejects null through Intrinsics, so a field replaced through these setters stays non-null.
     */
    public final void setLoading(MutableLiveData<Boolean> mutableLiveData) {
        Intrinsics.checkParameterIsNotNull(mutableLiveData, "<set-?>");
        this.loading = mutableLiveData;
    }

    public final MutableLiveData<Boolean> getEmpty() {
        return this.empty;
    }

    public final void setEmpty(MutableLiveData<Boolean> mutableLiveData) {
        Intrinsics.checkParameterIsNotNull(mutableLiveData, "<set-?>");
        this.empty = mutableLiveData;
    }

    public final MutableLiveData<List<MallPage>> getMallPageList() {
        return this.mallPageList;
    }

    public final void setMallPageList(MutableLiveData<List<MallPage>> mutableLiveData) {
        Intrinsics.checkParameterIsNotNull(mutableLiveData, "<set-?>");
        this.mallPageList = mutableLiveData;
    }


    /**
     * Sets loading before the request, and both outcomes set it back to false. Failure sets empty
     * to true, and success sets it back to false.
     */
    public final void getMallConfig() {
        this.loading.setValue(true);
        this.mService.requestConfig(new CallBack<RspMallConfig.Data>() {
            public void onError(Throwable th) {
                Intrinsics.checkParameterIsNotNull(th, "throwable");
                // empty is set before loading is cleared, so an observer reacting to loading going
                // false already sees the failure flag.
                MallVM.this.getEmpty().setValue(true);
                MallVM.this.getLoading().setValue(false);
            }

            public void response(RspMallConfig.Data data) {
                Intrinsics.checkParameterIsNotNull(data, "t");
                // A missing general block or shop_id stores 0; for example general with shop_id 42
                // stores 42.
                AppConfigManager instance = AppConfigManager.Companion.getInstance();
                RspMallConfig.Data.General general = data.getGeneral();
                Long shop_id;
                if (null == general || (shop_id = general.getShop_id()) == null) {
                    shop_id = null;
                }
                instance.setShopId(null != shop_id ? shop_id.longValue() : 0L);
                MutableLiveData<List<MallPage>> pageListData = MallVM.this.getMallPageList();
                List<RspMallConfig.Data.Page> pages = data.getPages();
                RspMallConfig.Data.Page page;
                Iterable<RspMallConfig.Data.Page> pages1;
                Collection<MallPage> arrayList;
                // Only the sub-pages of the first page are shown
                if (null != pages && !pages.isEmpty() && (page = pages.get(0)) != null
                        && (pages1 = page.getPages()) != null) {
                    // collectionSizeOrDefault uses the real size for a Collection and 10
                    // otherwise, so three sub-pages give capacity 3.
                    arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(pages1, 10));
                    for (RspMallConfig.Data.Page page1 : pages1) {
                        arrayList.add(new MallPage(page1));
                    }
                } else {
                    // Any missing level (no pages, an empty list, a null first page or null
                    // sub-pages) publishes null rather than an empty list.
                    arrayList = null;
                }
                ((MutableLiveData) pageListData).setValue(arrayList);
                // empty goes false even when the list is null, so observers must check
                // mallPageList itself to detect no content.
                MallVM.this.getEmpty().setValue(false);
                MallVM.this.getLoading().setValue(false);
            }
        });
    }

    /**
     * Both flags start false and mallPageList starts with no value; each view model creates its
     * own MallService.
     */
    public MallVM(Application application) {
        super(application);
        Intrinsics.checkParameterIsNotNull(application, "application");
        Boolean TRUE = false;
        this.loading = new MutableLiveData<>(TRUE);
        this.empty = new MutableLiveData<>(TRUE);
        this.mallPageList = new MutableLiveData<>();
        this.mService = new MallService();
    }
}

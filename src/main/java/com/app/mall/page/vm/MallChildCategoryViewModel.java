/*
 * Loads the mall category list over the network and feeds it to a horizontally scrolling
 * MallCategoryAdapter. The constructor sets up the layout manager and adapter fields and then
 * calls loadData, so the request starts as soon as the model exists. The response is mapped to
 * MallCategory objects on an io thread and delivered on the main thread, where the adapter is
 * updated. setSelectedCategory forwards a selection to the same adapter.
 */
package com.app.mall.page.vm;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.LinearLayoutManager;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.schedulers.Schedulers;
import com.app.mall.MallRequest;
import com.app.mall.data.MallCategory;
import com.app.mall.netservice.MallParamsBuilder;
import com.app.mall.netservice.MallRetrofit;
import com.app.mall.page.MallCategoryAdapter;
import io.reactivex.functions.Consumer;
import kotlin.Metadata;
import com.app.service.response.RspMallCategoryList;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import com.app.util.Log;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

@Metadata
public final class MallChildCategoryViewModel {

    public ObservableField<MallCategoryAdapter> adapter;
    public ObservableField<LinearLayoutManager> layoutManager;
    public final Context mContext;

    public final ObservableField<MallCategoryAdapter> getAdapter() {
        return adapter;
    }

    public final ObservableField<LinearLayoutManager> getLayoutManager() {
        return layoutManager;
    }

    public MallChildCategoryViewModel(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "mContext");
        this.mContext = context;
        adapter = new ObservableField<>();
        layoutManager = new ObservableField<>();

        // Horizontal orientation lays the categories out in one scrolling row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        this.layoutManager.set(layoutManager);
        MallCategoryAdapter adapter = new MallCategoryAdapter(mContext);
        this.adapter.set(adapter);

        // Runs last, so both fields are already filled before the request starts.
        loadData();
    }

    /**
     * Replaces the holder itself; loadData's subscriber calls getAdapter() when data arrives, so
     * it writes to whichever holder is current at that moment.
     */
    public final void setAdapter(ObservableField<MallCategoryAdapter> adapter) {
        Intrinsics.checkParameterIsNotNull(adapter, "<set-?>");
        this.adapter = adapter;
    }

    public final void setLayoutManager(ObservableField<LinearLayoutManager> layoutManager) {
        Intrinsics.checkParameterIsNotNull(layoutManager, "<set-?>");
        this.layoutManager = layoutManager;
    }

    /**
     * CheckResult is suppressed because the Disposable returned by subscribe is not kept.
     */
    @SuppressLint("CheckResult")
    public final void loadData() {
        // Each call creates its own service and parameter object and sends a new request; repeated
        // calls each deliver their own result to the adapter.
        MallRequest request = MallRetrofit.Companion.get().create(MallRequest.class);
        MallParamsBuilder builder = new MallParamsBuilder();
        // Both the request and the mapping run on the io scheduler; only the final observeOn moves
        // delivery to the main thread, where the adapter may be updated.
        request.getMallCategoryList(builder.build())
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).map(new Function() {
                    @Override
                    public Object apply(Object o) {
                        // The Function is raw, so this untyped override casts and delegates to the
                        // typed apply below.
                        return apply((RspMallCategoryList) o);
                    }

                    // Builds MallCategory items only when err_code is 0 and data is non-empty.
                    // Every other case is logged and mapped to an empty list.
                    public final List apply(RspMallCategoryList it) {
                        Intrinsics.checkParameterIsNotNull(it, "it");
                        List mCategories = null;
                        if (it.getErr_code() == 0) {
                            Collection data = it.getData();
                            if (data != null && !data.isEmpty()) {
                                Iterable items = (Iterable) it.getData();
                                if (items != null) {
                                    // collectionSizeOrDefault returns the collection's own size
                                    // here because data is a Collection, so three DataBeans give
                                    // an initial capacity of 3.
                                    mCategories = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
                                    Iterator iterator = items.iterator();

                                    while (iterator.hasNext()) {
                                        RspMallCategoryList.DataBean bean = (RspMallCategoryList.DataBean) iterator.next();
                                        // One MallCategory per DataBean, in the response's order.
                                        mCategories.add(new MallCategory(bean));
                                    }
                                }

                                return mCategories;
                            }
                        }

                        // Reached for a non-zero err_code, and also for err_code 0 with null or
                        // empty data, in which case the log reads err_code: 0.
                        Log log = Log.INSTANCE;
                        String tag = "MallChildCategoryViewModel";
                        StringBuilder message = new StringBuilder();
                        message.append("getMallCategoryList err_code: ");
                        message.append(it.getErr_code());
                        log.e(tag, message.toString());
                        return new ArrayList<>();
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) {
                        // Same bridge as in the map step: the raw Consumer's override casts to
                        // List and delegates.
                        accept((List) o);
                    }

                    // The current list is kept when the mapped result is null or empty, or the
                    // adapter field is empty.
                    public final void accept(List<MallCategory> it) {
                        MallCategoryAdapter categoryAdapter = getAdapter().get();
                        if (categoryAdapter != null && it != null && !it.isEmpty()) {
                            categoryAdapter.setData(it);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable it) {
                        // Receives network failures and any exception thrown in the map step; only
                        // the message is logged and the adapter keeps its current list.
                        Log log = Log.INSTANCE;
                        String tag = "MallChildCategoryViewModel";
                        StringBuilder message = new StringBuilder();
                        message.append("getMallCategoryList err_msg: ");
                        message.append(it.getMessage());
                        log.e(tag, message.toString());
                    }
                });
    }

    public final void setSelectedCategory(long cateId) {
        // Does nothing when the adapter field is empty; otherwise MallCategoryAdapter handles the
        // selection.
        MallCategoryAdapter categoryAdapter = adapter.get();
        if (categoryAdapter != null) {
            categoryAdapter.setSelectedCategory(cateId);
        }
    }
}

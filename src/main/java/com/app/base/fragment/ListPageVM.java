/*
 * Base view model for paged lists. loadData() resets to page zero and loadMore() continues from
 * the current page, and both delegate to requestData(), which subclasses override to fetch a page
 * and report back through onResponse() or onError(). mPage counts the pages already received.
 * LiveData fields carry the list, the loading flag, the empty flag, the load-finished flag and
 * whether more pages exist, for observers to render. Methods that call setValue must run on the
 * main thread, as MutableLiveData requires.
 */
package com.app.base.fragment;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.app.data.entity.ChannelRow;

import java.util.ArrayList;
import java.util.List;

/**
 * 分页控制辅助类
 */
public abstract class ListPageVM<T> extends AndroidViewModel {

    ////分页开始索引
    public int mPage;
    public int mId;
    public int mLastId;

    ////分页列表
    public final MutableLiveData<List<T>> data = new MutableLiveData<>();

    ////加载提示
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    ////是否有数据
    public final MutableLiveData<Boolean> isEmpty = new MutableLiveData<>();

    ////本地标志是否加载完成
    public MutableLiveData<Boolean> mIsLoadDataEnd = new MutableLiveData<>();

    ////滚动加载更多数据
    public MutableLiveData<ArrayList<ChannelRow>> mMoreFeeds = new MutableLiveData<>();


    public ListPageVM(Application application) {
        super(application);
        loading.setValue(false);
        isEmpty.setValue(true);
        mIsLoadDataEnd.setValue(false);
        // mEnableLoadMore and mHasMore are declared further down, but field initializers run
        // before the constructor body, so both are already non-null here.
        mEnableLoadMore.setValue(false);
        mHasMore.setValue(true);
    }


    public final int getMLastId() {
        return mLastId;
    }

    public final void setMLastId(int mLastId) {
        this.mLastId = mLastId;
    }

    public final int getMId() {
        return mId;
    }

    public final void setMId(int mId) {
        this.mId = mId;
    }

    public final int getMPage() {
        return mPage;
    }

    public final void setMPage(int mPage) {
        this.mPage = mPage;
    }

    public final MutableLiveData<List<T>> getData() {
        return data;
    }

    public final MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    public final MutableLiveData<Boolean> isEmpty() {
        return isEmpty;
    }


    public final MutableLiveData<Boolean> getMIsLoadDataEnd() {
        return mIsLoadDataEnd;
    }

    /**
     * Observers registered on the replaced instance stop receiving updates from this view model.
     */
    public final void setMIsLoadDataEnd(MutableLiveData<Boolean> mIsLoadDataEnd) {
        this.mIsLoadDataEnd = mIsLoadDataEnd;
    }

    public final MutableLiveData<ArrayList<ChannelRow>> getMMoreFeeds() {
        return this.mMoreFeeds;
    }

    public final void setMMoreFeeds(MutableLiveData<ArrayList<ChannelRow>> mMoreFeeds) {
        this.mMoreFeeds = mMoreFeeds;
    }


    public MutableLiveData<Boolean> mHasMore = new MutableLiveData<>();

    public MutableLiveData<Boolean> mEnableLoadMore = new MutableLiveData<>();


    public final MutableLiveData<Boolean> getMHasMore() {
        return this.mHasMore;
    }


    public final void setMHasMore(MutableLiveData<Boolean> mHasMore) {
        this.mHasMore = mHasMore;
    }


    public final MutableLiveData<Boolean> getMEnableLoadMore() {
        return this.mEnableLoadMore;
    }

    public final void setMEnableLoadMore(MutableLiveData<Boolean> mEnableLoadMore) {
        this.mEnableLoadMore = mEnableLoadMore;
    }


    /**
     * 加载数据入口
     */
    public void loadData() {
        mIsLoadDataEnd.setValue(false);
        isEmpty.setValue(false);
        loading.setValue(true);
        // With mPage reset to 0, the next onResponse replaces the list instead of appending to it.
        mPage = 0;
        requestData();
    }

    /**
     * 加载更多数据入口
     */
    public void loadMore() {
        mIsLoadDataEnd.setValue(false);
        requestData();
    }


    /**
     * Does nothing by default, so without an override neither entry point ever produces a
     * response.
     */
    public void requestData() {

    }


    public void onError() {
        loading.setValue(false);
        mIsLoadDataEnd.setValue(true);
        // A failed request keeps whatever list was loaded before, so the empty flag reflects that
        // earlier data.
        isEmpty.setValue(data.getValue() == null || data.getValue().isEmpty());
    }


    public void onResponse(final List<T> bodyData, final int totalCount, final boolean hasMore) {

        if (mPage == 0) {
            data.setValue(bodyData);
        } else {
            List<T> oldList = data.getValue();
            // If either list is null the page is dropped, and after a first page that delivered
            // null the data stays null for every later page. When both lists are present they are
            // merged, so after two pages of 20 items mPage is 2 and the list holds 40 items.
            if (bodyData != null && oldList != null) {
                oldList.addAll(bodyData);
            }
            data.setValue(oldList);
        }
        mPage++;
        // Both flags get the same hasMore value here.
        mHasMore.setValue(hasMore);
        mEnableLoadMore.setValue(hasMore);
        loading.setValue(false);
        mIsLoadDataEnd.setValue(true);
        isEmpty.setValue(data.getValue() == null || data.getValue().isEmpty());

    }

    public static String TAG = "PageViewModel";

    public static final Companion Companion = new Companion();

    public static final class Companion {


        public Companion() {

        }
    }
}

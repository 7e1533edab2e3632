/*
 * Loads paged recommendation results, adds them to one list and publishes that list and a has-more
 * flag through LiveData. A refresh resets the page to 0; a load-more increments it before
 * requesting. The page is decremented after a failed or empty load-more, so the next attempt asks
 * for the same page again. For example, if page 2 fails, mPage goes back to 1 and the next
 * load-more requests page 2.
 */
package com.app.play.ondemandinfo.more;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.app.service.CallBack;
import com.app.service.response.RspPerifMore;
import com.app.utils.Log;

import java.util.ArrayList;
import java.util.List;

public final class RecommendMoreVM extends AndroidViewModel {
    /**
     * Each success publishes the same mList instance; each error publishes null.
     */
    private final MutableLiveData<List<RspPerifMore.DataBean>> mData = new MutableLiveData<>();

    /**
     * Holds every page loaded since the last successful refresh.
     */
    private ArrayList<RspPerifMore.DataBean> mList = new ArrayList<>();

    private int mPage;
    private MutableLiveData<Boolean> mHasMore = new MutableLiveData<>();

    public RecommendMoreVM(@NonNull Application application) {
        super(application);
    }

    private void onFetchError(boolean isRefresh) {
        // Null makes the fragment show its no-data view, though mList still keeps the earlier
        // pages.
        mData.setValue(null);
        mHasMore.setValue(false);
        if (!isRefresh) {
            mPage--;
        }
    }

    public final MutableLiveData<List<RspPerifMore.DataBean>> getMData() {
        return mData;
    }

    public final ArrayList<RspPerifMore.DataBean> getMList() {
        return mList;
    }

    public final void setMList(ArrayList<RspPerifMore.DataBean> mList) {
        this.mList = mList;
    }

    public final int getMPage() {
        return mPage;
    }

    public final void setMPage(int mPage) {
        this.mPage = mPage;
    }

    public final MutableLiveData<Boolean> getMHasMore() {
        return mHasMore;
    }

    public final void setMHasMore(MutableLiveData<Boolean> mHasMore) {
        this.mHasMore = mHasMore;
    }

    public final void request(int id, int type, boolean isRefresh) {
        if (isRefresh) {
            mPage = 0;
        } else {
            mPage++;
        }

        Log.i("RecommendMoreVM", "id: " + id + ", type: " + type + ", page: " + mPage);
        new RecommendMoreService().fetchMore(id, type, mPage, new CallBack<RspPerifMore>() {
            @Override
            public void onError(Throwable t) {
                onFetchError(isRefresh);
            }

            @Override
            public void response(RspPerifMore rsp) {
                if (rsp.getErr_code() == 0) {
                    if (isRefresh) {
                        // Cleared only after a successful refresh, so page 0 replaces the old
                        // contents.
                        mList.clear();
                    }
                    List<RspPerifMore.DataBean> data = rsp.getData();
                    if (data == null || data.isEmpty()) {
                        if (!isRefresh) {
                            // An empty page is not counted, so the page number stays on the last
                            // page that had items.
                            mPage--;
                        }
                    } else {
                        mList.addAll(data);
                    }

                    mData.setValue(mList);
                    // The server's has_more flag decides whether the fragment keeps load-more
                    // enabled.
                    mHasMore.setValue(rsp.isHas_more());

                    Log.i("RecommendMoreVM", "hasMore: " + rsp.isHas_more());
                } else {
                    onFetchError(isRefresh);
                }
            }
        });
    }
}

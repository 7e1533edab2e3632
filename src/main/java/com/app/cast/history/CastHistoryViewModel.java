/*
 * Holds the cast history screen's state as LiveData: loading, empty and editable flags plus the
 * list of entries. onResume asks DbBizService for the stored history. It keeps at most
 * HISTORY_MAX_NUM entries for display and deletes the rest from the database. updateDataView then
 * clears the loading flag and recomputes emptiness. The instance registers with the event bus when
 * it is built, so onDestroy must be called to unregister it.
 */
package com.app.cast.history;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.app.data.entity.VideoItem;
import com.app.db.DbBizService;
import com.app.event.EventMessage;
import com.app.service.BizCallback;
import com.app.service.BizResult;
import com.app.util.EventBusUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class CastHistoryViewModel extends AndroidViewModel {
    /**
     * Caps the displayed entries at 20; anything beyond that in a loaded result is deleted from
     * storage.
     */
    public final int HISTORY_MAX_NUM;
    public final MutableLiveData<List<CastHistoryItem>> dataList;
    public final MutableLiveData<Boolean> isEditable;
    public final MutableLiveData<Boolean> isEmptyData;
    public final MutableLiveData<Boolean> isLoading;

    public CastHistoryViewModel(Application application) {
        super(application);
        // Loading and empty both start true and stay so until the first success or failure passes
        // through updateDataView.
        this.isLoading = new MutableLiveData<>(true);
        this.isEditable = new MutableLiveData<>(false);
        this.isEmptyData = new MutableLiveData<>(true);
        this.dataList = new MutableLiveData<>(new ArrayList<>());
        this.HISTORY_MAX_NUM = 20;
        EventBusUtils.INSTANCE.register(this);
    }

    public final MutableLiveData<List<CastHistoryItem>> getDataList() {
        return this.dataList;
    }

    public final int getHISTORY_MAX_NUM() {
        return this.HISTORY_MAX_NUM;
    }

    public final MutableLiveData<Boolean> isEditable() {
        return this.isEditable;
    }

    public final MutableLiveData<Boolean> isEmptyData() {
        return this.isEmptyData;
    }

    public final MutableLiveData<Boolean> isLoading() {
        return this.isLoading;
    }

    public final void onDestroy() {
        EventBusUtils.INSTANCE.unRegister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventGetRecord(EventMessage<VideoItem> eventMessage) {
        if (eventMessage == null) {
            return;
        }
        String tag = eventMessage.mTag;
    }

    public final void onResume() {
        DbBizService.Companion.get().getCastHistory(new BizCallback<ArrayList<CastHistoryItem>>() {
            @Override
            public void onFailed(String errorMsg, BizResult bizResult) {
                // A failed load keeps the previous list but still ends loading, so the screen
                // shows old or empty data.
                CastHistoryViewModel.this.updateDataView();
            }

            @Override
            public void onSucceed(ArrayList<CastHistoryItem> response, BizResult bizResult) {
                // An empty result leaves dataList as it was, and only updateDataView runs.
                if (response.size() != 0) {
                    ArrayList<CastHistoryItem> arrayList = new ArrayList<>();
                    // For example, 25 entries against the cap of 20: indices 0 to 19 are shown and
                    // indices 20 to 24 are deleted by id. Which entries survive follows the order
                    // that getCastHistory returned.
                    if (response.size() > CastHistoryViewModel.this.getHISTORY_MAX_NUM()) {
                        arrayList.addAll(response.subList(0, CastHistoryViewModel.this.getHISTORY_MAX_NUM()));
                        // Entries beyond the limit are removed from the database
                        ArrayList<CastHistoryItem> arrayList2 = new ArrayList<>();
                        for (int index = CastHistoryViewModel.this.getHISTORY_MAX_NUM(); index < response.size(); index++) {
                            arrayList2.add(response.get(index));
                        }
                        for (CastHistoryItem item : arrayList2) {
                            DbBizService.Companion.get().deleteCastHistory(item.getId());
                        }
                    } else {
                        arrayList.addAll(response);
                    }
                    CastHistoryViewModel.this.getDataList().setValue(arrayList);
                }
                CastHistoryViewModel.this.updateDataView();
            }
        });
    }

    public final void updateDataView() {
        // Data counts as empty when the list is null or has no elements, and this is set before
        // loading is cleared.
        this.isEmptyData.setValue(this.dataList.getValue() == null || ((Collection) this.dataList.getValue()).isEmpty());
        this.isLoading.setValue(false);
    }
}

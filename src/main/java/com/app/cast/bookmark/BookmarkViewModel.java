/*
 * Holds the bookmark screen's state as LiveData: the bookmark list plus loading, empty and edit
 * flags. Each onResume asks DbBizService for bookmarks. On success the items are copied into
 * dataList, and both outcomes end in updateDataView, which derives the empty flag from the list
 * and clears loading. The instance registers on the event bus when constructed, so the owner must
 * call onDestroy to unregister it.
 */
package com.app.cast.bookmark;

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

public final class BookmarkViewModel extends AndroidViewModel {
    public final MutableLiveData<List<BookMarkItem>> dataList;
    public final MutableLiveData<Boolean> isEditable;
    public final MutableLiveData<Boolean> isEmptyData;
    public final MutableLiveData<Boolean> isLoading;

    public BookmarkViewModel(Application application) {
        super(application);
        // Initial state is loading, not editable and empty, with a non-null empty list, so
        // updateDataView reports empty until a load succeeds.
        this.isLoading = new MutableLiveData<>(true);
        this.isEditable = new MutableLiveData<>(false);
        this.isEmptyData = new MutableLiveData<>(true);
        this.dataList = new MutableLiveData<>(new ArrayList());
        // Paired with the unregister in onDestroy.
        EventBusUtils.INSTANCE.register(this);
    }

    public final MutableLiveData<Boolean> isLoading() {
        return this.isLoading;
    }

    public final MutableLiveData<Boolean> isEditable() {
        return this.isEditable;
    }

    public final MutableLiveData<Boolean> isEmptyData() {
        return this.isEmptyData;
    }

    public final MutableLiveData<List<BookMarkItem>> getDataList() {
        return this.dataList;
    }

    public final void onResume() {
        // Reloads on every resume. After a failed load the list keeps its old value and loading
        // ends.
        DbBizService.Companion.get().getBookMarks(new BizCallback<ArrayList<BookMarkItem>>() {
            @Override
            public void onSucceed(ArrayList<BookMarkItem> response, BizResult bizResult) {
                BookmarkViewModel.this.getAllPlayHistory(response);
            }

            @Override
            public void onFailed(String errorMsg, BizResult bizResult) {
                BookmarkViewModel.this.updateDataView();
            }
        });
    }

    public final void onDestroy() {
        EventBusUtils.INSTANCE.unRegister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventGetRecord(EventMessage<VideoItem> eventMessage) {
        if (eventMessage != null) {
            String mTag = eventMessage.mTag;
        }
    }

    private final void getAllPlayHistory(ArrayList<BookMarkItem> arrayList) {
        // Copies the response into a new list, so dataList never holds the callback's list object,
        // then refreshes the flags from it.
        ArrayList arrayList2 = new ArrayList();
        arrayList2.addAll(arrayList);
        this.dataList.setValue(arrayList2);
        updateDataView();
    }

    public final void updateDataView() {
        Collection<BookMarkItem> value = this.dataList.getValue();
        // A null or empty list counts as empty: three items give false, an empty list gives true.
        this.isEmptyData.setValue(Boolean.valueOf(value == null || value.isEmpty()));
        this.isLoading.setValue(false);
    }
}

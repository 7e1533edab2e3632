/*
 * Holds the page's state as LiveData: the list of entries, a loading flag and an empty flag, all
 * observed by LittleVideoPageFragment. requestData sets loading, asks LittleVideoPageService for
 * the id, and on the callback clears loading. An error, or a response whose err_code is non-zero,
 * marks the page empty.
 */
package com.app.play.littlevideo;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;
import com.app.service.CallBack;
import com.app.service.response.RspVideoPerif;

import java.util.List;

public final class LittleVideoPageVM extends AndroidViewModel {

    public final MutableLiveData<List<LittleVideoItemBean>> data = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isEmpty = new MutableLiveData<>();

    public LittleVideoPageVM(Application application) {
        super(application);
        Intrinsics.checkParameterIsNotNull(application, "application");
        // Both flags start false, so the progress bar and the no-data layout start hidden; a new
        // MutableLiveData holds no list, so the clear below runs only when a list is present.
        this.isLoading.setValue(false);
        this.isEmpty.setValue(false);
        List list = this.data.getValue();
        if (list != null) {
            list.clear();
        }
    }


    public final MutableLiveData<List<LittleVideoItemBean>> getData() {
        return this.data;
    }

    public final MutableLiveData<Boolean> isEmpty() {
        return this.isEmpty;
    }

    public final MutableLiveData<Boolean> isLoading() {
        return this.isLoading;
    }


    /**
     * setValue must be called on the main thread, so callers must run this on the main thread.
     */
    public final void requestData(int i) {
        this.isLoading.setValue(true);
        new LittleVideoPageService().getVideoPerif(i, new CallBack<RspVideoPerif>() {
            @Override
            public void onError(Throwable throwable) {
                LittleVideoPageVM.this.isLoading().setValue(false);
                // A failed request counts as empty, which shows the fragment's no-data layout so
                // the user can tap to retry.
                LittleVideoPageVM.this.isEmpty().setValue(true);
            }

            @Override
            public void response(RspVideoPerif t) {
                LittleVideoPageVM.this.isLoading().setValue(false);
                // Any non-zero err_code, for example 1, marks the page empty; an err_code of 0
                // leaves the empty flag as it was.
                if (t.getErr_code() != 0) {
                    LittleVideoPageVM.this.isEmpty().setValue(true);
                }
            }
        });
    }

    private final void parse(List<RspVideoPerif.DataBean> list) {

    }
}

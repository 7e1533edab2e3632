/*
 * Holds the quest list in LiveData for observers. request() calls IntegralService and publishes
 * the response only when err_code is 0. Errors and nonzero codes both publish null, so observers
 * must treat null as a failed load.
 */
package com.app.integral;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;
import com.app.service.CallBack;
import com.app.service.response.RspQuestList;

public final class IntegralVM extends AndroidViewModel {

    public MutableLiveData<RspQuestList> data = new MutableLiveData<>();

    public IntegralVM(Application application) {
        super(application);
    }

    public final MutableLiveData<RspQuestList> getData() {
        return data;
    }

    /**
     * Replacing the LiveData object means observers still attached to the old instance see none of
     * the later results.
     */
    public final void setData(MutableLiveData<RspQuestList> data) {
        Intrinsics.checkNotNullParameter(data, "<set-?>");
        this.data = data;
    }

    public final void request() {
        CallBack<RspQuestList> callback = new CallBack<RspQuestList>() {
            @Override
            public void onError(Throwable throwable) {
                Intrinsics.checkNotNullParameter(throwable, "throwable");
                // A failed call publishes null, the same signal as a nonzero error code.
                getData().setValue(null);
            }

            @Override
            public void response(RspQuestList t) {
                Intrinsics.checkNotNullParameter(t, "t");
                if (t.getErr_code() == 0) {
                    getData().setValue(t);
                } else {
                    getData().setValue(null);
                }
            }
        };
        IntegralService service = new IntegralService();
        service.getIntegral(callback);
    }
}

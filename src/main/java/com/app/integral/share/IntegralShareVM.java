/*
 * Holds invitation info for a sharing screen in LiveData. fetchInfo asks IntegralShareService for
 * it and publishes the data part on success. An error code or a request failure is only shown as a
 * toast and leaves the last value in place.
 */
package com.app.integral.share;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.app.extended.ExtendedKt;
import com.app.service.CallBack;
import com.app.service.response.RspInvitationInfo;

/**
 * description： 分享积分vm
 */
public final class IntegralShareVM extends AndroidViewModel {
    public MutableLiveData<RspInvitationInfo.DataBean> data = new MutableLiveData<>();

    public IntegralShareVM(Application application) {
        super(application);
    }

    public final void fetchInfo() {
        IntegralShareService service = new IntegralShareService();
        service.fetchInvitationInfo(new CallBack<RspInvitationInfo>() {
            @Override
            public void response(@org.jetbrains.annotations.NotNull RspInvitationInfo t) {
                if (t.getErr_code() == 0) {
                    // setValue is used rather than postValue, so this callback must run on the
                    // main thread.
                    getData().setValue(t.getData());
                } else {
                    ExtendedKt.toast(t.getErr_code());
                }
            }

            @Override
            public void onError(@org.jetbrains.annotations.NotNull Throwable throwable) {
                ExtendedKt.toast(throwable.getMessage());

            }
        });
    }

    public final MutableLiveData<RspInvitationInfo.DataBean> getData() {
        return data;
    }

    /**
     * Replaces the holder itself, so observers attached to the earlier instance keep watching that
     * one and miss later fetches.
     */
    public final void setData(MutableLiveData<RspInvitationInfo.DataBean> liveData) {
        data = liveData;
    }
}

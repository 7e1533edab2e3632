/*
 * Holds the check-in detail for CheckInActivity and loads it through a new CheckInService on each
 * fetch. Only the response's data object is published into detailData, and a failed request leaves
 * detailData unchanged.
 */
package com.app.checkin;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.app.service.CallBack;
import com.app.service.response.RspCheckInDetail;

public class CheckInVM extends AndroidViewModel {
    public MutableLiveData<RspCheckInDetail.DataBean> detailData = new MutableLiveData<>();

    public CheckInVM(@NonNull Application application) {
        super(application);
    }

    public void fetchCheckInDetail() {
        new CheckInService().fetchCheckInDetail(new CallBack<RspCheckInDetail>() {
            @Override
            public void response(RspCheckInDetail response) {
                RspCheckInDetail.DataBean dataBean = response.getData();
                // setValue is only allowed on the main thread, so this relies on CallBack
                // delivering response there.
                detailData.setValue(dataBean);
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

}

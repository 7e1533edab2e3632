/*
 * Holds the ad-free screen's state as LiveData fed by AdFreeService. request loads the product
 * list into data, and exchange saves an order and reports the outcome through orderSuccess and
 * orderFailMsg. Every failure of the list load posts null to data, so observers cannot tell a
 * network error from a non-zero err_code. setValue requires the main thread, so the service
 * callbacks must be delivered there.
 */
package com.app.mine.adfree;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.app.service.CallBack;
import com.app.service.response.RspGeneral;
import com.app.service.response.RspProductList;

public final class AdFreeVM extends AndroidViewModel {
    public MutableLiveData<RspProductList> data = new MutableLiveData<>();
    public AdFreeService mService = new AdFreeService();
    public MutableLiveData<String> orderFailMsg = new MutableLiveData<>();
    public MutableLiveData<Boolean> orderSuccess = new MutableLiveData<>();

    public AdFreeVM(Application application) {
        super(application);
    }

    public final MutableLiveData<RspProductList> getData() {
        return this.data;
    }

    public final void setData(MutableLiveData<RspProductList> mutableLiveData) {
        this.data = mutableLiveData;
    }

    public final AdFreeService getMService() {
        return this.mService;
    }

    public final void setMService(AdFreeService adFreeService) {
        this.mService = adFreeService;
    }

    public final MutableLiveData<String> getOrderFailMsg() {
        return this.orderFailMsg;
    }

    public final void setOrderFailMsg(MutableLiveData<String> mutableLiveData) {
        this.orderFailMsg = mutableLiveData;
    }

    public final MutableLiveData<Boolean> getOrderSuccess() {
        return this.orderSuccess;
    }

    public final void setOrderSuccess(MutableLiveData<Boolean> mutableLiveData) {
        this.orderSuccess = mutableLiveData;
    }

    public final void request() {
        AdFreeService adFreeService = this.mService;
        // setMService accepts null; with a null service both request and exchange return without
        // posting anything.
        if (adFreeService != null) {
            adFreeService.fetchProductList(new CallBack<RspProductList>() {
                @Override
                public void onError(Throwable throwable) {
                    getData().setValue(null);
                }

                @Override
                public void response(RspProductList t) {
                    Integer errCode = t.getErr_code();
                    // A missing err_code is treated the same as a non-zero one.
                    if (errCode == null || errCode.intValue() != 0) {
                        getData().setValue(null);
                    } else {
                        getData().setValue(t);
                    }
                }
            });
        }
    }

    public final void exchange(Integer productId) {
        // A null product id sends nothing and posts no result.
        if (productId != null) {
            int it = productId.intValue();
            AdFreeService adFreeService = this.mService;
            if (adFreeService != null) {
                adFreeService.fetchOrderSave(it, new CallBack<RspGeneral>() {
                    @Override
                    public void onError(Throwable throwable) {
                        // On a network error, success is posted before the fixed message, so an
                        // observer reacting to false still sees the previous message value.
                        getOrderSuccess().setValue(false);
                        getOrderFailMsg().setValue("\u7f51\u7edc\u9519\u8bef");
                    }

                    @Override
                    public void response(RspGeneral t) {
                        if (t.getErr_code() == 0) {
                            getOrderSuccess().setValue(true);
                        } else {
                            // Here the server's err_msg is posted before success is set to false,
                            // so an observer of orderSuccess already sees the new message.
                            getOrderFailMsg().setValue(t.getErr_msg());
                            getOrderSuccess().setValue(false);
                        }
                    }
                });
            }
        }
    }
}

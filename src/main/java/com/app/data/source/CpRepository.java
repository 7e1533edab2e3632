/*
 * Loads the cooperation list and posts it over EventBus, keyed by the int the caller passes, so
 * only subscribers checking for that key act on it. The request runs on an io thread and the reply
 * is handled on the main thread. An empty or null reply and any error only write an info log. No
 * event is posted then, so a caller waiting on its key hears nothing.
 */
package com.app.data.source;

import io.reactivex.android.schedulers.AndroidSchedulers;
import com.app.event.EventMessage;
import com.app.service.NetworkService;
import com.app.service.ParamsBuilder;
import com.app.service.request.CooperationRequest;
import com.app.service.response.RspCooperation;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import com.app.util.AppUtils;
import com.app.util.Log;

import org.greenrobot.eventbus.EventBus;

/**
 * cp列表数据
 */
public final class CpRepository {
    public static final Companion Companion = new Companion();

    public static String TAG = "CpRepository";


    /**
     * hashCode is used as the event key exactly as given; two callers passing the same value both
     * match each other's replies.
     */
    public final void getCpData(final int hashCode) {
        CooperationRequest request = NetworkService.Companion.get().create(CooperationRequest.class);
        ParamsBuilder paramsBuilder = new ParamsBuilder();

        request.getCooperationList(paramsBuilder.build())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new Consumer<RspCooperation>() {
                    @Override
                    public final void accept(RspCooperation rspCooperation) {
                        if (rspCooperation != null && !AppUtils.INSTANCE.isCollectionEmpty(rspCooperation.getData())) {
                            EventBus.getDefault().post(new EventMessage<>(hashCode, rspCooperation));
                        } else {
                            Log.INSTANCE.i(TAG, "getCpData! accept rspCooperation = null or rspCooperation.getData() = null.");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable it) {
                        Log.INSTANCE.i(TAG, "getCpData! accept throwable = " + it.getMessage());
                    }
                });
    }

    public static final class Companion {
        public Companion() {
        }
    }
}

package com.app.mine.checkin;

import com.app.al0;
import com.app.nk0;
import com.app.qi0;
import com.app.service.NetworkService;
import com.app.service.ParamsBuilder;
import com.app.service.request.Request;
import com.app.service.response.RspCheckIn;
import com.app.sv0;
import com.app.ti0;

public final class CheckInModel {
    public final ti0 mFragment;

    public CheckInModel(ti0 mFragment) {
        this.mFragment = mFragment;
    }

    /**
     * Builds the check-in request with whatever ParamsBuilder produces when nothing is added. The
     * stream is composed with the fragment's bindUntilEvent, so its lifetime follows mFragment.
     */
    public final nk0<RspCheckIn> checkIn() {
        nk0<RspCheckIn> nk = NetworkService.Companion.get().create(Request.class).checkIn(
                new ParamsBuilder().build())
                .subscribeOn(sv0.b())
                .observeOn(al0.a())
                .compose(mFragment.bindUntilEvent(qi0.DESTROY));
        return nk;
    }
}

/*
 * Wraps the check-in network request for a fragment by building the call from an empty
 * ParamsBuilder, running it on the IO scheduler and delivering the result on the Android main
 * thread.
 */
package com.app.mine.checkin;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.app.service.NetworkService;
import com.app.service.ParamsBuilder;
import com.app.service.request.Request;
import com.app.service.response.RspCheckIn;
import io.reactivex.schedulers.Schedulers;
import com.trello.rxlifecycle2.LifecycleProvider; import com.trello.rxlifecycle2.android.FragmentEvent;

public final class CheckInModel {
    public final LifecycleProvider<FragmentEvent> mFragment;

    public CheckInModel(LifecycleProvider<FragmentEvent> mFragment) {
        this.mFragment = mFragment;
    }

    public final Observable<RspCheckIn> checkIn() {
        // Binding until DESTROY ends the stream when the fragment is destroyed, so subscriber
        // callbacks that touch the UI do not run after that point.
        Observable<RspCheckIn> nk = NetworkService.Companion.get().create(Request.class).checkIn(
                new ParamsBuilder().build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mFragment.bindUntilEvent(FragmentEvent.DESTROY));
        return nk;
    }
}

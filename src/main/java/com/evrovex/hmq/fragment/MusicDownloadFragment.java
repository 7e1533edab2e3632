package com.evrovex.hmq.fragment;

import com.evrovex.hmq.util.CommonUtils;
import com.evrovex.hmq.util.bus.RxBus;
import com.evrovex.hmq.util.bus.event.MusicStateEvent;

import rx.android.schedulers.AndroidSchedulers;

/** The "music" page of MyDownloadActivity: finished music downloads; follows MusicStateEvent like the video page. */
public class MusicDownloadFragment extends VideoDownloadFragment {

    @Override
    protected String dir() {
        return CommonUtils.getMusicDir();
    }

    @Override
    protected void subscribe() {
        setSubscription(RxBus.getDefault().toObservable(MusicStateEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(e -> onEditEvent(e.action, e.value)));
    }
}

package com.app.route;

import com.app.ad.common.AdManager;
import com.app.extended.ExtendedKt;
import com.app.oz0;
import com.app.vn;
import com.app.wn;

public final class RewardVideoInterceptor implements vn {
    @Override
    public wn intercept(vn.a chain) {
        oz0.b(chain, "chain");
        // With reward video ads switched off, a toast is shown and the chain's other branch is
        // taken.
        if (!AdManager.get().shouldShowAd("app", "rewardvideo")) {
            ExtendedKt.toast("未开启");
            wn intercept = chain.b();
            oz0.a(intercept, "chain.intercept()");
            return intercept;
        }
        wn process = chain.a();
        oz0.a(process, "chain.process()");
        return process;
    }
}

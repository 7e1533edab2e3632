/*
 * Lets a reward-video route through only when the ad manager reports that the "app"/"rewardvideo"
 * ad should show. Otherwise it shows a toast and intercepts the chain, so the target is not
 * opened.
 */
package com.app.route;

import com.app.ad.common.AdManager;
import com.app.extended.ExtendedKt;
import kotlin.jvm.internal.Intrinsics;
import com.chenenyu.router.RouteInterceptor;
import com.chenenyu.router.RouteResponse;

public final class RewardVideoInterceptor implements RouteInterceptor {
    @Override
    public RouteResponse intercept(RouteInterceptor.Chain chain) {
        Intrinsics.checkParameterIsNotNull(chain, "chain");
        if (!AdManager.get().shouldShowAd("app", "rewardvideo")) {
            ExtendedKt.toast("未开启");
            RouteResponse intercept = chain.intercept();
            Intrinsics.checkExpressionValueIsNotNull(intercept, "chain.intercept()");
            return intercept;
        }
        RouteResponse process = chain.process();
        Intrinsics.checkExpressionValueIsNotNull(process, "chain.process()");
        return process;
    }
}

package com.app.route;

import com.app.libuser.bean.UserInfoUtil;
import kotlin.jvm.internal.Intrinsics;
import com.chenenyu.router.RouteInterceptor;
import com.chenenyu.router.RouteResponse;

/**
 * Lets the chain continue only for a signed-in user. Otherwise it opens the login screen
 * (UserInfoUtil.checkLogin routes hjsq://login) and takes the chain's other branch.
 */
public final class LoginInterceptor implements RouteInterceptor {
    @Override
    public RouteResponse intercept(RouteInterceptor.Chain chain) {
        Intrinsics.checkParameterIsNotNull(chain, "chain");
        if (UserInfoUtil.checkLogin()) {
            RouteResponse process = chain.process();
            Intrinsics.checkExpressionValueIsNotNull(process, "chain.process()");
            return process;
        }
        RouteResponse intercept = chain.intercept();
        Intrinsics.checkExpressionValueIsNotNull(intercept, "chain.intercept()");
        return intercept;
    }
}

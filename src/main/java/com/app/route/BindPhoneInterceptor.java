/*
 * Gates a route on whether the current user has bound a phone: it scans the user's auth entries
 * for one whose provider equals Provider.INSTANCE.getPHONE(), and on a match lets the chain
 * continue. Otherwise it starts the phone-binding activity from the application context, with a
 * title extra, and intercepts the chain so the requested target is not opened.
 */
package com.app.route;

import android.content.Intent;

import com.app.TvApplication;
import com.app.data.entity.Provider;
import com.app.libuser.bean.User;
import com.app.libuser.bean.UserInfoUtil;
import com.app.login.PhoneBindActivity;
import kotlin.jvm.internal.Intrinsics;
import com.chenenyu.router.RouteInterceptor;
import com.chenenyu.router.RouteResponse;

import java.util.Iterator;
import java.util.List;

public final class BindPhoneInterceptor implements RouteInterceptor {
    @Override
    public RouteResponse intercept(RouteInterceptor.Chain chain) {
        Intrinsics.checkParameterIsNotNull(chain, "chain");
        List<User.Auth> auths = UserInfoUtil.INSTANCE.getAuths();
        boolean bindPhone = false;
        // The loop stops at the first matching entry. An empty auth list leaves bindPhone false,
        // so the user is sent to binding.
        Iterator<User.Auth> it = auths.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            } else if (it.next().getProvider() == Provider.INSTANCE.getPHONE()) {
                bindPhone = true;
                break;
            }
        }
        if (bindPhone) {
            RouteResponse process = chain.process();
            Intrinsics.checkExpressionValueIsNotNull(process, "chain.process()");
            return process;
        }
        Intent intent = new Intent();
        intent.putExtra("title", "手机绑定");
        intent.setClass(TvApplication.Companion.getApplication(), PhoneBindActivity.class);
        intent.setFlags(268435456);
        TvApplication.Companion.getApplication().startActivity(intent);
        RouteResponse intercept = chain.intercept();
        Intrinsics.checkExpressionValueIsNotNull(intercept, "chain.intercept()");
        return intercept;
    }
}

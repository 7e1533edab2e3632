package com.app.route;

import android.content.Intent;

import com.app.TvApplication;
import com.app.data.entity.Provider;
import com.app.libuser.bean.User;
import com.app.libuser.bean.UserInfoUtil;
import com.app.login.PhoneBindActivity;
import com.app.oz0;
import com.app.vn;
import com.app.wn;

import java.util.Iterator;
import java.util.List;

/**
 * Lets the chain continue only for users with a phone auth. Otherwise it opens the phone-bind
 * screen and takes the chain's other branch.
 */
public final class BindPhoneInterceptor implements vn {
    @Override
    public wn intercept(vn.a chain) {
        oz0.b(chain, "chain");
        List<User.Auth> auths = UserInfoUtil.INSTANCE.getAuths();
        boolean bindPhone = false;
        Iterator<User.Auth> it = auths.iterator();
        // Stops at the first phone auth. An empty list leaves bindPhone false.
        while (true) {
            if (!it.hasNext()) {
                break;
            } else if (it.next().getProvider() == Provider.INSTANCE.getPHONE()) {
                bindPhone = true;
                break;
            }
        }
        if (bindPhone) {
            wn process = chain.a();
            oz0.a(process, "chain.process()");
            return process;
        }
        Intent intent = new Intent();
        intent.putExtra("title", "手机绑定");
        // The screen is started from the application context rather than from an activity.
        intent.setClass(TvApplication.Companion.getApplication(), PhoneBindActivity.class);
        intent.setFlags(268435456);
        TvApplication.Companion.getApplication().startActivity(intent);
        wn intercept = chain.b();
        oz0.a(intercept, "chain.intercept()");
        return intercept;
    }
}

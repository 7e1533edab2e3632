/*
 * Binds a phone number to the current account using the phone and SMS code held by
 * PhoneLoginViewModel, then fetches and stores the user's info. clickOk starts the bind request on
 * an io thread; a missing or non-zero error code turns into an error, otherwise the userInfo
 * response is saved. On the main thread that user then goes to onLogSucessResponse and an optional
 * reward toast, while any error in the chain shows the bind-failed message.
 */
package com.app.login;

import android.app.Activity;
import android.text.TextUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import com.app.data.entity.Provider;
import com.app.integral.IntegralToastUtils;
import com.app.libuser.bean.User;
import com.app.libuser.bean.UserInfoUtil;
import io.reactivex.Observable;
import com.app.service.NetworkService;
import com.app.service.ParamsBuilder;
import com.app.service.request.Request;
import com.app.service.response.RspUser;
import io.reactivex.schedulers.Schedulers;

public final class PhoneBindViewModel extends PhoneLoginViewModel {

    public PhoneBindViewModel(Activity activity) {
        super(activity);
    }

    private void bind() {
        // An empty phone or SMS code stops here with its own message, before any request is sent.
        if (TextUtils.isEmpty(getMPhone().get())) {
            showResult("手机号不能为空，请输入");
            return;
        }
        if (TextUtils.isEmpty(getMSmsCode().get())) {
            showResult("请输入正确的验证码。");
            return;
        }
        ParamsBuilder builder = new ParamsBuilder();
        builder.add("provider", Provider.INSTANCE.getPHONE());
        // The country code is fixed, the phone goes as open_id and the SMS code as access_token.
        builder.add("country_code", "+86");
        builder.add("open_id", getMPhone().get());
        builder.add("access_token", getMSmsCode().get());
        NetworkService.Companion.get().create(Request.class).bind(builder.getRequestBody())
                .flatMap(rspUser -> {
                    // a failed bind ends the chain, otherwise the user info is fetched
                    Integer errCode = rspUser.getErr_code();
                    // A null error code counts as failure too, so only an explicit 0 goes on to
                    // fetch the user info.
                    if (errCode == null || errCode.intValue() != 0) {
                        return Observable.<RspUser>error(new Throwable("error"));
                    }
                    return NetworkService.Companion.get().create(Request.class)
                            .userInfo(new ParamsBuilder().getRequestBody());
                })
                .doOnNext(user -> saveUser(user))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(user -> {
                    onLogSucessResponse(User.Companion.parse(user));
                    RspUser.Data data = user.getData();
                    // Data and reward may each be absent; the toast shows only when a reward came
                    // back.
                    RspUser.Data.RewardBean reward = data != null ? data.getReward() : null;
                    if (reward != null) {
                        IntegralToastUtils.toast(reward.getDesc(), reward.getAmount());
                    }
                }, e -> showFail());
    }

    private void saveUser(RspUser rspUser) {
        Integer errCode = rspUser.getErr_code();
        // Only a response with error code 0 and data updates the stored user; otherwise nothing is
        // saved, though the subscriber still runs.
        if (errCode != null && errCode.intValue() == 0 && rspUser.getData() != null) {
            UserInfoUtil.INSTANCE.updateUser(User.Companion.parse(rspUser));
        }
    }

    @Override
    public void clickOk() {
        bind();
    }

    @Override
    public void showSuccess() {
        showResult("绑定成功");
    }

    @Override
    public void showFail() {
        showResult("绑定失败");
    }
}

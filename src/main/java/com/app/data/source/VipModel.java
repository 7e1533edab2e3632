/*
 * Fetches VIP packages over the network and refreshes the current user, and reports each outcome
 * through the default EventBus instead of return values. getVipPackageList runs the request on the
 * io scheduler and delivers on the main thread. accept then posts GET_VIP_PACKAGE_SUCCESS with the
 * package list, or acceptError posts GET_VIP_PACKAGE_ERROR with the throwable. updateUser uses the
 * UserService created in the constructor; it stores the returned user and posts a refresh event,
 * or posts a hide-progressbar event on failure.
 */
package com.app.data.source;

import io.reactivex.android.schedulers.AndroidSchedulers;
import com.app.data.bean.VipPackageListBean;
import com.app.event.EventMessage;
import com.app.libuser.bean.User;
import com.app.libuser.bean.UserInfoUtil;
import com.app.login.UserService;
import com.app.mine.MineFragment;
import com.app.mine.vip.VipActivity;
import com.app.service.CallBack;
import com.app.service.NetworkService;
import com.app.service.ParamsBuilder;
import com.app.service.request.VipPackageRequest;
import io.reactivex.schedulers.Schedulers;
import com.app.util.Log;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public final class VipModel {
public static final Companion Companion = new Companion();

/**
 * Event keys carried by EventMessage so that subscribers can tell the outcomes apart; they are set
 * in the static block below.
 */
public static String GET_VIP_PACKAGE_ERROR;

public static String GET_VIP_PACKAGE_SUCCESS;

public static String PAY_FOR_VIP_DATA;

public static String TAG;

public static String WE_DATA;

public static String WE_DATA_ERROR;

public final UserService mUserService;

static {
GET_VIP_PACKAGE_ERROR = "get_vip_package_error";
GET_VIP_PACKAGE_SUCCESS = "get_vip_package_success";
PAY_FOR_VIP_DATA = "pay_vip";
TAG = "VipRepository";
WE_DATA = "we_JsonString";
WE_DATA_ERROR = "we_JsonString_Error";
}

public final void getVipPackageList() {
ParamsBuilder builder = new ParamsBuilder();
// The request is built from a fresh ParamsBuilder and the cookie that NetworkService holds.
VipPackageRequest vipPackageRequest = NetworkService.Companion.get().create(VipPackageRequest.class);

// Because of observeOn(mainThread), both accept and acceptError run on the main thread.
vipPackageRequest.getVipPackage(NetworkService.Companion.getCookie(), builder.build())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::accept, this::acceptError);

}


private void accept(VipPackageListBean bean){
    // A null bean or a null data list posts nothing, so neither the success event nor the error
    // event reaches subscribers.
    if (bean != null) {
        List data = bean.getData();
        if (data != null) {
            EventBus.getDefault().post(new EventMessage(GET_VIP_PACKAGE_SUCCESS, data));
        }
    }
}

private void acceptError(Throwable e){
    // getMessage() may be null, in which case the log shows "volleyErrornull".
    Log.INSTANCE.i(TAG, "volleyError" + e.getMessage());
    EventBus.getDefault().post(new EventMessage(GET_VIP_PACKAGE_ERROR, e));
}
public final void updateUser() {
this.mUserService.getUser(new CallBack<User>() {
@Override
public void onError(Throwable throwable) {
// On failure only the progress bar is hidden, and the stored user is left unchanged.
EventBus.getDefault().post(new EventMessage(VipActivity.Companion.getHIDE_PROGRESSBAR()));
}

@Override
public void response(User t) {
// The user is saved before REFRESH is posted, so a listener that reloads sees the new data.
UserInfoUtil.INSTANCE.updateUser(t);
EventBus.getDefault().post(new EventMessage(MineFragment.Companion.getREFRESH()));
}
});
}

public VipModel() {
this.mUserService = new UserService();
}

public static final class Companion {
public Companion() {
}

public final String getGET_VIP_PACKAGE_ERROR() {
return VipModel.GET_VIP_PACKAGE_ERROR;
}

public final String getGET_VIP_PACKAGE_SUCCESS() {
return VipModel.GET_VIP_PACKAGE_SUCCESS;
}

public final String getPAY_FOR_VIP_DATA() {
return VipModel.PAY_FOR_VIP_DATA;
}

public final String getWE_DATA() {
return VipModel.WE_DATA;
}

public final String getWE_DATA_ERROR() {
return VipModel.WE_DATA_ERROR;
}
}
}

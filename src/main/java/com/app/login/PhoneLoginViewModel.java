/*
 * Drives a phone-number login screen through data-bound observable fields that hold the phone, SMS
 * code, loading flag and countdown tip. getSmsCode(phone) posts the number to the SMS endpoint off
 * the main thread; on a zero error code it starts a 60-second countdown that updates the tip and
 * clears mWaitingSmsCode at the end. clickOk checks both fields and calls model.login with the
 * phone provider, and thirdLogin calls the same method with a caller-given provider id and
 * credentials. Both paths end in onLogSucessResponse, which stores the user and finishes the
 * activity, or toasts the error. Failures are also sent as analytics events.
 */
package com.app.login;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.app.R;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.app.analytics.v3.AnalyticsTracker;
import com.app.controller.projection.Projection;
import com.app.customevent.CoolTvMobileEventPost;
import com.app.data.entity.Provider;
import com.app.event.EventMessage;
import com.app.extended.ExtendedKt;
import com.app.libuser.bean.User;
import com.app.libuser.bean.UserInfoUtil;
import com.app.mine.MineFragment;
import com.app.service.CallBack;
import com.app.service.NetworkService;
import com.app.service.ParamsBuilder;
import com.app.service.request.Request;
import com.app.service.response.RspUser;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import com.app.toolbar.ViewTitleViewModel;
import com.app.util.ResourceUtil;
import com.app.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class PhoneLoginViewModel {
    /**
     * EventBus keys; ON_PHONE_LOGIN_SRESPONSE is posted in login(), the others are only read here
     * through the Companion getters.
     */
    public static String ON_LOGIN_SRESPONSE = "on_login_sresponse";
    public static String ON_PHONE_LOGIN_SRESPONSE = "on_phone_login_sresponse";
    public static String ON_SHOUQUAN_ERESPONSE = "on_shouquan_eresponse_login";
    public static String ON_SHOUQUAN_SRESPONSE = "on_shouquan_sresponse_login";
    public static final Companion Companion = new Companion();
    public final ViewTitleViewModel titleViewModel;
    public Activity mActivity;
    /**
     * True from the start of a login request until onError or onLogSucessResponse clears it.
     */
    public ObservableBoolean mLoading = new ObservableBoolean(false);
    /**
     * Set after an SMS code is sent and cleared by the countdown's onFinish.
     */
    public ObservableBoolean mWaitingSmsCode = new ObservableBoolean(false);
    public ObservableBoolean mSmsCodeFocus = new ObservableBoolean(false);
    public ObservableField<String> mPhone = new ObservableField<>();
    public ObservableField<String> mSmsCode = new ObservableField<>();
    /**
     * Starting tip text, overwritten on every countdown tick.
     */
    public ObservableField<String> mSmsCodeTip = new ObservableField<>("60秒后再次发送");
    public ThirdLoginViewModel thirdLoginViewModel = new ThirdLoginViewModel();
    public UserService model = new UserService();
    /**
     * Set through setUniqueCode and carried unchanged in the refresh event posted after a
     * successful login.
     */
    public int mCode;
    /**
     * Replaced by a new timer on each successful SMS request.
     */
    public CountDownTimer timer;
    public int mThirdLoginType;

    public PhoneLoginViewModel(Activity activity) {
        mActivity = activity;
        this.titleViewModel = new ViewTitleViewModel(mActivity);
    }

    // 60-second countdown before another SMS code can be requested
    private void countTime() {
        // 60000 ms in total with 1000 ms ticks; onTick receives the milliseconds still left.
        timer = new CountDownTimer(60 * 1000, 1000) {

            @SuppressLint("NewApi")
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the remainder, so 59500 ms shows as 59; the seconds go
                // into the resource format as a string argument.
                mSmsCodeTip.set(String.format(ResourceUtil.INSTANCE.getString(R.string.phone_verification), String.valueOf(millisUntilFinished / 1000)));
            }

            @SuppressLint("NewApi")
            @Override
            public void onFinish() {
                // Lets the user request another code; the tip keeps the text of the last tick.
                mWaitingSmsCode.set(false);

            }
        };
        timer.start();
    }


    private void login() {
        // The phone is checked first, so when both fields are empty only the phone message is
        // shown and nothing is sent.
        if (TextUtils.isEmpty(mPhone.get())) {
            showResult("手机号不能为空，请输入");
            return;
        }
        if (TextUtils.isEmpty(mSmsCode.get())) {
            showResult("请输入正确的验证码。");
            return;
        }

        mLoading.set(true);
        // Sends the phone provider id with the phone number and SMS code as the credential pair.
        model.login(Provider.INSTANCE.getPHONE(), mPhone.get() != null ? mPhone.get() : "",
                mSmsCode.get() != null ? mSmsCode.get() : "", new CallBack<User>() {


                    @Override
                    public void onError(Throwable throwable) {

                        // Loading is cleared before the toast; the failure is reported with
                        // provider 0 and the exception message.
                        mLoading.set(false);
                        reportThirdLoginFail(0, null, throwable);
                        ExtendedKt.toast("登录失败");
                    }

                    @Override
                    public void response(User user) {

                        // Posted before onLogSucessResponse runs, so listeners get the user even
                        // when its code is non-zero.
                        EventBus.getDefault().post(new EventMessage(ON_PHONE_LOGIN_SRESPONSE, user));
                        onLogSucessResponse(user);
                    }
                });
    }


    /**
     * Builds an analytics map from the text error and the exception message; if both are missing,
     * nothing is sent. For example, error "x" with no exception sends error, provider and model.
     */
    private void reportThirdLoginFail(int provide, String error, Throwable error2) {
        HashMap<String, String> eventData = new HashMap<>();

        if (!TextUtils.isEmpty(error)) {
            eventData.put("error", error);
        }
        if (error2 != null) {
            // getMessage() may return null; HashMap accepts it as a value.
            eventData.put("exception_message", error2.getMessage());
        }
        // Without this check an event with only provider and model would be sent for every call.
        if (eventData.size() > 0) {
            eventData.put("provider", String.valueOf(provide));
            eventData.put("model", Build.MODEL);
            MobclickAgent.onEvent(mActivity, CoolTvMobileEventPost.INSTANCE.getCOOL_TV_MOBILE_THIRD_LOGIN_FAIL(),
                    eventData);
        }
    }

    public void clickOk() {
        // Counted before validation, so taps rejected for empty fields are counted too.
        MobclickAgent.onEvent(mActivity, CoolTvMobileEventPost.INSTANCE.getCOOL_TV_MOBILE_LOGIN());
        login();
    }


    /**
     * The setters below replace whole observable objects; code still holding the previous object
     * keeps working with that old one.
     */
    public final Activity getMActivity() {
        return mActivity;
    }

    public final ObservableBoolean getMLoading() {
        return mLoading;
    }

    public final ObservableField<String> getMPhone() {
        return mPhone;
    }

    public final ObservableField<String> getMSmsCode() {
        return mSmsCode;
    }

    public final ObservableBoolean getMSmsCodeFocus() {
        return mSmsCodeFocus;
    }

    public final ObservableField<String> getMSmsCodeTip() {
        return mSmsCodeTip;
    }

    public final ObservableBoolean getMWaitingSmsCode() {
        return mWaitingSmsCode;
    }

    public final void getSmsCode() {
        String phone = mPhone.get();
        // Only emptiness is checked; any non-empty text is sent to the SMS endpoint.
        if ((phone != null && phone.length() > 0) == true) {
            // Moves focus to the code field before the request completes.
            mSmsCodeFocus.set(true);
            getSmsCode(phone);
        } else {
            showResult("手机号不能为空，请输入");
        }


    }

    public final ThirdLoginViewModel getThirdLoginViewModel() {
        return thirdLoginViewModel;
    }

    public final CountDownTimer getTimer$app_xiaomiRelease() {
        return timer;
    }

    public final ViewTitleViewModel getTitleViewModel() {
        return titleViewModel;
    }

    public final void hideThirdLogin() {
        // Sets isShow to false on the shared ThirdLoginViewModel, hiding the third-party section.
        thirdLoginViewModel.hideThird();
    }

    /**
     * A non-null user with code 0 counts as success; any other code shows the server error text,
     * or the generic failure when that text is empty.
     */
    public final void onLogSucessResponse(User user) {

        mLoading.set(false);
        if (user != null) {
            if (user.getCode() == 0) {
                UserInfoUtil.INSTANCE.updateUserInfo(user, null);
                // Result code 1 reaches the calling activity; finish() only requests finishing, so
                // the steps below still run.
                mActivity.setResult(1);
                mActivity.finish();
                showSuccess();
                mPhone.set(null);
                mSmsCode.set(null);
                Projection.Companion.getInstance().onLoginSuccess();
                // Tells listeners to refresh, passing mCode and the logged-in user.
                EventBus.getDefault().post(new EventMessage(MineFragment.Companion.getREFRESH(), mCode, user));
            } else {
                if (!TextUtils.isEmpty(user.getError())) {
                    showResult(user.getError() != null ? user.getError() : "");
                } else {
                    showFail();
                }
            }
        } else {
            // A null user also ends in the generic failure toast, after loading has been cleared.
            showFail();
        }
    }

    public final void setLoading(boolean loading) {
        // Changes the value of the current observable instead of replacing it, so bound views see
        // the change.
        this.mLoading.set(loading);

    }

    public final void setMActivity(Activity activity) {
        this.mActivity = activity;
    }

    public final void setMLoading(ObservableBoolean observableBoolean) {
        this.mLoading = observableBoolean;
    }

    public final void setMPhone(ObservableField<String> valueOf) {
        this.mPhone = valueOf;
    }

    public final void setMSmsCode(ObservableField<String> data) {
        this.mSmsCode = data;
    }

    public final void setMSmsCodeFocus(ObservableBoolean observableBoolean) {
        this.mSmsCodeFocus = observableBoolean;
    }

    public final void setMSmsCodeTip(ObservableField<String> plus) {
        this.mSmsCodeTip = plus;
    }

    public final void setMWaitingSmsCode(ObservableBoolean observableBoolean) {
        this.mWaitingSmsCode = observableBoolean;
    }

    public final void setThirdLoginViewModel(ThirdLoginViewModel thirdLoginViewModel) {
        this.thirdLoginViewModel = thirdLoginViewModel;
    }

    public final void setTimer$app_xiaomiRelease(CountDownTimer countDownTimer) {
        this.timer = countDownTimer;
    }

    public final void setUniqueCode(int uniqueCode) {
        this.mCode = uniqueCode;
    }

    public void showFail() {
        // Shows the resource-based failure text through the int overload of showResult.
        showResult(R.string.login_fail);
    }

    public final void showResult(int msgId) {
        ToastUtils.INSTANCE.show(msgId);
    }

    public void showSuccess() {
        showResult(R.string.login_success);
    }

    /**
     * The provider id is passed both to model.login and to the failure report, so failures can be
     * grouped by provider.
     */
    public final void thirdLogin(int provide, String openid, String accesstoken) {
        setLoading(true);
        model.login(provide, openid, accesstoken, new CallBack<User>() {


            @Override
            public void onError(Throwable throwable) {

                setLoading(false);
                showResult(R.string.login_fail);
                reportThirdLoginFail(provide, null, throwable);
            }

            @Override
            public void response(User user) {

                HashMap<String, String> mapData = new HashMap<>();
                // Read before onLogSucessResponse updates the stored user, so these are the id and
                // phone held before this response.
                mapData.put("uid", String.valueOf(UserInfoUtil.INSTANCE.getUserId()));
                mapData.put("tel", UserInfoUtil.INSTANCE.getPhoneNum());
                AnalyticsTracker.sendEvent(getMActivity(), "fun_login", mapData);
                onLogSucessResponse(user);
                // Runs after the response is handled and reports only when the user carries a
                // non-empty error text.
                reportThirdLoginFail(provide, user.getError(), null);
            }
        });

    }

    private void thirdlogin(int provide) {
    }

    public final void showResult(String reason) {
        // String overload for literal messages; the int overload takes a string resource id.
        ToastUtils.INSTANCE.show(reason);
    }

    public final void getSmsCode(String phone) {


        ParamsBuilder builder = new ParamsBuilder();
        builder.add("mobile", phone);
        // The country code is fixed, so every number is sent as a +86 number.
        builder.add("country_code", "+86");
        NetworkService.Companion.get().create(Request.class)
                .getSmsCode(builder.getRequestBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<RspUser>() {
            @Override
            public final void accept(RspUser user) {


                // Err_code is a boxed value, so the null check avoids an unboxing exception; only
                // 0 counts as sent.
                if (user.getErr_code() != null && user.getErr_code() == 0) {
                    countTime();
                    mWaitingSmsCode.set(true);
                    showResult("验证码已经发送到您的手机上，请注意查收。");


                } else {
                    // A non-zero or null code and a transport error (below) show the same failure
                    // message.
                    showResult("手机验证码获取失败");
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable throwable) {

                showResult("手机验证码获取失败");
            }
        });

    }

    /**
     * Getters read the non-final static fields on each call, so a later reassignment is what they
     * return.
     */
    public static final class Companion {

        public final String getON_LOGIN_SRESPONSE() {
            return ON_LOGIN_SRESPONSE;
        }

        public final String getON_PHONE_LOGIN_SRESPONSE() {
            return ON_PHONE_LOGIN_SRESPONSE;
        }

        public final String getON_SHOUQUAN_ERESPONSE() {
            return ON_SHOUQUAN_ERESPONSE;
        }

        public final String getON_SHOUQUAN_SRESPONSE() {
            return ON_SHOUQUAN_SRESPONSE;
        }


    }
}

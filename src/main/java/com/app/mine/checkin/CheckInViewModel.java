/*
 * Drives the check-in card and button through data-binding observables. setCheckInInfo stores the
 * latest CheckInInfo and fills the tip, points text, button label and visibility, depending on
 * whether the last check-in falls on today's date. A click goes through clickCheckIn: a logged-out
 * user triggers a CHECK_IN_LOGIN event, while a logged-in user who has not checked in today opens
 * the credit task center and sends the request through CheckInModel. A successful response is
 * copied into the stored User and a REFRESH event is posted; mCheckInInfo itself is not updated.
 */
package com.app.mine.checkin;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.app.R;
import com.app.TvApplication;
import com.app.customevent.CoolTvMobileEventPost;
import com.app.event.EventMessage;
import com.app.libuser.bean.User;
import com.app.libuser.bean.UserInfoUtil;
import com.app.mine.MineFragment;
import com.app.mine.credit.CreditTaskCenterActivity;
import com.app.service.response.RspCheckIn;
import io.reactivex.functions.Consumer;
import com.trello.rxlifecycle2.LifecycleProvider; import com.trello.rxlifecycle2.android.FragmentEvent;
import com.app.util.ResourceUtil;
import com.app.util.TimeUtils;
import com.app.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public final class CheckInViewModel {
    public static final Companion Companion;
    /**
     * Payload of the EventMessage that clickCheckIn posts for logged-out users, also reachable
     * through Companion.getCHECK_IN_LOGIN so receivers can match it.
     */
    public static String CHECK_IN_LOGIN;
    public final LifecycleProvider<FragmentEvent> mFragment;
    public final Activity mActivity;
    public final CheckInModel mCheckInModel;
    /**
     * Null until setCheckInInfo is first called; while it is null, isCheckInToday returns false,
     * so checkIn is never blocked.
     */
    public CheckInInfo mCheckInInfo;
    public final ObservableField<String> checkInButton;
    /**
     * True when today is not yet checked in and false otherwise; starts false until setCheckInInfo
     * runs.
     */
    public final ObservableBoolean checkInVisible;
    public final ObservableField<String> creditTip;
    public final ObservableField<String> checkInCredit;

    public CheckInViewModel(LifecycleProvider<FragmentEvent> fragment, Activity activity) {
        this.mFragment = fragment;
        this.mActivity = activity;
        this.mCheckInModel = new CheckInModel(fragment);
        this.checkInButton = new ObservableField<>(ResourceUtil.INSTANCE.getString(R.string.checkin_button));
        this.checkInVisible = new ObservableBoolean(false);
        this.creditTip = new ObservableField<>();
        this.checkInCredit = new ObservableField<>();
    }

    /**
     * Compares only the day strings from TimeUtils.getYYMMDD, so a last check-in at 23:59
     * yesterday and a current time of 00:01 count as different days and return false.
     */
    private final boolean isCheckInToday() {
        if(mCheckInInfo == null) {
            return false;
        } else {
            Date lastDate = TimeUtils.INSTANCE.getDateFromRFC(this.mCheckInInfo.getLastCheckIn());
            if(lastDate != null) {
                String lastTime = TimeUtils.INSTANCE.getYYMMDD(lastDate);
                String currentTime = TimeUtils.INSTANCE.getYYMMDD(new Date());
                return TextUtils.equals((CharSequence)lastTime, (CharSequence)currentTime);
            } else {
                return false;
            }
        }
    }

    /**
     * Returns silently if mCheckInInfo shows a check-in today. Otherwise the task center opens and
     * the analytics event fires before the request is sent, so both happen whatever the request's
     * outcome.
     */
    public final void checkIn() {
        if(this.isCheckInToday()) {
            return;
        }

        jumpCreditTaskActivity();
        MobclickAgent.onEvent(TvApplication.Companion.getApplication(), CoolTvMobileEventPost.INSTANCE.getCOOL_TV_MOBILE_CHECK_IN());
        // Both callbacks run on the main thread and stop once the fragment is destroyed, as set up
        // in CheckInModel.
        mCheckInModel.checkIn().subscribe(new Consumer<RspCheckIn>() {
            @Override
            public final void accept(RspCheckIn rspCheckIn) {
                RspCheckIn.DataBean dataBean = null;
                if (rspCheckIn != null) {
                    dataBean = rspCheckIn.getData();
                }
                if (dataBean != null) {
                    // The server may report an earlier check-in; that case and a fresh check-in
                    // both update the user and post REFRESH, and differ only in the toast.
                    if (dataBean.getAlready_checkin()) {
                        ToastUtils.INSTANCE.show(R.string.check_in_already);
                    } else {
                        ToastUtils.INSTANCE.show(R.string.check_in_succeed);
                    }
                    User user = UserInfoUtil.INSTANCE.getUser();
                    if (user != null) {
                        user.setCheckin_days(dataBean.getCheckin_days());
                        user.setLast_checkin(dataBean.getLast_checkin());
                        user.setToday_gold(dataBean.getToday_credit());
                        user.setTomorrow_gold(dataBean.getTomorrow_credit());
                        // Gold and credit both receive the same total credit value from the
                        // response.
                        user.setGold(dataBean.getCredit());
                        user.setCredit(dataBean.getCredit());
                        // The user is saved before REFRESH is posted, so any listener that reads
                        // the user on refresh gets the new values.
                        UserInfoUtil.INSTANCE.updateUser(user);
                    }
                    EventBus.getDefault().post(new EventMessage<>(MineFragment.Companion.getREFRESH()));
                } else {
                    ToastUtils.INSTANCE.show(R.string.check_in_failed);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable throwable) {
                ToastUtils.INSTANCE.show(R.string.check_in_failed);
            }
        });
    }

    /**
     * Entry point for the button click; login status is checked first, and logged-out users never
     * reach the request.
     */
    public final void clickCheckIn() {
        if(UserInfoUtil.INSTANCE.isLogin()) {
            this.checkIn();
        } else {
            EventBus.getDefault().post(new EventMessage<>(CHECK_IN_LOGIN));
        }
    }

    public final ObservableField<String> getCheckInButton() {
        return checkInButton;
    }

    public final ObservableField<String> getCheckInCredit() {
        return checkInCredit;
    }

    public final ObservableBoolean getCheckInVisible() {
        return checkInVisible;
    }

    public final ObservableField<String> getCreditTip() {
        return creditTip;
    }

    /**
     * Called on every check-in attempt that passes the same-day check, before the request is sent.
     */
    public final void jumpCreditTaskActivity() {
        Intent intent = new Intent(mActivity, CreditTaskCenterActivity.class);
        mActivity.startActivity(intent);
    }

    /**
     * Example: a last check-in today with tomorrowGold 15 hides the control and shows the tomorrow
     * tip, "+15" with the unit suffix and the already-checked-in label; any other case shows
     * todayGold with the normal check-in label.
     */
    public final void setCheckInInfo(CheckInInfo checkInInfo) {
        this.mCheckInInfo = checkInInfo;
        if(this.isCheckInToday()) {
            this.checkInVisible.set(false);
            this.creditTip.set(ResourceUtil.INSTANCE.getString(R.string.tomorrow_check_in_earn_credit));
            this.checkInCredit.set("+" + String.valueOf(checkInInfo.getTomorrowGold()) + "积分");
            this.checkInButton.set(ResourceUtil.INSTANCE.getString(R.string.check_in_already));
        } else {
            this.checkInVisible.set(true);
            this.creditTip.set(ResourceUtil.INSTANCE.getString(R.string.toady_check_in_earn_credit));
            this.checkInCredit.set("+" + String.valueOf(checkInInfo.getTodayGold()) + "积分");
            this.checkInButton.set(ResourceUtil.INSTANCE.getString(R.string.checkin_button));
        }

    }

    static {
        CHECK_IN_LOGIN = "check_in_login";
        Companion = new Companion();
        CHECK_IN_LOGIN = "check_in_login";
    }

    /**
     * Holds static-style access to CHECK_IN_LOGIN through CheckInViewModel.Companion.
     */
    public static final class Companion {
        public final String getCHECK_IN_LOGIN() {
            return CHECK_IN_LOGIN;
        }

        public Companion() {
        }

    }
}

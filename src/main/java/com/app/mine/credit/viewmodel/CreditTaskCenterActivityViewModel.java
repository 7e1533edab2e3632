/*
 * Backs the check-in and task center screen. renderView fills the check-in flag, streak text and
 * current credit. It also fills the credit each of the next five days brings and the dates of days
 * three to five. initData loads the task list once and appends it. register and unregister attach
 * this object to EventBus; while attached, a message tagged with the mine page's refresh tag
 * re-runs renderView on the main thread. The title bar's right button opens the credit rule
 * screen, and goCreditDetail opens the credit history.
 */
package com.app.mine.credit.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import com.app.R;
import io.reactivex.schedulers.Schedulers;
import com.app.event.EventMessage;
import com.app.libuser.bean.User;
import com.app.libuser.bean.UserInfoUtil;
import com.app.mine.MineFragment;
import com.app.mine.credit.CreditDetailActivity;
import com.app.mine.credit.CreditRuleActivity;
import com.app.service.NetworkService;
import com.app.service.ParamsBuilder;
import com.app.service.request.CreditRequest;
import com.app.service.response.RspCreditTaskList;
import com.app.toolbar.ViewTitleViewModel;
import com.app.util.EventBusUtils;
import com.app.util.ResourceUtil;
import com.app.util.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class CreditTaskCenterActivityViewModel {
    public final Activity mActivity;

    /**
     * True only when the last check-in falls on today's date; see isCheckInToday.
     */
    public final ObservableBoolean checkInDay;
    /**
     * Dates, as MM-dd, for the third to fifth day of the preview. Today and tomorrow have no date
     * fields.
     */
    public final ObservableField<String> threeDayDate;
    public final ObservableField<String> fourDate;
    public final ObservableField<String> fiveDayDate;
    /**
     * Credit text for each of the five preview days: "+N" with a user, "-" without.
     */
    public final ObservableField<String> toadyCredit;
    public final ObservableField<String> tomorrowCredit;
    public final ObservableField<String> threeDayCredit;
    public final ObservableField<String> fourDayCredit;
    public final ObservableField<String> fiveDayCredit;
    public final ObservableField<String> currentCredit;
    public final ObservableField<String> checkInDays;
    public final ObservableList<RspCreditTaskList.DataBean> creditTaskList;
    /**
     * Starts true and is set false only when a non-empty task list arrives; nothing sets it back
     * to true.
     */
    public final ObservableBoolean creditTaskIsEmpty;

    public final ViewTitleViewModel viewTitleViewModel;

    public final ObservableBoolean getCheckInDay() {
        return checkInDay;
    }

    public final ObservableField<String> getThreeDayDate() {
        return threeDayDate;
    }

    public final ObservableField<String> getFourDate() {
        return fourDate;
    }

    public final ObservableField<String> getFiveDayDate() {
        return fiveDayDate;
    }

    public final ObservableField<String> getToadyCredit() {
        return toadyCredit;
    }

    public final ObservableField<String> getTomorrowCredit() {
        return tomorrowCredit;
    }

    public final ObservableField<String> getThreeDayCredit() {
        return threeDayCredit;
    }

    public final ObservableField<String> getFourDayCredit() {
        return fourDayCredit;
    }

    public final ObservableField<String> getFiveDayCredit() {
        return fiveDayCredit;
    }

    public final ObservableField<String> getCurrentCredit() {
        return currentCredit;
    }

    public final ObservableField<String> getCheckInDays() {
        return checkInDays;
    }

    public final ObservableList<RspCreditTaskList.DataBean> getCreditTaskList() {
        return creditTaskList;
    }

    public final ObservableBoolean getCreditTaskIsEmpty() {
        return creditTaskIsEmpty;
    }

    public final ViewTitleViewModel getViewTitleViewModel() {
        return viewTitleViewModel;
    }

    public CreditTaskCenterActivityViewModel(Activity activity) {

        checkInDay = new ObservableBoolean(false);
        threeDayDate = new ObservableField<String>();
        fourDate = new ObservableField<String>();
        fiveDayDate = new ObservableField<String>();
        toadyCredit = new ObservableField<String>();
        tomorrowCredit = new ObservableField<String>();
        threeDayCredit = new ObservableField<String>();
        fourDayCredit = new ObservableField<String>();
        fiveDayCredit = new ObservableField<String>();
        currentCredit = new ObservableField<String>();
        checkInDays = new ObservableField<String>();
        creditTaskList = new ObservableArrayList<RspCreditTaskList.DataBean>();
        creditTaskIsEmpty = new ObservableBoolean(true);

        // mActivity is assigned inside the argument, so it is set before the right-button listener
        // below can use it.
        viewTitleViewModel = new ViewTitleViewModel(this.mActivity = activity);

        viewTitleViewModel.getRightText().set(ResourceUtil.INSTANCE.getString(R.string.credit_rule));
        viewTitleViewModel.getRightVisible().set(true);
        // The right button is labelled with the credit rule string and made visible just above;
        // tapping it opens CreditRuleActivity from the held activity.
        viewTitleViewModel.setOnRightClickListener(new View.OnClickListener() {
            public void onClick(View it) {

                Intent intent = new Intent(mActivity,CreditRuleActivity.class);
                mActivity.startActivity(intent);
            }
        });
    }

    /**
     * Must be paired with register, so the EventBus stops holding this object and delivering
     * refresh events to it.
     */
    public final void unregister() {

        EventBusUtils.INSTANCE.unRegister(this);
    }

    public final void register() {

        EventBusUtils.INSTANCE.register(this);
    }

    /**
     * Only called while registered; ThreadMode.MAIN delivers on the main thread, so the observable
     * fields are updated there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventFromUser(EventMessage<?> message) {

        // Messages without a tag are ignored before any comparison.
        if(TextUtils.isEmpty(message.mTag))
            return;
        // Intrinsics.areEqual is a null-safe equals; only the refresh tag triggers a re-render.
        boolean tag = Intrinsics.areEqual((Object)MineFragment.Companion.getREFRESH(), (Object)message.mTag);
        if(tag) {
            renderView();
        }
    }

    public final void renderView() {

        // With a user, each preview day shows its credit with a plus sign, e.g. a today_credit of
        // 5 gives "+5"; without a user every slot shows "-".
        if(UserInfoUtil.INSTANCE.getUser() != null) {

            User user = UserInfoUtil.INSTANCE.getUser();
            toadyCredit.set("+" + (user != null?Integer.valueOf(user.getToday_credit()):null));
            user = UserInfoUtil.INSTANCE.getUser();
            tomorrowCredit.set("+" + (user != null?Integer.valueOf(user.getTomorrow_credit()):null));
            user = UserInfoUtil.INSTANCE.getUser();
            threeDayCredit.set("+" + (user != null?Integer.valueOf(user.getDay_three()):null));
            user = UserInfoUtil.INSTANCE.getUser();
            fourDayCredit.set("+" + (user != null?Integer.valueOf(user.getDay_four()):null));
            user = UserInfoUtil.INSTANCE.getUser();
            fiveDayCredit.set("+" + (user != null?Integer.valueOf(user.getDay_five()):null));
        }
        else {

            toadyCredit.set("-");
            tomorrowCredit.set("-");
            threeDayCredit.set("-");
            fourDayCredit.set("-");
            fiveDayCredit.set("-");
        }

        // The last check-in string decides the flag; anything that does not parse counts as not
        // checked in today.
        checkInDay.set(isCheckInToday(UserInfoUtil.INSTANCE.getLastCheckIn()));
        // Appends 天 to the streak count, e.g. 3 becomes "3天".
        checkInDays.set(String.valueOf(UserInfoUtil.INSTANCE.getCheckInDays()) + "天");
        currentCredit.set("" + UserInfoUtil.INSTANCE.getCredit());
        // Starts at now and adds two, then one, then one day, giving today plus 2, 3 and 4 days.
        // Calendar.add carries over month and year ends.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, 2);
        ObservableField<String> observableField = threeDayDate;
        String string = getMMDD(calendar);
        observableField.set(string);
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        fourDate.set(getMMDD(calendar));
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        fiveDayDate.set(getMMDD(calendar));
    }

    public final void goCreditDetail() {

        Intent intent = new Intent(mActivity,CreditDetailActivity.class);
        mActivity.startActivity(intent);
    }

    public final void initData() {

        // Only a non-empty reply clears the empty flag and appends tasks. An empty reply, null
        // reply or error leaves both unchanged. The list is never cleared, so each further call
        // appends the tasks again.
        NetworkService.Companion.get().create(CreditRequest.class).getCreditTaskList(new ParamsBuilder().build()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<RspCreditTaskList>() {
            public final void accept(RspCreditTaskList it) {

                Collection collection = it != null?it.getData():null;
                if(collection != null && !collection.isEmpty()) {

                    getCreditTaskIsEmpty().set(false);
                    getCreditTaskList().addAll(collection);
                }
            }
        }, new Consumer<Throwable>() {
            public final void accept(Throwable e) {

            }
        });
    }

    /**
     * Parses the RFC time and compares its year-month-day text with that of the current date. When
     * parsing yields null, the result is false.
     */
    private final boolean isCheckInToday(String lastCheckIn) {

        Date todayData = TimeUtils.INSTANCE.getDateFromRFC(lastCheckIn);
        if(todayData != null) {

            boolean bool = TextUtils.equals(TimeUtils.INSTANCE.getYYMMDD(todayData), TimeUtils.INSTANCE.getYYMMDD(new Date()));

            return bool;
        }

        return false;
    }

    private final String getMMDD(Calendar calendar) {

        // A new SimpleDateFormat is made per call, since instances are not thread-safe to share.
        // "MM-dd" gives zero-padded month and day.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd", Locale.getDefault());
        return simpleDateFormat.format(calendar.getTime());
    }
}

/*
 * Holds the schedule days as LiveData. initPage asks the nested ScheduleService for the list and,
 * on an accepted reply, sets mPages for observers such as the schedule pager. A rejected reply or
 * a network error leaves the previous value in place; only network errors are logged.
 */
package com.app.schedule;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.app.service.BaseService;
import com.app.service.CallBack;
import com.app.service.ParamsBuilder;
import com.app.service.response.RspScheduleList;
import com.app.util.Log;

import java.util.List;

/**
 * Days of the programme schedule (one tab each), loaded from schedule/list.
 */
public final class ScheduleVM extends AndroidViewModel {
    public static final String TAG = "ScheduleVM";
    /**
     * Stays unset until the first accepted reply. setValue must run on the main thread, so the
     * callback has to arrive there.
     */
    public final MutableLiveData<List<RspScheduleList.Data>> mPages = new MutableLiveData<List<RspScheduleList.Data>>();

    public final MutableLiveData<List<RspScheduleList.Data>> getMPages() {
        return mPages;
    }

    public ScheduleVM(Application application) {
        super(application);
    }

    /** Requests the schedule; a reply with err_code 0 replaces the pages. */
    public final void initPage() {
        new ScheduleService().getScheduleList(new CallBack<RspScheduleList>() {
            @Override
            public void response(RspScheduleList rsp) {
                Integer errCode = rsp.getErr_code();
                // A null data list is rejected, but an empty list still replaces the pages.
                if (errCode != null && errCode == 0 && rsp.getData() != null) {
                    mPages.setValue(rsp.getData());
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.INSTANCE.e(TAG, "schedule list: " + e.getMessage());
            }
        });
    }

    static final class ScheduleService extends BaseService {
        void getScheduleList(CallBack<RspScheduleList> callBack) {
            // The request carries an empty parameter body.
            call(request().scheduleList(new ParamsBuilder().getRequestBody()), callBack);
        }
    }
}

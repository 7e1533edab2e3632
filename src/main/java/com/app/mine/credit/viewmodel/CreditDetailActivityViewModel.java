/*
 * Backs the credit history screen with observable fields for data binding. renderView copies the
 * user's current credit into currentCredit. initData requests the credit records on an io thread
 * and handles the reply on the main thread. The reply's records are appended to creditDetail, and
 * noCreditRecord is then updated to match. noCreditRecord starts true, so the empty layout shows
 * until a reply with records arrives.
 */
package com.app.mine.credit.viewmodel;

import android.app.Activity;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.app.R;
import io.reactivex.schedulers.Schedulers;
import com.app.libuser.bean.UserInfoUtil;
import com.app.service.NetworkService;
import com.app.service.ParamsBuilder;
import com.app.service.request.CreditRequest;
import com.app.service.response.RspCreditRecord;
import com.app.toolbar.ViewTitleViewModel;
import com.app.util.Log;
import com.app.util.ResourceUtil;

import java.util.Collection;

public final class CreditDetailActivityViewModel {

    /**
     * Holds no members; the constructor taking a marker only delegates to the no-argument one.
     */
    public static final Companion Companion = new Companion(null);

    public static String TAG = "CreditDetailActivityViewModel";

    public final Activity mActivity;
    public final ObservableList<RspCreditRecord.CreditRecord> creditDetail;
    public final ObservableField<String> currentCredit;
    public final ObservableBoolean noCreditRecord;

    public final ViewTitleViewModel viewTitleViewModel;

    public final ObservableList<RspCreditRecord.CreditRecord> getCreditDetail() {
        return creditDetail;
    }

    public final ObservableField<String> getCurrentCredit() {
        return currentCredit;
    }

    public final void renderView() {

        // Concatenating with "" turns the credit into its text form, e.g. 120 becomes "120".
        currentCredit.set("" + UserInfoUtil.INSTANCE.getCredit());
    }

    public final ObservableBoolean getNoCreditRecord() {
        return noCreditRecord;
    }

    public final ViewTitleViewModel getViewTitleViewModel() {
        return viewTitleViewModel;
    }

    public CreditDetailActivityViewModel(Activity activity) {

        creditDetail = new ObservableArrayList<RspCreditRecord.CreditRecord>();
        currentCredit = new ObservableField<String>();
        noCreditRecord = new ObservableBoolean(true);
        // mActivity is assigned inside the argument, so the field is already set when the title
        // view model is built with the same activity.
        viewTitleViewModel = new ViewTitleViewModel(this.mActivity = activity);

        viewTitleViewModel.getTitle().set(ResourceUtil.INSTANCE.getString(R.string.credit_detail));
    }

    public final void initData() {
        NetworkService.Companion.get().create(CreditRequest.class).getCreditRecord(
            new ParamsBuilder().build()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<RspCreditRecord>() {

            public final void accept(RspCreditRecord record) {

                // A null reply or null data is treated like an empty list, so nothing is added.
                Collection collection = record != null?record.getData():null;
                // Records are appended and the list is never cleared here, so each further
                // initData call adds the same records again.
                if(collection != null && !collection.isEmpty())
                    creditDetail.addAll(collection);

                //判断空布局是否显示
                noCreditRecord.set(creditDetail.isEmpty());
            }
        }, new Consumer<Throwable>() {
            public final void accept(Throwable e) {

                // On failure the error is only logged, and noCreditRecord keeps its value; with no
                // earlier records the empty layout stays visible.
                Log.INSTANCE.d(TAG, "get credit record error: " + e.getMessage());
            }
        });
    }

    public static final class Companion {

        public Companion() {

        }

        public Companion(DefaultConstructorMarker marker) {

            this();
        }
    }
}

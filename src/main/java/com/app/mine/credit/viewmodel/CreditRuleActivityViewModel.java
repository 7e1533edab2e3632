/*
 * Backs the credit rule screen, whose title is set in the constructor. init first shows the rule
 * text cached in SharedPreferences, then requests the rule with option 1. On success the response
 * body replaces both the shown text and the cache. On failure nothing changes, so the cached text
 * stays on screen.
 */
package com.app.mine.credit.viewmodel;

import android.app.Activity;

import androidx.databinding.ObservableField;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import com.app.R;
import io.reactivex.schedulers.Schedulers;
import com.app.service.NetworkService;
import com.app.service.ParamsBuilder;
import com.app.service.request.CreditRequest;
import com.app.toolbar.ViewTitleViewModel;
import com.app.util.ResourceUtil;
import com.app.util.SharedPreferencesUtils;

import java.io.IOException;

import okhttp3.ResponseBody;

public final class CreditRuleActivityViewModel {

    public final ObservableField<String> rule;

    public final ViewTitleViewModel viewTitleViewModel;

    public final ObservableField<String> getRule() {
        return rule;
    }

    public final ViewTitleViewModel getViewTitleViewModel() {
        return viewTitleViewModel;
    }

    public CreditRuleActivityViewModel(Activity activity) {

        rule = new ObservableField<String>();
        viewTitleViewModel = new ViewTitleViewModel(activity);

        viewTitleViewModel.getTitle().set(ResourceUtil.INSTANCE.getString(R.string.credit_rule));
    }

    public final void init() {

        // Showing the cached text first gives the screen content before the network reply arrives.
        rule.set(SharedPreferencesUtils.INSTANCE.getScoreRule());
        getCreditRule();
    }

    private final void getCreditRule() {

        ParamsBuilder builder = new ParamsBuilder();
        // The request always carries option 1; the response body is used as raw text, not parsed.
        builder.add("option", 1);
        NetworkService.Companion.get().create(CreditRequest.class).getCreditRule(builder.build()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ResponseBody>() {

            public final void accept(ResponseBody value) throws IOException {

                // string() reads the whole body once; the cache is then filled from rule.get()
                // because the body cannot be read a second time. If reading throws IOException,
                // RxJava passes it to the error consumer and the cached text stays.
                rule.set(value.string());
                SharedPreferencesUtils.INSTANCE.saveScoreRule(rule.get());
            }
        }, new Consumer<Throwable>() {
            public final void accept(Throwable it) {

            }
        });
    }
}

/*
 * Shows the credit rules as HTML in a WebView. A property callback on the view model's rule field
 * loads each non-empty value into the WebView. It is registered before viewModel.init so that a
 * value set during init is shown. onDestroy detaches and destroys the WebView before the base
 * teardown.
 */
package com.app.mine.credit;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;

import com.app.R;
import com.app.base.activity.StatusActivity;
import com.app.databinding.ActivityCreditRuleBinding;
import com.app.mine.credit.viewmodel.CreditRuleActivityViewModel;

public final class CreditRuleActivity extends StatusActivity {
    public ActivityCreditRuleBinding mBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_credit_rule, null, false);
        CreditRuleActivityViewModel viewModel = new CreditRuleActivityViewModel(this);
        mBinding.setViewModel(viewModel);
        setContentView(mBinding.getRoot());
        // A transparent background lets the layout behind the WebView show through.
        mBinding.webview.setBackgroundColor(Color.TRANSPARENT);
        WebSettings webSettings = mBinding.webview.getSettings();
        webSettings.setDefaultTextEncodingName("utf-8");
        viewModel.getRule().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback(){
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Empty or null rule values are ignored, so the page keeps whatever was last
                // loaded.
                if (!TextUtils.isEmpty(viewModel.getRule().get())) {
                    // The rule string itself is the page content, given as HTML and decoded as
                    // UTF-8 to match the default encoding set above.
                    mBinding.webview.loadDataWithBaseURL(null, viewModel.getRule().get(), "text/html",  "utf-8", null);
                }
            }
        });
        viewModel.init();
    }

    @Override
    public void onDestroy() {
        // Removing the WebView from its parent before destroy() detaches it from the window;
        // removeAllViews and destroy then release its content.
        if (mBinding.webview != null) {
            ViewGroup parent = (ViewGroup)mBinding.webview.getParent();
            if (parent != null) {
                parent.removeView(mBinding.webview);
            }
            mBinding.webview.removeAllViews();
            mBinding.webview.destroy();
        }

        super.onDestroy();
    }
}

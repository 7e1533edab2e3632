/*
 * Shows a web page configured for a bottom tab, with a visible title bar and a hidden back button.
 * When the root view is created, initView binds the title view first. loadUrl then reads the Page
 * from the fragment arguments, shows its name as the title and loads the page's URL in the base
 * class's web view. goBack lets a host route a back press into the web view's history.
 */
package com.app.flexNav;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.app.R;
import com.app.data.entity.Page;
import com.app.home.WebFragment;
import com.app.main.BottomTabManager;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FlexNavFragment extends WebFragment {
    public static final Companion Companion = new Companion(null);
    public static String TAG = "FlexNavFragment";
    public TextView mTitle;

    private final void initView(View rootView) {
        View titleView = rootView.findViewById(R.id.title);
        Intrinsics.checkExpressionValueIsNotNull(titleView,"rootView.findViewById(R.id.title)");
        mTitle = (TextView) titleView;
        View titleBar = rootView.findViewById(R.id.view_title);
        Intrinsics.checkExpressionValueIsNotNull(titleBar,"rootView.findViewById<View>(R.id.view_title)");
        titleBar.setVisibility(View.VISIBLE);
        View backButton = rootView.findViewById(R.id.btn_back);
        Intrinsics.checkExpressionValueIsNotNull(backButton,"rootView.findViewById<View>(R.id.btn_back)");
        backButton.setVisibility(View.GONE);
    }

    @Override
    public void loadUrl(String url) {
        // The passed url is only null-checked, and the address loaded comes from the Page
        // argument. Nothing is loaded or titled when the arguments or the Page are missing or the
        // Page URL is empty.
        Intrinsics.checkParameterIsNotNull(url,"url");
        Bundle arguments = getArguments();
        if (arguments != null) {
            Page page = (Page) arguments.getSerializable(BottomTabManager.Companion.getPAGE());
            if (page != null) {
                String pageUrl = page.getUrl();
                if (!TextUtils.isEmpty(pageUrl)) {
                    TextView mTitle = this.mTitle;
                    if (mTitle==null){
                        // Reaching this line means loadUrl ran before initView assigned mTitle,
                        // and it throws UninitializedPropertyAccessException.
                        Intrinsics.throwUninitializedPropertyAccessException("mTitle");
                        throw null;
                    }
                    mTitle.setText(page.getName());
                    getMWebView().loadUrl(page.getUrl());
                }
            }
        }
    }

    @Override
    public void onRootViewCreated(View rootView) {
        Intrinsics.checkParameterIsNotNull(rootView,"rootView");
        // initView runs before the base call so that mTitle is already set for any loadUrl the
        // base setup triggers.
        initView(rootView);
        super.onRootViewCreated(rootView);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final String getTAG() {
            return FlexNavFragment.TAG;
        }

        public Companion() {
        }
    }

    public final boolean goBack() {
        // Returns false when the fragment is not resumed or the web view has no history, leaving
        // the back press to the caller. A result of true means the press was consumed.
        if (!isResumed() || !getMWebView().canGoBack()) {
            return false;
        }
        getMWebView().goBack();
        return true;
    }
}

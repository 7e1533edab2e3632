/*
 * Swaps placeholder screens for the loading, empty, network error and general error states into a
 * view through an AddViewHelper. Each show method inflates its layout, attaches the click listener
 * to the layout's container when one is given, and passes the result to showLayout. restore() puts
 * the original view back.
 */
package com.app.base.viewhelper;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.app.R;

/**
 * 动态添加view 控制类
 */
public class AddViewHelperController {


    public AddViewHelper mHelper;

    public AddViewHelperController(View view) {
        // Wraps the given view in a new AddViewHelper. The other constructor accepts a helper
        // built elsewhere.
        this(new AddViewHelper(view));
    }

    public AddViewHelperController(AddViewHelper helper) {
        mHelper = helper;
    }


    public void restore() {
        mHelper.restoreView();
    }

    public void showEmpty(String hintMessage, View.OnClickListener onClickListener) {
        View emptyView = mHelper.inflate(R.layout.empty_message);
        LinearLayout clickLayout = emptyView.findViewById(R.id.message_con);
        // With a null listener the container gets no click handler, so tapping the placeholder
        // does nothing.
        if (onClickListener != null) {
            clickLayout.setOnClickListener(onClickListener);
        }
        mHelper.showLayout(emptyView);
    }

    public void showLoading(String hintMessage) {
        View loadView = mHelper.inflate(R.layout.loading_message);
        ProgressBar progressBar = loadView.findViewById(R.id.progressBar);
        mHelper.showLayout(loadView);
    }

    public void showNetworkError(View.OnClickListener onClickListener) {
        View netErrorView = mHelper.inflate(R.layout.net_error_message);
        LinearLayout clickLayout = netErrorView.findViewById(R.id.message_net_con);
        if (onClickListener != null) {
            clickLayout.setOnClickListener(onClickListener);
        }

        mHelper.showLayout(netErrorView);
    }

    public void showError(String hintMessage, View.OnClickListener onClickListener) {
        View emptyView = mHelper.inflate(R.layout.error_message);

        LinearLayout clickLayout = emptyView.findViewById(R.id.message_error_con);
        if (onClickListener != null) {
            clickLayout.setOnClickListener(onClickListener);
        }
        mHelper.showLayout(emptyView);
    }
}

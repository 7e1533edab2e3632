/*
 * Maps the loading, error, network-error and empty-state calls of BaseFragmentImpl onto the Show*
 * methods inherited from BaseAppActivity, passing true to show and false with null arguments to
 * hide. Each of these calls throws IllegalArgumentException when getLoadingTargetView returned 0,
 * because no view controller exists then.
 */
package com.app.base.activity;

import android.view.KeyEvent;
import android.view.View;

import com.app.base.viewimpl.BaseFragmentImpl;

public abstract class BaseActivity extends BaseAppActivity implements BaseFragmentImpl {

    @Override
    public void showLoading(String content) {
        ShowLoading(true, content);
    }

    @Override
    public void hideLoading() {
        ShowLoading(false, null);
    }

    @Override
    public void showError(String error, View.OnClickListener onClickListener) {
        ShowError(true, error, onClickListener);
    }

    @Override
    public void showError(String error) {
        ShowError(true, error, null);
    }

    @Override
    public void hideError() {
        ShowError(false, null, null);
    }

    @Override
    public void showNetError(View.OnClickListener onClickListener) {
        if (onClickListener != null) {
            ShowNetworkError(true, onClickListener);
        } else {
            ShowNetworkError(true, null);
        }
    }

    @Override
    public void showNetError() {
        ShowNetworkError(true, null);
    }

    @Override
    public void hideNetError() {
        ShowNetworkError(false, null);
    }

    @Override
    public void showEmptyError(String error, View.OnClickListener onClickListener) {
        ShowEmpty(true, error, onClickListener);
    }

    @Override
    public void hideEmptyError() {
        ShowEmpty(false, null, null);
    }

    /**
     * Routed to the same error view as showError, with no retry listener.
     */
    @Override
    public void showException(String error) {
        ShowError(true, error, null);
    }

    /**
     * 按返回键时直接结束当前Activity
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes at once and returns true so the superclass never sees the event; other
        // keys go on to the default handling.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}

/*
 * Implements the BaseFragmentImpl state calls by mapping each show and hide pair onto the
 * ShowLoading, ShowNetworkError, ShowEmpty and ShowError methods it calls on its lazy-fragment
 * base. It passes true to show a state and false with null arguments to hide it.
 */
package com.app.base.fragment;

import android.view.View;

import com.app.base.viewimpl.BaseFragmentImpl;

public abstract class BaseFragment extends BaseLazyFragment implements BaseFragmentImpl {

    /**
     * The content text is passed on as the loading message.
     */
    @Override
    public void showLoading(String content) {
        ShowLoading(true, content);
    }

    @Override
    public void hideLoading() {
        ShowLoading(false, null);
    }

    @Override
    public void showNetError(View.OnClickListener onClickListener) {
        // Both branches hand the listener on as it is, so a null listener reaches ShowNetworkError
        // as null.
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
    public void showEmptyError(String content, View.OnClickListener onClickListener) {
        ShowEmpty(true, content, onClickListener);
    }

    @Override
    public void hideEmptyError() {
        ShowEmpty(false, null, null);
    }

    @Override
    public void showError(String content, View.OnClickListener onClickListener) {
        ShowError(true, content, onClickListener);
    }

    @Override
    public void showError(String exceptionMessage) {
        ShowError(true, exceptionMessage, null);
    }

    @Override
    public void showException(String content) {
        // showException and the one-argument showError lead to the same error state with no click
        // listener.
        ShowError(true, content, null);
    }

    @Override
    public void hideError() {
        ShowError(false, null, null);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}

package com.app.base.viewimpl;

import android.view.View;

/**
 * 网络加载状态
 */
public interface BaseFragmentImpl {

    /**
     * 显示loading
     *
     * @param content 内容
     */
    void showLoading(String content);

    /**
     * 隐藏loading
     */
    void hideLoading();

    /**
     * 显示网络错误
     *
     * @param onClickListener 点击监听
     */
    void showNetError(View.OnClickListener onClickListener);

    /**
     * Variant without a click listener for the network error state.
     */
    void showNetError();


    /**
     * 隐藏网络错误
     */
    void hideNetError();

    /**
     * 显示数据为空状态
     *
     * @param content         内容
     * @param onClickListener 点击监听
     */
    void showEmptyError(String content, View.OnClickListener onClickListener);


    /**
     * 隐藏为空状态
     */
    void hideEmptyError();

    /**
     * 显示错误状态
     *
     * @param content         内容
     * @param onClickListener 点击监听
     */
    void showError(String content, View.OnClickListener onClickListener);


    /**
     * Variant without a click listener; exceptionMessage is the text for the error state.
     */
    void showError(String exceptionMessage);


    /**
     * 显示异常
     *
     * @param content 内容
     */
    void showException(String content);

    /**
     * 隐藏错误状态
     */
    void hideError();
}

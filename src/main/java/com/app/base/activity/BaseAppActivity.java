/*
 * Base activity that builds its content view from a layout id the subclass supplies, records
 * screen metrics, and can wire an AddViewHelperController onto a target view for loading, error,
 * network-error and empty states. onCreate fixes the order subclasses are called in:
 * beforeSetContetView, then inflation and setContentView, then getBundleExtras, then
 * initViewsAndEvents. Each lifecycle and input callback first calls super, updates the mStarted,
 * mResumed or mDestroyed flag where relevant, and then forwards the event to BaseApplication
 * through the matching dispatch...Inner method. The Show* methods need the controller, so they
 * work only when getLoadingTargetView is non-zero.
 */
package com.app.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.app.BaseApplication;
import com.app.base.viewhelper.AddViewHelperController;
import com.google.android.material.snackbar.Snackbar;

/**
 * 概述：主要用来处理页面的加载，错误等提示
 * 和生命周期回调
 * <p>
 * 提示类型有Loading(加载时)、NetworkError(网络错误时)、Error(其他错误时)、Empty(空数据时).
 */
public abstract class BaseAppActivity extends FragmentActivity {
    /**
     * 对加载时，网络错误，一般错误，空数据进行处理
     */
    public AddViewHelperController mAddViewHelperController;
    /**
     * Handler
     */
    public Handler mHandler = new Handler();
    /**
     * 由布局inflate出来并设置为contentView的根View
     */
    public View mRootView;
    /**
     * 屏幕的宽度 *
     */
    public int mScreenWidth = 0;
    /**
     * 屏幕的高度 *
     */
    public int mScreenHeight = 0;
    /**
     * 屏幕的密度 *
     */
    public float mScreenDensity = 0;
    /**
     * 是否处于resumed状态 *
     */
    public boolean mResumed = false;
    /**
     * 是否处于started状态 *
     */
    public boolean mStarted = false;
    /**
     * 是否已经销毁 *
     */
    public boolean mDestroyed = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //子类在setContentView前调用一些方法，比如设置Feature的相关方法等
        beforeSetContetView();
        // getContentViewLayoutID is called again below, so it must return the same non-zero id
        // each time; a 0 result reaches the throw only after beforeSetContetView has already run.
        if (getContentViewLayoutID() != 0) {
            // RootView
            mRootView = View.inflate(this, getContentViewLayoutID(), null);
            setContentView(mRootView);
            //获取屏幕宽，高，密度
            DisplayMetrics metrics = new DisplayMetrics();
            // Read once, here, as pixel sizes of the default display, so a subclass already sees
            // the three fields filled when initViewsAndEvents runs.
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            mScreenDensity = metrics.density;
            mScreenHeight = metrics.heightPixels;
            mScreenWidth = metrics.widthPixels;

            // A 0 target id leaves mAddViewHelperController null, which makes every Show* method
            // throw; findViewById runs after setContentView so the id can resolve inside
            // mRootView.
            if (getLoadingTargetView() != 0) {
                // 加载时，错误，空数据等提示由AddViewHelperController显示在目标View上
                mAddViewHelperController = new AddViewHelperController(findViewById(getLoadingTargetView()));
            }
            // Extras are read before initViewsAndEvents so the views can be set up from them.
            getBundleExtras();
            initViewsAndEvents(mRootView, savedInstanceState);
            //分发Activity被创建了
            ((BaseApplication) getApplication()).dispatchActivityCreatedInner(this, savedInstanceState);
        } else {
            throw new IllegalArgumentException("You must return a right contentView layout resource Id");
        }
    }

    /**
     * 在setContentView之前调用
     */
    public abstract void beforeSetContetView();

    /**
     * 获取要跳转到页面传递来的值 *
     */
    public abstract void getBundleExtras();

    /**
     * 初始化view和事件 *
     */
    public abstract void initViewsAndEvents(View mRootView, Bundle savedInstanceState);

    /**
     * activity要加载的布局 *
     */
    public abstract int getContentViewLayoutID();

    /**
     * 加载、错误、空数据等提示要显示在哪个View上（View的id），
     * 返回0时不创建AddViewHelperController
     */
    public abstract int getLoadingTargetView();

    /**
     * 该Activity是否正在结束或已经销毁
     */
    @Override
    public boolean isFinishing() {
        // Also true once onDestroy has set mDestroyed.
        return super.isFinishing() || isActivityDestroyed();
    }

    /**
     * 显示或隐藏Loading
     *
     * @param show true for show ,false for hide
     */
    public void ShowLoading(final boolean show, final String msg) {
        // All four Show* methods share this guard: a null controller means getLoadingTargetView
        // returned 0 in onCreate, and the call fails with IllegalArgumentException instead of a
        // NullPointerException.
        if (mAddViewHelperController == null) {
            throw new IllegalArgumentException("You must return a right target view for loading");
        }
        if (show) {
            mAddViewHelperController.showLoading(msg);
        } else {
            // Every Show* method hides through the same restore() call, whichever state was shown.
            mAddViewHelperController.restore();
        }
    }

    /**
     * 在请求网络加载过程中可能出现的error显示
     *
     * @param show true for show ,false for hide
     */
    public void ShowError(boolean show, String code, View.OnClickListener onClickListener) {
        if (mAddViewHelperController == null) {
            // 如果报了此错，则表示getLoadingTargetView返回0
            throw new IllegalArgumentException("You must return a right target view for loading");
        }
        if (show) {
            mAddViewHelperController.showError(code, onClickListener);
        } else {
            mAddViewHelperController.restore();
        }
    }

    /**
     * 在请求数据后，拿到数据，判断是数据为空
     *
     * @param show true for show ,false for hide
     */
    public void ShowEmpty(boolean show, String code, View.OnClickListener onClickListener) {
        if (mAddViewHelperController == null) {
            throw new IllegalArgumentException("You must return a right target view for loading");
        }
        if (show) {
            mAddViewHelperController.showEmpty(code, onClickListener);
        } else {
            mAddViewHelperController.restore();
        }
    }

    /**
     * 网络连接出现问题  一般为网络未连接等
     *
     * @param show true for show ,false for hide
     */
    public void ShowNetworkError(boolean show, View.OnClickListener onClickListener) {
        if (mAddViewHelperController == null) {
            throw new IllegalArgumentException("You must return a right target view for loading");
        }
        if (show) {
            mAddViewHelperController.showNetworkError(onClickListener);
        } else {
            mAddViewHelperController.restore();
        }
    }

    /**
     * 是否已经执行过onDestroy
     */
    public final boolean isActivityDestroyed() {
        return mDestroyed;
    }

    /**
     * 是否处于onResume之后、onPause之前
     */
    public final boolean isActivityResumed() {
        return mResumed;
    }

    /**
     * 是否处于onStart之后、onStop之前
     */
    public final boolean isActivityStarted() {
        return mStarted;
    }

    /**
     * The superclass gets the result first, so fragments receive it before BaseApplication is
     * told.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This and each callback below cast the Application to BaseApplication; an app using
        // another Application class gets a ClassCastException here.
        BaseApplication app = (BaseApplication) getApplication();
        app.dispatchActivityResultInner(this, requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Set after super.onDestroy returns, so isFinishing and isActivityDestroyed turn true only
        // after the platform teardown.
        mDestroyed = true;
        BaseApplication app = (BaseApplication) getApplication();
        app.dispatchActivityDestroyedInner(this);
    }

    @Override
    public void onUserLeaveHint() {
        super.onUserLeaveHint();
        BaseApplication app = (BaseApplication) getApplication();
        app.dispatchActivityUserLeaveHintInner(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        BaseApplication app = (BaseApplication) getApplication();
        app.dispatchActivitySaveInstanceStateInner(this, outState);
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        BaseApplication app = (BaseApplication) getApplication();
        app.dispatchActivityContentChangedInner(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        mResumed = false;
        BaseApplication app = (BaseApplication) getApplication();
        app.dispatchActivityPausedInner(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        mResumed = true;
        BaseApplication app = (BaseApplication) getApplication();
        app.dispatchActivityResumedInner(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        mStarted = true;
        BaseApplication app = (BaseApplication) getApplication();
        app.dispatchActivityStartedInner(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clearing mResumed here too means that after onStop both isActivityStarted and
        // isActivityResumed return false.
        mStarted = false;
        mResumed = false;
        BaseApplication app = (BaseApplication) getApplication();
        app.dispatchActivityStoppedInner(this);
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        BaseApplication app = (BaseApplication) getApplication();
        app.dispatchActivityUserInteractionInner(this);
    }

    /**
     * 显示短的提示
     */
    public void showToast(String strInfo) {
        // Null or empty text shows nothing; otherwise a short Snackbar is anchored on the window's
        // decor view.
        if (!TextUtils.isEmpty(strInfo)) {
            Snackbar.make(getWindow().getDecorView(), strInfo, Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void finish() {
        // Plain pass-through; the back key in BaseActivity ends here.
        super.finish();
    }
}

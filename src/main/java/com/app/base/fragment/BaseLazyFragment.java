/*
 * Base fragment that swaps its target view for loading, error, empty or network-error hints
 * through an AddViewHelperController, and calls onFirstUserVisible on the first resume only. The
 * controller exists only if getLoadingTargetView returns a view when onViewCreated runs. Every
 * Show method shows its hint when show is true and puts the target back when it is false, and each
 * one needs that controller.
 */
package com.app.base.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.app.base.viewhelper.AddViewHelperController;

/**
 * Fragment that shows loading, network-error, error and empty hints in place of its target view
 * (getLoadingTargetView) and reports its first visible moment once (onFirstUserVisible).
 */
public abstract class BaseLazyFragment extends Fragment {
    public AddViewHelperController mAddViewHelperController;
    /**
     * Stays false after the first onResume and is never set back, so later resumes of the same
     * instance skip onFirstUserVisible.
     */
    private boolean mFirstVisible = true;

    /** The view the hints replace; null for none. */
    protected View getLoadingTargetView() {
        return null;
    }

    /** Called the first time the fragment is resumed. */
    protected void onFirstUserVisible() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A null target leaves the controller null, and after that every Show call fails in
        // controller().
        View target = getLoadingTargetView();
        if (target != null) {
            mAddViewHelperController = new AddViewHelperController(target);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mFirstVisible) {
            mFirstVisible = false;
            onFirstUserVisible();
        }
    }

    /**
     * Shared guard for the Show methods: it throws IllegalArgumentException when no target view
     * was given or when it is called before onViewCreated.
     */
    private AddViewHelperController controller() {
        if (mAddViewHelperController == null) {
            throw new IllegalArgumentException("You must return a right target view for loading");
        }
        return mAddViewHelperController;
    }

    public void ShowLoading(boolean show, String msg) {
        if (show) {
            controller().showLoading(msg);
        } else {
            controller().restore();
        }
    }

    public void ShowError(boolean show, String msg, View.OnClickListener onClickListener) {
        if (show) {
            controller().showError(msg, onClickListener);
        } else {
            controller().restore();
        }
    }

    public void ShowEmpty(boolean show, String msg, View.OnClickListener onClickListener) {
        if (show) {
            controller().showEmpty(msg, onClickListener);
        } else {
            controller().restore();
        }
    }

    public void ShowNetworkError(boolean show, View.OnClickListener onClickListener) {
        if (show) {
            controller().showNetworkError(onClickListener);
        } else {
            controller().restore();
        }
    }
}

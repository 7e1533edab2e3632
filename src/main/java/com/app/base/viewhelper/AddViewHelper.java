package com.app.base.viewhelper;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Swaps a target view in its parent for another view (loading, empty, error ...) and back, at
 * the same index and with the same layout params.
 */
public class AddViewHelper {
    private final View mView;
    private ViewGroup mParentView;
    private int mViewIndex;
    private ViewGroup.LayoutParams mParams;
    private View mCurrentView;

    public AddViewHelper(View view) {
        this.mView = view;
    }

    private void init() {
        mParams = mView.getLayoutParams();
        if (mView.getParent() != null) {
            mParentView = (ViewGroup) mView.getParent();
        } else {
            mParentView = (ViewGroup) mView.getRootView().findViewById(android.R.id.content);
        }
        int count = mParentView.getChildCount();
        for (int index = 0; index < count; index++) {
            if (mView == mParentView.getChildAt(index)) {
                mViewIndex = index;
                break;
            }
        }
        mCurrentView = mView;
    }

    public View getCurrentLayout() {
        return mCurrentView;
    }

    public void restoreView() {
        showLayout(mView);
    }

    /** Puts view where the target view is (or the view shown instead of it). */
    public void showLayout(View view) {
        if (mParentView == null) {
            init();
        }
        this.mCurrentView = view;
        // The slot may already hold this view.
        if (mParentView.getChildAt(mViewIndex) != view) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
            mParentView.removeViewAt(mViewIndex);
            mParentView.addView(view, mViewIndex, mParams);
        }
    }

    public View inflate(int layoutId) {
        return LayoutInflater.from(mView.getContext()).inflate(layoutId, null);
    }

    public View getView() {
        return mView;
    }
}

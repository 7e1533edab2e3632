/*
 * Holds the state of a device screen for data binding: the toolbar model, the progress bar's
 * visibility and tip text, and a related-device flag. The constructor sets up the toolbar with a
 * fixed title and a scan icon on the right. Clicking that icon calls bindDevice, which opens the
 * capture screen. The owner sets everything else through the setters.
 */
package com.app.mine.mydevice.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.app.R;
import com.app.toolbar.ViewTitleViewModel;
import com.app.util.ResourceUtil;
import com.app.zxing.activity.CaptureActivity;

public final class MyDeviceViewModel {
    /**
     * Used both to build the toolbar model and as the caller of startActivityForResult.
     */
    public final Activity mActivity;
    public final ViewTitleViewModel viewTitleViewModel;
    public final ObservableBoolean progressBarVisible;
    public final ObservableField<String> progressBarTip;
    public final ObservableBoolean isRelatedDevice;

    public MyDeviceViewModel(Activity mActivity) {
        this.mActivity = mActivity;
        progressBarVisible = new ObservableBoolean(false);
        progressBarTip = new ObservableField<>();
        isRelatedDevice = new ObservableBoolean(false);
        viewTitleViewModel = new ViewTitleViewModel(mActivity);
        viewTitleViewModel.getTitle().set("我的电视");
        viewTitleViewModel.getRightVisible().set(true);
        viewTitleViewModel.getRightDrawable().set(ResourceUtil.INSTANCE.getDrawable(R.drawable.icn_scan_qr));
        viewTitleViewModel.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                bindDevice();
            }
        });
    }

    public final void bindDevice() {
        Intent intent = new Intent(mActivity, CaptureActivity.class);
        // The result comes back to this activity's onActivityResult with request code 999, so the
        // result handler must check for that same code.
        mActivity.startActivityForResult(intent, 999);
    }

    public final ViewTitleViewModel getViewTitleViewModel() {
        return viewTitleViewModel;
    }

    public final ObservableBoolean getProgressBarVisible() {
        return progressBarVisible;
    }

    public final ObservableField<String> getProgressBarTip() {
        return progressBarTip;
    }

    public final ObservableBoolean isRelatedDevice() {
        return isRelatedDevice;
    }

    public final void setProgressBarTip(String tip) {
        progressBarTip.set(tip);
    }

    public final void setProgressBarVisible(boolean visible) {
        progressBarVisible.set(visible);
    }

    public final void setIsRelatedDevice(boolean isRelatedDevice) {
        this.isRelatedDevice.set(isRelatedDevice);
    }
}

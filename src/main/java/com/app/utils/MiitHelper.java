package com.app.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import com.bun.miitmdid.core.IIdentifierListener;
import com.bun.miitmdid.core.JLibrary;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.supplier.IdSupplier;

/**
 * Implements the identifier listener so the SDK can hand the OAID back asynchronously through
 * OnSupport.
 */
public class MiitHelper implements IIdentifierListener {

    /**
     * The instance keeps a Context once init runs, which is why the static-field lint warning is
     * suppressed.
     */
    @SuppressLint("StaticFieldLeak")
    public static MiitHelper mInstance;
    public Context mContext;

    /**
     * Creates the instance on first call, but mContext stays null until init runs, so init must
     * come before getDeviceId or the callback.
     */
    public static MiitHelper getInstance() {
        if (mInstance == null) {
            mInstance = new MiitHelper();
        }
        return mInstance;
    }

    /**
     * Writes under the same preferences file and key that getDeviceId reads, and apply persists
     * asynchronously.
     */
    private void saveDeviceId(String deviceId) {
        mContext.getSharedPreferences("MiitDeviceId", Context.MODE_PRIVATE)
                .edit()
                .putString("MiitDeviceId", deviceId)
                .apply();
    }

    @Override
    public void OnSupport(boolean b, IdSupplier idSupplier) {
        // A null supplier leaves any previously stored ID unchanged.
        if (idSupplier == null) {
            return;
        }
        String oaid = idSupplier.getOAID();
        // The supplier is shut down once the OAID has been read, before the value is saved.
        idSupplier.shutDown();
        saveDeviceId(oaid);
    }

    public String getDeviceId() {
        // Returns an empty string until OnSupport has stored an OAID.
        return mContext.getSharedPreferences("MiitDeviceId", Context.MODE_PRIVATE)
                .getString("MiitDeviceId", "");
    }

    public void init(Context context) {
        this.mContext = context;
        // An exception from InitEntry is only printed, and InitSdk still runs afterwards.
        try {
            JLibrary.InitEntry(mContext);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // InitSdk returns an error code; the OAID itself arrives via OnSupport
        int errCode = MdidSdkHelper.InitSdk(this.mContext, true, this);
        // Each of the five listed codes produces one error log line, and any other code logs
        // nothing.
        if (errCode == 1008612) {
            Log.e(TAG, "getDeviceId, 不支持的设备");
        } else if (errCode == 1008613) {
            Log.e(TAG, "getDeviceId, 加载配置文件出错");
        } else if (errCode == 1008611) {
            Log.e(TAG, "getDeviceId, 不支持的设备厂商");
        } else if (errCode == 1008614) {
            Log.e(TAG, "getDeviceId, 等待");
        } else if (errCode == 1008615) {
            Log.e(TAG, "getDeviceId, 反射调用出错");
        }
    }

    public static final String TAG = "MiitHelper";
}

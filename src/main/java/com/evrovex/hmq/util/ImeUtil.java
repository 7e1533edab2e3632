package com.evrovex.hmq.util;

import com.evrovex.hmq.application.HMSQApplication;

/** Second device identifier the server takes ("ime2"): the device id. */
public class ImeUtil {

    public static String getIme2() {
        return CommonUtils.getDeviceId(HMSQApplication.getAppContext());
    }
}

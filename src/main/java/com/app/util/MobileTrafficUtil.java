/*
 * Asks the server whether mobile-data traffic alarms are on for the logged-in user and saves the
 * answer in shared preferences. The request is made only on a 3G or 4G connection with one
 * specific operator name, a logged-in user and a non-empty phone number. It runs on the io
 * scheduler and delivers its result on the Android main thread. A failure, either in the request
 * or while reading the response, stores false.
 */
package com.app.util;

import android.app.Activity;
import android.text.TextUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import com.app.libuser.bean.UserInfoUtil;
import com.app.service.NetworkService;
import com.app.service.ParamsBuilder;
import com.app.service.request.Request;
import com.app.service.response.RspTraffic;
import com.app.ad.utils.PhoNetInfo;

public final class MobileTrafficUtil {


    public static final MobileTrafficUtil INSTANCE = new MobileTrafficUtil();

    public static String TRAFFIC_URL = "http://203.0.113.10/flow-sms-mass/demo_llcz.html?merchantNo=YOUR_MERCHANT_NO&token=YOUR_TOKEN&password=YOUR_PASSWORD";

    public String getTRAFFIC_URL() {
        return TRAFFIC_URL;
    }

    public static String TAG = "MobileTrafficUtil";

    /**
     * 是否开启流量提醒
     * @param activity activity
     */
    public void initTraffic(Activity activity) {
        // When any condition fails, nothing is requested and the stored flag keeps its previous
        // value.
        String phone = UserInfoUtil.INSTANCE.getPhoneNum();
        if (PhoNetInfo.is3GOr4G(activity) && "中国移动".equals(PhoNetInfo.getOperators(activity))
                && UserInfoUtil.INSTANCE.isLogin()
                && !TextUtils.isEmpty(phone)) {

            ParamsBuilder builder = new ParamsBuilder();
            builder.add("mobile", phone);

            NetworkService.Companion.get().create(Request.class)
                    .getUserTraffic(builder.build())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<RspTraffic>() {
                        @Override
                        public void accept(RspTraffic data) {
                            try {
                                // A response with no data object passes null as the alarm value.
                                Boolean is_login = data.getData() != null ? data.getData().getTraffic_alarm() : null;
                                Log.INSTANCE.i(TAG, "traffic_alarm = " + is_login);
                                SharedPreferencesUtils.INSTANCE.saveMobileTrafficAlarm(is_login);
                            } catch (Exception e){
                                SharedPreferencesUtils.INSTANCE.saveMobileTrafficAlarm(false);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable e) {
                            // Network and parsing errors arrive here instead of being thrown, and
                            // they reset the stored alarm flag to false.
                            Log.INSTANCE.i(TAG, "error! msg = " + e.getMessage() );
                            SharedPreferencesUtils.INSTANCE.saveMobileTrafficAlarm(false);
                        }
                    });

        }
    }
}

/*
 * Collects app analytics events, merges each with a shared model of device and session values,
 * serializes the result and hands it to EventSender. A single instance comes from getInstance; its
 * constructor installs an uncaught-exception reporter, activates the sender, fills the model,
 * registers a keep-alive receiver and arms a wake-up alarm 24 hours after the server time. Timed
 * events begin in the sender's pending queue and are matched by event id and flag in onEventEnd,
 * which removes them and sends them. Most send paths first bump the in-memory play_id and the
 * persisted doid under the static lock. close undoes the registration and alarm, and clears the
 * sender and the singleton.
 */
package com.app.analytics.v3;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.app.ad.utils.PhoNetInfo;
import com.app.ad.utils.ShareUtils;
import com.app.utils.TimeUtils;
import com.app.utils.Utils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;

//收集事件并在一定的时机上传
//将事件信息、错误、异常、行为信息组织成Map，通过EventSender发送出去
public class RealAnalyticsTracker {

    public static final String TAG = "RealAnalyticsTracker";
    public static final boolean LOG_ON = false;
    /**
     * Evaluated in int as 86,400,000 ms, which fits in an int, then widened to long; used for both
     * the first alarm and every re-arm.
     */
    public static final long INTERVAL_REPORT_KEEP_ALIVE = 24 * 3600 * 1000;// 24h
    public static final String ACTION_REPORT_KEEP_ALIVE = "dopool.intent.action.REPORT_KEEP_ALIVE";

    //类实例
    public static RealAnalyticsTracker sInstance;
    //上下文
    public Context mContext;
    //模型数据
    public SimpleModel mModel;
    //事件和动作发送器
    public EventSender mEventSender;
    //异常解析器
    public ExceptionParser mExceptionParser;
    public KeepAliveReporter mKeepAliveReporter;
    public PendingIntent mKeepAliveIntent;
    public AlarmManager mKeepAliveAlarm;
    //app的开启时间
    public String mAppStartTime;

    /**
     * Lets close unregister the receiver only when registration actually happened.
     */
    public boolean mIsRegisterReceiver = false;

    /**
     * One static monitor shared by getInstance, setDoId and setPlayId, so instance creation and
     * both counter updates exclude each other.
     */
    public static Object lock = new Object();

    //待发事件
    public LinkedBlockingQueue<Map<String, String>> mPendingEvents;

    /**
     * Order matters: mContext must be set before the model and receiver use it, and the model must
     * exist before any event is sent. The alarm is set for server time plus 24h with RTC_WAKEUP;
     * from KitKat on, set may be delivered inexactly, so setExact is used there.
     */
    @SuppressLint("NewApi")
    public RealAnalyticsTracker(Context context) {
        long serverTimeStamp;

        if (context == null) {
            throw new IllegalStateException("Context can't be null !");
        }

        serverTimeStamp = AnalyticsTracker.getServerTimeStamp();

        // Kept as the formatted start time; sendAppStart and sendAppExit use it as startdt, and
        // sendAppExit measures length from it.
        mAppStartTime = TimeUtils.formatTime(serverTimeStamp);

        mContext = context.getApplicationContext();

        Thread.setDefaultUncaughtExceptionHandler(new ExceptionReporter(this,
                Thread.getDefaultUncaughtExceptionHandler()));
        mExceptionParser = new ExceptionParser();

        mEventSender = EventSender.activate(context);

        mPendingEvents = mEventSender.getPendingQueue();

        initModel(context);

        mKeepAliveReporter = new KeepAliveReporter();
        mContext.registerReceiver(mKeepAliveReporter,
                new IntentFilter(ACTION_REPORT_KEEP_ALIVE));
        mIsRegisterReceiver = true;

        // Request code 0 with FLAG_UPDATE_CURRENT gives a stable PendingIntent, and this same
        // object is what close passes to cancel.
        mKeepAliveIntent = PendingIntent.getBroadcast(mContext, 0, new Intent(
                ACTION_REPORT_KEEP_ALIVE), PendingIntent.FLAG_UPDATE_CURRENT);
        mKeepAliveAlarm = (AlarmManager) mContext
                .getSystemService(Context.ALARM_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mKeepAliveAlarm.setExact(AlarmManager.RTC_WAKEUP,
                    serverTimeStamp + INTERVAL_REPORT_KEEP_ALIVE,
                    mKeepAliveIntent);
        } else {
            mKeepAliveAlarm.set(AlarmManager.RTC_WAKEUP, serverTimeStamp
                    + INTERVAL_REPORT_KEEP_ALIVE, mKeepAliveIntent);
        }
    }


    //用于保活的事件
    private Map<String, String> constructKeepAliveEvent(String startTime) {

        // Each keep-alive event advances both counters before it is built.
        setPlayId();
        setDoId();
        Map<String, String> keepAliveMap = new HashMap<String, String>();
        keepAliveMap.put("startdt", startTime);
        keepAliveMap.put("eventid", "pushengine_keepalive");
        // With null attributes fillAttribute adds no android_id and serializes an empty map.
        keepAliveMap.put("attribute", fillAttribute(null));

        return keepAliveMap;
    }

    //填充相关属性
    private String fillAttribute(Map<String, String> attrs) {
        // android_id is added only when attrs is non-null and lacks that key; the caller's entries
        // are then copied in. Example: {"k":"v"} becomes android_id plus k, while null yields an
        // empty map.
        Map<String, String> ret = new HashMap<String, String>();
        if (attrs != null) {
            if (!attrs.containsKey("android_id")) {
                String deviceId = PhoNetInfo.getAndroidId(mContext);
                ret.put("android_id", deviceId);
            }
            ret.putAll(attrs);
        }
        return PhoNetInfo.convertMapToString(ret);
    }

    //获取角色号
    private String getDoId(Context context) {
        // Defaults to "0" when never stored, so the first setDoId on a fresh install yields 1.
        return context.getSharedPreferences("shared_preferences_data_statistics", Context.MODE_PRIVATE)
                .getString("doid", "0");
    }


    //获取首次安装时间
    private String getFirstTime(Context context) {
        // The first call stores the current time in milliseconds and later calls return that
        // stored value. If TimeUtils gives an empty string, "none" is returned and nothing is
        // saved, so the next launch tries again.
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                "shared_preferences_data_statistics", Context.MODE_PRIVATE);
        String time = sharedPreferences.getString("ftime", null);
        if (time == null) {
            time =TimeUtils.getCurrentTimeMillisecond();

            if (TextUtils.isEmpty(time)) {
                time = "none";
            }else {
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("ftime",time);
                editor.commit();
            }
        }
        return time;
    }

    /**
     * The lock makes the first creation happen once; after that the context argument is ignored
     * and may even be null.
     */
    public static RealAnalyticsTracker getInstance(Context context) {
        synchronized (lock){
            if (sInstance == null) {
                if (context == null) {
                    throw new IllegalStateException("Context can't be null !");
                }
                sInstance = new RealAnalyticsTracker(context.getApplicationContext());
            }
        }

        return sInstance;
    }

    //获取页面之间跳转的路径
    private String getReferrer() {
        return mModel.get("referer");
    }


    //初始化模型数据
    private void initModel(Context context) {
        // Login_ID and play_id start fresh for every instance, while doid and ftime are read from
        // preferences and carry over between launches.
        mModel = new SimpleModel();
        mModel.set("Login_ID",
                TimeUtils.getCurrentTime() + Utils.getRandom());
        mModel.set("play_id", String.valueOf(0));
        mModel.set("doid", getDoId(context));
        mModel.set("marketid", PhoNetInfo.getMarketId(context));
        mModel.set("app_v", PhoNetInfo.getAppVersion(context));
        mModel.set("userid", PhoNetInfo.getUUID(context));
        mModel.set("operation_system", "Android");
        mModel.set("os_version", PhoNetInfo.getOsVersion());
        mModel.set("Manufacturer", PhoNetInfo.getManufacturer());
        mModel.set("device_type", PhoNetInfo.getDeviceType());
        mModel.set("resolution", PhoNetInfo.getResolution(context));
        mModel.set("mac", PhoNetInfo.getLocalMacAddress(context));
        mModel.set("imei", PhoNetInfo.getImei(context));
        mModel.set("referer", "none");
        mModel.set("ftime", getFirstTime(context));
        // Defaults of 0L and 0 are used when ShareUtils holds no value, giving "0" in the model.
        mModel.set("installation_id",
                String.valueOf(ShareUtils.getParam(mContext, "Long",
                        "installation_id", 0L)));
        mModel.set("user_id_new",
                String.valueOf(ShareUtils.getParam(mContext, "Integer",
                        "user_id", 0)));
        mModel.set("app_key_new", PhoNetInfo.getAppKeyNew(context));
    }


    /**
     * Each call increments the model value and commits it to the same preferences file getDoId
     * reads, so the counter survives restarts. Example: stored "5" becomes "6" in both the model
     * and the preferences.
     */
    private void setDoId() {
        synchronized (lock) {
            // get and set are locked separately in SimpleModel. The lock makes this
            // read-increment-write atomic across threads. A stored doid that is not numeric makes
            // parseInt throw.
            int doid = Integer.parseInt(mModel.get("doid"));
            doid = doid + 1;
            mModel.set("doid", String.valueOf(doid));
            SharedPreferences sharedPreferences = mContext
                    .getSharedPreferences("shared_preferences_data_statistics",
                            Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("doid", mModel.get("doid"));
            editor.commit();
        }
    }

    /**
     * Unlike doid, play_id lives only in the model, so it restarts from 0 with each new instance.
     */
    private void setPlayId() {
        synchronized (lock) {
            // The same lock as setDoId and getInstance guards the increment.
            int playid = Integer.parseInt(mModel.get("play_id"));
            playid = playid + 1;
            mModel.set("play_id", String.valueOf(playid));
        }
    }


    //事件开始
    public void onEventBegin(String eventId, Map<String, String> attributes,
                             String flag) {
        if (TextUtils.isEmpty(eventId)) {
            throw new IllegalStateException("onEventBegin requires eventId to be set");
        }

        Map<String, String> newEvent = new HashMap<String, String>();
        newEvent.put("startdt", TimeUtils.getCurrentTimeMillisecond());
        newEvent.put("eventid", eventId);
        newEvent.put("attribute", fillAttribute(attributes));
        if (flag == null) {
            flag = "none";
        }
        newEvent.put("flag", flag);

        if (!mPendingEvents.isEmpty()) {
            for (Map<String, String> e : mPendingEvents) {
                if (e.get("eventid").equals(newEvent.get("eventid"))
                        && e.get("flag").equals(newEvent.get("flag"))) {
                }
            }
        }
        // A second begin with the same id and flag is queued as well; onEventEnd removes only the
        // first match it iterates to.
        mPendingEvents.add(newEvent);
    }


    //事件结束
    public void onEventEnd(String eventId, String flag) {
        if (TextUtils.isEmpty(eventId)) {
            throw new IllegalStateException("onEventEnd requires eventId to be set");
        }
        if (flag == null) {
            flag = "none";
        }

        Map<String, String> commonParams = new HashMap<String, String>();
        commonParams.put("action_type", "custom_event");
        commonParams.put("network", PhoNetInfo.getNetworkType(mContext));
        commonParams.put("access_point", PhoNetInfo.getApn(mContext));
        commonParams.put("l", PhoNetInfo.getLocalLanguage());

        Map<String, String> info = new HashMap<String, String>();
        boolean find = false;
        if (!mPendingEvents.isEmpty()) {
            for (Map<String, String> ce : mPendingEvents) {
                if (ce.get("eventid").equals(eventId)
                        && ce.get("flag").equals(flag)) {
                    find = true;
                    // The loop breaks right after the removal, so iteration never continues past
                    // the changed queue.
                    mPendingEvents.remove(ce);
                    ce.remove("flag");
                    info.putAll(ce);
                    break;
                }
            }
        }

        if (find) {
            setPlayId();
            setDoId();
            // Model values go in after the network values, so a model key with the same name would
            // win.
            commonParams.putAll(mModel.getKeysAndValues());
            info.putAll(commonParams);

            // referer
            info.put("referer", getReferrer());

            // stopdt & length
            info.put("stopdt", TimeUtils.getCurrentTimeMillisecond());
            // Length spans from the startdt stored by onEventBegin to the stopdt just set.
            info.put("length", TimeUtils.getTimeLength(info.get("startdt"),
                    info.get("stopdt")));

            Event e = new Event();
            e.id = String.valueOf(AnalyticsTracker.getServerTimeStamp());
            e.info = PhoNetInfo.convertMapToString(info);
            e.stored = false;

            // Read once into a local so the null check and the call see the same reference even if
            // close clears the field meanwhile.
            EventSender sender = mEventSender;
            if (sender != null) {
                sender.sendEvent(e);
            }
            setReferrer(eventId);
        }
    }

    //事件附加属性
    public void appendAttributes(String eventId, Map<String, String> attributes, String flag) {

        if (TextUtils.isEmpty(eventId)) {
            throw new IllegalStateException(
                    "appendAttributes requires eventId to be set");
        }
        if (flag == null) {
            flag = "none";
        }
        if (!mPendingEvents.isEmpty()) {
            for (Map<String, String> ce : mPendingEvents) {
                if (ce.get("eventid") != null && ce.get("flag") != null) {
                    if (ce.get("eventid").equals(eventId)
                            && ce.get("flag").equals(flag)) {
                        StringBuilder sb = new StringBuilder();
                        String oldAtri = ce.get("attribute");
                        String newAtri = PhoNetInfo.convertMapToString(attributes);
                        if (newAtri != null) {
                            sb.append(oldAtri).append(newAtri);
                            newAtri = sb.toString();
                            newAtri = newAtri.replace("}{", ",");
                            ce.put("attribute", newAtri);
                        }
                    }
                }
            }
        }
    }

    //发送一个事件
    public void sendEvent(String eventId, Map<String, String> attributes,
                          String label) {
        if (TextUtils.isEmpty(eventId)) {
            throw new IllegalStateException("sendEvent requires eventId to be set");
        }

        setPlayId();
        setDoId();

        Map<String, String> map = new HashMap<String, String>();
        map.put("startdt", TimeUtils.getCurrentTimeMillisecond());
        map.put("eventid", eventId);
        map.put("attribute", fillAttribute(attributes));

        //调用本类内部发送一个事件函数
        internalSend("custom_event", map, label);

        setReferrer(eventId);
    }

    //发送应用退出信息
    public void sendAppExit() {
        setPlayId();
        setDoId();

        String stopDt = TimeUtils.getCurrentTimeMillisecond();

        Map<String, String> map = new HashMap<String, String>();
        map.put("startdt", mAppStartTime);
        map.put("stopdt", stopDt);
        map.put("length", TimeUtils.getTimeLength(mAppStartTime, stopDt));
        internalSend("exit", map, null);
    }

    //发送应用启动信息
    public void sendAppStart() {
        setPlayId();
        setDoId();
        Map<String, String> map = new HashMap<String, String>();
        map.put("startdt", mAppStartTime);
        internalSend("applicationstart", map, null);

        internalSend("custom_event", constructKeepAliveEvent(mAppStartTime),
                null);
        setReferrer("pushengine_keepalive");
    }

    //发送错误和异常
    public void sendException(String tag) {
        setPlayId();
        setDoId();
        Map<String, String> map = new HashMap<String, String>();
        map.put("exceptionMessage", tag);
        Map<String, String> tmp = new HashMap<String, String>();
        tmp.put("app_v", PhoNetInfo.getAppVersion(mContext));
        map.put("attribute", fillAttribute(tmp));

        internalSend("crashInfo", map, null);
    }

    //发送应用程序升级相关信息
    public void sendUpdate(String pre_version) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("previousversion", pre_version);
        internalSend("update", map, null);
    }

    //发送一个错误
    public void sendException(String tag, Throwable ex) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("exceptionMessage", mExceptionParser.getDescription(tag, ex));
        Map<String, String> tmp = new HashMap<String, String>();
        tmp.put("app_v", PhoNetInfo.getAppVersion(mContext));
        map.put("attribute", fillAttribute(tmp));
        internalSend("crashInfo", map, null);
    }

    //关闭RealAnalyticsTracker
    public void close() {
        if (mIsRegisterReceiver) {
            try {
                mContext.unregisterReceiver(mKeepAliveReporter);
            } catch (Exception e) {
                Log.e(TAG, "close: " + e.getMessage());
            }
        }
        mKeepAliveAlarm.cancel(mKeepAliveIntent);
        mEventSender.inactivate();
        mEventSender = null;
        sInstance = null;
    }

    //内部发送
    public void internalSend(String actionType, Map<String, String> map, String label) {
        if (map == null) {
            map = new HashMap<>();
        }
        map.put("startdt", map.containsKey("startdt") ?
                map.get("startdt") : TimeUtils.getCurrentTimeMillisecond());
        map.put("action_type", actionType);
        map.put("network", PhoNetInfo.getNetworkType(mContext));
        map.put("access_point", PhoNetInfo.getApn(mContext));
        map.put("l", PhoNetInfo.getLocalLanguage());

        map.putAll(mModel.getKeysAndValues());

        Event e = new Event();
        e.id = String.valueOf(AnalyticsTracker.getServerTimeStamp());
        e.info = PhoNetInfo.convertMapToString(map);
        e.stored = false;
        e.url = label;

        EventSender sender = mEventSender;
        if (sender != null) {
            sender.sendEvent(e);
        }
    }

    //设置下一次页面跳转路径
    public void setReferrer(String referer) {
        mModel.set("referer", referer);
    }

    //保活反馈类
    public class KeepAliveReporter extends BroadcastReceiver {
        private KeepAliveReporter() {
        }

        @SuppressLint("NewApi")
        @Override
        public void onReceive(Context context, Intent intent) {
            long serverTimeStamp = AnalyticsTracker.getServerTimeStamp();
            internalSend("custom_event",
                    constructKeepAliveEvent(TimeUtils.getCurrentTimeMillisecond()),
                    null);
            setReferrer("pushengine_keepalive");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                mKeepAliveAlarm.setExact(AlarmManager.RTC_WAKEUP,
                        serverTimeStamp + INTERVAL_REPORT_KEEP_ALIVE,
                        mKeepAliveIntent);
            } else {
                mKeepAliveAlarm.set(AlarmManager.RTC_WAKEUP, serverTimeStamp
                        + INTERVAL_REPORT_KEEP_ALIVE, mKeepAliveIntent);
            }
        }
    }

    //简单模型数据
    public static class SimpleModel {
        //数据
        public Map<String, String> mMap;

        /**
         * Created only through initModel.
         */
        private SimpleModel() {
            mMap = new HashMap<String, String>();
        }

        /**
         * Synchronized on the model, not on the static lock. A missing key returns null; an empty
         * or null key returns "none".
         */
        public synchronized String get(String key) {
            String ret = mMap.get(key);
            if (TextUtils.isEmpty(key)) {
                ret = "none";
            }
            return ret;
        }

        /**
         * Returns a copy, so callers can merge it into their maps without holding the model's
         * monitor.
         */
        public synchronized Map<String, String> getKeysAndValues() {
            Map<String, String> ret = new HashMap<String, String>(mMap);
            ret.putAll(mMap);
            return ret;
        }

        public synchronized void set(String key, String value) {
            mMap.put(key, value);
        }
    }
}

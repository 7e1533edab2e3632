/*
 * Static front end that forwards event calls to a RealAnalyticsTracker. It fetches the tracker
 * again through open before every forwarded call. open also loads a stored clock offset under
 * extra_time, which getServerTimeStamp adds to the local time. close drops the reference and the
 * next call reopens it, so callers need no separate setup step.
 */
package com.app.analytics.v3;

import android.content.Context;

import com.app.ad.utils.ShareUtils;

import java.util.Map;

public class AnalyticsTracker {
  public static final boolean LOG_ON = false;
  public static final String TAG = "AnalyticsTracker";

  public static RealAnalyticsTracker mRealAnalyticsTracker;
  public static long mExtraTime;

  public static void open(Context ctx) {
    // Reloads only while the offset is 0. A stored 0 is therefore read again on every call, while
    // a nonzero offset stays until the process ends.
    if(mExtraTime == 0) {
      Long extraTime = (Long)ShareUtils.getParam(ctx, "Long", "extra_time", 0L);
      if(extraTime != null) {
        mExtraTime = extraTime;
      }
    }
    mRealAnalyticsTracker = RealAnalyticsTracker.getInstance(ctx);
  }

  public static void close() {
    if(mRealAnalyticsTracker != null) {
      mRealAnalyticsTracker.close();
      mRealAnalyticsTracker = null;
    }
  }

  public static void sendEvent(Context ctx, String eventId, Map<String, String> eventMap) {
    open(ctx);
    mRealAnalyticsTracker.sendEvent(eventId, eventMap, null);
  }

  public static void sendEvent(Context ctx, String eventId, Map<String, String> eventMap, String defaultTimestamp) {
    open(ctx);
    mRealAnalyticsTracker.sendEvent(eventId, eventMap, defaultTimestamp);
  }

  public static void onEventBegin(Context ctx, String eventId, Map<String, String> eventMap, String defaultTimestamp) {
    open(ctx);
    mRealAnalyticsTracker.onEventBegin(eventId, eventMap, defaultTimestamp);
  }

  public static void sendEventAutoName(Context ctx, Map<String, String> eventMap) {
    open(ctx);
    // _FILE_ and _FUNC_ read the stack two frames up, which is the caller of this method. A call
    // from onClick in com.x.Foo yields "com.x.Foo.onClick".
    String eventId = CommonFunction._FILE_() + CommonFunction._FUNC_();
    mRealAnalyticsTracker.sendEvent(eventId, eventMap, null);
  }

  public static void sendEventAutoName(Context ctx) {
    open(ctx);
    String eventId = CommonFunction._FILE_() + CommonFunction._FUNC_();
    // Uses the same automatic naming as above, with a null map.
    mRealAnalyticsTracker.sendEvent(eventId, null, null);
  }

  public static void appendAttributes(Context context, String eventId, Map<String, String> eventMap, String defaultTimestamp) {
    open(context);
    mRealAnalyticsTracker.appendAttributes(eventId, eventMap, defaultTimestamp);
  }

  public static void onEventEnd(Context context, String eventId,String defaultTimestamp) {
    open(context);
    mRealAnalyticsTracker.onEventEnd(eventId, defaultTimestamp);
  }

  public static void sendAppStart(Context context) {
    open(context);
    mRealAnalyticsTracker.sendAppStart();
  }

  public static void sendAppExit(Context context) {
    open(context);
    mRealAnalyticsTracker.sendAppExit();
  }

  public static void sendException(Context context, String desc) {
    open(context);
    mRealAnalyticsTracker.sendException(desc);
  }

  public static void sendException(Context context, String desc, Throwable throwable) {
    open(context);
    mRealAnalyticsTracker.sendException(desc, throwable);
  }

  public static void sendUpdate(Context context, String versionName) {
    open(context);
    mRealAnalyticsTracker.sendUpdate(versionName);
  }

  public static long getServerTimeStamp() {
    // For example, a local time of 1,000,000 with mExtraTime 5,000 returns 1,005,000.
    return System.currentTimeMillis() + mExtraTime;
  }
}

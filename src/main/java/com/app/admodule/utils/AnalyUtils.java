/*
 * Builds string-to-string parameter maps for ad-related analytics events and passes each one to
 * AnalyticsTracker.sendEvent under the given event name. Every sender gets a fresh map from
 * getMap, fills it and sends it, so calls share no state. Overloads that take an ErrorCode turn it
 * into its digit string through getErrorCode, while the String overloads put the code exactly as
 * given. Optional values are added only when TextUtils.isEmpty is false, meaning they are neither
 * null nor "". The key that an "extra" argument lands under differs from one overload to the next.
 */
package com.app.admodule.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.app.analytics.v3.AnalyticsTracker;

import java.util.HashMap;
import java.util.Map;

public class AnalyUtils {
	/**
	 * Maps each constant to the digits in its name, so C2003 gives "2003". A null error throws
	 * NullPointerException at the switch, as switching on a null enum always does.
	 */
	public static String getErrorCode(ErrorCode error) {
		String key = "";
		switch (error) {
		case C1001:
			key = "1001";
			break;
		case C2001:
			key = "2001";
			break;
		case C2002:
			key = "2002";
			break;
		case C2003:
			key = "2003";
			break;
		case C3001:
			key = "3001";
			break;
		case C3002:
			key = "3002";
			break;
		case C3003:
			key = "3003";
			break;
		case C4001:
			key = "4001";
			break;
		case C4002:
			key = "4002";
			break;
		case C4003:
			key = "4003";
			break;
		}
		return key;
	}

	/**
	 * ArrayMap exists only from API 19 (KITKAT), so older devices get a HashMap instead. The
	 * annotation keeps lint from flagging the ArrayMap line.
	 */
	@TargetApi(Build.VERSION_CODES.KITKAT)
	public static Map<String, String> getMap() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			return new ArrayMap<String, String>();
		} else {
			return new HashMap<String, String>();
		}
	}

	/**
	 * Sends the fixed event "ad_space" with position as its only key.
	 */
	public static void sendEvent(Context context, String position) {
		Map<String, String> m = getMap();
		m.put("position", position); // 广告位置
		AnalyticsTracker.sendEvent(context, "ad_space", m);
	}

	/**
	 * In this overload, extra goes under orderId, extra2 under r_length and extra3 under
	 * adsession. g_success is always put, even when suc is null.
	 */
	public static void sendEventSuccess(Context context, String eventName,
			String suc, String params, String extra, String extra2, String extra3) {
		Map<String, String> m = getMap();
		if(!TextUtils.isEmpty(params)){

		}
		m.put("g_success",suc); //	动态参数true，false
		if(!TextUtils.isEmpty(extra)){
			m.put("orderId",extra);
		}
		if(!TextUtils.isEmpty(extra2)){
			m.put("r_length",extra2);
		}
		if(!TextUtils.isEmpty(extra3)){
			m.put("adsession",extra3);
		}
		AnalyticsTracker.sendEvent(context, eventName, m);
	}


	/**
	 * g_success, e_code and e_what are always put. extra2 is added under orderId only when it is
	 * non-empty.
	 */
	public static void sendEventWithParams(Context context, String eventName,
			String success, ErrorCode errorCode, String errorWhat, String extra, String extra2) {
		Map<String, String> m = getMap();
		m.put("g_success",success);
		m.put("e_code", getErrorCode(errorCode)); //错误码
		m.put("e_what", errorWhat); //错误信息
		m.put("g_success",success); // 动态参数true，false
		if(!TextUtils.isEmpty(extra)){

		}
		if(!TextUtils.isEmpty(extra2)){
			m.put("orderId",extra2);
		}
		AnalyticsTracker.sendEvent(context, eventName, m);
	}


	public static void sendEvent(Context context, String eventName, String extra) {
		Map<String, String> m = getMap();

		if(!TextUtils.isEmpty(extra)){

		}
		AnalyticsTracker.sendEvent(context, eventName, m);
	}

	/**
	 * Unlike sendEventSuccess, this overload puts extra under adtype and extra2 under orderId.
	 */
	public static void sendEvent(Context context, String eventName,
			String success, ErrorCode errorCode, String errorWhat, String extra, String extra2) {
		Map<String, String> m = getMap();
		m.put("g_success",success);
		m.put("e_code", getErrorCode(errorCode)); //错误码
		m.put("e_what", errorWhat); //错误信息
		if(!TextUtils.isEmpty(extra)){
			m.put("adtype",extra);
		}
		if(!TextUtils.isEmpty(extra2)){
			m.put("orderId",extra2);
		}
		AnalyticsTracker.sendEvent(context, eventName, m);
	}


	/**
	 * g_success is always put, and a non-empty extra goes under orderId.
	 */
	public static void sendEventWithParams(Context context, String eventName,
			String success, String params, String extra) {
		Map<String, String> m = getMap();
		if(!TextUtils.isEmpty(params)){

		}
		m.put("g_success", success);
		if(!TextUtils.isEmpty(extra)){
			m.put("orderId",extra);
		}
		AnalyticsTracker.sendEvent(context, eventName, m);
	}

	/**
	 * Works like the seven-argument ErrorCode overload, plus extra3 under adsession. For example,
	 * extra3 "s1" adds adsession=s1.
	 */
	public static void sendEvent(Context context, String eventName,
			String success, ErrorCode errorCode, String errorWhat, String extra, String extra2, String extra3) {
		Map<String, String> m = getMap();
		m.put("g_success",success);
		m.put("e_code", getErrorCode(errorCode)); //错误码
		m.put("e_what", errorWhat); //错误信息
		if(!TextUtils.isEmpty(extra)){
			m.put("adtype",extra);
		}
		if(!TextUtils.isEmpty(extra2)){
			m.put("orderId",extra2);
		}
		if(!TextUtils.isEmpty(extra3)){
			m.put("adsession",extra3);
		}
		AnalyticsTracker.sendEvent(context, eventName, m);
	}

	/**
	 * Puts the error code under e_code unchanged, without going through getErrorCode.
	 */
	public static void sendEvent(Context context, String eventName,
			String success, String errorCode, String errorWhat, String extra, String extra2) {
		Map<String, String> m = getMap();
		m.put("g_success",success);
		m.put("e_code",errorCode); //错误码	动态参数
		m.put("e_what", errorWhat); //错误信息
		if(!TextUtils.isEmpty(extra)){
			m.put("adtype",extra);
		}
		if(!TextUtils.isEmpty(extra2)){
			m.put("orderId",extra2);
		}
		AnalyticsTracker.sendEvent(context, eventName, m);
	}

	/**
	 * A String error code variant that also adds extra3 under adsession.
	 */
	public static void sendEvent(Context context, String eventName,
			String success, String errorCode, String errorWhat, String extra, String extra2, String extra3) {
		Map<String, String> m = getMap();
		m.put("g_success",success);
		m.put("e_code",errorCode); //错误码	动态参数
		m.put("e_what", errorWhat); //错误信息
		if(!TextUtils.isEmpty(extra)){
			m.put("adtype",extra);
		}
		if(!TextUtils.isEmpty(extra2)){
			m.put("orderId",extra2);
		}
		if(!TextUtils.isEmpty(extra3)){
			m.put("adsession",extra3);
		}
		AnalyticsTracker.sendEvent(context, eventName, m);
	}

	/**
	 * Sends no error fields: only g_success, plus adtype from extra and orderId from extra2 when
	 * each is non-empty. For example, extra "" and extra2 "9" send g_success and orderId=9.
	 */
	public static void sendEvent(Context context, String eventName,
			String success, String extra, String extra2) {
		Map<String, String> m = getMap();
		m.put("g_success", success); //	动态参数true，false
		if(!TextUtils.isEmpty(extra)){
			m.put("adtype",extra);
		}
		if(!TextUtils.isEmpty(extra2)){
			m.put("orderId",extra2);
		}
		AnalyticsTracker.sendEvent(context, eventName, m);
	}


	/**
	 * Puts extra under orderId and extra2 under r_length, like sendEventSuccess but without
	 * adsession.
	 */
	public static void sendEvent(Context context, String eventName,
			String success, String params, String extra, String extra2) {
		Map<String, String> m = getMap();
		if(!TextUtils.isEmpty(params)){

		}
		m.put("g_success", success);
		if(!TextUtils.isEmpty(extra)){
			m.put("orderId",extra);
		}
		if(!TextUtils.isEmpty(extra2)){
			m.put("r_length",extra2);
		}
		AnalyticsTracker.sendEvent(context, eventName, m);
	}
}

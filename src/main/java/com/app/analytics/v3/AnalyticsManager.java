/*
 * Holds one static AnalyticsManager whose subclass decides how event parameter maps are reported.
 * init installs the given implementation, or, when given null, an anonymous one whose
 * reportAnalytics does nothing. getInstance calls init(null) on first use, so it never returns
 * null. The current channel is stored on the instance. getChannelInfoMap turns a ChannelInfo into
 * p2p, url and play_url_id entries for a report.
 */
package com.app.analytics.v3;

import android.content.Context;

import com.app.types.ChannelInfo;
import com.app.types.ChannelUrl;

import java.util.HashMap;

public abstract class AnalyticsManager {
	public static final String TAG = "AnalyticsManager";
	public static final String KEY_EVENT = "event";
	public static final String DATA = "data";
	public static final String KEY_STARTED_AT = "started_at";
	public static final String KEY_CONTENT_TYPE = "content_type";
	public static final String KEY_CONTENT_ID = "content_id";
	public static final String KEY_CONTENT_TITLE = "content_title";
	public static final String KEY_WIFI = "wifi";
	public static final String KEY_CDN = "cdn";
	public static final String KEY_LANTENCY = "latency";
	public static final String KEY_ERROR_INFO = "error_info";

	public static final String KEY_STOPPED_AT = "stopped_at";
	public static final String KEY_SPEED = "speed";
	public static final String KEY_QUALITY = "quality";
	public static final String KEY_DURATION = "duration";
	public static final String KEY_FREEZE_DURATION = "freeze_duration";
	public static final String KEY_FREEZS = "freezes";
	public static final String KEY_BUFFERINGS = "bufferings";
	public static final String KEY_INSTALLATION_ID = "installation_id";
	public static final String KEY_URL = "url";
	public static final String KEY_P2P = "p2p";
	public static final String KEY_PLAY_URL_ID = "play_url_id";
	public static final String KEY_SHOW_ID = "show_id";
	public static final String KEY_SHOW_NAME = "show_name";
	public static final String KEY_NETWORK = "network";

	public ChannelInfo mChannelInfo;

	public static AnalyticsManager mInstance;

	public Context mContext;

	public static AnalyticsManager getInstance() {
		if (mInstance == null) {
			init(null);
		}

		return mInstance;
	}

	public static void init(AnalyticsManager am) {
		// Assigned first, then replaced by the no-op implementation when am is null.
		mInstance = am;
		if (am == null) {
			// 未指定实现时使用不上报的空实现
			mInstance = new AnalyticsManager() {

				@Override
				public void reportAnalytics(HashMap<String, Object> eventParam) {

				}
			};

		}
	}

	public ChannelInfo getChannelInfo() {
		return mChannelInfo;
	}

	public void setChannelInfo(ChannelInfo channelInfo) {
		mChannelInfo = channelInfo;
	}


	public boolean isP2p(ChannelInfo channelInfo){
		// Only the value 1 counts as p2p; 0, 2 or any other value gives false.
		return channelInfo.isP2p == 1;
	}

	public HashMap<String, Object> getChannelInfoMap(ChannelInfo channelInfo) {
		HashMap<String, Object> eventParam = new HashMap<>();

		// A null channelInfo yields an empty map. A non-null one needs a non-null channelUrl.
		if (channelInfo != null) {

			boolean isP2p = isP2p(channelInfo);
			eventParam.put(KEY_P2P, isP2p);

			ChannelUrl channelUrl = channelInfo.channelUrl;
			// The p2p URL takes precedence over the plain one, and url is stored as "" when both
			// are null. For example, urlP2p null and url "a" stores "a".
			String url = channelUrl.urlP2p != null ? channelUrl.urlP2p : channelUrl.url;
			if(url == null){
				url = "";
			}
			eventParam.put(KEY_URL, url);

			eventParam.put(KEY_PLAY_URL_ID, channelInfo.channelUrl.urlId);
		}

		return eventParam;
	}

	/**
	 * Implementations receive the map that callers build; the default no-op implementation drops
	 * it.
	 */
	public abstract void reportAnalytics(HashMap<String, Object> eventParam);
}

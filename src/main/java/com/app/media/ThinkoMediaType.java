/*
 * Groups integer codes for media and feed item kinds; SHORT_VIDEO and VOD_VIDEO share the value 1,
 * so a comparison against either one matches items of both kinds.
 */
package com.app.media;

public class ThinkoMediaType {
	// <value>短视频</value>
	public static final int SHORT_VIDEO = 1;
	// <value>点播视频</value>
	public static final int VOD_VIDEO = 1;
	// <value>点播剧集</value>
	public static final int VOD_EPISODE = 2;
	// <value>网页</value>
	public static final int TYPE_HTML = 14;
	// <value>小视频</value>
	public static final int LITTLE_VIDEO = 15;

	public static final int SONG_LIST = 17;

	public static final int LIVE_H264VIDEO = 4;
	// <value>直播音频</value>
	public static final int LIVE_AUDIO = 9;

	public static final int TYPE_AD = 23;
	public static final int TYPE_PAGE = 20;
	// <value>CNTV直播Feed</value>
	public static final int TYPE_LIVE_CNTV = 1001;
	// <summary>
	// 三方点播Feed
	// </summary>
	public static final int TYPE_THIRD_VOD = 2001;
}

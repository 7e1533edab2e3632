package com.app.checkin;

public class MediaType {
	public static final int   VOD_VIDEO= 1;//点播视频
	public static final int   VOD_EPISODE = 2;//点播视频
	/**
	 * Same value 1 as VOD_VIDEO, so the two cannot be told apart; a switch can list only one.
	 */
	public static final int   SHORT_VIDEO = 1;//点播视频
	public static final int   LITTLE_VIDEO= 15;//小视频

	public static final int   TYPE_LIVE_CNTV = 1001;//直播

	public static final int TYPE_THIRD_VOD = 2001;//第三方点播
	public static final int   TYPE_HTML = 14;//html
	public static final int   TYPE_PAGE = 20;//页面
	public static final int 	LIVE_AUDIO=9;//直播音频
	public static final int 	LIVE_H264VIDEO=4;//直播视频
	public static final int   SONG_LIST = 17;//歌单
	public static final int   TYPE_AD = 23;//广告
}

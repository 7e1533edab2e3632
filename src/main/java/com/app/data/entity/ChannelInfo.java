package com.app.data.entity;

import java.io.Serializable;

/**
 * Declares no serialVersionUID, so changing fields changes the serialized identity.
 */
public class ChannelInfo implements Serializable {

	public String videoName;
	public int videoId;
	public String shareVideoUrl;
	public ChannelUrl channelUrl;
	public boolean favorited;
	public String videoFlag; //区分isOpenedTable 直播节目缓存
	public String showName; //栏目名 区分开回播的电视台
	public int showId; //栏目id 区分开回播的电视台
	/**
	 * Default 0 is none of the listed types.
	 */
	public int playType=0;//1 专辑 2 单集 3 多多云 4 ku支持 并获取参数
	public int isP2p =0;//是否支持p2p 1 支持
	public boolean isVipOnly = false;
	public boolean isDownloadable = false;//不可下载
	public long startTime = 0;
	public int provider = 0;
}

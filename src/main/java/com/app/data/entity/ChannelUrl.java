/*
 * Holds the playback address details of one program: main, P2P, download and m3u8 URLs, alternate
 * lines, coin costs and permission flags. It is Serializable, and equality depends on the main url
 * alone.
 */
package com.app.data.entity;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 节目播放url实体类
 *
 */
public class ChannelUrl implements Serializable {
	/**
	 * Fixed so that serialized instances stay readable after fields are added or reordered.
	 */
	public static final long serialVersionUID = 5585163046038870004L;
	public String url=null;
	public String urlP2p=null; ////独家视频
	public String urlDownload=null; ////独家视频 下载地址
	public String title=null;
	public List<String> urls;//线路
	public int level=0;
	public int urlId=0;
	public int downloadGold;       //下载所需欢乐币
	public boolean isVipOnly =false;
	public int provider;
	public boolean softDec = false;
	public String m3u8Url;
	public int watchGold;       //观看所需欢乐币

	/**
	 * Equal only when both sides have a non-empty url and the strings match; every other field is
	 * ignored. A null or empty url gives false, even when an object is compared with itself.
	 * Objects that are not a ChannelUrl fall back to identity equality.
	 */
	@Override
	public boolean equals(Object o) {
		if(o instanceof ChannelUrl){
			ChannelUrl c = (ChannelUrl) o;
			if(TextUtils.isEmpty(c.url) || TextUtils.isEmpty(url)){
				return false;
			}
			return url.equals(c.url);
		}
		return super.equals(o);
	}
	public boolean watchable;
	public boolean shareable;//视频是否可分享的标志
	public boolean downloadable;
	public int trailerTime;
	public int titlesTime;
}

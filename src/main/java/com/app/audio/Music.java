/*
 * Serializable song record, sent to the play service inside an Intent extra.
 */
package com.app.audio;

import java.io.Serializable;

/**
 * 歌曲实体
 */
public class Music implements Serializable {
	public int id;
	public String title;
	public String artist;
	public String playUrl;
	public Long duration;
	public int sort;// 播放顺序
}

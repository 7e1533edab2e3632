/*
 * Holds one episode record: numeric ids, names, a play url and a download url, a title, a total
 * time, a category and an opaque byte array. All are nullable and exposed both as public fields
 * and through getter and setter pairs.
 */
package com.app.db.entity;

public class Episode {
	/**
	 * showId is a Long here but an Integer in DownloadTaskGreen, so copying between the two needs
	 * an explicit conversion.
	 */
	public Long showId;
	
	public Integer columnId;
	
	public String showName;
	
	// 视频id
	public Integer videoId;
	
	// 视频名称
	public String videoName;
	
	// 视频播放的地址
	public String url;
	
	public String downloadUrl;
	
	public String title;
	
	// 视频总时间
	public Long allTime;
	
	// 记录视频分类
	public Integer videoCategory;
	
	/**
	 * The constructor and setData keep the caller's array itself, and getData returns that same
	 * array, so changing its bytes anywhere changes this entity.
	 */
	public byte[] data;
	
	/**
	 * Arguments follow field order; url, downloadUrl and title are adjacent Strings, so a swap
	 * among them still compiles.
	 */
	public Episode(Long showId, Integer columnId, String showName, Integer videoId, String videoName, 
			String url, String downloadUrl, String title, Long allTime, Integer videoCategory, byte[] data) {
		super();
		this.showId = showId;
		this.columnId = columnId;
		this.showName = showName;
		this.videoId = videoId;
		this.videoName = videoName;
		this.url = url;
		this.downloadUrl = downloadUrl;
		this.title = title;
		this.allTime = allTime;
		this.videoCategory = videoCategory;
		this.data = data;
	}

	public Long getAllTime() {
		return allTime;
	}

	public Integer getColumnId() {
		return columnId;
	}

	public byte[] getData() {
		return data;
	}

	public String getDownloadUrl() {
		return downloadUrl;
	}

	public Long getShowId() {
		return showId;
	}

	public String getShowName() {
		return showName;
	}

	public String getTitle() {
		return title;
	}

	public String getUrl() {
		return url;
	}

	public Integer getVideoCategory() {
		return videoCategory;
	}
	
	public Integer getVideoId() {
		return videoId;
	}

	public String getVideoName() {
		return videoName;
	}

	public void setAllTime(Long allTime) {
		this.allTime = allTime;
	}

	public void setColumnId(Integer columnId) {
		this.columnId = columnId;
	}

	public void setData(byte[] data) {
		this.data = data;
	}
	
	public void setDownloadUrl(String downloadUrl) {
		this.downloadUrl = downloadUrl;
	}

	public void setShowId(Long showId) {
		this.showId = showId;
	}
	
	public void setShowName(String showName) {
		this.showName = showName;
	}

	public void setTitle(String title) {
		this.title = title;
	}
	
	public void setUrl(String url) {
		this.url = url;
	}

	public void setVideoCategory(Integer videoCategory) {
		this.videoCategory = videoCategory;
	}

	public void setVideoId(Integer videoId) {
		this.videoId = videoId;
	}

	public void setVideoName(String videoName) {
		this.videoName = videoName;
	}

	/**
	 * Leaves every field null, data included.
	 */
	public Episode () {
		super();
	}
}

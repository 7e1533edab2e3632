/*
 * Holds one download task as seventeen public fields, each a boxed or reference type, so any of
 * them can be null. Callers may read and write a field directly or through its getter and setter;
 * both paths touch the same field, so they always agree. The class does no validation, conversion
 * or computation, and the all-argument constructor assigns its parameters in declaration order.
 */
package com.app.db.entity;

public class DownloadTaskGreen {
	
    public Long id;
    public Integer showId;
    public String fileName;
    public String fileNum;
    public String fileUrl;
    public String imageUrl;
    /**
     * Nothing here ties downloadedSize to fileSize: either may be null, and downloadedSize is not
     * clamped to fileSize.
     */
    public Long downloadedSize;
    public String encode;
    public Long fileSize;
    public Long saveTime;
    public Integer status;
    public String sdCardPath;
    public Integer category;
    public String orgdownloadurl;
    public Integer sort;
    public Integer downloadId;
    /**
     * As a Boolean this has three states, true, false and null; null is neither of the first two,
     * and unboxing it into a boolean throws NullPointerException.
     */
    public Boolean softDec;

    /**
     * Leaves all seventeen fields null, so callers filling the object through setters must set
     * every value they later unbox.
     */
    public DownloadTaskGreen() {
    	
    }

    /**
     * Arguments are assigned by position in field order, and neighbours share types, such as
     * fileUrl and imageUrl (Strings) or fileSize and saveTime (Longs), so swapping two of them
     * still compiles.
     */
    public DownloadTaskGreen(Long id, Integer showId, String fileName, String fileNum, String fileUrl, String imageUrl, 
    		Long downloadedSize, String encode, Long fileSize, Long saveTime, Integer status, String sdCardPath,
    		Integer category, String orgdownloadurl, Integer sort, Integer downloadId, Boolean softDec) {
    	
        this.id = id;
        this.showId = showId;
        this.fileName = fileName;
        this.fileNum = fileNum;
        this.fileUrl = fileUrl;
        this.imageUrl = imageUrl;
        this.downloadedSize = downloadedSize;
        this.encode = encode;
        this.fileSize = fileSize;
        this.saveTime = saveTime;
        this.status = status;
        this.sdCardPath = sdCardPath;
        this.category = category;
        this.orgdownloadurl = orgdownloadurl;
        this.sort = sort;
        this.downloadId = downloadId;
        this.softDec = softDec;
    }

	public Long getId() {
		return id;
	}

	public Integer getShowId() {
		return showId;
	}

	public String getFileName() {
		return fileName;
	}

	public String getFileNum() {
		return fileNum;
	}

	public String getFileUrl() {
		return fileUrl;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public Long getDownloadedSize() {
		return downloadedSize;
	}

	public String getEncode() {
		return encode;
	}

	public Long getFileSize() {
		return fileSize;
	}

	public Long getSaveTime() {
		return saveTime;
	}

	public Integer getStatus() {
		return status;
	}

	public String getSdCardPath() {
		return sdCardPath;
	}
	
	public Integer getCategory() {
		return category;
	}
	
	public String getOrgdownloadurl() {
		return orgdownloadurl;
	}

	public Integer getSort() {
		return sort;
	}

	public Integer getDownloadId() {
		return downloadId;
	}

	public Boolean getSoftDec() {
		return softDec;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setShowId(Integer showId) {
		this.showId = showId;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public void setFileNum(String fileNum) {
		this.fileNum = fileNum;
	}

	public void setFileUrl(String fileUrl) {
		this.fileUrl = fileUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setDownloadedSize(Long downloadedSize) {
		this.downloadedSize = downloadedSize;
	}

	public void setEncode(String encode) {
		this.encode = encode;
	}

	public void setFileSize(Long fileSize) {
		this.fileSize = fileSize;
	}

	public void setSaveTime(Long saveTime) {
		this.saveTime = saveTime;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public void setSdCardPath(String sdCardPath) {
		this.sdCardPath = sdCardPath;
	}
	
	public void setCategory(Integer category) {
		this.category = category;
	}
	
	public void setOrgdownloadurl(String orgdownloadurl) {
		this.orgdownloadurl = orgdownloadurl;
	}
	
	public void setSort(Integer sort) {
		this.sort = sort;
	}

	public void setDownloadId(Integer downloadId) {
		this.downloadId = downloadId;
	}
	
	/**
	 * Passing null returns the flag to its unset state, which getSoftDec then reports as null
	 * rather than false.
	 */
	public void setSoftDec(Boolean softDec) {
		this.softDec = softDec;
	}
}

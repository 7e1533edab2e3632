/*
 * Holds one download task's identity, source, progress and timing in public fields, and is
 * Serializable. The full constructor takes explicit values and stamps startDlTime with the current
 * time. The DownloadTaskGreen constructor maps each nullable column to a primitive, using 0 or
 * false when a column is null. getSavedPath joins the save directory and encode into a file path.
 * isCheck and isEdit are set by neither constructor; only their setters change them.
 */
package com.app.downloadcenter;

import com.app.db.entity.DownloadTaskGreen;

import java.io.Serializable;

/**
 * One download task: what is downloaded (episode, show, url, file name encode) and how far it got.
 * downLoadState takes the DownloadManager.STATE_* values.
 */
public class DownloadBean implements Serializable {
    /**
     * Task key as an int; 0 when the row carried no id.
     */
    public int id;
    public int showId;
    public String name;
    public String showName;
    public String downloadUrl;
    public String imageUrl;
    public String encode;
    /**
     * soFarBytes and totalBytes both become 0 when the row value is null, so code dividing one by
     * the other must check totalBytes for 0 first.
     */
    public long soFarBytes;
    public long totalBytes;
    public int downLoadState;
    public String saveDirectory;
    public int category;
    public String orgDownloadUrl;
    public int sort;
    /**
     * A separate int from id; each is read from its own column.
     */
    public int downLoadId;
    public boolean softDec;
    /**
     * startDlTime is set by both constructors. downloadStartTime and downloadEndTime are written
     * only by their setters and start at 0.
     */
    public long startDlTime;
    public long downloadStartTime;
    public long downloadEndTime;
    public boolean isCheck;
    public boolean isEdit;

    public DownloadBean() {
    }

    public DownloadBean(int id, int showId, String name, String showName, String downloadUrl, String imageUrl,
                        String encode, long soFarBytes, long totalBytes, int downLoadState, String saveDirectory,
                        int category, String orgDownloadUrl, int sort, int downLoadId, boolean softDec) {
        this.id = id;
        this.showId = showId;
        this.name = name;
        this.showName = showName;
        this.downloadUrl = downloadUrl;
        this.imageUrl = imageUrl;
        this.encode = encode;
        this.soFarBytes = soFarBytes;
        this.totalBytes = totalBytes;
        this.downLoadState = downLoadState;
        this.saveDirectory = saveDirectory;
        this.category = category;
        this.orgDownloadUrl = orgDownloadUrl;
        this.sort = sort;
        this.downLoadId = downLoadId;
        this.softDec = softDec;
        // Milliseconds since the epoch, taken when the object is built, not when bytes start to
        // flow.
        this.startDlTime = System.currentTimeMillis();
    }

    /**
     * Rebuilds a task from its database row (the reverse of InsertDownloadTaskFromBeanTask).
     */
    public DownloadBean(DownloadTaskGreen green) {
        // Ids must fit in an int: intValue keeps the low 32 bits, so 4294967301 (2^32 + 5) becomes
        // 5.
        this.id = green.getId() == null ? 0 : green.getId().intValue();
        this.showId = green.getShowId() == null ? 0 : green.getShowId();
        // The row's file name fills name and its file num fills showName; the row writer must keep
        // the same pairing.
        this.name = green.getFileName();
        this.showName = green.getFileNum();
        this.downloadUrl = green.getFileUrl();
        this.imageUrl = green.getImageUrl();
        this.encode = green.getEncode();
        // The row's save time becomes startDlTime; downloadStartTime and downloadEndTime have no
        // column read here and stay 0.
        this.startDlTime = green.getSaveTime() == null ? 0L : green.getSaveTime();
        this.downLoadState = green.getStatus() == null ? 0 : green.getStatus();
        this.soFarBytes = green.getDownloadedSize() == null ? 0L : green.getDownloadedSize();
        this.totalBytes = green.getFileSize() == null ? 0L : green.getFileSize();
        this.saveDirectory = green.getSdCardPath();
        this.category = green.getCategory() == null ? 0 : green.getCategory();
        this.orgDownloadUrl = green.getOrgdownloadurl();
        this.sort = green.getSort() == null ? 0 : green.getSort();
        this.downLoadId = green.getDownloadId() == null ? 0 : green.getDownloadId();
        // A null Boolean counts as false, because it is unboxed only after the null check.
        this.softDec = green.getSoftDec() != null && green.getSoftDec();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getShowId() {
        return showId;
    }

    public void setShowId(int showId) {
        this.showId = showId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getEncode() {
        return encode;
    }

    public void setEncode(String encode) {
        this.encode = encode;
    }

    public long getSoFarBytes() {
        return soFarBytes;
    }

    public void setSoFarBytes(long soFarBytes) {
        this.soFarBytes = soFarBytes;
    }

    public long getTotalBytes() {
        return totalBytes;
    }

    public void setTotalBytes(long totalBytes) {
        this.totalBytes = totalBytes;
    }

    public int getDownLoadState() {
        return downLoadState;
    }

    public void setDownLoadState(int downLoadState) {
        this.downLoadState = downLoadState;
    }

    /** The downloaded file: saveDirectory (DownloadManager.getSavePath()) + encode, as doDownload writes it. */
    public String getSavedPath() {
        // Plain concatenation adds no separator, so saveDirectory must end with one: "/dl/" +
        // "abc" gives "/dl/abc". A null part shows up as the text "null".
        return saveDirectory + encode;
    }

    public String getSaveDirectory() {
        return saveDirectory;
    }

    public void setSaveDirectory(String saveDirectory) {
        this.saveDirectory = saveDirectory;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public String getOrgDownloadUrl() {
        return orgDownloadUrl;
    }

    public void setOrgDownloadUrl(String orgDownloadUrl) {
        this.orgDownloadUrl = orgDownloadUrl;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getDownLoadId() {
        return downLoadId;
    }

    public void setDownLoadId(int downLoadId) {
        this.downLoadId = downLoadId;
    }

    public boolean getSoftDec() {
        return softDec;
    }

    public void setSoftDec(boolean softDec) {
        this.softDec = softDec;
    }

    public long getStartDlTime() {
        return startDlTime;
    }

    public void setStartDlTime(long startDlTime) {
        this.startDlTime = startDlTime;
    }

    public long getDownloadStartTime() {
        return downloadStartTime;
    }

    public void setDownloadStartTime(long downloadStartTime) {
        this.downloadStartTime = downloadStartTime;
    }

    public long getDownloadEndTime() {
        return downloadEndTime;
    }

    public void setDownloadEndTime(long downloadEndTime) {
        this.downloadEndTime = downloadEndTime;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        // isCheck is changed only here; neither constructor sets it, so it starts false.
        isCheck = check;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        // isEdit likewise starts false and changes only through this setter.
        isEdit = edit;
    }

    @Override
    public String toString() {
        // Leaves out the image URL, save directory, encode and timing fields, so two beans can
        // print alike yet differ.
        return "DownloadBean{id=" + id + ", showId=" + showId + ", name=" + name + ", showName=" + showName
                + ", downLoadId=" + downLoadId + ", state=" + downLoadState + ", soFarBytes=" + soFarBytes
                + ", totalBytes=" + totalBytes + ", url=" + downloadUrl + "}";
    }
}

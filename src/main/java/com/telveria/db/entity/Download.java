/*
 * Download is a plain data record for one downloaded file. It holds the ids it belongs to, the
 * source url, the owning user, the local file name and folder, and the total and downloaded byte
 * counts. DownloadHelper looks records up by targetName and lists them by userId, so those two
 * fields act as lookup keys.
 */
package com.telveria.db.entity;

/**
 * 下载
 */

public class Download {

    /**
     * The numeric fields are boxed Long, so each may be null when a record is built with the
     * no-arg constructor and not every setter is called.
     */
    private Long liveId;
    private Long courseId;
    private String aRoomId;
    private String url;
    private String userId;
    private String targetName;//本地文件名
    private String targetFolder;//本地下载存储目录
    private Long totalLength;//文件总长度
    private Long downloadLength;//已下载大小
    private String extraInfo;//额外信息


    /**
     * The ten arguments are assigned in the same order as the field declarations. Swapping two
     * String arguments, such as targetName and targetFolder, compiles without error but stores the
     * values in the wrong fields.
     */
    public Download(Long liveId, Long courseId, String aRoomId, String url,
            String userId, String targetName, String targetFolder, Long totalLength,
            Long downloadLength, String extraInfo) {
        this.liveId = liveId;
        this.courseId = courseId;
        this.aRoomId = aRoomId;
        this.url = url;
        this.userId = userId;
        this.targetName = targetName;
        this.targetFolder = targetFolder;
        this.totalLength = totalLength;
        this.downloadLength = downloadLength;
        this.extraInfo = extraInfo;
    }

    /**
     * Builds an empty record whose fields all stay null until the setters fill them.
     */
    public Download() {
    }

    public Long getLiveId() {
        return liveId;
    }

    public void setLiveId(Long liveId) {
        this.liveId = liveId;
    }

    public Long getCourseId() {
        return courseId;
    }

    public void setCourseId(Long courseId) {
        this.courseId = courseId;
    }

    /**
     * The accessor pair for aRoomId is spelled getARoomId and setARoomId, with a capital A.
     */
    public String getARoomId() {
        return aRoomId;
    }

    public void setARoomId(String aRoomId) {
        this.aRoomId = aRoomId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getTargetName() {
        return targetName;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public String getTargetFolder() {
        return targetFolder;
    }

    public void setTargetFolder(String targetFolder) {
        this.targetFolder = targetFolder;
    }

    public Long getTotalLength() {
        return totalLength;
    }

    public void setTotalLength(Long totalLength) {
        this.totalLength = totalLength;
    }

    public Long getDownloadLength() {
        return downloadLength;
    }

    public void setDownloadLength(Long downloadLength) {
        this.downloadLength = downloadLength;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }
}

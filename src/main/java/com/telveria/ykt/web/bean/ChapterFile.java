/*
 * Serializable holder for one file record, with its id, chapter id, name, size, URL and type, read
 * and written only through plain getters and setters.
 */
package com.telveria.ykt.web.bean;

import java.io.Serializable;

public class ChapterFile implements Serializable {

    /**
     * Fixed, so a serialized instance stays readable while this value is unchanged; a different
     * value makes deserialization fail with InvalidClassException.
     */
    private static final long serialVersionUID = 9141427723194235011L;
    /**
     * Numeric fields stay 0 and strings null until their setters are called.
     */
    private long id;
    private long chapterId;
    private String fileName;
    private long fileSize;
    private String url;
    private String fileType;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getChapterId() {
        return chapterId;
    }

    public void setChapterId(long chapterId) {
        this.chapterId = chapterId;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }
}

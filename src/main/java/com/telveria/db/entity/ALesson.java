/*
 * A plain data holder for one row: eight boxed fields set through either constructor or the
 * per-field setters, with no checks, defaults or derived values. Because every field is a wrapper
 * type, each can be null, and getters return exactly what was stored. Unlike Lesson, this class
 * keeps roomId as text.
 */
package com.telveria.db.entity;

/**
 * greenDAO entity of the table that ALessonDao keeps (written in the form greenDAO generates).
 */
public class ALesson {

    private Long id;
    /**
     * A String here, while Lesson holds the same-named field as a Long.
     */
    private String roomId;
    private Long courseId;
    private Long liveId;
    private String liveType;
    private String title;
    private Long totalTime;
    private Long downloadSize;

    /**
     * Arguments are stored in field order without validation; any of them may be null.
     */
    public ALesson(Long id, String roomId, Long courseId, Long liveId, String liveType, String title, Long totalTime, Long downloadSize) {
        this.id = id;
        this.roomId = roomId;
        this.courseId = courseId;
        this.liveId = liveId;
        this.liveType = liveType;
        this.title = title;
        this.totalTime = totalTime;
        this.downloadSize = downloadSize;
    }

    /**
     * Leaves all eight fields null until the setters fill them.
     */
    public ALesson() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public Long getCourseId() {
        return courseId;
    }

    public void setCourseId(Long courseId) {
        this.courseId = courseId;
    }

    public Long getLiveId() {
        return liveId;
    }

    public void setLiveId(Long liveId) {
        this.liveId = liveId;
    }

    public String getLiveType() {
        return liveType;
    }

    public void setLiveType(String liveType) {
        this.liveType = liveType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Long getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(Long totalTime) {
        this.totalTime = totalTime;
    }

    public Long getDownloadSize() {
        return downloadSize;
    }

    public void setDownloadSize(Long downloadSize) {
        this.downloadSize = downloadSize;
    }
}

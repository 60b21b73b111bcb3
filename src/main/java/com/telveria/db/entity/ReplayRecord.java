/*
 * Holds one row as five boxed fields, filled by the full constructor or setters and returned
 * unchanged; no value is checked. It matches AReplayRecord except that roomId is a Long here
 * rather than a String.
 */
package com.telveria.db.entity;

/**
 * greenDAO entity of the table that ReplayRecordDao keeps (written in the form greenDAO generates).
 */
public class ReplayRecord {

    private Long id;
    private Long roomId;
    private String userId;
    private Integer progressTime;
    /**
     * Boxed Long; no unit or range is enforced here.
     */
    private Long timestamp;

    public ReplayRecord(Long id, Long roomId, String userId, Integer progressTime, Long timestamp) {
        this.id = id;
        this.roomId = roomId;
        this.userId = userId;
        this.progressTime = progressTime;
        this.timestamp = timestamp;
    }

    /**
     * All five fields stay null until they are set.
     */
    public ReplayRecord() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getRoomId() {
        return roomId;
    }

    public void setRoomId(Long roomId) {
        this.roomId = roomId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Integer getProgressTime() {
        return progressTime;
    }

    public void setProgressTime(Integer progressTime) {
        this.progressTime = progressTime;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }
}

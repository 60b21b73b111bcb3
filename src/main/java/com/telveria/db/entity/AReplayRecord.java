/*
 * Holds one row as five boxed fields, filled by the full constructor or by setters and read back
 * unchanged by getters; there are no checks or conversions. roomId is a String here, while
 * ReplayRecord keeps it as a Long.
 */
package com.telveria.db.entity;

/**
 * greenDAO entity of the table that AReplayRecordDao keeps (written in the form greenDAO generates).
 */
public class AReplayRecord {

    private Long id;
    private String roomId;
    private String userId;
    /**
     * Boxed Integer, so an unset progress reads as null rather than 0.
     */
    private Integer progressTime;
    private Long timestamp;

    public AReplayRecord(Long id, String roomId, String userId, Integer progressTime, Long timestamp) {
        this.id = id;
        this.roomId = roomId;
        this.userId = userId;
        this.progressTime = progressTime;
        this.timestamp = timestamp;
    }

    /**
     * All five fields stay null until they are set.
     */
    public AReplayRecord() {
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

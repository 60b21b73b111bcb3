/*
 * Holds one row of eight boxed fields, set by the full constructor or setters and read back
 * unchanged by getters, with nothing validated. The start and end times are Strings, so nothing
 * here checks that one comes before the other.
 */
package com.telveria.db.entity;

/**
 * greenDAO entity of the table that PlaybackDao keeps (written in the form greenDAO generates).
 */
public class Playback {

    private Long id;
    private String endTime;
    /**
     * Boxed Long; this class does not interpret its values.
     */
    private Long flag;
    private String roomId;
    private String startTime;
    private Integer type;
    /**
     * An Integer here, while the two replay record classes keep userId as a String.
     */
    private Integer userId;
    private Integer viewTime;

    /**
     * endTime comes before startTime in the parameter list, and both are Strings, so a swapped
     * pair compiles unnoticed.
     */
    public Playback(Long id, String endTime, Long flag, String roomId, String startTime, Integer type, Integer userId, Integer viewTime) {
        this.id = id;
        this.endTime = endTime;
        this.flag = flag;
        this.roomId = roomId;
        this.startTime = startTime;
        this.type = type;
        this.userId = userId;
        this.viewTime = viewTime;
    }

    /**
     * All eight fields stay null until they are set.
     */
    public Playback() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public Long getFlag() {
        return flag;
    }

    public void setFlag(Long flag) {
        this.flag = flag;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Integer getViewTime() {
        return viewTime;
    }

    public void setViewTime(Integer viewTime) {
        this.viewTime = viewTime;
    }
}

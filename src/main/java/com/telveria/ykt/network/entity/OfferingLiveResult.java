/*
 * Mutable holder for one offering and its live sessions. Getters and setters pass references
 * straight through, so getLives returns the very list given to setLives, and any change to that
 * list shows up here too.
 */
package com.telveria.ykt.network.entity;

import com.telveria.db.entity.Lesson;
import java.util.List;

/**
 * 课程（offering）及其直播课次
 */
public class OfferingLiveResult {
    /**
     * id and teacherId are boxed Longs that can be null; unboxing a null one into a long throws.
     */
    private Long id;
    private String name;
    private String subject;
    /**
     * chapterNumber is text, not a number, so it must be parsed before any arithmetic.
     */
    private String chapterNumber;
    private Long teacherId;
    /**
     * startDate and endDate stay unparsed strings, and timeDesc is a separate text that nothing
     * here derives from them.
     */
    private String startDate;
    private String endDate;
    private String timeDesc;
    /**
     * Null until set, so a caller must check it before iterating.
     */
    private List<Lesson> lives;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getChapterNumber() {
        return chapterNumber;
    }

    public void setChapterNumber(String chapterNumber) {
        this.chapterNumber = chapterNumber;
    }

    public Long getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(Long teacherId) {
        this.teacherId = teacherId;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getTimeDesc() {
        return timeDesc;
    }

    public void setTimeDesc(String timeDesc) {
        this.timeDesc = timeDesc;
    }

    public List<Lesson> getLives() {
        return lives;
    }

    public void setLives(List<Lesson> lives) {
        this.lives = lives;
    }
}

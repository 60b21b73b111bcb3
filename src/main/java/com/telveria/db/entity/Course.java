/*
 * A data holder for one row: eight fields filled by the full constructor or by setters and
 * returned unchanged by getters, with no validation. The dates and the chapter number are kept as
 * Strings, so nothing here parses, compares or orders them.
 */
package com.telveria.db.entity;

/**
 * greenDAO entity of the table that CourseDao keeps (written in the form greenDAO generates).
 */
public class Course {

    private Long id;
    private String name;
    private String subject;
    /**
     * Stored as text rather than a number, so any comparison of two values goes by characters,
     * e.g. "10" sorts before "9".
     */
    private String chapterNumber;
    /**
     * Boxed Long, so a course with no teacher id set holds null.
     */
    private Long teacherId;
    private String startDate;
    private String endDate;
    private String timeDesc;

    /**
     * Stores each argument in field order as given; any may be null.
     */
    public Course(Long id, String name, String subject, String chapterNumber, Long teacherId, String startDate, String endDate, String timeDesc) {
        this.id = id;
        this.name = name;
        this.subject = subject;
        this.chapterNumber = chapterNumber;
        this.teacherId = teacherId;
        this.startDate = startDate;
        this.endDate = endDate;
        this.timeDesc = timeDesc;
    }

    /**
     * All eight fields stay null until they are set.
     */
    public Course() {
    }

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
}

/*
 * Mutable holder for one course the user has not enrolled in. The ids are boxed Longs that may be
 * null, and the other fields are kept as the strings they are given, with no parsing or checks.
 */
package com.telveria.ykt.network.entity;

/**
 * 未报名的课程
 */
public class UnerollCourseInfo {
    private Long id;
    private String name;
    private String subject;
    /**
     * offeringType is free text with no fixed set of values in this class.
     */
    private String offeringType;
    private String timeDesc;
    /**
     * tutorId and teacherId are separate fields, so a course can carry either one, both, or
     * neither.
     */
    private Long tutorId;
    private Long teacherId;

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

    public String getOfferingType() {
        return offeringType;
    }

    public void setOfferingType(String offeringType) {
        this.offeringType = offeringType;
    }

    public String getTimeDesc() {
        return timeDesc;
    }

    public void setTimeDesc(String timeDesc) {
        this.timeDesc = timeDesc;
    }

    public Long getTutorId() {
        return tutorId;
    }

    public void setTutorId(Long tutorId) {
        this.tutorId = tutorId;
    }

    public Long getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(Long teacherId) {
        this.teacherId = teacherId;
    }
}

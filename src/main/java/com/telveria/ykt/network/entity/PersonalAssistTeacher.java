/*
 * Stores a flat record with five long ids, grade, school year, tutor real name, teaching-class
 * name and a toggle flag. Every setter stores its argument unchanged and every getter returns it.
 */
package com.telveria.ykt.network.entity;

public class PersonalAssistTeacher {
    /**
     * All ids are primitive long, so an unset id reads as 0, not null.
     */
    private long id;
    private String grade;
    private long gradeTutorId;
    private long tutorId;
    private long tutorUserId;
    private long userId;
    /**
     * Starts false. Because the accessors are isToggle and setToggle, JavaBeans-style tools see a
     * property named toggle, not isToggle.
     */
    private boolean isToggle;
    private String schoolYear;//学年
    /**
     * Null until setTutorRealname runs, as are the other String fields.
     */
    private String tutorRealname;

    private String deptName;//教学班

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public long getGradeTutorId() {
        return gradeTutorId;
    }

    public void setGradeTutorId(long gradeTutorId) {
        this.gradeTutorId = gradeTutorId;
    }

    public long getTutorId() {
        return tutorId;
    }

    public void setTutorId(long tutorId) {
        this.tutorId = tutorId;
    }

    public long getTutorUserId() {
        return tutorUserId;
    }

    public void setTutorUserId(long tutorUserId) {
        this.tutorUserId = tutorUserId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public boolean isToggle() {
        return isToggle;
    }

    public void setToggle(boolean toggle) {
        isToggle = toggle;
    }

    public String getSchoolYear() {
        return schoolYear;
    }

    public void setSchoolYear(String schoolYear) {
        this.schoolYear = schoolYear;
    }

    public String getTutorRealname() {
        return tutorRealname;
    }

    public void setTutorRealname(String tutorRealname) {
        this.tutorRealname = tutorRealname;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }
}

/*
 * A data holder for one row of eighteen fields, set all at once by the full constructor or one by
 * one through setters. Getters return the stored value unchanged. Nothing is validated, trimmed or
 * derived, so every field may be null and text fields keep whatever the source supplied. Its
 * fields match Teacher's plus tutorQrCode, which sits between actived and username in both field
 * and parameter order.
 */
package com.telveria.db.entity;

/**
 * greenDAO entity of the table that AssistTeacherDao keeps (written in the form greenDAO generates).
 */
public class AssistTeacher {

    /**
     * Boxed Long, so a row not yet given a key can hold null.
     */
    private Long id;
    /**
     * A Long here, while AReplayRecord and ReplayRecord keep userId as a String.
     */
    private Long userId;
    private String gradeGroup;
    private String subject;
    private String school;
    /**
     * Boxed Integer: a missing value stays null instead of defaulting to 0.
     */
    private Integer teachYear;
    private String honor;
    private String description;
    private String imgUrl;
    private String actived;
    /**
     * The one field Teacher lacks; it takes the eleventh constructor parameter, right after
     * actived.
     */
    private String tutorQrCode;
    private String username;
    private String realname;
    private String nickname;
    private String gender;
    private String avatar;
    /**
     * Held as plain text; nothing here parses it or checks its format.
     */
    private String birthday;
    private String phone;

    /**
     * Eighteen parameters are assigned in field order. Most are Strings, so swapping two of them
     * still compiles and stores each value in the other's field. Every argument is kept as given
     * and may be null.
     */
    public AssistTeacher(Long id, Long userId, String gradeGroup, String subject, String school, Integer teachYear, String honor, String description, String imgUrl, String actived, String tutorQrCode, String username, String realname, String nickname, String gender, String avatar, String birthday, String phone) {
        this.id = id;
        this.userId = userId;
        this.gradeGroup = gradeGroup;
        this.subject = subject;
        this.school = school;
        this.teachYear = teachYear;
        this.honor = honor;
        this.description = description;
        this.imgUrl = imgUrl;
        this.actived = actived;
        this.tutorQrCode = tutorQrCode;
        this.username = username;
        this.realname = realname;
        this.nickname = nickname;
        this.gender = gender;
        this.avatar = avatar;
        this.birthday = birthday;
        this.phone = phone;
    }

    /**
     * Leaves all eighteen fields null until setters fill them.
     */
    public AssistTeacher() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getGradeGroup() {
        return gradeGroup;
    }

    public void setGradeGroup(String gradeGroup) {
        this.gradeGroup = gradeGroup;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public Integer getTeachYear() {
        return teachYear;
    }

    public void setTeachYear(Integer teachYear) {
        this.teachYear = teachYear;
    }

    public String getHonor() {
        return honor;
    }

    public void setHonor(String honor) {
        this.honor = honor;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getActived() {
        return actived;
    }

    public void setActived(String actived) {
        this.actived = actived;
    }

    public String getTutorQrCode() {
        return tutorQrCode;
    }

    /**
     * Stores the value as given, null included; no other field changes.
     */
    public void setTutorQrCode(String tutorQrCode) {
        this.tutorQrCode = tutorQrCode;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}

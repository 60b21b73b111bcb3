/*
 * Plain holder for a short lesson report on one chapter, with a getter and setter for each field
 * and no checks.
 */
package com.telveria.ykt.study.data.bean;

public class LessonReportSimpleInfo {
    /**作业id*/
    private String quizAnswerId;
    /**作业名称*/
    private String offeringName;
    /**测试id*/
    private String quizId;
    /**章节id*/
    private int chapterId;
    /**章节名称*/
    private String chapterName;
    /**平均分*/
    private int quizAnswerScore;
    /**开课id*/
    private String offeringId;
    /**天数*/
    private String learningDays;
    /**第x章*/
    private String offeringChapterIndex;

    /**
     * The other identifiers are Strings while chapterId is an int, so an unset String id reads as
     * null but an unset chapterId reads as 0.
     */
    public String getQuizAnswerId() {
        return quizAnswerId;
    }

    public void setQuizAnswerId(String quizAnswerId) {
        this.quizAnswerId = quizAnswerId;
    }

    public String getOfferingName() {
        return offeringName;
    }

    public void setOfferingName(String offeringName) {
        this.offeringName = offeringName;
    }

    public String getQuizId() {
        return quizId;
    }

    public void setQuizId(String quizId) {
        this.quizId = quizId;
    }

    public int getChapterId() {
        return chapterId;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    /**
     * Held as an int, so the caller must round or cut any fractional score before passing it to
     * the setter.
     */
    public int getQuizAnswerScore() {
        return quizAnswerScore;
    }

    public void setQuizAnswerScore(int quizAnswerScore) {
        this.quizAnswerScore = quizAnswerScore;
    }

    public String getOfferingId() {
        return offeringId;
    }

    public void setOfferingId(String offeringId) {
        this.offeringId = offeringId;
    }

    /**
     * learningDays and offeringChapterIndex are kept as text, so any arithmetic on them needs the
     * caller to parse them first.
     */
    public String getLearningDays() {
        return learningDays;
    }

    public void setLearningDays(String learningDays) {
        this.learningDays = learningDays;
    }

    public String getOfferingChapterIndex() {
        return offeringChapterIndex;
    }

    public void setOfferingChapterIndex(String offeringChapterIndex) {
        this.offeringChapterIndex = offeringChapterIndex;
    }


}

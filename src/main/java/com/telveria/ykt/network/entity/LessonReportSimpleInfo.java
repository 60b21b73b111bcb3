/*
 * Holds a short report on one chapter's quiz: chapter and offering identity, the quiz and answer
 * ids, a score and study counters. Most ids and counters are strings, while chapterId and
 * quizAnswerScore are ints that start at 0. Every setter stores its argument unchanged.
 */
package com.telveria.ykt.network.entity;

public class LessonReportSimpleInfo {
    private int chapterId;
    private String chapterName;

    /**
     * An int, so a score of 0 and a score never set read the same.
     */
    private int quizAnswerScore;
    private String quizId;
    /**
     * A String here, while LessonInfo keeps offeringId as a long, so matching the two needs a
     * conversion first.
     */
    private String offeringId;
    /**
     * Kept as text, so arithmetic needs parsing first, and Integer.parseInt throws
     * NumberFormatException on non-numeric text.
     */
    private String learningDays;//学习天数
    private String offeringChapterIndex; //第几次课
    private String offeringName;
    private String quizAnswerId;//测试的id
    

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

/*
 * Serializable record of one quiz answer. It holds the quiz, answer, user and offering-chapter
 * ids; start, end, over and reply-over times as strings; quizAnswerAutoScore and quizAnswerScore
 * as two separate ints; and the quizAnswerReplyOver and quizAnswerReplyOverBy values. Each setter
 * stores its argument unchanged, and nothing here derives one score from the other or parses the
 * time strings.
 */
package com.telveria.ykt.network.entity;

import java.io.Serializable;

public class QuizAnswer implements Serializable {
    /**
     * Part of the serialized form; changing it makes instances written with the old value fail to
     * deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 2937074568769121071L;

    /**
     * Times stay as raw strings, so ordering them needs parsing; string comparison only matches
     * time order when both values use the same zero-padded format.
     */
    private String endTime;
    private long offeringChapterId;
    private String overTime;
    /**
     * Not linked to quizAnswerScore, so setting one leaves the other unchanged, and both read 0
     * until set.
     */
    private int quizAnswerAutoScore;
    /**
     * The ids are primitive long and read 0 when unset, never null.
     */
    private long quizAnswerId;
    private String quizAnswerReplyOver;
    /**
     * A primitive long that reads 0 when unset, while quizAnswerReplyOver and
     * quizAnswerReplyOverTime read null.
     */
    private long quizAnswerReplyOverBy;
    private String quizAnswerReplyOverTime;
    private int quizAnswerScore;
    private String quizAnswerType;
    private long quizId;
    private String startTime;
    private long userId;

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public long getOfferingChapterId() {
        return offeringChapterId;
    }

    public void setOfferingChapterId(long offeringChapterId) {
        this.offeringChapterId = offeringChapterId;
    }

    public String getOverTime() {
        return overTime;
    }

    public void setOverTime(String overTime) {
        this.overTime = overTime;
    }

    public int getQuizAnswerAutoScore() {
        return quizAnswerAutoScore;
    }

    public void setQuizAnswerAutoScore(int quizAnswerAutoScore) {
        this.quizAnswerAutoScore = quizAnswerAutoScore;
    }

    public long getQuizAnswerId() {
        return quizAnswerId;
    }

    public void setQuizAnswerId(long quizAnswerId) {
        this.quizAnswerId = quizAnswerId;
    }

    public String getQuizAnswerReplyOver() {
        return quizAnswerReplyOver;
    }

    public void setQuizAnswerReplyOver(String quizAnswerReplyOver) {
        this.quizAnswerReplyOver = quizAnswerReplyOver;
    }

    public long getQuizAnswerReplyOverBy() {
        return quizAnswerReplyOverBy;
    }

    public void setQuizAnswerReplyOverBy(long quizAnswerReplyOverBy) {
        this.quizAnswerReplyOverBy = quizAnswerReplyOverBy;
    }

    public String getQuizAnswerReplyOverTime() {
        return quizAnswerReplyOverTime;
    }

    public void setQuizAnswerReplyOverTime(String quizAnswerReplyOverTime) {
        this.quizAnswerReplyOverTime = quizAnswerReplyOverTime;
    }

    public int getQuizAnswerScore() {
        return quizAnswerScore;
    }

    public void setQuizAnswerScore(int quizAnswerScore) {
        this.quizAnswerScore = quizAnswerScore;
    }

    public String getQuizAnswerType() {
        return quizAnswerType;
    }

    public void setQuizAnswerType(String quizAnswerType) {
        this.quizAnswerType = quizAnswerType;
    }

    public long getQuizId() {
        return quizId;
    }

    public void setQuizId(long quizId) {
        this.quizId = quizId;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}

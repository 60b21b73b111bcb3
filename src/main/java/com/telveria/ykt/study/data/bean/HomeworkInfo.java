/*
 * Plain holder for one quiz or homework entry: a getter and setter for each field, with no checks
 * or derived values.
 */
package com.telveria.ykt.study.data.bean;

public class HomeworkInfo {
    /**
     * quizId is an int here but a String in LessonReportSimpleInfo, so matching entries across the
     * two needs a conversion.
     */
    private int quizId;
    private String quizTitle;
    /**
     * Stored as given; the code fixes no unit for this timeout.
     */
    private int quizDefaultTimeout;
    /**是否强制提交 yes/no*/
    private String forceJoin;

    /**是否已发布*/
    private String active;//yes/no
    /**是否已经开始*/
    private boolean isStarted;
    /**是否已经结束*/
    private boolean isOver;
    /**答题数量*/
    private int answeredNumber;
    /**总题量*/
    private int questionNumber;;
    /**开始时间*/
    private String startTime;
    /**结束时间*/
    private String endTime;
    /**过期时间*/
    private String overTime;
    /**是否可以订正*/
    private boolean existReply;
    /**是否可以查询答案解析*/
    private boolean canInquiryQuestionAnalysis;

    public int getQuizId() {
        return quizId;
    }

    public void setQuizId(int quizId) {
        this.quizId = quizId;
    }

    public String getQuizTitle() {
        return quizTitle;
    }

    public void setQuizTitle(String quizTitle) {
        this.quizTitle = quizTitle;
    }

    public int getQuizDefaultTimeout() {
        return quizDefaultTimeout;
    }

    public void setQuizDefaultTimeout(int quizDefaultTimeout) {
        this.quizDefaultTimeout = quizDefaultTimeout;
    }

    public String getForceJoin() {
        return forceJoin;
    }

    public void setForceJoin(String forceJoin) {
        this.forceJoin = forceJoin;
    }

    /**
     * active is a String flag while started and over are booleans. Callers compare text for the
     * first and read booleans for the others, and an unset active is null.
     */
    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
    }

    /**
     * The accessor names drop the field's is prefix, so bean-property tools see started and over
     * while field-based mappers see isStarted and isOver.
     */
    public boolean isStarted() {
        return isStarted;
    }

    public void setStarted(boolean started) {
        isStarted = started;
    }

    public boolean isOver() {
        return isOver;
    }

    public void setOver(boolean over) {
        isOver = over;
    }

    public int getAnsweredNumber() {
        return answeredNumber;
    }

    public void setAnsweredNumber(int answeredNumber) {
        this.answeredNumber = answeredNumber;
    }

    /**
     * Nothing ties answeredNumber to this total, and no setter keeps answered at or below it. With
     * a total of 0, an integer progress ratio computed by a caller divides by zero.
     */
    public int getQuestionNumber() {
        return questionNumber;
    }

    public void setQuestionNumber(int questionNumber) {
        this.questionNumber = questionNumber;
    }

    /**
     * All three times are kept as raw strings with no parsing, so ordering or comparing them is
     * left to the caller.
     */
    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getOverTime() {
        return overTime;
    }

    public void setOverTime(String overTime) {
        this.overTime = overTime;
    }

    public boolean isExistReply() {
        return existReply;
    }

    public void setExistReply(boolean existReply) {
        this.existReply = existReply;
    }

    public boolean isCanInquiryQuestionAnalysis() {
        return canInquiryQuestionAnalysis;
    }

    public void setCanInquiryQuestionAnalysis(boolean canInquiryQuestionAnalysis) {
        this.canInquiryQuestionAnalysis = canInquiryQuestionAnalysis;
    }
}

/*
 * Plain holder for one homework entry: an id, a title, a default timeout, progress counts, times
 * and several flags, each with a getter and setter and no logic of its own. The yes/no values are
 * typed differently: forceJoin and active are strings, while isStarted, isOver, existReply and
 * canInquiryQuestionAnalysis are booleans. All times, including the expiry time, are kept as
 * unparsed strings.
 */
package com.telveria.ykt.network.entity;

public class HomeworkInfo {

    // 作业id
    private int quizId;
    // 作业名称
    private String quizTitle;
    // 作业默认答题时间
    private int quizDefaultTimeout;
    // 是否强制提交
    private String forceJoin;
    // 存在作业则为true
    private String active;
    // 是否开始 true：是，false：否
    private boolean isStarted;
    // 是否结束 true：是，false：否
    private boolean isOver;
    // 已回答题目数
    private int answeredNumber;
    // 题目总数
    private int questionNumber;
    // 开始时间
    private String startTime;
    // 结束时间
    private String endTime;

    /**
     * 过期时间
     */
    private String overTime;

    /**
     * 是否存在教师批阅
     * true：存在 ，false ：不存在
     */
    private boolean existReply;

    /**
     * 是否允许查看题目解析
     */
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

    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
    }

    /**
     * The accessors drop the field's is prefix, so the bean property is named started while the
     * field is isStarted.
     */
    public boolean isStarted() {
        return isStarted;
    }

    public void setStarted(boolean started) {
        isStarted = started;
    }

    /**
     * As with started, the bean property here is named over while the field is isOver.
     */
    public boolean isOver() {
        return isOver;
    }

    public void setOver(boolean over) {
        isOver = over;
    }

    /**
     * answeredNumber and questionNumber are set independently; nothing here keeps the answered
     * count at or below the total.
     */
    public int getAnsweredNumber() {
        return answeredNumber;
    }

    public void setAnsweredNumber(int answeredNumber) {
        this.answeredNumber = answeredNumber;
    }

    public int getQuestionNumber() {
        return questionNumber;
    }

    public void setQuestionNumber(int questionNumber) {
        this.questionNumber = questionNumber;
    }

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

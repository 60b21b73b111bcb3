/*
 * Serializable quiz question with its id, number, alias, title, type, analysis text, source
 * marker, default and actual scores, a list of QuizOptions and a QuizSpeakingTestAnswer. The
 * options list and the answer are held and returned by reference, so changes made through a
 * getter's result change this object too.
 */
package com.telveria.ykt.network.entity;

import java.io.Serializable;
import java.util.List;

public class QuizQuestions implements Serializable {
    /**
     * The answer and options are serialized with this object, so QuizSpeakingTestAnswer and the
     * list elements must be Serializable, or writeObject throws NotSerializableException.
     */
    private static final long serialVersionUID = -3145672657139298851L;
    private boolean active; // 题目本身是否生效， 既没有被删除
    /**
     * Null until setAnswer runs.
     */
    private QuizSpeakingTestAnswer answer;
    private String questionAlias;
    private String questionAnalysis;
    /**
     * questionDefaultScore and questionScore are separate ints; nothing here falls back from one
     * to the other, and both read 0 until set.
     */
    private int questionDefaultScore;
    private String questionFrom; // 题目来源， 考试抽题还是人为选题

    private long questionId;
	/**
	 * A String, unlike the long questionId, so it can hold non-numeric numbering and reads null
	 * until set.
	 */
	private String questionNumber;
    private int questionScore;
    private String questionTitle;
    private String questionType;
    
    /**
     * Null until setOptions runs, so a caller iterating it must handle both null and an empty
     * list.
     */
    private List<QuizOptions> options;

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public QuizSpeakingTestAnswer getAnswer() {
        return answer;
    }

    public void setAnswer(QuizSpeakingTestAnswer answer) {
        this.answer = answer;
    }

    public String getQuestionAlias() {
        return questionAlias;
    }

    public void setQuestionAlias(String questionAlias) {
        this.questionAlias = questionAlias;
    }

    public String getQuestionAnalysis() {
        return questionAnalysis;
    }

    public void setQuestionAnalysis(String questionAnalysis) {
        this.questionAnalysis = questionAnalysis;
    }

    public int getQuestionDefaultScore() {
        return questionDefaultScore;
    }

    public void setQuestionDefaultScore(int questionDefaultScore) {
        this.questionDefaultScore = questionDefaultScore;
    }

    public String getQuestionFrom() {
        return questionFrom;
    }

    public void setQuestionFrom(String questionFrom) {
        this.questionFrom = questionFrom;
    }

    public long getQuestionId() {
        return questionId;
    }

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }

    public String getQuestionNumber() {
        return questionNumber;
    }

    public void setQuestionNumber(String questionNumber) {
        this.questionNumber = questionNumber;
    }

    public int getQuestionScore() {
        return questionScore;
    }

    public void setQuestionScore(int questionScore) {
        this.questionScore = questionScore;
    }

    public String getQuestionTitle() {
        return questionTitle;
    }

    public void setQuestionTitle(String questionTitle) {
        this.questionTitle = questionTitle;
    }

    public String getQuestionType() {
        return questionType;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    public List<QuizOptions> getOptions() {
        return options;
    }

    public void setOptions(List<QuizOptions> options) {
        this.options = options;
    }
}

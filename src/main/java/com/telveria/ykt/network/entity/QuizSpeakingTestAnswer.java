/*
 * Mutable holder for one stored speaking answer, linking a question and a quiz answer to the
 * recorded answer text and its score.
 */
package com.telveria.ykt.network.entity;

/**
 * 口语测评的一次作答及得分
 */
public class QuizSpeakingTestAnswer {
    /**
     * The three ids are boxed Longs and may be null, unlike answerScore.
     */
    private Long id;
    private Long questionId;
    private Long quizAnswerId;
    /**
     * Plain text here; nothing in this class parses it.
     */
    private String answer;
    /**
     * A primitive int, so a missing score reads as 0 and cannot be told apart from a real score of
     * 0.
     */
    private int answerScore;
    private String updateTime;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getQuestionId() {
        return questionId;
    }

    public void setQuestionId(Long questionId) {
        this.questionId = questionId;
    }

    public Long getQuizAnswerId() {
        return quizAnswerId;
    }

    public void setQuizAnswerId(Long quizAnswerId) {
        this.quizAnswerId = quizAnswerId;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public int getAnswerScore() {
        return answerScore;
    }

    public void setAnswerScore(int answerScore) {
        this.answerScore = answerScore;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}

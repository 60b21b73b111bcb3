/*
 * Serializable answer option that holds its own id, its question's id, a title, a score and a
 * right-or-wrong flag, each stored as set.
 */
package com.telveria.ykt.network.entity;

import java.io.Serializable;

public class QuizOptions implements Serializable {
    /**
     * Part of the serialized form, so QuizQuestions can serialize its options list with it.
     */
    private static final long serialVersionUID = 285220153396814476L;

    private long optionId;
    /**
     * The accessors are isOptionIsRight and setOptionIsRight, so JavaBeans-style tools see the
     * property as optionIsRight.
     */
    private boolean optionIsRight;
    /**
     * Kept apart from optionIsRight, so an option can carry a score whichever way the flag is set.
     */
    private int optionScore;
    private String optionTitle;
    private long questionId;

    public long getOptionId() {
        return optionId;
    }

    public void setOptionId(long optionId) {
        this.optionId = optionId;
    }

    public boolean isOptionIsRight() {
        return optionIsRight;
    }

    public void setOptionIsRight(boolean optionIsRight) {
        this.optionIsRight = optionIsRight;
    }

    public int getOptionScore() {
        return optionScore;
    }

    public void setOptionScore(int optionScore) {
        this.optionScore = optionScore;
    }

    public String getOptionTitle() {
        return optionTitle;
    }

    public void setOptionTitle(String optionTitle) {
        this.optionTitle = optionTitle;
    }

    public long getQuestionId() {
        return questionId;
    }

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }
}

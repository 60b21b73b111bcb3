/*
 * Mutable holder for one quiz section: its id, its title and its list of questions. The list is
 * stored by reference, so getQuestions returns the same list that setQuestions received.
 */
package com.telveria.ykt.network.entity;

import java.util.List;

/**
 * 测评试卷的一节及其题目
 */
public class QuizSections {
    private Long id;
    private String title;
    private List<QuizQuestions> questions;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<QuizQuestions> getQuestions() {
        return questions;
    }

    public void setQuestions(List<QuizQuestions> questions) {
        this.questions = questions;
    }
}

/*
 * Serializable top-level quiz record that joins the quiz's own settings with the user's QuizAnswer
 * and a list of QuizSections. Those settings are id, title, type, analysis, default timeout, total
 * score and the active and force-join flags. quizSumScore is stored, not summed from the sections,
 * so it can differ from what they hold.
 */
package com.telveria.ykt.network.entity;

import java.io.Serializable;
import java.util.List;

public class QuizResult implements Serializable {
	/**
	 * Part of the serialized form; quizAnswer and sections are written with it, so their classes
	 * must be Serializable as well.
	 */
	private static final long serialVersionUID = 6762153049528984802L;
	private boolean active;
	private String quizAnalysis;
	/**
	 * Null until setQuizAnswer runs.
	 */
	private QuizAnswer quizAnswer;
	private int quizDefaultTimeout;
	private boolean quizForceJoin;
	private long quizId;
	private int quizSumScore;
	private String quizTitle;
	private String quizType;
	/**
	 * Returned by reference and null until setSections runs.
	 */
	private List<QuizSections> sections;
	
	public boolean isActive() {
		return active;
	}
	
	public void setActive(boolean active) {
		this.active = active;
	}
	
	public String getQuizAnalysis() {
		return quizAnalysis;
	}
	
	public void setQuizAnalysis(String quizAnalysis) {
		this.quizAnalysis = quizAnalysis;
	}
	
	public QuizAnswer getQuizAnswer() {
		return quizAnswer;
	}
	
	public void setQuizAnswer(QuizAnswer quizAnswer) {
		this.quizAnswer = quizAnswer;
	}
	
	public int getQuizDefaultTimeout() {
		return quizDefaultTimeout;
	}
	
	public void setQuizDefaultTimeout(int quizDefaultTimeout) {
		this.quizDefaultTimeout = quizDefaultTimeout;
	}
	
	public boolean isQuizForceJoin() {
		return quizForceJoin;
	}
	
	public void setQuizForceJoin(boolean quizForceJoin) {
		this.quizForceJoin = quizForceJoin;
	}
	
	public long getQuizId() {
		return quizId;
	}
	
	public void setQuizId(long quizId) {
		this.quizId = quizId;
	}
	
	public int getQuizSumScore() {
		return quizSumScore;
	}
	
	public void setQuizSumScore(int quizSumScore) {
		this.quizSumScore = quizSumScore;
	}
	
	public String getQuizTitle() {
		return quizTitle;
	}
	
	public void setQuizTitle(String quizTitle) {
		this.quizTitle = quizTitle;
	}
	
	public String getQuizType() {
		return quizType;
	}
	
	public void setQuizType(String quizType) {
		this.quizType = quizType;
	}
	
	public List<QuizSections> getSections() {
		return sections;
	}
	
	public void setSections(List<QuizSections> sections) {
		this.sections = sections;
	}
}

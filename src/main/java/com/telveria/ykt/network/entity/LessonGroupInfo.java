/*
 * Holds up to two lessons as a left and right pair plus an unenrolled flag; each lesson stays null
 * until its setter runs.
 */
package com.telveria.ykt.network.entity;

public class LessonGroupInfo {
	private LessonInfo leftLesson;
	private LessonInfo rightLesson;
	/**
	 * Starts false, so a group counts as enrolled unless setUnEnroll(true) is called.
	 */
	private boolean isUnEnroll = false;

	public boolean isUnEnroll() {
		return isUnEnroll;
	}

	public void setUnEnroll(boolean unEnroll) {
		isUnEnroll = unEnroll;
	}

	public LessonInfo getLeftLesson() {
		return leftLesson;
	}

	public void setLeftLesson(LessonInfo leftLesson) {
		this.leftLesson = leftLesson;
	}

	public LessonInfo getRightLesson() {
		return rightLesson;
	}

	public void setRightLesson(LessonInfo rightLesson) {
		this.rightLesson = rightLesson;
	}
}

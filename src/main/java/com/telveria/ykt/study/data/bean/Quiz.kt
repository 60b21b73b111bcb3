/*
 * Holds one quiz's settings and counters as immutable values that are compared and copied by
 * value, since Quiz is a data class.
 */
package com.telveria.ykt.study.data.bean

/**
 * Every property is non-null and has no default, so each one must be supplied.
 */
data class Quiz(
    val deptIds: String,
    val parentQuestionCount: Int,
    val published: Boolean,
    val quizActive: Int,
    val quizAnswerCommitCount: Int,
    val quizAnswerCount: Int,
    val quizDesc: String,
    val quizDiscard: Int,
    val quizGrade: Int,
    val quizId: Int,
    val quizMaxScore: Int,
    val quizName: String,
    val quizQuestionCount: Int,
    val quizScoreLine: Int,
    val quizShowScore: Int,
    val quizSubject: Int,
    val quizTitle: String,
    val quizType: Int,
    val quizVersion: Int
)

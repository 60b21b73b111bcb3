/*
 * Immutable record of one quiz's data: its id, names and description, question and answer counts,
 * score limits, and several Int-coded fields beside one Boolean, published.
 */
package com.telveria.ykt.network.entity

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

/*
 * Nests a Quiz alongside schedule fields, keeping times as unparsed strings.
 */
package com.telveria.ykt.study.data.bean

data class QuizBean(
    val endTime: String,
    val id: Int,
    val offeringId: Int,
    val quiz: Quiz,
    val quizId: Long,
    val startTime: String,
    val testDuration: Int
)

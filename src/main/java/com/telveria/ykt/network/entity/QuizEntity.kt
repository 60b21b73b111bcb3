/*
 * Wraps a Quiz with its offering id, start and end strings, and duration.
 */
package com.telveria.ykt.network.entity

data class QuizEntity(
    val endTime: String,
    val id: Int,
    val offeringId: Int,
    val quiz: Quiz,
    val quizId: Long,
    val startTime: String,
    val testDuration: Int
)

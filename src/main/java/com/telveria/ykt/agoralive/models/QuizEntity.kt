/*
 * Carries one quiz item whose fields are all nullable and have no defaults, so every argument must
 * be passed, even as null, and questionType stays a plain string.
 */
package com.telveria.ykt.agoralive.models

data class QuizEntity(
    var aId: Int?,
    var action: String?,
    var countdownSecond: Int?,
    var explanation: String?,
    var name: String?,
    var options: List<Option>?,
    var pptId: Int?,
    var questionId: Int?,
    var questionNumber: Int?,
    var questionTitle: String?,
    var questionType: String?,
    var showRight: Boolean?,
    var slide: Int?,
    var time: Int?,
    var userId: Int?
)

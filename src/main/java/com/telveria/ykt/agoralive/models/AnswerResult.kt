package com.telveria.ykt.agoralive.models

/**
 * Outcome of an answer; Submitted sits apart from Correct and Wrong, not as one of them.
 */
enum class AnswerResult {
    Correct,//正确
    Wrong,//错误
    TimeOut,//超时
    Submitted//提交
}

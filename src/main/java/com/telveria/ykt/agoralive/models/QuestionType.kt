/*
 * Holds three string constants for question types, so a type string matches one of them by plain
 * string equality.
 */
package com.telveria.ykt.agoralive.models

object QuestionType {
    const val SINGLE_SELECT = "single_select"

    // 多选
    const val MULTI_SELECT = "multi_select"

    // 判断题
    const val JUDGE_QUESTION = "judge_question"

}

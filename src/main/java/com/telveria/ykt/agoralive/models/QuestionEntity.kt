/*
 * Entries form a tree: each instance owns its own mutable list of child QuestionEntity values, and
 * only message can be reassigned.
 */
package com.telveria.ykt.agoralive.models

data class QuestionEntity(
    var message: String = "",
    val realname: String = "",
    val role: String = "",
    val stamp: String = "",
    val userId: String = "",
    val id: Int = 0,
    val replyId: Int = 0,
    val p: Int = 0,
    val children: MutableList<QuestionEntity> = mutableListOf()
)

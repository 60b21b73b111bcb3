package com.telveria.ykt.agoralive.models

/**
 * des:包装单选
 **/

data class AnswerEntity(
        val userId:String,
        val name: String,
        val answer:String,
        val answerStr:String,
        val options: Array<Int>,
        val questionId:Int,
        val action:String
)

package com.telveria.ykt.study.data.bean

import com.google.gson.annotations.SerializedName

/**
 * 作业
 */
data class HomeworkBean(
    @SerializedName("chapterName")
    var chapterName: String = "",

    //截止时间
    @SerializedName("commitTimeout")
    var commitTimeout: String = "",

    @SerializedName("offeringChapterId")
    var offeringChapterId: Int = 0,

    //作业教师批阅的建议
    @SerializedName("quizAnalysis")
    var quizAnalysis: String = "",

    @SerializedName("quizId")
    var quizId: Int = 0,

    @SerializedName("quizTitle")
    var quizTitle: String = "",

    //作业提交状态
    @SerializedName("status")
    var status: Int = 0,
    var isSelected: Boolean = false
)

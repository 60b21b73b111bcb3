/*
 * Gson-mapped, Serializable record of one chapter's evaluation window and state, linking the
 * chapter, its teacher and any existing evaluation.
 */
package com.telveria.ykt.study.data.bean

import com.google.gson.annotations.SerializedName
import com.telveria.ykt.common.bean.dto.TeacherDTO
import java.io.Serializable

/**
 * Every field except teacher has a default, so a Kotlin caller must always pass teacher.
 * evaluationId is Any? and takes whatever JSON shape Gson produces. Java serialization fails if a
 * non-null teacher is not Serializable.
 */
data class EvaluationBean (
        @SerializedName("chapterName")
        var chapterName:String="",
        @SerializedName("endTime")
        var endTime:String="",
        @SerializedName("evaluation")
        var evaluation:Boolean=false,
        @SerializedName("evaluationId")
        var evaluationId:Any?=null,
        @SerializedName("offeringChapterId")
        var offeringChapterId:Int=0,
        @SerializedName("startDate")
        var startDate:String="",
        @SerializedName("startTime")
        var startTime:String="",
        @SerializedName("teacherId")
        var teacherId:Int=0,
        @SerializedName("teacher")
        var  teacher: TeacherDTO?,
):Serializable{

}

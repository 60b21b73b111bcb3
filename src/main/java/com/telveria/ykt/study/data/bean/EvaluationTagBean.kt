/*
 * Describes one selectable evaluation label, whose mutable isSelected defaults to false so it can
 * track a pick.
 */
package com.telveria.ykt.study.data.bean

import com.google.gson.annotations.SerializedName

data class EvaluationTagBean (
        @SerializedName("id")
        var id:Int=0,
        @SerializedName("labelName")
        var labelName:String="",
        @SerializedName("isSelected")
        var isSelected:Boolean=false
)

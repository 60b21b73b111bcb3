/*
 * Holds one quiz record that Gson reads from JSON, matching each field to the key named in its
 * SerializedName; start and end times stay as raw strings.
 */
package com.telveria.ykt.study.data.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every parameter has a default, so any JSON key that is absent keeps 0 or an empty string, and
 * Serializable lets the object go through Java serialization.
 */
data class CompletionQuiz (
    @SerializedName("endTime")
    var endTime: String = "",
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("offeringId")
    var offeringId: Int = 0,
    @SerializedName("quizId")
    var quizId: Int = 0,
    @SerializedName("startTime")
    var startTime: String = "",
    @SerializedName("testDuration")
    var testDuration: Int = 0,
    @SerializedName("subject")
    var subject: Int = 0,
    @SerializedName("quizTitle")
    var quizTitle:String=""
):Serializable

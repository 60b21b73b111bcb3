/*
 * Carries one chapter's report entry, and Gson's SerializedName binds each property to the JSON
 * key of the same name.
 */
package com.telveria.ykt.study.data.bean

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a no-argument constructor also exists.
 */
data class ReportBean(
    @SerializedName(value = "chapterName")
    var chapterName: String = "",
    @SerializedName(value = "existsPerformance")
    var existsPerformance: Boolean = false,
    @SerializedName(value = "key")
    var key: String = "",
    @SerializedName(value = "offeringChapterId")
    var offeringChapterId: Int = 0)

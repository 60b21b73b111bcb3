/*
 * Holds one chapter with its files, with JSON keys mapped through Gson's SerializedName.
 */
package com.telveria.ykt.study.data.bean

import com.google.gson.annotations.SerializedName

/**
 * isSelected has no SerializedName annotation and defaults to false.
 */
data class MaterialBean(
    @SerializedName("chapterId") var chapterId: Int = 0,
    @SerializedName("chapterName") var chapterName: String = "",
    @SerializedName("files") var files: List<FileBean> = listOf(),
    @SerializedName("offeringChapterId") var offeringChapterId: Int = 0,
    var isSelected: Boolean = false,
)

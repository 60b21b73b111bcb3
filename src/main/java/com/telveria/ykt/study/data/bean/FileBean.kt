/*
 * Describes an attached file by name, type, URL and size; because fileSize is an Int, it cannot
 * exceed Int.MAX_VALUE.
 */
package com.telveria.ykt.study.data.bean

import com.google.gson.annotations.SerializedName

data class FileBean(
        @SerializedName("fileName")
        var fileName:String="",
        @SerializedName("fileSize")
        var fileSize:Int=0,
        @SerializedName("fileType")
        var fileType:String="",
        @SerializedName("url")
        var url:String="",
)

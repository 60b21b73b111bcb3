/*
 * Holds file metadata; every property defaults to false, null or zero.
 */
package com.telveria.ykt.user.data.bean

data class UploadResult(
    var exists:Boolean = false,
    var fileName:String? = null,
    var type:String? = null,
    var fileSize:Int = 0,
    var url:String? = null,
    var md5:String? = null
)

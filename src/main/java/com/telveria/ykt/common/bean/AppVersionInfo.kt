package com.telveria.ykt.common.bean

/**
 * 服务端返回的最新版本信息；forceUpdate 为 1 时必须升级。
 */
data class AppVersionInfo(
    var versionCode: Int = 0,
    var versionName: String? = null,
    var forceUpdate: Int = 0,
    var description: String? = null,
    var url: String? = null
)

/*
 * Launch-config payload; the image list defaults to null and needs a null check.
 */
package com.telveria.ykt.main.data.bean

data class AppLaunchInfo(
    var appLaunchImg: List<String>? = null
)
